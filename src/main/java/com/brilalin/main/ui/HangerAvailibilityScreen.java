package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

/**
 * Asks Yes or No whether the shop's allocated hanger is available. The answer is kept in the
 * container as "Y" or "N" for the shop save, and the module is marked -10.
 */
public class HangerAvailibilityScreen extends BaseActivity {

    private RadioGroup hangerGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hanger_availibility_screen);
        hangerGroup = (RadioGroup) findViewById(R.id.hangerGroup);
    }

    @Override
    public void onBackPressed() {
        backPress();
    }

    public void onCancelButton(View v) {
        backPress();
    }

    private void backPress() {
        if (hangerGroup.getCheckedRadioButtonId() == -1) {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.select_option));
            return;
        }
        UploadAbleDataConteiner.getDataContainer().setHangerAvailbility(hangerGroup.getCheckedRadioButtonId() == R.id.yes ? "Y" : "N");
        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        if (!MerchandiserDataDao.isShopAssetVisited(shopId, "-10", rootId)) {
            MerchandiserDataDao.insertVisitedAssetTypeItems("-10", shopId, rootId);
        }
        finish();
    }
}
