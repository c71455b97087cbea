package com.brilalin.main.preferences;

import android.content.Context;
import android.preference.PreferenceManager;

import com.brilalin.main.ui.R;

/**
 * <h1>UserPreferences</h1>
 * <p>
 * This class is helper class managing data with {@link android.content.SharedPreferences}
 * User information
 * </p>
 */

public class UserPreferences {

    /**
     * The single shared instance. It keeps no fields of its own, so every value lives in the
     * default SharedPreferences of the Context passed to each call.
     */
    private static UserPreferences userInfo;


    /**
     * @return instance of {@link UserPreferences}
     */
    public static UserPreferences getPreferences() {
        // Created lazily on first use. Because the object carries no state, any instance reads and
        // writes the same stored values.
        if (userInfo == null)
            userInfo = new UserPreferences();

        return userInfo;
    }


    /**
     * Flag kept as a String rather than a boolean and read as "N" until set. The key comes from a
     * string resource, so changing that resource's text strands values already saved under the old
     * key.
     */
    public String getshareOfShelfEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.tpsom_share_of_shelf), "N");
    }



    public void setshareOfShelfEnabled(Context context, String value) {
        // commit() writes to disk on the calling thread and returns a success boolean. This setter
        // does not pass that result back to the caller.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.tpsom_share_of_shelf), value).commit();
    }



    /**
     * Returns "N" when nothing is stored, the same as an explicit "N".
     */
    public String getTposmLoadingEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.tposm_loading_enabled), "N");
    }


    public void setTposmLoadingEnabled(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.tposm_loading_enabled), value).commit();
    }

    /**
     * Returns "N" when nothing is stored.
     */
    public String getTposmDeploymentEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.tposm_deployment_enabled), "N");
    }


    public void setTposmDeploymentEnabled(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.tposm_deployment_enabled), value).commit();
    }


    /**
     * Returns an empty string, never null, when nothing is stored.
     */
    public String getOffTakePictureStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.off_take_pic_status), "");
    }

    public void setOffTakePictureStatus(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.off_take_pic_status), value).commit();
    }


    /**
     * Returns an empty string when nothing is stored.
     */
    public String getOffTakePictureTitle(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.off_take_pic_title), "");
    }


    public void setOffTakePictureTitle(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.off_take_pic_title), value).commit();

    }

    /**
     * User information
     */


    /**
     * @param context
     * @return user ID
     */

    public String getUserId(Context context) {
        // Returns an empty string when no user is stored, so a caller cannot tell "never set" from
        // a stored empty ID.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.id), "");
    }


    /**
     * @param context
     * @param value   is user id
     */
    public void setUserId(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.id), value).commit();
    }

    /**
     * @param context
     * @return user Code.
     */

    public String getUserCode(Context context) {
        // Returns an empty string when no code has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.code), "");
    }


    /**
     * @param context
     * @param value   is user code
     */
    public void setUserCode(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.code), value).commit();
    }

    /**
     * @param context
     * @return true if data downloading is completed
     */
    public boolean isDataCompleted(Context context) {
        // Stays false until setDataCompleted(true) has been written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.data_completed), false);
    }

    /**
     * @param context
     * @param value   is true if data downloading is completed
     */
    public void setDataCompleted(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.data_completed), value).commit();
    }

    /**
     * @param context
     * @return user type ID
     */
    public int getUserType(Context context) {
        // Returns -1 when unset, so a stored -1 reads the same as no user type at all.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.user_type), -1);
    }


    /**
     * @param context
     * @param value   is user type ID
     */
    public void setUserType(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.user_type), value).commit();
    }

    /**
     * @param context
     * @return Project type ID
     */

    public int getProjectType(Context context) {
        // Returns -1 when unset, the same sentinel as getUserType.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.project_type), -1);
    }

    /**
     * @param context
     * @param value   is project type ID
     */
    public void setProjectType(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.project_type), value).commit();
    }

    /**
     * @param context
     * @return project title
     */

    public String getProjectTitle(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.project_title), "");
    }


    /**
     * @param context
     * @param value   is project title
     */
    public void setProjectTitle(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.project_title), value).commit();
    }


    /**
     * @param context
     * @return user name
     */

    public String getUserName(Context context) {
        // Returns an empty string when no name is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.name), "");
    }


    /**
     * @param context
     * @param value   is user name
     */
    public void setUserName(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.name), value).commit();
    }


    /**
     * @param context
     * @return login time
     */

    public String getLoginTime(Context context) {
        // The time is kept as a String in whatever format the caller wrote; nothing here parses
        // it.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.time), "");
    }


    /**
     * @param context
     * @param value   is login time
     */
    public void setLoginTime(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.time), value).commit();
    }


    /**
     * @param context
     * @return user phone
     */

    public String getUserPhone(Context context) {
        // Keyed by R.string.phone, a different resource id from the R.string.phone_no that
        // getPhone uses.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.phone), "");
    }


    /**
     * @param context
     * @param value   is user phone
     */
    public void setUserPhone(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.phone), value).commit();
    }


    /**
     * @param context
     * @return user region ID
     */

    public String getUserRegion(Context context) {
        // The region ID is stored as a String and reads as empty when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.region), "");
    }


    /**
     * @param context
     * @param value   is user region ID
     */
    public void setUserRegion(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.region), value).commit();
    }


    /**
     * @param context
     * @return true, if supervisor is login else false
     */

    public boolean isSupervisorLogin(Context context) {
        // Stays false until a supervisor login has been recorded.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.super_login), false);
    }


    public void setSupervisorLogin(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.super_login), value).commit();
    }


    /**
     * @param context
     * @return selected route position
     */
    public int getUserSelectedRootPosition(Context context) {
        // Returns 0 when unset, indistinguishable from a stored position 0.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.root_position), 0);
    }


    /**
     * @param context
     * @param value   is selected route position
     */
    public void setUserSelectedRootPosition(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.root_position), value).commit();
    }

    /**
     * @param context
     * @return selected route ID
     */

    public String getUserSelectedRoot(Context context) {
        // The unset default is "0", not an empty string, so a check against "" never detects the
        // unset state.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.root), "0");
    }

    /**
     * @param context
     * @param value   is selected route ID
     */
    public void setUserSelectedRoot(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.root), value).commit();
    }


    /**
     * @param context
     * @return selected shop ID
     */
    public String getUserSelectedShopId(Context context) {
        // Defaults to "0" like the route ID, so an unset shop reads as "0".
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.shop_id), "0");
    }


    public void setUserSelectedShopId(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.shop_id), value).commit();
    }

    /**
     * @param context
     * @return selected route title
     */

    public String getUserSelectedRootName(Context context) {
        // Returns an empty string when no route title is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.root_name), "");
    }


    /**
     * @param context
     * @param value   is selected route title
     */
    public void setUserSelectedRootName(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.root_name), value).commit();
    }

    /**
     * @param context
     * @return selected date
     */
    public String getViewDate(Context context) {
        // The date is kept as an unparsed String and is empty when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.date), "");
    }


    /**
     * @param context
     * @param value   is selected date
     */
    public void setViewDate(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.date), value).commit();
    }


    /**
     * It return count of total routes against user
     *
     * @param context
     * @return total no of routes
     */
    public int getUpdateRootCount(Context context) {
        // Returns 0 when no count has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.root_count), 0);
    }


    /**
     * @param context
     * @param value   is total no of routes
     */
    public void setUpdateRootCount(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.root_count), value).commit();
    }

    /**
     * @param context
     * @param value   is POP data state (true/false)
     */
    public void setPOPDataPresent(Context context, boolean value) {
        // Uses the literal key "popPresent" rather than a resource id, so the getter must use
        // exactly the same text.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("popPresent", value).commit();
    }

    /**
     * @param context
     * @return POP data state (true/false)
     */
    public boolean getPOPDataPresent(Context context) {
        // Returns false when the flag was never written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("popPresent", false);
    }

    /**
     * @param context
     * @param value   is auto setting state (true/false)
     */
    public void setAutoSetting(Context context, boolean value) {
        // The literal key "auto" is shared with getAutoSetting, and the two must stay identical.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("auto", value).commit();
    }

    /**
     * @param context
     * @return autoSetting state (true/false)
     */
    public boolean getAutoSetting(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("auto", false);
    }


    /**
     * @param context
     * @return total no of UPCS
     */

    public int getUPCCount(Context context) {
        // Literal key "Upc". Keys are case-sensitive, so "upc" would be a separate entry.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("Upc", 0);
    }


    /**
     * @param context
     * @param value   is total no of product UPCS
     */
    public void setUPCCount(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("Upc", value).commit();
    }


    /**
     * It return count of total routes against user
     *
     * @param context
     * @return total no of routes
     */
    public int getOldUpdateRootCount(Context context) {
        // Kept under its own key, apart from getUpdateRootCount, so the earlier and the current
        // route count are both stored. Reads 0 when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.root_old_count), 0);
    }


    /**
     * @param context
     * @param value   is total no of routes
     */

    public void setOldUpdateRootCount(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.root_old_count), value).commit();
    }


    /**
     * It return count of total products against user
     *
     * @param context
     * @return total no of products
     */
    public int getOldUpdateProductCount(Context context) {
        // Kept under its own key, apart from getUpdateProductCount. Reads 0 when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.product_old_count), 0);
    }

    /**
     * @param context
     * @param value   is total no of products
     */
    public void setOldUpdateProductCount(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.product_old_count), value).commit();
    }


    /**
     * It return count of total products against user
     *
     * @param context
     * @return total no of products
     */
    public int getUpdateProductCount(Context context) {
        // Returns 0 when no product count has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.product_count), 0);
    }


    /**
     * @param context
     * @param value   is total no of products
     */
    public void setUpdateProductCount(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.product_count), value).commit();
    }

    /**
     * @param context
     * @return Show planogram status
     */
    public boolean isPlanogramImageShow(Context context) {
        // Literal key "planogramImage", which reads as false when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("planogramImage", false);
    }

    /**
     * @param context
     * @param value   is   Show planogram status
     */
    public void setPlanogramImageShow(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("planogramImage", value).commit();
    }


    /**
     * @param context
     * @return memory status sync flag
     */
    public boolean isMemoryStatusSync(Context context) {
        // Returns false until the sync flag is set.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.memory_status), false);
    }


    /**
     * @param context
     * @param value   is memory status sync flag
     */
    public void setMemoryStatusSync(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.memory_status), value).commit();
    }


    /**
     * @param context
     * @return Merch Code
     */

    public String getSelectedMerchandiserCode(Context context) {
        // Literal key "merch_code", which reads as an empty string when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("merch_code", "");
    }


    /**
     * @param context
     * @param value   is Merch Code
     */
    public void setSelectedMerchandiserCode(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("merch_code", value).commit();
    }

    /**
     * @param context
     * @return Merchandiser ID
     */
    public int getSelectedMerchandiserId(Context context) {
        // Returns -1 when no merchandiser is selected.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("merch_id", -1);
    }


    /**
     * @param context
     * @param value   is Merchandiser ID
     */
    public void setSelectedMerchandiserId(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("merch_id", value).commit();
    }

    /**
     * @param context
     * @return Merchandiser ID
     */
    public int getLoadedMerchandiserId(Context context) {
        // Key "loaded_merch_id" is separate from the selected ID under "merch_id". Both default to
        // -1, so two unset values compare equal.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("loaded_merch_id", -1);

    }


    /**
     * @param context
     * @param value   is Merchandiser ID
     */
    public void setloadedMerchandiserId(Context context, int value) {
        // Despite the lower-case "l" in its name, this setter writes the same key that
        // getLoadedMerchandiserId reads.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("loaded_merch_id", value).commit();
    }


    /**
     * @param context
     * @return route download date
     */
    public String routeDownloadDate(Context context) {
        // Returns an empty string when no download date has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("route_download_date", "");
    }


    /**
     * @param context
     * @param value   is route download date
     */
    public void setRouteDownloadDate(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("route_download_date", value).commit();
    }


    /**
     * @param context
     * @return downloaded Root
     */
    public String getDownloadedRoot(Context context) {
        // Keyed by R.string.route, a different resource id from the R.string.root behind
        // getUserSelectedRoot. Defaults to "0".
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.route), "0");
    }

    public void setDownloadedRoot(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.route), value).commit();
    }


    /**
     * @param context
     * @return review type
     */
    public String getReviewType(Context context) {
        // The review type is a String that reads as "0" when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.review_type), "0");
    }


    /**
     * @param context
     * @param value   is review type
     */

    public void setReviewType(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.review_type), value).commit();
    }


    /**
     * @param context
     * @return survey ID
     */
    public int getSurveyId(Context context) {
        // Returns 0 when no survey ID has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.survey_id), 0);
    }

    /**
     * @param context
     * @param value   is survey ID
     */
    public void setSurveyId(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.survey_id), value).commit();
    }


    /**
     * @param context
     * @return sync attempt time
     */
    public String getSyncAttemptTime(Context context) {
        // The time is kept as an unparsed String and is empty when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.attempt_sync_time), "");
    }

    /**
     * @param context
     * @param value   is sync attempt time
     */
    public void setSyncAttemptTime(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.attempt_sync_time), value).commit();
    }


    /**
     * @param context
     * @return sync success time
     */
    public String getSyncSuccessTime(Context context) {
        // Kept under its own key, apart from the attempt time, so a failed attempt does not
        // overwrite the last success.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.success_sync_time), "");
    }

    /**
     * @param context
     * @param value   is sync success time
     */
    public void setSyncSuccessTime(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.success_sync_time), value).commit();
    }


    /**
     * @param context
     * @return refresh route time
     */
    public String getRefreshRouteTime(Context context) {
        // The time is kept as an unparsed String and is empty when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.refresh_route_time), "");
    }

    /**
     * @param context
     * @param value   is refresh route time
     */
    public void setRefreshRouteTime(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.refresh_route_time), value).commit();
    }


    /**
     * @param context
     * @return current server date
     */
    public String getServerDate(Context context) {
        // The server date is stored as a String and is empty until first written.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.server_date), "");
    }

    /**
     * @param context
     * @param value   is current server date
     */
    public void setServerDate(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.server_date), value).commit();
    }

    /**
     * @param context
     * @return debug flag status (Y/N)
     */
    public String getDebugFlag(Context context) {
        // Returns "N" when unset, so the flag is off by default.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.debug_flag), "N");
    }

    /**
     * @param context
     * @param value   is debug debug flag status (Y/N)
     */
    public void setDebugFlag(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.debug_flag), value).commit();
    }

    /**
     * @param context
     * @return is route date changed
     */
    public boolean isRouteDateChanged(Context context) {
        // Returns false until the change is recorded.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.route_date_changed), false);
    }

    /**
     * @param context
     * @param value   is route date changed
     */
    public void setRouteDateChanged(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.route_date_changed), value).commit();
    }

    /**
     * @param context
     * @return is wizard screen visited
     */
    public boolean isWizardScreenVisited(Context context) {
        // Returns false until the wizard has been marked as visited.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.visited_wizard_screens), false);
    }

    /**
     * @param context
     * @param value   is wizard screen visited
     */
    public void setWizardScreenVisited(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.visited_wizard_screens), value).commit();
    }


    /**
     * @param context
     * @return sort position
     */
    public int getSortSelectedPosition(Context context) {
        // Returns 0 when unset, the same as a stored first position.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.sort_selection), 0);
    }

    /**
     * @param context
     * @param value   is selected position
     */
    public void setSortSelectedPosition(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.sort_selection), value).commit();
    }


    /**
     * @param context
     * @return score Type (Y/N)
     */
    public String getScoreType(Context context) {
        // Returns "N" when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.score_type), "N");
    }


    /**
     * @param context
     * @param value   is score Type (Y/N)
     */
    public void setScoreType(Context context, String value) {
        // apply() updates the in-memory values at once, so a following getScoreType sees the new
        // value. The disk write happens in the background and reports no result, unlike commit()
        // in most setters here.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.score_type), value).apply();
    }

    /**
     * @param context
     * @return Role Type
     */
    public String getRoleType(Context context) {
        // Returns "N" when unset, even though the value is a role type rather than a Y/N flag.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.role_type), "N");
    }

    /**
     * @param context
     * @param value   is Role Type
     */
    public void setRoleType(Context context, String value) {
        // Written with apply(), so the value is visible to readers immediately but saved to disk
        // asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.role_type), value).apply();
    }


    /**
     * @param context
     * @return relogin flag status (Y/N)
     */

    public String isReLoginFlagEnabled(Context context) {
        // Despite the "is" prefix this returns a String, "N" when unset, and must be compared by
        // value, not used as a boolean.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.re_login), "N");
    }


    /**
     * @param context
     * @param value   is relogin flag status (Y/N)
     */
    public void setReLoginFlagEnabled(Context context, String value) {
        // Written with apply(), so the write reports no success or failure.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.re_login), value).apply();

    }


    /**
     * Returns -1 when unset, which keeps "never stored" distinct from a stored 0.
     */
    public int getNoVisitUncapturedShops(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.uncaptured_visit_no), -1);
    }

    public void setNoVisitUncapturedShops(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.uncaptured_visit_no), value).commit();
    }


    public String getEmail(Context context) {
        // Returns an empty string when no email is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.email), "");
    }


    public void setEmail(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.email), value).commit();
    }


    /**
     * Keyed by R.string.phone_no, separate from the R.string.phone behind getUserPhone.
     */
    public String getPhone(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.phone_no), "");
    }


    public void setPhone(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.phone_no), value).commit();
    }

    /**
     * Literal key "url", which reads as an empty string when unset.
     */
    public String getProfileUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("url", "");
    }


    public void setProfileUrl(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("url", value).commit();
    }

    /**
     * @param context
     * @return CNIC
     */
    public String getCnic(Context context) {
        // Returns an empty string when nothing is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.cnic), "");
    }


    /**
     * @param context
     * @param value   is CNIC of user
     */
    public void setCnic(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.cnic), value).commit();
    }

    /**
     * @param context
     * @return no. selected/unselected from the Select Phone Screen
     */
    public String getSelectedPhone(Context context) {
        // Returns "N" until a phone has been selected.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.selected_phone), "N");
    }


    /**
     * @param context
     * @param value   is y if phone is selected from the Select Phone Screen
     */
    public void setSelectedPhone(Context context, String value) {
        // Written with apply(), so the value is visible in memory at once and saved to disk
        // asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.selected_phone), value).apply();
    }


    /**
     * @param context
     * @return latitude of shop/customer
     */

    public String getLatitude(Context context) {
        // The coordinate is kept as a String and defaults to "0". Parsed, that gives 0.0, the same
        // as a real zero coordinate.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.latitude), "0");
    }


    /**
     * @param context
     * @param value   is  latitude of shop/customer
     */
    public void setLatitude(Context context, String value) {
        // Written with apply(), like the other location setters.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.latitude), value).apply();
    }


    /**
     * @param context
     * @return longitude of shop/customer
     */

    public String getLongitude(Context context) {
        // Defaults to "0", mirroring getLatitude.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.longitude), "0");
    }


    /**
     * @param context
     * @param value   is longitude of shop/customer
     */
    public void setLongitude(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.longitude), value).apply();
    }

    /**
     * @param context
     * @return user image
     */
    public String getUserImage(Context context) {
        // Returns an empty string when no image reference is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.user_image_url), "");
    }

    /**
     * @param context
     * @param value   is user image
     */
    public void setUserImage(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.user_image_url), value).apply();
    }


    /**
     * @param context
     * @return re-registered status (Y/N)
     */
    public String isReRegistered(Context context) {
        // Returns a String, "N" when unset, not a boolean.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.re_registered), "N");
    }


    /**
     * @param context
     * @param value   is re-registered status (Y/N)
     */
    public void setReRegistered(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.re_registered), value).apply();
    }


    /**
     * @param context
     * @return asset verification value
     */

    public String getAssetTracking(Context context) {
        // Returns an empty string when unset, not "N".
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.asset_verification), "");
    }


    /**
     * @param context
     * @param value   is asset verification value
     */
    public void setAssetTracking(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.asset_verification), value).apply();
    }

    /**
     * Returns -1 when unset.
     */
    public int getReRemark(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.re_remark), -1);
    }

    /**
     * setDatabaseType writes this same key, replacing whatever value is stored here, and the
     * reverse is also true.
     */
    public void setReRemark(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.re_remark), value).commit();
    }



    public boolean isStockVisited(Context context) {
        // Returns false until the stock is marked as visited.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.stock_is_visited), false);
    }

    public void setStockVisited(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.stock_is_visited), value).commit();
    }

    // Stored under the same key as the re-remark value
    public int getDatabaseType(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.re_remark), -1);
    }

    public void setDatabaseType(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.re_remark), value).commit();
    }

    public String getCompressionRate(Context context) {
        // The rate is stored as a String, not an int, and reads as "75" when unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("compression_rate", "75");
    }

    public void setCompressionRate(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("compression_rate", value).commit();
    }

    public String getPDFDownLoadDate(Context context) {
        // Returns an empty string when no date is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pdf_date", "");
    }

    public void setPDFDownLoadDate(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pdf_date", value).commit();
    }


    public String isOffLine(Context context) {
        // Returns an empty string when unset, unlike the "N" default of the other String flags. A
        // caller may therefore see either "" or "N" meaning "not set".
        return PreferenceManager.getDefaultSharedPreferences(context).getString("is_off_line", "");
    }

    public void setOffLine(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("is_off_line", value).commit();
    }


    public String getPassword(Context context) {
        // Returns an empty string when nothing is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("password", "");
    }

    public void setPassword(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("password", value).commit();
    }


    public String getDefaultPassword(Context context) {
        // Kept under its own key, apart from "password", so both values can exist at once.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("default_password", "");
    }

    public void setDefaultPassword(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("default_password", value).commit();
    }


    public String getPasswordChanged(Context context) {
        // Returns "N" until a change is recorded.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("password_changed", "N");
    }

    public void setPasswordChanged(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("password_changed", value).commit();
    }

    /**
     * The key literal "OOR_athentication" must match the getter's text character for character,
     * including its spelling.
     */
    public void  setOutOfRoutAthentication(Context context,int value){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("OOR_athentication", value).commit();

    }
    public int getOutOfRouteAthentication(Context context){
        // Returns 24 when no value has ever been written.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("OOR_athentication", 24);

    }



}
