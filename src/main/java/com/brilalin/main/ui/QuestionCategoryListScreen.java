/*
 * Lists a channel's question categories in one ListView that switches between two adapters, and
 * hands the chosen category to DynamicQuestionLoadingScreen. onCreate picks the visited item id
 * and the category source from the intent, drops every category that is also someone's
 * sub-category, and shows the top level. The parentCategory field is the state shared by
 * onListItemClick and backPress: non-null means subAdapter is bound, null means adapter is. Back
 * from the sub level returns to the top level; back from the top level checks the stored answers
 * for the survey id before recording the visit and finishing.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.QuestionCategoryListAdapter;
import com.brilalin.main.adapters.QuestionSubCategoryListAdapter;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

/**
 * Question categories of the shop's channel for the tertiary sales module (question_request_type
 * "survey", marker -29) or the survey module (no extra, marker -17). A category with
 * sub-categories lists them; a category without, or a sub-category, opens its questions. Back
 * leaves only once every category that is not optional has answers for this survey.
 */
public class QuestionCategoryListScreen extends BaseListActivity {

    private ListView listView;
    private TextView title;
    private QuestionCategoryListAdapter adapter;
    private QuestionSubCategoryListAdapter subAdapter;
    private ArrayList<QuestionCategory> categories;
    /**
     * The category whose sub-categories are listed, or null while the categories are listed.
     */
    private QuestionCategory parentCategory;
    /**
     * Item id recorded as visited for the shop and route on leaving; chosen in onCreate from the
     * request type.
     */
    private String visitedItemId;
    private int channelId;
    private int surveyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_list_screen);
        title = (TextView) findViewById(R.id.title_text);
        listView = (ListView) findViewById(android.R.id.list);

        // The selected channel id string from the upload container becomes the key for every
        // category and sub-category lookup on this screen.
        channelId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId());
        surveyId = UserPreferences.getPreferences().getSurveyId(this);
        ArrayList<QuestionCategory> all;
        // With the constant as receiver a missing extra does not throw; any other value, including
        // none, takes the survey module branch.
        if (Constants.SURVEY_REQQUEST_TYPE.equals(getIntent().getStringExtra(Constants.QUESTION_REQQUEST_TYPE))) {
            visitedItemId = Constants.TERTIARY_SALE_ITEM_ID;
            all = LoadDataDao.getQuestionCategoryTertiaryList(channelId);
        } else {
            visitedItemId = Constants.SURVEY_ITEM_ID;
            all = LoadDataDao.getQuestionCategoryList(channelId);
        }
        // Sub-categories are listed under their parent only.
        ArrayList<Integer> subIds = new ArrayList<Integer>();
        for (QuestionCategory category : all) {
            // Children are looked up by the parent's question-category id, but it is each child's
            // own id that is collected; e.g. if category 5 has child 9 and 9 is also in all, 9 is
            // left out below.
            for (QuestionCategory sub : LoadDataDao.getQuestionSubCategoryList(channelId, category.getQuestionCategoryId())) {
                subIds.add(sub.getId());
            }
        }
        categories = new ArrayList<QuestionCategory>();
        for (QuestionCategory category : all) {
            // ArrayList.contains compares the boxed Integers by value, scanning the whole id list
            // once per category.
            if (!subIds.contains(category.getId())) {
                categories.add(category);
            }
        }
        adapter = new QuestionCategoryListAdapter(this, categories, surveyId);
        showCategories();
    }

    /**
     * Clearing parentCategory before rebinding makes the next click or back press treat the list
     * as the top level.
     */
    private void showCategories() {
        parentCategory = null;
        title.setText(Resources.getResources().getCategoryName());
        listView.setAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // While sub-categories are shown, the position indexes subAdapter's list, so this branch
        // must run before the top-level lookup.
        if (parentCategory != null) {
            openQuestions(subAdapter.getBackWallVector().get(position));
            return;
        }
        QuestionCategory category = adapter.getBackWallVector().get(position);
        ArrayList<QuestionCategory> subCategories = LoadDataDao.getQuestionSubCategoryList(channelId, category.getQuestionCategoryId());
        // A category with children switches the list to them; one without opens its questions at
        // once.
        if (subCategories.size() > 0) {
            parentCategory = category;
            title.setText(category.getTitle());
            subAdapter = new QuestionSubCategoryListAdapter(this, subCategories, surveyId);
            listView.setAdapter(subAdapter);
        } else {
            openQuestions(category);
        }
    }

    /**
     * Passes both the category's own id and its question-category id, request type 2 and the
     * planogram flag to the question screen.
     */
    private void openQuestions(QuestionCategory category) {
        Intent intent = new Intent(this, DynamicQuestionLoadingScreen.class);
        intent.putExtra("question_title", category.getTitle());
        intent.putExtra(getString(R.string.request_type), 2);
        intent.putExtra(getString(R.string.question_category_id), category.getId());
        intent.putExtra(getString(R.string.plano_category_id), category.getQuestionCategoryId());
        intent.putExtra(getString(R.string.has_plangram), category.getHasPlanogram());
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        // Answers saved in the question screen recolour the rows.
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        super.onRestart();
    }

    /**
     * A category with sub-categories counts as answered when each of them is.
     */
    private boolean isAllCategoryVisited() {
        // Only top-level categories are checked; those flagged "Y" (case ignored) are skipped.
        for (QuestionCategory category : categories) {
            if ("Y".equalsIgnoreCase(category.getOptional())) {
                continue;
            }
            ArrayList<QuestionCategory> subCategories = LoadDataDao.getQuestionSubCategoryList(channelId, category.getQuestionCategoryId());
            // A childless category is added to its own empty list so the same loop checks it; e.g.
            // category 4 with no children is looked up by id 4.
            if (subCategories.size() == 0) {
                subCategories.add(category);
            }
            for (QuestionCategory sub : subCategories) {
                // The first id with no stored answers for this survey ends the scan with false.
                if (!LoadDataDao.isQuestionCategoryExit(surveyId, sub.getId())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        backPress();
    }

    private void backPress() {
        if (parentCategory != null) {
            showCategories();
        } else if (isAllCategoryVisited()) {
            String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
            String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
            // The visit is inserted only when not already recorded, so leaving again does not
            // insert it a second time.
            if (!MerchandiserDataDao.isShopAssetVisited(shopId, visitedItemId, rootId)) {
                MerchandiserDataDao.insertVisitedAssetTypeItems(visitedItemId, shopId, rootId);
            }
            finish();
        } else {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_categories));
        }
    }
}
