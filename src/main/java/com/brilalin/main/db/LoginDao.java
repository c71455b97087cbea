/*
 * Rebuilds the app's local SQLite store from a login response and offers single-row insert and
 * update helpers for the same tables. parseLoginData is the entry point: it clears every table,
 * writes profile values and feature flags to UserPreferences, then fans out to parse methods that
 * turn each response list into rows, often nesting (route → shops → chillers, hangers,
 * competition, modules; channel → category → product → category link). Every method writes through
 * the static db handle inherited from DatabaseConnection, so inserts only work while that
 * connection is open. Integer type codes are stored with channel, category and product rows so
 * that channels, chillers and hangers can share one set of tables.
 */
package com.brilalin.main.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.brilalin.main.blocbo.Channel;
import com.brilalin.main.blocbo.ChannelCategoryData;
import com.brilalin.main.blocbo.Chillers;
import com.brilalin.main.blocbo.Hanger;
import com.brilalin.main.blocbo.ListItem;
import com.brilalin.main.blocbo.LoadProfile;
import com.brilalin.main.blocbo.MapProduct;
import com.brilalin.main.blocbo.Planogram;
import com.brilalin.main.blocbo.Product;
import com.brilalin.main.blocbo.ProductGroup;
import com.brilalin.main.blocbo.Remarks;
import com.brilalin.main.blocbo.Route;
import com.brilalin.main.blocbo.Shop;
import com.brilalin.main.blocbo.ShopDesiredSos;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.blocbo.complaints.ComplaintActions;
import com.brilalin.main.blocbo.complaints.ComplaintCategories;
import com.brilalin.main.blocbo.complaints.ComplaintGroup;
import com.brilalin.main.bo.Competition;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.bo.ShopHanger;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.bo.TposmCategoryTypes;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.AdditionalPicture;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.bo.blockbo.QuestionCategoryChannel;
import com.brilalin.main.bo.question.ChannelCategoryQuestion;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.bo.question.QuestionOption;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data access for login-time loading; most members are static and share the inherited static db
 * connection rather than per-instance state.
 */
public class LoginDao extends DatabaseConnection {

	/**
	 * Shared logger for the debug line each insert writes with the inserted column values.
	 */
	static Logger LOG = LoggerFactory.getLogger(LoginDao.class);
	
	public LoginDao(Context context) {
		super(context);
	}
	
	/**
	 * Writes one desired_sos_table row per shop and category pair; a null list is skipped, but a
	 * non-null list is written as is, so repeated entries become repeated rows.
	 */
	public static void insertSOSList(ArrayList<ShopDesiredSos> shopDesiredSosList){
		if(shopDesiredSosList!=null) {
			for (ShopDesiredSos shopDesiredSos: shopDesiredSosList) {
				ContentValues values = new ContentValues();
				values.put("desired_sos" , shopDesiredSos.getDesiredSos());
				values.put("shop_id" , shopDesiredSos.getShopId());
				values.put("category_id" , shopDesiredSos.getAssetTypeCategoryId());
				db.insert("desired_sos_table", null, values);
			}
		}
	}


	/**
	 * Runs the whole login load on one open connection, from open() to close(); the order matters
	 * mainly because the truncate has to run before any insert.
	 */
	public void parseLoginData(Context context, LoadProfile response) {
		open();
		// Empties every table first so that after a new login the store holds only rows from this
		// response, not rows left from an earlier user or session.
		trancateAllTablesData();
		/**
		 * Parse Profile Data
		 */
		setProfileData(response);
		/**
		 * Parse Route Data
		 */
		parseRouteData(response.getRouteList());

		/**
		 * Parse Product Data (0 = channels, 1 = chillers, 2 = hangers)
		 */
		parseProductData(0, response);
		parseProductData(1, response);
		parseProductData(2, response);

		/**
		 * Parse Remarks
		 */
		parseRemarksItems(response.getRemarks());

		/**
		 * Parse Additional Pictures
		 */
		parseAdditionalPicture(response.getAdditionalPictureList());
		/**
		 * Parsing Planograms
		 */

		parsePlanograms(response.getPlanogramList());

		/**
		 * Parsing Off Take Group Data
		 */
		parseOffTakeGroupData(response.getOffTakeGroupList());

		/**
		 * Parsing  RTM Category
		 */
		parsRtmCategory(response.getRtmList());

		/**
		 * Parsing  Questions
		 */
		pareQuestionData(response);

		/**
		 * Parsing  Complaint Data
		 */
		pareComplaintData(response);

		/**
		 * Parsing  Tposm  Data
		 */
		parseTposmCategory(response.getTposmCategories());
		// The three Tposm lists are written in category, type, link order; parseTposmLoadingFlags
		// stores feature switches in preferences rather than in the database, which is why it
		// alone takes the context.
		parseTposmTypes(response.getTposmTypes());
		parseTposmCategoryTypes(response.getTposmCategoryTypes());
		parseTposmLoadingFlags(context, response);

		/**
		 * Parsing  Surveyor List
		 */
		parseSurveyorList(response);
		/**
		 * Parsing Desired SOS List for shops.
		 */
		insertSOSList(response.getShopDesiredSosList());
		// Closes the connection opened at the start; parse methods called after this point would
		// need their own open().
		close();
	}

	/**
	 * Surveyors from the response are stored in merchandiser_table, the same table
	 * insertMerchandiserListItems fills; full name goes to merchandiser_name and the m code to
	 * merchandiser_code. A null list writes nothing.
	 */
	private static void parseSurveyorList(LoadProfile response) {
		if(response.getSurveyorsList() != null){
			for (Surveyor surveyor: response.getSurveyorsList()) {
				ContentValues values = new ContentValues();
				values.put("merchandiser_id", surveyor.getId());
				values.put("merchandiser_name", surveyor.getFullName());
				values.put("merchandiser_code", surveyor.getM_code());
				db.insert("merchandiser_table", null, values);
				LOG.debug("insertMerchandiserListItems " + values.toString());
			}
		}
	}

	/**
	 * Delegates each hanger of the shop to parseHanger, so each one becomes one shop_hanger_table
	 * row tagged with the route and shop ids; the shop's hanger list must not be null, since a
	 * for-each over null throws NullPointerException.
	 */
	public static void parseShopHangerData(Shop shop, int rootId, int shopId) {
		for (Hanger hanger : shop.getHangerList()) {
			parseHanger(hanger, rootId, shopId);
		}
	}

	/**
	 * Copies three on/off switches from the response into UserPreferences; the primary shelf value
	 * is saved under the share-of-shelf setting.
	 */
	public static void parseTposmLoadingFlags(Context context,LoadProfile response){
		UserPreferences.getPreferences().setTposmLoadingEnabled(context, response.getTposmLoadingEnabled());
		UserPreferences.getPreferences().setTposmDeploymentEnabled(context, response.getTposmDeploymentEnabled());
		UserPreferences.getPreferences().setshareOfShelfEnabled(context, response.getPrimaryShelfEnabled());
	}

	/**
	 * insert Tposm Category List
	 */
	public static void  parseTposmCategory(ArrayList<TposmCategory> list){
		// The list must be non-null; an empty list inserts nothing. Each category keeps its server
		// id in the id column, which tposm_category_types_table refers to.
		for (TposmCategory category:list) {
			ContentValues values = new ContentValues();
			values.put("id", category.getId());
			values.put("title", category.getTitle());
			db.insert("tposm_category_table", null, values);
		}
	}

	/**
	 * insert Tposm Types
	 */
	public static void  parseTposmTypes(ArrayList<TposmType> list){
		// Remark type id, first value and order number are stored alongside each type so screens
		// can sort by order_id and link a type to its remark type.
		for (TposmType type:list) {
			ContentValues values = new ContentValues();
			values.put("id", type.getId());
			values.put("title", type.getTitle());
			values.put("tpsom_type_remark_ID", type.getRemarkTypeId());
			values.put("tpsom_type_value", type.getValue1());
			values.put("order_id", type.getOrderNo());
			db.insert("tpsom_types_table", null, values);
		}
	}

	/**
	 * insert Tposm Category Types
	 */
	public static void  parseTposmCategoryTypes(ArrayList<TposmCategoryTypes>  list){
		// Pure link table: each row pairs a Tposm category id with a Tposm type id, so one
		// category can list several types and one type can appear under several categories.
		for (TposmCategoryTypes categoryType:list) {
			ContentValues values = new ContentValues();
			values.put("id", categoryType.getId());
			values.put("tpsom_category_id", categoryType.getTposmCategoryId());
			values.put("tpsom_type_id", categoryType.getTposmTypeId());
			db.insert("tposm_category_types_table", null, values);
		}
	}

	/***
	 * parse Questions data
	 * @param response
	 */
	private static void pareQuestionData(LoadProfile response){
		/**
		 * Parsing  Questions
		 */
		for (Question question:  response.getQuestionsList()) {
			insertQuestions(question);
		}
		/**
		 * Parsing  Options
		 */
		for (Option option:  response.getOptionsList()) {
			insertOptions(option);
		}

		// Questions and options are inserted before the link rows, and categories before their
		// channel and channel-category links; each list must be non-null or the for-each throws
		// NullPointerException.
		for (QuestionOption questionOption: response.getQuestionOptionsList()) {
			insertQuestionsOptions(questionOption);
		}

		for (QuestionCategory questionCategory: response.getQuestionCategoryList()) {
			insertQestionCategory(questionCategory);
		}

		for (QuestionCategoryChannel questionCategoryChannel: response.getQuestionCategoryChannelList()) {
			insertQuestionCategoryChannel(questionCategoryChannel);
		}

		for (ChannelCategoryQuestion questionOption: response.getChannelCategoryQuestionsList()) {
			insertChannelCategoryQuestion(questionOption);
		}
	}
	/**
	 * insert RTM Categories
	 */
    public static void parsRtmCategory(ArrayList<ListItem> list){
		// Fills the master list of RTM categories; per-shop assignments go to rtm_shop_categories
		// through insertRtmCategory(list, shopId).
		for (ListItem listItem:list) {
			ContentValues values = new ContentValues();
			values.put("rtm_category_id", listItem.getId());
			values.put("title", listItem.getTitle());
			db.insert("rtm_categories", null, values);
			LOG.debug("insertRtmCategory " + values.toString());
		}
	}


	/**
	 * insert Off Take Group Data
	 */
	public static void parseOffTakeGroupData(ArrayList<ProductGroup> list){
		// Each group row is followed at once by its products, which are keyed by the group's id so
		// a shop's shop_group_id can be resolved to a product list.
		open();
		for (ProductGroup productGroup:list) {
			ContentValues values = new ContentValues();
			values.put("off_take_group_id", productGroup.getId());
			values.put("off_take_group_name", productGroup.getGroupName());
			values.put("off_take_group_pic", productGroup.getTakePic());
			db.insert("off_take_group_table", null, values);
			LOG.debug("insertOffTakeGroupData " + values.toString());
			// Runs an inner open()/close() pair for every group in addition to this method's own
			// pair.
			parseOffTakeGroupProductData(productGroup.getId(), productGroup.getProductList());
		}
		close();
	}

	/**
	 * insert Off Take Group Product Data
	 */
	public static void parseOffTakeGroupProductData(int groupId, ArrayList<Product> list){
		// Each product's title is written as title, a space, then range and range type with no
		// space between them; for example "Cola", "500" and "ml" give "Cola 500ml".
		open();
		for (Product product:list) {
			ContentValues values = new ContentValues();
			values.put("off_take_group_id", groupId);
			values.put("off_take_product_id", product.getId());
			values.put("off_take_product_title", product.getTitle()+" "+product.getRange()+product.getRangType());
			db.insert("off_take_group_product_table", null, values);
			LOG.debug("insertOffTakeGroupProductData " + values.toString());
		}
		close();
	}

	/**
	 * insert Planograms and their images
	 */
	public static void parsePlanograms(ArrayList<Planogram> list){
		// Counter used only to number the generated image titles: the first planogram gets
		// "Planogram 0", the second "Planogram 1", and so on.
		int index = 0;
		for (Planogram planogram:list) {
			ContentValues values = new ContentValues();
			values.put("channel_id", planogram.getChannel().getId());
			// The image id is used both as planogram_image here and as the id of the
			// planogram_images row below, which is what joins a planogram to its image row.
			values.put("planogram_image", planogram.getImage().getId());
			values.put("asset_type_id", planogram.getAssetTypeId());
			values.put("complaint_action_id", planogram.getComplaintGroupId());
			values.put("question_category_id", planogram.getQuestionCategoryId());
			values.put("shop_id", planogram.getShopId());
			// created_datetime is the device's current date at load time, not a value from the
			// response.
			values.put("created_datetime", Utils.getCurrentDate());
			db.insert("planogram", null, values);
			PlanogramImages planogramImages = new PlanogramImages();
			planogramImages.setPlanogramId(planogram.getImage().getId());
			planogramImages.setPlanogramType(planogram.getType());
			// Image rows start inactive ("0"); the image path and creation date come from whatever
			// defaults PlanogramImages holds, since neither is set here.
			planogramImages.setActive("0");
			planogramImages.setTitle("Planogram "+index);
			insertPlanogramImages(planogramImages);
			LOG.debug("insertPlanogram " + values.toString());
			index ++;
		}
	}

	/**
	 * insert Additional Pictures
	 */
	public static void parseAdditionalPicture(ArrayList<AdditionalPicture> list){
		// Stores the id as category_id together with the required flag and title; the list must be
		// non-null.
		for (AdditionalPicture additionalPicture:list) {
			ContentValues values = new ContentValues();
			values.put("category_id", additionalPicture.getId());
			values.put("required_picture", additionalPicture.getRequired());
			values.put("category_title", additionalPicture.getTitle());
			db.insert("additional_pictures_table", null, values);
			LOG.debug("insertAdditionalPicture " + values.toString());
		}
	}


	public static void parseRemarksItems(ArrayList<Remarks> remarksList){
		// Each remark is stored with its type id and title, an SKDNA flag, an asset type id and an
		// action type; the list must be non-null or the for-each throws NullPointerException.
		for (Remarks remarks: remarksList) {
			ContentValues values = new ContentValues();
			values.put("remarks_id", remarks.getId());
			values.put("remarks_name", remarks.getRemark());
			values.put("remarks_type_id", remarks.getRemarkTypeId());
			values.put("remarks_type_title", remarks.getRemarkType());
			values.put("skdna_active", remarks.getIsSkdnaRemark());
			values.put("asset_type_id", remarks.getAssetTypeId());
			values.put("action_type", remarks.getActionType());
			db.insert("remarks_table", null, values);
			LOG.debug("insertRemarksItems " + values.toString());
		}
	}

	private void setProfileData(LoadProfile response) {
		// Every profile value goes to UserPreferences with NetManger.getInstance() passed as the
		// first argument in place of a context.
		UserPreferences.getPreferences().setServerDate(NetManger.getInstance(),
				response.getDate());
		UserPreferences.getPreferences().setProjectType(NetManger.getInstance(),
				response.getProjectType());
		// The project title is a fixed string here, not a value from the response.
		UserPreferences.getPreferences().setProjectTitle(NetManger.getInstance(),
				"PNG");
		// The numeric id is turned into a String by appending "", for example 42 becomes "42".
		UserPreferences.getPreferences().setUserId(
				NetManger.getInstance(),
				response.getId() + "");
		UserPreferences.getPreferences().setUserCode(
				NetManger.getInstance(), response.getCode());
		// Login time is the device's own clock at parse time, formatted by Utils, not a server
		// value.
		UserPreferences.getPreferences().setLoginTime(
				NetManger.getInstance(),
				Utils.getNewFormatDateTime());
		UserPreferences.getPreferences().setUserName(
				NetManger.getInstance(), response.getName());
		UserPreferences.getPreferences().setUserPhone(NetManger.getInstance(),
				response.getPhone());
		UserPreferences.getPreferences().setUserRegion(
				NetManger.getInstance(), response.getRegion());
		UserPreferences.getPreferences().setUserType(NetManger.getInstance(),
				response.getType());
		UserPreferences.getPreferences().setOffLine(NetManger.getInstance(),
				response.getIsOfflineAllowed());
		UserPreferences.getPreferences().setDefaultPassword(
				NetManger.getInstance(), response.getDefaultPassword());
	}

	/**
	 * Writes each route, then that route's shops; a null route list writes nothing, but a route
	 * whose shop list is null makes insertShopList throw.
	 */
	public static void parseRouteData(ArrayList<Route> routeList) {
		if (routeList != null) {
			for (Route route : routeList) {
				ContentValues values = new ContentValues();
				values.put("rout_id", route.getId());
				values.put("toot_name", route.getRoute_title());
				values.put("root_date", route.getRouteDate());
				// insertOrThrow raises SQLException on a failed insert, such as a constraint
				// violation, instead of returning -1, so a bad route row aborts the rest of the
				// login load.
				db.insertOrThrow("routs_table", null, values);
				LOG.debug("insertRootListItems " + values.toString());

				/**
				 * Parse Shops List
				 */
				insertShopList(route.getId(),route.getShopList());
			}
		}
	}

	/**
	 * Builds one shops_table row per shop, then writes the shop's child rows: RTM categories,
	 * competition products, chiller types, hangers and modules, all keyed by the shop id and,
	 * where the table has one, the route id.
	 */
	public static void insertShopList(int rootId, ArrayList<Shop> shopList) {

		for (Shop shop : shopList) {
			Log.e("%%%%%", shop.getShop_name()+"_"+rootId);
			ContentValues values = new ContentValues();

			values.put("rout_id", rootId);
			values.put("shop_id", shop.getId());
			values.put("shop_name", shop.getShop_name());
			values.put("shop_address", shop.getShop_address());
			values.put("shop_channel_id", shop.getChannelId());
			values.put("shop_is_disk_drive",
					shop.getIsDisplayDrive());
			values.put("shop_channel_name",
					shop.getChannelName());
			values.put("shop_is_chiller_available",
					shop.getIsChillerAllocated());
			values.put("shop_is_take_off_available",
					shop.getIsOffTakeActive());
			values.put("shop_is_competition_available",
					shop.getIsCompetitionActive());
			values.put("shop_longitude", shop.getLongitude());
			values.put("shop_latitude", shop.getLatitude());
			values.put("chiller_verification_tab",
					shop.getIsChillerVerification());
			values.put("is_hanger_allocated",
					shop.getHangerAvailable());
			values.put("shop_group_id", shop.getOffTakeGroupId());
			values.put("shop_trade_letter",
					shop.getTradeLetter());
			values.put("shop_is_rtm_allocated",
					shop.getRtmRemarks());
			// Module flags come from the shop's module list: each column is "Y" if a module with
			// that title, ignoring case, is present and "N" otherwise.
			values.put("shop_is_pop_allocated",
					isModulesActive("Pop",shop.getModulesList()));
			values.put("is_retailer_remark_allocated",
					isModulesActive("RETAILER_REMARKS",shop.getModulesList()));
			// ContentValues keeps one value per key, so this put replaces the display-drive value
			// written from getIsDisplayDrive above; the stored value is the module check.
			values.put("shop_is_disk_drive",
					isModulesActive("Display_Drive",shop.getModulesList()));
			values.put("is_additional_pic_allocated",
					isModulesActive("additional_picture",shop.getModulesList()));
			values.put("survey_info_active",
					isModulesActive("Survey",shop.getModulesList()));
			values.put("is_question_module_active",
					isModulesActive("KBD",shop.getModulesList()));
			values.put("expiry_issue",
					isModulesActive("expiry_issue",shop.getModulesList()));
			// The module title to match is passed exactly as written, including its space and
			// punctuation, and compared ignoring case only.
			values.put("shop_tertiary_sale",
					isModulesActive("Tertiary_ Sales",shop.getModulesList()));
			values.put("shop_re_registration",
					isModulesActive("RE-Addition",shop.getModulesList()));
			values.put("shop_asset_verification",
					isModulesActive("Asset_Tracking",shop.getModulesList()));

			// insert returns -1 on failure rather than throwing, so a shop that fails to insert
			// still has its child rows written below.
			db.insert("shops_table", null, values);

			LOG.debug("insertShopListItems " + values.toString());

			/**
			 * Parse RTM Category
			 */
			insertRtmCategory(shop.getRtmCategoryList(), shop.getId());
			/**
			 * Parse Competition
			 */
			insertCompetitionArrayList(rootId, shop.getId(),
					shop.getCompetitionGroupList());

			/**
			 * Parse Chiller
			 */
			insertShopChillerType(rootId, shop.getId(),
					shop.getChillerList());

			/**
			 * Parse Hangers
			 */
			parseShopHangerData(shop, rootId, shop.getId());

			/**
			 * Parse Modules
			 */
			insertShopModules(shop.getId(), shop.getModulesList());

		}
	}

	/**
	 * Sets shop_re_registration to "N" on every shops_table row with this shop id, whatever route
	 * it belongs to.
	 */
	public static void updateReShopRemarksInactive(int id) {

		ContentValues values = new ContentValues();
		values.put("shop_re_registration", "N");

		// The where clause is built by joining text, for example id 17 gives "shop_id=17"; no
		// selection arguments are used.
		db.update("shops_table", values, "shop_id=" + id, null);
	}

	/**
	 * Writes one rtm_shop_categories row per category, linking it to the shop; the list must be
	 * non-null.
	 */
	public static void insertRtmCategory(ArrayList<ListItem> rtmCategoryList, int shopId){
		for (ListItem item: rtmCategoryList) {
			ContentValues values = new ContentValues();
			values.put("rtm_category_id", item.getId());
			values.put("shop_id", shopId);
			db.insert("rtm_shop_categories", null, values);
			LOG.debug("insertRtmCategory " + values.toString());
		}
	}

	public static void insertShopChillerType(int rootId, int shopId,
			ArrayList<Chillers> chillerList) {

		// The chiller's type id is written to both the type and the modified type column, so the
		// modified value starts equal to the original.
		for (Chillers chillers : chillerList) {
			ContentValues values = new ContentValues();

			values.put("shop_id", shopId);
			values.put("rout_id", rootId);
			values.put("shop_chiller_type", chillers.getTypeId());
			values.put("shop_chiller_modified_type",
					chillers.getTypeId());
			values.put("shop_chiller_type_title",
					chillers.getTitle());
			values.put("verification_code_active",
					chillers.getCodeVerification());
			values.put("verification_code_",
					chillers.getCode());
			db.insert("shop_chiller_type_table", null,
					values);

			LOG.debug("insertShopChillerType " + values.toString());
		}
	}

	public static void insertCompetitionArrayList(int rootId, int shopId,
			ArrayList<ProductGroup> competitionGroupList) {

		// Flattens groups to products: every product of every group becomes its own
		// competition_table row carrying the group's id and name.
		for (ProductGroup productGroup : competitionGroupList) {
			insertCompetitionList(productGroup, shopId, rootId);
		}
	}

	public static void insertCompetitionList(ProductGroup productGroup,
			int shopId, int rootId) {

		for (Product product : productGroup.getProductList()) {
			ContentValues values = new ContentValues();

			values.put("competition_product_id", product.getId());
			// The title is built the same way as off-take titles: "Cola", "500" and "ml" become
			// "Cola 500ml".
			values.put("competition_product_title",
					product.getTitle() + " " + product.getRange()
							+ product.getRangeType());
			values.put("competition_shop_id", shopId);
			values.put("competition_shop_root_id", rootId);
			values.put("competition_group_id", productGroup.getId());
			values.put("competition_group_name",
						productGroup.getGroupName());
			db.insert("competition_table", null, values);

			LOG.debug("insertCompetition " + values.toString());
		}
	}

	private static String isModuleActive(String moduleName, ArrayList<String> activeModules) {
		String active = "N";
		if(activeModules != null) {
			for (String module : activeModules) {
				if (moduleName.equalsIgnoreCase(module))
					active = "Y";
			}
		}
		return active;
	}

	/**
	 * Returns "Y" when any module title equals moduleName ignoring case, else "N"; a null list
	 * gives "N". For example, titles ["pop", "Survey"] with "Pop" give "Y", with "KBD" give "N".
	 * The loop does not stop early, but the result is the same.
	 */
	private static String isModulesActive(String moduleName, ArrayList<com.brilalin.main.blocbo.Module> activeModules) {
		String active = "N";
		if(activeModules != null) {
			for (com.brilalin.main.blocbo.Module module : activeModules) {
				if (moduleName.equalsIgnoreCase(module.getTitle()))
					active = "Y";
			}
		}
		return active;
	}

	/**
	 * Chooses the source list by type code: 0 reads channels, 1 reads chiller products, and any
	 * other value reads hanger products. The same code is stored with every row these methods
	 * write.
	 */
	private static void parseProductData(int type, LoadProfile response){
		if (type == 0) {
			/**
			 * Parse Channels Data
			 */
			parseChennel(type, response.getChannelList());
		} else if (type == 1) {
			/**
			 * Parse Chillers Data
			 */
			insertChillers(type, response.getChillerProductList());
		} else {
			/**
			 * Parse Hangers Data
			 */
			insertHangers(type, response.getHangerProductList());
		}

	}
	/**
	 * Stores each module's title and optional flag per shop; a null module list writes nothing,
	 * matching isModulesActive, which treats null as all "N".
	 */
	public static void insertShopModules(int shopId,ArrayList<com.brilalin.main.blocbo.Module> modulList){

		if(modulList!=null) {
			for (com.brilalin.main.blocbo.Module module : modulList) {
				ContentValues values = new ContentValues();
				values.put("title", module.getTitle());
				values.put("optional", module.getOptional());
				values.put("shop_id",shopId );
				db.insert("modules_table",
				null, values);
				LOG.debug("insertModule " + values.toString());
			}
		}
	}

	public static void insertHangers(int type, ArrayList<Hanger> hangerList) {

		// Hangers are written into chennel_tble like channels, told apart by chennel_data_type,
		// and each hanger's asset categories go to category_table under the hanger's id.
		for (Hanger hanger : hangerList) {
			ContentValues values = new ContentValues();
			values.put("chennel_id", hanger.getId());
			values.put("chennel_title", hanger.getTitle());
			values.put("chennel_data_type", type);
			db.insert("chennel_tble", null, values);
			LOG.debug("insertChennel " + values.toString());
			// The hanger id and title fill the channel id and name columns of each category row.
			insertCategoryListItems(type, hanger.getId(), hanger.getTitle(),
					hanger.getAssetCatList());
		}
	}

	public static void insertCategoryListItems(int type, int hangerId,
			String hangerTitle, ArrayList<ChannelCategoryData> categoryList) {

		// For each category, writes one category_table row, then its products and their category
		// links; the id passed in is the owning channel, chiller or hanger id, depending on type.
		for (ChannelCategoryData channelCategoryData : categoryList) {
			ContentValues values = new ContentValues();
			values.put("category_chennel_id", hangerId);
			values.put("category_category_name",
					hangerTitle);
			values.put("category_id", channelCategoryData.getId());
			values.put("category_name",
					channelCategoryData.getProductCategory().getTitle());
			// Category-level values such as picture and post-picture flags come from the asset
			// type, while the sub_ columns come from the product category itself.
			values.put("category_asset_type_id",
					channelCategoryData.getProductCategory().getAssetType()
							.getId());
			values.put("category_asset_type_name",
					channelCategoryData.getProductCategory().getAssetType()
							.getTitle());
			values.put("has_sub_categories",
					channelCategoryData.getProductCategory().getAssetType()
							.getHasSubcategories());
			values.put("categories_take_picure",
					channelCategoryData.getProductCategory().getAssetType()
							.getTakePicture());
			values.put("sub_categories_take_picure",
					channelCategoryData.getProductCategory().getTakePicture());
			// Stores the type code so queries can pick channel, chiller or hanger categories from
			// the shared table.
			values.put("category_dataType", type);
			values.put("category_is_rtm_allocated",
					channelCategoryData.getRtmRemark());
			values.put("category_post_picture",
					channelCategoryData.getProductCategory().getAssetType()
							.getPostTakePicture());
			values.put("sub_category_post_picture",
					channelCategoryData.getProductCategory().getPostTakePicture());
			values.put("category_share_shelf",
					channelCategoryData.getShareShelf());
			values.put("order_id", channelCategoryData
					.getProductCategory().getOrderNo());
			LOG.debug("insertCategoryListItems " + values.toString());
			db.insert("category_table", null, values);
				// Products are written after their category row, using the ChannelCategoryData id
				// as the category id and the owner id as the channel id.
				insertProductListItemsDepth(type, channelCategoryData.getId(),
						hangerId, channelCategoryData.getProductList());

		}
	}

	public static void insertChillers(int type,
			ArrayList<Chillers> chillerProductList) {

		// Same flow as insertHangers, with type 1 from parseProductData: a chennel_tble row per
		// chiller, then its asset categories.
		for (Chillers chillers : chillerProductList) {
			ContentValues values = new ContentValues();
			values.put("chennel_id", chillers.getId());
			values.put("chennel_title", chillers.getTitle());
			values.put("chennel_data_type", type);
			db.insert("chennel_tble", null, values);
			LOG.debug("insertChennel " + values.toString());
			insertCategoryListItems(type, chillers.getId(),
					chillers.getTitle(), chillers.getAssetCatList());
		}
	}

	public static void parseChennel(int type, ArrayList<Channel> channelList){
		// Only channels carry show-unit and show-SOS values; chiller and hanger rows leave those
		// columns unset. Each channel's data list becomes its categories.
		for (Channel chennel : channelList) {
			ContentValues values = new ContentValues();
			values.put("chennel_id", chennel.getId());
			values.put("chennel_title", chennel.getTitle());
			values.put("chennel_data_type", type);
			values.put("chennel_show_hide_unit",chennel.getShowUnitAvailable());
			values.put("chennel_show_sos",chennel.getShowSos());
			db.insert("chennel_tble", null, values);
			LOG.debug("insertChennel " + values.toString());
			insertCategoryListItems(type, chennel.getId(), chennel.getTitle(),
					chennel.getDataList());
		}
	}

	/**
	 * parse complaint data
	 */

	private static void pareComplaintData(LoadProfile response) {
		// Groups are written before categories and categories before actions; categories point to
		// groups by groupd_id and actions point to categories by category_id.
		for (ComplaintGroup group : response.getGroupsList()) {
			insertGroup(group);
		}
		for (ComplaintCategories categories : response.getCategoriesList()) {
			insertGroupCategory(categories);
		}
		for (ComplaintActions actions : response.getActionsList()) {
			insertGroupAction(actions);
		}
	}

	/**
	 * insert Group Details
	 */
	public static void insertGroup(ComplaintGroup group) {
		// The group id column is spelled groupd_id, and insertGroupCategory uses the same column
		// name in complaint_category_table for the link.
		ContentValues values = new ContentValues();
		values.put("groupd_id", group.getId());
		values.put("group_title", group.getTitle());
		db.insert("complaint_group_table", null,
				values);
		LOG.debug("insertGroup " + values.toString());

	}

	/**
	 * insert Category
	 */
	public static void insertGroupCategory(
			ComplaintCategories complaintCategories) {
		ContentValues values = new ContentValues();
		values.put("category_id", complaintCategories.getId());
		values.put("category_title",
				complaintCategories.getTitle());
		// Links this category to its complaint group through the same groupd_id column used in
		// complaint_group_table.
		values.put("groupd_id", complaintCategories.getGroupId());
		values.put("instructions",
				complaintCategories.getInstruction());
		db.insert("complaint_category_table", null,
				values);
		LOG.debug("insertGroupCategory " + values.toString());
	}

	/**
	 * insert Action
	 */
	public static void insertGroupAction(ComplaintActions complaintActions) {
		ContentValues values = new ContentValues();
		values.put("action_id", complaintActions.getId());
		values.put("action_title", complaintActions.getTitle());
		// Links the action to its complaint category.
		values.put("category_id",
				complaintActions.getComplaintCategoryId());
		db.insert("complaint_action_table", null,
				values);
		LOG.debug("insertGroupAction " + values.toString());
	}

	/**
	 * Single-route version of parseRouteData that takes string ids and, like it, uses
	 * insertOrThrow, so a failed insert throws SQLException.
	 */
	public static void insertRootListItems(String rootId, String rootName,
			String rootDate) {
		ContentValues values = new ContentValues();
		values.put("rout_id", rootId);
		values.put("toot_name", rootName);
		values.put("root_date", rootDate);
		db.insertOrThrow("routs_table", null, values);
		LOG.debug("insertRootListItems " + values.toString());
	}

	/**
	 * The insertShopListItems overloads differ only in which extra columns they fill; columns not
	 * put stay at the table's default, or NULL if it has none. This one adds the question module
	 * flag to the base set.
	 */
	public static void insertShopListItems(String rootId, String shopId,
			String shopName, String shopAddress, String chennelId,
			String chennelName, String isDisplayDrive,
			String isChillerAvailable, String isTakeOffAvailable,
			String longitude, String latitude,
			String isCompetitionAvailable, String isChillerVerification,
			int isHangerAllocated, String isRtmAllocated, int shopGroupId, int shopTradeLetter,
			String isPopAllocated, String isRetailerRemarkAllocated, String isAdditionalPicAllocated, String isQuestionModuleActive) {
		ContentValues values = new ContentValues();
		values.put("rout_id", rootId);
		values.put("shop_id", shopId);
		values.put("shop_name", shopName);
		values.put("shop_address", shopAddress);
		values.put("shop_channel_id", chennelId);
		values.put("shop_is_disk_drive", isDisplayDrive);
		values.put("shop_channel_name", chennelName);
		values.put("shop_is_chiller_available", isChillerAvailable);
		values.put("shop_is_take_off_available", isTakeOffAvailable);
		values.put("shop_is_competition_available",
				isCompetitionAvailable);
		values.put("shop_longitude", longitude);
		values.put("shop_latitude", latitude);
		values.put("chiller_verification_tab", isChillerVerification);
		values.put("is_hanger_allocated", isHangerAllocated);
		values.put("shop_group_id", shopGroupId);
		values.put("shop_trade_letter", shopTradeLetter);
		values.put("shop_is_rtm_allocated", isRtmAllocated);
		values.put("shop_is_pop_allocated", isPopAllocated);
		values.put("is_retailer_remark_allocated", isRetailerRemarkAllocated);
		values.put("is_additional_pic_allocated", isAdditionalPicAllocated);
		values.put("is_question_module_active", isQuestionModuleActive);
		db.insert("shops_table", null, values);
		LOG.debug("insertShopListItems " + values.toString());
	}

	/**
	 * Adds survey_info_active to the base columns.
	 */
	public static void insertShopListItems(String rootId, String shopId,
			String shopName, String shopAddress, String chennelId,
			String chennelName, String isDisplayDrive,
			String isChillerAvailable, String isTakeOffAvailable,
			String longitude, String latitude,
			String isCompetitionAvailable, String isChillerVerification,
			int isHangerAllocated, String isRtmAllocated, int shopGroupId, int shopTradeLetter,
			String isPopAllocated, String isRetailerRemarkAllocated,  String isAdditionalPicAllocated, String isQuestionModuleActive, String isSurveyModuleActive) {
		ContentValues values = new ContentValues();
		values.put("rout_id", rootId);
		values.put("shop_id", shopId);
		values.put("shop_name", shopName);
		values.put("shop_address", shopAddress);
		values.put("shop_channel_id", chennelId);
		values.put("shop_is_disk_drive", isDisplayDrive);
		values.put("shop_channel_name", chennelName);
		values.put("shop_is_chiller_available", isChillerAvailable);
		values.put("shop_is_take_off_available", isTakeOffAvailable);
		values.put("shop_is_competition_available",
				isCompetitionAvailable);
		values.put("shop_longitude", longitude);
		values.put("shop_latitude", latitude);
		values.put("chiller_verification_tab", isChillerVerification);
		values.put("is_hanger_allocated", isHangerAllocated);
		values.put("shop_group_id", shopGroupId);
		values.put("shop_trade_letter", shopTradeLetter);
		values.put("shop_is_rtm_allocated", isRtmAllocated);
		values.put("shop_is_pop_allocated", isPopAllocated);
		values.put("is_retailer_remark_allocated", isRetailerRemarkAllocated);
		values.put("is_additional_pic_allocated", isAdditionalPicAllocated);
		values.put("is_question_module_active", isQuestionModuleActive);
		values.put("survey_info_active", isSurveyModuleActive);
		db.insert("shops_table", null, values);
		LOG.debug("insertShopListItems " + values.toString());
	}

	/**
	 * Adds survey, new-shop, landmark and area columns; landmark and area are the same fields
	 * updateShopData later edits.
	 */
	public static void insertShopListItems(String rootId, String shopId,
			String shopName, String shopAddress, String chennelId,
			String chennelName, String isDisplayDrive,
			String isChillerAvailable, String isTakeOffAvailable,
			String longitude, String latitude,
			String isCompetitionAvailable, String isChillerVerification,
			int isHangerAllocated, String isRtmAllocated, int shopGroupId, int shopTradeLetter,
			String isPopAllocated, String isRetailerRemarkAllocated,  String isAdditionalPicAllocated, String isQuestionModuleActive, String isSurveyModuleActive, String isNewShop, String shopLandmark, String shopArea) {
		ContentValues values = new ContentValues();
		values.put("rout_id", rootId);
		values.put("shop_id", shopId);
		values.put("shop_name", shopName);
		values.put("shop_address", shopAddress);
		values.put("shop_channel_id", chennelId);
		values.put("shop_is_disk_drive", isDisplayDrive);
		values.put("shop_channel_name", chennelName);
		values.put("shop_is_chiller_available", isChillerAvailable);
		values.put("shop_is_take_off_available", isTakeOffAvailable);
		values.put("shop_is_competition_available",
				isCompetitionAvailable);
		values.put("shop_longitude", longitude);
		values.put("shop_latitude", latitude);
		values.put("chiller_verification_tab", isChillerVerification);
		values.put("is_hanger_allocated", isHangerAllocated);
		values.put("shop_group_id", shopGroupId);
		values.put("shop_trade_letter", shopTradeLetter);
		values.put("shop_is_rtm_allocated", isRtmAllocated);
		values.put("shop_is_pop_allocated", isPopAllocated);
		values.put("is_retailer_remark_allocated", isRetailerRemarkAllocated);
		values.put("is_additional_pic_allocated", isAdditionalPicAllocated);
		values.put("is_question_module_active", isQuestionModuleActive);
		values.put("survey_info_active", isSurveyModuleActive);
		values.put("shop_is_new_shop", isNewShop);
		values.put("shop_landmark", shopLandmark);
		values.put("shop_area", shopArea);
		db.insert("shops_table", null, values);
		LOG.debug("insertShopListItems " + values.toString());
	}

	/**
	 * Base column set only: no question, survey, new-shop or visit flags are written.
	 */
	public static void insertShopListItems(String rootId, String shopId,
			String shopName, String shopAddress, String chennelId,
			String chennelName, String isDisplayDrive,
			String isChillerAvailable, String isTakeOffAvailable,
			String longitude, String latitude,
			String isCompetitionAvailable, String isChillerVerification,
			int isHangerAllocated, String isRtmAllocated, int shopGroupId, int shopTradeLetter,
			String isPopAllocated, String isRetailerRemarkAllocated,  String isAdditionalPicAllocated) {
		ContentValues values = new ContentValues();
		values.put("rout_id", rootId);
		values.put("shop_id", shopId);
		values.put("shop_name", shopName);
		values.put("shop_address", shopAddress);
		values.put("shop_channel_id", chennelId);
		values.put("shop_is_disk_drive", isDisplayDrive);
		values.put("shop_channel_name", chennelName);
		values.put("shop_is_chiller_available", isChillerAvailable);
		values.put("shop_is_take_off_available", isTakeOffAvailable);
		values.put("shop_is_competition_available",
				isCompetitionAvailable);
		values.put("shop_longitude", longitude);
		values.put("shop_latitude", latitude);
		values.put("chiller_verification_tab", isChillerVerification);
		values.put("is_hanger_allocated", isHangerAllocated);
		values.put("shop_group_id", shopGroupId);
		values.put("shop_trade_letter", shopTradeLetter);
		values.put("shop_is_rtm_allocated", isRtmAllocated);
		values.put("shop_is_pop_allocated", isPopAllocated);
		values.put("is_retailer_remark_allocated", isRetailerRemarkAllocated);
		values.put("is_additional_pic_allocated", isAdditionalPicAllocated);
		db.insert("shops_table", null, values);
		LOG.debug("insertShopListItems " + values.toString());
	}

	/**
	 * Adds gondola_active and survey_info_active to the base columns.
	 */
	public static void insertShopListItemsWithGondola(String rootId, String shopId,
											 String shopName, String shopAddress, String chennelId,
											 String chennelName, String isDisplayDrive,
											 String isChillerAvailable, String isTakeOffAvailable,
											 String longitude, String latitude,
											 String isCompetitionAvailable, String isChillerVerification,
											 int isHangerAllocated, String isRtmAllocated, int shopGroupId, int shopTradeLetter,
											 String isPopAllocated, String isRetailerRemarkAllocated, String isAdditionalPicAllocated, String isGondolaAllocated, String isSurveyActive) {
		ContentValues values = new ContentValues();
		values.put("rout_id", rootId);
		values.put("shop_id", shopId);
		values.put("shop_name", shopName);
		values.put("shop_address", shopAddress);
		values.put("shop_channel_id", chennelId);
		values.put("shop_is_disk_drive", isDisplayDrive);
		values.put("shop_channel_name", chennelName);
		values.put("shop_is_chiller_available", isChillerAvailable);
		values.put("shop_is_take_off_available", isTakeOffAvailable);
		values.put("shop_is_competition_available",
				isCompetitionAvailable);
		values.put("shop_longitude", longitude);
		values.put("shop_latitude", latitude);
		values.put("chiller_verification_tab", isChillerVerification);
		values.put("is_hanger_allocated", isHangerAllocated);
		values.put("shop_group_id", shopGroupId);
		values.put("shop_trade_letter", shopTradeLetter);
		values.put("shop_is_rtm_allocated", isRtmAllocated);
		values.put("shop_is_pop_allocated", isPopAllocated);
		values.put("is_retailer_remark_allocated", isRetailerRemarkAllocated);
		values.put("is_additional_pic_allocated", isAdditionalPicAllocated);
		values.put("gondola_active", isGondolaAllocated);
		values.put("survey_info_active", isSurveyActive);
		db.insert("shops_table", null, values);
		LOG.debug("insertShopListItems " + values.toString());
	}

	/**
	 * Adds asset verification, visited, survey and expiry columns; the expiry value goes to the
	 * same expiry_issue column insertShopList fills from the module list.
	 */
	public static void insertSupervisorShopsAsssetTracking(String rootId, String shopId,
														 String shopName, String shopAddress, String chennelId,
														 String chennelName, String isDisplayDrive,
														 String isChillerAvailable, String isTakeOffAvailable,
														 String longitude, String latitude,
														 String isCompetitionAvailable, String isChillerVerification,
														 int isHangerAllocated, String isRtmAllocated, int shopGroupId, int shopTradeLetter,
														 String isPopAllocated, String isRetailerRemarkAllocated, String isAdditionalPicAllocated, String isAssetVerification, String isShopVisitedRegister,String surveyInfoActive,String expiryIssues) {
		ContentValues values = new ContentValues();
		values.put("rout_id", rootId);
		values.put("shop_id", shopId);
		values.put("shop_name", shopName);
		values.put("shop_address", shopAddress);
		values.put("shop_channel_id", chennelId);
		values.put("shop_is_disk_drive", isDisplayDrive);
		values.put("shop_channel_name", chennelName);
		values.put("shop_is_chiller_available", isChillerAvailable);
		values.put("shop_is_take_off_available", isTakeOffAvailable);
		values.put("shop_is_competition_available",
				isCompetitionAvailable);
		values.put("shop_longitude", longitude);
		values.put("shop_latitude", latitude);
		values.put("chiller_verification_tab", isChillerVerification);
		values.put("is_hanger_allocated", isHangerAllocated);
		values.put("shop_group_id", shopGroupId);
		values.put("shop_trade_letter", shopTradeLetter);
		values.put("shop_is_rtm_allocated", isRtmAllocated);
		values.put("shop_is_pop_allocated", isPopAllocated);
		values.put("is_retailer_remark_allocated", isRetailerRemarkAllocated);
		values.put("is_additional_pic_allocated", isAdditionalPicAllocated);
		values.put("shop_asset_verification", isAssetVerification);
		values.put("survey_info_active", surveyInfoActive);
		values.put("is_shop_visited", isShopVisitedRegister);
		values.put("expiry_issue", expiryIssues);
		db.insert("shops_table", null, values);
		LOG.debug("insertShopListItems " + values.toString());
	}

	/**
	 * Adds the shop-visited flag and the survey flag to the base columns.
	 */
	public static void insertSupervisorShopListItems(String rootId, String shopId,
			String shopName, String shopAddress, String chennelId,
			String chennelName, String isDisplayDrive,
			String isChillerAvailable, String isTakeOffAvailable,
			String longitude, String latitude,
			String isCompetitionAvailable, String isChillerVerification,
			int isHangerAllocated, String isRtmAllocated, int shopGroupId, int shopTradeLetter,
			String isPopAllocated, String isRetailerRemarkAllocated, String isAdditionalPicAllocated, String isShopVisitedRegister,String surveyInfoActive) {
		ContentValues values = new ContentValues();
		values.put("rout_id", rootId);
		values.put("shop_id", shopId);
		values.put("shop_name", shopName);
		values.put("shop_address", shopAddress);
		values.put("shop_channel_id", chennelId);
		values.put("shop_is_disk_drive", isDisplayDrive);
		values.put("shop_channel_name", chennelName);
		values.put("shop_is_chiller_available", isChillerAvailable);
		values.put("shop_is_take_off_available", isTakeOffAvailable);
		values.put("shop_is_competition_available",
				isCompetitionAvailable);
		values.put("shop_longitude", longitude);
		values.put("shop_latitude", latitude);
		values.put("chiller_verification_tab", isChillerVerification);
		values.put("is_hanger_allocated", isHangerAllocated);
		values.put("shop_group_id", shopGroupId);
		values.put("shop_trade_letter", shopTradeLetter);
		values.put("shop_is_rtm_allocated", isRtmAllocated);
		values.put("shop_is_pop_allocated", isPopAllocated);
		values.put("is_retailer_remark_allocated", isRetailerRemarkAllocated);
		values.put("is_additional_pic_allocated", isAdditionalPicAllocated);
		values.put("is_shop_visited", isShopVisitedRegister);
		values.put("survey_info_active", surveyInfoActive);
		db.insert("shops_table", null, values);
		LOG.debug("insertShopListItems " + values.toString());
	}

	/**
	 * Like insertSupervisorShopListItems, with the question module flag added.
	 */
	public static void insertSupervisorShopListItemsPNG(String rootId, String shopId,
												  String shopName, String shopAddress, String chennelId,
												  String chennelName, String isDisplayDrive,
												  String isChillerAvailable, String isTakeOffAvailable,
												  String longitude, String latitude,
												  String isCompetitionAvailable, String isChillerVerification,
												  int isHangerAllocated, String isRtmAllocated, int shopGroupId, int shopTradeLetter,
												  String isPopAllocated, String isRetailerRemarkAllocated, String isAdditionalPicAllocated, String isShopVisitedRegister, String isQuestionModuleActive, String surveyInfoActive) {
		ContentValues values = new ContentValues();
		values.put("rout_id", rootId);
		values.put("shop_id", shopId);
		values.put("shop_name", shopName);
		values.put("shop_address", shopAddress);
		values.put("shop_channel_id", chennelId);
		values.put("shop_is_disk_drive", isDisplayDrive);
		values.put("shop_channel_name", chennelName);
		values.put("shop_is_chiller_available", isChillerAvailable);
		values.put("shop_is_take_off_available", isTakeOffAvailable);
		values.put("shop_is_competition_available",
				isCompetitionAvailable);
		values.put("shop_longitude", longitude);
		values.put("shop_latitude", latitude);
		values.put("chiller_verification_tab", isChillerVerification);
		values.put("is_hanger_allocated", isHangerAllocated);
		values.put("shop_group_id", shopGroupId);
		values.put("shop_trade_letter", shopTradeLetter);
		values.put("shop_is_rtm_allocated", isRtmAllocated);
		values.put("shop_is_pop_allocated", isPopAllocated);
		values.put("is_retailer_remark_allocated", isRetailerRemarkAllocated);
		values.put("is_additional_pic_allocated", isAdditionalPicAllocated);
		values.put("is_shop_visited", isShopVisitedRegister);
		values.put("is_question_module_active", isQuestionModuleActive);
		values.put("survey_info_active", surveyInfoActive);
		db.insert("shops_table", null, values);
		LOG.debug("insertShopListItems " + values.toString());
	}

	/**
	 * Writes one competition row from an already built Competition, including a product count that
	 * insertCompetitionList does not set.
	 */
	public static void insertCompetition(Competition competition) {
		ContentValues values = new ContentValues();
		values.put("competition_product_id", competition.getProductId());
		values.put("competition_product_title",
				competition.getProductTitle());
		values.put("competition_product_count",
				competition.getProductCount());
		values.put("competition_shop_id", competition.getShopId());
		values.put("competition_shop_root_id", competition.getRootId());
		values.put("competition_group_id", competition.getGroupId());
		values.put("competition_group_name",
				competition.getGroupTitle());
		db.insert("competition_table", null, values);
		LOG.debug("insertCompetition " + values.toString());
	}

	public static void updateShopData(int shopId, int routeId, String shopName, String shopAddress, String shopLandmark, String shopArea) {
		ContentValues values = new ContentValues();
		values.put("shop_name", shopName);
		values.put("shop_address", shopAddress);
		values.put("shop_landmark", shopLandmark);
		values.put("shop_area", shopArea);
		// Matches on both shop and route, so a shop listed under several routes is changed only
		// for routeId; for example 12 and 3 give "shop_id=12 AND rout_id=3".
		db.update("shops_table", values, "shop_id=" + shopId + " AND rout_id=" + routeId, null);
		LOG.debug("insertShopActionItems " + values.toString());
	}

	/**
	 * Writes one shop_action_table row; all ids are passed as strings and stored as given.
	 */
	public static void insertShopActionItems(String shopId,
			String shopActionId, String shopActionTitle, String shopRootId,
			String shopActionParenttitle) {
		ContentValues values = new ContentValues();
		values.put("shop_id", shopId);
		values.put("shop_action_id", shopActionId);
		values.put("shop_action_title", shopActionTitle);
		values.put("shop_root_id", shopRootId);
		values.put("shop_action_parent_title",
				shopActionParenttitle);
		db.insert("shop_action_table", null, values);
		LOG.debug("insertShopActionItems " + values.toString());
	}

	/**
	 * String-id form of the chiller type insert; like the list form, it copies chillerType into
	 * the modified type column as its starting value.
	 */
	public static void insertShopChillerType(String shopId, String rootId,
			int chillerType, String chillerTypeTitle,
			String verificationCodeActive) {
		ContentValues values = new ContentValues();
		values.put("shop_chiller_type", chillerType);
		values.put("shop_chiller_modified_type", chillerType);
		values.put("shop_id", shopId);
		values.put("rout_id", rootId);
		values.put("shop_chiller_type_title", chillerTypeTitle);
		values.put("verification_code_active",
				verificationCodeActive);
		db.insert("shop_chiller_type_table", null,
				values);

		LOG.debug("insertShopChillerType " + values.toString());
	}

	/**
	 * This form writes neither the modified type nor the verification columns, so those stay at
	 * the table defaults.
	 */
	public static void insertShopChillerType(String shopId, String rootId,
			int chillerType, String chillerTypeTitle) {
		ContentValues values = new ContentValues();
		values.put("shop_chiller_type", chillerType);
		values.put("shop_id", shopId);
		values.put("rout_id", rootId);
		values.put("shop_chiller_type_title", chillerTypeTitle);
		db.insert("shop_chiller_type_table", null,
				values);
		LOG.debug("insertShopChillerType " + values.toString());
	}

	public static void insertShopHanger(ShopHanger shopHanger) {
		ContentValues values = new ContentValues();
		values.put("shop_id", shopHanger.getShopId());
		values.put("rout_id", shopHanger.getRouteId());
		values.put("shop_hanger_type",
				shopHanger.getHangerType());
		values.put("shop_hanger_type_title",
				shopHanger.getHangerTitle());
		db.insert("shop_hanger_table", null, values);
		LOG.debug("insertShopHanger " + values.toString());
	}

	/**
	 * Same columns as insertShopHanger, but taken from a Hanger's type id and title plus explicit
	 * route and shop ids.
	 */
	public static void parseHanger(Hanger hanger, int routeId, int shopId) {
		ContentValues values = new ContentValues();
		values.put("shop_id", shopId);
		values.put("rout_id", routeId);
		values.put("shop_hanger_type", hanger.getTypeId());
		values.put("shop_hanger_type_title", hanger.getTitle());
		db.insert("shop_hanger_table", null, values);
		LOG.debug("insertShopHanger " + values.toString());
	}

	/**
	 * Writes one channel row with only id, title and type code; show-unit and SOS columns stay at
	 * their defaults.
	 */
	public static void insertChennel(String chennelId, String chennelTitle,
			int type) {
		ContentValues values = new ContentValues();
		values.put("chennel_id", chennelId);
		values.put("chennel_title", chennelTitle);
		values.put("chennel_data_type", type);
		db.insert("chennel_tble", null, values);
		LOG.debug("insertChennel " + values.toString());
	}

	/**
	 * Returns the new row id from db.insert, or -1 if the insert failed, so callers can check the
	 * result; the order_id and share-shelf columns are not written here.
	 */
	public static long insertCategoryListItems(String categoryId,
			String categoryTitle, String assetTypeId, String assetTypeTitle,
			String chennelId, String chennelName, String hasSubCategories,
			String takePicture, String subTakePicture, int type,
			String isRtmAllocated, String postPicture, String postSubPicture) {
		ContentValues values = new ContentValues();
		values.put("category_id", categoryId);
		values.put("category_name", categoryTitle);
		values.put("category_asset_type_id", assetTypeId);
		values.put("category_asset_type_name", assetTypeTitle);
		values.put("category_chennel_id", chennelId);
		values.put("category_category_name", chennelName);
		values.put("has_sub_categories",
				hasSubCategories);
		values.put("categories_take_picure", takePicture);
		values.put("sub_categories_take_picure", subTakePicture);
		values.put("category_dataType", type);
		values.put("category_is_rtm_allocated", isRtmAllocated);
		values.put("category_post_picture", postPicture);
		values.put("sub_category_post_picture", postSubPicture);
		LOG.debug("insertCategoryListItems " + values.toString());
		return db.insert("category_table", null, values);
	}

	/**
	 * Link row in asset_type_category_product_table tying a product to a category for one type
	 * code; with the type in the row, the same product id can be linked under channels, chillers
	 * and hangers without mixing them.
	 */
	public static void insertProductAssetCategoryItems(String productId,
			String categoryId, int type) {

		ContentValues values = new ContentValues();
		values.put("product_id", productId);
		values.put("category_id", categoryId);
		values.put("asset_category_data_type", type);
		db.insert("asset_type_category_product_table", null,
				values);
		LOG.debug("insertProductAssetCategoryItems " + values.toString());
	}

	/**
	 * Neither single-product overload stores categoryId; category membership is recorded only
	 * through insertProductAssetCategoryItems.
	 */
	public static void insertProductListItems(String categoryId,
			String productId, String productTitle, String productShare,
			int type, String chennelId, int facing) {
		ContentValues values = new ContentValues();

		values.put("product_id", productId);
		values.put("product_name", productTitle);
		values.put("product_must_have", productShare);
		values.put("product_data_type", type);
		values.put("product_channel_id", chennelId);
		values.put("product_facing_id", facing);

		db.insert("product_table", null, values);
		LOG.debug("insertProductListItems " + values.toString());
	}

	/**
	 * Same as the overload above, with the competition flag added.
	 */
	public static void insertProductListItems(String categoryId,
			String productId, String productTitle, String productShare,
			int type, String chennelId, int facing,int isCompeition) {
		ContentValues values = new ContentValues();

		values.put("product_id", productId);
		values.put("product_name", productTitle);
		values.put("product_must_have", productShare);
		values.put("product_data_type", type);
		values.put("product_channel_id", chennelId);
		values.put("product_facing_id", facing);
		values.put("is_compettion", isCompeition);
		
		db.insert("product_table", null, values);
		LOG.debug("insertProductListItems " + values.toString());
	}

	public static void insertProductListItemsDepth(int type, int categoryId,
			int chennelId, ArrayList<MapProduct> productList) {

		// Each MapProduct becomes one product_table row keyed by its map id, followed by its
		// category link row; the same product under two categories yields two product rows and two
		// links.
		for (MapProduct mapProduct : productList) {
			ContentValues values = new ContentValues();
			values.put("product_id", mapProduct.getProductMapId());
			values.put("product_name", mapProduct.getTitle());
			values.put("product_must_have",
					mapProduct.getMustHave());
			values.put("product_data_type", type);
			values.put("product_channel_id", chennelId);
			values.put("product_facing_id",
					mapProduct.getDesiredFacing());
			values.put("depth_id", mapProduct.getDepth());
			values.put("is_compettion", mapProduct.getIsCompetition());
			db.insert("product_table", null, values);
			LOG.debug("insertProductListItems " + values.toString());
			// Ids are turned into text by prefixing "", for example 7 becomes "7", to fit the
			// string-based link helper.
			insertProductAssetCategoryItems("" + mapProduct.getProductMapId(),
					"" + categoryId, type);
		}
	}

	/**
	 * String form of the depth insert; it writes depth but no competition flag, and like the other
	 * single inserts does not store categoryId.
	 */
	public static void insertProductListItemsDepth(String categoryId,
			String productId, String productTitle, String productShare,
			int type, String chennelId, int facing, int depthId) {

		ContentValues values = new ContentValues();

		values.put("product_id", productId);
		values.put("product_name", productTitle);
		values.put("product_must_have", productShare);

		values.put("product_data_type", type);
		values.put("product_channel_id", chennelId);
		values.put("product_facing_id", facing);
		values.put("depth_id", depthId);
		db.insert("product_table", null, values);
		LOG.debug("insertProductListItems " + values.toString());
	}

	/**
	 * Takes the other Planogram class and writes its active flag and creation time as given, where
	 * parsePlanograms fills in the current date and sets no active value.
	 */
	public static void insertPlanogram(com.brilalin.main.bo.Planogram planogram) {
		ContentValues values = new ContentValues();
		values.put("channel_id", planogram.getChannelId());
		values.put("planogram_image", planogram.getImageId());
		values.put("asset_type_id", planogram.getAssetId());
		values.put("complaint_action_id",
				planogram.getComplaintActionId());
		values.put("active", planogram.getActive());
		values.put("created_datetime",
				planogram.getCreatedDateTime());
		db.insert("planogram", null, values);
		LOG.debug("insertPlanogram " + values.toString());
	}

	/**
	 * The planogram id is stored as this row's id, which is how a planogram row's planogram_image
	 * value finds its image.
	 */
	public static void insertPlanogramImages(PlanogramImages planogramImages) {
		ContentValues values = new ContentValues();
		values.put("id", planogramImages.getPlanogramId());
		values.put("title", planogramImages.getTitle());
		values.put("image_path", planogramImages.getImagePath());
		values.put("planogram_type", planogramImages.getPlanogramType());
		values.put("active", planogramImages.getActive());
		values.put("created_datetime", planogramImages.getCreateDateTime());
		db.insert("planogram_images", null, values);
		LOG.debug("insertPlanogramImages " + values.toString());
	}

	/**
	 * Older form of the remark insert that writes no action_type column.
	 */
	public static void insertRemarksItems(String remarksId, String remarksName,
			String remarksTypeId, String remarksTypeTitle,
			String skdnaActive, int assetTypeId) {

		ContentValues values = new ContentValues();
		values.put("remarks_id", remarksId);
		values.put("remarks_name", remarksName);
		values.put("remarks_type_id", remarksTypeId);
		values.put("remarks_type_title", remarksTypeTitle);
		values.put("skdna_active", skdnaActive);
		values.put("asset_type_id", assetTypeId);
		db.insert("remarks_table", null, values);
		LOG.debug("insertRemarksItems " + values.toString());
	}

	/**
	 * Same as the overload above, with action_type added.
	 */
	public static void insertRemarksItems(String remarksId, String remarksName,
										  String remarksTypeId, String remarksTypeTitle,
										  String skdnaActive, int assetTypeId,String actionType) {

		ContentValues values = new ContentValues();
		values.put("remarks_id", remarksId);
		values.put("remarks_name", remarksName);
		values.put("remarks_type_id", remarksTypeId);
		values.put("remarks_type_title", remarksTypeTitle);
		values.put("skdna_active", skdnaActive);
		values.put("asset_type_id", assetTypeId);
		values.put("action_type", actionType);
		db.insert("remarks_table", null, values);
		LOG.debug("insertRemarksItems " + values.toString());
	}

	/**
	 * insert a single RTM Category
	 */
	public static void insertRtmCategory(int rtmId, String rtmTitle) {
		// Adds one entry to the master RTM category list; the per-shop link is written separately
		// by insertRtmShopCategory.
		ContentValues values = new ContentValues();
		values.put("rtm_category_id", rtmId);
		values.put("title", rtmTitle);
		db.insert("rtm_categories", null, values);
		LOG.debug("insertRtmCategory " + values.toString());
	}

	/**
	 * Links one RTM category to one shop.
	 */
	public static void insertRtmShopCategory(int rtmId, int shopId) {
		ContentValues values = new ContentValues();
		values.put("rtm_category_id", rtmId);
		values.put("shop_id", shopId);
		db.insert("rtm_shop_categories", null, values);
		LOG.debug("insertRtmShopCategory " + values.toString());
	}

	/**
	 * Overloads for the complaint classes in the other package; they write the same tables and
	 * columns as the versions used during login parsing.
	 */
	public static void insertGroup(com.brilalin.main.bo.complaint.ComplaintGroup complaintGroup) {
		ContentValues values = new ContentValues();
		values.put("groupd_id", complaintGroup.getId());
		values.put("group_title", complaintGroup.getTitle());
		db.insert("complaint_group_table", null,
				values);
		LOG.debug("insertGroup " + values.toString());

	}

	public static void insertGroupCategory(
			com.brilalin.main.bo.complaint.ComplaintCategories complaintCategories) {
		ContentValues values = new ContentValues();
		values.put("category_id", complaintCategories.getId());
		values.put("category_title",
				complaintCategories.getTitle());
		values.put("groupd_id", complaintCategories.getGroupId());
		values.put("instructions",
				complaintCategories.getInstruction());
		db.insert("complaint_category_table", null,
				values);
		LOG.debug("insertGroupCategory " + values.toString());
	}

	public static void insertGroupAction(com.brilalin.main.bo.complaint.ComplaintActions complaintActions) {
		ContentValues values = new ContentValues();
		values.put("action_id", complaintActions.getId());
		values.put("action_title", complaintActions.getTitle());
		values.put("category_id",
				complaintActions.getComplaintCategoryId());
		db.insert("complaint_action_table", null,
				values);
		LOG.debug("insertGroupAction " + values.toString());
	}

	/**
	 * Maps a Merchandiser's title and user code into the same columns parseSurveyorList fills from
	 * full name and code.
	 */
	public static void insertMerchandiserListItems(Merchandiser merchandiserListItems) {
		ContentValues values = new ContentValues();
		values.put("merchandiser_id", merchandiserListItems.getId());
		values.put("merchandiser_name", merchandiserListItems.getTitle());
		values.put("merchandiser_code", merchandiserListItems.getUserCode());
		db.insert("merchandiser_table", null, values);
		LOG.debug("insertMerchandiserListItems " + values.toString());

	}

	/**
	 * Same table and columns as parseAdditionalPicture, filled from the other AdditionalPicture
	 * class's category fields.
	 */
	public static void insertAdditionalPicture(com.brilalin.main.bo.AdditionalPicture additionalPicture) {
		ContentValues values = new ContentValues();
		values.put("category_id", additionalPicture.getCategoryId());
		values.put("required_picture", additionalPicture.getRequiredPicture());
		values.put("category_title", additionalPicture.getCategoryTitle());
		db.insert("additional_pictures_table", null, values);
		LOG.debug("insertAdditionalPicture " + values.toString());

	}


	/**
	 * One questions row per question; order_id allows sorted display and isSos marks SOS
	 * questions.
	 */
	public static void insertQuestions(Question question) {
		ContentValues values = new ContentValues();
		values.put("id", question.getId());
		values.put("title", question.getTitle());
		values.put("question_type", question.getQuestionType());
		values.put("length", question.getLength());
		values.put("data_type", question.getDataType());
		values.put("is_required", question.getIsRequired());
		// The status column is filled from the question's sub-question flag.
		values.put("status", question.getIsSubQuestion());
		values.put("active", question.getActive());
		values.put("order_id", question.getOrderNo());
		values.put("isSos", question.getIsSos());
		db.insert("questions", null, values);
		LOG.debug("insertQuestions " + values.toString());

	}

	/**
	 * conditional_question_id holds the id of the question an option can lead to, as returned by
	 * getConditionalFieldId.
	 */
	public static void insertOptions(Option option) {
		ContentValues values = new ContentValues();
		values.put("id", option.getId());
		values.put("title", option.getTitle());
		values.put("conditional_question_id", option.getConditionalFieldId());
		values.put("take_picture", option.getTakePicture());
		values.put("active", option.getActive());
		db.insert("options", null, values);
		LOG.debug("insertOptions " + values.toString());

	}

	/**
	 * Stores parent_id so categories can form a tree, plus the planogram, order and optional
	 * values.
	 */
	public static void  insertQestionCategory(QuestionCategory questionCategory) {
		ContentValues values = new ContentValues();
		values.put("id", questionCategory.getId());
		values.put("title", questionCategory.getTitle());
		values.put("has_planogram", questionCategory.getHasPlanogram());
		values.put("parent_id", questionCategory.getParentId());
		values.put("order_id", questionCategory.getOrderId());
		values.put("optional", questionCategory.getOptional());
		db.insert("question_category", null, values);
		LOG.debug("insertQuestionsOptions " + values.toString());

	}

	/**
	 * Link table assigning question categories to channels.
	 */
	public static void insertQuestionCategoryChannel(QuestionCategoryChannel questionCategoryChannel) {
		ContentValues values = new ContentValues();
		values.put("id", questionCategoryChannel.getId());
		values.put("question_category_id", questionCategoryChannel.getQuestionCategoryId());
		values.put("channel_id", questionCategoryChannel.getChannelId());
		db.insert("question_category_channel", null, values);
		LOG.debug("insertQuestionsOptions " + values.toString());

	}

	/**
	 * Link table pairing questions with their allowed options, each with its own active flag.
	 */
	public static void insertQuestionsOptions(QuestionOption questionOption) {
		ContentValues values = new ContentValues();
		values.put("id", questionOption.getId());
		values.put("question_id", questionOption.getQuestionId());
		values.put("option_id", questionOption.getOptionId());
		values.put("active", questionOption.getActive());
		db.insert("question_options", null, values);
		LOG.debug("insertQuestionsOptions " + values.toString());

	}

	/**
	 * Links a question to a channel category; the question_category_id column is filled from the
	 * question-category-channel id, not from a question category id.
	 */
	public static void insertChannelCategoryQuestion(ChannelCategoryQuestion channelCategoryQuestion) {
		ContentValues values = new ContentValues();
		values.put("id", channelCategoryQuestion.getId());
		values.put("question_id", channelCategoryQuestion.getQuestionId());
		values.put("asset_type_category_id", channelCategoryQuestion.getChannelCategoryId());
		values.put("question_category_id", channelCategoryQuestion.getQuestionCategoryChannelId());
		values.put("active", channelCategoryQuestion.getActive());
		db.insert("channel_category_questions", null, values);
		LOG.debug("insertChannelCategoryQuestion " + values.toString());
	}

	/**
	 * Single-row off-take product insert that opens and closes the connection itself, unlike most
	 * helpers here, which expect an already open db.
	 */
	public static void insertOffTakeGroupProductData( int id, int productId, String productTitle) {
		open();
		ContentValues values = new ContentValues();
		values.put("off_take_group_id", id);
		values.put("off_take_product_id", productId);
		values.put("off_take_product_title", productTitle);
		db.insert("off_take_group_product_table", null,
				values);
		LOG.debug("insertOffTakeGroupProductData " + values.toString());
		close();
	}

	/**
	 * Links an off-take group to a shop on a route; the debug line goes through
	 * MerchandiserDataDao's logger.
	 */
	public static void insertOffTakeShopData( int id, int shopId,int routeId) {
		ContentValues values = new ContentValues();
		values.put("off_take_group_id", id);
		values.put("off_take_shop_id", shopId);
		values.put("off_take_route_id", routeId);
		db.insert("off_take_shops_table", null,
				values);
		MerchandiserDataDao.LOG.debug("insertOffTakeShopData " + values.toString());
	}

	/**
	 * Empties every table but keeps the schema: table names are read from sqlite_master, then each
	 * gets a DELETE. The connection must already be open, as parseLoginData ensures.
	 */
	public static void trancateAllTablesData() {
		// Select All Tables from SQLite Database
		String selectTablesSQL = "SELECT name FROM sqlite_master WHERE type=?";

		// Names are gathered into a list and the cursor closed before any DELETE runs, so the
		// statements do not run while the query is still being read.
		Cursor cursor = db.rawQuery(selectTablesSQL, new String[]{"table"});
		List<String> listTables = new ArrayList<String>();
		while (cursor.moveToNext()) {
			listTables.add(cursor.getString(0));
		}
		cursor.close();
		for (String tableName : listTables) {
			// sqlite_sequence is SQLite's own AUTOINCREMENT counter table, so it is left alone;
			// for example, tables [shops_table, sqlite_sequence] produce only "DELETE FROM
			// shops_table".
			if (!tableName.equalsIgnoreCase("sqlite_sequence")) {
				String dropQuery = "DELETE FROM " + tableName;
				db.execSQL(dropQuery);
			}
		}
	}

	/**
	 * Drops every table except sqlite_sequence, then rebuilds the schema, giving empty tables
	 * whose structure comes freshly from the helper rather than from the old database.
	 */
	public static void removeAllTablesData() {
		open();
		// Select All Tables from SQLite Database
		String selectTablesSQL = "SELECT name FROM sqlite_master WHERE type=?";

		Cursor cursor = db.rawQuery(selectTablesSQL, new String[] { "table" });
		List<String> listTables = new ArrayList<String>();
		while (cursor.moveToNext()) {
			listTables.add(cursor.getString(0));
		}
		cursor.close();
		for (String tableName : listTables) {
			if (!tableName.equalsIgnoreCase("sqlite_sequence")) {
				// DROP removes the table definitions too, unlike the DELETE in
				// trancateAllTablesData, which is why the schema has to be rebuilt afterwards.
				String dropQuery = "DROP TABLE IF EXISTS " + tableName;
				db.execSQL(dropQuery);
			}
		}
		// Runs the helper's onCreate on db to recreate the dropped tables before the connection is
		// closed; without it the inserts above would find no tables.
		getDatabaseHelper(dbHelper).onCreate(db);
		close();
	}

	/**
	 * Stores an image's time and path with the given date and type in loading_table; unlike most
	 * inserts here it writes no debug line.
	 */
	public static void insertLoadingImage(Image image, String date, String type){
		ContentValues values = new ContentValues();
		values.put("time", image.getTime());
		values.put("url", image.getPath());
		values.put("date", date);
		values.put("type", type);
		db.insert("loading_table", null,
				values);
	}
}
