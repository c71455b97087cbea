/*
 * Collects an owner's details, a selfie and a shop photo for the selected shop and route, and
 * sends them through NetManger as a new-shop registration. onCreate fills the shop name, address
 * and store type from UploadAbleDataConteiner and shows any stored shop photo. onResume turns the
 * saved coordinates into a pin address. The identity number is typed across three fields of 5, 7
 * and 1 characters, and focus moves forward as each one fills. onSaveClicked checks those fields,
 * the phone format, the checkbox and both image files before it builds the Shop. Image files are
 * named from the shop and route ids, so the camera result, the previews and the save check all
 * find the same files.
 */
package com.brilalin.main.ui;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;

import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegistrationScreen extends BaseActivity implements View.OnClickListener {

    /**
     * A single logger is shared by every instance of the screen.
     */
    static Logger LOG = LoggerFactory.getLogger(RegistrationScreen.class);

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_screen);
        // The type extra is -1 when it is absent, and it is passed unchanged to
        // sendSignUpAndUpdateRequest when the form is saved.
        this.type = getIntent().getIntExtra("type", -1);
        pinAddress = findViewById(R.id.pin_address);
        // The ids are read once here, and every image file key is built from them, so they must be
        // set before any image is loaded or checked.
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        // The re-registered flag is reset to "N" each time the screen is created, and
        // onBackPressed only leaves the screen once the flag reads "Y".
        UserPreferences.getPreferences().setReRegistered(this, "N");

        _name = findViewById(R.id.name);
        _mobile = findViewById(R.id.mobile);
        _cnic = findViewById(R.id.cnic);
        _cnic2 = findViewById(R.id.cnic2);
        _cnic3 = findViewById(R.id.cnic3);
        _shopAddress = findViewById(R.id.address);
        _shopName = findViewById(R.id.shop_name);
        shop = findViewById(R.id.shop_image);
        selfi = findViewById(R.id.selfi);
        checkBox = findViewById(R.id.checkbox);
        storeType = findViewById(R.id.store_type);
        // The shop name and address come from the selected shop and cannot be edited, but validate
        // still requires both to be non-empty.
        _shopAddress.setEnabled(false);
        _shopName.setEnabled(false);
        // The box starts checked, so the terms check in onSaveClicked passes unless the user
        // unticks it.
        checkBox.setChecked(true);

        storeType.setText(UploadAbleDataConteiner.getDataContainer().getSelectedShopObj().chennelName);

        shop.setOnClickListener(this);
        selfi.setOnClickListener(this);
        this._mobile.setText(phoneNumber);
        this._shopName.setText(UploadAbleDataConteiner.getDataContainer().getShopName());
        this._shopAddress.setText(UploadAbleDataConteiner.getDataContainer().getShopAddress());

        // The watchers chain the three identity fields, and each one moves focus to the next field
        // once its own field reaches the required length. The last watcher has no next field, so
        // it hides the keyboard instead.
        CustomTextWatcher customTextWatcher = new CustomTextWatcher(_cnic, _cnic2);
        CustomTextWatcher customTextWatcher2 = new CustomTextWatcher(_cnic2, _cnic3);
        CustomTextWatcher customTextWatcher3 = new CustomTextWatcher(_cnic3, null);
        this._cnic.addTextChangedListener(customTextWatcher);
        this._cnic2.addTextChangedListener(customTextWatcher2);
        this._cnic3.addTextChangedListener(customTextWatcher3);
        // The mobile field gets IDCardNumberWatcher, which flags a badly formed number while the
        // user types.
        _mobile.addTextChangedListener(new IDCardNumberWatcher());

        geocoder = new Geocoder(this, Locale.ENGLISH);
        // The file key is "shop_<shopId>_<routeId>", so shop 12 on route 4 gives "shop_12_4".
        // NO_CACHE stops Picasso serving an old memory copy after a photo is retaken under the
        // same name, and the selfie drawable is shown if the load fails.
        File shopImage = Utils.loadImageFileObject(this, "shop_" + shopId + "_" + routeId);
        Picasso.with(this).load(shopImage).memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(R.drawable.selfie).into(shop);
        LOG.debug("Shop Image Registration: Shop Image Updated.");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Coordinates are stored as strings, and "0" means no location has been recorded, so
        // geocoding is skipped for that value.
        if (!UserPreferences.getPreferences().getLatitude(this).equalsIgnoreCase("0") && !UserPreferences.getPreferences().getLongitude(this).equalsIgnoreCase("0")) {
            try {
                // At most one address is requested. An IOException is only printed, and the pin
                // text keeps whatever it showed before.
                addresses = geocoder.getFromLocation(Double.parseDouble(UserPreferences.getPreferences().getLatitude(this))
                        , Double.parseDouble(UserPreferences.getPreferences().getLongitude(this)), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    // Sub-locality, locality, admin area and country are joined with commas, and
                    // string concatenation writes "null" for any part the geocoder leaves out.
                    pinAddress.setText(addresses.get(0).getSubLocality() + "," + addresses.get(0).getLocality()
                            + "," + addresses.get(0).getAdminArea() + "," + addresses.get(0).getCountryName());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    //on save button clicked event
    public void onSaveClicked(View v) {
        // Both files are looked up again at save time because either photo may have been taken
        // after onCreate. The selfie key "100_<shopId>_<routeId>" matches the image type the
        // camera is launched with.
        this.shopImage = Utils.loadImageFileObject(this, "shop_" + shopId + "_" + routeId);
        this.selfiImage = Utils.loadImageFileObject(this, "100_" + shopId + "_" + routeId);

        // The && short-circuits, so isValidPhoneNumber only runs, and only sets its error, once
        // validate has passed. Any failure in either check shows the generic enter-all alert.
        if (this.validate() && this.isValidPhoneNumber(this._mobile.getText().toString())) {
            // The checks run in order: terms, then shop image, then selfie, and only the first one
            // that fails is alerted.
            if(!checkBox.isChecked()){
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.term_condition_validation));
            } else if (this.shopImage == null || !this.shopImage.exists()) {
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.capture_shop_img));
            } else if (this.selfiImage == null || !this.selfiImage.exists()) {
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.capture_selfi_img));
            } else {
                Shop shop = new Shop();
                // The same shop id string fills both the id and the merch shop id.
                shop.setId(Utils.parseInteger(shopId));
                shop.setMerchShopId(Utils.parseInteger(shopId));
                shop.setMerchSurveyorId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(RegistrationScreen.this)));
                shop.setProject("nestle");
                shop.setRouteId(Utils.parseInteger(routeId));
                shop.setOwnerName(_name.getText().toString());
                shop.setAddress(_shopAddress.getText().toString());
                // The identity number is sent as the three parts joined together, which is 13
                // characters once validate has passed.
                shop.setCnic(_cnic.getText().toString() + _cnic2.getText().toString() + _cnic3.getText().toString());
                shop.setMobile(_mobile.getText().toString());
                shop.setShopName(_shopName.getText().toString());
                shop.setIsNewShop("Y");
                shop.setChannelId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
                // The coordinates are sent as stored strings, and the save path does not check
                // them, so "0" can be sent when no location was picked.
                shop.setLatitude(UserPreferences.getPreferences().getLatitude(RegistrationScreen.this));
                shop.setLongitutde(UserPreferences.getPreferences().getLongitude(RegistrationScreen.this));

                // The request and its result are handled inside NetManger, and this method does
                // not finish the screen itself.
                NetManger.getInstance().sendSignUpAndUpdateRequest(this, shop, this.type);
                LOG.debug("User Registration request : " + shop.toString());

            }
        } else
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.enter_all));


    }


    public void onShopImageClicked() {
    }

    public void onSelfiImageClicked() {
        // The camera is launched with image type 100 and request code 100, and onActivityResult
        // reloads the selfie preview for that code.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(getString(R.string.image_type), 100);
        startActivityForResult(intent, 100);
    }

    /**
     * Every field is checked without stopping at the first failure, so each invalid field shows
     * its own error. setError(null) clears errors left from an earlier attempt. Here the mobile
     * number only has to be non-empty, because its format is checked by isValidPhoneNumber.
     */
    public boolean validate() {

        boolean valid = true;

        String name = this._name.getText().toString();
        String address = this._shopAddress.getText().toString();
        String shopName = this._shopName.getText().toString();
        String mobile = this._mobile.getText().toString();
        String cnic = this._cnic.getText().toString();
        String cnic2 = this._cnic2.getText().toString();
        String cnic3 = this._cnic3.getText().toString();

        // The name needs at least 3 characters, so "Al" fails and "Ali" passes.
        if (name.isEmpty() || name.length() < 3) {
            _name.setError(getString(R.string.name_validation));
            valid = false;
        } else {
            _name.setError(null);
        }

        if (address.isEmpty()) {
            _shopAddress.setError(getString(R.string.address_validation));
            valid = false;
        } else {
            _shopAddress.setError(null);
        }

        if (shopName.isEmpty()) {
            _shopName.setError(getString(R.string.enter_valid_shop_name));
            valid = false;
        } else {
            _shopName.setError(null);
        }

        if (mobile.isEmpty()) {
            _mobile.setError(getString(R.string.mobile_validation));
            valid = false;
        } else {
            _mobile.setError(null);
        }

        // These exact lengths, 5, 7 and 1, are the same ones at which CustomTextWatcher moves
        // focus forward.
        if (cnic.isEmpty() || cnic.length() != 5) {
            _cnic.setError(getString(R.string.cnic_validation));
            valid = false;
        } else {
            _cnic.setError(null);
        }

        if (cnic2.isEmpty() || cnic2.length() != 7) {
            _cnic2.setError(getString(R.string.cnic_validation));
            valid = false;
        } else {
            _cnic2.setError(null);
        }

        if (cnic3.isEmpty() || cnic3.length() != 1) {
            _cnic3.setError(getString(R.string.cnic_validation));
            valid = false;
        } else {
            _cnic3.setError(null);
        }

        return valid;
    }


    //selfi, shop image Click Events
    @Override
    public void onClick(View v) {

        // The clicked view is compared by reference with the two image views, and clicks from any
        // other view are ignored.
        if (v == this.shop)
            onShopImageClicked();
        else if (v == this.selfi)
            onSelfiImageClicked();
        else
            return;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result reloads a preview, so a cancelled capture leaves the current
        // image in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                new Picasso.Builder(this).listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                        exception.printStackTrace();
                    }
                });

                // Code 100 is the selfie and code 200 is the shop photo. Each is read back from
                // the same file key that onSaveClicked checks.
                File imgFile = Utils.loadImageFileObject(this, "100_" + shopId + "_" + routeId);
                Picasso.with(this).load(imgFile).memoryPolicy(MemoryPolicy.NO_CACHE)
                        .error(R.drawable.camera_button).into(selfi);
                LOG.debug("Selfi Image Registration: Selfi Image Updated.");
            } else if (requestCode == 200) {
                File imgFile = Utils.loadImageFileObject(this, "shop_" + shopId + "_" + routeId);
                Picasso.with(this).load(imgFile).memoryPolicy(MemoryPolicy.NO_CACHE)
                        .error(R.drawable.selfie).into(shop);
                LOG.debug("Shop Image Registration: Shop Image Updated.");
            }
        }
    }

    /**
     * Each call returns a new list holding the three localized store type labels.
     */
    public ArrayList<String> getShopTypes() {
        ArrayList<String> shopTypes = new ArrayList<>();
        shopTypes.add(getString(R.string.general_store_type));
        shopTypes.add(getString(R.string.grocery_store_type));
        shopTypes.add(getString(R.string.pan_shop_type));
        return shopTypes;
    }

    private EditText _name, _shopAddress, _shopName, _mobile, _cnic, _cnic2, _cnic3;
    private LinearLayout setting;
    private TextView heading, storeType, pinAddress;
    private ImageView shop, selfi;
    private ArrayAdapter<String> spinnerArrayAdapter;
    private String phoneNumber, shopId, routeId;
    private List<Address> addresses;
    private int type;
    /**
     * These fields are set on every save attempt and hold the files that were last checked.
     */
    private File shopImage = null, selfiImage = null;
    private CheckBox checkBox;
    private Geocoder geocoder;

    @SuppressLint("SetTextI18n")
    private void loadUserData(Shop user) {
        String cnic = user.getCnic();
        String first5Characters = cnic.substring(0, Math.min(cnic.length(), 5));
        String middle7Characters = cnic.substring(5, Math.min(cnic.length(), 12));
        String last1Character = String.valueOf(cnic.charAt(cnic.length()-1));
        this._name.setText(user.getOwnerName());
        this._mobile.setText(user.getMobile());
        this._cnic.setText(first5Characters);
        this._cnic2.setText(middle7Characters);
        this._cnic3.setText(last1Character);
        this._shopAddress.setText(user.getAddress());
        this._shopName.setText(user.getShopName());

        File imgFile = Utils.loadImageFileObject(this, "100_" + this.shopId + "_" + this.routeId);
        // A local file is preferred. When none exists, the remote image is shown and also
        // downloaded under the same "100_" key, so later checks find it.
        if (imgFile == null || !imgFile.exists()) {
            Picasso.with(this).load(user.getOwnerImageUrl()).networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(selfi);
            Utils.getInstance().downloadImageToInternalStorage(
                    this,
                    user.getOwnerImageUrl(),
                    "100" + "_" + this.shopId + "_" + this.routeId);
        } else {
            Picasso.with(this).load(imgFile).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .error(R.drawable.camera_button).into(selfi);
        }

        File shopImg = Utils.loadImageFileObject(this, "shop_" + this.shopId + "_" + this.routeId);
        // The shop photo follows the same rule: show and download the remote fascia image when no
        // "shop_" file is stored yet.
        if (shopImg == null || !shopImg.exists()) {
            Picasso.with(this).load(user.getShopFasciaUrl()).networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(shop);
            Utils.getInstance().downloadImageToInternalStorage(
                    this,
                    user.getShopFasciaUrl(),
                    "shop" + "_" + this.shopId + "_" + this.routeId);
        } else {
            Picasso.with(this).load(shopImg).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .error(R.drawable.camera_button).into(shop);
        }

        // The owner image URL is saved to preferences whichever source the preview came from.
        UserPreferences.getPreferences().setUserImage(this, user.getOwnerImageUrl());
    }

    class CustomTextWatcher implements TextWatcher {
        EditText editText;
        EditText nextEdittext;

        public CustomTextWatcher(EditText editText, EditText nextEdittext) {
            this.editText = editText;
            this.nextEdittext = nextEdittext;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        /**
         * onTextChanged runs after the text has changed, so the length read here already includes
         * the new character.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Each watcher is attached only to its own editText, so at most one branch can match.
            // Each branch compares the field with its required length.
            if (this.editText == _cnic && this.editText.getText().toString().length() == 5) {
                if (this.nextEdittext != null) {
                    this.nextEdittext.requestFocus();
                } else {
                    // The keyboard is hidden using the window token of the field that just filled.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
                    }
                }
            } else if (this.editText == _cnic2 && this.editText.getText().toString().length() == 7) {
                if (this.nextEdittext != null) {
                    this.nextEdittext.requestFocus();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
                    }
                }
            } else if (this.editText == _cnic3 && this.editText.getText().toString().length() == 1) {
                if (this.nextEdittext != null) {
                    this.nextEdittext.requestFocus();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    private class IDCardNumberWatcher implements TextWatcher {
        /**
         * The field holds the count of characters inserted by the last change, and -1 means no
         * change has been seen yet.
         */
        int count = -1;

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.count = count;
        }

        public void afterTextChanged(Editable s) {
            // Checks run only when characters were inserted, so deleting never raises an error,
            // and the text is non-empty when charAt(0) is read.
            if (this.count > 0) {
                // An error is set when the text is longer than 11 characters or does not start
                // with '0'. At exactly length 2 the second character must also be '3', so typing
                // "04" is flagged while "03" passes.
                if (s.length() > 11 || s.charAt(0) != '0') {
                    _mobile.setError(getString(R.string.mobile_validation));
                } else {
                    if (s.length() == 2) {
                        if (s.charAt(1) != '3') {
                            _mobile.setError(getString(R.string.mobile_validation));
                        }
                    }
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

    public void onMapLocationClicked(View v) {
        // After GpsCoordinatesRE closes, onResume runs again and geocodes any newly saved
        // coordinates.
        startActivity(new Intent(this, GpsCoordinatesRE.class));
    }

    @Override
    public void onBackPressed() {
        // Back only leaves the screen when the flag is "Y", and otherwise the press does nothing.
        // Before leaving, a "-30" visit entry is inserted for the current shop and route unless
        // one already exists.
        if (UserPreferences.getPreferences().isReRegistered(this).equals("Y")) {
            boolean isVisited = MerchandiserDataDao.isShopAssetVisited("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
            if (!isVisited) {
                MerchandiserDataDao.insertVisitedAssetTypeItems("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
            }
            super.onBackPressed();
        }
    }

    private boolean isValidPhoneNumber(String mobile) {
        // The number must be exactly 11 characters and start with "03", so "03001234567" passes
        // and the 10-character "3001234567" fails.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11 && mobile.charAt(0) == '0' && mobile.charAt(1) == '3') {
            return true;
        } else {
            _mobile.setError(getString(R.string.invalid_phone));
            return false;
        }
    }
    
    public void onTermAndConditionClicked(View view) {
        // Opens the terms screen that the checkbox refers to.
        startActivity(new Intent(this, TermAndConditions.class));
    }
}
