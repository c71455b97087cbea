/*
 * Builds a question form at runtime from question records read through LoadDataDao, adding one
 * widget per question to mainLayout in list order and hiding those marked "child". Each
 * single-selection spinner gets its own CustomItemClick, which shows the conditional field linked
 * to the chosen option, hides the field an earlier choice showed, and opens CameraActivity when
 * the option asks for a picture. onTakePicture stores the question and option ids, and
 * onActivityResult and loadFile use them to rebuild the expected image file name. Pressing back
 * runs checkAndSaveData, which validates, deletes stored details, saves, and then either opens
 * DynamicQuestionLoadingScreen or just finishes.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.brilalin.main.bo.AttemptedQuestion;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DynamicLoader;
import com.brilalin.main.utils.MultiSelectSpinner;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;

public class HotspotQuestionLoadingScreen extends BaseActivity {

    /**
     * Category id of the shared selected category, used when requestType is 1.
     */
    private int categoryId;
    /**
     * Stays null when reading the extras throws, which hides the planogram button.
     */
    private String hasPlanogram;
    private LinearLayout mainLayout;
    private boolean isEmptyTextField = false;
    private int selectedQuestionId , selectedOptionId;
    private Button planoGramButton;
    /**
     * requestType 1 selects questions by category; any other value, including the fallback -1,
     * selects them by questionCategoryId.
     */
    private int requestType, questionCategoryId;

    private static final int QUESTION_IMAGE_REQUEST_CODE = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_question_loading_screen);
        mainLayout = findViewById(R.id.main_layout);
        planoGramButton = findViewById(R.id.planogram_button);

        // Parsed from the shared data container, so a category must already be selected before
        // this screen opens.
        categoryId= Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());

        try{
            // If the extras are missing, the exception path sets both ids to -1 and hasPlanogram
            // stays unset.
            requestType = getIntent().getExtras().getInt(getString(R.string.request_type));
            questionCategoryId = getIntent().getExtras().getInt(getString(R.string.question_category_id));
            hasPlanogram = getIntent().getExtras().getString(getString(R.string.has_plangram));
        }
        catch (Exception e){
            requestType = -1;
            questionCategoryId = -1;
        }

        // The constant sits on the left so a null hasPlanogram gives false and the button is
        // hidden.
        if("Y".equalsIgnoreCase(hasPlanogram)){
            planoGramButton.setVisibility(View.VISIBLE);
        }
        else{
            planoGramButton.setVisibility(View.GONE);
        }
        // Widgets must exist before any listener or save step reads mainLayout.
        loadDataFromQuestion();

    }

    /**
     * Chooses the question query by requestType, then maps each question type to a widget; types
     * other than the five listed add no view.
     */
    private  void loadDataFromQuestion(){
        ArrayList<Question> questionList;
        if(requestType == 1)
            questionList = LoadDataDao.getQuestionList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
        else
            questionList = LoadDataDao.getQuestionListByCategoryQuestion(1,questionCategoryId);

        for(int i =0;i< questionList.size();i++){
            if(questionList.get(i).getQuestionType().equalsIgnoreCase("text_field")){
                TextInputLayout textInputLayout;
                textInputLayout = DynamicLoader.getLoader().myEditTextLay(questionList.get(i).getId(),questionList.get(i).getTitle(), questionList.get(i).getLength(),questionList.get(i).getDataType(),this,questionList.get(i).getIsRequired());
                mainLayout.addView(textInputLayout);
                // matches is a full regex match, so only the exact lowercase string "child" hides
                // the widget, unlike the case-insensitive type checks.
                if(questionList.get(i).getIsSubQuestion().matches("child"))
                    textInputLayout.setVisibility(View.GONE);
                else textInputLayout.setVisibility(View.VISIBLE);

            }
            else if(questionList.get(i).getQuestionType().equalsIgnoreCase("phone_field")){
                TextInputLayout textInputLayout;
                textInputLayout =  DynamicLoader.getLoader().phoneTextFieldLayout(questionList.get(i).getId(),questionList.get(i).getTitle(), questionList.get(i).getLength(),questionList.get(i).getDataType(),this,questionList.get(i).getIsRequired());
                mainLayout.addView(textInputLayout);
                if(questionList.get(i).getIsSubQuestion().matches("child"))
                    textInputLayout.setVisibility(View.GONE);
                else textInputLayout.setVisibility(View.VISIBLE);

            }
            else if(questionList.get(i).getQuestionType().equalsIgnoreCase("id_card_field")){
                TextInputLayout textInputLayout;
                textInputLayout =  DynamicLoader.getLoader().idCardTextFieldLayout(questionList.get(i).getId(),questionList.get(i).getTitle(), questionList.get(i).getLength(),questionList.get(i).getDataType(),this,questionList.get(i).getIsRequired());
                mainLayout.addView(textInputLayout);
                if(questionList.get(i).getIsSubQuestion().matches("child"))
                    textInputLayout.setVisibility(View.GONE);
                else textInputLayout.setVisibility(View.VISIBLE);

            }
            else if(questionList.get(i).getQuestionType().equalsIgnoreCase("single_selection")){
                // This option list is fetched again in onItemSelected, and the spinner position
                // indexes into it, so both reads must return options in the same order.
                ArrayList<Option> optionList = LoadDataDao.getOptionList(questionList.get(i).getId());

                Spinner mySpinner = DynamicLoader.getLoader().singleSelectSpinner(questionList.get(i).getId(),optionList,questionList.get(i).getTitle(),this,questionList.get(i).getIsRequired());
                mySpinner.setTag(questionList.get(i).getTitle());
                mainLayout.addView(mySpinner);
                // Each spinner gets its own listener instance, so each listener's
                // attemptedQuestions only ever holds entries for that one question.
                mySpinner.setOnItemSelectedListener( new CustomItemClick(questionList.get(i).getId()));
                if(questionList.get(i).getIsSubQuestion().matches("child"))
                    mySpinner.setVisibility(View.GONE);
                else mySpinner.setVisibility(View.VISIBLE);

            }
            else if(questionList.get(i).getQuestionType().equalsIgnoreCase("multi_selection")){
                MultiSelectSpinner multiSelectSpinner;
                ArrayList<Option> optionList = LoadDataDao.getOptionList(questionList.get(i).getId());
                multiSelectSpinner = DynamicLoader.getLoader().multiSelectSpinner(questionList.get(i).getId(), Utils.getStringFieldsList(optionList),questionList.get(i).getTitle(),this,questionList.get(i).getIsRequired());
                multiSelectSpinner.setTag(questionList.get(i).getTitle());
                mainLayout.addView(multiSelectSpinner);
                if(questionList.get(i).getIsSubQuestion().matches("child"))
                    multiSelectSpinner.setVisibility(View.GONE);
                else
                    multiSelectSpinner.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Stores the ids before launching the camera because onActivityResult and loadFile read them
     * back. The image id joins them as question_option, for example "12_5"; whichever of
     * category_id or question_category_id this mode doesn't use is sent as -1, the same pattern
     * loadFile uses in the file name.
     */
    public void onTakePicture(int questionId, int optionId) {
        selectedQuestionId = questionId;
        selectedOptionId = optionId;
        Intent intent = new Intent(this,CameraActivity.class);
        intent.putExtra(getString(R.string.image_type), QUESTION_IMAGE_REQUEST_CODE);
        intent.putExtra(getString(R.string.image_id),questionId+"_"+optionId);
        if(requestType == 1) {
            intent.putExtra("category_id",categoryId);
            intent.putExtra("question_category_id",-1);
        }
        else {
            intent.putExtra("category_id",-1);
            intent.putExtra("question_category_id",questionCategoryId);
        }
        startActivityForResult(intent,QUESTION_IMAGE_REQUEST_CODE);
    }

    class CustomItemClick implements AdapterView.OnItemSelectedListener{
        // The spinner fires once on layout; that first callback is ignored
        private boolean isLoaded = false;
        /**
         * Records which conditional field this question's last linked choice revealed, so a later
         * choice can hide it.
         */
        private ArrayList<AttemptedQuestion> attemptedQuestions = new ArrayList<>();
        private int questionId;

        CustomItemClick(int questionId){
            this.questionId = questionId;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            ArrayList<Option> optionList = LoadDataDao.getOptionList(questionId);
            // The first callback only sets isLoaded below, so the default selection neither
            // reveals fields nor opens the camera.
            if(isLoaded){
                // An option with a conditional field id above zero reveals that field. For zero or
                // a negative id, only the earlier field is hidden and the record is kept.
                if(optionList.get(position).getConditionalFieldId() > 0) {

                    if (attemptedQuestions != null && attemptedQuestions.size() > 0) {
                        for (int i = 0; i < attemptedQuestions.size(); i++) {

                            if (attemptedQuestions != null && attemptedQuestions.size() > 0)
                                if ((attemptedQuestions.get(i).getQuestionId() == questionId) && attemptedQuestions.get(i).getConditionalQuestionId() != optionList.get(position).getConditionalFieldId()) {
                                    DynamicLoader.getLoader().hideDisplayFiled(mainLayout, attemptedQuestions.get(i).getConditionalQuestionId());
                                }
                        }
                    }

                    DynamicLoader.getLoader().displayHideFiled(mainLayout, optionList.get(position).getConditionalFieldId());
                    AttemptedQuestion attemptedQuestion = new AttemptedQuestion();
                    attemptedQuestion.setQuestionId(questionId);
                    attemptedQuestion.setConditionalQuestionId(optionList.get(position).getConditionalFieldId());

                    // Drops this question's old record, so the add below replaces it rather than
                    // stacking entries.
                    if(attemptedQuestions != null && attemptedQuestions.size()>0){
                        for(int i=0;i<attemptedQuestions.size();i++){
                            if(attemptedQuestions.get(i).getQuestionId()== questionId){
                                attemptedQuestions.remove(i);
                            }
                        }
                    }
                    attemptedQuestions.add(attemptedQuestion);
                }else {
                    if (attemptedQuestions != null && attemptedQuestions.size() > 0) {

                        for (int i = 0; i < attemptedQuestions.size(); i++) {
                            if (attemptedQuestions != null && attemptedQuestions.size() > 0)
                                if ((attemptedQuestions.get(i).getQuestionId() == questionId) && attemptedQuestions.get(i).getConditionalQuestionId() != optionList.get(position).getConditionalFieldId()) {
                                    DynamicLoader.getLoader().hideDisplayFiled(mainLayout, attemptedQuestions.get(i).getConditionalQuestionId());
                                }
                        }
                    }
                }

                // Runs after the field changes, so the camera opens with the form already updated.
                if(optionList.get(position).getTakePicture().equalsIgnoreCase("Y"))
                    onTakePicture(questionId,optionList.get(position).getId());
            }
            isLoaded = true;

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful camera return is checked against the file on disk; a missing file, or any
        // other result or request code, shows the take-picture alert again with the stored ids.
        if (resultCode == RESULT_OK && requestCode == QUESTION_IMAGE_REQUEST_CODE) {
               if(loadFile()==null || !loadFile().exists()){
                   Resources.getResources().showTakePictureAlert(this,getString(R.string.alert_title),getString(R.string.take_picture_first),selectedQuestionId,selectedOptionId);
               }
        } else {
            Resources.getResources().showTakePictureAlert(this,getString(R.string.alert_title),getString(R.string.take_picture_first),selectedQuestionId,selectedOptionId);
        }
    }


    public void saveData(){
        // Hands the whole layout and the current mode to the loader, which reads values back from
        // the widgets it built.
        DynamicLoader.getLoader().getDataFromFields(mainLayout, this, requestType, questionCategoryId);
    }

    /**
     * dataChecks returning true means a required value is empty: the alert is shown and the
     * activity stays open. Otherwise the delete runs before saveData, so it cannot remove the
     * answers this pass writes.
     */
    private void checkAndSaveData(){
        isEmptyTextField = DynamicLoader.getLoader().dataChecks(mainLayout,requestType);

        if(isEmptyTextField){
            Resources.getResources().showAlert(this,getString(R.string.alert_title),getString(R.string.enter_all_values));
        }
        else{

            MerchandiserDataDao.deleteQuestionSurveyDetailByCategory(UserPreferences.getPreferences().getSurveyId(this),-1,questionCategoryId);
            saveData();
            boolean hotspotCheck = DynamicLoader.getLoader().hotspotCheck(mainLayout);
            // When hotspotCheck is true, this screen finishes and opens
            // DynamicQuestionLoadingScreen with request type 2, the same question category,
            // hotspotCategory 1 and no planogram.
            if(hotspotCheck){
                finish();
                Intent intent = new Intent(this,DynamicQuestionLoadingScreen.class);
                intent.putExtra("RequestType",2);
                intent.putExtra("QuestionCategoryId",questionCategoryId);
                intent.putExtra("hotspotCategory",1);
                intent.putExtra(getString(R.string.has_plangram),"N");
                startActivity(intent);
            }else
            {
                finish();
            }
        }
    }

    /**
     * Rebuilds the image file name from the shared shop, root and category ids and the stored
     * question and option ids. With shop 4, root 2, category 3, question 12 and option 5 in mode
     * 1, the name is "questionImage_4_2_3_-1_12_5"; in the other mode with question category 8 it
     * is "questionImage_4_2_-1_8_12_5".
     */
    public File loadFile() {
        if(requestType == 1 )
            return Utils.loadImageFileObject(this,"questionImage_"+UploadAbleDataConteiner.getDataContainer().getSelectedShopId()+"_"+ UploadAbleDataConteiner.getDataContainer().getSelectedRootId()+"_"+UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()+"_"+-1+"_"+selectedQuestionId+"_"+selectedOptionId);
        else
            return Utils.loadImageFileObject(this,"questionImage_"+UploadAbleDataConteiner.getDataContainer().getSelectedShopId()+"_"+ UploadAbleDataConteiner.getDataContainer().getSelectedRootId()+"_"+-1+"_"+questionCategoryId+"_"+selectedQuestionId+"_"+selectedOptionId);
    }

    public void updateMerchandiserQuestionDetails(int surveyId){

        // Passes the survey id from preferences, the current category id and the given surveyId to
        // the DAO update.
        MerchandiserDataDao.updateMerchandiserQuestionDetail(UserPreferences.getPreferences().getSurveyId(this),Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()),surveyId);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; only the finish calls in
        // checkAndSaveData end it, after validation passes.
        checkAndSaveData();
    }
}
