/*
 * Builds question-form widgets at runtime, then walks a form layout's direct children to validate
 * and save the answers. The builders store the question id in each view's id and the option id or
 * mandatory flag ("Y") in its tag. The reading methods rely on those conventions and branch on
 * each child's view type. The visibility toggles decide which fields count, because only visible
 * children are checked and saved. Saved answers are inserted through MerchandiserDataDao, with the
 * time of any attached image looked up in UploadAbleDataConteiner by a "questionId_optionId" key.
 */
package com.brilalin.main.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brilalin.main.adapters.CustomSpinerAdapter;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.R;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DynamicLoader {
    /**
     * Lazily created shared instance; the class keeps no other state.
     */
    private static DynamicLoader dynamicLoader;
    /**
     * Creates the instance on first call and returns that same instance on every later call.
     */
    public static DynamicLoader getLoader(){
        if(dynamicLoader == null){
            dynamicLoader = new DynamicLoader();
        }
        return dynamicLoader;
    }

    /**
     * Builds a vertical container holding a label above an editable star rating bar; the container
     * and the rating bar are both given the passed id.
     */
    public LinearLayout myLinearlayout(int id,String textName,int numStar,Context context){
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params4 = null;
        linearLayout.setId(id);

        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(context);
        params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params4);
        linearLayout.setGravity(Gravity.CENTER);

        // params4 is already attached to the container, so these margins apply to the container as
        // well as to the label that reuses the same object.
        params4.setMargins(10,20,10,5);
        textView.setText(textName);
        textView.setLayoutParams(params4);
        linearLayout.addView(textView);

        RatingBar ratingBar = new RatingBar(context, null, android.R.attr.ratingBarStyle);

        params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params4.setMargins(10,0,10,0);
        ratingBar.setId(id);
        // A step size of 1 allows only whole stars, and a rating of 0 means no star was chosen,
        // which is the value dataChecks treats as unanswered.
        ratingBar.setStepSize(1);
        ratingBar.setNumStars(numStar);
        ratingBar.setIsIndicator(false);
        ratingBar.setLayoutParams(params4);
        linearLayout.addView(ratingBar);
        return linearLayout;
    }

    /**
     * Builds a single-choice spinner from the inflated spiner layout, using CustomSpinerAdapter
     * for the rows.
     */
    public Spinner singleSelectSpinner(int id, ArrayList<Option> arrayOfString, String prompt, Context context,String tag){
        // The prompt is appended as the last option and selected as the placeholder
        Option option = new Option();
        option.setTitle(prompt);
        // The caller's list is modified in place, so passing the same list twice adds the prompt
        // entry twice.
        arrayOfString.add(option);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Spinner spinner = (Spinner) inflater.inflate(
                R.layout.spiner, null);
        // The tag is the mandatory flag that dataChecks compares with "Y".
        spinner.setTag(tag);
        spinner.setId(id);
        // dataChecks and getDataFromFields detect an unanswered spinner by comparing the selected
        // option's title with this prompt.
        spinner.setPrompt(prompt);
        CustomSpinerAdapter adapter=new CustomSpinerAdapter(context, arrayOfString);
        spinner.setAdapter(adapter);
        spinner.setSelection(adapter.getCount());
        return spinner;
    }

    /**
     * Builds a multi-choice spinner whose title and prompt are both the given prompt; the tag is
     * the mandatory flag read by dataChecks.
     */
    public MultiSelectSpinner multiSelectSpinner(int id,
                                                 ArrayList<String> arrayOfString,
                                                 String prompt,
                                                 Context context,
                                                 String tag){
        MultiSelectSpinner multiSelectSpinner = new MultiSelectSpinner(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10,20,10,20);
        // Horizontal padding comes from the left_margin dimension resource, converted to whole
        // pixels by the cast.
        int margin= (int)context.getResources().getDimension(R.dimen.left_margin);
        multiSelectSpinner.setPadding(margin,5,margin,5);
        multiSelectSpinner.setId(id);
        multiSelectSpinner.setPrompt(prompt);
        multiSelectSpinner.setItems(arrayOfString);
        multiSelectSpinner.setTitle(prompt);
        multiSelectSpinner.setLayoutParams(params);
        multiSelectSpinner.setTag(tag);
        return multiSelectSpinner;
    }

    /**
     * Returns true as soon as at least one visible, mandatory question among the layout's direct
     * children is unanswered; the loop keeps going but never resets the flag.
     */
    public boolean dataChecks(LinearLayout mainLayout,int mode){
        boolean isMandatoryCheck = false;
        int mainLayoutCount = mainLayout.getChildCount();
        for (int i = 0; i < mainLayoutCount; i++) {
            View variableView = mainLayout.getChildAt(i);
            // Hidden (GONE) fields are skipped, so hideDisplayFiled also removes a field from
            // validation.
            if(variableView.getVisibility() == View.VISIBLE){
                // TextInputLayout is itself a LinearLayout, so this branch must come before the
                // LinearLayout branch or text fields would be treated as containers.
                if(variableView instanceof TextInputLayout){
                    TextInputLayout textInputLayout = (TextInputLayout) variableView;
                    // The empty regex matches only the empty string, so text made of spaces counts
                    // as filled.
                    if(textInputLayout.getEditText().getText().toString().matches("")){
                        if(textInputLayout.getTag().equals("Y")){
                            isMandatoryCheck = true;
                        }
                    }
                }else if(variableView instanceof MultiSelectSpinner){
                    MultiSelectSpinner spinner = (MultiSelectSpinner) variableView;
                    if(spinner.getSelectedStrings().size() == 0){
                        if(spinner.getTag().equals("Y")){
                            isMandatoryCheck = true;
                        }
                    }
                } else if(variableView instanceof Spinner){
                    Spinner spinner = (Spinner) variableView;
                    String [] tag = spinner.getTag().toString().split("_");
                    Log.e("#########",(spinner.getSelectedItem().toString()));
                    // The placeholder entry carries the prompt as its title, so a match means no
                    // real option was chosen.
                    if((((Option)spinner.getSelectedItem()).getTitle()).equals(spinner.getPrompt().toString())){
                        if(spinner.getTag().equals("Y")){
                            isMandatoryCheck = true;
                        }
                    }
                }else if(variableView instanceof LinearLayout){
                    LinearLayout linearLayout = (LinearLayout)variableView;
                    int childCount = linearLayout.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        // A container tagged "Y" has its rating bars and image views checked. Any
                        // other container is searched for a RadioGroup child, and that group's own
                        // tag decides whether it is mandatory.
                        if(linearLayout.getTag().equals("Y")) {
                            View childView = null;
                            childView = linearLayout.getChildAt(index);
                            if (childView instanceof RatingBar) {
                                RatingBar ratingBar = (RatingBar) childView;
                                if (ratingBar.getRating() == 0) {
                                    isMandatoryCheck = true;
                                }
                            } else if (childView instanceof ImageView) {
                                // A mandatory image question is incomplete until its image file exists
                                if (!loadImage(NetManger.getInstance(), childView.getId(), Utils.parseInteger(childView.getTag().toString()),mode)) {
                                    isMandatoryCheck = true;
                                }
                            }
                        }else{
                            View childView = null;
                            childView = linearLayout.getChildAt(index);
                            if (childView instanceof RadioGroup) {
                                if (((RadioGroup) childView).getTag().toString().equals("Y")){
                                    // getCheckedRadioButtonId returns -1 when nothing is checked,
                                    // so the lookup yields null in that case.
                                    RadioButton checkedRadioButton = (RadioButton)((RadioGroup)childView).findViewById(((RadioGroup) childView).getCheckedRadioButtonId());
                                    if(checkedRadioButton == null){
                                        isMandatoryCheck = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return isMandatoryCheck;
    }

    /**
     * Builds the stored image file name from the selected shop and root ids plus the option and
     * question ids, and reports whether that file exists.
     */
    public boolean loadImage(Context context,int questionId,int optionID,int mode) {
        // The image file name depends on whether the question belongs to an asset type category (mode 1)
        String uri;
        // With shop 7, root 3, option 12 and question 5, mode 1 gives
        // "questionImage_7_3_12_-1_5_-1". Any other mode gives "questionImage_7_3_-1_12_5_-1",
        // moving the option id one slot to the right.
        if(mode ==1){
            uri = "questionImage_" + UploadAbleDataConteiner.getDataContainer().getSelectedShopId() + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedRootId() + "_" + optionID + "_-1" + "_" + questionId + "_-1";
        }else {
            uri = "questionImage_" + UploadAbleDataConteiner.getDataContainer().getSelectedShopId() + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedRootId() + "_-1" + "_" + optionID + "_" + questionId + "_-1";
        }
        File file = Utils.loadImageFileObject(context, uri);
        return file.exists();
    }

    /**
     * Returns true when at least one visible Spinner (including any subclass) currently shows an
     * option titled exactly "Yes"; the comparison is case-sensitive.
     */
    public boolean hotspotCheck(LinearLayout mainLayout){
        boolean isHotspot = false;
        int mainLayoutCount = mainLayout.getChildCount();
        for (int i = 0; i < mainLayoutCount; i++) {
            View variableView = mainLayout.getChildAt(i);
            if(variableView.getVisibility() == View.VISIBLE){
                if (variableView instanceof Spinner) {
                    Spinner spinner = (Spinner) variableView;
                    int id = spinner.getId();
                    Option option = (Option)spinner.getSelectedItem();
                    if((option.getTitle()).equals("Yes")) {
                        isHotspot = true;
                    }
                }
            }
        }
        return isHotspot;
    }

    /**
     * Writes one answer record per visible answered field directly under mainLayout. Mode 1
     * records the selected asset type category and sets the question category to -1; any other
     * mode does the reverse, using catID.
     */
    public void getDataFromFields(LinearLayout mainLayout,Context context,int mode,int catID){
        int childCount = mainLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View variableView = mainLayout.getChildAt(i);
            if(variableView.getVisibility() == View.VISIBLE){
                    // A fresh detail object per child, so category ids set here are shared by
                    // every record that child produces.
                    MerchandiserQuestionDetail merchandiserQuestionDetail = new MerchandiserQuestionDetail();
                    if(mode == 1){

                        merchandiserQuestionDetail.setAsseTypeCategoryId
                                (Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
                        merchandiserQuestionDetail.setQuestionCategoryId(-1);
                    }else {
                        merchandiserQuestionDetail.setAsseTypeCategoryId(-1);
                        merchandiserQuestionDetail.setQuestionCategoryId(catID);
                    }
                    // Must precede the LinearLayout branch because TextInputLayout is a
                    // LinearLayout. The text is stored even when empty, with option id -1.
                    if(variableView instanceof TextInputLayout){
                        TextInputLayout textInputLayout = (TextInputLayout) variableView;
                        merchandiserQuestionDetail.setOptionId(-1);
                        merchandiserQuestionDetail.setQuestionId(textInputLayout.getId());
                        merchandiserQuestionDetail.setOptionValue(textInputLayout.getEditText().getText().toString());
                        MerchandiserDataDao.insertMerchandiserQuestionDetail(merchandiserQuestionDetail,context);
                    }else if(variableView instanceof LinearLayout){
                        LinearLayout linearLayout = (LinearLayout)variableView;
                        // getRadioGroupView places the RadioGroup at child index 1, which is how a
                        // radio question is told apart from an image container.
                        if(linearLayout.getChildAt(1) != null && linearLayout.getChildAt(1) instanceof RadioGroup) {
                                RadioGroup group = (RadioGroup) linearLayout.getChildAt(1);
                                RadioButton radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                                if(radioButton != null) {
                                    merchandiserQuestionDetail.setOptionId(radioButton.getId());
                                    // The button's tag holds the question id passed as useTag, and
                                    // its id is the option id.
                                    merchandiserQuestionDetail.setQuestionId(Utils.parseInteger(radioButton.getTag().toString()));
                                    merchandiserQuestionDetail.setOptionValue(radioButton.getText().toString());
                                    // Image entries are keyed "questionId_optionId", e.g. question
                                    // 5 and option 12 give "5_12"; only the image's time is copied
                                    // into a new Image.
                                    if (UploadAbleDataConteiner.getDataContainer().getQuestionImage().get(Utils.parseInteger(radioButton.getTag().toString())+"_" + radioButton.getId()) != null) {
                                        Image image = new Image();
                                        image.setTime(
                                                UploadAbleDataConteiner.getDataContainer().getQuestionImage().get(Utils.parseInteger(radioButton.getTag().toString()) + "_" + radioButton.getId()).getTime());
                                        merchandiserQuestionDetail.setEndCapImage(image);
                                    }
                                    // Nothing is saved for a radio question with no checked
                                    // button.
                                    MerchandiserDataDao.insertMerchandiserQuestionDetail(merchandiserQuestionDetail, context);
                                }
                        }else{
                                // Any other container is treated as an image question: option id
                                // -1 and an image key of "questionId_-1".
                                merchandiserQuestionDetail.setOptionId(-1);
                                merchandiserQuestionDetail.setQuestionId(linearLayout.getId());
                                if (UploadAbleDataConteiner.getDataContainer().getQuestionImage().get(linearLayout.getId() + "_" + -1) != null) {
                                    Image image = new Image();
                                    image.setTime(UploadAbleDataConteiner.getDataContainer().getQuestionImage().get(linearLayout.getId() + "_" + -1).getTime());
                                    merchandiserQuestionDetail.setEndCapImage(image);
                                }
                                MerchandiserDataDao.insertMerchandiserQuestionDetail(merchandiserQuestionDetail, context);
                        }
                    }else if(variableView instanceof MultiSelectSpinner){
                        MultiSelectSpinner spinner = (MultiSelectSpinner) variableView;
                        List<String> list = spinner.getSelectedStrings();
                        // The same detail object is filled and inserted once per selected string,
                        // so an empty selection saves nothing.
                        for(String str: list) {
                            merchandiserQuestionDetail.setOptionId(-1);
                            merchandiserQuestionDetail.setQuestionId(spinner.getId());
                            merchandiserQuestionDetail.setOptionValue(str);
                            MerchandiserDataDao.insertMerchandiserQuestionDetail(merchandiserQuestionDetail, context);
                        }
                    } else if(variableView instanceof Spinner) {
                        Spinner spinner = (Spinner) variableView;
                        Option option = (Option) spinner.getSelectedItem();
                        // Here the placeholder is detected ignoring case, and a spinner left on
                        // its prompt is not saved.
                        if(!spinner.getPrompt().toString().equalsIgnoreCase(option.getTitle())) {
                            merchandiserQuestionDetail.setOptionId(option.getId());
                            merchandiserQuestionDetail.setQuestionId(spinner.getId());
                            merchandiserQuestionDetail.setOptionValue(option.getTitle());
                            if (UploadAbleDataConteiner.getDataContainer().getQuestionImage().get(spinner.getId() + "_" + option.getId()) != null) {
                                Image image = new Image();
                                image.setTime(UploadAbleDataConteiner.getDataContainer().getQuestionImage().get(spinner.getId() + "_" + option.getId()).getTime());
                                merchandiserQuestionDetail.setEndCapImage(image);
                            }
                            MerchandiserDataDao.insertMerchandiserQuestionDetail(merchandiserQuestionDetail, context);
                        }
                    }
            }else if(variableView instanceof LinearLayout){
                LinearLayout innerLinearLayout = (LinearLayout)variableView;
                int childCount1 = innerLinearLayout.getChildCount();
                for (int j = 0; j < childCount1; j++) {
                    View childView = null;
                    childView = innerLinearLayout.getChildAt(j);
                    if(childView instanceof RatingBar) {
                        RatingBar ratingBar = (RatingBar) childView;
                    }
                }
            }
        }
    }
    /**
     * Makes visible every text field, multi-choice spinner or single-choice spinner whose id
     * equals displayId; containers are left unchanged.
     */
    public  void displayHideFiled(LinearLayout layout,int displayId){
       int mainLayoutCount = layout.getChildCount();
        for (int i = 0; i < mainLayoutCount; i++) {
            View variableView = layout.getChildAt(i);
            if (variableView instanceof TextInputLayout) {
                TextInputLayout textInputLayout = (TextInputLayout) variableView;
                // Both sides are decimal strings whose only possible special character is a
                // leading '-', which the regex matches literally, so this acts as an id equality
                // test; e.g. 42 matches only "42".
                if((textInputLayout.getId()+"").matches(displayId+"")){
                    textInputLayout.setVisibility(View. VISIBLE);
                }
            }else if(variableView instanceof  MultiSelectSpinner){
                MultiSelectSpinner spinner = (MultiSelectSpinner) variableView;
                if((spinner.getId()+"").matches(displayId+"")){
                    spinner.setVisibility(View. VISIBLE);
                }
            }else if(variableView instanceof Spinner){
                Spinner spinner = (Spinner) variableView;
                if((spinner.getId()+"").matches(displayId+"")){
                    spinner.setVisibility(View. VISIBLE);
                }
            }

        }
    }

    /**
     * Hides (GONE) every text field or spinner whose id equals hideId, which also removes it from
     * dataChecks and getDataFromFields; the string-regex comparison works the same way as in
     * displayHideFiled.
     */
    public void hideDisplayFiled(LinearLayout layout,int hideId){
        int mainLayoutCount = layout.getChildCount();
        for (int i = 0; i < mainLayoutCount; i++) {
            View variableView = layout.getChildAt(i);
            if (variableView instanceof TextInputLayout) {
                TextInputLayout textInputLayout = (TextInputLayout) variableView;
                if((textInputLayout.getId()+"").matches(hideId+"")){
                    textInputLayout.setVisibility(View. GONE);
                }
            }else if(variableView instanceof  MultiSelectSpinner){
                MultiSelectSpinner spinner = (MultiSelectSpinner) variableView;
                if((spinner.getId()+"").matches(hideId+"")){
                    spinner.setVisibility(View. GONE);
                }
            }else if(variableView instanceof Spinner){
                Spinner spinner = (Spinner) variableView;
                if((spinner.getId()+"").matches(hideId+"")){
                    spinner.setVisibility(View. GONE);
                }
            }
        }
    }

    /**
     * Builds an image question: a label at index 0 and an image view at index 1 inside a container
     * whose tag is the mandatory flag.
     */
    public LinearLayout getImageView(Context context,int questionId,int optionId,String label,String isMandatory) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params3 = null;
        // The container and the image view share the question id. getDataFromFields reads it from
        // the container, and dataChecks reads it from the image view.
        linearLayout.setId(questionId);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setTag(isMandatory);
        TextView textView = new TextView(context);
        params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params3);
        linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bottom_line));
        params3.setMargins(0, 20, 4, 0);
        textView.setText(label);
        textView.setTextSize(16.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params3);
        linearLayout.addView(textView);

        ImageView imageView = new ImageView(context);
        imageView.setId(questionId);
        // The option id is stored as a string so dataChecks can parse it back and pass it to
        // loadImage.
        imageView.setTag(optionId+"");
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackground(context.getResources().getDrawable(R.drawable.image_rectangle));
        // The image height is the value Utils.getInstance().PixelsToDip computes from 320.
        params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.getInstance().PixelsToDip(context,320));
        params3.setMargins(40, 10, 40, 10);
        imageView.setPadding(5, 0, 5, 0);
        imageView.setLayoutParams(params3);
        linearLayout.addView(imageView);
        return linearLayout;
    }

    /**
     * Builds a single-line text field whose PhoneWatcher inserts a dash as digits are typed,
     * wrapped in a TextInputLayout that carries the id and mandatory tag.
     */
    public TextInputLayout phoneTextFieldLayout(int id, String hint, int maxLength, int inputType, Context context,String mandatory) {
        EditText editText = new EditText(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        editText.setPadding(10, 10, 10, 10);
        editText.setId(id);
        editText.setHint(hint);
        editText.addTextChangedListener(new PhoneWatcher());
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // This call replaces the earlier TYPE_CLASS_PHONE, so the caller's inputType is the one
        // that stays in effect.
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText.setLayoutParams(params);
        editText.setGravity(Gravity.LEFT);
        editText.setTextSize(13.0f);
        editText.setTextColor(ContextCompat.getColor(context, R.color.white));
        editText.setBackground(context.getResources().getDrawable(R.drawable.bottom_line));
        // On API 21 and above the underline is tinted white; below that, the background drawable
        // is set again instead.
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setBackgroundTintList(Utils.getInstance().setUpperHintColor(context, ContextCompat.getColor(context, R.color.white)));
        } else {
            editText.setBackground(context.getResources().getDrawable(R.drawable.bottom_line));
        }

        TextInputLayout textInputLayout = new TextInputLayout(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0, 30, 10, 0);
        // The wrapper and its EditText share the id; getDataFromFields stores the wrapper's id as
        // the question id.
        textInputLayout.setId(id);
        textInputLayout.setTag(mandatory);
        textInputLayout.setLayoutParams(params1);
        textInputLayout.addView(editText, params);
        textInputLayout.setHint(hint);
        textInputLayout.setDefaultHintTextColor(Utils.getInstance().setUpperHintColor(context, ContextCompat.getColor(context, R.color.white)));
        return textInputLayout;

    }

    /**
     * Same construction as the phone field, but with IDCardNumberWatcher inserting dashes after
     * the fifth and the twelfth typed character.
     */
    public TextInputLayout idCardTextFieldLayout(int id, String hint, int maxLength, int inputType, Context context,String mandatory) {
        EditText editText = new EditText(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        editText.setPadding(10, 10, 10, 10);
        editText.setId(id);
        editText.setHint(hint);
        editText.addTextChangedListener(new IDCardNumberWatcher());
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText.setLayoutParams(params);
        editText.setGravity(Gravity.LEFT);
        editText.setTextSize(13.0f);
        editText.setTextColor(ContextCompat.getColor(context, R.color.white));
        editText.setBackground(context.getResources().getDrawable(R.drawable.bottom_line));
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setBackgroundTintList(Utils.getInstance().setUpperHintColor(context, ContextCompat.getColor(context, R.color.white)));
        } else {
            editText.setBackground(context.getResources().getDrawable(R.drawable.bottom_line));
        }

        TextInputLayout textInputLayout = new TextInputLayout(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0, 30, 10, 0);
        textInputLayout.setId(id);
        textInputLayout.setTag(mandatory);
        textInputLayout.setLayoutParams(params1);
        textInputLayout.addView(editText, params);
        textInputLayout.setHint(hint);
        textInputLayout.setDefaultHintTextColor(Utils.getInstance().setUpperHintColor(context, ContextCompat.getColor(context, R.color.white)));
        return textInputLayout;

    }

    /**
     * Plain text field with no formatting watcher, built like the other two; the tag is the
     * mandatory flag that dataChecks compares with "Y".
     */
    public TextInputLayout myEditTextLay(int id, String hint, int maxLength, int inputType, Context context,String mandatory) {
        EditText editText = new EditText(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        editText.setPadding(10,10,10,10);
        editText.setId(id);
        editText.setHint(hint);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText.setLayoutParams(params);
        editText.setGravity(Gravity.LEFT);
        editText.setTextSize(13.0f);
        editText.setTextColor(ContextCompat.getColor(context, R.color.white));
        editText.setBackground(context.getResources().getDrawable(R.drawable.bottom_line));
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setBackgroundTintList(Utils.getInstance().setUpperHintColor(context,ContextCompat.getColor(context,R.color.white)));
        } else {
            editText.setBackground(context.getResources().getDrawable(R.drawable.bottom_line));
        }

        TextInputLayout textInputLayout = new TextInputLayout(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0,30,10,0);
        textInputLayout.setId(id);
        textInputLayout.setTag(mandatory);
        textInputLayout.setLayoutParams(params1);
        textInputLayout.addView(editText,params);
        textInputLayout.setHint(hint);
        textInputLayout.setDefaultHintTextColor(Utils.getInstance().setUpperHintColor(context,ContextCompat.getColor(context,R.color.white)));
        return textInputLayout;
    }

    /**
     * Inflates radio_group_question, where index 0 must be the label and index 1 the RadioGroup
     * that getDataFromFields expects at index 1.
     */
    public LinearLayout getRadioGroupView(Context context,int useTag,String prompt,ArrayList<Option> arrayList,String mandatory) {
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(25, 10, 25, 10);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity. LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayout = (LinearLayout)inflater.inflate(R.layout.radio_group_question,null);
        TextView textView= (TextView) linearLayout.getChildAt(0);
        RadioGroup radioDynamic=(RadioGroup)linearLayout.getChildAt(1);
        // The group's tag, not the container's, carries the mandatory flag for radio questions.
        radioDynamic.setTag(mandatory);
        textView.setText(prompt);

        // One radio button per option, tagged with the question id
        for (Option option : arrayList) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setId(option.getId());
            radioButton.setText(option.getTitle());
            radioButton.setTag(useTag);
            // Only an option whose default flag is exactly "Y" starts checked; a null flag counts
            // as not default.
            if(option.getDefaultOption() != null && option.getDefaultOption().equals("Y")){
                radioButton.setChecked(true);
            }else{
                radioButton.setChecked(false);
            }
            // One params object is shared by all buttons, so each gets 25/10 margins.
            radioDynamic.addView(radioButton, params2);
        }
        return linearLayout;
    }

        /**
         * Inserts a dash at index 4 when the text reaches length 5 after characters are added, so
         * typing "12345" yields "1234-5".
         */
        private class PhoneWatcher implements TextWatcher {
        /**
         * Number of characters added by the last change; it starts at -1 before any edit.
         */
        int count = -1;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.count = count;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int
                after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Deletions report count 0, so shortening the text back to length 5 does not add
            // another dash.
            if (count > 0) {
                int len = editable.length();
                if (len == 5) {
                    editable.insert(4, "-");
                }
            }
        }
    }

    /**
     * Inserts dashes at index 5 and index 13 while characters are added, so typing 13 digits
     * yields the form "12345-1234567-8".
     */
    private class IDCardNumberWatcher implements TextWatcher {
        int count = -1;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.count = count;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int
                after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The nested change caused by the insert reports length 7 or 15, so it never triggers
            // a second dash.
            if (count > 0) {
                int len = editable.length();
                if (len == 6) {
                    editable.insert(5, "-");
                }else if (len == 14) {
                    editable.insert(13, "-");
                }
            }
        }
    }
}
