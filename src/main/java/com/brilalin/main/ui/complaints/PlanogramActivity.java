/*
 * Pages through reference images in a ViewPager. The screen_type extra defaults to 2; with 2,
 * images for the current complaint action are loaded from UploadAbleDataConteiner, and any other
 * value loads the full planogram list. The current_pos_string extra chooses the starting page.
 */
package com.brilalin.main.ui.complaints;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.brilalin.main.adapters.CustomAdapter;
import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;

import java.util.ArrayList;

/**
 * <h1>Planogram Activity</h1>
 * Display the Planogram Image.
 * @category Activity
 */
public class PlanogramActivity extends Activity{
	private ViewPager viewPager;
	ArrayList<PlanogramImages> planogramArrayList;
	int screenType=-1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.planogram);
		Intent in=getIntent();
		// ComplaintsActionScreen sends neither extra, so it gets type 2 and page -1.
		int screenTypeExtra=in.getIntExtra(getString(R.string.screen_type), 2);
		int pageNumber = in.getIntExtra(getString(R.string.current_pos_string),-1);
        if (screenTypeExtra == 2) {
            planogramArrayList = LoadDataDao.getActionPlanogram(String.valueOf(-1), String.valueOf(-1), UploadAbleDataConteiner.getDataContainer().getComplaintActions().getId());
        }else{
            planogramArrayList= LoadDataDao.getTotalPlanogramList();
        }
		
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		CustomAdapter customAdapter = new CustomAdapter(this,planogramArrayList);
		viewPager.setAdapter(customAdapter);
		// ViewPager treats a page below zero as the first page, so the -1 default opens at the
		// start.
		viewPager.setCurrentItem(pageNumber);
		
	}

}
