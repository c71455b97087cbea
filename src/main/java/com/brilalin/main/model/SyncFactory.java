/*
 * Maps a store format name and a review type to a sync helper; the name is matched without regard
 * to case. Audit formats give SyncAuditHelper for review type 1 and SyncSupervisorHelper
 * otherwise, and PNG gives SyncPngHelper for review types 1 and 2. A null name, Tertiary, Cadbury,
 * other PNG review types and unknown names all give null, so callers must check the result.
 */
package com.brilalin.main.model;

/**
 * Picks the sync helper for the given store format and review type:
 * audit, supervisor or PNG.
 */
public class SyncFactory
{
    public static SyncHelperInterface getInstance(String mVendorName, int mReviewType)
    {
        if (mVendorName == null)
        {
            return null;
        }
        else if (mVendorName.equalsIgnoreCase("ICE Audit") || mVendorName.equalsIgnoreCase("Chiller")
                || mVendorName.equalsIgnoreCase("MMA Plus") || mVendorName.equalsIgnoreCase("MMA")
                || mVendorName.equalsIgnoreCase("Chiller_Drive") || mVendorName.equalsIgnoreCase("Hanger"))
        {
            // For example, "chiller" with review type 3 still returns SyncSupervisorHelper,
            // because any value other than 1 takes the else branch.
            if (mReviewType == 1)
            {
                return new SyncAuditHelper();
            }
            else
            {
                return new SyncSupervisorHelper();
            }
        }
        else if(mVendorName.equalsIgnoreCase("Tertiary") || mVendorName.equalsIgnoreCase("Cadbury") )
        {
            // No sync helper for tertiary and Cadbury.
            return null;
        }
        else if (mVendorName.equalsIgnoreCase("PNG"))
        {
            if (mReviewType == 1 || mReviewType == 2)
            {
                return new SyncPngHelper();
            }
            else
            {
                return null;
            }

        }

        return null;
    }
}
