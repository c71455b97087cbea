/*
 * Writes an AuditSurvey for sync in the PNG form. The AuditSurvey overload calls SyncHelperModel's
 * section writers in order, sharing the audit helper's first seven sections. It then adds
 * secondary data, share of shelf, survey timing, market intelligence and hanger data before the
 * merchandiser questions. SyncFactory returns this helper for PNG with review type 1 or 2.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.network.CommunicationUtil;

import java.io.ByteArrayOutputStream;

public class SyncPngHelper extends SyncHelperModel implements SyncHelperInterface
{

    /**
     * Writes the PNG sections of the given survey.
     */
    @Override
    public void writeData(Context mContext, AuditSurvey mAuditSurveyData) throws Exception
    {
        writeOffTakeData(mContext, mAuditSurveyData);
        writeCompetitionData(mContext, mAuditSurveyData);
        writeChillerData(mContext, mAuditSurveyData);
        writePOPIssued(mContext, mAuditSurveyData);
        writeRTMRemarks(mContext, mAuditSurveyData);
        writeAdditionalPicture(mContext, mAuditSurveyData);
        writeComplaintData(mContext, mAuditSurveyData);
        // Sections run strictly in this order; an exception from one propagates out of writeData,
        // and the later sections are not written.
        writeSecandaryData(mContext, mAuditSurveyData);
        writeShareOfShelf(mContext, mAuditSurveyData);
        writeSurveyTiming(mContext, mAuditSurveyData);
        writeMarketIntelligence(mContext, mAuditSurveyData);
        writeHangerData(mContext, mAuditSurveyData);
        writeMerchandiserQuestionDetails(mContext, mAuditSurveyData);
    }

    @Override
    public void writeData(Context mContext, CommunicationUtil communicationUtil,
            ByteArrayOutputStream mOut)
    {

    }

}
