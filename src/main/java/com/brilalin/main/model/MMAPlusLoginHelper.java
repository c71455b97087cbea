/*
 * Parses the binary login and refresh responses, read through CommunicationUtil from one
 * InputStream, into local DAO tables. readData reads many sections in a fixed order, while
 * refreshRoutes, refreshProducts, readDisplayDriveData and readOFFTakeData each read a single
 * section. Every section is a count-prefixed list whose fields must be read in exactly the order
 * they were written, so a missing or extra read shifts every later value. A failed load is
 * recorded through UserPreferences.setDataCompleted(false).
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MMAPlusLoginHelper extends HelperModel implements HelperInterface {
    Logger LOG = LoggerFactory.getLogger(MMAPlusLoginHelper.class);
    @Override
    public void readData(Context context, CommunicationUtil commUtil, InputStream in) {
      // The readers share one stream, so this call order is the section order of the response. The
      // first exception skips the remaining sections and marks the data incomplete instead of
      // propagating. The flag is set to true only after the last section is read.
      try{
          readProfileData(context,commUtil,in);
          readRouteData(context,commUtil,in);
          readChannelData(context,commUtil,in);
          readPlanogramData(context, commUtil, in);
          readRemarksData(context,commUtil,in);
          readComplaintsData(context, commUtil, in);
          readOffTakeDetailData(context, commUtil, in);
          readRTMData(context, commUtil, in);
          readAddtionalPictureData(context, commUtil, in);
          UserPreferences.getPreferences().setDataCompleted(context,true);
      }catch(Exception e){
          UserPreferences.getPreferences().setDataCompleted(context,false);
      }

    }

    @Override
    public void readSupervisorShops(Context context, CommunicationUtil commUtil, InputStream in, int shopId) throws Exception {

    }

    @Override
    public void refreshRoutes(Context context, CommunicationUtil commUtil, InputStream in) {
      // Failures are logged here and mark the data incomplete.
      try{
          readRouteData(context,commUtil,in);
      }catch(Exception e){
          UserPreferences.getPreferences().setDataCompleted(context,false);
          LOG.error("refreshRoutes failed", e);
      }
    }

    @Override
    public void refreshProducts(Context context, CommunicationUtil commUtil, InputStream in) {
        try{
            readChannelData(context,commUtil,in);
        }catch(Exception e){
            UserPreferences.getPreferences().setDataCompleted(context,false);
            LOG.error("refreshProducts failed", e);
        }
    }
    @Override
    public void readDisplayDriveData(Context context, CommunicationUtil commUtil, InputStream in,int shopId, int rootId){
        try{
            // Layout is a group count, then per group an int id, a string name and a product
            // count, followed by that many (int id, string title) pairs. One row is inserted per
            // product, so 2 groups with 3 and 0 products give 3 rows.
            int sizeDisplayDriveList = commUtil.readInt(in);
            LOG.debug("sizeDisplayDriveList "+sizeDisplayDriveList);
            for (int plist = 0; plist < sizeDisplayDriveList; plist++){

                int groupId = commUtil.readInt(in);
                LOG.debug("groupId "+groupId);
                String groupName = commUtil.readString(in);
                LOG.debug("groupName "+groupName);
                int productCount = commUtil.readInt(in);
                LOG.debug("productCount "+productCount);
                for (int i = 0; i < productCount; i++){

                    int productId = commUtil.readInt(in);
                    LOG.debug("productId "+productId);
                    String productTitle = commUtil.readString(in);
                    LOG.debug("productTitle "+productTitle);

                    DisplayDriveOb displayDriveOb = new DisplayDriveOb();


                    // rootId and shopId come from the caller, not the stream, and tag every row of
                    // this response; all ids are stored as strings.
                    displayDriveOb.setRootId(String.valueOf(rootId));
                    displayDriveOb.setShopId(String.valueOf(shopId));
                    displayDriveOb.setProductId(String.valueOf(productId));
                    displayDriveOb.setProductTitle(productTitle);
                    displayDriveOb.setGroupId(String.valueOf(groupId));
                    displayDriveOb.setGroupName(groupName);
                    MerchandiserDataDao.insertDisplayDrive(displayDriveOb);


                }

            }
            // Runs once, after every row has been inserted.
            LoadDataDao.populateDisplayDriveItemsItems();

        }catch(IOException ie){
            UserPreferences.getPreferences().setDataCompleted(context,false);
            Log.e("readRoutData",String.valueOf(ie.getMessage()));

        }catch(Exception e){
            UserPreferences.getPreferences().setDataCompleted(context,false);
            Log.e("readRoutData",String.valueOf(e.getMessage()));

        }
    }
    @Override
    public void readOFFTakeData(Context context, CommunicationUtil commUtil, InputStream in, int shopId, int rootId) throws Exception {
        // Errors here propagate to the caller. A count of zero or less ends the section with
        // nothing more read, so the status and title fields exist only for a non-empty list.
        int sizeOffTakeList = commUtil.readInt(in);
        LOG.debug("sizeOffTakeList "+sizeOffTakeList);
        if(sizeOffTakeList > 0){
            String isOfftakePictureStatus = commUtil.readString(in);
            LOG.debug("isOfftakePictureStatus "+isOfftakePictureStatus);
            // The status is saved before the title is read; any value other than exactly "Y"
            // leaves the saved title unchanged.
            UserPreferences.getPreferences().setOffTakePictureStatus(context, isOfftakePictureStatus);
            // the button title is only sent when off-take pictures are enabled
            if(isOfftakePictureStatus.equals("Y")){
                String isOfftakePictureButtonTitle = commUtil.readString(in);
                LOG.debug("isOfftakePictureButtonTitle "+isOfftakePictureButtonTitle);
                UserPreferences.getPreferences().setOffTakePictureTitle(context, isOfftakePictureButtonTitle);
            }
            // Each entry is a bare group id linked to shopId and rootId; for example, a count of 2
            // with status "N" means the next two ints are group ids.
            for (int plist = 0; plist < sizeOffTakeList; plist++){

                int groupId = commUtil.readInt(in);
                LOG.debug("groupId "+groupId);

                LoginDao.insertOffTakeShopData(groupId, shopId, rootId);
            }

        }


    }
    private void readOffTakeDetailData(Context context, CommunicationUtil commUtil, InputStream in)
            throws Exception{

        // Called from readData after the complaints section. Per group the stream holds an int id,
        // a name, a picture status, a product count and that many (int id, string title) pairs.
        // The group row is inserted before its products.
        int sizeOffTakeList = commUtil.readInt(in);
        LOG.debug("sizeOffTakeList "+sizeOffTakeList);
        for (int plist = 0; plist < sizeOffTakeList; plist++){

            int groupId = commUtil.readInt(in);
            LOG.debug("groupId "+groupId);
            String groupName = commUtil.readString(in);
            LOG.debug("groupName "+groupName);
            String groupPictureStatus = commUtil.readString(in);
            LOG.debug("groupPictureStatus "+groupPictureStatus);
            MerchandiserDataDao.insertOffTakeGroupData(groupId, groupName, groupPictureStatus);

            int productCount = commUtil.readInt(in);
            LOG.debug("productCount "+productCount);
            for (int i = 0; i < productCount;i++){

                int productId = commUtil.readInt(in);
                LOG.debug("productId "+productId);
                String productTitle = commUtil.readString(in);
                LOG.debug("productTitle "+productTitle);

                LoginDao.insertOffTakeGroupProductData(groupId, productId, productTitle);

            }

        }
    }

}
