/*
 * Shows one address form, either permanent or local, and turns its fields into an AddressBeanList
 * for the caller. Text arrives from several sources: saved data, OCR address lines, Aadhaar QR
 * data, attribute lists and city lookups. Two pin-code and city pairs exist, and the visibility of
 * pinCodeLayout decides which pair getData and validateFields read. A host must set a
 * CustomerAddressListener and call setAddressType before getData, because the listener supplies
 * the shared address, city choices and pin-code lookups. The suppressTextWatcher flag silences
 * pin-code callbacks while fields are filled in code.
 */
package com.zalmevex.reverification.ui.widgets;

import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.agilelabs.prepaid.model.AadharGetPinCodeResponse;
import com.zalmevex.reverification.model.AddressBeanList;
import com.zalmevex.reverification.model.AddressValidationUtils;
import com.zalmevex.reverification.model.ClickToSelectStringItem;
import com.zalmevex.reverification.model.KonnectBean;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.zalmevex.reverification.model.pincode.CityState;
import com.zalmevex.reverification.util.Spanny;
import com.zalmevex.reverification.util.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.ocr.model.Address;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomerAddressView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    public static String PERMANENT_ADDRESS_TYPE = "PERMANENT_ADDRESS";
    public static String LOCAL_ADDRESS_TYPE = "LOCAL_ADDRESS";
    /**
     * Tag key under which setDataFetchedFromQR marks districtLayout with the value "QR".
     */
    private static final int qrSourceTagKey = R.string.i;
    private CustomerAddressListener listener;

    private TextInputLayout careOfLayout;
    private TextInputLayout houseNoLayout;
    private TextInputLayout streetLayout;
    private TextInputLayout landmarkLayout;
    private TextInputLayout localityLayout;
    private TextInputLayout pinCodeLayout;
    private TextInputLayout localPinCodeLayout;
    private TextInputLayout cityLayout;
    private TextInputLayout localCityLayout;
    private TextInputLayout districtLayout;
    private TextInputLayout stateLayout;

    private TextView titleView;

    private CheckBox sameAsCheckBox;

    private String titleSuffix = "";
    /**
     * Inverted gate: while this is false, pinCodeTextWatcher ignores edits, and true is the
     * resting state. setData and the "PIN CODE" branch of fillFromAttributes drop it to false only
     * around their own setText calls.
     */
    private boolean suppressTextWatcher = true;
    private String addressType;

    public CustomerAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    /**
     * Toggles every field except the local pin and city pair, which the two mode methods control.
     * Because pinCodeLayout is included, hiding the fields here also moves getData and
     * validateFields to the local pin and city branch.
     */
    private void setAddressFieldsVisibility(int visibility) {
        careOfLayout.setVisibility(visibility);
        houseNoLayout.setVisibility(visibility);
        streetLayout.setVisibility(visibility);
        landmarkLayout.setVisibility(visibility);
        localityLayout.setVisibility(visibility);
        pinCodeLayout.setVisibility(visibility);
        cityLayout.setVisibility(visibility);
        districtLayout.setVisibility(visibility);
        stateLayout.setVisibility(visibility);
    }

    /**
     * Always false, so every city selection also overwrites the district field.
     */
    private boolean isCityLockedState() {
        return false;
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.reverification_customer_address, this);
    }

    /**
     * Runs only from onFinishInflate, so all view fields stay null until then and no other method
     * may be called earlier.
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.z4);
        sameAsCheckBox = (CheckBox) findViewById(R.id.P1);

        houseNoLayout = (TextInputLayout) findViewById(R.id.H1);
        streetLayout = (TextInputLayout) findViewById(R.id.o4);
        landmarkLayout = (TextInputLayout) findViewById(R.id.e2);
        localityLayout = (TextInputLayout) findViewById(R.id.n2);
        pinCodeLayout = (TextInputLayout) findViewById(R.id.I2);
        localPinCodeLayout = (TextInputLayout) findViewById(R.id.o);
        cityLayout = (TextInputLayout) findViewById(R.id.N);
        localCityLayout = (TextInputLayout) findViewById(R.id.l);
        districtLayout = (TextInputLayout) findViewById(R.id.u0);
        stateLayout = (TextInputLayout) findViewById(R.id.k4);
        careOfLayout = (TextInputLayout) findViewById(R.id.L);
    }

    /**
     * The fields are hidden first, then setChecked(false) runs. If the box was checked, that fires
     * onCheckedChanged(false), which shows the fields again, so they end visible. If it was
     * already unchecked, they stay hidden.
     */
    public void resetSameAddressState() {
        setAddressFieldsVisibility(GONE);
        sameAsCheckBox.setEnabled(false);
        sameAsCheckBox.setVisibility(VISIBLE);
        sameAsCheckBox.setChecked(false);
    }

    public TextInputLayout getCityView() {
        return cityLayout;
    }

    /**
     * The shared address is used only when the box is visible, checked and enabled together.
     * Otherwise the fields are read raw, without trimming. This throws if setAddressType was never
     * called, and a type other than the two constants leaves the bean's address type unset.
     */
    public AddressBeanList getData() {
        if (sameAsCheckBox.getVisibility() == VISIBLE && sameAsCheckBox.isChecked() && sameAsCheckBox.isEnabled()) {
            return listener.getSameAddress();
        }

        AddressBeanList addressBean = new AddressBeanList();
        addressBean.setCareOf(careOfLayout.getEditText().getText().toString());
        addressBean.setHouseNo(houseNoLayout.getEditText().getText().toString());
        addressBean.setLandmark(landmarkLayout.getEditText().getText().toString());
        addressBean.setLocality(localityLayout.getEditText().getText().toString());

        // A visible main pin field means permanent mode, so the main pair is read. Otherwise the
        // local pair holds the city and pin.
        if (pinCodeLayout.getVisibility() == VISIBLE) {
            addressBean.setCityName(cityLayout.getEditText().getText().toString());
            addressBean.setPinCode(pinCodeLayout.getEditText().getText().toString());
        } else {
            addressBean.setCityName(localCityLayout.getEditText().getText().toString());
            addressBean.setPinCode(localPinCodeLayout.getEditText().getText().toString());
        }

        addressBean.setDistrict(districtLayout.getEditText().getText().toString());
        addressBean.setStateName(stateLayout.getEditText().getText().toString());
        addressBean.setStreetName(streetLayout.getEditText().getText().toString());
        if(addressType.equals(PERMANENT_ADDRESS_TYPE))
            addressBean.setAddressType(getContext().getString(R.string.reverification_permanent_address_type).toUpperCase(Locale.ROOT));
        else if(addressType.equals(LOCAL_ADDRESS_TYPE))
            addressBean.setAddressType(getContext().getString(R.string.reverification_local_address_type).toUpperCase(Locale.ROOT));
        return addressBean;
    }

    public TextInputLayout getDistrictView() {
        return districtLayout;
    }

    public CheckBox getIsSameCheckBox() {
        return sameAsCheckBox;
    }

    /**
     * Reads only the main pin field, even in local mode.
     */
    public String getPinCode() {
        return pinCodeLayout.getEditText().getText().toString().trim();
    }

    public TextInputLayout getPinCodeView() {
        return pinCodeLayout;
    }

    public TextInputLayout getStateView() {
        return stateLayout;
    }

    public void openCityDropdown() {
        cityLayout.getEditText().performClick();
    }

    public void hideSameAddressCheckBox() {
        sameAsCheckBox.setVisibility(INVISIBLE);
    }

    public void disableSameAddress() {
        setAddressFieldsVisibility(GONE);
        sameAsCheckBox.setEnabled(false);
    }

    /**
     * A checked box passes even if it is hidden or disabled, unlike getData. Fields are checked
     * top to bottom, and the first failure sets its error, takes focus and stops. Landmark and
     * care-of are never checked.
     */
    public boolean validateFields() {
        if (sameAsCheckBox.isChecked()) {
            return true;
        }

        String houseNoError = AddressValidationUtils.validate(AddressValidationUtils.FIELD.HOUSE_NO, houseNoLayout.getEditText().getText().toString());
        if (CommonUtilities.isNotBlank(houseNoError)) {
            houseNoLayout.setError(houseNoError);
            houseNoLayout.requestFocus();
            return false;
        } else {
            houseNoLayout.setError(null);
        }

        String streetNoError = AddressValidationUtils.validate(AddressValidationUtils.FIELD.STREET_NAME, streetLayout.getEditText().getText().toString());
        if (CommonUtilities.isNotBlank(streetNoError)) {
            streetLayout.setError(streetNoError);
            streetLayout.requestFocus();
            return false;
        } else {
            streetLayout.setError(null);
        }

        String localityError = AddressValidationUtils.validate(AddressValidationUtils.FIELD.LOCALITY, localityLayout.getEditText().getText().toString());
        if (CommonUtilities.isNotBlank(localityError)) {
            localityLayout.setError(localityError);
            localityLayout.requestFocus();
            return false;
        } else {
            localityLayout.setError(null);
        }

        if (pinCodeLayout.getVisibility() == VISIBLE) {
            String pinCodeError = AddressValidationUtils.validate(AddressValidationUtils.FIELD.PINCODE, pinCodeLayout.getEditText().getText().toString());
            if (CommonUtilities.isNotBlank(pinCodeError)) {
                pinCodeLayout.setError(pinCodeError);
                pinCodeLayout.requestFocus();
                return false;
            } else {
                pinCodeLayout.setError(null);
            }

            if (!Utils.validateInput(cityLayout)) {
                return false;
            }
        } else {
            // In local mode the length rule is applied after trimming: "123" fails and "1234"
            // passes.
            if (!Utils.validateInput(localPinCodeLayout)) {
                return false;
            }

            if (localPinCodeLayout.getEditText().getText().toString().trim().length() < 4) {
                Utils.showToast("Please enter a valid Pin Code");
                localPinCodeLayout.setError("Please enter a valid Pin Code");
                return false;
            } else {
                localPinCodeLayout.setError(null);
            }

            if (!Utils.validateInput(localCityLayout)) {
                return false;
            }
        }

        String districtNoError = AddressValidationUtils.validate(AddressValidationUtils.FIELD.DISTRICT, districtLayout.getEditText().getText().toString());
        if (CommonUtilities.isNotBlank(districtNoError)) {
            districtLayout.setError(districtNoError);
            districtLayout.requestFocus();
            return false;
        } else {
            districtLayout.setError(null);
        }

        String stateError = AddressValidationUtils.validate(AddressValidationUtils.FIELD.STATE, stateLayout.getEditText().getText().toString());
        if (CommonUtilities.isNotBlank(stateError)) {
            stateLayout.setError(stateError);
            stateLayout.requestFocus();
            return false;
        } else {
            stateLayout.setError(null);
        }

        return true;
    }

    /**
     * Clears the main pin field, but the local pin field keeps its text.
     */
    public void clearFields() {
        careOfLayout.getEditText().setText("");
        houseNoLayout.getEditText().setText("");
        streetLayout.getEditText().setText("");
        landmarkLayout.getEditText().setText("");
        localityLayout.getEditText().setText("");
        pinCodeLayout.getEditText().setText("");
        clearCityFields();
    }

    /**
     * Checked hides the whole form because the listener supplies the address instead. Unchecked
     * shows it again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setAddressFieldsVisibility(GONE);
        } else {
            setAddressFieldsVisibility(VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        sameAsCheckBox.setOnCheckedChangeListener(this);

        // The cast assumes the layout's city field is a ClickToSelectEditTextReverification.
        final ClickToSelectEditTextReverification cityEditText = (ClickToSelectEditTextReverification) cityLayout.getEditText();
        cityEditText.setOnItemSelectedListener(new ClickToSelectEditTextReverification.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item, int position, boolean isSelected) {
                String city, district, state;

                // Both lookup result types fill district and state, then report city, district and
                // state. Any other item reports three empty strings. The listener must be set
                // before the first selection.
                if (item instanceof CityState) {
                    if (!isCityLockedState()) {
                        districtLayout.getEditText().setText(((CityState) item).getDistrict());
                    }
                    stateLayout.getEditText().setText(((CityState) item).getState());

                    city = ((CityState) item).getCity();
                    district = ((CityState) item).getDistrict();
                    state = ((CityState) item).getState();
                } else if (item instanceof AadharGetPinCodeResponse.Result) {
                    if (!isCityLockedState()) {
                        districtLayout.getEditText().setText(((AadharGetPinCodeResponse.Result) item).getDistrictName());
                    }
                    stateLayout.getEditText().setText(((AadharGetPinCodeResponse.Result) item).getStateName());

                    city = ((AadharGetPinCodeResponse.Result) item).getCityName();
                    district = ((AadharGetPinCodeResponse.Result) item).getDistrictName();
                    state = ((AadharGetPinCodeResponse.Result) item).getStateName();
                } else {
                    city = "";
                    district = "";
                    state = "";
                }

                listener.onLocationSelected(city, district, state);
            }
        });
    }

    public void clearCityFields() {
        cityLayout.getEditText().setText("");
        localCityLayout.getEditText().setText("");
        districtLayout.getEditText().setText("");
        stateLayout.getEditText().setText("");
    }

    /**
     * Resets backgrounds through Utils on the fields listed here. Care-of and state are left as
     * they are.
     */
    public void clearErrors() {
        Utils.clearBackground(houseNoLayout);
        Utils.clearBackground(streetLayout);
        Utils.clearBackground(landmarkLayout);
        Utils.clearBackground(localityLayout);
        Utils.clearBackground(pinCodeLayout);
        Utils.clearBackground(cityLayout);
        Utils.clearBackground(districtLayout);
    }

    public void showLocalAddressTitle() {
        sameAsCheckBox.setVisibility(VISIBLE);
        titleView.setText(new Spanny("Local Address").appendWithSpans(titleSuffix, new ForegroundColorSpan(Color.GRAY), new RelativeSizeSpan(0.75f)));
    }

    /**
     * Local mode is typed by hand, so district and state become editable, and only the local pin
     * and city pair is shown. All text is cleared first.
     */
    public void setLocalAddressMode() {
        careOfLayout.getEditText().setText("");
        houseNoLayout.getEditText().setText("");
        streetLayout.getEditText().setText("");
        localityLayout.getEditText().setText("");
        landmarkLayout.getEditText().setText("");
        clearCityFields();
        pinCodeLayout.getEditText().setText("");
        localPinCodeLayout.getEditText().setText("");
        districtLayout.getEditText().setEnabled(true);
        stateLayout.getEditText().setEnabled(true);
        pinCodeLayout.setVisibility(GONE);
        cityLayout.setVisibility(GONE);
        localPinCodeLayout.setVisibility(VISIBLE);
        localCityLayout.setVisibility(VISIBLE);
    }

    /**
     * A null address clears the main fields, but not care-of. A missing or empty line list returns
     * after setting the pin, leaving the other fields unchanged.
     */
    public void setAddress(Address address) {
        if (address == null) {
            pinCodeLayout.getEditText().setText("");
            houseNoLayout.getEditText().setText("");
            streetLayout.getEditText().setText("");
            localityLayout.getEditText().setText("");
            landmarkLayout.getEditText().setText("");
            cityLayout.getEditText().setText("");
            districtLayout.getEditText().setText("");
            stateLayout.getEditText().setText("");
        } else {
            pinCodeLayout.getEditText().setText(address.getPinNumber());

            if (address.getAddressLines() == null) return;
            List<String> addressLine = address.getAddressLines();
            if (addressLine.size() == 0) return;

            try {
                houseNoLayout.getEditText().setText(addressLine.get(0) != null ? addressLine.get(0).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim() : "");
                streetLayout.getEditText().setText(addressLine.get(1) != null ? addressLine.get(1).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim() : "");
                localityLayout.getEditText().setText(addressLine.get(2) != null ? addressLine.get(2).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim() : "");
                landmarkLayout.getEditText().setText(addressLine.get(3) != null ? addressLine.get(3).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim() : "");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Each call registers pinCodeTextWatcher again, so it should run once per view. Only the
     * permanent type sets the " as per POA" suffix; local keeps the earlier suffix, "" at first.
     */
    public void setAddressType(String addressType) {
        this.addressType = addressType;
        String title = "";
        pinCodeLayout.getEditText().addTextChangedListener(pinCodeTextWatcher);

        if (addressType.equals(PERMANENT_ADDRESS_TYPE)) {
            title = "Address";
            titleSuffix = " as per POA";
            sameAsCheckBox.setVisibility(INVISIBLE);
        } else if (addressType.equals(LOCAL_ADDRESS_TYPE)) {
            title = "Local/Correspondence Address";
            sameAsCheckBox.setVisibility(VISIBLE);
        }

        // The suffix is drawn gray at 0.75 size after the title, for example "Address" followed by
        // a smaller " as per POA".
        titleView.setText(new Spanny(title).appendWithSpans(titleSuffix, new ForegroundColorSpan(Color.GRAY), new RelativeSizeSpan(0.75f)));
    }

    /**
     * CheckBox.setChecked fires the listener only when the state changes, so the explicit call
     * applies visibility even when the box already had this value.
     */
    public void setChecked(boolean isChecked) {
        sameAsCheckBox.setChecked(isChecked);
        onCheckedChanged(sameAsCheckBox, isChecked);
    }

    public void setCareOfs(List<ClickToSelectStringItem> careOfItems) {
    }

    /**
     * One match fills city, district and state and notifies the listener at once. Any other count,
     * including zero, opens the dropdown instead.
     */
    public void setCity(List<CityState> cities) {
        ClickToSelectEditTextReverification cityView = ((ClickToSelectEditTextReverification) cityLayout.getEditText());
        cityView.setItems(cities);
        if (cities.size() == 1) {
            cityLayout.getEditText().setText(cities.get(0).getCity());
            if (!isCityLockedState()) {
                districtLayout.getEditText().setText(cities.get(0).getDistrict());
            }
            stateLayout.getEditText().setText(cities.get(0).getState());

            listener.onLocationSelected(cities.get(0).getCity(), cities.get(0).getDistrict(), cities.get(0).getState());
        } else {
            openCityDropdown();
        }
    }

    /**
     * The watcher is held off while both pin and both city fields get the same value, so the data
     * reads correctly in either mode. It is turned back on at the end.
     */
    public void setData(AddressBeanList addressBean) {
        suppressTextWatcher = false;
        careOfLayout.getEditText().setText(addressBean.getCareOf());
        houseNoLayout.getEditText().setText(addressBean.getHouseNo());
        streetLayout.getEditText().setText(addressBean.getStreetName());
        localityLayout.getEditText().setText(addressBean.getLocality());
        landmarkLayout.getEditText().setText(addressBean.getLandmark());

        pinCodeLayout.getEditText().setText(addressBean.getPinCode());
        localPinCodeLayout.getEditText().setText(addressBean.getPinCode());
        cityLayout.getEditText().setText(addressBean.getCityName());
        localCityLayout.getEditText().setText(addressBean.getCityName());

        districtLayout.getEditText().setText(addressBean.getDistrict());
        stateLayout.getEditText().setText(addressBean.getStateName());
        suppressTextWatcher = true;
    }

    /**
     * The pin is set with the watcher active, so a value of six or more characters can trigger
     * onPinCodeEntered. District is replaced and tagged only when the QR data has text for it.
     */
    public void setDataFetchedFromQR(ScannedAadhaarData addressBean) {
        careOfLayout.getEditText().setText(addressBean.getCareOf());
        houseNoLayout.getEditText().setText(addressBean.getHouse());
        streetLayout.getEditText().setText(addressBean.getStreet());
        landmarkLayout.getEditText().setText(addressBean.getLandMark());
        localityLayout.getEditText().setText(addressBean.getLocality());

        pinCodeLayout.getEditText().setText(addressBean.getPinCode());

        if (Utils.hasText(addressBean.getDist())) {
            districtLayout.getEditText().setText(addressBean.getDist());
            districtLayout.setTag(qrSourceTagKey, "QR");
        }

        // Highlighting runs only when the SDK reports internet access.
        if (KycReverificationSDK.Companion.getIsInternetAvailable()) {
            Utils.highlightIfValid(houseNoLayout, addressBean.getHouse());
            Utils.highlightIfValid(streetLayout, addressBean.getStreet());
            Utils.highlightIfValid(landmarkLayout, addressBean.getLandMark());
            Utils.highlightIfValid(localityLayout, addressBean.getLocality());
            Utils.highlightIfValid(districtLayout, addressBean.getDist());
        }
    }

    /**
     * Care-of, district, state and the local pair are not touched here.
     */
    public void setEditable(boolean isEditable) {
        houseNoLayout.setEnabled(isEditable);
        streetLayout.setEnabled(isEditable);
        landmarkLayout.setEnabled(isEditable);
        localityLayout.setEnabled(isEditable);
        pinCodeLayout.setEnabled(isEditable);
        cityLayout.setEnabled(isEditable);
    }

    public void setEnableFields(boolean isEnabled) {
        houseNoLayout.setEnabled(isEnabled);
        streetLayout.setEnabled(isEnabled);
        localityLayout.setEnabled(isEnabled);
    }

    /**
     * As in the QR fill, setting the pin here can reach the listener through the active watcher.
     */
    public void setKonnetAddress(KonnectBean addressBeanList) {
        houseNoLayout.getEditText().setText(addressBeanList.getHouseNumber());
        streetLayout.getEditText().setText(addressBeanList.getStreeName());
        landmarkLayout.getEditText().setText(addressBeanList.getLandmark());
        localityLayout.getEditText().setText(addressBeanList.getLocality());
        pinCodeLayout.getEditText().setText(addressBeanList.getPincode());
    }

    public void setListener(CustomerAddressListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(new Spanny(title)
                .appendWithSpans(titleSuffix, new ForegroundColorSpan(Color.GRAY), new RelativeSizeSpan(0.75f)));
    }

    public void showSameAddressCheckBox() {
        sameAsCheckBox.setVisibility(VISIBLE);
    }

    /**
     * Permanent mode disables district and state, which city selection fills. Only the main pin
     * and city pair is shown. All text is cleared first.
     */
    public void setPermanentAddressMode() {
        careOfLayout.getEditText().setText("");
        houseNoLayout.getEditText().setText("");
        streetLayout.getEditText().setText("");
        localityLayout.getEditText().setText("");
        landmarkLayout.getEditText().setText("");
        clearCityFields();
        pinCodeLayout.getEditText().setText("");
        localPinCodeLayout.getEditText().setText("");
        districtLayout.getEditText().setEnabled(false);
        stateLayout.getEditText().setEnabled(false);
        pinCodeLayout.setVisibility(VISIBLE);
        cityLayout.setVisibility(VISIBLE);
        localPinCodeLayout.setVisibility(GONE);
        localCityLayout.setVisibility(GONE);
    }

    public void showAllFields() {
        setAddressFieldsVisibility(VISIBLE);
        sameAsCheckBox.setEnabled(true);
    }

    /**
     * Names match case-insensitively, and attributes not marked visible are skipped. The pin is
     * written with the watcher held off.
     */
    public void fillFromAttributes(ArrayList<Attributes> attributes) {
        for (int i = 0; i < attributes.size(); i++) {
            Attributes attribute = attributes.get(i);
            if (attribute.getName().equalsIgnoreCase("HOUSE") && attribute.getVisible()) {
                houseNoLayout.getEditText().setText(attribute.getValue());
                houseNoLayout.setEnabled(attribute.getEditable());
            }
            if (attribute.getName().equalsIgnoreCase("STREET") && attribute.getVisible()) {
                streetLayout.getEditText().setText(attribute.getValue());
                streetLayout.setEnabled(attribute.getEditable());
            }
            if (attribute.getName().equalsIgnoreCase("LAND MARK") && attribute.getVisible()) {
                landmarkLayout.getEditText().setText(attribute.getValue());
                landmarkLayout.setEnabled(attribute.getEditable());
            }
            if (attribute.getName().equalsIgnoreCase("LOCALITY") && attribute.getVisible()) {
                localityLayout.getEditText().setText(attribute.getValue());
                localityLayout.setEnabled(attribute.getEditable());
            }
            if (attribute.getName().equalsIgnoreCase("CITY") && attribute.getVisible()) {
                cityLayout.getEditText().setText(attribute.getValue());
                cityLayout.setEnabled(attribute.getEditable());
            }
            if (attribute.getName().equalsIgnoreCase("DISTRICT") && attribute.getVisible()) {
                districtLayout.getEditText().setText(attribute.getValue());
                districtLayout.setEnabled(attribute.getEditable());
            }
            if (attribute.getName().equalsIgnoreCase("STATE") && attribute.getVisible()) {
                stateLayout.getEditText().setText(attribute.getValue());
                stateLayout.setEnabled(attribute.getEditable());
            }
            if (attribute.getName().equalsIgnoreCase("PIN CODE") && attribute.getVisible()) {
                suppressTextWatcher = false;
                pinCodeLayout.getEditText().setText(attribute.getValue());
                pinCodeLayout.setEnabled(attribute.getEditable());
                suppressTextWatcher = true;
            }
            if (attribute.getName().equalsIgnoreCase("CARE OF") && attribute.getVisible()) {
                careOfLayout.getEditText().setText(attribute.getValue());
                careOfLayout.setEnabled(attribute.getEditable());
            }
        }
        // This disables house, street, landmark, locality, pin and city whatever their attribute
        // flags said, so only care-of, district and state keep the attribute's editable value.
        setEditable(false);
    }

    // Notifies the listener once a full pin code is typed; inactive while fields are filled programmatically.
    private SimpleTextWatcher pinCodeTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (listener == null)
                return;

            if (!suppressTextWatcher)
                return;

            // Fires at six or more trimmed characters: "56001" is ignored and "560017" is reported
            // with this view's id.
            if (s.toString().trim().length() > 5)
                listener.onPinCodeEntered(getId(), s.toString());
        }
    };

    /**
     * Callbacks from the host: a chosen location, the address to reuse when the same-address box
     * applies, and a complete pin code tagged with the view id.
     */
    public interface CustomerAddressListener {
        void onLocationSelected(String city, String district, String state);

        AddressBeanList getSameAddress();

        void onPinCodeEntered(int addressView, String pinCode);
    }
}
