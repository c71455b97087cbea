/*
 * Parses a sequential binary sync reply from the server and saves it into the local database and
 * user preferences. Every method shares one CommunicationUtil and InputStream and reads ints and
 * strings through util.readInt and util.readString in a fixed order. Each method's read order must
 * therefore match the order in which the server wrote that section, and callers must invoke the
 * section readers in stream order. Lists are length-prefixed: a count is read, then that many
 * records. readRouteData drives the nested path route → shop → per-shop lists, with readShopData
 * and readSupervisorShopData calling the per-shop readers inline. Parsed values go to LoginDao,
 * MerchandiserDataDao, LoadDataDao and UserPreferences.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.bo.Competition;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.bo.Planogram;
import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.bo.ShopHanger;
import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.bo.blockbo.QuestionCategoryChannel;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintCategories;
import com.brilalin.main.bo.complaint.ComplaintGroup;
import com.brilalin.main.bo.question.ChannelCategoryQuestion;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.bo.question.QuestionOption;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Utils;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no parse state apart from the logger. The position inside the stream is the only state the
 * methods share, so each call leaves the stream at the start of whatever field comes next.
 */
public class HelperModel {
	/**
	 * Each value is logged at debug level right after it is read, so the log shows the sequence of
	 * fields parsed before any failure.
	 */
	Logger LOG = LoggerFactory.getLogger(HelperModel.class);

	// Function to get profile Data
	public void readProfileData(final Context context, CommunicationUtil util,
			InputStream is) throws Exception {
		// Profile record layout, read in this exact order: projectType int, surveyorId int, then
		// code, name, phone and region strings, userType int, and serverDate string. Moving any
		// read shifts every later field.
		int projectType = util.readInt(is);
		LOG.debug("projectType " + projectType);


		int surveyorId = util.readInt(is);
		LOG.debug("surveyorId " + surveyorId);

		String surveyorCode = util.readString(is);
		LOG.debug("surveyorCode " + surveyorCode);

		String surveyorName = util.readString(is);
		LOG.debug("surveyorName " + surveyorName);

		String surveyorPhone = util.readString(is);
		LOG.debug("surveyorPhone " + surveyorPhone);

		String surveyorRegion = util.readString(is);
		LOG.debug("surveyorRegion " + surveyorRegion);

		int userType=util.readInt(is);
		LOG.debug("userType " + userType);

		// serverDate is the last field of the record. It is saved before the other preferences.
		String serverDate=util.readString(is);

		UserPreferences.getPreferences().setServerDate(context,serverDate);

		// Every read finishes before the first preference is written, so an exception from a read
		// leaves the stored profile as it was.
		UserPreferences.getPreferences().setProjectType(context, projectType);
		UserPreferences.getPreferences().setProjectTitle(context, "PNG");
		// The int id is stored as a string; for example, surveyorId 42 becomes "42".
		UserPreferences.getPreferences()
				.setUserId(context, "" + surveyorId);
		UserPreferences.getPreferences()
				.setUserCode(context, surveyorCode);
		// The login time comes from the device clock via Utils, not from the serverDate read
		// above.
		UserPreferences.getPreferences().setLoginTime(context,
				Utils.getNewFormatDateTime());
		UserPreferences.getPreferences().setUserName(context, surveyorName);
		UserPreferences.getPreferences().setUserPhone(context, surveyorPhone);
		UserPreferences.getPreferences().setUserRegion(context, surveyorRegion);
		UserPreferences.getPreferences().setUserType(context,userType);

	}

	// Function to get merchandiser Data;
	public void readMerchandiserData(Context context, CommunicationUtil util,
			InputStream is) throws Exception {
		// Each record is an id int, a title string and a dated string. Unlike readRouteData, no
		// nested shop list follows, so this layout only fits a stream that carries bare route
		// headers.
		int rootListSize = util.readInt(is);
		LOG.debug("rootListSize " + rootListSize);

		for (int i = 0; i < rootListSize; i++) {
			int rootId = util.readInt(is);
			LOG.debug("id " + rootId);

			String title = util.readString(is);
			LOG.debug("title " + title);

			String dated = util.readString(is);
			LOG.debug("dated " + dated);


			// The int id is turned into a string key for the DAO.
			LoginDao.insertRootListItems("" + rootId, title, dated);

		}

	}

	// Function to get route data
	public void readRouteData(final Context context, CommunicationUtil util,
			InputStream is) throws Exception {
		// A count of zero or less skips the loop, and nothing further is read for this section.
		int rootListSize = util.readInt(is);
		LOG.debug("rootListSize " + rootListSize);

		for (int i = 0; i < rootListSize; i++) {
			int rootId = util.readInt(is);
			LOG.debug("id " + rootId);

			String title = util.readString(is);
			LOG.debug("title " + title);

			String dated = util.readString(is);
			LOG.debug("dated " + dated);

			// The shop list sits between this route's dated field and the next route's id, so it
			// must be consumed here, before the loop reads the next record. The route row itself
			// is inserted only after its shops.
			readShopData(context, util, is, rootId);

			LoginDao.insertRootListItems("" + rootId, title, dated);

		}
		// Runs once, after all routes and their shops are stored, so the populate step sees the
		// complete set.
		LoadDataDao.populateRootsShopsListItems();

	}

	// Function to get shop data
	public void readShopData(final Context context, CommunicationUtil util,
			InputStream is, int rootId) throws Exception {
		// Reads one route's shops. rootId is passed down so that every per-shop row is tied to the
		// route.
		int shopsListSize = util.readInt(is);
		LOG.debug("shopsListSize " + shopsListSize);

		// Per-shop layout: fixed scalar fields, an optional RTM category block, more flags, an
		// optional display-drive block, picture flags, two extra strings, and then four nested
		// lists (offtake, competition, shop assets, chiller types) in that order.
		for (int j = 0; j < shopsListSize; j++) {
			int shopId = util.readInt(is);
			LOG.debug("id " + shopId);

			String shopName = util.readString(is);
			LOG.debug("shop_name " + shopName);

			String shopAddress = util.readString(is);
			LOG.debug("shopAddress " + shopAddress);

			String longitude = util.readString(is);
			LOG.debug("longitude " + longitude);

			String lattitude = util.readString(is);
			LOG.debug("lattitude " + lattitude);

			int shopGroup = util.readInt(is);
			LOG.debug("shopGroup " + shopGroup);

			int isTradeLetterAllocated = util.readInt(is);
			LOG.debug("isTradeLetterAllocated " + isTradeLetterAllocated);

			int channelId = util.readInt(is);
			LOG.debug("channelId " + channelId);

			String channelName = util.readString(is);
			LOG.debug("chennelName " + channelName);

			int isChillerAvailable = util.readInt(is);
			LOG.debug("isChillerAvailable " + isChillerAvailable);

			int isChillerVerificationTab = util.readInt(is);
			LOG.debug("isChillerVerificationTab " + isChillerVerificationTab);

			int isHangerAllocated = util.readInt(is);
			LOG.debug("isHangerAllocated " + isHangerAllocated);

			String isOffTakeActive = util.readString(is);
			LOG.debug("isOffTakeActive " + isOffTakeActive);

			String isCompetitionActive = util.readString(is);
			LOG.debug("isCompetitionActive " + isCompetitionActive);

			String isRtmRemarksActive = util.readString(is);
			LOG.debug("isRTMRemarksActive " + isRtmRemarksActive);


			// The RTM category list appears in the stream right here, between the RTM flag and the
			// retailer-remark flag. It is present only when the flag is exactly "Y". This
			// comparison is case-sensitive, unlike the display-drive check below.
			if (isRtmRemarksActive.equals("Y")) {
				readRTMShopData(context, util, is, shopId);
			}

			String isRetailerRemarkActive = util.readString(is);
			LOG.debug("isRetailerRemarkActive " + isRetailerRemarkActive);

			String isDiskDrive = util.readString(is);
			LOG.debug("isDiskDrive " + isDiskDrive);
			// The check ignores case, so "y" also triggers the call. readDisplayDriveData consumes
			// no bytes, so this flag does not shift the read position.
			if (isDiskDrive.equalsIgnoreCase("Y")) {
				readDisplayDriveData(context, util, is, shopId, rootId);
			}

			String isPopActive = util.readString(is);
			LOG.debug("isPOPActive " + isPopActive);


			String isAdditionalPictureAvailable = util.readString(is);
			LOG.debug("isAdditionalPictureAvailable "
					+ isAdditionalPictureAvailable);

			// shopAdditional and shopExtra3 are not logged; they pass straight into the insert.
			String shopAdditional = util.readString(is);

			String shopExtra3 = util.readString(is);

			// Each of these four readers consumes its own length-prefixed list, and their order
			// must match the server's. Their rows are stored before the shop row below.
			readOFFTakeData(context, util, is, shopId, rootId);
			readCompetitionData(context, util, is, shopId, rootId);
			readShopAssetData(context, util, is, shopId, rootId);
			readChillerAssetData(context, util, is, shopId, rootId);



			// Numeric ids and the chiller flags become strings through "" +, while shopGroup,
			// isTradeLetterAllocated and isHangerAllocated stay ints.
			LoginDao.insertShopListItemsWithGondola("" + rootId, "" + shopId,
					shopName, shopAddress, "" + channelId, channelName,
					isDiskDrive, "" + isChillerAvailable, isOffTakeActive,
					longitude, lattitude, isCompetitionActive, ""
							+ isChillerVerificationTab, isHangerAllocated,
					isRtmRemarksActive, shopGroup, isTradeLetterAllocated,
					isPopActive, isRetailerRemarkActive,
					isAdditionalPictureAvailable, shopAdditional, shopExtra3);

		}
	}

	// Function to get supervisor shop data
	public void readSupervisorShopData(final Context context,
			CommunicationUtil util, InputStream is, int rootId)
			throws Exception {
		// Same layout as readShopData, except that an isVisited string follows shopGroup and no
		// shopExtra3 is read after shopAdditional. Using the wrong one of the two readers on a
		// stream misaligns every later field.
		int shopsListSize = util.readInt(is);
		LOG.debug("shopsListSize " + shopsListSize);

		for (int j = 0; j < shopsListSize; j++) {
			int shopId = util.readInt(is);
			LOG.debug("id " + shopId);

			String shopName = util.readString(is);
			LOG.debug("shop_name " + shopName);

			String shopAddress = util.readString(is);
			LOG.debug("shopAddress " + shopAddress);

			String longitude = util.readString(is);
			LOG.debug("longitude " + longitude);

			String lattitude = util.readString(is);
			LOG.debug("lattitude " + lattitude);

			int shopGroup = util.readInt(is);
			LOG.debug("shopGroup " + shopGroup);

			// This field exists only in the supervisor layout, between shopGroup and
			// isTradeLetterAllocated.
			String isVisited=util.readString(is);
			LOG.debug("isVisited " + isVisited);

			int isTradeLetterAllocated = util.readInt(is);
			LOG.debug("isTradeLetterAllocated " + isTradeLetterAllocated);

			int channelId = util.readInt(is);
			LOG.debug("channelId " + channelId);

			String channelName = util.readString(is);
			LOG.debug("chennelName " + channelName);

			int isChillerAvailable = util.readInt(is);
			LOG.debug("isChillerAvailable " + isChillerAvailable);

			int isChillerVerificationTab = util.readInt(is);
			LOG.debug("isChillerVerificationTab " + isChillerVerificationTab);

			int isHangerAllocated = util.readInt(is);
			LOG.debug("isHangerAllocated " + isHangerAllocated);

			String isOffTakeActive = util.readString(is);
			LOG.debug("isOffTakeActive " + isOffTakeActive);

			String isCompetitionActive = util.readString(is);
			LOG.debug("isCompetitionActive " + isCompetitionActive);

			String isRtmRemarksActive = util.readString(is);
			LOG.debug("isRTMRemarksActive " + isRtmRemarksActive);

			// Case-sensitive "Y" check, as in readShopData; the RTM list is read inline at this
			// point.
			if (isRtmRemarksActive.equals("Y")) {
				readRTMShopData(context, util, is, shopId);
			}

			String isRetailerRemarkActive = util.readString(is);
			LOG.debug("isRetailerRemarkActive " + isRetailerRemarkActive);

			String isDiskDrive = util.readString(is);
			LOG.debug("isDiskDrive " + isDiskDrive);
			if (isDiskDrive.equalsIgnoreCase("Y")) {
				readDisplayDriveData(context, util, is, shopId, rootId);
			}

			String isPopActive = util.readString(is);
			LOG.debug("isPOPActive " + isPopActive);

			String isAdditionalPictureAvailable = util.readString(is);
			LOG.debug("isAdditionalPictureAvailable "
					+ isAdditionalPictureAvailable);

			String shopAdditional = util.readString(is);

			// The nested lists are read in the same order as in readShopData.
			readOFFTakeData(context, util, is, shopId, rootId);
			readCompetitionData(context, util, is, shopId, rootId);
			readShopAssetData(context, util, is, shopId, rootId);
			readChillerAssetData(context, util, is, shopId, rootId);




			// Stored in the supervisor asset-tracking table. Two literal "N" values fill columns
			// the stream does not carry, with isVisited passed between them.
			LoginDao.insertSupervisorShopsAsssetTracking("" + rootId, "" + shopId, shopName, shopAddress,
					"" + channelId, channelName, isDiskDrive, "" + isChillerAvailable,
					isOffTakeActive, longitude, lattitude, isCompetitionActive, "" + isChillerVerificationTab,
					isHangerAllocated, isRtmRemarksActive, shopGroup, isTradeLetterAllocated, isPopActive, isRetailerRemarkActive,
					isAdditionalPictureAvailable, "N", isVisited,"N",shopAdditional);

		}
	}

	// Function to get offtake data
	public void readOFFTakeData(final Context context, CommunicationUtil util,
			InputStream is, int shopId, int rootId) throws Exception {
		// Layout: a count; then a picture-status string, only if the count is positive; then a
		// picture title, only if that status is "Y"; then the count's worth of groups.
		int sizeOffTakeList = util.readInt(is);
		LOG.debug("sizeOffTakeList " + sizeOffTakeList);

		// With a zero count the status string is absent from the stream, so reading it anyway
		// would consume the first field of the next list.
		if (sizeOffTakeList > 0) {

			String isOfftakePictureStatus = util.readString(is);
			LOG.debug("isOfftakePictureStatus " + isOfftakePictureStatus);

			// The status is a single global preference, so each shop that has offtake groups
			// overwrites the value stored by the previous shop.
			UserPreferences.getPreferences().setOffTakePictureStatus(context,
					isOfftakePictureStatus);

			if (isOfftakePictureStatus.equals("Y")) {

				String isOfftakePictureTitle = util.readString(is);
				LOG.debug("isOfftakePictureButtonTitle "
						+ isOfftakePictureTitle);

				UserPreferences.getPreferences().setOffTakePictureTitle(
						context, isOfftakePictureTitle);

			}

		}

		// Each group is an id, a name, a picture status, a product count, and then that many
		// products of id and title.
		for (int g = 0; g < sizeOffTakeList; g++) {
			int groupId = util.readInt(is);
			LOG.debug("groupId " + groupId);

			String groupName = util.readString(is);
			LOG.debug("groupName " + groupName);

			String groupPictureStatus = util.readString(is);
			LOG.debug("groupPictureStatus " + groupPictureStatus);

			// insertOffTakeGroupData is called again every time the same group id appears under
			// another shop, while insertOffTakeShopData records this shop and route for the group.
			MerchandiserDataDao.insertOffTakeGroupData(groupId, groupName, groupPictureStatus);
			LoginDao.insertOffTakeShopData(groupId, shopId, rootId);

			int productCount = util.readInt(is);
			LOG.debug("productCount " + productCount);

			for (int p = 0; p < productCount; p++) {
				int productId = util.readInt(is);
				LOG.debug("productId " + productId);

				String productTitle = util.readString(is);
				LOG.debug("productTitle " + productTitle);


				TakeOff takeOff = new TakeOff();
				takeOff.setRootId(String.valueOf(rootId));
				takeOff.setShopId(String.valueOf(shopId));
				takeOff.setProductId(String.valueOf(productId));
				takeOff.setProductTitle(productTitle);
				takeOff.setGroupId(String.valueOf(groupId));
				takeOff.setProductDelivery("N");
				takeOff.setGroupName(groupName);
				takeOff.setGroupPictureStatus(groupPictureStatus);
				// Only the group id, product id and title are stored here. The shop and route come
				// in through the shop-link row inserted above.
				LoginDao.insertOffTakeGroupProductData(groupId, productId, productTitle);
			}

		}

	}

	// Function to get competition data
	public void readCompetitionData(final Context context,
			CommunicationUtil util, InputStream is, int shopId,
			int rootId) throws Exception {
		// Layout: a group count, then for each group its id, name, product count and products of
		// id and name. A flat Competition row is stored for every product, repeating the group
		// fields on each.
		int competitionListSize = util.readInt(is);
		LOG.debug("competitionListSize " + competitionListSize);
		for (int g = 0; g < competitionListSize; g++) {

			int comGroupId = util.readInt(is);
			LOG.debug("comGroupId " + comGroupId);

			String comGroupName = util.readString(is);
			LOG.debug("comGroupName " + comGroupName);

			int comProductSize = util.readInt(is);
			LOG.debug("comProductSize " + comProductSize);

			for (int p = 0; p < comProductSize; p++) {
				int productId = util.readInt(is);
				LOG.debug("productId " + productId);

				String productName = util.readString(is);
				LOG.debug("productName " + productName);


				// Ids become strings through String.valueOf; for example, productId 7 becomes "7".
				Competition competition = new Competition();

				competition.setRootId(String.valueOf(rootId));
				competition.setShopId(String.valueOf(shopId));
				competition.setProductId(String.valueOf(productId));
				competition.setProductTitle(productName);
				competition.setGroupId(String.valueOf(comGroupId));
				competition.setGroupTitle(comGroupName);


				LoginDao.insertCompetition(competition);

			}
		}

	}

	// Function to get shop asset data
	public void readShopAssetData(final Context context, CommunicationUtil util,
			InputStream is, int shopId,int rootId) throws Exception {
		// Each asset record is a type id, a type name and a parent title.
		int shopAssetSize = util.readInt(is);
		LOG.debug("shopAssetSize " + shopAssetSize);

		for (int a = 0; a < shopAssetSize; a++) {
			int shopAssetTypeId = util.readInt(is);
			LOG.debug("shopAssetTypeId " + shopAssetTypeId);
			String shopAssetTypeName = util.readString(is);
			LOG.debug("shopAssetTypeName " + shopAssetTypeName);
			String shopAssetParentTitle = util.readString(is);
			LOG.debug("shopAssetParentTitle " + shopAssetParentTitle);

			LoginDao.insertShopActionItems("" + shopId, "" + shopAssetTypeId,
					shopAssetTypeName, "" + rootId, shopAssetParentTitle);

		}

		// Runs after each shop's asset list, so a full route sync calls it once per shop,
		// including shops with zero assets.
		LoadDataDao.populateShopActionsItems();
	}

	// Function to get chiller asset data
	public void readChillerAssetData(final Context context,
			CommunicationUtil util, InputStream is, int shopId,int rootId)
			throws Exception {

		// Each record is a type int, a title string and an extra string. The extra string is
		// stored but not logged.
		int chillerSize = util.readInt(is);
		LOG.debug("chillerSize " + chillerSize);

		for (int c = 0; c < chillerSize; c++) {

			int chillerType = util.readInt(is);
			LOG.debug("chillerType " + chillerType);

			String chillerTypeTitle = util.readString(is);
			LOG.debug("chillerTypeTitle " + chillerTypeTitle);


			String chillerTypeExtra=util.readString(is);

			LoginDao.insertShopChillerType("" + shopId,""+rootId, chillerType,
					chillerTypeTitle,chillerTypeExtra);

		}

	}

	// Function to get hanger asset data
	public void readHangerAssetData(final Context context, CommunicationUtil util,
			InputStream is, int shopId, int routeId) throws Exception {

		// Each record is a hanger type int and a title string. Unlike the per-shop readers that
		// readShopData calls, this one stores a ShopHanger object with int shop and route ids.
		int chillerSize = util.readInt(is);
		LOG.debug("chillerSize " + chillerSize);

		for (int h = 0; h < chillerSize; h++) {

			int hangerType = util.readInt(is);
			LOG.debug("hangerType " + hangerType);

			String hangerTitle = util.readString(is);
			LOG.debug("hangerTitle " + hangerTitle);

			ShopHanger shopHanger = new ShopHanger();

			shopHanger.setShopId(shopId);
			shopHanger.setRouteId(routeId);
			shopHanger.setHangerType(hangerType);
			shopHanger.setHangerTitle(hangerTitle);


			LoginDao.insertShopHanger(shopHanger);

		}
	}

	// Display drive data: nothing is read from the stream
	public void readDisplayDriveData(final Context context,
			CommunicationUtil util, InputStream is, int shopId,
			int rootId) {

	}

	// Function to get chennels data
	public void readChannelData(final Context context, CommunicationUtil util,
			InputStream is) throws Exception {
		// Layout: channels, each with an id, a title and a category list. Each category has ten
		// fields followed by a product list of id, name, mustHave string and mustHaveCount int.
		int channelListSize = util.readInt(is);
		LOG.debug("channelListSize " + channelListSize);

		for (int i = 0; i < channelListSize; i++) {
			int channelId = util.readInt(is);
			LOG.debug("channelId " + channelId);

			String channelTitle = util.readString(is);
			LOG.debug("channelTitle " + channelTitle);

			// The last argument, 0, marks a channel row; readChillerData uses the same insert with
			// 1.
			LoginDao.insertChennel("" + channelId, channelTitle, 0);
			
			int categoryListSize = util.readInt(is);
			LOG.debug("categoryListSize " + categoryListSize);

			for (int c = 0; c < categoryListSize; c++) {

				int categoryId = util.readInt(is);
				LOG.debug("categoryId " + categoryId);

				String categoryName = util.readString(is);

				LOG.debug("categoryName " + categoryName);

				// The two post-picture fields and rtmRemark are read only in this channel layout;
				// the chiller layout does not carry them.
				String takePictureSubCategory = util.readString(is);
				LOG.debug("takePictureSubCategory " + takePictureSubCategory);

				String postTakePictureSubCategory = util.readString(is);
				LOG.debug("postTakePictureSubCategory " + postTakePictureSubCategory);

				int assetTypeId = util.readInt(is);
				LOG.debug("assetTypeId " + assetTypeId);

				String assetTypeName = util.readString(is);
				LOG.debug("assetTypeName " + assetTypeName);

				String hasSubCategory = util.readString(is);
				LOG.debug("hasSubCategory " + hasSubCategory);

				String categoryTakePicture = util.readString(is);
				LOG.debug("categoryTakePicture " + categoryTakePicture);

				String postCategoryPicture = util.readString(is);
				LOG.debug("postCategoryPicture " + postCategoryPicture);

				String rtmRemark = util.readString(is);
				LOG.debug("rtmRemark " + rtmRemark);


				// Category and asset names are trimmed before storing. The arguments follow a
				// different order from the reads; for example, takePictureSubCategory is passed
				// after categoryTakePicture.
				LoginDao.insertCategoryListItems("" + categoryId,
						categoryName.trim(), "" + assetTypeId,
						assetTypeName.trim(), "" + channelId, "" + channelTitle,
						hasSubCategory, categoryTakePicture,takePictureSubCategory,0,rtmRemark,postCategoryPicture,postTakePictureSubCategory);

				int productSize = util.readInt(is);
				LOG.debug("productSize " + productSize);

				for (int p = 0; p < productSize; p++) {

					int productId = util.readInt(is);
					LOG.debug("productId " + productId);

					String productName = util.readString(is);
					LOG.debug("productName " + productName);

					String mustHave = util.readString(is);
					LOG.debug("mustHave " + mustHave);

					int mustHaveCount = util.readInt(is);
					LOG.debug("mustHave " + mustHaveCount);


					if(categoryId==531){

						LOG.debug("categoryId "+531+" product :" + categoryId );

					}
					// Each product gets both a product-category link row and a product row, and
					// the 0 flag again marks channel data.
					LoginDao.insertProductAssetCategoryItems("" + productId,
							"" + categoryId, 0);

					LoginDao.insertProductListItems("" + categoryId, ""
							+ productId, productName.trim(), mustHave, 0, ""
							+ channelId, mustHaveCount);


				}

			}
		}

		// Runs once, after every channel, category and product has been stored.
		LoadDataDao.populatNonSyncProducts();

	}



	// Function to get chillerData
	public void readChillerData(final Context context, CommunicationUtil util,
			InputStream is) throws Exception {
		// Same nesting as readChannelData, but each category has seven fields and each product has
		// an id, name, mustHave, facing and depth.
		int chillerSize = util.readInt(is);
		LOG.debug("chillerSize " + chillerSize);

		for (int i = 0; i < chillerSize; i++) {
			int chillerId = util.readInt(is);
			LOG.debug("chillerId " + chillerId);

			String chillerTitle = util.readString(is);
			LOG.debug("chillerTitle " + chillerTitle);

			// Chiller ids go through the channel insert and are told apart by the flag 1.
			LoginDao.insertChennel("" + chillerId, chillerTitle, 1);

			int categoryListSize = util.readInt(is);
			LOG.debug("categoryListSize " + categoryListSize);

			for (int c = 0; c < categoryListSize; c++) {

				int categoryId = util.readInt(is);
				LOG.debug("categoryId " + categoryId);

				String categoryName = util.readString(is);
				LOG.debug("categoryName " + categoryName);

				String takePictureSubCategory = util.readString(is);
				LOG.debug("takePictureSubCategory " + takePictureSubCategory);

				int assetTypeId = util.readInt(is);
				LOG.debug("assetTypeId " + assetTypeId);

				String assetTypeName = util.readString(is);
				LOG.debug("assetTypeName " + assetTypeName);

				String hasSubCategory = util.readString(is);
				LOG.debug("hasSubCategory " + hasSubCategory);

				String categoryTakePicture = util.readString(is);
				LOG.debug("categoryTakePicture " + categoryTakePicture);

				// Names are logged through android.util.Log as well as SLF4J.
				Log.i("CATEGORY NAME", "*****" + categoryName);

				// The three trailing "N" values fill the rtm remark, post-picture and
				// post-subcategory columns, which the chiller layout does not send.
				LoginDao.insertCategoryListItems("" + categoryId,categoryName.trim(), "" + assetTypeId,assetTypeName.trim(), "" + chillerId, "" + chillerTitle,hasSubCategory, categoryTakePicture,takePictureSubCategory,1,"N","N","N");

				int productSize = util.readInt(is);
				LOG.debug("productSize " + productSize);

				for (int p = 0; p < productSize; p++) {

					int productId = util.readInt(is);
					LOG.debug("productId " + productId);

					String productName = util.readString(is);
					LOG.debug("productName " + productName);

					String mustHave =util.readString(is);
					LOG.debug("mustHave " + mustHave);

					Log.i("PRODUCT NAME", "><" + productName);

					int facing = util.readInt(is);
					LOG.debug("facing " + facing);

					int depth = util.readInt(is);
					LOG.debug("depth " + depth);

					LoginDao.insertProductAssetCategoryItems("" + productId,
							"" + categoryId,1);

					// Products are stored with channel id "-1" instead of the chiller id, plus
					// facing and depth. No populate step follows, unlike in readChannelData.
					LoginDao.insertProductListItemsDepth("" + categoryId, ""+ productId, productName.trim(),mustHave ,1, "-1", facing, depth);

				}

			}
		}
	}


	/**
	 * Reads planogram records of channel id, asset id, complaint action id, image id and a type
	 * string. Each record is stored as one Planogram row and one PlanogramImages row, linked by
	 * the image id.
	 */
	public void readPlanogramData(final Context context, CommunicationUtil util,
			InputStream is) throws Exception {

		int planogramCount=util.readInt(is);

		for(int p=0;p<planogramCount;p++){

			int channelId=util.readInt(is);
			int assetId=util.readInt(is);
			int  complaintActionId=util.readInt(is);
			int imageId=util.readInt(is);
			String planogramType=util.readString(is);

			Planogram planogram=new Planogram();

			planogram.setChannelId(channelId);
			planogram.setAssetId(assetId);
			planogram.setImageId(imageId);
			planogram.setComplaintActionId(complaintActionId);
			// Both rows start inactive with "0".
			planogram.setActive("0");

			PlanogramImages planogramImages=new PlanogramImages();

			planogramImages.setPlanogramId(imageId);
			planogramImages.setPlanogramType(planogramType);
			planogramImages.setActive("0");
			// The title uses the zero-based loop index, so three records get "Planogram 0",
			// "Planogram 1" and "Planogram 2".
			planogramImages.setTitle("Planogram "+p);

			LoginDao.insertPlanogram(planogram);
			LoginDao.insertPlanogramImages(planogramImages);
		}
	}


	public void readRemarksData(final Context context, CommunicationUtil util,
								  InputStream is) throws Exception {
		// Each remark is an id, name, type id, type title, type extra, active int and action type.
		// All seven are read before the insert.
		int remarkListSize = util.readInt(is);
		LOG.debug("remarkListSize " + remarkListSize);

		for (int i = 0; i < remarkListSize; i++) {
			int remarkId = util.readInt(is);
			LOG.debug("remarkId " + remarkId);

			String remarkName = util.readString(is);
			LOG.debug("remarkName " + remarkName);

			int remarkTypeId = util.readInt(is);
			LOG.debug("remarkTypeId " + remarkTypeId);

			String remarkTypeTitle = util.readString(is);

			String remarkTypeExtra=util.readString(is);

			int remarkActive=util.readInt(is);
			String actionType=util.readString(is);
			LOG.debug("remarkTypeTile " + remarkTypeTitle);
			LOG.debug("actionType " + actionType);

			

			LoginDao.insertRemarksItems("" + remarkId, remarkName, "" + remarkTypeId,remarkTypeTitle,
					remarkTypeExtra,remarkActive,actionType);


		}
		// After all rows exist, the remark list is rebuilt first and the retailer remark titles
		// second.
		LoadDataDao.populateRemarksListItems();

		LoadDataDao.populateRetailerRemarksTitle();

	}

	// Function to get rtm data
	public void readRTMData(final Context context, CommunicationUtil util,
			InputStream is) throws Exception {
		// Global RTM categories as id and title pairs; readRTMShopData later links shops to these
		// ids.
		int rtmCategorySize = util.readInt(is);
		LOG.debug("rtmCategorySize " + rtmCategorySize);

		for (int i = 0; i < rtmCategorySize; i++) {
			int categoryId = util.readInt(is);
			LOG.debug("categoryId " + categoryId);

			String categoryTitle = util.readString(is);
			LOG.debug("categoryTitle " + categoryTitle);

			LoginDao.insertRtmCategory(categoryId, categoryTitle);
		}
	}

	// Function to get rtm shop data
	public void readRTMShopData(final Context context, CommunicationUtil util,
			InputStream is, int shopId) throws Exception {
		// A per-shop list of category ids only. It is read inline from readShopData or
		// readSupervisorShopData when the RTM flag is "Y".
		int rtmshopCategorySize = util.readInt(is);
		LOG.debug("rtmshopCategorySize " + rtmshopCategorySize);

		for (int i = 0; i < rtmshopCategorySize; i++) {
			int categoryId = util.readInt(is);
			LOG.debug("categoryId " + categoryId);
			LoginDao.insertRtmShopCategory(categoryId, shopId);

		}
	}

	// Function to get complaints data
	public void readComplaintsData(final Context context,
			CommunicationUtil util, InputStream is) throws Exception {
		// Three lists follow back to back: groups, then categories carrying their group id, then
		// actions carrying their category id. Each count is read just before its own list.
		int groupSize = util.readInt(is);
		LOG.debug("groupSize " + groupSize);

		for (int i = 0; i < groupSize; i++) {
			int groupId = util.readInt(is);
			LOG.debug("groupId " + groupId);

			String groupTitle = util.readString(is);
			LOG.debug("groupdTitle " + groupTitle);

			ComplaintGroup complaintGroup = new ComplaintGroup();
			complaintGroup.setId(groupId);
			complaintGroup.setTitle(groupTitle);

			LoginDao.insertGroup(complaintGroup);
		}

		// A group count of zero still leaves this count to read, because all three counts are
		// present in the stream.
		int categorySize = util.readInt(is);
		LOG.debug("categorySize " + categorySize);

		for (int i = 0; i < categorySize; i++) {
			int categoryId = util.readInt(is);
			LOG.debug("categoryId " + categoryId);

			String categoryTitle = util.readString(is);
			LOG.debug("categoryTitle " + categoryTitle);

			int catergoryGroupId = util.readInt(is);
			LOG.debug("categoryGroupId " + catergoryGroupId);

			String instructions = util.readString(is);
			LOG.debug("instructions " + instructions);

			ComplaintCategories complaintCategories = new ComplaintCategories();
			complaintCategories.setId(categoryId);
			complaintCategories.setTitle(categoryTitle);
			complaintCategories.setInstruction(instructions);
			complaintCategories.setGroupId(catergoryGroupId);

			LoginDao.insertGroupCategory(complaintCategories);

		}

		// Actions point to categories through actionCategoryId.
		int actionsSize = util.readInt(is);
		LOG.debug("actionsSize " + actionsSize);

		for (int i = 0; i < actionsSize; i++) {
			int actionId = util.readInt(is);
			LOG.debug("actionId " + actionId);

			String actionTitle = util.readString(is);
			LOG.debug("actionTitle " + actionTitle);

			int actionCategoryId = util.readInt(is);
			LOG.debug("actionCategoryId " + actionCategoryId);

			ComplaintActions complaintaActions = new ComplaintActions();
			complaintaActions.setId(actionId);
			complaintaActions.setTitle(actionTitle);
			complaintaActions.setComplaintCategoryId(actionCategoryId);

			LoginDao.insertGroupAction(complaintaActions);

		}

	}

	// Function to get merchandiser data
	public void readMerchandiserList(final Context context,
			CommunicationUtil util, InputStream is) throws Exception {
		// Each record is an id int, a code string and a title string, stored as one Merchandiser.
		int merchandiserSize = util.readInt(is);
		LOG.debug("merchandiserSize " + merchandiserSize);

		for (int i = 0; i < merchandiserSize; i++) {
			int merchandiserId = util.readInt(is);
			LOG.debug("merchandiserId " + merchandiserId);
			String merchandiserCode = util.readString(is);
			LOG.debug("merchandiserCode " + merchandiserCode);
			String merchandeserTitle = util.readString(is);
			LOG.debug("merchandiserCode " + merchandiserCode);

			Merchandiser merchandiser = new Merchandiser();
			merchandiser.setId(merchandiserId);
			merchandiser.setTitle(merchandeserTitle);
			merchandiser.setUserCode(merchandiserCode);

			LoginDao.insertMerchandiserListItems(merchandiser);

		}

	}

	// Function to get additional picture data
	public void readAddtionalPictureData(final Context context,
			CommunicationUtil util, InputStream is) throws Exception {

		// Each record is a category id, a title and a required-picture flag string.
		int addionalPictureSize = util.readInt(is);
		LOG.debug("addionalPictureSize " + addionalPictureSize);

		for (int i = 0; i < addionalPictureSize; i++) {

			int categoryId = util.readInt(is);
			LOG.debug("categoryId " + categoryId);

			String categoryTitle = util.readString(is);
			LOG.debug("categoryTitle " + categoryTitle);

			String requiredPicture = util.readString(is);
			LOG.debug("requiredPicture " + requiredPicture);

			AdditionalPicture additionalPicture = new AdditionalPicture();

			additionalPicture.setCategoryId(categoryId);
			additionalPicture.setCategoryTitle(categoryTitle);
			additionalPicture.setRequiredPicture(requiredPicture);

			LoginDao.insertAdditionalPicture(additionalPicture);

		}

	}


	/**
	 * Reads the survey question model as six count-prefixed lists in fixed order: questions,
	 * options, question-option links, channel-category-question links, question categories and
	 * question-category-channel links. None of these values are logged.
	 */
	public void readQuestionData(final Context context,
								 CommunicationUtil util, InputStream is) throws Exception {


		int questionSize=util.readInt(is);

		for(int i=0;i<questionSize;i++){

			// Question record: id, title, type, length int, data type int, then the required,
			// sub-question and active strings.
			int id=util.readInt(is);
			String title=util.readString(is);
			String questionType=util.readString(is);
			int length=util.readInt(is);
			int dataType=util.readInt(is);
			String isRequired=util.readString(is);
			String isSubQuestion=util.readString(is);
			String active=util.readString(is);

			Question question=new Question();

			question.setId(id);
			question.setTitle(title);
			question.setQuestionType(questionType);
			question.setLength(length);
			question.setDataType(dataType);
			question.setIsRequired(isRequired);
			question.setIsSubQuestion(isSubQuestion);
			question.setActive(active);

			LoginDao.insertQuestions(question);

		}

		int optionSize=util.readInt(is);

		for(int i=0;i<optionSize;i++){

			// Option record: id, title, take-picture flag, condition field id and active. The
			// setters run in a different order from the reads, which does not matter because each
			// value sits in its own local.
			int id=util.readInt(is);
			String title=util.readString(is);
			String takePicture=util.readString(is);
			int conditionFieldId=util.readInt(is);
			String active=util.readString(is);

			Option option=new Option();

			option.setId(id);
			option.setTitle(title);
			option.setConditionalFieldId(conditionFieldId);
			option.setTakePicture(takePicture);
			option.setActive(active);

			LoginDao.insertOptions(option);

		}

		int questionOptionSize=util.readInt(is);

		for(int i=0;i<questionOptionSize;i++){

			// Links a question to an option by their ids.
			int id=util.readInt(is);
			int questionId=util.readInt(is);
			int optionId=util.readInt(is);
			String active=util.readString(is);

			QuestionOption questionOption=new QuestionOption();

			questionOption.setId(id);
			questionOption.setQuestionId(questionId);
			questionOption.setOptionId(optionId);
			questionOption.setActive(active);

			LoginDao.insertQuestionsOptions(questionOption);

		}

		int channelCategoryQuestionSize=util.readInt(is);

		for(int i=0;i<channelCategoryQuestionSize;i++){

			// The read order is id, channelCategoryId, questionCategoryChannelId, questionId,
			// active. Swapping the two middle reads would silently store each value in the other's
			// field.
			int id=util.readInt(is);
			int channelCategoryId=util.readInt(is);
			int questionCategoryChannelId=util.readInt(is);

			int questionId=util.readInt(is);
			String active=util.readString(is);

			ChannelCategoryQuestion channelCategoryQuestion=new ChannelCategoryQuestion();

			channelCategoryQuestion.setId(id);
			channelCategoryQuestion.setQuestionCategoryChannelId(questionCategoryChannelId);
			channelCategoryQuestion.setChannelCategoryId(channelCategoryId);
			channelCategoryQuestion.setQuestionId(questionId);
			channelCategoryQuestion.setActive(active);

			LoginDao.insertChannelCategoryQuestion(channelCategoryQuestion);
		}

		int questionCategorySize=util.readInt(is);

		for(int i=0;i<questionCategorySize;i++){

			// Each record is an id, a title and a trailing string that must still be read to keep
			// the stream aligned for the next record.
			int id=util.readInt(is);
			String title=util.readString(is);
			// active flag, not stored
			util.readString(is);

			QuestionCategory questionCategory=new QuestionCategory();

			questionCategory.setId(id);
			questionCategory.setTitle(title);

			LoginDao.insertQestionCategory(questionCategory);

		}

		int questionCategoryChannelSize=util.readInt(is);

		for(int i=0;i<questionCategoryChannelSize;i++){

			// The read order is id, questionCategoryId, channelId, then the unused string.
			int id=util.readInt(is);
			int questionCategoryId=util.readInt(is);
			int channelId=util.readInt(is);
			// active flag, not stored
			util.readString(is);

			QuestionCategoryChannel questionCategoryChannel=new QuestionCategoryChannel();

			questionCategoryChannel.setId(id);
			questionCategoryChannel.setChannelId(channelId);
			questionCategoryChannel.setQuestionCategoryId(questionCategoryId);

			LoginDao.insertQuestionCategoryChannel(questionCategoryChannel);

		}

	}

}
