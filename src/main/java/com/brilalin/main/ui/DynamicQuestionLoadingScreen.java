/*
 * Builds a questionnaire form at run time from questions loaded from the local database, with one
 * input view per question added to `mainLayout` in list order. `onCreate` reads the intent extras,
 * and `loadDataFromQuestion` uses them to pick the question list and attach listeners.
 * Picture-taking options route through `onTakePicture`, which stores the question and option ids;
 * `onActivityResult` and `loadFile` later read those ids to locate the photo. Spinner listeners
 * show and hide conditional child questions, and text watchers on share-of-shelf fields keep
 * running sums in activity fields. Pressing back validates and saves through `DynamicLoader`,
 * records merchandiser visits, and finishes only when the planogram rule allows it.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.MaskTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class DynamicQuestionLoadingScreen extends AppCompatActivity {

    /**
     * Selects the question source: 1 loads the share-of-shelf list for the selected category, and
     * any other value loads by `questionCategoryId`. It is -1 when the extras could not be read.
     */
    private int requestType;
    private int categoryId;
    private int questionCategoryId;
    private int planogramQuestionCategoryId;
    private Button planoGramButton;
    private String hasPlanogram;
    /**
     * When above 1, it picks the "Y" share-of-shelf list and adds text watchers. In the non-1
     * request path, any value above 0 picks the list that excludes hotspots.
     */
    private int questionHotspotRequest;
    private String questionRequestType;
    /**
     * Set by `onTakePicture` before the camera opens, because the camera result only returns a
     * request code. `onActivityResult` and `loadFile` use these ids to know which question the
     * photo belongs to.
     */
    private int selectedQuestionId;
    private int selectedOptionId;
    private LinearLayout mainLayout;
    /**
     * Holds the latest result of `DynamicLoader.dataChecks`; true blocks saving.
     */
    private boolean isEmptyTextField= false;
    private static final int QUESTION_IMAGE_REQUEST_CODE = 30;
    /**
     * Set only by `onPlanogramClick` and never reset. When `hasPlanogram` is "Y",
     * `checkAndSaveData` closes the screen only once this is true.
     */
    boolean isPlanogramVisited = false;
    private TextView sosTitle;
    /**
     * Formats with at most two decimals, e.g. 33.3333 becomes "33.33" and 30.0 becomes "30". It is
     * static, so all instances share it.
     */
    private static DecimalFormat df2 = new DecimalFormat("#.##");
    /**
     * Running totals shared by every `CustomTextWatcher` on this screen, so together they sum all
     * share-of-shelf fields.
     */
    double sosSum=0;
    double nonSosSum=0;
    double totalSos=0;
    double actualSOS=0;
    private TextView title;
    private String questionTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dynamic_question_loading_screen);

        mainLayout = findViewById(R.id.main_layout);
        // The selected category comes from the shared data container. It is used for image ids,
        // the picture extras and the desired share-of-shelf lookup.
        categoryId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());

        //plangrm
        planoGramButton = findViewById(R.id.planogram_button);
        sosTitle = findViewById(R.id.sos);
        title = findViewById(R.id.question_title);

        //intent values
        try{

            // `Bundle.getInt` returns 0 for a missing key, so absent int extras become 0 and do
            // not throw. A null `getExtras()` throws and lands in the catch.
            requestType = getIntent().getExtras().getInt(getString(R.string.request_type));
            questionCategoryId = getIntent().getExtras().getInt(getString(R.string.question_category_id));
            questionHotspotRequest = getIntent().getExtras().getInt(getString(R.string.question_hotspot_category));
            hasPlanogram = getIntent().getExtras().getString(getString(R.string.has_plangram));
            planogramQuestionCategoryId = getIntent().getExtras().getInt(getString(R.string.plano_category_id));
            questionRequestType =  getIntent().getExtras().getString("question_request_type");
            questionTitle = getIntent().getExtras().getString("question_title");

        }catch(Exception e){

            // Only these two fields are reset. Fields assigned before the failure keep their
            // values, and the rest stay 0 or null.
            requestType = -1;
            questionCategoryId = -1;

        }

        title.setText(questionTitle);

        // The planogram button shows only for "Y" in any letter case, and a null value hides it.
        // The same test governs closing in `checkAndSaveData`.
        if(hasPlanogram !=null && hasPlanogram.equalsIgnoreCase("Y")){
            planoGramButton.setVisibility(View.VISIBLE);
        } else{
            planoGramButton.setVisibility(View.GONE);
        }

    // Must run after the extras are read, because the list choice and the listeners depend on
    // them.
    loadDataFromQuestion();
    }

    /**
     * Picks a question list from `requestType` and `questionHotspotRequest`, then creates one view
     * per question through `DynamicLoader`. Questions whose sub-question marker is exactly "child"
     * start hidden until a spinner selection reveals them; image questions are never hidden.
     * Question types are matched ignoring case, and an unknown type produces no view.
     */
    private void loadDataFromQuestion(){

        ArrayList<Question> questionList=null;

        if(requestType == 1){

            if(questionHotspotRequest>1){

                questionList= LoadDataDao.getSOSQuestionList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()), "Y");
                sosTitle.setVisibility(View.VISIBLE);

            } else {

                questionList= LoadDataDao.getSOSQuestionList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()), "N");
                sosTitle.setVisibility(View.GONE);

            }
        } else{

            if (questionHotspotRequest >0){

            questionList = LoadDataDao.getQuestionListByCategoryExcludingHotspot(1, questionCategoryId);

            }else{

                // In this branch only, stored detail data for the current survey and question
                // category with flag "N" is deleted before the list loads. This happens each time
                // the screen is created.
                MerchandiserDataDao.deleteQuestionDetailDataMainCategory(UserPreferences.getPreferences().getSurveyId(this), questionCategoryId, "N");

                questionList = LoadDataDao.getQuestionListByCategory(questionCategoryId, "N");

            }
        }

        for(int i=0;i<questionList.size();i++){
            if(questionList.get(i).getQuestionType().equalsIgnoreCase("text_field")){
                TextInputLayout loadUpdatedLength = DynamicLoader.getLoader().myEditTextLay(questionList.get(i).getId(),
                        questionList.get(i).getTitle(), questionList.get(i).getLength(), questionList.get(i).getDataType(), this, questionList.get(i).getIsRequired());


                // The watcher is added whenever the value exceeds 1, regardless of `requestType`.
                // It only feeds the sums shown in `sosTitle`.
                if(questionHotspotRequest >1){

                    loadUpdatedLength.getEditText().addTextChangedListener(new CustomTextWatcher(loadUpdatedLength.getEditText(), questionList.get(i), sosTitle));

                }
                mainLayout.addView(loadUpdatedLength);
                // `matches` needs the whole string to equal "child", case-sensitively. Values like
                // "Child" or "child1" stay visible.
                if(questionList.get(i).getIsSubQuestion()!=null && questionList.get(i).getIsSubQuestion().matches("child")) {
                    loadUpdatedLength.setVisibility(View.GONE);
                }
                else{
                    loadUpdatedLength.setVisibility(View.VISIBLE);
                }
            } else  if(questionList.get(i).getQuestionType().equalsIgnoreCase("phone_field")){

                TextInputLayout phoneNo = DynamicLoader.getLoader().phoneTextFieldLayout(questionList.get(i).getId(), questionList.get(i).getTitle(),
                        questionList.get(i).getLength(), questionList.get(i).getDataType(), this, questionList.get(i).getIsRequired());
                mainLayout.addView(phoneNo);
                if(questionList.get(i).getIsSubQuestion()!=null && questionList.get(i).getIsSubQuestion().matches("child")) {
                    phoneNo.setVisibility(View.GONE);
                }
                else{
                    phoneNo.setVisibility(View.VISIBLE);
                }
            } else  if(questionList.get(i).getQuestionType().equalsIgnoreCase("cnic_field")){

                TextInputLayout cnic = DynamicLoader.getLoader().idCardTextFieldLayout(questionList.get(i).getId(), questionList.get(i).getTitle(),
                        questionList.get(i).getLength(), questionList.get(i).getDataType(), this, questionList.get(i).getIsRequired());
                mainLayout.addView(cnic);
                if(questionList.get(i).getIsSubQuestion()!=null && questionList.get(i).getIsSubQuestion().matches("child")) {
                    cnic.setVisibility(View.GONE);
                }
                else{
                    cnic.setVisibility(View.VISIBLE);
                }

            }
            else if(questionList.get(i).getQuestionType().equalsIgnoreCase("radio_group")){

                ArrayList<Option> options = LoadDataDao.getOptionList(questionList.get(i).getId());
                LinearLayout mainPartRadio= DynamicLoader.getLoader().getRadioGroupView(DynamicQuestionLoadingScreen.this, questionList.get(i).getId(), questionList.get(i).getTitle(), options, questionList.get(i).getIsRequired());
                // The tag joins the title and the required flag with an underscore, so each radio
                // block carries both values on the view itself.
                mainPartRadio.setTag(questionList.get(i).getTitle()+"_"+questionList.get(i).getIsRequired());
                mainLayout.addView(mainPartRadio);


                // The picture listener is attached only when the view's second child is a
                // `RadioGroup`. With any other layout, choosing a radio option never opens the
                // camera.
                if(mainPartRadio.getChildAt(1)!=null && mainPartRadio.getChildAt(1) instanceof RadioGroup){

                    ((RadioGroup)mainPartRadio.getChildAt(1)).setOnCheckedChangeListener(new RadioClick(questionList.get(i).getId()));

                }

                if(questionList.get(i).getIsSubQuestion()!=null && questionList.get(i).getIsSubQuestion().matches("child")) {
                    mainPartRadio.setVisibility(View.GONE);
                }
                else{
                    mainPartRadio.setVisibility(View.VISIBLE);
                }

            }
            else if(questionList.get(i).getQuestionType().equalsIgnoreCase("image")){

                // The branches differ only in the category id passed. It matches the id that
                // `onTakePicture` and `loadFile` use for the same request type, so the shown image
                // and the saved file line up.
                if(requestType==1){
                    LinearLayout loadImageView = DynamicLoader.getLoader().getImageView(DynamicQuestionLoadingScreen.this, questionList.get(i).getId(), categoryId, questionList.get(i).getTitle(), questionList.get(i).getIsRequired());
                    // Image questions have no option, so -1 fills the option slot in the image id.
                    loadImageView.setOnClickListener(new ImageClick(questionList.get(i).getId(), -1));
                    mainLayout.addView(loadImageView);
                }else{
                    LinearLayout loadImageView = DynamicLoader.getLoader().getImageView(DynamicQuestionLoadingScreen.this, questionList.get(i).getId(), questionCategoryId, questionList.get(i).getTitle(), questionList.get(i).getIsRequired());
                    loadImageView.setOnClickListener(new ImageClick(questionList.get(i).getId(), -1));
                    mainLayout.addView(loadImageView);
                }
            }
            else if(questionList.get(i).getQuestionType().equalsIgnoreCase("single_selection")){

                ArrayList<Option> options = LoadDataDao.getOptionList(questionList.get(i).getId());
                Spinner spinner =	DynamicLoader.getLoader().singleSelectSpinner(questionList.get(i).getId(), options, questionList.get(i).getTitle(), this, questionList.get(i).getIsRequired());
                mainLayout.addView(spinner);
                // `CustomItemClick` ignores the first selection callback, which comes from the
                // spinner's initial selection and not from the user.
                spinner.setOnItemSelectedListener(new CustomItemClick(questionList.get(i).getId()));
                if(questionList.get(i).getIsSubQuestion()!=null && questionList.get(i).getIsSubQuestion().matches("child")) {
                    spinner.setVisibility(View.GONE);
                }
                else{
                    spinner.setVisibility(View.VISIBLE);
                }

            }
            else if(questionList.get(i).getQuestionType().equalsIgnoreCase("multi_selection")){

                ArrayList<Option> options = LoadDataDao.getOptionList(questionList.get(i).getId());
                // Multi-select questions get only the option texts and no listener. They cannot
                // reveal conditional questions or ask for a picture.
                MultiSelectSpinner multiSpinner =  DynamicLoader.getLoader().multiSelectSpinner(questionList.get(i).getId(), Utils.getStringFieldsList(options), questionList.get(i).getTitle(), DynamicQuestionLoadingScreen.this, questionList.get(i).getIsRequired());
                mainLayout.addView(multiSpinner);
                if(questionList.get(i).getIsSubQuestion()!=null && questionList.get(i).getIsSubQuestion().matches("child")) {
                    multiSpinner.setVisibility(View.GONE);
                }
                else{
                    multiSpinner.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Stores the ids first, because `onActivityResult` receives no question data. The image id
     * joins them as question then option, e.g. question 12 with no option gives "12_-1".
     */
    public void onTakePicture(int questionId, int optionId){

        selectedQuestionId = questionId;
        selectedOptionId = optionId;

        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(getString(R.string.image_type), QUESTION_IMAGE_REQUEST_CODE);
        intent.putExtra(getString(R.string.image_id), questionId+"_"+optionId);

        // Exactly one of the two category extras carries a real id and the other is -1, mirroring
        // the slot order that `loadFile` uses in the file name.
        if(requestType==1){
            intent.putExtra("category_id", categoryId);
            intent.putExtra("question_category_id", -1);
        }else{

            intent.putExtra("category_id", -1);
            intent.putExtra("question_category_id", questionCategoryId);
        }

        startActivityForResult(intent, QUESTION_IMAGE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than an OK result for this request code shows the take-picture alert
        // again with the stored ids, including a cancelled camera.
        if(resultCode == RESULT_OK && requestCode == QUESTION_IMAGE_REQUEST_CODE){
            // `loadFile` rebuilds the name on every call. A missing file shows the same alert as a
            // failed capture.
            if(loadFile() != null && loadFile().exists()){

                // Looks up the view whose id equals the question id. The preview updates only if
                // that view is a `LinearLayout`; otherwise nothing is drawn.
                if((loadFile().exists()) && (mainLayout.findViewById((selectedQuestionId)) instanceof LinearLayout)){

                    LinearLayout layout = (LinearLayout)mainLayout.findViewById(selectedQuestionId);

                    // The layout's second child must be the image slot, or this cast fails.
                    ImageView imageView = (ImageView)layout.getChildAt(1);

                    MaskTransformation transformation = new MaskTransformation(this, R.drawable.image_rectangle);

                    // Caching is disabled because a retaken photo reuses the same file name; a
                    // cached bitmap would show the old picture. The mask is applied before the
                    // 8-pixel rounded corners, and load errors fall back to the rectangle
                    // drawable.
                    Picasso.with(this).load(loadFile())
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .error(R.drawable.image_rectangle)
                            .transform(transformation)
                            .transform(new RoundedCornersTransformation(8, 0))
                            .into(imageView);

                }

            } else {

                Resources.getResources().showTakePictureAlert(this,
                        getString(R.string.alert_title), getString(R.string.take_picture_first), selectedQuestionId, selectedOptionId);
            }

        } else {

            Resources.getResources().showTakePictureAlert(this, getString(R.string.alert_title),
                    getString(R.string.take_picture_first), selectedQuestionId, selectedOptionId);
        }
    }

    public void saveData(){
        DynamicLoader.getLoader().getDataFromFields(mainLayout, this, requestType, questionCategoryId);
    }

    /**
     * Runs on every back press and is the only path that closes the screen. If any field fails
     * `dataChecks`, an alert shows and nothing is saved. Otherwise the data is saved before the
     * planogram check, so a back press blocked by that check has already saved, and the next one
     * saves again.
     */
    private void checkAndSaveData() {

        isEmptyTextField = DynamicLoader.getLoader().dataChecks(mainLayout, requestType);

        if (isEmptyTextField) {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.enter_all_values));
        } else {
            saveData();

            //merchandiser update
            if(questionRequestType != null && questionRequestType.equals("question_request_hotzone")){

                // The visit record for the current shop and route is inserted only if missing, so
                // repeated saves do not duplicate it. The "-26" branch below follows the same
                // rule.
                if(!MerchandiserDataDao.isShopAssetVisited("-25", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())){

                    MerchandiserDataDao.insertVisitedAssetTypeItems("-25", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());

                }

            }else if(questionRequestType != null && questionRequestType.equals("question_request_secandary")){

                if(!MerchandiserDataDao.isShopAssetVisited("-26", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())){

                    MerchandiserDataDao.insertVisitedAssetTypeItems("-26", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());

                }

            }

            // With a planogram, the screen stays open until `onPlanogramClick` has run at least
            // once. Without one, a successful save always finishes.
            if(hasPlanogram !=null && hasPlanogram.equalsIgnoreCase("Y")){

                if(isPlanogramVisited){
                    finish();
                } else{

                    Resources.getResources().showAlert(this, "Alert", getResources().getString(R.string.visit_planogram));
                }
            }
            else {
                finish();            }
        }
    }

    /**
     * Builds the photo name from the shop, route, category slot, question-category slot, question
     * and option. For example, shop 7, route 3, category 4, question 12 and option -1 give
     * "questionImage_7_3_4_-1_12_-1". With another request type and question category 9, it gives
     * "questionImage_7_3_-1_9_12_-1".
     */
    public File loadFile(){

        if(requestType==1){
            return Utils.loadImageFileObject(this, "questionImage_"+ UploadAbleDataConteiner.getDataContainer().getSelectedShopId()+ "_"+ UploadAbleDataConteiner.getDataContainer().getSelectedRootId()+"_"+ UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()+"_"+"-1_"+ selectedQuestionId+"_"+ selectedOptionId);
        }else{

            return Utils.loadImageFileObject(this, "questionImage_"+ UploadAbleDataConteiner.getDataContainer().getSelectedShopId()+ "_"+ UploadAbleDataConteiner.getDataContainer().getSelectedRootId()+ "_"+"-1_"+ questionCategoryId+"_"+ selectedQuestionId+"_"+ selectedOptionId);
        }
    }

    /**
     * Passes the survey id from preferences, the selected category id and the given main category
     * id to the DAO in that order.
     */
    public void updateMerchandiserQuestionDetails( int mainCategoryId){

        MerchandiserDataDao.updateMerchandiserQuestionDetail(UserPreferences.getPreferences().getSurveyId(this), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()), mainCategoryId);

    }

    /**
     * Captures the ids at view creation, so each image view opens the camera for its own question.
     */
    class ImageClick implements View.OnClickListener {

        private int questionId;
        private int optionId;

        ImageClick(int questionId, int optionId){

            this.questionId=questionId;
            this.optionId=optionId;
        }

        @Override
        public void onClick(View view) {

            onTakePicture(questionId, optionId);
        }
    }

    class RadioClick implements  RadioGroup.OnCheckedChangeListener {

        private int questionId;

        RadioClick(int questionId){
            this.questionId =questionId;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {

            ArrayList<Option> options = LoadDataDao.getOptionList(questionId);
            int optionId = radioGroup.getCheckedRadioButtonId();

            for(Option item: options){

                if(item.getId() == optionId){

                    // Only an option whose take-picture flag is "Y" in any case opens the camera;
                    // the loop stops at the first match.
                    if(item.getTakePicture().equalsIgnoreCase("Y")){
                        onTakePicture(questionId, item.getId());
                        break; }
                }
            }

        }
    }

    /**
     * Each spinner has its own instance, so `attemptedQuestions` only ever holds this spinner's
     * records. It remembers which conditional question the last selection revealed.
     */
    class CustomItemClick implements AdapterView.OnItemSelectedListener{

        private boolean isLoaded;
        private ArrayList<AttemptedQuestion> attemptedQuestions;
        private int questionId;

        CustomItemClick(int questionId){
            isLoaded=false;
            attemptedQuestions = new ArrayList<>();
            this.questionId = questionId;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

            ArrayList<Option> options = LoadDataDao.getOptionList(questionId);
            // the first call comes from the initial selection, not from the user
            if(isLoaded){

                // Example: selecting an option linked to 40 shows 40 and records (q, 40). Picking
                // one linked to 41 then hides 40, shows 41 and replaces the record. Picking an
                // option with 0 goes to the else branch and hides 41, but the record stays (q,
                // 41).
                if(options.get(position).getConditionalFieldId()>0) {

                    if(attemptedQuestions != null && attemptedQuestions.size() >0){

                        for(int i=0;i<attemptedQuestions.size();i++){

                            if(attemptedQuestions != null && attemptedQuestions.size() >0 && attemptedQuestions.get(i).getQuestionId() == questionId && attemptedQuestions.get(i).getConditionalQuestionId() != options.get(position).getConditionalFieldId()){

                                DynamicLoader.getLoader().hideDisplayFiled(mainLayout,attemptedQuestions.get(i).getConditionalQuestionId());

                            }

                        }
                    }

                    DynamicLoader.getLoader().displayHideFiled(mainLayout, options.get(position).getConditionalFieldId());

                    AttemptedQuestion attemptedQuestion = new AttemptedQuestion();
                    attemptedQuestion.setQuestionId(questionId);
                    attemptedQuestion.setConditionalQuestionId(options.get(position).getConditionalFieldId());

                    if(attemptedQuestions != null && attemptedQuestions.size() >0){

                        for(int i=0;i<attemptedQuestions.size();i++){

                            // Every add is preceded by this removal, so the list has at most one
                            // entry here. Removing inside the forward loop therefore skips
                            // nothing.
                            if(attemptedQuestions.get(i).getQuestionId() == questionId){

                                attemptedQuestions.remove(i);

                            }

                        }
                    }

                    attemptedQuestions.add(attemptedQuestion);

                }

                else {

                    if(attemptedQuestions != null && attemptedQuestions.size() >0){

                        for(int i=0;i<attemptedQuestions.size();i++){

                            if(attemptedQuestions != null && attemptedQuestions.size() >0 && attemptedQuestions.get(i).getQuestionId() == questionId && attemptedQuestions.get(i).getConditionalQuestionId() != options.get(position).getConditionalFieldId()){

                                DynamicLoader.getLoader().hideDisplayFiled(mainLayout,attemptedQuestions.get(i).getConditionalQuestionId());

                            }
                        }
                    }
                }
                // Runs for every user selection after the conditional handling, so an option can
                // both reveal a field and request a picture.
                if(options.get(position).getTakePicture().equalsIgnoreCase("Y")){
                    onTakePicture(questionId, options.get(position).getId());
                }
            }
            // Set at the end, so the initial selection neither reveals fields nor launches the
            // camera.
            isLoaded=true;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Marks the planogram as visited before launching, which lets the next successful save in
     * `checkAndSaveData` finish. The channel extra is added only when the planogram category id
     * equals 5.
     */
    public void onPlanogramClick(View v){

        isPlanogramVisited = true;

        Intent intent = new Intent(this, PlanogramScreen.class);
        intent.putExtra("screenType", 4);

        if(planogramQuestionCategoryId == 5){
            intent.putExtra(getString(R.string.question_channel_id),
                    Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
        }

        intent.putExtra(getString(R.string.question_category_id),planogramQuestionCategoryId);

        startActivity(intent);
    }

    /**
     * One watcher per share-of-shelf field, all writing to the activity's shared sums. Fields
     * whose question has a non-null sub-question marker feed `sosSum`; all others feed
     * `nonSosSum`.
     */
    class CustomTextWatcher implements TextWatcher{

        EditText editText;
        int desiredSOS;
        TextView actualShareOfShelf;
        Question question;
        public CustomTextWatcher(EditText editText, Question question, TextView actualShareOfShelf){
            this.editText = editText;
            this.question = question;
            this.actualShareOfShelf=actualShareOfShelf;

            // The target is looked up for the selected shop and `categoryId` once per watcher, at
            // construction.
            desiredSOS = LoadDataDao.getDesiredSOS(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), categoryId);

            // Each new watcher zeroes the shared sums. All watchers are built while the form
            // loads, before any input, so the sums start at zero.
            sosSum=0;   nonSosSum=0;    totalSos=0; actualSOS=0;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // take the old value out of the running sums; afterTextChanged adds the new one
            if (question.getIsSubQuestion()!=null){
                // Subtracting the current value here and adding the new value in
                // `afterTextChanged` keeps each sum equal to the total of its fields. E.g.
                // changing 10 to 15 subtracts 10, then adds 15, a net of +5.
                sosSum = sosSum-Utils.parseDouble(editText.getText().toString());
            }else{
                nonSosSum = nonSosSum-Utils.parseDouble(editText.getText().toString());
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if(question.getIsSubQuestion()!=null){
                sosSum = sosSum+Utils.parseDouble(editText.getText().toString());
            }else{
                nonSosSum = nonSosSum+Utils.parseDouble(editText.getText().toString());
            }
            totalSos = sosSum+nonSosSum;
            // The achieved share is the SOS sum as a percent of the total, and 0 when the total is
            // 0. E.g. 30 and 70 give 30, and 1 and 2 give 33.33 after formatting.
            actualSOS = totalSos != 0 ? (sosSum/totalSos)*100 : 0;

            actualShareOfShelf.setText("Achieved SOS "+df2.format(actualSOS)+" / Desired SOS "+desiredSOS);

            Log.e("%%%%%%%%%%%%", sosSum+"+"+nonSosSum);
        }

    }

    @Override
    public void onBackPressed(){
        // The default back behaviour is not called, so back never closes the screen directly. It
        // only saves, and closing happens through `finish` in `checkAndSaveData`.
        checkAndSaveData();
    }

}
