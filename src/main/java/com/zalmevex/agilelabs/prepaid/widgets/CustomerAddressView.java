/*
 * A form for one customer address. It inflates its own layout, binds the field layouts once
 * inflation finishes, and exchanges data with a host through CustomerAddressListener. Values come
 * in from a saved AddressBeanList, OCR attribute maps, scanned Aadhaar QR data, address lines or
 * attribute lists, and go out through validate and getData. Two modes decide where pin code and
 * city live. In local mode the pin code reports edits through onFieldEdited, and setCity or the
 * city selector fill city, district and state. Permanent mode swaps in plain fallback pin and city
 * fields. A same-address checkbox can hide the fields and make getData return the listener's
 * address instead.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadharGetPinCodeResponse;
import com.zalmevex.agilelabs.prepaid.model.AddressBeanList;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.Id;
import com.zalmevex.agilelabs.prepaid.model.KonnectBean;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.agilelabs.prepaid.model.pincode.CityState;
import com.zalmevex.agilelabs.prepaid.utils.AddressValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.Spanny;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.ocr.model.Address;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerAddressView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Single watcher instance, attached to the pin code field by setAddressType; it reports only
     * while watcherEnabled is true.
     */
    private final SimpleTextWatcher textWatcher;
    private TextView titleView;
    private CheckBox sameAddressCheckBox;
    /**
     * Set by setAddressType and compared with the two type constants; getData dereferences it when
     * building its own data, so setAddressType must run first.
     */
    private String addressType;
    private TextInputLayout houseNoLayout;
    private TextInputLayout streetNameLayout;
    private TextInputLayout landmarkLayout;
    private TextInputLayout localityLayout;
    private TextInputLayout pinCodeLayout;
    private TextInputLayout pinCodeFallbackLayout;
    private TextInputLayout cityLayout;
    private TextInputLayout cityFallbackLayout;
    private TextInputLayout districtLayout;
    private TextInputLayout stateLayout;
    private CustomerAddressListener listener;
    private TextInputLayout careOfLayout;
    /**
     * Grey, smaller text appended to every title. It stays empty until setAddressType picks the
     * permanent type, after which setTitle and showLocalAddressTitle keep appending it.
     */
    private String titleSuffix;
    /**
     * Turned off around programmatic pin code writes in setData and fillFromAttributes so those
     * writes don't reach onFieldEdited; the other setters leave it on.
     */
    private boolean watcherEnabled;

    /**
     * Resource id used as the view tag key under which setDataFetchedFromQR marks the district as
     * filled from QR.
     */
    private static final int tagKey = R.string.l;

    /**
     * Compared by equals in getData and setAddressType to choose the permanent or local behaviour.
     */
    public static String permanentAddressType = "PERMANENT_ADDRESS";
    public static String localAddressType = "LOCAL_ADDRESS";

    public CustomerAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.titleSuffix = "";
        watcherEnabled = true;
        // notifies the listener once the pin code has more than 5 characters
        textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // getId() is this view's own id, so a host with two address views can tell which
                // one changed. The trimmed length check needs six or more characters: "12345"
                // stays silent, "123456" reports.
                if (listener != null && watcherEnabled && s.toString().trim().length() > 5) {
                    listener.onFieldEdited(getId(), s.toString());
                }
            }
        };
        // Only inflates here; the child layouts are looked up later in onFinishInflate, so every
        // layout field is null until then.
        inflateLayout(context);
    }


    /**
     * Takes a View visibility constant. The fallback pin and city layouts and the checkbox are
     * untouched. Hiding also hides the primary pin code layout, which makes getData and validate
     * read the fallback fields while the form is hidden.
     */
    private void setFieldsVisibility(int showAddressFields) {
        careOfLayout.setVisibility(showAddressFields);
        houseNoLayout.setVisibility(showAddressFields);
        streetNameLayout.setVisibility(showAddressFields);
        landmarkLayout.setVisibility(showAddressFields);
        localityLayout.setVisibility(showAddressFields);

        pinCodeLayout.setVisibility(showAddressFields);
        cityLayout.setVisibility(showAddressFields);

        districtLayout.setVisibility(showAddressFields);
        stateLayout.setVisibility(showAddressFields);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated content under this view itself.
        inflater.inflate(R.layout.prepaid_customer_address_view, this);
    }

    private void bindViews() {
        titleView = findViewById(R.id.h5);
        sameAddressCheckBox = findViewById(R.id.t2);
        houseNoLayout = findViewById(R.id.e2);
        streetNameLayout = findViewById(R.id.Y4);
        landmarkLayout = findViewById(R.id.A2);
        localityLayout = findViewById(R.id.K2);
        pinCodeLayout = findViewById(R.id.i3);
        pinCodeFallbackLayout = findViewById(R.id.i);

        cityLayout = findViewById(R.id.U);
        cityFallbackLayout = findViewById(R.id.h);

        districtLayout = findViewById(R.id.U0);
        stateLayout = findViewById(R.id.W4);
        careOfLayout = findViewById(R.id.R);
    }

    /**
     * Always false, so every city selection and every setCity overwrite the district field.
     */
    private boolean isDistrictLocked() {
        return false;
    }

    /**
     * Hides the fields and shows the checkbox disabled and unchecked. If the box was checked,
     * setChecked(false) fires onCheckedChanged, which makes the fields visible again. They stay
     * hidden only when the box was already unchecked.
     */
    public void resetSameAddress() {
        setFieldsVisibility(View.GONE);
        sameAddressCheckBox.setEnabled(false);
        sameAddressCheckBox.setVisibility(View.VISIBLE);
        sameAddressCheckBox.setChecked(false);
    }

    /**
     * Assumes the care-of edit text is a ClickToSelectEditText; the cast fails otherwise.
     */
    public void setCareOfs(List<ClickToSelectStringItem> careOfs) {
        ((ClickToSelectEditText) careOfLayout.getEditText()).setItems(careOfs);
    }

    public TextInputLayout getCityView() {
        return cityLayout;
    }

    public AddressBeanList getData() {
        // All three checkbox conditions must hold, so a box left checked but disabled by
        // hideAddressFields or resetSameAddress still returns the typed fields. The listener must
        // be set on this path.
        if (sameAddressCheckBox.getVisibility() == View.VISIBLE && sameAddressCheckBox.isChecked() && sameAddressCheckBox.isEnabled()) {
            return listener.getSameAddress();
        } else {
            AddressBeanList data = new AddressBeanList();
            data.setCareOf(careOfLayout.getEditText().getText().toString());
            data.setHouseNo(houseNoLayout.getEditText().getText().toString());
            data.setLandmark(landmarkLayout.getEditText().getText().toString());
            data.setLocality(localityLayout.getEditText().getText().toString());
            // A visible primary pin code means local mode; otherwise the fallback pin and city
            // used by permanent mode are read.
            if (pinCodeLayout.getVisibility() == View.VISIBLE) {
                data.setCityName(cityLayout.getEditText().getText().toString());
                data.setPinCode(pinCodeLayout.getEditText().getText().toString());
            } else {
                data.setCityName(cityFallbackLayout.getEditText().getText().toString());
                data.setPinCode(pinCodeFallbackLayout.getEditText().getText().toString());
            }
            data.setDistrict(districtLayout.getEditText().getText().toString());
            data.setStateName(stateLayout.getEditText().getText().toString());
            data.setStreetName(streetNameLayout.getEditText().getText().toString());
            Id id = new Id();
            // An addressType matching neither constant leaves the Id without an address type.
            if (addressType.equals(permanentAddressType)) {
                id.setAddressType("permanent");
            } else if (addressType.equals(localAddressType)) {
                id.setAddressType("local");
            }
            data.setId(id);
            return data;
        }
    }

    public TextInputLayout getDistrictView() {
        return districtLayout;
    }

    public CheckBox getIsSameCheckBox() {
        return sameAddressCheckBox;
    }

    /**
     * Reads only the primary pin code, even when permanent mode shows the fallback field instead.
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

    /**
     * Opens the selector by simulating a click on the city edit text.
     */
    public void showCitySelector() {
        cityLayout.getEditText().performClick();
    }

    public void hideSameAddressCheckBox() {
        // INVISIBLE keeps the checkbox's space in the layout, unlike GONE.
        sameAddressCheckBox.setVisibility(View.INVISIBLE);
    }

    /**
     * Disabling the checkbox makes getData ignore its checked state until showAddressFields
     * enables it again.
     */
    public void hideAddressFields() {
        setFieldsVisibility(View.GONE);
        sameAddressCheckBox.setEnabled(false);
    }

    public boolean validate() {
        // Only the checked state counts here, unlike getData. A checked but disabled box therefore
        // passes validation while getData still returns the typed fields.
        if (sameAddressCheckBox.isChecked()) {
            return true;
        }
        // Fields are checked in the order house, street, locality, pin code, city, district,
        // state. The first failure sets its error, takes focus and returns false. Each passing
        // field has its old error cleared. Care-of and landmark are never checked.
        String errorMessage = AddressValidationUtils.validate(AddressValidationUtils.FIELD.HOUSE_NO, houseNoLayout.getEditText().getText().toString());
        if (CommonUtilities.isNotBlank(errorMessage)) {
            houseNoLayout.setError(errorMessage);
            houseNoLayout.requestFocus();
            return false;
        } else {
            houseNoLayout.setError(null);
        }
        errorMessage = AddressValidationUtils.validate(AddressValidationUtils.FIELD.STREET_NAME, streetNameLayout.getEditText().getText().toString());
        if (CommonUtilities.isNotBlank(errorMessage)) {
            streetNameLayout.setError(errorMessage);
            streetNameLayout.requestFocus();
            return false;
        } else {
            streetNameLayout.setError(null);
        }
        errorMessage = AddressValidationUtils.validate(AddressValidationUtils.FIELD.LOCALITY, localityLayout.getEditText().getText().toString());
        if (CommonUtilities.isNotBlank(errorMessage)) {
            localityLayout.setError(errorMessage);
            localityLayout.requestFocus();
            return false;
        } else {
            localityLayout.setError(null);
        }

        if (pinCodeLayout.getVisibility() == View.VISIBLE) {
            errorMessage = AddressValidationUtils.validate(AddressValidationUtils.FIELD.PINCODE, pinCodeLayout.getEditText().getText().toString());
            if (CommonUtilities.isNotBlank(errorMessage)) {
                pinCodeLayout.setError(errorMessage);
                pinCodeLayout.requestFocus();
                return false;
            } else {
                pinCodeLayout.setError(null);
            }
            // City only has to be non-empty; the helper shows its own toast on failure.
            if (!Utils.validateNonEmptyWithToast(cityLayout)) {
                return false;
            }
        } else {
            if (!Utils.validateNonEmptyWithToast(pinCodeFallbackLayout)) {
                return false;
            }
            // The fallback pin code needs at least four trimmed characters: "123" fails, "1234"
            // passes.
            if (pinCodeFallbackLayout.getEditText().getText().toString().trim().length() < 4) {
                Utils.showToast("Please enter a valid Pin Code");
                pinCodeFallbackLayout.setError("Please enter a valid Pin Code");
                return false;
            } else {
                pinCodeFallbackLayout.setError(null);
            }
            if (!Utils.validateNonEmptyWithToast(cityFallbackLayout)) {
                return false;
            }
        }

        errorMessage = AddressValidationUtils.validate(AddressValidationUtils.FIELD.DISTRICT, districtLayout.getEditText().getText().toString());
        if (CommonUtilities.isNotBlank(errorMessage)) {
            districtLayout.setError(errorMessage);
            districtLayout.requestFocus();
            return false;
        } else {
            districtLayout.setError(null);
        }
        errorMessage = AddressValidationUtils.validate(AddressValidationUtils.FIELD.STATE, stateLayout.getEditText().getText().toString());
        if (CommonUtilities.isNotBlank(errorMessage)) {
            stateLayout.setError(errorMessage);
            stateLayout.requestFocus();
            return false;
        } else {
            stateLayout.setError(null);
        }
        return true;
    }

    /**
     * Clears the primary pin code but not the fallback one; the fallback city is cleared through
     * clearCityFields.
     */
    public void clearAllFields() {
        careOfLayout.getEditText().setText("");
        houseNoLayout.getEditText().setText("");
        streetNameLayout.getEditText().setText("");
        landmarkLayout.getEditText().setText("");
        localityLayout.getEditText().setText("");
        pinCodeLayout.getEditText().setText("");
        clearCityFields();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means the same address is reused, so the field set is hidden; unchecking shows
        // it.
        if (isChecked) {
            setFieldsVisibility(View.GONE);
        } else {
            setFieldsVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindViews must run before the listener registrations below, which read the bound fields.
        bindViews();
        sameAddressCheckBox.setOnCheckedChangeListener(this);
        ((ClickToSelectEditText) cityLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object result, int position, boolean itemSelected) {
                String cityName = "";
                String districtName = "";
                String stateName = "";
                // Selected items are either CityState or AadharGetPinCodeResponse.Result. Any
                // other type leaves all three names empty and still calls the listener with empty
                // strings.
                if (result instanceof CityState) {
                    if (!isDistrictLocked()) {
                        districtLayout.getEditText().setText(((CityState) result).getDistrict());
                    }
                    stateLayout.getEditText().setText(((CityState) result).getState());

                    cityName = ((CityState) result).getCity();
                    districtName = ((CityState) result).getDistrict();
                    stateName = ((CityState) result).getState();
                } else if (result instanceof AadharGetPinCodeResponse.Result) {
                    if (!isDistrictLocked()) {
                        districtLayout.getEditText().setText(((AadharGetPinCodeResponse.Result) result).getDistrictName());
                    }
                    stateLayout.getEditText().setText(((AadharGetPinCodeResponse.Result) result).getStateName());
                    cityName = ((AadharGetPinCodeResponse.Result) result).getCityName();
                    districtName = ((AadharGetPinCodeResponse.Result) result).getDistrictName();
                    stateName = ((AadharGetPinCodeResponse.Result) result).getStateName();
                }
                // The listener must be set before a city is picked.
                listener.onLocationResolved(cityName, districtName, stateName);
            }
        });
    }

    /**
     * Clears both city fields plus district and state; pin codes keep their text.
     */
    public void clearCityFields() {
        cityLayout.getEditText().setText("");
        cityFallbackLayout.getEditText().setText("");
        districtLayout.getEditText().setText("");
        stateLayout.getEditText().setText("");
    }

    public void clearErrors() {
        // Covers seven layouts; state, care-of and the fallback fields keep any highlight.
        Utils.clearBackgroundHighlight(houseNoLayout);
        Utils.clearBackgroundHighlight(streetNameLayout);
        Utils.clearBackgroundHighlight(landmarkLayout);
        Utils.clearBackgroundHighlight(localityLayout);
        Utils.clearBackgroundHighlight(pinCodeLayout);
        Utils.clearBackgroundHighlight(cityLayout);
        Utils.clearBackgroundHighlight(districtLayout);
    }

    /**
     * The map must hold a Result.Attribute under each of the six keys read below, or the calls on
     * it fail with a null pointer. A field is written when its attribute came from a QR scan or
     * force is true.
     */
    public void fillFromOcrResult(HashMap map, boolean force) {
        Result.Attribute houseNoAttribute = (Result.Attribute) map.get("HouseNumber");
        Result.Attribute careOfAttribute = (Result.Attribute) map.get("FullCareOf");
        Result.Attribute streetAttribute = (Result.Attribute) map.get("StreetName");
        Result.Attribute landmarkAttribute = (Result.Attribute) map.get("Landmark");
        Result.Attribute localityAttribute = (Result.Attribute) map.get("Locality");
        Result.Attribute pinAttribute = (Result.Attribute) map.get("Pincode");

        if (careOfAttribute.isQrScan() || force) {
            careOfLayout.getEditText().setText(careOfAttribute.getAttributeValue());
        }
        if (houseNoAttribute.isQrScan() || force) {
            houseNoLayout.getEditText().setText(houseNoAttribute.getAttributeValue());
        }
        if (streetAttribute.isQrScan() || force) {
            streetNameLayout.getEditText().setText(streetAttribute.getAttributeValue());
        }
        if (landmarkAttribute.isQrScan() || force) {
            landmarkLayout.getEditText().setText(landmarkAttribute.getAttributeValue());
        }
        if (localityAttribute.isQrScan() || force) {
            localityLayout.getEditText().setText(localityAttribute.getAttributeValue());
        }
        if (pinAttribute.isQrScan() || force) {
            pinCodeLayout.getEditText().setText(pinAttribute.getAttributeValue());
        }
        // Only a forced fill applies editability; care-of is written but its enabled state is left
        // as it was.
        if (force) {
            houseNoLayout.setEnabled(houseNoAttribute.isEditable());
            streetNameLayout.setEnabled(streetAttribute.isEditable());
            landmarkLayout.setEnabled(landmarkAttribute.isEditable());
            localityLayout.setEnabled(localityAttribute.isEditable());
            pinCodeLayout.setEnabled(pinAttribute.isEditable());
        }
        // Highlighting depends on the module-wide flag and skips care-of and landmark.
        if (PrepaidModule.getInstance().isQrDataValidationEnabled()) {
            if (houseNoAttribute.isQrScan() || force) {
                Utils.highlightAttributes(houseNoLayout, houseNoAttribute);
            }
            if (streetAttribute.isQrScan() || force) {
                Utils.highlightAttributes(streetNameLayout, streetAttribute);
            }
            if (localityAttribute.isQrScan() || force) {
                Utils.highlightAttributes(localityLayout, localityAttribute);
            }
            if (pinAttribute.isQrScan() || force) {
                Utils.highlightAttributes(pinCodeLayout, pinAttribute);
            }
        }
    }

    /**
     * titleSuffix is empty unless setAddressType ran earlier with the permanent type.
     */
    public void showLocalAddressTitle() {
        sameAddressCheckBox.setVisibility(View.VISIBLE);
        titleView.setText(new Spanny("Local Address").append(titleSuffix, new ForegroundColorSpan(Color.GRAY), new RelativeSizeSpan(0.75f)));
    }

    public void setAddress(Address address) {
        // Null clears eight fields; care-of and the fallback pin and city keep their text.
        if (address == null) {
            pinCodeLayout.getEditText().setText("");
            houseNoLayout.getEditText().setText("");
            streetNameLayout.getEditText().setText("");
            localityLayout.getEditText().setText("");
            landmarkLayout.getEditText().setText("");
            cityLayout.getEditText().setText("");
            districtLayout.getEditText().setText("");
            stateLayout.getEditText().setText("");
            return;
        }
        // The pin code is written before the line checks, so it is set even when the lines are
        // missing or empty.
        pinCodeLayout.getEditText().setText(address.getPinNumber());

        if (address.getAddressLines() == null)
            return;
        List<String> addressLines = address.getAddressLines();
        if (addressLines.size() == 0) return;
        // fewer than four lines leave the remaining fields unchanged
        try {
            // Lines map in the order house, street, locality, landmark, and a null line becomes
            // empty. The regex keeps letters, digits, '.', ',', '/', '-' and spaces, so "12#B,
            // Main St." becomes "12B, Main St.".
            String houseNo = addressLines.get(0) != null ? addressLines.get(0).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim() : "";
            houseNoLayout.getEditText().setText(houseNo);
            String streetAddress = addressLines.get(1) != null ? addressLines.get(1).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim() : "";
            streetNameLayout.getEditText().setText(streetAddress);
            String locality = addressLines.get(2) != null ? addressLines.get(2).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim() : "";
            localityLayout.getEditText().setText(locality);
            String landMark = addressLines.get(3) != null ? addressLines.get(3).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim() : "";
            landmarkLayout.getEditText().setText(landMark);
        } catch (Exception e) {
        }
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
        // The watcher is attached here, so pin code edits made before this call reach no listener.
        pinCodeLayout.getEditText().addTextChangedListener(textWatcher);
        String title = "";
        if (addressType.equals(permanentAddressType)) {
            // Permanent hides the checkbox and local shows it. Any other value leaves the title
            // empty and keeps the previous suffix.
            titleSuffix = " as per POA";
            sameAddressCheckBox.setVisibility(View.INVISIBLE);
            title = "Address";
        } else if (addressType.equals(localAddressType)) {
            sameAddressCheckBox.setVisibility(View.VISIBLE);
            title = "Local/Correspondence Address";
        }
        titleView.setText(new Spanny(title).append(titleSuffix, new ForegroundColorSpan(Color.GRAY), new RelativeSizeSpan(0.75f)));
    }

    public void setChecked(boolean checked) {
        sameAddressCheckBox.setChecked(checked);
        // CheckBox.setChecked fires the listener only when the state changes. This direct call
        // applies the visibility even when the box already had this state.
        onCheckedChanged(sameAddressCheckBox, checked);
    }

    /**
     * Items are replaced before the branch so that the selector, if opened, lists the new cities.
     */
    public void setCity(List<CityState> cityStates) {
        ((ClickToSelectEditText) cityLayout.getEditText()).setItems(cityStates);
        // Exactly one entry fills city, district and state and reports them. Zero or several
        // entries open the selector, whose onItemSelected does the same for the picked entry.
        if (cityStates.size() == 1) {
            cityLayout.getEditText().setText(cityStates.get(0).getCity());
            if (!isDistrictLocked()) {
                districtLayout.getEditText().setText(cityStates.get(0).getDistrict());
            }
            stateLayout.getEditText().setText(cityStates.get(0).getState());
            listener.onLocationResolved(cityStates.get(0).getCity(), cityStates.get(0).getDistrict(), cityStates.get(0).getState());
        } else {
            showCitySelector();
        }
    }

    public void setData(AddressBeanList addressList) {
        // Watcher off so that loading saved data doesn't call onFieldEdited.
        watcherEnabled = false;
        careOfLayout.getEditText().setText(addressList.getCareOf());
        houseNoLayout.getEditText().setText(addressList.getHouseNo());
        streetNameLayout.getEditText().setText(addressList.getStreetName());
        localityLayout.getEditText().setText(addressList.getLocality());
        landmarkLayout.getEditText().setText(addressList.getLandmark());

        pinCodeLayout.getEditText().setText(addressList.getPinCode());
        // Primary and fallback pin and city both get the value, so either mode shows it.
        pinCodeFallbackLayout.getEditText().setText(addressList.getPinCode());

        cityLayout.getEditText().setText(addressList.getCityName());
        cityFallbackLayout.getEditText().setText(addressList.getCityName());

        districtLayout.getEditText().setText(addressList.getDistrict());
        stateLayout.getEditText().setText(addressList.getStateName());
        watcherEnabled = true;
    }

    public void setDataFetchedFromQR(ScannedAadhaarData scannedAadhaarData) {
        // The watcher stays on here, so a pin code longer than five trimmed characters reports to
        // the listener.
        careOfLayout.getEditText().setText(scannedAadhaarData.getCareOf());
        houseNoLayout.getEditText().setText(scannedAadhaarData.getHouse());
        streetNameLayout.getEditText().setText(scannedAadhaarData.getStreet());
        landmarkLayout.getEditText().setText(scannedAadhaarData.getLandMark());
        localityLayout.getEditText().setText(scannedAadhaarData.getLocality());
        pinCodeLayout.getEditText().setText(scannedAadhaarData.getPinCode());
        // District is replaced only when the QR data has one; the tag records that it came from
        // QR.
        if (Utils.hasText(scannedAadhaarData.getDist())) {
            districtLayout.getEditText().setText(scannedAadhaarData.getDist());
            districtLayout.setTag(tagKey, "QR");
        }
        if (PrepaidModule.getInstance().isQrDataValidationEnabled()) {
            Utils.highlightIfValid(houseNoLayout, scannedAadhaarData.getHouse());
            Utils.highlightIfValid(streetNameLayout, scannedAadhaarData.getStreet());
            Utils.highlightIfValid(landmarkLayout, scannedAadhaarData.getLandMark());
            Utils.highlightIfValid(localityLayout, scannedAadhaarData.getLocality());
            Utils.highlightIfValid(districtLayout, scannedAadhaarData.getDist());
        }
    }

    /**
     * Covers house, street, landmark, locality, pin code and city; care-of, district, state and
     * the fallback fields are not touched.
     */
    public void setEditable(boolean enabled) {
        houseNoLayout.setEnabled(enabled);
        streetNameLayout.setEnabled(enabled);
        landmarkLayout.setEnabled(enabled);
        localityLayout.setEnabled(enabled);
        pinCodeLayout.setEnabled(enabled);
        cityLayout.setEnabled(enabled);
    }

    /**
     * Narrower than setEditable: only house, street and locality.
     */
    public void setEnableFields(boolean enabled) {
        houseNoLayout.setEnabled(enabled);
        streetNameLayout.setEnabled(enabled);
        localityLayout.setEnabled(enabled);
    }

    public void setKonnetAddress(KonnectBean person) {
        houseNoLayout.getEditText().setText(person.getHouseNumber());
        streetNameLayout.getEditText().setText(person.getStreeName());
        landmarkLayout.getEditText().setText(person.getLandmark());
        localityLayout.getEditText().setText(person.getLocality());
        pinCodeLayout.getEditText().setText(person.getPincode());
    }

    public void setListener(CustomerAddressListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(new Spanny(title).append(titleSuffix, new ForegroundColorSpan(Color.GRAY), new RelativeSizeSpan(0.75f)));
    }

    /**
     * Clears every field and swaps the pin code and city used for city selection for the plain
     * fallback fields. District and state edit texts become enabled for manual entry.
     */
    public void switchToPermanentMode() {
        careOfLayout.getEditText().setText("");
        houseNoLayout.getEditText().setText("");
        streetNameLayout.getEditText().setText("");
        localityLayout.getEditText().setText("");
        landmarkLayout.getEditText().setText("");
        clearCityFields();
        pinCodeLayout.getEditText().setText("");
        pinCodeFallbackLayout.getEditText().setText("");
        districtLayout.getEditText().setEnabled(true);
        stateLayout.getEditText().setEnabled(true);
        pinCodeLayout.setVisibility(GONE);
        cityLayout.setVisibility(GONE);
        pinCodeFallbackLayout.setVisibility(VISIBLE);
        cityFallbackLayout.setVisibility(VISIBLE);
    }

    public void showSameAddressCheckBox() {
        sameAddressCheckBox.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of switchToPermanentMode. District and state edit texts are disabled because city
     * selection fills them.
     */
    public void switchToLocalMode() {
        careOfLayout.getEditText().setText("");
        houseNoLayout.getEditText().setText("");
        streetNameLayout.getEditText().setText("");
        localityLayout.getEditText().setText("");
        landmarkLayout.getEditText().setText("");

        clearCityFields();

        pinCodeLayout.getEditText().setText("");
        pinCodeFallbackLayout.getEditText().setText("");

        districtLayout.getEditText().setEnabled(false);
        stateLayout.getEditText().setEnabled(false);

        pinCodeLayout.setVisibility(VISIBLE);
        cityLayout.setVisibility(VISIBLE);

        pinCodeFallbackLayout.setVisibility(GONE);
        cityFallbackLayout.setVisibility(GONE);
    }

    /**
     * Enabling the checkbox lets its checked state count again in getData.
     */
    public void showAddressFields() {
        setFieldsVisibility(View.VISIBLE);
        sameAddressCheckBox.setEnabled(true);
    }

    /**
     * Attribute names are matched without regard to case.
     */
    public void fillFromAttributes(ArrayList attributes) {
        // Each attribute is tested against every name, and attributes that are not visible are
        // skipped. The setEditable(false) after the loop overrides the editable flags set here for
        // house, street, landmark, locality, pin code and city, so only care-of, district and
        // state keep them.
        for (int i = 0; i < attributes.size(); i++) {
            Attributes attribute = (Attributes) attributes.get(i);
            if (attribute.getName().equalsIgnoreCase("HOUSE")) {
                if (attribute.getVisible()) {
                    houseNoLayout.getEditText().setText(attribute.getValue());
                    houseNoLayout.setEnabled(attribute.getEditable());
                }
            }

            if (attribute.getName().equalsIgnoreCase("STREET")) {
                if (attribute.getVisible()) {
                    streetNameLayout.getEditText().setText(attribute.getValue());
                    streetNameLayout.setEnabled(attribute.getEditable());
                }
            }

            if (attribute.getName().equalsIgnoreCase("LAND MARK")) {
                if (attribute.getVisible()) {
                    landmarkLayout.getEditText().setText(attribute.getValue());
                    landmarkLayout.setEnabled(attribute.getEditable());
                }
            }

            if (attribute.getName().equalsIgnoreCase("LOCALITY")) {
                if (attribute.getVisible()) {
                    localityLayout.getEditText().setText(attribute.getValue());
                    localityLayout.setEnabled(attribute.getEditable());
                }
            }

            if (attribute.getName().equalsIgnoreCase("CITY")) {
                if (attribute.getVisible()) {
                    cityLayout.getEditText().setText(attribute.getValue());
                    cityLayout.setEnabled(attribute.getEditable());
                }
            }

            if (attribute.getName().equalsIgnoreCase("DISTRICT")) {
                if (attribute.getVisible()) {
                    districtLayout.getEditText().setText(attribute.getValue());
                    districtLayout.setEnabled(attribute.getEditable());
                }
            }

            if (attribute.getName().equalsIgnoreCase("STATE")) {
                if (attribute.getVisible()) {
                    stateLayout.getEditText().setText(attribute.getValue());
                    stateLayout.setEnabled(attribute.getEditable());
                }
            }


            if (attribute.getName().equalsIgnoreCase("PIN CODE")) {
                if (attribute.getVisible()) {
                    // Watcher off so that the prefilled pin code doesn't call onFieldEdited.
                    watcherEnabled = false;
                    pinCodeLayout.getEditText().setText(attribute.getValue());
                    pinCodeLayout.setEnabled(attribute.getEditable());
                    watcherEnabled = true;
                }
            }

            if (attribute.getName().equalsIgnoreCase("CARE OF")) {
                if (attribute.getVisible()) {
                    careOfLayout.getEditText().setText(attribute.getValue());
                    careOfLayout.setEnabled(attribute.getEditable());
                }
            }
        }

        // disable all editable fields afterwards
        setEditable(false);
    }

    /**
     * Host callbacks: city results from the selector or setCity, pin code edits from the watcher,
     * and the address getData returns when the checkbox applies.
     */
    public interface CustomerAddressListener {
        void onLocationResolved(String cityName, String districtName, String stateName);

        /**
         * id is the reporting address view's own id.
         */
        void onFieldEdited(int id, String enteredText);

        AddressBeanList getSameAddress();
    }

}
