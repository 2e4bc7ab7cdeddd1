/*
 * Collects service requests on one screen and turns each one into a text message. Two radio groups
 * choose the request: onCheckedChanged clears and hides every field, then shows the set that
 * request needs. The submit button routes to a per-request method that validates the visible
 * fields in order and stops at the first failure with an inline error or toast. Otherwise it joins
 * a keyword and the field values with single spaces and hands the text to a messaging app,
 * prefilled for a fixed number. A QR scan can fill the SIM, IMSI and mobile fields, and the
 * scanned SIM also sets the isZeroSeries flag, which lets the IMSI check be skipped.
 */
package com.zalmevex.agilelabs.obtevio.offlinejourney;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.QRSIMBean;
import com.zalmevex.agilelabs.prepaid.utils.ConnectionValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.utils.XMLPullParserHandler;
import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.utils.SimpleScannerActivity;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class PrepaidOfflineJourney extends CustomBaseActivity implements View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

  /**
   * Request code that onActivityResult matches to recognise scanner results.
   */
  private static final int SCAN_SIM_CODE = 44;
  /**
   * These labels are compile-time constants, which the item-selected switch in onCreate needs for
   * its case labels; the short codes are what goes into the MNE message.
   */
  public final String corpCode = "CORP";
  public final String corporateLabel = "Corporate";
  public final String prepaidLabel = "Prepaid";
  public final String preCode = "PRE";
  public final String postpaidLabel = "Postpaid";
  public final String postCode = "POST";
  /**
   * Set only from a scanned SIM number; when true, the submit paths accept an IMSI that fails
   * validation.
   */
  private boolean isZeroSeries = false;

  private ImageView scanButton;
  private TextView submitButton;
  private RadioGroup serviceTypeGroup;
  private RadioGroup actionGroup;

  private TextInputLayout mobileLayout;
  private TextInputLayout circleLayout;
  private TextInputLayout simLayout;
  private TextInputLayout imsiLayout;

  private TextInputLayout fancyOwnerLayout;
  private TextInputLayout fancyNumberLayout;

  private TextInputLayout upcLayout;
  private TextInputLayout connectionTypeLayout;
  /**
   * Code for the chosen connection type, set by the picker listener in onCreate; it is null until
   * an item is picked.
   */
  private String connectionType;

  private void sendSms(String message) {
    sendSmsIntent(message);
  }

  private void clearField(TextInputLayout textInputLayout) {
    textInputLayout.getEditText().setText("");
  }

  /**
   * Looks at the fifth to seventh characters only for numbers of 19 or 20 characters. For example,
   * a 19-character number with "000" in those places sets the flag true, and any other length
   * leaves the flag as it was.
   */
  private void checkZeroSeries(String simNo) {
    if (!Utils.isNullOrEmpty(simNo)) {
      if (simNo.length() == 20 || simNo.length() == 19) {
        isZeroSeries = "000".equals(simNo.substring(4, 7));
      }
    }
  }

  /**
   * Selection is mapped back by label text in onCreate, not by index, so the order of this list
   * does not affect the codes sent.
   */
  private List buildConnectionTypes() {
    List<ClickToSelectStringItem> homeWdgetTabSelectionLabels = new ArrayList<>();
    ClickToSelectStringItem item1 = new ClickToSelectStringItem(prepaidLabel);
    homeWdgetTabSelectionLabels.add(item1);
    ClickToSelectStringItem item2 = new ClickToSelectStringItem(postpaidLabel);
    homeWdgetTabSelectionLabels.add(item2);
    ClickToSelectStringItem item3 = new ClickToSelectStringItem(corporateLabel);
    homeWdgetTabSelectionLabels.add(item3);
    return homeWdgetTabSelectionLabels;
  }

  private void bindViews() {
    serviceTypeGroup = (RadioGroup) findViewById(R.id.service_type_group);
    actionGroup = (RadioGroup) findViewById(R.id.action_group);
    mobileLayout = (TextInputLayout) findViewById(R.id.mobile_layout);
    circleLayout = (TextInputLayout) findViewById(R.id.circle_layout);
    simLayout = (TextInputLayout) findViewById(R.id.sim_layout);
    scanButton = (ImageView) findViewById(R.id.scan_button);
    imsiLayout = (TextInputLayout) findViewById(R.id.imsi_layout);
    fancyOwnerLayout = (TextInputLayout) findViewById(R.id.fancy_owner_layout);
    fancyNumberLayout = (TextInputLayout) findViewById(R.id.fancy_number_layout);
    upcLayout = (TextInputLayout) findViewById(R.id.upc_layout);
    submitButton = (TextView) findViewById(R.id.submit_button);
    connectionTypeLayout = (TextInputLayout) findViewById(R.id.connection_type_layout);
  }

  /**
   * The result comes back through onActivityResult under SCAN_SIM_CODE, with the payload in the
   * qrdata extra.
   */
  private void startScanner() {
    Intent i = new Intent(BaseApp.getAppContext(), SimpleScannerActivity.class);
    i.putExtra("isAadhaar", false);
    startActivityForResult(i, SCAN_SIM_CODE);
  }

  private void handleScanResult(Intent data) {
    if (data == null) {
      return;
    }

    String qrData = data.getStringExtra("qrdata");
    if (Utils.isNullOrEmpty(qrData)) {
      Utils.showToast("Error in scanning. Please try again!");
      return;
    }

    // Old SIM and IMSI values are cleared before parsing, so a scan that lacks one of them leaves
    // that field empty rather than stale.
    simLayout.getEditText().setText("");
    imsiLayout.getEditText().setText("");

    try {
      // The QR text is read as XML from its bytes in the platform default charset.
      QRSIMBean result =
          XMLPullParserHandler.parsePrintLetter(new ByteArrayInputStream(qrData.getBytes()));
      if (!Utils.isNullOrEmpty(result.getSimNo())) {
        // Only digits and dots are kept in the field, so "12 34-56" becomes "123456".
        // checkZeroSeries gets the raw value, so separators count toward its length test.
        simLayout.getEditText().setText(result.getSimNo().replaceAll("[^\\d.]", ""));
        checkZeroSeries(result.getSimNo());
      }

      if (!Utils.isNullOrEmpty(result.getImsiNo())) {
        imsiLayout.getEditText().setText(result.getImsiNo());
      }

      // When the port service type is selected, a scanned mobile number is not copied into the
      // field.
      if (!Utils.isNullOrEmpty(result.getMobileNo())
          && (serviceTypeGroup.getCheckedRadioButtonId() != R.id.port_sim)) {
        mobileLayout.getEditText().setText(result.getMobileNo());
      }
    } catch (Exception e) {
    }
  }

  /**
   * Hides and empties every input and the action group, so switching request type does not carry
   * typed values into the next message.
   */
  private void hideAllFields() {
    scanButton.setVisibility(View.GONE);
    actionGroup.setVisibility(View.GONE);
    mobileLayout.setVisibility(View.GONE);
    clearField(mobileLayout);
    circleLayout.setVisibility(View.GONE);
    clearField(circleLayout);
    simLayout.setVisibility(View.GONE);
    clearField(simLayout);
    imsiLayout.setVisibility(View.GONE);
    clearField(imsiLayout);
    upcLayout.setVisibility(View.GONE);
    clearField(upcLayout);
    fancyNumberLayout.setVisibility(View.GONE);
    clearField(fancyNumberLayout);
    fancyOwnerLayout.setVisibility(View.GONE);
    clearField(fancyOwnerLayout);
    connectionTypeLayout.setVisibility(View.GONE);
    clearField(connectionTypeLayout);
  }

  /**
   * Sends "BNE <mobile>" once the mobile number passes validation; on failure the error is shown
   * on the field and the field is focused.
   */
  private void submitMobileRequest() {
    String mobileError =
        ConnectionValidationUtils.validateField(
            ConnectionValidationUtils.FIELD.MOBILE_NO,
            mobileLayout.getEditText().getText().toString().trim());
    if (Utils.isNotBlank(mobileError)) {
      mobileLayout.getEditText().setError(mobileError);
      mobileLayout.getEditText().requestFocus();
      return;
    }
    mobileLayout.getEditText().setError(null);

    String request = "BNE " + mobileLayout.getEditText().getText().toString().trim();
    sendSms(request);
  }

  /**
   * Checks mobile, SIM, circle and IMSI in that order and stops at the first failure. The circle
   * check is left to Utils.validateNonEmptyWithToast, and submission stops if that returns false.
   */
  private void submitSimRequest() {
    String mobileError =
        ConnectionValidationUtils.validateField(
            ConnectionValidationUtils.FIELD.MOBILE_NO,
            mobileLayout.getEditText().getText().toString().trim());
    if (Utils.isNotBlank(mobileError)) {
      mobileLayout.getEditText().setError(mobileError);
      mobileLayout.getEditText().requestFocus();
      return;
    }
    mobileLayout.getEditText().setError(null);

    String simError =
        ConnectionValidationUtils.validateField(
            ConnectionValidationUtils.FIELD.SIM_NO,
            simLayout.getEditText().getText().toString().trim());
    if (Utils.isNotBlank(simError)) {
      simLayout.getEditText().setError(simError);
      simLayout.getEditText().requestFocus();
      return;
    }
    simLayout.getEditText().setError(null);

    if (!Utils.validateNonEmptyWithToast(circleLayout)) {
      return;
    }

    String imsiError =
        ConnectionValidationUtils.validateField(
            ConnectionValidationUtils.FIELD.IMSI_NO,
            imsiLayout.getEditText().getText().toString().trim());
    // An IMSI error is ignored for a zero-series SIM, so an empty IMSI gives a message ending in
    // the circle followed by one space.
    if (!isZeroSeries && Utils.isNotBlank(imsiError)) {
      imsiLayout.getEditText().setError(imsiError);
      imsiLayout.getEditText().requestFocus();
      return;
    }
    imsiLayout.getEditText().setError(null);

    String request =
        "CNE "
            + mobileLayout.getEditText().getText().toString().trim()
            + " "
            + simLayout.getEditText().getText().toString().trim()
            + " "
            + circleLayout.getEditText().getText().toString().trim()
            + " "
            + imsiLayout.getEditText().getText().toString().trim();
    sendSms(request);
  }

  /**
   * Routes on the action group's choice; with nothing checked there, the default case sends
   * nothing.
   */
  private void submitActionRequest() {
    switch (actionGroup.getCheckedRadioButtonId()) {
      case R.id.check_account:
        submitMobileRequest();
        break;

      case R.id.check_account_sim:
        submitSimRequest();
        break;

      case R.id.request_fancy_pack:
        submitFancyNumber();
        break;

      default:
    }
  }

  /**
   * Only the fancy number must be non-empty, so an empty owner still yields "FNE <number> " with a
   * trailing space.
   */
  private void submitFancyNumber() {
    if (!Utils.validateNonEmptyWithToast(fancyNumberLayout)) {
      return;
    }

    String request =
        "FNE "
            + fancyNumberLayout.getEditText().getText().toString().trim()
            + " "
            + fancyOwnerLayout.getEditText().getText().toString().trim();
    sendSms(request);
  }

  /**
   * Validates circle, connection type, mobile, SIM, UPC and IMSI in that order. The UPC check
   * receives the connection type text as a second argument.
   */
  private void submitMnpRequest() {
    if (!Utils.validateNonEmptyWithToast(circleLayout)) {
      return;
    }

    if (!Utils.validateNonEmptyWithToast(connectionTypeLayout)) {
      return;
    }

    String mobileError =
        ConnectionValidationUtils.validateField(
            ConnectionValidationUtils.FIELD.MOBILE_NO,
            mobileLayout.getEditText().getText().toString().trim());
    if (Utils.isNotBlank(mobileError)) {
      mobileLayout.getEditText().setError(mobileError);
      mobileLayout.getEditText().requestFocus();
      return;
    }
    mobileLayout.getEditText().setError(null);

    String simError =
        ConnectionValidationUtils.validateField(
            ConnectionValidationUtils.FIELD.SIM_NO,
            simLayout.getEditText().getText().toString().trim());
    if (Utils.isNotBlank(simError)) {
      simLayout.getEditText().setError(simError);
      simLayout.getEditText().requestFocus();
      return;
    }
    simLayout.getEditText().setError(null);

    String upcError =
        ConnectionValidationUtils.validateField(
            ConnectionValidationUtils.FIELD.UPC_CODE,
            upcLayout.getEditText().getText().toString().trim(),
            connectionTypeLayout.getEditText().getText().toString().trim());
    if (CommonUtilities.isNotBlank(upcError)) {
      upcLayout.getEditText().setError(upcError);
      upcLayout.getEditText().requestFocus();
      return;
    }
    upcLayout.getEditText().setError(null);

    upcError =
        ConnectionValidationUtils.validateField(
            ConnectionValidationUtils.FIELD.UPC_CODE,
            upcLayout.getEditText().getText().toString().trim(),
            connectionTypeLayout.getEditText().getText().toString().trim());
    if (Utils.isNotBlank(upcError)) {
      upcLayout.getEditText().setError(upcError);
      upcLayout.getEditText().requestFocus();
      return;
    }
    upcLayout.getEditText().setError(null);

    String imsiError =
        ConnectionValidationUtils.validateField(
            ConnectionValidationUtils.FIELD.IMSI_NO,
            imsiLayout.getEditText().getText().toString().trim());
    if (!isZeroSeries && Utils.isNotBlank(imsiError)) {
      imsiLayout.getEditText().setError(imsiError);
      imsiLayout.getEditText().requestFocus();
      return;
    }
    imsiLayout.getEditText().setError(null);

    // Uses the code held in connectionType rather than the picker's label text, so "Postpaid" is
    // sent as POST.
    String request =
        "MNE "
            + mobileLayout.getEditText().getText().toString().trim()
            + " "
            + simLayout.getEditText().getText().toString().trim()
            + " "
            + upcLayout.getEditText().getText().toString().trim()
            + " "
            + connectionType
            + " "
            + circleLayout.getEditText().getText().toString().trim()
            + " "
            + imsiLayout.getEditText().getText().toString().trim();

    sendSms(request);
  }

  /**
   * ACTION_SENDTO with an smsto URI opens a messaging app with the recipient and body prefilled.
   * If no such app exists, the launch throws and a toast is shown instead.
   */
  private void sendSmsIntent(String message) {
    try {
      Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
      sendIntent.setData(Uri.parse("smsto:59109"));
      sendIntent.putExtra("sms_body", message);

      startActivity(sendIntent);
    } catch (android.content.ActivityNotFoundException ex) {
      ex.printStackTrace();
      Utils.showToast("SMS failed, No message app found!");
    }
  }

  /**
   * Runs the same checks in the same order as the SIM request, but the message keyword is UNE.
   */
  private void submitUnlinkRequest() {

    String mobileError =
        ConnectionValidationUtils.validateField(
            ConnectionValidationUtils.FIELD.MOBILE_NO,
            mobileLayout.getEditText().getText().toString().trim());
    if (Utils.isNotBlank(mobileError)) {
      mobileLayout.getEditText().setError(mobileError);
      mobileLayout.getEditText().requestFocus();
      return;
    }
    mobileLayout.getEditText().setError(null);

    String simError =
        ConnectionValidationUtils.validateField(
            ConnectionValidationUtils.FIELD.SIM_NO,
            simLayout.getEditText().getText().toString().trim());
    if (Utils.isNotBlank(simError)) {
      simLayout.getEditText().setError(simError);
      simLayout.getEditText().requestFocus();
      return;
    }
    simLayout.getEditText().setError(null);

    if (!Utils.validateNonEmptyWithToast(circleLayout)) {
      return;
    }

    String imsiError =
        ConnectionValidationUtils.validateField(
            ConnectionValidationUtils.FIELD.IMSI_NO,
            imsiLayout.getEditText().getText().toString().trim());
    if (!isZeroSeries && Utils.isNotBlank(imsiError)) {
      imsiLayout.getEditText().setError(imsiError);
      imsiLayout.getEditText().requestFocus();
      return;
    }
    imsiLayout.getEditText().setError(null);

    String request =
        "UNE "
            + mobileLayout.getEditText().getText().toString().trim()
            + " "
            + simLayout.getEditText().getText().toString().trim()
            + " "
            + circleLayout.getEditText().getText().toString().trim()
            + " "
            + imsiLayout.getEditText().getText().toString().trim();

    sendSms(request);
  }

  private void showMobileFields() {
    actionGroup.setVisibility(View.VISIBLE);
    mobileLayout.setVisibility(View.VISIBLE);
  }

  private void showSimFields() {
    circleLayout.requestFocus();
    actionGroup.setVisibility(View.VISIBLE);
    mobileLayout.setVisibility(View.VISIBLE);
    circleLayout.setVisibility(View.VISIBLE);
    scanButton.setVisibility(View.VISIBLE);
    simLayout.setVisibility(View.VISIBLE);
    imsiLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Selecting the fancy-pack action fires the action group's listener, and the hideAllFields in
   * that nested call hides the action group. That is why showFancyOwnerFields makes the group
   * visible again.
   */
  private void showFancyActionFields() {
    actionGroup.setVisibility(View.VISIBLE);
    actionGroup.check(R.id.request_fancy_pack);
    showFancyOwnerFields();
  }

  private void showFancyOwnerFields() {
    actionGroup.setVisibility(View.VISIBLE);
    fancyOwnerLayout.setVisibility(View.VISIBLE);
    fancyNumberLayout.setVisibility(View.VISIBLE);
  }

  private void showUpcFields() {
    circleLayout.requestFocus();
    mobileLayout.setVisibility(View.VISIBLE);
    upcLayout.setVisibility(View.VISIBLE);
    circleLayout.setVisibility(View.VISIBLE);
    scanButton.setVisibility(View.VISIBLE);
    simLayout.setVisibility(View.VISIBLE);
    imsiLayout.setVisibility(View.VISIBLE);
    connectionTypeLayout.setVisibility(View.VISIBLE);
  }

  private void showBasicFields() {
    circleLayout.requestFocus();
    mobileLayout.setVisibility(View.VISIBLE);
    circleLayout.setVisibility(View.VISIBLE);
    scanButton.setVisibility(View.VISIBLE);
    simLayout.setVisibility(View.VISIBLE);
    imsiLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Routes on the service-type group; the actions type defers to whatever the action group has
   * selected.
   */
  private void dispatchServiceAction() {
    switch (serviceTypeGroup.getCheckedRadioButtonId()) {
      case R.id.actions:
        submitActionRequest();
        break;

      case R.id.port_sim:
        submitMnpRequest();
        break;

      case R.id.unlink_number:
        submitUnlinkRequest();
        break;

      default:
    }
  }

  /**
   * Only results for SCAN_SIM_CODE with RESULT_OK reach the parser, so a cancelled scan changes
   * nothing.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case SCAN_SIM_CODE:
        if (resultCode == RESULT_OK) {
          handleScanResult(data);
        }
        break;

      default:
    }
  }

  /**
   * Both radio groups share this listener, so one switch covers the ids of both. Every change
   * first hides and clears all fields, including values typed under the other group.
   */
  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    hideAllFields();

    // Reads the group's checked id rather than checkedId; a group cleared to no selection falls to
    // the default and leaves everything hidden.
    switch (group.getCheckedRadioButtonId()) {
      case R.id.check_account:
        showMobileFields();
        break;

      case R.id.check_account_sim:
        showSimFields();
        break;

      case R.id.actions:
        showFancyActionFields();
        break;

      case R.id.request_fancy_pack:
        showFancyOwnerFields();
        break;

      case R.id.port_sim:
        showUpcFields();
        break;

      case R.id.unlink_number:
        showBasicFields();
        break;

      default:
    }
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.scan_button:
        startScanner();
        break;

      case R.id.submit_button:
        dispatchServiceAction();
        break;

      default:
    }
  }

  /**
   * Listeners are wired before check(), so selecting unlink_number runs onCheckedChanged. The
   * explicit hide and show afterwards give the same basic fields even if the group already had
   * that selection and fired nothing.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.prepaid_offline_journey);
    bindViews();
    scanButton.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    serviceTypeGroup.setOnCheckedChangeListener(this);
    actionGroup.setOnCheckedChangeListener(this);

    ClickToSelectEditText clickToSelectEditText =
        (ClickToSelectEditText) connectionTypeLayout.getEditText();
    clickToSelectEditText.setItems(buildConnectionTypes());
    clickToSelectEditText.setOnItemSelectedListener(
        new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {
          @Override
          public void onItemSelected(ClickToSelectStringItem item, int selectedIndex,
              boolean selected) {
            // Maps each picker item to its code by label; an unknown label leaves connectionType
            // unchanged.
            switch (item.getLabel()) {
              case prepaidLabel:
                connectionType = preCode;
                break;

              case postpaidLabel:
                connectionType = postCode;
                break;

              case corporateLabel:
                connectionType = corpCode;
                break;

              default:
            }
          }
        });

    serviceTypeGroup.check(R.id.unlink_number);
    hideAllFields();
    showBasicFields();
  }
}
