/*
 * Builds a data-entry screen with one numeric field per product, loading the products from the
 * local database according to the shared data container's data type, selected category, chiller
 * type and channel. Each field's hint holds that product's target facing, and getCurrentFacing
 * adds the hints and the entries into an "achieved/desired" tally. The back key, the menu and
 * onSubmitDataClick all save through backBtn. It records the end timing and refuses to continue
 * while any field is blank. It then merges the entries into the container's category holder under
 * a data type, category and shop key, and marks the category visited. For data type 0
 * primary-display entries outside hair care it then shows a shelf-share summary; otherwise it
 * finishes.
 */
package com.brilalin.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activity that owns the per-product field arrays and the press-and-hold timer, and implements the
 * touch callback whose presses step a field up or down through doCalculations.
 */
public class InformationCollectionInputScreen extends BaseActivity implements View.OnTouchListener {

    static Logger LOG = LoggerFactory.getLogger(InformationCollectionInputScreen.class);
    /**
     * The three entry options. The one held in entryOption picks the subheading text and decides
     * which PruductsValues field the typed numbers are stored into.
     */
    public final static int MUST_HAVE = 1;
    public final static int FACING = 2;
    public final static int STOCK_COUNT = 3;
    /**
     * Static, so one value is shared by every instance of this screen. This class only reads it. A
     * value other than 1, 2 or 3 stores nothing but product ids.
     */
    public static int entryOption;
    private boolean isNonCompliant = false;
    private LinearLayout viewHolderLinearLayout;
    private LinearLayout innerViewHolderLinearLayout;
    /**
     * These arrays are sized to productVector in onCreate and indexed in step with it, so index p
     * in each array belongs to productVector.get(p).
     */
    private EditText[] a_Items_array;
    private ImageView[] a_plus_array;
    private ImageView[] a_minus_array;
    private Hashtable<String, Vector<Product>> productHash;
    private Vector<Product> productVector;
    private TextView subHeadingText;
    private String categoryId;
    /**
     * Holder key built in onCreate as dataType_categoryId_shopId. For example, data type 0,
     * category "12" and shop "7" give "0_12_7". tempStoreProductsData reads and writes the stored
     * values under this key.
     */
    private String key;
    private String selectedListCateId;
    private TextView headingText;
    private TextView countText;
    /**
     * Only read in this class, so it keeps its int default of 0 and the first count text reads
     * "0/0". getCurrentFacing computes its own desired total from the field hints instead.
     */
    private int desiredFacingCount;
    /**
     * Created while the activity is constructed on the main thread, so the repeat runnable posted
     * through it runs on the UI thread and may change views.
     */
    private Handler mHandler = new Handler();
    /**
     * Non-null only while a stepper is held: onTouch creates it on press and clears it on release
     * or cancel.
     */
    private Runnable runable = null;

    /**
     * Set by backBtn and tempStoreProductsData when a field is blank.
     */
    boolean emptyFieldCheck = false;

    /**
     * Loads the products, then builds a name label, a numeric field and a separator line for each
     * one in the dynamic container. No arrays or fields are created when the list is null or
     * empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_collection_screen);

        // The keyboard is requested visible here, then switched to always hidden once the fields
        // exist.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        headingText = (TextView) findViewById(R.id.collection_heading_text);
        headingText.setText(getIntent().getExtras().getString(getString(R.string.shop)));
        headingText.setTextColor(getResources().getColor(R.color.text_color_general));

        viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);
        countText = (TextView) findViewById(R.id.count_text);

        // Seven characters on a digits-only field cap an entry at 9,999,999, which stays within
        // int range for Utils.parseInteger and for the sums in backBtn and getCurrentFacing.
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(7);

        // Five-digit filter, never applied to the fields
        InputFilter[] fiveDigitArray = new InputFilter[1];
        fiveDigitArray[0] = new InputFilter.LengthFilter(5);

        // categoryId stays a string and is parsed with Utils.parseInteger wherever the DAO or the
        // exit alert needs a number.
        categoryId = getIntent().getExtras().getString(getString(R.string.cid));


        // Data types 1 and 2 load chiller products for the selected chiller type. They filter by
        // category only when the selected category's subcategory flag is "Y" (case ignored), and
        // pass -1 otherwise. Any other data type loads the category's product list for the
        // selected channel.
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {


            if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")) {
                productVector = LoadDataDao.getChillerProduct(1, "Y", Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), Utils.parseInteger(categoryId));
            } else {
                productVector = LoadDataDao.getChillerProduct(1, "Y", Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), -1);
            }
        } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {

            if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")) {
                productVector = LoadDataDao.getChillerProduct(2, "Y", Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), Utils.parseInteger(categoryId));
            } else {
                productVector = LoadDataDao.getChillerProduct(2, "Y", Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), -1);
            }
        } else {
            productVector = LoadDataDao.getProductList(0, Utils.parseInteger(categoryId), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
        }


        // An empty or missing list only raises the alert; the screen stays up with no rows.
        if (productVector == null || productVector.size() == 0) {
            Utils u = Utils.getInstance();
            u.getVectorListAlert(this, productVector);
        } else {
            subHeadingText = (TextView) findViewById(R.id.textHeading);
            subHeadingText.setTextColor(getResources().getColor(R.color.text_color_general));

            // Data type 1 follows entryOption under the theme id tested here, with MUST_HAVE and
            // STOCK_COUNT sharing the stock wording, and shows facing wording under any other
            // theme. Other data types show facing wording only when the heading extra equals the
            // planogram string that goes with the active theme, and available-unit wording
            // otherwise.
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                if (Utils.getThemeId(this) == Utils.CADBURY_THEME) {
                    if (entryOption == FACING) {
                        subHeadingText.setText(getString(R.string.add_facing_for_sku));
                    } else if (entryOption == MUST_HAVE) {
                        subHeadingText.setText(getString(R.string.add_stock_for_sku));
                    } else if (entryOption == STOCK_COUNT) {
                        subHeadingText.setText(getString(R.string.add_stock_for_sku));
                    }
                } else {
                    subHeadingText.setText(getString(R.string.add_facing));
                }


            } else {
                if (Utils.getThemeId(this) == Utils.CADBURY_THEME) {
                    if (getIntent().getExtras().getString(getString(R.string.shop)).equals(getString(R.string.planograming))) {
                        subHeadingText.setText(getString(R.string.add_facing));
                    } else {
                        subHeadingText.setText(getString(R.string.add_available_unit));
                    }
                } else {
                    if (getIntent().getExtras().getString(getString(R.string.shop)).equals(getString(R.string.planogram))) {
                        subHeadingText.setText(getString(R.string.add_facing));
                    } else {
                        subHeadingText.setText(getString(R.string.add_available_unit));
                    }

                }
            }

            // Kept for markRed, which records the visit against this list category id rather than
            // against categoryId.
            selectedListCateId = getIntent().getExtras().getString(getString(R.string.list_cat_id));

            String str_shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

            key = UploadAbleDataConteiner.getDataContainer().getDataType() + "_" + categoryId + "_" + str_shopId;
            Vector<PruductsValues> categoryTempHashMap = new Vector<PruductsValues>();

            categoryTempHashMap = (Vector) UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key);
            if (productVector != null && productVector.size() > 0) {
                a_plus_array = new ImageView[productVector.size()];
                a_Items_array = new EditText[productVector.size()];
                a_minus_array = new ImageView[productVector.size()];

                // Hidden now that numeric fields exist.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                for (int product_index = 0; product_index < productVector.size(); product_index++) {
                    TextView product_textView = new TextView(this);
                    product_textView.setText(productVector.get(product_index).getProductName());
                    product_textView.setTextColor(getResources().getColor(R.color.text_color_general));
                    product_textView.setTypeface(NetManger.getInstance().font(this));
                    product_textView.setGravity(Gravity.CENTER);
                    product_textView.setTextSize(15);
                    viewHolderLinearLayout.addView(product_textView);

                    innerViewHolderLinearLayout = new LinearLayout(this);
                    innerViewHolderLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    innerViewHolderLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                    EditText editText = new EditText(this);
                    editText.setHint(getString(R.string.available));

                    editText.setFilters(fArray);
                    editText.setLines(1);
                    editText.setTypeface(NetManger.getInstance().font(this));
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    editText.setBackground(ContextCompat.getDrawable(this, R.drawable.simple_textbox));
                    // The grey tag marks an untouched field; EdittextWatcher replaces it with
                    // green or red as values arrive.
                    editText.setTag(getString(R.string.grey));
                    // This replaces the background set two lines above, so the blank style is the
                    // one that shows.
                    editText.setBackground(ContextCompat.getDrawable(this, R.drawable.blank_textfield));
                    // Runs on every pass, so the count text stays hidden whatever the product
                    // count.
                    countText.setVisibility(View.GONE);
                    // This hint replaces the "available" hint set above with the product's target
                    // facing. getCurrentFacing parses it back as the desired count.
                    editText.setHint(productVector.get(product_index).getFacing() + "");

                    // Competition products get their own label color, and backBtn adds their
                    // entries to the competition total rather than the own total.
                    if (productVector.get(product_index).getIsCompetitionProduct() == Constants.SCANDARY_DISPLAY_TYPE_COMPETITION) {
                        product_textView.setTextColor(getResources().getColor(R.color.competition_color));
                    } else {
                        product_textView.setTextColor(getResources().getColor(R.color.text_color_general));
                    }
                    innerViewHolderLinearLayout.addView(editText);
                    // Stored at the product's index so that later passes can read the entry back
                    // by product position.
                    a_Items_array[product_index] = editText;

                    viewHolderLinearLayout.addView(innerViewHolderLinearLayout);
                    ImageView lineView = new ImageView(this);
                    lineView.setImageResource(R.drawable.seperator_bar);
                    RelativeLayout.LayoutParams linerParams = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.FILL_PARENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lineView.setLayoutParams(linerParams);
                    viewHolderLinearLayout.addView(lineView);
                }
                countText.setText("0" + "/" + desiredFacingCount);

            } else {
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.product_not_available));
            }
        }
    }

    /**
     * Adds a single "Save" entry; onMenuItemSelected sends every item selection to backBtn.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Save");
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        backBtn();
        return super.onMenuItemSelected(featureId, item);
    }

    /**
     * Press-and-hold stepping: ACTION_DOWN steps once straight away. After 2000 ms the runnable
     * steps again and reposts itself every 500 ms until ACTION_UP or ACTION_CANCEL removes it.
     * Holding for 3 s gives steps at 0, 2.0, 2.5 and 3.0 s, four in all. Returning true consumes
     * the gesture, so this view keeps receiving the up event that stops the timer.
     */
    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            doCalculations(v);
            // An existing runnable is reused, and it keeps the view it captured when it was made.
            if (runable == null)
                runable = new Runnable() {
                    @Override
                    public void run() {

                        doCalculations(v);
                        mHandler.postDelayed(this, 500);
                    }
                };
            mHandler.postDelayed(runable, 2000);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Dropping the pending post stops the repeats, and clearing the reference lets the
            // next press build a runnable bound to its own view.
            mHandler.removeCallbacks(runable);
            runable = null;
        }
        return true;
    }

    /**
     * Finds which row's plus or minus view was touched by comparing references, and changes that
     * row's field by one. A view that matches no row leaves every field as it was.
     */
    public void doCalculations(View v) {
        for (int p = 0; p < productVector.size(); p++) {
            if (v == a_plus_array[p]) {
                int val = 0;
                // If parsing throws, val stays 0, so a plus press writes "1".
                try {
                    val = Utils.parseInteger(a_Items_array[p].getText().toString());
                } catch (Exception e) {

                }
                a_Items_array[p].setText(val + 1 + "");
                break;
            } else if (v == a_minus_array[p]) {
                int val = 0;
                try {
                    val = Utils.parseInteger(a_Items_array[p].getText().toString());
                } catch (Exception e) {

                }
                // Minus stops at zero, so a field holding "0" keeps it.
                if (val > 0) {
                    a_Items_array[p].setText(val - 1 + "");
                }
                break;
            }
        }
    }

    /**
     * Records the visit once for the current shop, chiller type, list category and root id. The
     * existence check keeps repeated saves from inserting the same row again.
     */
    private void markRed() {


        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String audit_type_id = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        String selectedChillerTypeId = UploadAbleDataConteiner.getDataContainer().getSelectedChillerType();

        if (!MerchandiserDataDao.isCategoryVisited(shopId, selectedChillerTypeId, selectedListCateId, audit_type_id)) {

            MerchandiserDataDao.insertVisitedCategories(shopId, selectedChillerTypeId, selectedListCateId, audit_type_id);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat count check keeps a held back key from running the save more than once.
        // backBtn decides whether this screen finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            backBtn();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same save path as the back key and the menu.
     */
    public void onSubmitDataClick(View v) {

        backBtn();
    }

    /**
     * Shared save-and-exit path. The end timing is saved first, so every press records it, even
     * when validation then keeps the screen open. Data type 0 records it only when the category
     * menu click is the primary display screen; every other data type always records it.
     */
    private void backBtn() {
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
                Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_FACING, Constants.END_TIME);
            }
        } else {
            Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_FACING, Constants.END_TIME);
        }
        // Count the fields that have a value
        int count = 0;

        for (int product_index = 0; product_index < productVector.size(); product_index++) {
            if (a_Items_array[product_index].getText().toString().length() > 0) {
                count = count + 1;
            }


        }

        // Every row needs text, even "0", before anything is stored. A single blank row shows the
        // alert and leaves the screen open.
        if (count == productVector.size()) {


            emptyFieldCheck = false;
        } else {

            emptyFieldCheck = true;
        }


        if (emptyFieldCheck == true) {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
        } else {

            emptyFieldCheck = false;

            // A failure while storing is printed and the screen stays open, so the visited mark
            // and exit below do not run.
            try {
                tempStoreProductsData();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // The shelf-share branch runs only for data type 0 entries opened from the primary
            // display menu whose category asset type is not hair care. This branch does not call
            // finish itself.
            if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY && UploadAbleDataConteiner.getDataContainer().getDataType() == 0 && !UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId().equalsIgnoreCase(Constants.HAIR_CARE)) {
                markRed();
                if (productVector != null && productVector.size() > 0) {
                    CategoriesScreen.isDataEntered = true;
                    ArrayList<Product> unfulfilledproductList = new ArrayList<>();
                    float competitionFacingCount = 0, ownFacingCount = 0;
                    // A product counts as unfulfilled when its entry is below its target facing,
                    // for example an entry of 2 against a facing of 3.
                    for (int product_index = 0; product_index < productVector.size(); product_index++) {
                        int value = Utils.parseInteger(a_Items_array[product_index].getText().toString());

                        if (value < productVector.get(product_index).getFacing()) {
                            isNonCompliant = true;
                            unfulfilledproductList.add(productVector.get(product_index));
                        }
                        if (productVector.get(product_index).getIsCompetitionProduct() == Constants.SCANDARY_DISPLAY_TYPE_COMPETITION) {
                            competitionFacingCount = competitionFacingCount + (float) value;

                        } else {
                            ownFacingCount = ownFacingCount + (float) value;
                        }
                    }

                    // Example: own 6, competition 4 and desired facing 70 give a total of 10 and a
                    // desired own count of 7. The shortfall desiredOwnfacingCount is then 1 and
                    // the current share is 60. If every entry is 0, the total is 0 and the float
                    // division gives NaN for the share.
                    float totalFacingCount = ownFacingCount + competitionFacingCount;
                    float desirfacingcount = (((float) DataHolder.getDataHolder().getDesiredFacing() * (float) totalFacingCount)) / 100.0f;
                    float desiredOwnfacingCount = desirfacingcount - ownFacingCount;
                    float currentPercentage = (float) ownFacingCount / (float) totalFacingCount * 100;
                    Resources.getResources().showShelfShareExitAlert(this, currentPercentage, desiredOwnfacingCount, ownFacingCount, Utils.parseInteger(categoryId), unfulfilledproductList);
                }
            } else {
                // Every other case marks the category visited and finishes at once.
                markCategoryRed();
            }
        }
    }

    /**
     * Marks the category visited, then closes the screen.
     */
    public void markCategoryRed() {
        markRed();
        finish();
    }

    /**
     * Merges the current entries into the list stored under key. It writes only the field for
     * entryOption and copies the other two fields from the stored entry at the same index, so
     * values from the other entry options survive. Entries are matched by position, not product
     * id, so they line up only while the product list loads in the same order. When nothing is
     * stored under key yet, a new list is built by appending.
     */
    private void tempStoreProductsData() {
        emptyFieldCheck = false;

        Vector<PruductsValues> categoryTempHashMap = new Vector<PruductsValues>();
        if (UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null) {
            categoryTempHashMap = (Vector) UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key);
        } else {
            categoryTempHashMap = new Vector<PruductsValues>();
        }

        if (productVector != null && productVector.size() > 0) {
            CategoriesScreen.isDataEntered = true;
            for (int product_index = 0; product_index < productVector.size(); product_index++) {
                PruductsValues pruductsValue = new PruductsValues();
                pruductsValue.setProductId(productVector.get(product_index).getProductId());
                String product_value = a_Items_array[product_index].getText().toString();
                // Pads the stored list with an empty entry when it is shorter than the product
                // list, so the get and set at product_index stay in range.
                if (UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null && product_index >= categoryTempHashMap.size()) {
                    categoryTempHashMap.add(new PruductsValues());
                }
                if (product_value.length() > 0) {

                    if (entryOption == MUST_HAVE) {
                        pruductsValue.setMustHaveValue(product_value);
                        Log.i("Must Have Value :=", product_value);

                        if (UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null) {
                            pruductsValue.setAvailableValue(categoryTempHashMap.get(product_index).getAvailableValue());
                            pruductsValue.setStockCount(categoryTempHashMap.get(product_index).getStockCount());
                        }
                    } else if (entryOption == FACING) {
                        pruductsValue.setAvailableValue(product_value);
                        Log.i("Facing Value :=", product_value);
                        if (UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null) {
                            pruductsValue.setMustHaveValue(categoryTempHashMap.get(product_index).getMustHaveValue());
                            pruductsValue.setStockCount(categoryTempHashMap.get(product_index).getStockCount());
                        }
                    } else if (entryOption == STOCK_COUNT) {
                        pruductsValue.setStockCount(product_value);
                        Log.i("Stock Count :=", product_value);
                        if (UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null) {
                            pruductsValue.setMustHaveValue(categoryTempHashMap.get(product_index).getMustHaveValue());
                            pruductsValue.setAvailableValue(categoryTempHashMap.get(product_index).getAvailableValue());
                        }

                    }

                } else {
                    // A blank field is stored as "0" for the active option and still sets
                    // emptyFieldCheck.
                    emptyFieldCheck = true;

                    if (entryOption == MUST_HAVE) {
                        pruductsValue.setMustHaveValue("0");
                        Log.i("Must Have Value :=", "0");
                        if (UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null) {
                            pruductsValue.setAvailableValue(categoryTempHashMap.get(product_index).getAvailableValue());
                            pruductsValue.setStockCount(categoryTempHashMap.get(product_index).getStockCount());
                        }
                    } else if (entryOption == FACING) {
                        pruductsValue.setAvailableValue("0");
                        Log.i("Facing Value :=", "0");
                        if (UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null) {
                            pruductsValue.setMustHaveValue(categoryTempHashMap.get(product_index).getMustHaveValue());
                            pruductsValue.setStockCount(categoryTempHashMap.get(product_index).getStockCount());
                        }
                    } else if (entryOption == STOCK_COUNT) {
                        pruductsValue.setStockCount("0");
                        Log.i("Stock Count :=", "0");
                        if (UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null) {
                            pruductsValue.setMustHaveValue(categoryTempHashMap.get(product_index).getMustHaveValue());
                            pruductsValue.setAvailableValue(categoryTempHashMap.get(product_index).getAvailableValue());
                        }
                    }
                }
                // An existing list is updated in place at the same index; a new one is appended
                // to, which keeps its order equal to productVector order.
                if (UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null) {
                    categoryTempHashMap.set(product_index, pruductsValue);
                } else {
                    categoryTempHashMap.add(pruductsValue);
                }
            }

            // Stored back even when the vector came from the holder, so the key always points at
            // the merged list.
            UploadAbleDataConteiner.getDataContainer().getCategoryHolder().put(key, categoryTempHashMap);
        }
    }

    /**
     * Watches one field, colors it by comparing its number with a threshold, and refreshes the
     * count text after each change.
     */
    public class EdittextWatcher implements TextWatcher {

        Context context;
        /**
         * Threshold: a value at or above it turns the field green.
         */
        int availableValue;
        EditText editText;


        public EdittextWatcher(EditText editText, int value, Context context) {

            this.editText = editText;
            this.availableValue = value;
            this.context = context;

        }

        /**
         * Empty text returns the field to grey. With a threshold of 3, "3" gives green and "2"
         * gives red. The tag always matches the color.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (editText.getText().toString().equalsIgnoreCase("")) {
                editText.setBackground(ContextCompat.getDrawable(context, R.drawable.simple_textbox));
                editText.setTag(getString(R.string.grey));
            } else if (Utils.parseInteger(editText.getText().toString()) >= availableValue) {
                editText.setBackground(ContextCompat.getDrawable(context, R.drawable.green_textbox));
                editText.setTag(getString(R.string.green));
            } else {
                editText.setBackground(ContextCompat.getDrawable(context, R.drawable.red_textbox));
                editText.setTag(getString(R.string.red));
            }

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Recomputes the totals across all fields, not just this one.
         */
        public void afterTextChanged(Editable s) {
            countText.setText(getCurrentFacing());
        }
    }


    /**
     * Adds every field's hint into the desired total and every non-blank entry into the achieved
     * total. It sets the tick background: grey when nothing is achieved, green once achieved
     * reaches desired, red in between. It returns "achieved/desired". For example, hints 3 and 2
     * with entries "4" and "" give "4/5" on red, while entries "3" and "2" give "5/5" on green.
     */
    public String getCurrentFacing(){
        int desiredFacing = 0;
        int achievedFacing = 0;
        for(EditText editText:a_Items_array){
            desiredFacing = desiredFacing+Utils.parseInteger(editText.getHint().toString());
            if(!editText.getText().toString().equalsIgnoreCase(""))
                achievedFacing = achievedFacing+Utils.parseInteger(editText.getText().toString());
        }
        if(achievedFacing==0){
            countText.setBackground(ContextCompat.getDrawable(this,R.drawable.grey_tick));
        }else if(achievedFacing>=desiredFacing)
            countText.setBackground(ContextCompat.getDrawable(this,R.drawable.green_tick));
        else
            countText.setBackground(ContextCompat.getDrawable(this,R.drawable.red_tick));
        return achievedFacing+"/"+desiredFacing;
    }
}
