/*
 * Tells the job library which Job to build for a tag: "job_demo_tag" yields a new SyncJob, and any
 * other tag returns null.
 */
package com.brilalin.main.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class JobCreater implements JobCreator {
    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case "job_demo_tag":
                return new SyncJob();
            default:
                return null;
        }
    }
}
