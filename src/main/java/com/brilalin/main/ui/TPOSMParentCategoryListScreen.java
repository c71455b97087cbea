/*
 * Serves as the top-level stock and POP screen, with one row per parent category from Resources
 * and two thumbnails for photos taken today. Opening the screen marks stock as visited in
 * preferences. A tap on "POP" opens TPOSMTypeListScreen with category 11. Any other title opens
 * TPOSMCategoryListScreen, with product type DIRECT_STOCK for "Stock" and DISTRIBUTION_STOCK for
 * everything else, and both routes use the loading request mode. The camera buttons start
 * CameraActivity with request codes 40 and 41, and on return that code picks which thumbnail to
 * reload from the file named after it.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.TPOSMParentListAdapter;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.MaskTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class TPOSMParentCategoryListScreen extends BaseListActivity {

	private ListView listView;
	private TPOSMParentListAdapter adapter;
	private TextView title;
	private long surveyId;
	/**
	 * Set to -1 when the intent has no "screenType" extra. onSaveClick treats only that value as
	 * the case where it must also stamp the view date and the wizard-visited flag.
	 */
	private int screenType;
	private ImageView cameraOne;
	private ImageView cameraTwo;
	/**
	 * Loaded once in onCreate and reused by each repaint, so the category list is not fetched
	 * again on resume.
	 */
	ArrayList<TposmCategory> categories = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parent_tposm_list_screen);
		title = (TextView) findViewById(R.id.title);
		cameraOne = (ImageView) findViewById(R.id.tposm_picture_one);
		cameraTwo = (ImageView) findViewById(R.id.tposm_picture_two);
		title.setText("STOCK & POP");

		listView = (ListView) findViewById(android.R.id.list);
		categories = Resources.getResources().getTPOSMParentCategoryList();
		adapter = new TPOSMParentListAdapter(this, categories);
		listView.setAdapter(adapter);
		screenType = getIntent().getIntExtra("screenType", -1);

		// The flag is set as soon as the screen is created, before the user picks anything.
		UserPreferences.getPreferences().setStockVisited(this, true);
		// Shows any photos already on disk for today. displayImage does nothing for a type whose
		// file does not exist, so the layout's default image stays in place.
		displayImage(40);
		displayImage(41);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// The title comparison is exact and case-sensitive. Only "POP" takes this branch.
		if(((TposmCategory) adapter.getParentTitleVector().get(position)).getTitle().equals("POP")){

			Intent intent = new Intent(this, TPOSMTypeListScreen.class);
			intent.putExtra("tposm_category_id", 11);
			intent.putExtra("request_type", "request_loading_tposm");
			intent.putExtra("product_type", "POP");
			startActivity(intent);

		}else {
            Intent intent = new Intent(this, TPOSMCategoryListScreen.class);
            intent.putExtra("parent_category_title", ((TposmCategory) adapter.getParentTitleVector().get(position)).getTitle());
            intent.putExtra("request_type", "request_loading_tposm");
            // Only the exact title "Stock" gives DIRECT_STOCK. Every other title that is not POP
            // is sent as DISTRIBUTION_STOCK.
            if(((TposmCategory) adapter.getParentTitleVector().get(position)).getTitle().equals("Stock")){
                intent.putExtra("product_type", "DIRECT_STOCK");
            }else {
                intent.putExtra("product_type", "DISTRIBUTION_STOCK");
            }
            startActivity(intent);
        }
	}

	/**
	 * Re-creates the adapter over the same cached categories list on each resume.
	 */
	private void repaint() {
		adapter = new TPOSMParentListAdapter(this, categories);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		repaint();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads by request code without checking resultCode, so a cancelled capture still
		// refreshes from whatever file exists. Any code other than 40 reloads the second
		// thumbnail.
		super.onActivityResult(requestCode, resultCode, data);
		displayImage(requestCode);
	}

	@Override
	public void onBackPressed() {

	}
    /**
     * Type 40 fills cameraOne and any other value fills cameraTwo. Memory and network caching are
     * both turned off so that a retake saved under the same file name shows its new content. The
     * mask is applied first, then corners rounded with radius 8 and margin 0.
     */
    private void displayImage(int imageType) {
        File imageFile = loadFile(imageType);
        if (imageFile.exists()) {
            if(imageType == 40) {
                MaskTransformation transformation = new MaskTransformation(this, R.drawable.image_rectangle);
                Picasso.with(this)
                        .load(loadFile(40))
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .error(R.drawable.image_rectangle)
                        .transform(transformation)
                        .transform(new RoundedCornersTransformation(8, 0))
                        .into(cameraOne);
            } else {
                MaskTransformation transformation = new MaskTransformation(this, R.drawable.image_rectangle);
                Picasso.with(this)
                        .load(loadFile(41))
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .error(R.drawable.image_rectangle)
                        .transform(transformation)
                        .transform(new RoundedCornersTransformation(8, 0))
                        .into(cameraTwo);
            }
        }
    }

    /**
     * The name is the type prefix, the user id and the current date joined by "_"; for example,
     * type 40 and user 7 give "40_7_" followed by the date string. Because the date is part of the
     * name, photos from earlier days are not found. Any type other than 40 gets the "41_" prefix.
     */
    public File loadFile(int imageTypeId) {
        File imaFile;
        if(imageTypeId ==40){
            imaFile = Utils.loadImageFileObject(this, "40_"+UserPreferences.getPreferences().getUserId(this) + "_" + Utils.getCurrentDateDatabaseFormat());
        } else {
            imaFile = Utils.loadImageFileObject(this, "41_"+UserPreferences.getPreferences().getUserId(this) + "_" + Utils.getCurrentDateDatabaseFormat());
        }
        return imaFile;
    }


    public void onCameraOneClick(View v) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("IMAGE_TYPE",40);
        // The request code equals the image type, so onActivityResult can pass it straight to
        // displayImage.
        startActivityForResult(intent,40);
    }
    public void onCameraTwoClick(View v) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("IMAGE_TYPE",41);
        startActivityForResult(intent,41);
    }
	/**
	 * Both flags are written only when the screen was opened without a screenType extra. The
	 * screen finishes in either case.
	 */
	public void onSaveClick(View v) {
		if (screenType == -1) {
			UserPreferences.getPreferences()
					.setViewDate(this, Utils.getDate());
			UserPreferences.getPreferences().setWizardScreenVisited(this, true);
		}
		finish();
	}
}
