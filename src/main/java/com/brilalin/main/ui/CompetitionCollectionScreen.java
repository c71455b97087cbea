/*
 * Builds a stock-count entry screen for the competition products of the selected shop and route,
 * and saves the counts when the user presses Back. onCreate loads the products once and builds
 * three views per product: a title, a row holding a numeric input box, and a separator bar. Each
 * input box sits at the same index in a_Items_array as its product in productVector.
 * tempStoreProductsData depends on that pairing to copy each box's text into its product and write
 * it to the database. It then marks asset type "-6" as visited for the current shop and route.
 * onTouch runs a press-and-hold repeat on the main-thread Handler, and that repeat lives only
 * until the finger lifts.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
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

import com.brilalin.main.bo.Competition;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

/**
 * Activity that holds the product list loaded at creation and the matching input boxes built from
 * it; both stay null when no products are found.
 */
public class CompetitionCollectionScreen extends BaseActivity implements
        View.OnTouchListener {

    private LinearLayout viewHolderLinearLayout;
    private LinearLayout innerViewHolderLinearLayout;
    /**
     * One stock-count box per product, indexed like productVector; allocated only when products
     * exist.
     */
    private EditText[] a_Items_array;
    private EditText[] f_Items_array;
    private String rootId, shopId, categoryId, groupId;
    private Vector<Competition> productVector;
    private TextView headingText;
    /**
     * When true, Back shows an exit confirmation alert instead of finishing; the input is saved
     * first either way.
     */
    boolean emptyFieldCheck = false;
    private AlertDialog alertDialog;
    /**
     * Created in a field initializer, so it posts to the looper of the thread that builds the
     * activity; the repeat runnable runs there.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the pending repeat task so ACTION_UP or ACTION_CANCEL can remove it; null means
     * nothing is scheduled.
     */
    private Runnable runable = null;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.competition_collection_screen);
        headingText = (TextView) findViewById(R.id.collection_heading_text);
        headingText.setText(Resources.getResources().getSelectedShopName());
        headingText.setSelected(true);
        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

        viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);
        InputFilter[] FilterArray = new InputFilter[1];
        // Stock-count boxes accept at most 7 characters, so the largest count that can be typed is
        // 9999999.
        FilterArray[0] = new InputFilter.LengthFilter(7);

        InputFilter[] FilterArray_count = new InputFilter[1];
        FilterArray_count[0] = new InputFilter.LengthFilter(5);

        // The true flag and the shop and route ids select the competition products; a null or
        // empty result falls through to the alert branch and no inputs are built.
        productVector = SyncDao.getCompetitionItem(true, shopId, rootId);

        if (productVector != null && productVector.size() > 0) {

            a_Items_array = new EditText[productVector.size()];
            f_Items_array = new EditText[productVector.size()];

            // Keeps the soft keyboard closed when the screen opens, even though the screen holds
            // many input boxes.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // Each pass appends, in order, the product title, the input row and a full-width
            // separator to the scrolling holder.
            for (int i = 0; i < productVector.size(); i++) {

                TextView productNameTextView = new TextView(this);
                productNameTextView.setText(productVector.get(i)
                        .getProductTitle());
                productNameTextView.setTypeface(NetManger.getInstance().font(this));
                viewHolderLinearLayout.addView(productNameTextView);

                // Setting Quantity box linear layout.
                innerViewHolderLinearLayout = new LinearLayout(this);
                innerViewHolderLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                innerViewHolderLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                // Add an edit text box for the stock count
                a_Items_array[i] = new EditText(this);
                a_Items_array[i].setHint(getString(R.string.stock_count));
                a_Items_array[i].setFilters(FilterArray);
                a_Items_array[i].setLines(1);
                a_Items_array[i].setInputType(InputType.TYPE_CLASS_NUMBER);
                a_Items_array[i].setTypeface(NetManger.getInstance().font(this));
                a_Items_array[i].setText("");
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                a_Items_array[i].setLayoutParams(params);
                // Each box is half the display width; for example, a 1080-pixel-wide display gives
                // 540-pixel boxes.
                a_Items_array[i].setWidth(getWindowManager()
                        .getDefaultDisplay().getWidth() / 2);
                innerViewHolderLinearLayout.addView(a_Items_array[i]);

                // add a vertical seperator image.
                ImageView verticalSepratorImage = new ImageView(this);
                verticalSepratorImage.setImageResource(R.drawable.v_seperator);
                LinearLayout.LayoutParams params_h_bar = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params_h_bar.setMargins(3, 0, 3, 0);
                verticalSepratorImage.setLayoutParams(params_h_bar);
                innerViewHolderLinearLayout.addView(verticalSepratorImage);

                // add inner linearLayout to main layout.
                viewHolderLinearLayout.addView(innerViewHolderLinearLayout);

                ImageView horizontalSepratorView = new ImageView(this);
                horizontalSepratorView.setImageResource(R.drawable.seperator_bar);
                horizontalSepratorView
                        .setLayoutParams(new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT));
                viewHolderLinearLayout.addView(horizontalSepratorView);
            }
        } else {
            // With no products, only an alert is shown and the arrays stay null, which is why the
            // save path checks productVector first.
            Resources.getResources().showAlert(this,
                    getString(R.string.alert_title),
                    getString(R.string.product_not_available));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The first press acts at once, then repeats start after 2000 ms and recur every 500 ms;
        // holding for 3 s runs doCalculations at 0, 2000, 2500 and 3000 ms.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            doCalculations(v);

            // Keep repeating while the touch is held.
            if (runable == null) {
                // The runnable re-posts itself, so the chain keeps going until removeCallbacks
                // cancels it.
                runable = new Runnable() {
                    public void run() {
                        doCalculations(v);
                        mHandler.postDelayed(this, 500);
                    }
                };
            }
            mHandler.postDelayed(runable, 2000);

        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Cancelling the pending post ends the repeat chain; clearing the field lets the next
            // press build a new runnable that captures the newly touched view.
            mHandler.removeCallbacks(runable);
            runable = null;
        }
        // Consuming every event keeps this view receiving the later UP and CANCEL events that stop
        // the repeat.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(getString(R.string.save));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check makes a held Back key save and decide only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Saving happens before the exit decision, so counts are written whether the alert
            // appears or the screen finishes.
            tempStoreProductsData();
            if (emptyFieldCheck)
                Utils.getInstance().showFieldExitAlert(CompetitionCollectionScreen.this,
                        getString(R.string.alert_title), getString(R.string.exit_shop));
            else
                CompetitionCollectionScreen.this.finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    private void tempStoreProductsData() {
        if (productVector != null && productVector.size() > 0) {
            // Sets the static CategoriesScreen.isDataEntered flag whenever at least one product
            // exists, even if every box is blank.
            CategoriesScreen.isDataEntered = true;
            for (int i = 0; i < productVector.size(); i++) {

                // Uses the same index as productVector, relying on onCreate having built the boxes
                // in product order.
                String stockCount = a_Items_array[i].getText().toString();

                if (stockCount.length() > 0) {
                    productVector.get(i).setProductCount(stockCount);
                } else {
                    // A blank box is stored as "0", so clearing a field overwrites any earlier
                    // count with zero.
                    productVector.get(i).setProductCount("0");
                }

                // Each product is written separately, one database update per row.
                MerchandiserDataDao.updateCompetitionCount(productVector.get(i));
            }
        }
        // Runs even when no products were loaded, so the "-6" asset type is still marked visited
        // for the shop and route read freshly from the container.
        MerchandiserDataDao.isShopAssetVisited(
                "-6", UploadAbleDataConteiner
                        .getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getSelectedRootId());

        MerchandiserDataDao.insertVisitedAssetTypeItems("-6", UploadAbleDataConteiner
                .getDataContainer().getSelectedShopId(), UploadAbleDataConteiner
                .getDataContainer().getSelectedRootId());

    }



    private void doCalculations(View v) {
    }

}
