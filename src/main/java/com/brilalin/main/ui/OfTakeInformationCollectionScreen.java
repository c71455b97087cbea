/*
 * Builds a numeric entry form for every off-take product in the group that the shared
 * UploadAbleDataConteiner marks as selected, and writes the entered values to the database when
 * the user leaves. onCreate loads the products by group id and creates one row per product with
 * stock, purchased and facing inputs. It keeps three EditText arrays index-aligned with
 * productVector. backPress, reached from the back key or the cancel button, calls
 * tempStoreProductsData. That method copies every input into its TakeOff, stores blanks as "0",
 * and inserts or updates one survey row per product. The screen finishes only when no input was
 * blank; otherwise it shows an alert, and the values already written stay written.
 */
package com.brilalin.main.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class OfTakeInformationCollectionScreen extends BaseActivity implements View.OnTouchListener {
    private TextView headingText;
    private LinearLayout viewHolderLinearLayout, innerViewHolderLinearLayout;
    /**
     * Products of the selected group, in display order; index i here is index i in each of the
     * three EditText arrays below.
     */
    private Vector<TakeOff> productVector;
    /**
     * The three input arrays are created only when products were loaded, so they stay null
     * otherwise; tempStoreProductsData checks productVector before indexing them.
     */
    private EditText[] facing_Item_array;
    private EditText[] stock_Items_array;
    private EditText[] purchased_Items_array;
    private String groupId;
    private DatabaseHandler databaseHandler = null;
    /**
     * mHandler is bound to the looper of the thread that creates the activity; runable is the
     * repeating task built on the first ACTION_DOWN and discarded on release.
     */
    private Handler mHandler = new Handler();
    private Runnable runable = null;

    /**
     * Reset to false by backPress before each save and set true by tempStoreProductsData when any
     * of the three inputs of any product is blank.
     */
    boolean emptyFieldCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.off_take_info_collection_screen);

        headingText = (TextView) findViewById(R.id.collection_heading_text);
        headingText.setText(Resources.getResources().getSelectedShopName());

        // Concatenating with "" turns the returned id into a String; a null id would become the
        // text "null".
        groupId = UploadAbleDataConteiner.getDataContainer().getSelectedOffTakeGroupId() + "";

        viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);

        // Caps each of the three inputs at 7 characters.
        InputFilter filter1 = new InputFilter.LengthFilter(7);
        InputFilter[] filtersGTexts = new InputFilter[]{filter1};

        InputFilter collections_filter1 = new InputFilter.LengthFilter(5);
        InputFilter[] collections_filtersGTexts = new InputFilter[]{collections_filter1};

        // A null or empty result skips row building and goes to the alert branch below.
        productVector = LoadDataDao.getOffTakeProductData(groupId);
        if (productVector != null && productVector.size() > 0) {
            // All three arrays use productVector.size(), so index i always addresses the inputs of
            // product i.
            stock_Items_array = new EditText[productVector.size()];
            purchased_Items_array = new EditText[productVector.size()];
            facing_Item_array = new EditText[productVector.size()];

            // Keeps the keyboard closed when the form opens; the fields still accept input once
            // tapped.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // one row per product: title, then stock / purchased / facing inputs
            for (int i = 0; i < productVector.size(); i++) {
                TextView productTitle = new TextView(this);
                productTitle.setText(productVector.get(i).getProductTitle());
                productTitle.setTextColor(ColorStateList.valueOf(Color.WHITE));
                productTitle.setTypeface(null, Typeface.BOLD);
                productTitle.setTypeface(NetManger.getInstance().font(this));
                productTitle.setTextSize(16);
                viewHolderLinearLayout.addView(productTitle);

                innerViewHolderLinearLayout = new LinearLayout(this);
                innerViewHolderLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // With weightSum 3 and weight 1f on each of the three inputs, the inputs share the
                // row's spare width equally; the separator has no weight.
                innerViewHolderLinearLayout.setWeightSum(3);
                EditText child_EditText = new EditText(this);
                child_EditText.setHint("Stock");
                child_EditText.setFilters(filtersGTexts);
                child_EditText.setLines(1);
                child_EditText.setTypeface(NetManger.getInstance().font(this));
                child_EditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                child_EditText.setText("");
                LayoutParams eddittextParam1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        1f);
                child_EditText.setLayoutParams(eddittextParam1);
                child_EditText.setWidth(getWindowManager().getDefaultDisplay().getWidth() / 2);
                innerViewHolderLinearLayout.addView(child_EditText);
                // Stored at index i so tempStoreProductsData reads product i's stock from the same
                // slot.
                stock_Items_array[i] = child_EditText;

                ImageView separator_iv = new ImageView(this);
                separator_iv.setImageResource(R.drawable.v_seperator);
                LinearLayout.LayoutParams eddittextParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                eddittextParam.setMargins(3, 0, 3, 0);
                separator_iv.setLayoutParams(eddittextParam);

                innerViewHolderLinearLayout.addView(separator_iv);

                EditText purchased_text = new EditText(this);
                purchased_text.setHint(getString(R.string.purchased));
                purchased_text.setFilters(filtersGTexts);
                purchased_text.setLines(1);
                purchased_text.setTypeface(NetManger.getInstance().font(this));
                purchased_text.setText("");
                purchased_text.setInputType(InputType.TYPE_CLASS_NUMBER);
                purchased_text.setWidth(getWindowManager().getDefaultDisplay().getWidth() / 2);
                LayoutParams eddittextParam2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        1f);
                purchased_text.setLayoutParams(eddittextParam2);

                innerViewHolderLinearLayout.addView(purchased_text);
                // Same index i as the stock input, so the purchased value lands on the same
                // product.
                purchased_Items_array[i] = purchased_text;

                EditText facing_text = new EditText(this);
                facing_text.setHint("Facing");
                facing_text.setFilters(filtersGTexts);
                facing_text.setLines(1);
                facing_text.setTypeface(NetManger.getInstance().font(this));
                facing_text.setInputType(InputType.TYPE_CLASS_NUMBER);
                facing_text.setText("");
                LayoutParams eddittextParam3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        1f);
                facing_text.setLayoutParams(eddittextParam3);
                facing_text.setWidth(getWindowManager().getDefaultDisplay().getWidth() / 2);
                innerViewHolderLinearLayout.addView(facing_text);
                facing_Item_array[i] = facing_text;

                // Each product contributes, in order, its bold title, this input row, and a
                // full-width separator bar.
                viewHolderLinearLayout.addView(innerViewHolderLinearLayout);

                ImageView lineview = new ImageView(this);
                lineview.setImageResource(R.drawable.seperator_bar);
                lineview.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
                viewHolderLinearLayout.addView(lineview);
            }
        } else {
            // Empty or null list: only the alert is shown, and the input arrays remain null.
            Utils.getInstance().getVectorListAlert(this, productVector);
        }
    }

    /**
     * ACTION_DOWN runs doCalculations at once and schedules the runnable after 2000 ms, which then
     * reposts itself every 500 ms. Holding for 3 s gives calls at 0, 2.0, 2.5 and 3.0 s. ACTION_UP
     * or ACTION_CANCEL removes the pending post, and clearing runable makes the next press build a
     * runnable bound to that press's view. Returning true consumes every event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            doCalculations(v);
            if (runable == null) {
                runable = new Runnable() {
                    @Override
                    public void run() {
                        doCalculations(v);
                        mHandler.postDelayed(this, 500);
                    }
                };
            }
            mHandler.postDelayed(runable, 2000);

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mHandler.removeCallbacks(runable);
            runable = null;
        }
        return true;
    }

    private void doCalculations(View v) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single options-menu entry titled with the save string.
        menu.add(getString(R.string.save));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed; only the first event of a press (repeat count 0) saves, so
        // holding the key does not trigger repeated saves. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                backPress();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Public with a single View parameter, the shape of a layout-declared click handler; it
     * follows the same save path as the back key.
     */
    public void onCancelButton(View v) {
        backPress();
    }

    /**
     * The flag is cleared before saving so a blank from an earlier attempt cannot block leaving.
     * The save itself happens whether or not the alert is then shown.
     */
    private void backPress() {
        emptyFieldCheck = false;
        tempStoreProductsData();

        if (emptyFieldCheck) {
            Resources.getResources().showAlert(OfTakeInformationCollectionScreen.this, getString(R.string.alert_title),
                    getString(R.string.empty_alert));
        } else {
            finish();
        }
    }

    /**
     * For each product, copies the three inputs into its TakeOff and stamps the selected shop,
     * root, group and tertiary timestamp from the shared container. It then inserts or updates the
     * survey row keyed by the merchandiser record, group and product. Afterwards, even when no
     * products were loaded, it records the shop visit under asset type "-5".
     */
    private void tempStoreProductsData() {
        if (productVector != null && productVector.size() > 0) {
            // Set whenever products exist, even if every input is blank.
            CategoriesScreen.isDataEntered = true;
            String purchased, stock, facing;
            for (int i = 0; i < productVector.size(); i++) {
                purchased = purchased_Items_array[i].getText().toString();
                stock = stock_Items_array[i].getText().toString();
                facing = facing_Item_array[i].getText().toString();
                // A blank input is stored as "0" and raises emptyFieldCheck. For example, stock
                // "12", purchased "" and facing "3" save as 12, 0 and 3, then backPress shows the
                // alert instead of finishing.
                if (stock.length() > 0) {
                    productVector.get(i).setProductValue(stock);
                } else {
                    emptyFieldCheck = true;
                    productVector.get(i).setProductValue("0");
                }
                if (purchased.length() > 0) {
                    productVector.get(i).setPiecesValue(purchased_Items_array[i].getText().toString());
                } else {
                    emptyFieldCheck = true;
                    productVector.get(i).setPiecesValue("0");
                }
                if (facing.length() > 0) {
                    productVector.get(i).setFacingValue(facing_Item_array[i].getText().toString());
                } else {
                    emptyFieldCheck = true;
                    productVector.get(i).setFacingValue("0");
                }
                // Context ids come from the shared container at save time, not from when the
                // screen opened.
                productVector.get(i).setShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
                productVector.get(i).setRootId(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                productVector.get(i).setGroupId(UploadAbleDataConteiner.getDataContainer().getSelectedOffTakeGroupId());
                productVector.get(i).setGroupTime(UploadAbleDataConteiner.getDataContainer().getTertiaryTimeStamp());
                // Key of the merchandiser record for the selected shop and shop timestamp; it is
                // passed to both the existence check and the write.
                long pk = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer()
                        .getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
                // Updates when the DAO reports a row for this key, group and product, otherwise
                // inserts. Leaving the screen a second time therefore rewrites the same product's
                // row through the update branch.
                if (MerchandiserDataDao.isOffTakeSurveyDataExitInDB(pk, productVector.get(i).getGroupId(), productVector
                        .get(i).getProductId())) {
                    MerchandiserDataDao.updateOffTakeSurveyData(pk,
                            productVector.get(i).getGroupId(),
                            productVector.get(i).getProductId(),
                            productVector.get(i).getProductValue(),
                            productVector.get(i).getPiecesValue(),
                            productVector.get(i).getFacingValue());
                } else {
                    MerchandiserDataDao.insertOffTakeSurveyData(pk,
                            productVector.get(i).getGroupId(),
                            productVector.get(i).getProductId(),
                            productVector.get(i).getProductValue(),
                            productVector.get(i).getPiecesValue(),
                            productVector.get(i).getFacingValue());
                }
            }
        }

        // Runs after the product loop regardless of whether any products were loaded, for the
        // selected shop and root.
        MerchandiserDataDao.isShopAssetVisited("-5",
                UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        MerchandiserDataDao.insertVisitedAssetTypeItems("-5",
                UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
    }
}
