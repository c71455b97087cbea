package com.brilalin.main.utils;

import androidx.annotation.NonNull;

import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.evernote.android.job.Job;

/**
 * Background job that uploads the saved shop surveys, one after another, like the background
 * sync after a shop is saved.
 */
public class SyncJob extends Job {

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        if (SyncDao.populateMerchandisorSavedData(getContext()) != null) {
            NetManger.uploadShopData(getContext(), true);
        }
        return Result.SUCCESS;
    }
}
