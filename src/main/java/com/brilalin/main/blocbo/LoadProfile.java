/*
 * Carries the whole loaded profile: identity fields such as id, code, name, phone, region, type,
 * project type and date. It also holds feature switches kept as strings. The rest is lists of
 * routes, channels, chillers, hangers, remarks, pictures, planograms, question, complaint and
 * TPOSM data, surveyors, and desired share of shelf per shop. Fields have getters only, and no
 * constructor or setter assigns them. A list the source leaves out therefore stays null, so
 * callers that iterate a list should check it for null first.
 */
package com.brilalin.main.blocbo;

import com.brilalin.main.blocbo.complaints.ComplaintActions;
import com.brilalin.main.blocbo.complaints.ComplaintCategories;
import com.brilalin.main.blocbo.complaints.ComplaintGroup;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.bo.TposmCategoryTypes;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.AdditionalPicture;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.bo.blockbo.QuestionCategoryChannel;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.bo.question.ChannelCategoryQuestion;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.bo.question.QuestionOption;

import java.util.ArrayList;

public class LoadProfile {

	private int id;
	private String code;
	private String name;
	private String phone;
	private String region;
	private int type;
	private int projectType;
	private String date;
	/**
	 * The switches from here through primaryShelfEnabled are strings, not booleans, so callers
	 * read them by comparing text.
	 */
	private String isOfflineAllowed;
	private String defaultPassword;
	private String tposmLoadingEnabled;
	private String tposmDeploymentEnabled;
	private String primaryShelfEnabled;
	/**
	 * Each Route nests its own Shop list, so shops are reached through routes rather than through
	 * a top-level list.
	 */
	private ArrayList<Route> routeList;
	private ArrayList<Channel> channelList;
	/**
	 * These chiller and hanger lists cover the whole profile, while blocbo.Shop carries its own
	 * chillerList and hangerList of the same types.
	 */
	private ArrayList<Chillers> chillerProductList;
	private ArrayList<Hanger> hangerProductList;
	private ArrayList<Remarks> remarks;
	private ArrayList<AdditionalPicture> additionalPictureList;
	private ArrayList<Planogram> planogramList;
	/**
	 * Off-take groups reuse ProductGroup, the same type that a shop uses for its
	 * competitionGroupList.
	 */
	private ArrayList<ProductGroup> offTakeGroupList;
	private ArrayList<ListItem> rtmList;
	/**
	 * Question data comes as several flat lists, not as nested objects, so the code that reads
	 * them must tie them together.
	 */
	private ArrayList<Question> questionsList;
	private ArrayList<Option> optionsList;
	private ArrayList<QuestionOption> questionOptionsList;
	private ArrayList<QuestionCategory> questionCategoryList;
	private ArrayList<QuestionCategoryChannel> questionCategoryChannelList;
	private ArrayList<ChannelCategoryQuestion> channelCategoryQuestionsList;
	/**
	 * Complaint data is flat too. Each ComplaintCategories entry points to a group through
	 * groupId, and each ComplaintActions entry points to a category through complaintCategoryId.
	 */
	private ArrayList<ComplaintGroup> groupsList;
	private ArrayList<ComplaintCategories> categoriesList;
	private ArrayList<ComplaintActions> actionsList;
	/**
	 * TPOSM data comes as three separate flat lists.
	 */
	private ArrayList<TposmCategory> tposmCategories;
	private ArrayList<TposmType> tposmTypes;
	private ArrayList<TposmCategoryTypes> tposmCategoryTypes;
	private ArrayList<Surveyor> surveyorsList;
	/**
	 * Each ShopDesiredSos entry links a shop id and an asset type category id to a desired SOS
	 * int.
	 */
	private ArrayList<ShopDesiredSos> shopDesiredSosList;

	public int getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getRegion() {
		return region;
	}

	public int getType() {
		return type;
	}

	public int getProjectType() {
		return projectType;
	}

	public String getDate() {
		return date;
	}

	public String getIsOfflineAllowed() {
		return isOfflineAllowed;
	}

	public String getDefaultPassword() {
		return defaultPassword;
	}

	public String getTposmLoadingEnabled() {
		return tposmLoadingEnabled;
	}

	public String getTposmDeploymentEnabled() {
		return tposmDeploymentEnabled;
	}

	public String getPrimaryShelfEnabled() {
		return primaryShelfEnabled;
	}

	public ArrayList<Route> getRouteList() {
		return routeList;
	}

	public ArrayList<Channel> getChannelList() {
		return channelList;
	}

	public ArrayList<Chillers> getChillerProductList() {
		return chillerProductList;
	}

	public ArrayList<Hanger> getHangerProductList() {
		return hangerProductList;
	}

	public ArrayList<Remarks> getRemarks() {
		return remarks;
	}

	public ArrayList<AdditionalPicture> getAdditionalPictureList() {
		return additionalPictureList;
	}

	public ArrayList<Planogram> getPlanogramList() {
		return planogramList;
	}

	public ArrayList<ProductGroup> getOffTakeGroupList() {
		return offTakeGroupList;
	}

	public ArrayList<ListItem> getRtmList() {
		return rtmList;
	}

	public ArrayList<Question> getQuestionsList() {
		return questionsList;
	}

	public ArrayList<Option> getOptionsList() {
		return optionsList;
	}

	public ArrayList<QuestionOption> getQuestionOptionsList() {
		return questionOptionsList;
	}

	public ArrayList<QuestionCategory> getQuestionCategoryList() {
		return questionCategoryList;
	}

	public ArrayList<QuestionCategoryChannel> getQuestionCategoryChannelList() {
		return questionCategoryChannelList;
	}

	public ArrayList<ChannelCategoryQuestion> getChannelCategoryQuestionsList() {
		return channelCategoryQuestionsList;
	}

	public ArrayList<ComplaintGroup> getGroupsList() {
		return groupsList;
	}

	public ArrayList<ComplaintCategories> getCategoriesList() {
		return categoriesList;
	}

	public ArrayList<ComplaintActions> getActionsList() {
		return actionsList;
	}

	public ArrayList<TposmCategory> getTposmCategories() {
		return tposmCategories;
	}

	public ArrayList<TposmType> getTposmTypes() {
		return tposmTypes;
	}

	public ArrayList<TposmCategoryTypes> getTposmCategoryTypes() {
		return tposmCategoryTypes;
	}

	public ArrayList<Surveyor> getSurveyorsList() {
		return surveyorsList;
	}

	public ArrayList<ShopDesiredSos> getShopDesiredSosList() {
		return shopDesiredSosList;
	}
}
