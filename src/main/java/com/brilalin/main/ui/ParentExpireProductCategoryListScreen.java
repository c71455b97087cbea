/*
 * Lists parent expiry-product categories and lets the user attach up to three photos before
 * leaving. Tapping a row opens ExpireProductCategoryListScreen with the row's name as
 * "expire_type". Each camera button starts CameraActivity with a request code, which
 * onActivityResult maps back to a file name and a thumbnail. The back key leaves only when the
 * first photo file exists for the current survey id, and records the expire visit for the selected
 * shop and route once. Without that file it shows an alert and stays.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ParentExpireCategoryListAdapter;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Vector;

import jp.wasabeef.picasso.transformations.MaskTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class ParentExpireProductCategoryListScreen extends BaseListActivity {

    private ParentExpireCategoryListAdapter adapter;
    private Vector<String> categories;
    private ListView listView;
    /**
     * Thumbnails for the three photo slots, filled in onActivityResult from files named
     * expireImage_, expireImage_2_ and expireImage_3_ followed by the survey id.
     */
    private ImageView expireImage, expireImage2, expireImage3;
    private TextView title;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_expire_category_list_screen);
        title = (TextView) findViewById(R.id.title);
        expireImage = (ImageView) findViewById(R.id.expire_picture_camera);
        expireImage2 = (ImageView) findViewById(R.id.expire_picture_camera2);
        expireImage3 = (ImageView) findViewById(R.id.expire_picture_camera3);

        title.setText("Expire Category");

        listView = (ListView) findViewById(android.R.id.list);
        // The same Vector is handed to every adapter built in repaint, so each rebuild shows what
        // this list holds at that moment.
        categories = Resources.getResources().getParentExpireProductCategoryList();
        adapter = new ParentExpireCategoryListAdapter(this, categories);
        listView.setAdapter(adapter);

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Intent categoryList = new Intent(this, ExpireProductCategoryListScreen.class);
        // The name comes from the adapter's own parent-title vector at the clicked position.
        String parentCategoryName = (String) adapter.getParentTitleVector().get(position);
        categoryList.putExtra("expire_type", parentCategoryName);
        startActivity(categoryList);
    }

    /**
     * Replaces the adapter rather than only notifying the old one; called from onResume, so the
     * list is rebuilt each time the screen returns to the foreground.
     */
    private void repaint() {
        adapter = new ParentExpireCategoryListAdapter(this, categories);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Only the first slot's file is checked; the second and third photos are not
                // needed to leave.
                File expireImageFile = Utils.loadImageFileObject(this, "expireImage_" + UserPreferences.getPreferences().getSurveyId(this));
                if (expireImageFile.exists()) {
                    // "-27" is the asset type id of the expire product visit
                    if (!MerchandiserDataDao.isShopAssetVisited("-27", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-27", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                    }
                    // After finish(), control falls out of the switch and super.onKeyDown also
                    // runs for this back event.
                    finish();

                } else {
                    Resources.getResources().showAlert(this, "Alert", "Please take picture.");
                    // Returning true consumes the back key, so the activity stays open until the
                    // first picture exists.
                    return true;
                }


            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        repaint();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so a cancelled capture still reloads the file; if the file is
        // absent, Picasso shows the image_rectangle error drawable.
        if (requestCode == 39) {
            File imgFile = Utils.loadImageFileObject(this, "expireImage_" + UserPreferences.getPreferences().getSurveyId(this));
            MaskTransformation transf = new MaskTransformation(this, R.drawable.image_rectangle);

            // Both caches are skipped because the file name is fixed per slot and survey, so a
            // cached bitmap could show an earlier picture.
            Picasso.with(this).load(imgFile).memoryPolicy(MemoryPolicy.NO_CACHE).
                    networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.image_rectangle)
                    .transform(transf).transform(new RoundedCornersTransformation(8, 0))
                    .into(expireImage);
        }

        if (requestCode == 42) {
            File imgFile = Utils.loadImageFileObject(this, "expireImage_2_" + UserPreferences.getPreferences().getSurveyId(this));
            MaskTransformation transf = new MaskTransformation(this, R.drawable.image_rectangle);

            Picasso.with(this).load(imgFile).memoryPolicy(MemoryPolicy.NO_CACHE).
                    networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.image_rectangle)
                    .transform(transf).transform(new RoundedCornersTransformation(8, 0))
                    .into(expireImage2);
        }

        if (requestCode == 43) {
            File imgFile = Utils.loadImageFileObject(this, "expireImage_3_" + UserPreferences.getPreferences().getSurveyId(this));
            MaskTransformation transf = new MaskTransformation(this, R.drawable.image_rectangle);

            Picasso.with(this).load(imgFile).memoryPolicy(MemoryPolicy.NO_CACHE).
                    networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.image_rectangle)
                    .transform(transf).transform(new RoundedCornersTransformation(8, 0))
                    .into(expireImage3);
        }
    }

    /**
     * The same number serves as the IMAGE_TYPE extra and the request code; onActivityResult maps
     * 39 to the first slot, 42 to the second and 43 to the third.
     */
    public void onCameraOneClick(View view) {
        Intent intent = new Intent(ParentExpireProductCategoryListScreen.this, CameraActivity.class);
        intent.putExtra("IMAGE_TYPE", 39);
        startActivityForResult(intent, 39);
    }

    public void onCameraTwoClick(View view) {
        Intent intent = new Intent(ParentExpireProductCategoryListScreen.this, CameraActivity.class);
        intent.putExtra("IMAGE_TYPE", 42);
        startActivityForResult(intent, 42);
    }

    public void onCameraThreeClick(View view) {
        Intent intent = new Intent(ParentExpireProductCategoryListScreen.this, CameraActivity.class);
        intent.putExtra("IMAGE_TYPE", 43);
        startActivityForResult(intent, 43);
    }
}
