package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.network.CommunicationUtil;

import java.io.ByteArrayOutputStream;

/**
 * Fills a saved survey for upload, either into the AuditSurvey sent as JSON or into the binary
 * stream; SyncFactory picks the implementation.
 */
public interface SyncHelperInterface {

    void writeData(Context context, AuditSurvey auditSurvey) throws Exception;

    void writeData(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream outputStream)
            throws Exception;
}
