/*
 * One ListView switches between two adapters, and selectedCategory tells which is showing.
 * onListItemClick and onBackPressed both branch on that field, and showCategories resets it
 * together with the title and adapter. Category and product lists are loaded with a first argument
 * of 0 and the channel id parsed from the container. Each product entry is written under the
 * survey id from preferences, read at submit time.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ExpireCategoryListAdapter;
import com.brilalin.main.adapters.ExpireProductListAdapter;
import com.brilalin.main.blocbo.ExpireProduct;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Product;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.MyEditTextDatePicker;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

/**
 * Product categories of the shop's channel for one expiry type (extra expire_type, "Expired
 * Product" or "Shortly Expire"). A category lists its products; a product takes the quantity and
 * the expiry date (a past date for expired products, a coming one for shortly expiring ones) into
 * expire_product_detail_table. Back from the products returns to the categories.
 */
public class ExpireProductCategoryListScreen extends BaseListActivity {

    private ListView listView;
    private TextView title;
    /**
     * Compared without case against "Expired Product"; any other value, including a missing extra,
     * is handled as the shortly expiring kind.
     */
    private String expireType;
    private int channelId;
    private ExpireCategoryListAdapter categoryAdapter;
    private ExpireProductListAdapter productAdapter;
    /**
     * The category whose products are listed, or null while the categories are listed.
     */
    private Category selectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_list_screen);
        title = (TextView) findViewById(R.id.title_text);
        listView = (ListView) findViewById(android.R.id.list);
        expireType = getIntent().getStringExtra("expire_type");
        channelId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId());
        // Built once, so returning from the products shows the same category list without
        // reloading it.
        categoryAdapter = new ExpireCategoryListAdapter(this, expireType, LoadDataDao.getCategoryProductList(0, channelId));
        showCategories();
    }

    private void showCategories() {
        // Cleared first so that the next tap and the next back act on the categories.
        selectedCategory = null;
        title.setText(expireType);
        listView.setAdapter(categoryAdapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (selectedCategory == null) {
            selectedCategory = categoryAdapter.getParentTitleVector().get(position);
            title.setText(selectedCategory.getCategoryName());
            // Products are loaded on each category tap, and a new adapter replaces the previous
            // category's.
            Vector<Product> products = LoadDataDao.getProductList(0, Utils.parseInteger(selectedCategory.getCategoryId()), channelId);
            productAdapter = new ExpireProductListAdapter(this, selectedCategory.getCategoryName(), expireType, products);
            listView.setAdapter(productAdapter);
        } else {
            // In product mode the position indexes the product adapter's list.
            showExpireProductAlert(productAdapter.getParentTitleVector().get(position));
        }
    }

    /**
     * Both the quantity and the date are needed before the product is stored.
     */
    private void showExpireProductAlert(final Product product) {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.expire_product_dialog, null);
        ((TextView) dialogLayout.findViewById(R.id.dialoug_title)).setText(product.getProductName());
        final EditText quantity = (EditText) dialogLayout.findViewById(R.id.quantity_edittext);
        final EditText date = (EditText) dialogLayout.findViewById(R.id.date_edittext);
        // The third argument is true for every type except "Expired Product"; the picker fills the
        // date field.
        new MyEditTextDatePicker(this, date, !"Expired Product".equalsIgnoreCase(expireType));
        Button submit = (Button) dialogLayout.findViewById(R.id.submit);
        // Cancelable, so back or an outside tap discards the entry without storing it.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogLayout).show();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty quantity or date keeps the dialog open and stores nothing.
                if (quantity.getText().length() == 0 || date.getText().length() == 0) {
                    return;
                }
                ExpireProduct expireProduct = new ExpireProduct();
                // Product and category ids are held as strings and parsed to ints here.
                expireProduct.setId(Utils.parseInteger(product.getProductId()));
                expireProduct.setCategoryId(Utils.parseInteger(selectedCategory.getCategoryId()));
                // Stored as the values that SyncDao.isExpireProductVisited looks for.
                expireProduct.setType("Expired Product".equalsIgnoreCase(expireType) ? "EXPIRED_PRODUCT" : "SHORTLY_EXPIRED");
                expireProduct.setQuantity(Utils.parseInteger(quantity.getText().toString()));
                expireProduct.setDate(date.getText().toString().trim());
                // The survey id is read from preferences at submit time.
                SyncDao.addExpireProduct(UserPreferences.getPreferences().getSurveyId(ExpireProductCategoryListScreen.this), expireProduct);
                alertDialog.dismiss();
                productAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back from the products returns to the categories; only back from the categories leaves
        // the screen.
        if (selectedCategory != null) {
            showCategories();
        } else {
            super.onBackPressed();
        }
    }
}
