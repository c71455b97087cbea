package com.brilalin.main.db;
import android.database.Cursor;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;

import java.util.ArrayList;

/**
 * Static readers over the db field of DatabaseConnection. Each method calls open() itself and,
 * after closing its cursor, close(), so callers get plain objects and never an open cursor. List
 * methods return an empty list, never null, when nothing matches.
 */
public class LoadDataDao  extends DatabaseConnection{

	// Returns the last matching category for the channel and category id, or null when none matches.
	public static QuestionCategory getQuestionCategoryList(int outletChannelId, int questionCategoryId) {

		String[] selArgs = { outletChannelId + "", questionCategoryId + "" };

		// Both tables have an id column, so each gets its own alias (qcctID, qctID) and
		// getColumnIndex can tell them apart.
		String query = "SELECT " + "qcct.id" + " qcctID " + ","
				+ "qct.title" + "," + "qct.id" + " qctID " + ","

				+ "qct.has_planogram" + " FROM " + "question_category qct " + ","
				+ "question_category_channel qcct " + " WHERE " + "qct.id"
				+ "=" + "qcct.question_category_id" + " AND " + "channel_id"
				+ "=? AND " + "qct.id" + "=?";

		open();

		Cursor c = db.rawQuery(query, selArgs);
		// An empty cursor reports isAfterLast() as true, so the loop below is skipped. A non-empty
		// cursor starts before its first row and must be moved there first, or the first getInt
		// has no row to read. Every reader in this class pairs these two steps.
		if(c.getCount()>0)
			c.moveToFirst();

		// Stays null when the channel has no matching category.
		QuestionCategory questionCategory = null;
		while (!c.isAfterLast()) {
			questionCategory = new QuestionCategory();
			questionCategory.setId(c.getInt(c.getColumnIndex("qcctID")));
			questionCategory.setTitle(c.getString(c.getColumnIndex("title")));

			questionCategory.setQuestionCategoryId(c.getInt(c.getColumnIndex("qctID")));
			questionCategory.setHasPlanogram(c.getString(c.getColumnIndex("has_planogram")));
			c.moveToNext();
		}
		// The cursor is closed before the connection it reads from.
		c.close();
		close();
		return questionCategory;

	}

	public static ArrayList<QuestionCategory> getQuestionCategoryTertiaryList(
			int merchandiserSurveyDetailerId) {

		String[] selArgs = { merchandiserSurveyDetailerId + "" };

		String query = "SELECT " + "qcct.id" + " qcctID " + ","
				+ "qct.title" + "," + "qct.id" + " qctID " + ","

				+ "qct.has_planogram" + " FROM " + "question_category qct " + ","
				+ "question_category_channel qcct " + " WHERE " + "qct.id"
				+ "=" + "qcct.question_category_id" + " AND " + "channel_id"
				+ "=? AND " + "qct.id" + " NOT IN(5,2)";

		open();

		ArrayList<QuestionCategory> questionCategoryInventoryArrayList = new ArrayList<QuestionCategory>();
		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();

		while (!c.isAfterLast()) {
			QuestionCategory questionCategoryInventory = new QuestionCategory();
			questionCategoryInventory.setId(c.getInt(c.getColumnIndex("qcctID")));
			questionCategoryInventory.setTitle(c.getString(c.getColumnIndex("title")));

			questionCategoryInventory.setQuestionCategoryId(c.getInt(c.getColumnIndex("qctID")));
			questionCategoryInventory.setHasPlanogram(c.getString(c.getColumnIndex("has_planogram")));

			questionCategoryInventoryArrayList.add(questionCategoryInventory);
			c.moveToNext();
		}
		c.close();
		close();
		return questionCategoryInventoryArrayList;

	}
	
	

	public static ArrayList<TposmCategory> getTPOSMOrderCategoryList() {

		ArrayList<TposmCategory> tposmCategoryArrayList = new ArrayList<TposmCategory>();
		// Category 11 is always left out, and DISTINCT drops repeated id/title pairs.
		String query = "SELECT Distinct tposm_category_table.id, tposm_category_table.title "
				+ " FROM tposm_category_table  WHERE  tposm_category_table.id!=11";

		open();

		Cursor c = db.rawQuery(query, null);
		if (c.getCount() > 0)
			c.moveToFirst();

		while (!c.isAfterLast()) {
			TposmCategory tposm = new TposmCategory();
			
			tposm.setId((c.getInt(0)));
			tposm.setTitle(c.getString(1));

			tposmCategoryArrayList.add(tposm);
			c.moveToNext();
		}
		c.close();
		close();
		return tposmCategoryArrayList;

	}
	public static ArrayList<TposmType> getTPOSMTypesDeploymentOrder(int tposmTypeCategoryId) {

		ArrayList<TposmType> tposmArrayList = new ArrayList<TposmType>();
		// Both tpsom_types_table.id and tposm_category_types_table.id come back named "id", so
		// rows are read by position: 0 type id, 1 title, 2 category-type map id, 3 remark type id,
		// 4 value. Keep the select list in this order.
		String query = "SELECT distinct " +
				"tpsom_types_table.id, " +
				"tpsom_types_table.title," +
				"tposm_category_types_table.id," +
				"tpsom_types_table.tpsom_type_remark_ID," +
				"tpsom_types_table.tpsom_type_value," +
				"tpsom_types_table.order_id " +

				" FROM tposm_category_table" +
				",tposm_category_types_table" +
				" ,tpsom_types_table" +
				"    WHERE " +
				"tposm_category_table.id" +
				"=tposm_category_types_table.tpsom_category_id" +
				"   AND  tpsom_types_table.id=" +
				"tposm_category_types_table.tpsom_type_id" +
				"  AND tposm_category_table.id= "
				+  tposmTypeCategoryId+ " ORDER BY "+
				" tpsom_types_table" +
				".order_id " ;

		open();

		Cursor c = db.rawQuery(query, null);
		if (c.getCount() > 0)
			c.moveToFirst();

		// Types arrive sorted by order_id. When nothing matches the category, an empty list is
		// returned.
		while (!c.isAfterLast()) {
			TposmType tposm = new TposmType();
			
			tposm.setId((c.getInt(0)));
			tposm.setTitle(c.getString(1));
			tposm.setCategoryMapId(c.getInt(2));
			tposm.setRemarkTypeId(c.getInt(3));
			// Concatenating with "" turns a NULL tpsom_type_value into the text "null", so the
			// value set here is never a Java null.
			tposm.setValue1(""+c.getString(4));
			
			tposmArrayList.add(tposm);
			c.moveToNext();
		}
		c.close();
		close();
		return tposmArrayList;

	}

	public static ArrayList<QuestionCategory> getQuestionCategoryList(
			int outletChannelId) {

		String[] selArgs = { outletChannelId + "" };

		// Same filter as getQuestionCategoryTertiaryList, with the optional flag also read. There
		// is no ORDER BY, so row order is not fixed.
		String query = "SELECT " + "qcct"+ ".id"+ " qcctID " + ","
				+ "qct.title" + "," + "qct.id" + " qctID " + ","

				+ "qct.has_planogram" +","+ "qct.parent_id" +","+"qct.order_id" +","+ "qct.optional"
				+ " FROM " + "question_category qct " + ","
				+ "question_category_channel qcct " + " WHERE " + "qct.id"
				+ "=" + "qcct.question_category_id" + " AND " + "channel_id"
				+ "=? AND " + "qct.id" + " NOT IN(5,2)" ;

		open();

		ArrayList<QuestionCategory> questionCategoryInventoryArrayList = new ArrayList<QuestionCategory>();
		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();

		while (!c.isAfterLast()) {
			QuestionCategory questionCategoryInventory = new QuestionCategory();
			questionCategoryInventory.setId(c.getInt(c.getColumnIndex("qcctID")));
			questionCategoryInventory.setTitle(c.getString(c.getColumnIndex("title")));

			questionCategoryInventory.setQuestionCategoryId(c.getInt(c.getColumnIndex("qctID")));
			questionCategoryInventory.setHasPlanogram(c.getString(c.getColumnIndex("has_planogram")));
			questionCategoryInventory.setOptional(c.getString(c.getColumnIndex("optional")));
			questionCategoryInventoryArrayList.add(questionCategoryInventory);
			c.moveToNext();
		}
		c.close();
		close();
		return questionCategoryInventoryArrayList;

	}



	public static ArrayList<Question> getQuestionList(int assetTypeCategoryId) {

		String selArgs[] = new String[] { assetTypeCategoryId + "" };
		open();
		ArrayList<Question> questionArrayList = new ArrayList<Question>();
		// Questions of type 'sos' are excluded, and the rest come back in q.order_id order.
		String query = "SELECT "
				+ "q.id"
				+ " As "
				+ "id"
				+ ","
				+ "q.title"
				+ " As "
				+ "title" + "," + " "
				+ "q.question_type"
				+ " As "
				+ "question_type"
				+ "," + " " + "q.length"
				+ " As " + "length" + "," + " "
				+ "q.data_type" + " As " + "data_type" + ","
				+ "q.is_required"
				+ " As " + "is_required" + "," + " " + "q.status" + " As " + "status"
				+ " FROM " + "questions q" + "," + "channel_category_questions ccq"
				+ " WHERE " + "q.id" + "=" + "ccq.question_id" + " " + "AND "
				+ "ccq.asset_type_category_id" + "=?" +" AND "+ "q.question_type" +"!='sos' ORDER BY "+
                " q.order_id ;";
		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();
		while (!c.isAfterLast()) {
			Question question = new Question();
			question.setId((c.getInt(c.getColumnIndex("id"))));
			question.setTitle(c.getString(c.getColumnIndex("title"))
					);
			question.setQuestionType(c
					.getString(c.getColumnIndex("question_type"))
					);
			question.setLength((c
                    .getInt(c.getColumnIndex("length"))));
			question.setDataType(c
					.getInt(c.getColumnIndex("data_type"))
					);
			// The status column fills the sub-question flag. Every question reader in this class
			// uses this mapping.
			question.setIsSubQuestion(c.getString(c
					.getColumnIndex("status")));
            question.setIsRequired(c.getString(c
                    .getColumnIndex("is_required")));

			questionArrayList.add(question);

			c.moveToNext();
		}
		c.close();
		close();
		return questionArrayList;

	}

    public static ArrayList<Question> getQuestionListByCategory(int questionCategoryId, String isSos) {

        // isSos is compared as text against q.isSos. It must not be null, because rawQuery cannot
        // bind a null argument.
        String[] selArgs = new String[]{questionCategoryId + "",isSos};
        open();
        ArrayList<Question> questionArrayList = new ArrayList<Question>();
        String query = "SELECT "
                + "q.id As id,q.title As title, q.question_type As question_type, q.length As length, q.data_type As data_type,q.is_required As is_required, q.status As status"
                + " FROM " + "questions q" + ","
                + "channel_category_questions ccq" + " WHERE " + "q.id" + "="
                + "ccq.question_id" + " " + "AND "
                + "ccq.question_category_id" + "=?" +" AND "+"q.isSos" + "=?"+
                "  ORDER BY "+
                " q.order_id;";
        Cursor c = db.rawQuery(query, selArgs);
        if (c.getCount() > 0)
            c.moveToFirst();
        while (!c.isAfterLast()) {

            Question question = new Question();
            question.setId(c.getInt(c.getColumnIndex("id")));
            question.setTitle(c.getString((c.getColumnIndex("title"))));
            question.setQuestionType(c
                    .getString((c.getColumnIndex("question_type"))));
            question.setLength((c
                    .getInt(c.getColumnIndex("length"))));
            question.setDataType(c
                    .getInt((c.getColumnIndex("data_type"))));
            question.setIsSubQuestion((c.getString(c
                    .getColumnIndex("status"))));
            question.setIsRequired(c.getString(c
                    .getColumnIndex("is_required")));
            questionArrayList.add(question);



            c.moveToNext();
        }
        c.close();
        close();
        return questionArrayList;

    }

    public static ArrayList<Question> getSOSQuestionList(int questionCategoryId, String isSos) {

        // The first argument is matched against ccq.asset_type_category_id, not
        // ccq.question_category_id, and both values are bound as text.
        String[] selArgs = new String[]{questionCategoryId + "",isSos};
        open();
        ArrayList<Question> questionArrayList = new ArrayList<Question>();
        String query = "SELECT "
                + "q.id As id,q.title As title, q.question_type As question_type , q.isSos As isSos, q.length As length, q.data_type As data_type,"
                + "q.is_required As is_required, q.status As status" + " FROM "
                + "questions q" + "," + "channel_category_questions ccq"
                + " WHERE " + "q.id" + "=" + "ccq.question_id"
                + " " + "AND " + "ccq.asset_type_category_id"
                + "=?" +" AND "+"q.isSos" + "=?"+
                " ORDER BY "+
                " q.order_id ;";
        Cursor c = db.rawQuery(query, selArgs);
        if(c.getCount()>0)
            c.moveToFirst();
        while (!c.isAfterLast()) {
            Question question = new Question();
            question.setId((c.getInt(c.getColumnIndex("id"))));
            question.setTitle(c.getString((c.getColumnIndex("title")))
            );
            question.setQuestionType(c
                    .getString((c.getColumnIndex("question_type")))
            );
            question.setLength((c
                    .getInt(c.getColumnIndex("length"))));
            question.setDataType(c
                    .getInt((c.getColumnIndex("data_type")))
            );
            question.setIsSubQuestion((c.getString(c
                    .getColumnIndex("status"))));

            question.setIsRequired(c.getString(c
                    .getColumnIndex("is_required")));

            questionArrayList.add(question);



            c.moveToNext();
        }
        c.close();
        close();
        return questionArrayList;

    }


    public static ArrayList<Question> getQuestionListByCategoryExcludingHotspot(
			int excludeQuestionId, int questionCategoryId) {

		// Placeholders are bound in query order, category first, so the arguments are swapped
		// relative to the method signature. For example, (excludeQuestionId 9, questionCategoryId
		// 3) binds {"3", "9"}.
		String[] selArgs = new String[] { questionCategoryId + "" , excludeQuestionId+""};
		open();
		ArrayList<Question> questionArrayList = new ArrayList<Question>();
		String query = "SELECT " +
				"q.id " +
				"As " +
				"id" +
				"," +
				"q.title" +
				" As " +
				"title" + "," +
				" " +"q.question_type"+" As "+
				"question_type"+ "," + " " +
				"q.length" +
				" As " +
				"length" +
				"," +
				" " +
				"q.data_type" +
				" As " +
				"data_type" +
				"," +
				"q.is_required" +
				" As " +
				"is_required" +
				"," +
				" " +
				"q.status" +
				" As " +
				"status" +
				" FROM " +
				"questions q" +
				"," +
				"channel_category_questions ccq" +
				" WHERE " +
				"q.id" +
				"=" +
				"ccq.question_id" +
				" " +
				"AND " +
				"ccq.question_category_id" +
				"=?" +
				" AND " +
				"ccq.question_id" +
				"!=?" +" AND "+ "q.question_type" +"!='sos' ORDER BY "+
                " q.order_id;";
		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();
		while (!c.isAfterLast()) {

			Question question = new Question();
			question.setId((c.getInt(c.getColumnIndex("id"))));
			question.setTitle(c.getString((c.getColumnIndex("title")))
			);
			question.setQuestionType(c
					.getString((c.getColumnIndex("question_type")))
			);
			question.setLength((c
                    .getInt(c.getColumnIndex("length"))));
			question.setDataType(c
					.getInt((c.getColumnIndex("data_type")))
			);
			question.setIsSubQuestion((c.getString(c
					.getColumnIndex("status"))));
            question.setIsRequired(c.getString(c
                    .getColumnIndex("is_required")));
            questionArrayList.add(question);



			c.moveToNext();
		}
		c.close();
		close();
		return questionArrayList;

	}
	public static ArrayList<Question> getQuestionListByCategoryQuestion(
			int questionId, int questionCategoryId) {

		// Same binding order as above: the category id fills the first ?, the question id the
		// second.
		String[] selArgs = new String[] { questionCategoryId + "" , questionId+""};
		open();
		ArrayList<Question> questionArrayList = new ArrayList<Question>();
		String query = "SELECT " +
				"q.id " +
				"As " +
				"id" +
				"," +
				"q.title" +
				" As " +
				"title" + "," +
				" " +"q.question_type"+" As "+
				"question_type"+ "," + " " +
				"q.length" +
				" As " +
				"length" +
				"," +
				" " +
				"q.data_type" +
				" As " +
				"data_type" +
				"," +
				"q.is_required" +
				" As " +
				"is_required" +
				"," +
				" " +
				"q.status" +
				" As " +
				"status" +
				" FROM " +
				"questions q" +
				"," +
				"channel_category_questions ccq" +
				" WHERE " +
				"q.id" +
				"=" +
				"ccq.question_id" +
				" " +
				"AND " +
				"ccq.question_category_id" +
				"=?" +
				" AND " +
				"ccq.question_id" +
				"=?;";
		// Only rows for this exact category and question pair are returned. There is no 'sos'
		// filter and no ORDER BY.
		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();
		while (!c.isAfterLast()) {

			Question question = new Question();
			question.setId((c.getInt(c.getColumnIndex("id"))));
			question.setTitle(c.getString((c.getColumnIndex("title")))
			);
			question.setQuestionType(c
					.getString((c.getColumnIndex("question_type")))
			);
			question.setLength((c
                    .getInt(c.getColumnIndex("length"))));
			question.setDataType(c
					.getInt((c.getColumnIndex("data_type")))
			);
			question.setIsSubQuestion((c.getString(c
					.getColumnIndex("status"))));
            question.setIsRequired(c.getString(c
                    .getColumnIndex("is_required")));
            questionArrayList.add(question);



			c.moveToNext();
		}
		c.close();
		close();
		return questionArrayList;

	}


	public static ArrayList<Option> getOptionList(int questionId) {
		
		String selArgs[] = new String[] { questionId + "" };
		open();
		ArrayList<Option> optionArrayList = new ArrayList<Option>();
		// No ORDER BY is given, so options come back in whatever order SQLite produces them.
		String query = "SELECT "
				+ "op.id"
				+ " As "
				+ "id"
				+ ","
				+ "op.title"
				+ " As "
				+ "title" + ","+ "op.conditional_question_id"
				+ " As "
				+ "conditional_question_id"
				+ "," + " " + "op.take_picture"
				+ " As " + "take_picture" +" FROM " +
				"options op " +
				"," +
				"questions q" +
				"," +
				"question_options qo" +
				" WHERE " +
				"op.id" +
				"=" +
				"qo.option_id" +
				" " +
				"AND " +
				"q.id" +
				"=" +
				"qo.question_id" +
				" " +
				"AND " +
				"q.id" +
				"=?" ;
		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();
		while (!c.isAfterLast()) {
			Option option = new Option();
			option.setId((c.getInt(c.getColumnIndex("id"))));
			option.setTitle(c.getString(c.getColumnIndex("title"))
					);
			
			option.setConditionalFieldId(c.getInt(c.getColumnIndex("conditional_question_id")));
			option.setTakePicture(c.getString(c.getColumnIndex("take_picture")));
			optionArrayList.add(option);
			c.moveToNext();
		}
		c.close();
		close();
		return optionArrayList;

	}


	public static CategoryImage getCategoryImageData(int merchandiserSurveyId,int assetCategoryId, int categoryId){
		open();
	
		// Every name read with getColumnIndex below must be listed here. An unlisted name gives
		// index -1, which is not a valid column.
		String[] column = { "merchandiser_survey_id" , "asset_type_id" , "product_category_id"
				, "remark_id" ,"rtm_remarks_id"  , "start_time"
				, "end_time", "befor_image_url" , "before_image_datetime"
				, "after_imageUrl" , "after_image_datetime"};
		String table = "merchandiser_surveys_images";

		// Ids are written straight into the selection, so selArgs stays null. For example, survey
		// 12, asset 3 and category 7 give "merchandiser_survey_id=12 AND asset_type_id=3 AND
		// product_category_id=7".
		String selection = "merchandiser_survey_id" +"="+ merchandiserSurveyId  +" AND "+"asset_type_id"+ "="+ assetCategoryId+" AND "+"product_category_id" +"="+categoryId;
		String[] selArgs = null;
		String groupBy = null;
		String having = null;
		String orderBy = null; 
		String limit = null;

		Cursor c = db.query(table, column, selection, selArgs, groupBy, having,orderBy, limit);
		if(c.getCount()>0)
		c.moveToFirst();
		// Never null. When no row matches, a CategoryImage with no fields set is returned.
		CategoryImage image = new CategoryImage();
		// Only the first matching row is read.
		if (!c.isAfterLast()) {
	
			
			image.setSurveyId(c.getInt(c.getColumnIndex("merchandiser_survey_id")));
			image.setAssetTypeCategryId(c.getInt(c.getColumnIndex("asset_type_id")));
			image.setProductCategoryId(c.getInt(c.getColumnIndex("product_category_id")));
			image.setRemarksId(c.getInt(c.getColumnIndex("remark_id")));
			image.setRtmRemarksId(c.getInt(c.getColumnIndex("rtm_remarks_id")));
			image.setStartTime(c.getString(c.getColumnIndex("start_time")));
			image.setEndTime(c.getString(c.getColumnIndex("end_time")));
			Image img  = new Image();
			img.setUrl(c.getString(c.getColumnIndex("befor_image_url")));
			img.setTime(c.getString(c.getColumnIndex("before_image_datetime")));
			Image afterImage = new Image();
			afterImage .setUrl(c.getString(c.getColumnIndex("after_imageUrl")));
			afterImage.setTime(c.getString(c.getColumnIndex("after_image_datetime")));
			image.setImage(img);
			image.setAfterImage(afterImage);
		
			c.moveToNext();
		}
		c.close();
		close();
		return image;
		
	}
	
	public static ArrayList<CategoryImage> getCategoryImageListItems(int merchandiserSurveyId){
		open();
		
		ArrayList<CategoryImage> imageArrayList = new ArrayList<CategoryImage>();
		String[] column = { "merchandiser_survey_id" , "asset_type_id" , "product_category_id"
				, "remark_id" ,"rtm_remarks_id"  , "start_time"
				, "end_time", "befor_image_url" , "before_image_datetime"
				, "after_imageUrl" , "after_image_datetime" ,"is_main_category" };
	
		String table = "merchandiser_surveys_images";

		// The survey id is the only filter, so images of every asset type in the survey are
		// returned.
		String selection = "merchandiser_survey_id" +"="+ merchandiserSurveyId ;
		String[] selArgs = null;
		String groupBy = null;
		String having = null;
		String orderBy = null; 
		String limit = null;

		Cursor c = db.query(table, column, selection, selArgs, groupBy, having,orderBy, limit);
		if(c.getCount()>0)
		c.moveToFirst();
		
		
		while (!c.isAfterLast()) {
			CategoryImage image = new CategoryImage();
		
		image.setSurveyId(c.getInt(c.getColumnIndex("merchandiser_survey_id")));
		image.setAssetTypeCategryId(c.getInt(c.getColumnIndex("asset_type_id")));
		image.setIsMainCategory(c.getString(c.getColumnIndex("is_main_category")));
			// is_main_category must be non-null in every row. "Y" marks a main-category image,
			// whose product category is reported as -1 whatever the stored column holds.
			if(image.getIsMainCategory().equals("Y"))
				image.setProductCategoryId(-1);
			else
		image.setProductCategoryId(c.getInt(c.getColumnIndex("product_category_id")));
	
		image.setRemarksId(c.getInt(c.getColumnIndex("remark_id")));
		image.setRtmRemarksId(c.getInt(c.getColumnIndex("rtm_remarks_id")));
		image.setStartTime(c.getString(c.getColumnIndex("start_time")));
		image.setEndTime(c.getString(c.getColumnIndex("end_time")));
		Image img  = new Image();
		img.setUrl(c.getString(c.getColumnIndex("befor_image_url")));
		img.setTime(c.getString(c.getColumnIndex("before_image_datetime")));
		Image afterImage = new Image();
		afterImage .setUrl(c.getString(c.getColumnIndex("after_imageUrl")));
		afterImage.setTime(c.getString(c.getColumnIndex("after_image_datetime")));
		image.setImage(img);
		image.setAfterImage(afterImage);
		imageArrayList.add(image);
			c.moveToNext();
		}
		c.close();
		close();
		return imageArrayList;
		
	}
	
	public static ArrayList<CategoryImage>  getCategoryImageListItems(int merchandiserSurveyId,int assetCategoryId){
		open();
		
		ArrayList<CategoryImage> imageArrayList = new ArrayList<CategoryImage>();
		String[] column = { "merchandiser_survey_id" , "asset_type_id" , "product_category_id"
				, "remark_id" ,"rtm_remarks_id"  , "start_time"
				, "end_time", "befor_image_url" , "before_image_datetime"
				, "after_imageUrl" , "after_image_datetime" ,"is_main_category" };
				
		String table = "merchandiser_surveys_images";

		String selection = "merchandiser_survey_id" +"="+
				merchandiserSurveyId+" AND "+"asset_type_id" +"=" +assetCategoryId ;
		String[] selArgs = null;
		String groupBy = null;
		String having = null;
		String orderBy = null; 
		String limit = null; 

		Cursor c = db.query(table, column, selection, selArgs, groupBy, having,orderBy, limit);
		if(c.getCount()>0)
		c.moveToFirst();
		
		
		while (!c.isAfterLast()) {
			CategoryImage image = new CategoryImage();
		
		image.setSurveyId(c.getInt(c.getColumnIndex("merchandiser_survey_id")));
		image.setAssetTypeCategryId(c.getInt(c.getColumnIndex("asset_type_id")));
		image.setIsMainCategory(c.getString(c.getColumnIndex("is_main_category")));
			// Same rule as the single-argument overload: a non-null is_main_category is required,
			// and "Y" reports the product category as -1.
			if(image.getIsMainCategory().equals("Y"))
				image.setProductCategoryId(-1);
			else
		image.setProductCategoryId(c.getInt(c.getColumnIndex("product_category_id")));
	
		image.setRemarksId(c.getInt(c.getColumnIndex("remark_id")));
		image.setRtmRemarksId(c.getInt(c.getColumnIndex("rtm_remarks_id")));
		image.setStartTime(c.getString(c.getColumnIndex("start_time")));
		image.setEndTime(c.getString(c.getColumnIndex("end_time")));
		Image img  = new Image();
		img.setUrl(c.getString(c.getColumnIndex("befor_image_url")));
		img.setTime(c.getString(c.getColumnIndex("before_image_datetime")));
		Image afterImage = new Image();
		afterImage .setUrl(c.getString(c.getColumnIndex("after_imageUrl")));
		afterImage.setTime(c.getString(c.getColumnIndex("after_image_datetime")));
		image.setImage(img);
		image.setAfterImage(afterImage);
		imageArrayList.add(image);
			c.moveToNext();
		}
		c.close();
		close();
		return imageArrayList;
		
	}
	
}
