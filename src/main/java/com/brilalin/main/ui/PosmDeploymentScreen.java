/*
 * Loads the categories of the selected chiller type and lists them through
 * PosmDeploymentListAdapter with the selected rootId. surveyId is the row id
 * isMerchandiserDataExist returns for the selected shop and its timestamp, and every read and
 * write here uses it. A tap on an unanswered category opens a Yes/No dialog; savePosmDeployment
 * stores the answer and redraws the list. Back is blocked until each listed category has an
 * answer.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.PosmDeploymentListAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.PosmDeployment;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

/**
 * POSM deployment of the selected chiller: each of its categories is answered Yes or No into
 * posm_deployment_table. Back leaves, setting the container's POSM visited flag, once every
 * category is answered.
 */
public class PosmDeploymentScreen extends BaseListActivity {

    private PosmDeploymentListAdapter adapter;
    /**
     * Held as long but cast to int for the existence checks and written as a string into each
     * record.
     */
    private long surveyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_list_screen);
        ((TextView) findViewById(R.id.title_text)).setText(Resources.getResources().getCategoryName());
        Vector<Category> categories = LoadDataDao.getCategoryList(
                Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), 1);
        adapter = new PosmDeploymentListAdapter(this, UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), categories);
        ((ListView) findViewById(android.R.id.list)).setAdapter(adapter);
        // The same survey row as the adapter's.
        surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The position indexes the adapter's category list directly.
        final Category category = adapter.getCategoryList().get(position);
        // A category that already has an answer opens no dialog, so it cannot be answered twice
        // from a tap.
        if (MerchandiserDataDao.isPosmDeplomentExist((int) surveyId, Utils.parseInteger(category.getCategoryId()))) {
            return;
        }
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.custom_dialog_two_buttons, null);
        ((TextView) dialogLayout.findViewById(R.id.dialoug_title)).setText(category.getSubCategoryTitle());
        ((TextView) dialogLayout.findViewById(R.id.alert_text)).setText(getString(R.string.posm_deployed_question));
        Button yes = (Button) dialogLayout.findViewById(R.id.yes);
        Button no = (Button) dialogLayout.findViewById(R.id.no);
        // The labels are set in code, overriding whatever the shared two-button layout shows.
        yes.setText("YES");
        no.setText("NO");
        // The dialog is final so both button listeners can dismiss it after saving.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogLayout).show();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes and No differ only in the remark id stored.
                savePosmDeployment(category, Constants.CHILLER_QUESTION_YES);
                alertDialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePosmDeployment(category, Constants.CHILLER_QUESTION_NO);
                alertDialog.dismiss();
            }
        });
    }

    private void savePosmDeployment(Category category, int remarkId) {
        PosmDeployment posmDeployment = new PosmDeployment();
        // The record links the survey row, the category and the selected chiller type, with the
        // answer as remarkId.
        posmDeployment.setSurveyId("" + surveyId);
        posmDeployment.setCategoryId(category.getCategoryId());
        posmDeployment.setChillerId(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
        posmDeployment.setRemarkId("" + remarkId);
        MerchandiserDataDao.insertPOSMDeployment(posmDeployment);
        // Redraws so the row can show its new answer.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Starts true, so a null or empty category list counts as all answered; e.g. two
        // categories with one answered gives false.
        boolean isAllDeployed = true;
        if (adapter.getCategoryList() != null) {
            for (Category category : adapter.getCategoryList()) {
                if (!MerchandiserDataDao.isPosmDeplomentExist((int) surveyId, Utils.parseInteger(category.getCategoryId()))) {
                    isAllDeployed = false;
                }
            }
        }
        if (isAllDeployed) {
            // The container flag is set only on this path, just before the screen closes.
            UploadAbleDataConteiner.getDataContainer().setPosmVisited(true);
            finish();
        } else {
            // An unanswered category keeps the screen open with an alert.
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_posm));
        }
    }
}
