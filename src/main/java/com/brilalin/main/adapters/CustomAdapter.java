/*
 * Supplies ViewPager pages that each show one stored planogram image in a zoomable view.
 * instantiateItem inflates a page, loads the bitmap by planogram id, adds the page to the pager
 * and returns the page view itself as the page key. isViewFromObject matches that key by identity,
 * and destroyItem removes the same view.
 */
package com.brilalin.main.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.brilalin.main.utils.ZoomImageView;

import java.util.ArrayList;

public class CustomAdapter extends PagerAdapter {

     Context context;
     ArrayList<PlanogramImages> imageList;

    public CustomAdapter(Context context,ArrayList<PlanogramImages> imageList) {
        this.context=context;
        this.imageList=imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The context is cast to Activity, so this adapter must be built with an Activity context.
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        View view = inflater.inflate(R.layout.planogram_item, container, false);

        ZoomImageView imageView = (ZoomImageView) view.findViewById(R.id.imageView);
        try {
            Bitmap bitmap=Utils.loadPlanogramFromStorage(""+imageList.get(position).getPlanogramId(), context);
            imageView.setImageBitmap(bitmap);
        }catch (Exception e){
            // If loading fails, the page is still added and returned with an empty image, and an
            // info alert is shown.
            Resources.getResources().showAlert(context,"Info","No planogram available.");
        }

        ((ViewPager)container).addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page view from the ViewPager
        ((ViewPager)container).removeView((View)object);
    }
}
