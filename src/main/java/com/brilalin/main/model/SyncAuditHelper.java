/*
 * Writes an AuditSurvey for sync in the audit form. writeData(Context, AuditSurvey) calls the
 * section writers inherited from SyncHelperModel one after another, from off-take through
 * merchandiser questions, passing the same context and survey to each. SyncFactory returns this
 * helper for the listed store formats when the review type is 1. An exception from any section
 * writer propagates and skips the sections after it.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.network.CommunicationUtil;

import java.io.ByteArrayOutputStream;

public class SyncAuditHelper extends SyncHelperModel implements SyncHelperInterface
{

    /**
     * Writes the audit sections of the given survey.
     */
    @Override
    public void writeData(Context mContext, AuditSurvey mAuditSurveyData) throws Exception
    {
        //OFFTAKE DATA
        writeOffTakeData(mContext, mAuditSurveyData);

        // Competition
        writeCompetitionData(mContext, mAuditSurveyData);

        //CHILLER    
        writeChillerData(mContext, mAuditSurveyData);

        //POP ACTIVITY
        writePOPIssued(mContext, mAuditSurveyData);

        //RTM REMARKS 
        writeRTMRemarks(mContext, mAuditSurveyData);

        //ADDITIONAL PICTURE
        writeAdditionalPicture(mContext,  mAuditSurveyData);

        //COMPLAINT DATA
        writeComplaintData(mContext, mAuditSurveyData);

        //Merchandiser Question
        writeMerchandiserQuestionDetails(mContext, mAuditSurveyData);
    }

    @Override
    public void writeData(Context mContext, CommunicationUtil communicationUtil,
            ByteArrayOutputStream mOut) throws Exception
    {

    }

}
