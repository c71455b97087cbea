/*
 * Shows the questions of the category selected in the shared data container and keeps the user on
 * the screen until every question has a stored answer. onCreate loads the questions for that
 * category id and hands them to QuestionOptionsAdapter. updateMerchandiserQuestionDetails stores
 * an option for the current survey and category. onBackPressed counts the stored answers against
 * the loaded list, and may send the user to the camera before letting them leave.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.QuestionOptionsAdapter;
import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class QuestionsListScreen extends BaseActivity {
    private ArrayList<Question> questionArrayList;
    private QuestionOptionsAdapter questionOptionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_list_screen);

        ListView questionsList = (ListView) findViewById(R.id.questions_list);

        // The category id is kept as a string in the container, so it is parsed to an int before
        // the lookup.
        questionArrayList = LoadDataDao.getQuestionList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
        questionOptionsAdapter = new QuestionOptionsAdapter(this, questionArrayList);
        questionsList.setAdapter(questionOptionsAdapter);
    }

    /**
     * Stores the chosen option for this survey and category, then notifies the adapter so the
     * rows redraw with the stored answer.
     */
    public void updateMerchandiserQuestionDetails(int optionId){
        MerchandiserDataDao.updateMerchandiserQuestionDetail(UserPreferences.getPreferences().getSurveyId(this), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()), optionId);
        questionOptionsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 29 shows the utilization alert; any other
        // result only reaches the base class.
        if ((resultCode == RESULT_OK) && (requestCode == 29)) {
            Resources.getResources().showUtilizationAlert(this,null);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving needs the stored answer count for this survey and category to equal the number
        // of loaded questions; for example, 3 answers for 4 questions shows the visit-all-fields
        // alert instead.
        if (LoadDataDao.getMerchandiserQuestionDetailsDataCount(UserPreferences.getPreferences().getSurveyId(this), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId())) == questionArrayList.size()) {
            MerchandiserQuestionDetail merchandiserQuestionDetail = LoadDataDao.getMerchandiserQuestionDetailsData(1, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()), UserPreferences.getPreferences().getSurveyId(this));
            // If that record holds option 1 but its end-cap image has no time yet, the adapter
            // opens the camera rather than closing the screen.
            if (merchandiserQuestionDetail.getOptionId() == 1) {
                if (merchandiserQuestionDetail.getEndCapImage().getTime() == null) {
                    questionOptionsAdapter.loadCamera();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
        }
    }
}
