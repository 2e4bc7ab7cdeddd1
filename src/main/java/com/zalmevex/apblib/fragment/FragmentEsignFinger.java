/*
 * Drives a customer-profile update screen. It reads an EsignBlock from the fragment arguments and
 * lets the operator edit nominee, parent and marital, PAN, income and correspondence-address
 * sections one at a time, copying each validated section back into that shared block. Submit
 * checks location, then a fingerprint capture (or TestUtils data when
 * APBLibApp.IS_BIOMETRIC_REQUIRED is false) reaches updateProfile, which sends the block, the PID
 * data and a freshly generated AES key through UpdateProfileTask. Replies arrive as Otto bus
 * events in the @Subscribe methods, so the fragment must stay registered on BusProvider from
 * onCreateView to onDestroyView. When a reply carries e-sign documents, the first one is decrypted
 * with the stored key, signed through NsdlEsignActivity, parsed in onActivityResult and posted
 * back with EsignDocsSubmitTask before FragmentResult is shown.
 */
package com.zalmevex.apblib.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.EsignBlock;
import com.zalmevex.apblib.dto.EsignDocsSubmitRequestDTO;
import com.zalmevex.apblib.dto.CustomerAccountDetailRequestDTO;
import com.zalmevex.apblib.dto.NomineeResponseDataDTO;
import com.zalmevex.apblib.dto.UpdateProfileDocumentsResponseDTO;
import com.zalmevex.apblib.dto.UpdateProfileMetaResponseDTO;
import com.zalmevex.apblib.event.EsignDocsSubmitEvent;
import com.zalmevex.apblib.event.EsignEvent;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.response.EsignXmlResponse;
import com.zalmevex.apblib.response.EsignResponse;
import com.zalmevex.apblib.response.NomineeResponse;
import com.zalmevex.apblib.response.UpdateProfileResponse;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.security.AESEncryption;
import com.zalmevex.apblib.task.EsignDocsSubmitTask;
import com.zalmevex.apblib.task.EsignTask;
import com.zalmevex.apblib.task.EsignXmlResponseParseTask;
import com.zalmevex.apblib.task.GetNomineeDetailTask;
import com.zalmevex.apblib.task.UpdateProfileTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ImageUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.model.DeviceModel;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotia.egov.esignaar.NsdlEsignActivity;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.crypto.SecretKey;

import org.apache.commons.codec.binary.Base64;

public class FragmentEsignFinger extends FragmentAPBBase implements View.OnClickListener, BackPressHandler, CompoundButton.OnCheckedChangeListener, SendDataInterface {


    /**
     * Intent action and extra key names for the signing activity. startNsdlApk and
     * onActivityResult write the same key strings as literals, so renaming a key means changing it
     * in both places as well as here.
     */
    private static final String ACTION_ESIGNRESPONSE = "com.ixrotia.egov.esign.rdservice.fp.CAPTURE";
    private static final String ENV = "env";
    private static final String MSG = "msg";
    private static final String RETURNURL = "returnUrl";
    private static final String SIGNEDRESPONSE = "signedResponse";
    /**
     * Log tag used by getCalendar and observeFetchDeviceData when they log a caught exception
     * message.
     */
    private String TAG = "FragmentEsignFinger";
    /**
     * Profile being edited. init reads it from the "esignblock" argument and setUIElement prefills
     * the views from it. Each add...Detail method overwrites one section of it, and updateProfile
     * sends it whole. The name checks call length() on custMname and custLname, so those must be
     * non-null strings, possibly empty.
     */
    private EsignBlock esignBlock;
    /**
     * Marks the correspondence section as done only when addCorrespondenceDetails accepts it. The
     * required flag travels to the server inside the block, and the editor is then swapped for the
     * read-only summary.
     */
    private void doCorrespondenceDetailProceed() {
        if (addCorrespondenceDetails()) {
            esignBlock.setCorrespondaceRequired(true);
            updatedCorrespondenceLayout.setVisibility(View.VISIBLE);
            updateCorrespondenceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the device-reconnect prompt during detection, scanner error messages from sendData and
     * the remaining-attempts text from handleError.
     */
    private TextView errorView;
    /**
     * Set in init when the stored PAN has 10 or 15 characters. While true, addIncomeDetail skips
     * the agricultural and non-agricultural amount checks and hides their summary row.
     */
    boolean isPanAvailable = false;

    private Spinner spNonAgricultueIncome;
    private Spinner spAgricultureIncome;
    /**
     * Both date listeners hand the picked date to setGuardianDOB or setNomineeDOB. A date chosen
     * in a dialog therefore goes through the same minor check and guardian toggling as a date
     * restored by setUIElement.
     */
    DatePickerDialog.OnDateSetListener guardianDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            setGuardianDOB(year, month, dayOfMonth);
        }
    };
    DatePickerDialog.OnDateSetListener nomineeDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            setNomineeDOB(year, month, dayOfMonth);
        }
    };
    /**
     * Latest PID block, set by onSuccess from either a real scan in sendData or TestUtils data;
     * doEsign reads it.
     */
    private PIDDataClass pidBean;
    private ImageView ivNomination;
    private ImageView ivOtherDetail;
    private ImageView ivPanDetails;
    private ImageView ivIncomeDetails;
    /**
     * Set only when detection reports the VALDATOR vendor, and set before doFetchDeviceData is
     * called. observeFetchDeviceData derives both decryption keys from it, so it must hold the
     * serial of the device whose data is being fetched.
     */
    private String deviceSerialNumber;
    private LinearLayout llNomination;
    private LinearLayout llOtherDetails;
    private LinearLayout llPanDetails;
    private LinearLayout llIncomeDetails;
    private RelativeLayout rlNomination;
    private RelativeLayout rlOtherDetail;
    private RelativeLayout rlPanDetails;
    private RelativeLayout rlIncomeDetails;
    /**
     * Mirrors checkbox_consent through onCheckedChanged. addCorrespondenceDetails refuses a
     * changed address until this is true.
     */
    private boolean isConsentChecked;

    /**
     * Builds a CustomerAccountDetailRequestDTO carrying the stored PID block and runs EsignTask on
     * the default executor. The reply comes back as an EsignEvent in onEsigncomplete, which
     * dismisses the loading dialog shown here. pidBean must already be set by onSuccess.
     */
    private void doEsign() {
        CustomerAccountDetailRequestDTO requestDTO = new CustomerAccountDetailRequestDTO();
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setChannel("RAPP");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLangId("001");
        requestDTO.setCustMsisdn(esignBlock.custMsisdn);
        requestDTO.setPIDData(pidBean, 3000);
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new EsignTask(requestDTO));

    }

    /**
     * Copies the single nominee and guardian record from nomineeResponseDataDTO into esignBlock,
     * then refreshes every form field through setUIElement. Both getNominee() and getGuardian()
     * are dereferenced on every line, so both must be non-null.
     */
    private void updateNomineeDetail() {

        esignBlock.setAccountNumber(nomineeResponseDataDTO.getAccountNumber());
        esignBlock.setNomineeId(nomineeResponseDataDTO.getNominee().getNomineeId());

        esignBlock.setNomineeAddress1(nomineeResponseDataDTO.getNominee().getNomineeAddress1());
        esignBlock.setNomineeAddress2(nomineeResponseDataDTO.getNominee().getNomineeAddress2());
        esignBlock.setNomineeAddress3(nomineeResponseDataDTO.getNominee().getNomineeAddress3());
        esignBlock.setNomineeAddress4(nomineeResponseDataDTO.getNominee().getNomineeAddress4());
        esignBlock.setNomineeCity(nomineeResponseDataDTO.getNominee().getNomineeCity());
        esignBlock.setNomineeDistrict(nomineeResponseDataDTO.getNominee().getNomineeDistrict());
        esignBlock.setNomineeState(nomineeResponseDataDTO.getNominee().getNomineeState());
        esignBlock.setNomineeZip(nomineeResponseDataDTO.getNominee().getNomineeZip());
        esignBlock.setNomineeName(nomineeResponseDataDTO.getNominee().getNomineeName());
        esignBlock.setNomineeDob(nomineeResponseDataDTO.getNominee().getNomineedateOfBirth());
        esignBlock.setNomineeRelationship(nomineeResponseDataDTO.getNominee().getNomineeRelationship());


        esignBlock.setGuardianAddress1(nomineeResponseDataDTO.getGuardian().getGuardianAddress1());
        esignBlock.setGuardianAddress2(nomineeResponseDataDTO.getGuardian().getGuardianAddress2());
        esignBlock.setGuardianAddress3(nomineeResponseDataDTO.getGuardian().getGuardianAddress3());
        esignBlock.setGuardianAddress4(nomineeResponseDataDTO.getGuardian().getGuardianAddress4());
        esignBlock.setGuardianCity(nomineeResponseDataDTO.getGuardian().getGuardianCity());
        esignBlock.setGuardianDistrict(nomineeResponseDataDTO.getGuardian().getGuardianDistrict());
        esignBlock.setGuardianState(nomineeResponseDataDTO.getGuardian().getGuardianState());
        esignBlock.setGuardianZip(nomineeResponseDataDTO.getGuardian().getGuardianZip());
        esignBlock.setGuardianName(nomineeResponseDataDTO.getGuardian().getGuardianName());
        esignBlock.setGuardianDob(nomineeResponseDataDTO.getGuardian().getGuardianDateOfBirth());
        esignBlock.setGuardianRelation(nomineeResponseDataDTO.getGuardian().getGuardianRelationship());
        setUIElement();

    }

    /**
     * Util.isValidPANNumber checks the tilPanNumber field and shows its own error text for the
     * empty and invalid cases. On success the typed PAN is stored and the editor is replaced by
     * the summary; on failure the editor stays open and false is returned.
     */
    private boolean addPanDetail() {
        if (Util.isValidPANNumber((TextInputLayout) mView.findViewById(R.id.tilPanNumber), getString(R.string.err_invalid_pan), getString(R.string.err_empty_pan))) {
            esignBlock.setPan(((EditText) mView.findViewById(R.id.etPanNumber)).getText().toString());
            mView.findViewById(R.id.llPanDetails).setVisibility(View.GONE);
            mView.findViewById(R.id.llPanDetailsCheck).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tvPanNumber)).setText(esignBlock.getPan());
            return true;
        }
        return false;
    }

    /**
     * Validates the occupation and income section. Without a PAN, the two amounts come from their
     * spinners or their free-text fields, must be numeric, and their sum must fit the bracket
     * chosen in spAnnualIncome. With a PAN, only occupation and bracket are stored.
     */
    private boolean addIncomeDetail() {

        String occupation = (String) spOccupation.getSelectedItem();
        String annualIncome = (String) spAnnualIncome.getSelectedItem();
        if (!isPanAvailable) {
            String agriculturalIncome = (String) spAgricultureIncome.getSelectedItem();
            String nonAgriculturalIncome = (String) spNonAgricultueIncome.getSelectedItem();

            // Spinner labels may contain thousands separators, so commas are removed before the
            // numeric check. When a free-text field is visible, its text replaces the spinner
            // value as typed.
            String agricoDouble = agriculturalIncome.replace(",", "");
            String nonAgricoDouble = nonAgriculturalIncome.replace(",", "");
            if (mView.findViewById(R.id.tilAgricultureIncome).getVisibility() == View.VISIBLE) {
                agricoDouble = ((TextInputLayout) mView.findViewById(R.id.tilAgricultureIncome)).getEditText().getText().toString();

            }
            if (mView.findViewById(R.id.tilNonAgricultureIncome).getVisibility() == View.VISIBLE) {
                nonAgricoDouble = ((TextInputLayout) mView.findViewById(R.id.tilNonAgricultureIncome)).getEditText().getText().toString();

            }
            // Both amounts must pass Util.isNumeric; otherwise nothing is stored and a toast asks
            // for a valid income.
            if (!Util.isNumeric(agricoDouble) || !Util.isNumeric(nonAgricoDouble)) {
                Toast.makeText(getActivity(), getString(R.string.enter_valid_income), Toast.LENGTH_SHORT).show();
                return false;
            }

            // Without a PAN, a non-agriculture occupation is accepted only with bracket index 0.
            // Any higher bracket is rejected here, before the amounts are summed.
            if (!occupation.equalsIgnoreCase("AGRICULTURE") && selectedAnnualIncome != 0) {
                Toast.makeText(getContext(), getString(R.string.err_invalid_income_bracket_selected), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                double aggregratedIncome = 0;
                double agricultureIncome = Util.getParseDouble(agricoDouble);
                double nonAgricultureIncome = Util.getParseDouble(nonAgricoDouble);

                // An agriculture occupation with a bracket above index 0 must have zero
                // non-agricultural income. Example: bracket 2 with 700000 agricultural and 0
                // non-agricultural reaches the range check, while the same entry with 1
                // non-agricultural is rejected here.
                if (occupation.equalsIgnoreCase("AGRICULTURE") && selectedAnnualIncome != 0 && nonAgricultureIncome > 0) {
                    Toast.makeText(getContext(), getString(R.string.err_invalid_non_agriculture_income_selected), Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    // Bounds on the summed amount: index 0 accepts 0 to 250000, 1 accepts above
                    // 250000 up to 500000, 2 above 500000 up to 1000000, and 3 accepts 1000000 and
                    // above. Example: 200000 + 100000 = 300000 passes index 1 but fails index 0.
                    // An index outside 0 to 3 matches no case and passes.
                    aggregratedIncome = agricultureIncome + nonAgricultureIncome;
                    switch (selectedAnnualIncome) {
                        case 1:
                            if ((aggregratedIncome <=250000)||(aggregratedIncome>500000)) {
                                Toast.makeText(getActivity(), getString(R.string.income_in_range), Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            break;
                        case 2:
                            if ((aggregratedIncome <= 500000)||(aggregratedIncome>1000000)) {
                                Toast.makeText(getActivity(), getString(R.string.income_in_range), Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            break;
                        case 3:
                            if ((aggregratedIncome <1000000)) {
                                Toast.makeText(getActivity(), getString(R.string.income_in_range), Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            break;
                        case 0:
                            if ((aggregratedIncome <0)||(aggregratedIncome>250000)) {
                                Toast.makeText(getActivity(), getString(R.string.income_in_range), Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            break;
                    }
                }
            }

            // The validated strings are stored, not the parsed doubles, so the block keeps exactly
            // what was selected or typed.
            esignBlock.setAgriculturalIncome(agricoDouble);
            esignBlock.setNonAgriculturalIncome(nonAgricoDouble);
            ((TextView) mView.findViewById(R.id.tvAgricultueIncome)).setText(agricoDouble);
            ((TextView) mView.findViewById(R.id.tvNonAgricultureIncome)).setText(nonAgricoDouble);
        } else {
            // With a PAN, the agricultural and non-agricultural summary row is hidden because
            // those amounts were never collected.
            mView.findViewById(R.id.ll_label_form_income).setVisibility(View.GONE);
        }

        // Occupation and bracket label are stored in both the PAN and no-PAN branches.
        esignBlock.setOccupation(occupation);
        esignBlock.setAnnualIncome(annualIncome);
        ((TextView) mView.findViewById(R.id.tvAnnualIncome)).setText(occupation);
        ((TextView) mView.findViewById(R.id.tvOccupation)).setText(annualIncome);
        return true;
    }

    /**
     * Validates the nominee block and, when llGuardianDetail is visible, the guardian block, then
     * stores both in esignBlock and fills the summary. Name rules run only when the typed name
     * differs, ignoring case, from the stored one, so a name prefilled from the server is accepted
     * unchanged.
     */
    private boolean addNomineeDetail() {

        TextInputLayout nomineeName = (TextInputLayout) mView.findViewById(R.id.tilNominationName);

        String nomineeNameText = nomineeName.getEditText().getText().toString();

        if (!nomineeNameText.equalsIgnoreCase(esignBlock.getNomineeName())) {


            if (!Util.isValidOnBoardingNameInputTextField(nomineeName, getString(R.string.not_valid_name), getString(R.string.enter_name)))
                return false;
            if (!Util.isValidFieldValue(nomineeName, getString(R.string.enter_name), getString(R.string.name_least_char), 3))
                return false;
            // The name is split on single spaces and compared with the customer only when the word
            // count fits the customer's name. That means two words with an empty custMname, three
            // words with a non-empty custMname, or one word when custMname and custLname are both
            // empty. Example: if the customer has only a first and last name, a two-word entry
            // equal to them ignoring case is rejected, while a three-word entry is not compared.
            String name[] = nomineeNameText.split(" ");

            if (name.length == 2 && esignBlock.custMname.length() == 0) {

                if (name[0].equalsIgnoreCase(esignBlock.custFname) && name[1].equalsIgnoreCase(esignBlock.custLname)) {
                    Util.setInputLayoutError(nomineeName, getString(R.string.nominee_same_as_customer));
                    return false;
                }


            } else if (name.length == 3 && esignBlock.custMname.length() > 0) {

                if (name[0].equalsIgnoreCase(esignBlock.custFname) && name[1].equalsIgnoreCase(esignBlock.custMname) && name[2].equalsIgnoreCase(esignBlock.custLname)) {
                    Util.setInputLayoutError(nomineeName, getString(R.string.nominee_same_as_customer));
                    return false;
                }


            } else if (name.length == 1 && esignBlock.custMname.length() == 0 && esignBlock.custLname.length() == 0) {

                if (name[0].equalsIgnoreCase(esignBlock.custFname)) {
                    Util.setInputLayoutError(nomineeName, getString(R.string.nominee_same_as_customer));
                    return false;
                }


            }

            // The vowel check runs last, after the format, length and same-as-customer checks.
            if (!Util.vowelCharacterCheck(nomineeNameText)) {
                Util.setInputLayoutError(nomineeName, getString(R.string.not_valid_name));
                return false;
            }
        }

        // The date of birth and address rules apply whether or not the name changed. House number
        // and PIN only need non-empty text, while district, city and state go through
        // Util.isValidAlphabet.
        if (!Util.isValidString(nomineeDOBLayout, getString(R.string.nominee_dob_required))) {
            return false;
        }

        if (!Util.isValidString(((TextInputLayout) mView.findViewById(R.id.tilNomineeHouseNumber)), getString(R.string.address_one_empty))) {
            return false;
        }
        if (!Util.isValidString(((TextInputLayout) mView.findViewById(R.id.tilNomineePIN)), getString(R.string.pin_empty))) {
            return false;
        }

        if (!Util.isValidAlphabet(((TextInputLayout) mView.findViewById(R.id.tilNomineeDistrict)), getString(R.string.district_empty), getString(R.string.valid_district_name))) {
            return false;
        }

        if (!Util.isValidAlphabet(((TextInputLayout) mView.findViewById(R.id.tilNomineeCity)), getString(R.string.city_empty), getString(R.string.valid_city_name))) {
            return false;
        }
        if (!Util.isValidAlphabet(((TextInputLayout) mView.findViewById(R.id.tilNomineeState)), getString(R.string.state_empty), getString(R.string.valid_city_name))) {
            return false;
        }


        // The guardian block is visible only after setNomineeDOB judged the nominee a minor, so
        // the guardian rules apply only to minor nominees.
        if (mView.findViewById(R.id.llGuardianDetail).getVisibility() == View.VISIBLE) {
            TextInputLayout guardianNameLayout = (TextInputLayout) mView.findViewById(R.id.tilGuardianName);
            String guardianNameFull = guardianNameLayout.getEditText().getText().toString();

            if (!guardianNameFull.equalsIgnoreCase(esignBlock.getGuardianName())) {


                if (!Util.isValidOnBoardingNameInputTextField(guardianNameLayout, getString(R.string.not_valid_name), getString(R.string.enter_name)))
                    return false;
                if (!Util.isValidFieldValue(guardianNameLayout, getString(R.string.enter_name), getString(R.string.name_least_char), 3))
                    return false;
                // Uses the same word-count matching against the customer as the nominee name.
                String gname[] = guardianNameFull.split(" ");

                if (gname.length == 2 && esignBlock.custMname.length() == 0) {

                    if (gname[0].equalsIgnoreCase(esignBlock.custFname) && gname[1].equalsIgnoreCase(esignBlock.custLname)) {
                        Util.setInputLayoutError(guardianNameLayout, getString(R.string.guardian_same_as_customer));
                        return false;
                    }


                } else if (gname.length == 3 && esignBlock.custMname.length() > 0) {

                    if (gname[0].equalsIgnoreCase(esignBlock.custFname) && gname[1].equalsIgnoreCase(esignBlock.custMname) && gname[2].equalsIgnoreCase(esignBlock.custLname)) {
                        Util.setInputLayoutError(guardianNameLayout, getString(R.string.guardian_same_as_customer));
                        return false;
                    }


                } else if (gname.length == 1 && esignBlock.custMname.length() == 0 && esignBlock.custLname.length() == 0) {

                    if (gname[0].equalsIgnoreCase(esignBlock.custFname)) {
                        Util.setInputLayoutError(guardianNameLayout, getString(R.string.guardian_same_as_customer));
                        return false;
                    }


                }


                // The guardian must differ from the nominee by a whole-string comparison that
                // ignores case. Like the other name rules, it runs only when the guardian name was
                // changed.
                if (guardianNameFull.equalsIgnoreCase(nomineeNameText)) {
                    Util.setInputLayoutError(guardianNameLayout, getString(R.string.guardian_same_as_nominee));
                    return false;
                }
                if (!Util.vowelCharacterCheck(guardianNameFull)) {
                    Util.setInputLayoutError(guardianNameLayout, getString(R.string.not_valid_name));
                    return false;
                }
            }
            // The guardian date of birth must be non-empty. setGuardianDOB clears this field
            // whenever a minor date is picked, so a rejected date fails here.
            if ((!Util.isValidString(guardianDOBLayout, getString(R.string.guardian_dob_requred)))) {
                return false;
            }
            if ((!Util.isValidString(((TextInputLayout) mView.findViewById(R.id.tilGuardianHouseNumber)), getString(R.string.address_one_empty)))) {
                return false;
            }
            if ((!Util.isValidString(((TextInputLayout) mView.findViewById(R.id.tilGuardianPIN)), getString(R.string.pin_empty)))) {
                return false;
            }

            if (!Util.isValidAlphabet(((TextInputLayout) mView.findViewById(R.id.tilGuardianDistrict)), getString(R.string.district_empty), getString(R.string.valid_district_name))) {
                return false;
            }

            if (!Util.isValidAlphabet(((TextInputLayout) mView.findViewById(R.id.tilGuardianCity)), getString(R.string.city_empty), getString(R.string.valid_city_name))) {
                return false;
            }
            if (!Util.isValidAlphabet(((TextInputLayout) mView.findViewById(R.id.tilGuardianState)), getString(R.string.state_empty), getString(R.string.valid_state_name))) {
                return false;
            }


            ((TextView) mView.findViewById(R.id.tvGuardianAddress)).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tvGuardianName)).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tvGuardianDOB)).setVisibility(View.VISIBLE);

            ((TextView) mView.findViewById(R.id.tvGuardianAddressText)).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tvGuardianNameText)).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tvGuardianDOBText)).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tvGuardianRelationShipText)).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tvGuardianRelationShip)).setVisibility(View.VISIBLE);


            // Guardian values are stored only when the guardian block is visible. Landmark goes
            // into address 3 and locality into address 4, matching the way setUIElement reads them
            // back.
            esignBlock.setGuardianName(guardianNameFull);
            esignBlock.setGuardianDob(guardianDOBLayout.getEditText().getText().toString());

            esignBlock.setGuardianAddress3(((EditText) mView.findViewById(R.id.etGuardianLandmark)).getText().toString());
            esignBlock.setGuardianAddress4(((EditText) mView.findViewById(R.id.etGuardianLocality)).getText().toString());
            esignBlock.setGuardianAddress1(((EditText) mView.findViewById(R.id.etGuardianHouseNumber)).getText().toString());
            esignBlock.setGuardianAddress2(((EditText) mView.findViewById(R.id.etGuardianStreetName)).getText().toString());
            esignBlock.setGuardianZip(((EditText) mView.findViewById(R.id.etGuardianPIN)).getText().toString());
            esignBlock.setGuardianDistrict(((EditText) mView.findViewById(R.id.etGuardianDistrict)).getText().toString());
            esignBlock.setGuardianState(((EditText) mView.findViewById(R.id.etGuardianState)).getText().toString());
            esignBlock.setGuardianCity(((EditText) mView.findViewById(R.id.etGuardianCity)).getText().toString());


            esignBlock.setGuardianRelation((String) spGuardianRelation.getSelectedItem());
        }

        ((TextView) mView.findViewById(R.id.tvGuardianAddress)).setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.tvGuardianName)).setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.tvGuardianDOB)).setVisibility(View.GONE);

        ((TextView) mView.findViewById(R.id.tvGuardianAddressText)).setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.tvGuardianNameText)).setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.tvGuardianDOBText)).setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.tvGuardianRelationShipText)).setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.tvGuardianRelationShip)).setVisibility(View.GONE);


        // Nominee fields are stored with the same mapping: landmark to address 3, locality to
        // address 4.
        esignBlock.setNomineeName(nomineeNameText);
        esignBlock.setNomineeDob(nomineeDOBLayout.getEditText().getText().toString());
        esignBlock.setNomineeRelationship((String) spNominationRelation.getSelectedItem());
        esignBlock.setNomineeAddress3(((EditText) mView.findViewById(R.id.etNominationLandmark)).getText().toString());
        esignBlock.setNomineeAddress4(((EditText) mView.findViewById(R.id.etNominationLocality)).getText().toString());
        esignBlock.setNomineeAddress2(((EditText) mView.findViewById(R.id.etNewNominationStreetName)).getText().toString());
        esignBlock.setNomineeAddress1(((EditText) mView.findViewById(R.id.etNewNominationHouseNumber)).getText().toString());
        esignBlock.setNomineeZip(((EditText) mView.findViewById(R.id.etNominationPIN)).getText().toString());
        esignBlock.setNomineeDistrict(((EditText) mView.findViewById(R.id.etNominationDistrict)).getText().toString());
        esignBlock.setNomineeState(((EditText) mView.findViewById(R.id.etNominationState)).getText().toString());
        esignBlock.setNomineeCity(((EditText) mView.findViewById(R.id.etNominationCity)).getText().toString());

        // Summary text joins the parts as "address1 address2 address3, address4, district,
        // city-zip". The guardian string is built from whatever esignBlock holds, even when the
        // guardian block was hidden.
        String nomineeAddress = esignBlock.getNomineeAddress1() + " " + esignBlock.getNomineeAddress2() + " " + esignBlock.getNomineeAddress3() + ", " + esignBlock.getNomineeAddress4() + ", " + esignBlock.getNomineeDistrict() + ", " + esignBlock.getNomineeCity() + "-" + esignBlock.getNomineeZip();
        String guardianAddress = esignBlock.getGuardianAddress1() + " " + esignBlock.getGuardianAddress2() + " " + esignBlock.getGuardianAddress3() + ", " + esignBlock.getGuardianAddress4() + ", " + esignBlock.getGuardianDistrict() + ", " + esignBlock.getGuardianCity() + "-" + esignBlock.getGuardianZip();

        mView.findViewById(R.id.llNomination).setVisibility(View.GONE);
        mView.findViewById(R.id.llNominationCheck).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.tvNominationName)).setText(esignBlock.getNomineeName());
        ((TextView) mView.findViewById(R.id.tvNominationRelationShip)).setText(esignBlock.getNomineeRelationship());
        ((TextView) mView.findViewById(R.id.tvNominationDOB)).setText(esignBlock.getNomineeDob());
        ((TextView) mView.findViewById(R.id.tvNominationAddress)).setText(nomineeAddress);

        ((TextView) mView.findViewById(R.id.tvGuardianName)).setText(esignBlock.getGuardianName());
        ((TextView) mView.findViewById(R.id.tvGuardianDOB)).setText(esignBlock.getGuardianDob());
        ((TextView) mView.findViewById(R.id.tvGuardianAddress)).setText(guardianAddress);
        ((TextView) mView.findViewById(R.id.tvGuardianRelationShip)).setText(esignBlock.getGuardianRelation());
        return true;
    }

    /**
     * Validates father and mother names with the same change-gated rules as the nominee, then
     * requires a marital status. On success it stores the three values and fills the summary
     * views.
     */
    private boolean addOtherDetail() {
        TextInputLayout fathernameLayout = (TextInputLayout) mView.findViewById(R.id.tilFatherName);
        String fatherNameText = fathernameLayout.getEditText().getText().toString();
        if (!fatherNameText.equalsIgnoreCase(esignBlock.getFatherName())) {
            if (!Util.isValidOnBoardingNameInputTextField(fathernameLayout, getString(R.string.not_valid_name), getString(R.string.enter_father_name)))
                return false;
            if (!Util.isValidFieldValue(fathernameLayout, getString(R.string.enter_father_name), getString(R.string.name_least_char), 3))
                return false;

            ///////////////--------------------Father Customer Validation--------------------/////..............
            String fname[] = fatherNameText.split(" ");

            if (fname.length == 2 && esignBlock.custMname.length() == 0) {

                if (fname[0].equalsIgnoreCase(esignBlock.custFname) && fname[1].equalsIgnoreCase(esignBlock.custLname)) {
                    Util.setInputLayoutError(fathernameLayout, getString(R.string.father_same_as_customer));
                    return false;
                }


            } else if (fname.length == 3 && esignBlock.custMname.length() > 0) {

                if (fname[0].equalsIgnoreCase(esignBlock.custFname) && fname[1].equalsIgnoreCase(esignBlock.custMname) && fname[2].equalsIgnoreCase(esignBlock.custLname)) {
                    Util.setInputLayoutError(fathernameLayout, getString(R.string.father_same_as_customer));
                    return false;
                }


            } else if (fname.length == 1 && esignBlock.custMname.length() == 0 && esignBlock.custLname.length() == 0) {

                if (fname[0].equalsIgnoreCase(esignBlock.custFname)) {
                    Util.setInputLayoutError(fathernameLayout, getString(R.string.father_same_as_customer));
                    return false;
                }


            }
            ///////////////------------------END-------------------/////..............OF...........////...........VALIDATION

            if (!Util.vowelCharacterCheck(fatherNameText)) {
                Util.setInputLayoutError(fathernameLayout, getString(R.string.not_valid_name));
                return false;
            }


        }
        // The mother name is validated independently of the father name; its checks also run only
        // when the typed text differs from the stored value.
        TextInputLayout mothernameLayout = (TextInputLayout) mView.findViewById(R.id.tilMotherName);
        String motherNameText = mothernameLayout.getEditText().getText().toString();
        if (!motherNameText.equalsIgnoreCase(esignBlock.getMotherName())) {
            if (!Util.isValidOnBoardingNameInputTextField(mothernameLayout, getString(R.string.not_valid_name), getString(R.string.enter_mother_name)))
                return false;
            if (!Util.isValidFieldValue(mothernameLayout, getString(R.string.enter_mother_name), getString(R.string.name_least_char), 3))
                return false;


            ///////////////--------------------Mother Customer Validation--------------------/////..............
            String mname[] = motherNameText.split(" ");

            if (mname.length == 2 && esignBlock.custMname.length() == 0) {

                if (mname[0].equalsIgnoreCase(esignBlock.custFname) && mname[1].equalsIgnoreCase(esignBlock.custLname)) {
                    Util.setInputLayoutError(mothernameLayout, getString(R.string.mother_same_as_customer));
                    return false;
                }


            } else if (mname.length == 3 && esignBlock.custMname.length() > 0) {

                if (mname[0].equalsIgnoreCase(esignBlock.custFname) && mname[1].equalsIgnoreCase(esignBlock.custMname) && mname[2].equalsIgnoreCase(esignBlock.custLname)) {
                    Util.setInputLayoutError(mothernameLayout, getString(R.string.mother_same_as_customer));
                    return false;
                }


            } else if (mname.length == 1 && esignBlock.custMname.length() == 0 && esignBlock.custLname.length() == 0) {

                if (mname[0].equalsIgnoreCase(esignBlock.custFname)) {
                    Util.setInputLayoutError(mothernameLayout, getString(R.string.mother_same_as_customer));
                    return false;
                }


            }
            ///////////////------------------END-------------------/////..............OF...........////...........VALIDATION

            if (!Util.vowelCharacterCheck(motherNameText)) {
                Util.setInputLayoutError(mothernameLayout, getString(R.string.not_valid_name));
                return false;

            }


            // The father and mother names must differ ignoring case, and both layouts show the
            // error. This comparison sits inside the mother-name branch, so it runs only when the
            // mother name was changed.
            if (fatherNameText.equalsIgnoreCase(motherNameText)) {
                Util.setInputLayoutError((TextInputLayout) mView.findViewById(R.id.tilFatherName), getString(R.string.father_same_as_mother));
                Util.setInputLayoutError((TextInputLayout) mView.findViewById(R.id.tilMotherName), getString(R.string.father_same_as_mother));
                return false;
            }
        }
        // Spinner position 0 counts as no choice, and an empty label is also rejected. Example:
        // init restores a stored status found at index 2, so selectedMaritalStatus starts at 2 and
        // passes without the operator touching the spinner.
        if (!(selectedMaritalStatus != 0 && !"".equalsIgnoreCase((String) spMaritalStatus.getSelectedItem()))) {
            Toast.makeText(getActivity(), getString(R.string.select_marital_status), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Values are read again from the EditTexts inside the layouts checked above.
        esignBlock.setFatherName(((EditText) mView.findViewById(R.id.etFatherName)).getText().toString());
        esignBlock.setMotherName(((EditText) mView.findViewById(R.id.etMotherName)).getText().toString());
        esignBlock.setMaritalStatus((String) spMaritalStatus.getSelectedItem());
        ((TextView) mView.findViewById(R.id.tvFatherName)).setText(esignBlock.getFatherName());
        ((TextView) mView.findViewById(R.id.tvMotherName)).setText(esignBlock.getMotherName());
        ((TextView) mView.findViewById(R.id.tvMaritalStatus)).setText((String) spMaritalStatus.getSelectedItem());
        return true;
    }

    /**
     * Runs on Submit. It re-checks the father and mother input fields even if that section was
     * never opened, then requires the stored names to have at least 3 characters. On failure it
     * collapses all sections and reopens Other details, so the operator lands on the field in
     * error. Example: a stored father name of two characters fails here even if the field itself
     * passed.
     */
    private boolean validateRequiredField() {
        boolean isCheck = false;
        if (!Util.isValidOnBoardingNameInputTextField(((TextInputLayout) mView.findViewById(R.id.tilFatherName)), getString(R.string.not_valid_name), getString(R.string.enter_name))
                || !Util.isValidFieldValue(((TextInputLayout) mView.findViewById(R.id.tilFatherName)), "", getString(R.string.name_least_char), 3)
                || !Util.isValidOnBoardingNameInputTextField(((TextInputLayout) mView.findViewById(R.id.tilMotherName)), getString(R.string.not_valid_name), getString(R.string.enter_name))
                || !Util.isValidFieldValue(((TextInputLayout) mView.findViewById(R.id.tilMotherName)), "", getString(R.string.name_least_char), 3)) {
            isCheck = true;
        } else if (esignBlock.getFatherName().length() < 3) {
            Util.setInputLayoutError(((TextInputLayout) mView.findViewById(R.id.tilFatherName)), getString(R.string.name_least_char));
            isCheck = true;

        } else if (esignBlock.getMotherName().length() < 3) {
            Util.setInputLayoutError(((TextInputLayout) mView.findViewById(R.id.tilMotherName)), getString(R.string.name_least_char));
            isCheck = true;

        }
        if (isCheck) {
            setDetailsVisibilityGone();
            llOtherDetails.setVisibility(View.VISIBLE);
            ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            return false;
        }
        return true;
    }

    /**
     * Collapses every editor and every summary, including the e-sign section, and resets every
     * arrow icon. Callers open one section right after this, which keeps at most one section
     * expanded.
     */
    private void setDetailsVisibilityGone() {
        llIncomeDetails.setVisibility(View.GONE);
        llPanDetails.setVisibility(View.GONE);
        llOtherDetails.setVisibility(View.GONE);
        llNomination.setVisibility(View.GONE);
        llEsign.setVisibility(View.GONE);
        updateCorrespondenceLayout.setVisibility(View.GONE);
        ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
        ivPanDetails.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
        ivIncomeDetails.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
        ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
        ivCorrespondenceArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
        mView.findViewById(R.id.llIncomeDetailsCheck).setVisibility(View.GONE);
        mView.findViewById(R.id.llPanDetailsCheck).setVisibility(View.GONE);
        mView.findViewById(R.id.llOtherDetailsCheck).setVisibility(View.GONE);
        mView.findViewById(R.id.llNominationCheck).setVisibility(View.GONE);
        updatedCorrespondenceLayout.setVisibility(View.GONE);

    }

    /**
     * The nominee-required flag is set only after addNomineeDetail succeeds, so the server sees it
     * only for an accepted section.
     */
    private void doNomineeProceed() {
        if (addNomineeDetail()) {
            esignBlock.setNomineeRequired(true);
            mView.findViewById(R.id.llNominationCheck).setVisibility(View.VISIBLE);
            llNomination.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the income-required flag only after addIncomeDetail accepts the section, then shows the
     * summary instead of the editor.
     */
    private void doIncomeProceed() {
        if (addIncomeDetail()) {
            esignBlock.setIncomeRequired(true);
            mView.findViewById(R.id.llIncomeDetailsCheck).setVisibility(View.VISIBLE);
            llIncomeDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the other-details-required flag only after addOtherDetail accepts the section.
     */
    private void doOtherDetailProceed() {
        if (addOtherDetail()) {
            esignBlock.setOtherRequired(true);
            mView.findViewById(R.id.llOtherDetailsCheck).setVisibility(View.VISIBLE);
            llOtherDetails.setVisibility(View.GONE);
        }
    }

    private Spinner spOccupation;
    private Spinner spAnnualIncome;
    private Spinner spIdType;
    private Spinner spNominationRelation;
    private Spinner spGuardianRelation;
    private Spinner spMaritalStatus;
    /**
     * Set true by any successful camera result and false by any failed one.
     * addCorrespondenceDetails needs it true before accepting a changed address.
     */
    private boolean isImageCaptureDone;
    /**
     * Dates last accepted by setNomineeDOB and setGuardianDOB; guardianCalender becomes null after
     * a minor guardian date is rejected.
     */
    private Calendar nomineeCalender, guardianCalender;
    /**
     * Values parallel to the id_types labels, filled by setAdapter. A selected spinner position
     * indexes this array to give poaType.
     */
    private String[] poaTypeId;


    private TextInputLayout guardianDOBLayout, nomineeDOBLayout;
    private List<String> nomineeRelations;
    private TextInputLayout houseLayout;
    private TextInputLayout streetLayout;
    private TextInputLayout localityLayout;
    private TextInputLayout landmarkLayout;
    private TextInputLayout pinLayout;
    private TextInputLayout districtLayout;
    private TextInputLayout cityLayout;
    private TextInputLayout stateLayout;
    private List<String> guardianRelations;
    private List<String> maritalStatus;
    /**
     * spinner_income labels with commas removed. init uses it to find a stored income amount by
     * indexOf, because the stored amounts hold no commas.
     */
    private List<String> income;
    private LinearLayout updatedCorrespondenceLayout;
    private CheckBox checkDeclaration;
    private LinearLayout llEsign;
    /**
     * Fragment-scoped view model. onClick triggers its device-data fetch, and
     * observeFetchDeviceData consumes the result.
     */
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;

    private RelativeLayout correspondenceLayout;
    private ImageView ivCorrespondenceArrow;

    /**
     * Five photo slots. Tapping one sets imageNumber, and onActivityResult writes the thumbnail
     * and path for that slot.
     */
    private ImageButton btnCapture1;
    private ImageButton btnCapture2;
    private ImageButton btnCapture3;
    private ImageButton btnCapture4;
    private ImageButton btnCapture5;
    /**
     * Destination the camera writes to. onActivityResult reads the path from here, not from the
     * returned Intent, so it must still hold the Uri of the latest capture.
     */
    private Uri fileUri;
    private TextView mErrorView;
    /**
     * Slot 1 to 5 chosen in onClick just before captureImage; onActivityResult uses it to pick the
     * photo field.
     */
    private int imageNumber;
    /**
     * Incremented only by handleError. The third server-side biometric mismatch ends the flow on
     * the result screen.
     */
    private int biometricAttempts;
    /**
     * Description from the successful profile-update reply. It is reused by later result screens
     * and by the partial-success dialog.
     */
    private String successMessage;
    private List<UpdateProfileDocumentsResponseDTO> updateProfileDocuments;
    /**
     * Set by getAESKeyAsString while updateProfile builds its task. onUpdateProfile decrypts the
     * returned e-sign XML with it, and every submission replaces it, so the reply must be
     * decrypted with the key from the same submission.
     */
    private SecretKey secretKey;
    /**
     * Position in spinner_nominee_income. addIncomeDetail reads 0 to 3 as the income brackets.
     */
    private int selectedAnnualIncome;
    private int selectedMaritalStatus = 0;
    /**
     * Non-null once a nominee lookup returned one record or the no-record code. getNomineeDetail
     * fetches only while this is null, which keeps the lookup to one request.
     */
    private NomineeResponseDataDTO nomineeResponseDataDTO;
    private LinearLayout updateCorrespondenceLayout;
    /**
     * Created in onUpdateProfile with the customer id. onEsignXmlResponse appends the signed
     * document to it before EsignDocsSubmitTask sends it.
     */
    private EsignDocsSubmitRequestDTO esignDocumentRequestDTO;
    /**
     * Response-side copy of the first returned document. Its name is derived in onUpdateProfile
     * and its signed XML is set in onEsignXmlResponse.
     */
    private UpdateProfileDocumentsResponseDTO responseDocument;
    private AESEncryption aesEncryption;
    private CheckBox checkboxConsent;
    /**
     * Root view inflated in onCreateView; every view lookup in the fragment goes through it.
     */
    private View mView;

    /**
     * Compares the trimmed fields with the stored correspondence address. If any field differs, it
     * validates house, street, PIN with a length of 6, district, city and state in that order,
     * then requires a photo and consent, and only then stores the address, poaType and photo
     * paths. If nothing changed, the stored values stay and true is returned without a photo or
     * consent. The summary is refreshed in both cases.
     */
    private boolean addCorrespondenceDetails() {
        String house = houseLayout.getEditText().getText().toString().trim();
        String street = streetLayout.getEditText().getText().toString().trim();
        String locality = localityLayout.getEditText().getText().toString().trim();
        String landmack = landmarkLayout.getEditText().getText().toString().trim();
        String pin = pinLayout.getEditText().getText().toString().trim();
        String district = districtLayout.getEditText().getText().toString().trim();
        String city = cityLayout.getEditText().getText().toString().trim();
        String state = stateLayout.getEditText().getText().toString().trim();
        boolean isProceed = true;

        if ((!house.equalsIgnoreCase(esignBlock.getLocalAddress1())) || (!street.equalsIgnoreCase(esignBlock.getLocalAddress2())) || (!locality.equalsIgnoreCase(esignBlock.getLocalAddress3())) || (!landmack.equalsIgnoreCase(esignBlock.getLocalAddress4())) || (!pin.equalsIgnoreCase(esignBlock.getLocalPostalCode())) || (!city.equalsIgnoreCase(esignBlock.getLocalCity())) || (!district.equalsIgnoreCase(esignBlock.getLocalDistrict())) || (!state.equalsIgnoreCase(esignBlock.getLocalState()))) {


            isProceed = Util.isValidInputTextFieldValue(houseLayout, "Enter house number");
            if (!isProceed)
                return false;

            isProceed = Util.isValidInputTextFieldValue(streetLayout, "Enter street name");
            if (!isProceed)
                return false;

            // The length overload with 6 carries the six-digit PIN message; locality and landmark
            // have no validation step.
            isProceed = Util.isValidInputTextFieldValue(pinLayout, "Enter PIN code", "enter 6 digit PIN code", 6);
            if (!isProceed)
                return false;

            isProceed = Util.isValidInputTextFieldValue(districtLayout, "Enter district name");
            if (!isProceed)
                return false;

            isProceed = Util.isValidInputTextFieldValue(cityLayout, "Enter city name");
            if (!isProceed)
                return false;


            isProceed = Util.isValidInputTextFieldValue(stateLayout, "Enter state Name");
            if (!isProceed)
                return false;

            // A single successful photo in any slot is enough, since isImageCaptureDone is not per
            // slot. Example: only slot 3 captured still passes.
            if (!isImageCaptureDone) {
                mErrorView.setText("You are required to upload a photograph of a valid proof of address.");
                mErrorView.setTextColor(getResources().getColor(R.color.red_dashboard_text));

                return false;
            }
            // Consent is checked after the photo, so the photo error appears first when both are
            // missing.
            if (!isConsentChecked) {
                Toast.makeText(getActivity(), R.string.you_need_to_mandatorily_see, Toast.LENGTH_LONG).show();

                return false;
            }

            mErrorView.setText("");

            esignBlock.setLocalState(state);
            esignBlock.setLocalCity(city);
            esignBlock.setLocalPostalCode(pin);
            esignBlock.setLocalDistrict(district);
            esignBlock.setLocalAddress1(house);
            esignBlock.setLocalAddress2(street);
            esignBlock.setLocalAddress3(locality);
            esignBlock.setLocalAddress4(landmack);
            // poaType may be null if the ID-type spinner reported no selection. Photo paths stay
            // null for slots never captured.
            esignBlock.setPoaType(poaType);


            esignBlock.setPoaTypePhoto1(poaTypePhoto1);
            esignBlock.setPoaTypePhoto2(poaTypePhoto2);
            esignBlock.setPoaTypePhoto3(poaTypePhoto3);
            esignBlock.setPoaTypePhoto4(poaTypePhoto4);
            esignBlock.setPoaTypePhoto5(poaTypePhoto5);
        }

        ((TextView) mView.findViewById(R.id.tvCorrespondenceHouse)).setText(esignBlock.getLocalAddress1());
        ((TextView) mView.findViewById(R.id.tvCorrespondenceStreet)).setText(esignBlock.getLocalAddress2());
        ((TextView) mView.findViewById(R.id.tvCorrespondenceLocality)).setText(esignBlock.getLocalAddress3());
        ((TextView) mView.findViewById(R.id.tvCorrespondenceLandMark)).setText(esignBlock.getLocalAddress4());
        ((TextView) mView.findViewById(R.id.tvCorrespondencePin)).setText(esignBlock.getLocalPostalCode());
        ((TextView) mView.findViewById(R.id.tvCorrespondenceCity)).setText(esignBlock.getLocalCity());
        ((TextView) mView.findViewById(R.id.tvCorrespondenceDistrict)).setText(esignBlock.getLocalDistrict());
        ((TextView) mView.findViewById(R.id.tvCorrespondenceState)).setText(esignBlock.getLocalState());


        return true;
    }

    /**
     * Value from poaTypeId for the current ID-type spinner position; onNothingSelected resets it
     * to null.
     */
    private String poaType = null;


    /**
     * Wires every view from the "esignblock" argument. The block is read first because everything
     * else depends on it. setUIElement runs last because it needs the relation lists, spinners and
     * address layouts created above.
     */
    private void init() {
        esignBlock = (EsignBlock) getArguments().getParcelable("esignblock");
        Typeface light = Util.getTondoRegularTypeFace(getContext());
        Typeface bold = Util.getTondoBoldTypeFace(getContext());
        errorView = (TextView) mView.findViewById(R.id.tv_frag_finger_error);
        errorView.setTypeface(bold);
        checkDeclaration = (CheckBox) mView.findViewById(R.id.checkbox_esign_declaration);
        // The declaration checkbox only switches the fingerprint icon through
        // MyCheckedChangeListener(1). Whether it is checked is read directly in onClick and
        // handleError.
        checkDeclaration.setOnCheckedChangeListener(new FragmentEsignFinger.MyCheckedChangeListener(1));
        ((TextView) mView.findViewById(R.id.tv_frag_esign_title)).setText("Update Customer Profile");
        ((TextView) mView.findViewById(R.id.tv_frag_esign_title)).setTypeface(bold);
        llNomination = (LinearLayout) mView.findViewById(R.id.llNomination);
        llOtherDetails = (LinearLayout) mView.findViewById(R.id.llOtherDetails);
        llIncomeDetails = (LinearLayout) mView.findViewById(R.id.llIncomeDetails);
        llPanDetails = (LinearLayout) mView.findViewById(R.id.llPanDetails);
        ivNomination = (ImageView) mView.findViewById(R.id.ivNomineeArraow);
        ivOtherDetail = (ImageView) mView.findViewById(R.id.ivOtherDetailsArraow);
        ivIncomeDetails = (ImageView) mView.findViewById(R.id.ivIncomeDetailsArraow);
        ivPanDetails = (ImageView) mView.findViewById(R.id.ivPanDetailsArraow);
        rlNomination = (RelativeLayout) mView.findViewById(R.id.rlNomineeDetail);
        rlOtherDetail = (RelativeLayout) mView.findViewById(R.id.rlOtherDetail);
        rlIncomeDetails = (RelativeLayout) mView.findViewById(R.id.rlIncomeDetail);
        rlPanDetails = (RelativeLayout) mView.findViewById(R.id.rlPanDetail);
        guardianDOBLayout = (TextInputLayout) mView.findViewById(R.id.tilGuardianDOB);
        nomineeDOBLayout = (TextInputLayout) mView.findViewById(R.id.tilNominationDOB);
        llEsign = (LinearLayout) mView.findViewById(R.id.llEsign);


        correspondenceLayout = mView.findViewById(R.id.rlCorrespondenceDetail);
        updateCorrespondenceLayout = mView.findViewById(R.id.ll_update_correspondence);
        updatedCorrespondenceLayout = mView.findViewById(R.id.llCorrespondenceCheck);
        ivCorrespondenceArrow = mView.findViewById(R.id.ivCorrespondenceDetailsArrow);

        houseLayout = mView.findViewById(R.id.input_layout_update_house);
        streetLayout = mView.findViewById(R.id.input_layout_update_street);
        localityLayout = mView.findViewById(R.id.input_layout_update_locality);
        landmarkLayout = mView.findViewById(R.id.input_layout_update_landmark);
        pinLayout = mView.findViewById(R.id.input_layout_update_pin);
        districtLayout = mView.findViewById(R.id.input_layout_update_distrit);
        stateLayout = mView.findViewById(R.id.input_layout_update_state);
        cityLayout = mView.findViewById(R.id.input_layout_update_city);


        Util.setInputLayouts(houseLayout, light);
        Util.setInputLayouts(streetLayout, light);
        Util.setInputLayouts(localityLayout, light);
        Util.setInputLayouts(landmarkLayout, light);
        Util.setInputLayouts(pinLayout, light);
        Util.setInputLayouts(districtLayout, light);
        Util.setInputLayouts(stateLayout, light);
        Util.setInputLayouts(cityLayout, light);


        btnCapture1 = (ImageButton) mView.findViewById(R.id.btn_camera1);
        btnCapture2 = (ImageButton) mView.findViewById(R.id.btn_camera2);
        btnCapture3 = (ImageButton) mView.findViewById(R.id.btn_camera3);
        btnCapture4 = (ImageButton) mView.findViewById(R.id.btn_camera4);
        btnCapture5 = (ImageButton) mView.findViewById(R.id.btn_camera5);
        mErrorView = (TextView) mView.findViewById(R.id.tvCameraMessage);
        checkboxConsent = (CheckBox) mView.findViewById(R.id.checkbox_consent);
        spIdType = (Spinner) mView.findViewById(R.id.spIdType);
        spIdType.setAdapter(setAdapter());
        spIdType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position to its value through the parallel poaTypeId array.
                poaType = poaTypeId[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                poaType = null;

            }
        });
        mView.findViewById(R.id.btIncomeProceed).setOnClickListener(this);
        mView.findViewById(R.id.btPanProceed).setOnClickListener(this);
        mView.findViewById(R.id.btNomineeProceed).setOnClickListener(this);
        mView.findViewById(R.id.btOtherProceed).setOnClickListener(this);
        mView.findViewById(R.id.btCorrespondenceProceed).setOnClickListener(this);

        rlNomination.setOnClickListener(this);
        rlOtherDetail.setOnClickListener(this);
        rlIncomeDetails.setOnClickListener(this);
        rlPanDetails.setOnClickListener(this);
        correspondenceLayout.setOnClickListener(this);
        mView.findViewById(R.id.btSubmit).setOnClickListener(this);

        // The date-of-birth fields cannot take focus, so a tap reaches onClick and opens a date
        // picker instead of the keyboard.
        nomineeDOBLayout.getEditText().setFocusable(false);

        guardianDOBLayout.getEditText().setFocusable(false);


        nomineeDOBLayout.getEditText().setOnClickListener(this);
        guardianDOBLayout.getEditText().setOnClickListener(this);
        spNominationRelation = (Spinner) mView.findViewById(R.id.spNominationRelation);

        // Kept as a list so setUIElement can find the stored relation with indexOf.
        nomineeRelations = Arrays.asList(getResources().getStringArray(R.array.spinner_nominee_relation));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, nomineeRelations);


        spNominationRelation.setAdapter(adapter);

        spGuardianRelation = (Spinner) mView.findViewById(R.id.spGuardianRelation);
        guardianRelations = Arrays.asList(getResources().getStringArray(R.array.spinner_guardian_relation));
        ArrayAdapter<String> guardianadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, guardianRelations);
        spGuardianRelation.setAdapter(guardianadapter);
        spMaritalStatus = mView.findViewById(R.id.spMaritalStatus);
        maritalStatus = Arrays.asList(getResources().getStringArray(R.array.spinner_marital_status_update));

        // Seeds selectedMaritalStatus with the restored position. A stored status not in the list
        // gives -1 and leaves it at 0, which addOtherDetail treats as no choice.
        int position_marital = maritalStatus.indexOf(esignBlock.getMaritalStatus());
        ArrayAdapter<String> maritalAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.spinner_marital_status_update));

        spMaritalStatus.setAdapter(maritalAdapter);
        if (position_marital >= 0 && position_marital < maritalStatus.size()) {
            spMaritalStatus.setSelection(position_marital);
            selectedMaritalStatus = position_marital;
        }
        spMaritalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedMaritalStatus = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spOccupation = (Spinner) mView.findViewById(R.id.spOccupation);
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list and the remove
        // calls below would throw.
        List<String> occupation = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.spinner_occupation)));


        // Options depend on the customer: gender "M" drops the housewife entry, age over 35 drops
        // student, and age under 40 drops retired. Example: a male customer aged 38 loses all
        // three.
        if ("M".equalsIgnoreCase(esignBlock.getCustGender())) {
            occupation.remove(getString(R.string.apb_occupation_housewife));
        }
        int age = Util.getAge(esignBlock.getCustDOB());
        if (age > 35) {
            occupation.remove(getString(R.string.apb_occupation_student));
        }
        if (age < 40) {
            occupation.remove(getString(R.string.apb_occupation_retired));

        }
        ArrayAdapter<String> adapterOccupation = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, occupation);
        spOccupation.setAdapter(adapterOccupation);
        int occupationPositon = occupation.indexOf(esignBlock.getOccupation());
        if (occupationPositon >= 0 && occupationPositon < occupation.size()) {
            spOccupation.setSelection(occupationPositon);
        }


        spAnnualIncome = (Spinner) mView.findViewById(R.id.spAnnualIncome);
        ArrayAdapter<String> annualIncomeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.spinner_nominee_income));
        spAnnualIncome.setAdapter(annualIncomeAdapter);
        List<String> annualIncome = Arrays.asList(getResources().getStringArray(R.array.spinner_nominee_income));
        // Restores the stored bracket. A value not in the list leaves selectedAnnualIncome at its
        // default 0.
        int annualIncomePositon = annualIncome.indexOf(esignBlock.getAnnualIncome());
        if (annualIncomePositon >= 0 && annualIncomePositon < annualIncome.size()) {
            spAnnualIncome.setSelection(annualIncomePositon);
            selectedAnnualIncome = annualIncomePositon;
        }

        spAnnualIncome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedAnnualIncome = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Strips commas so a label such as 2,50,000 matches a stored 250000.
        String incomesArray[] = getResources().getStringArray(R.array.spinner_income);
        income = new ArrayList<>();
        for (String incomeString : incomesArray) {
            income.add(incomeString.replace(",", ""));
        }

        spAgricultureIncome = (Spinner) mView.findViewById(R.id.spAgricultureIncome);
        spNonAgricultueIncome = (Spinner) mView.findViewById(R.id.spNonAgricultureIncome);
        //Show/hide income fields if PAN is available

        if (esignBlock.getPan().length() == 10 || esignBlock.getPan().length() == 15) {
            isPanAvailable = true;
            spAgricultureIncome.setVisibility(View.GONE);
            spNonAgricultueIncome.setVisibility(View.GONE);
            mView.findViewById(R.id.tv_esign_nonagricultural_income).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_esign_agricultural_income).setVisibility(View.GONE);

        } else {

            // The adapters show the original labels with commas, while matching uses the
            // comma-free income list. A stored amount not in that list selects position 8 and
            // prefills the free-text field. Example: a stored 123456 not in the list opens the
            // field showing 123456.
            ArrayAdapter<String> incomeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.spinner_income));
            spAgricultureIncome.setAdapter(incomeAdapter);
            int agriIncomePositon = income.indexOf(esignBlock.getAgriculturalIncome());
            if (agriIncomePositon >= 0 && agriIncomePositon < income.size()) {
                spAgricultureIncome.setSelection(agriIncomePositon);
            } else {
                spAgricultureIncome.setSelection(8);
                mView.findViewById(R.id.tilAgricultureIncome).setVisibility(View.VISIBLE);
                ((TextInputLayout) mView.findViewById(R.id.tilAgricultureIncome)).getEditText().setText(esignBlock.getAgriculturalIncome());

            }
            spAgricultureIncome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 8 is the one that reveals the free-text amount field; every other
                    // position hides it, and addIncomeDetail then uses the spinner value.
                    if (position == 8) {
                        mView.findViewById(R.id.tilAgricultureIncome).setVisibility(View.VISIBLE);
                    } else {
                        mView.findViewById(R.id.tilAgricultureIncome).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            ArrayAdapter<String> nonAgricultureIncomeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.spinner_income));
            spNonAgricultueIncome.setAdapter(nonAgricultureIncomeAdapter);
            int nonAgriIncomePositon = income.indexOf(esignBlock.getNonAgriculturalIncome());
            if (nonAgriIncomePositon >= 0 && nonAgriIncomePositon < income.size()) {
                spNonAgricultueIncome.setSelection(nonAgriIncomePositon);

            } else {
                spNonAgricultueIncome.setSelection(8);
                mView.findViewById(R.id.tilNonAgricultureIncome).setVisibility(View.VISIBLE);
                ((TextInputLayout) mView.findViewById(R.id.tilNonAgricultureIncome)).getEditText().setText(esignBlock.getNonAgriculturalIncome());

            }
            spNonAgricultueIncome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same position-8 rule for the non-agricultural amount.
                    if (position == 8) {
                        mView.findViewById(R.id.tilNonAgricultureIncome).setVisibility(View.VISIBLE);
                    } else {
                        mView.findViewById(R.id.tilNonAgricultureIncome).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        EditText etPanNumber = (EditText) mView.findViewById(R.id.etPanNumber);
        // A PAN already on record is shown but cannot be edited, and its prompt label is hidden.
        if (!TextUtils.isEmpty(esignBlock.getPan())) {
            mView.findViewById(R.id.tvPanNumberText).setVisibility(View.GONE);
            etPanNumber.setFocusable(false);
            etPanNumber.setClickable(false);

        }

        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setOnClickListener(this);
        // Must exist before updateProfile calls getAESKeyAsString and before onUpdateProfile
        // decrypts with it.
        aesEncryption = new AESEncryption();
        setUIElement();
    }

    /**
     * Registers the device-data observers once, for the view lifecycle. A reply with a non-empty
     * password is decrypted and the scan starts with it. An empty password only shows a
     * registration toast. A decryption failure is logged and no scan starts. A fetch error starts
     * the scan with no password.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), (FetchDeviceDataResponseDTO.DataDTO dataDTO) -> {
            DialogUtil.dismissLoadingDialog();
            LogUtils.debugLog("devicedata", dataDTO.toString());
            // getPass must be non-null here; an empty string takes the register-device branch.
            if (dataDTO.getPass().length() > 0) {
                String timestamp = dataDTO.getTimestamp();
                String pass = dataDTO.getPass();
                // The device password is decrypted with keys derived from the timestamp and the device serial number
                String key1 = AESCBCEncryption.generatekey(timestamp, deviceSerialNumber);
                // The two keys use the same inputs in opposite order, and both must be non-null;
                // otherwise no scan starts and no message is shown.
                String key2 = AESCBCEncryption.generatekey(deviceSerialNumber, timestamp);
                if (key1 != null && key2 != null) {
                    try {
                        String decPassword = AESCBCEncryption.decrypt(pass, key1, key2);
                        // The fragment itself is the SendDataInterface, so the capture result
                        // arrives in sendData.
                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, decPassword);
                        startAnimation();
                    } catch (Exception e) {
                        LogUtils.debugLog(TAG, e.getMessage());
                    }
                }
            } else {
                Util.showToastS(getString(R.string.register_device));
            }
        });
        // On a fetch error the scan is still attempted, with a null password.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), (String error) -> {
            DialogUtil.dismissLoadingDialog();
            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
            startAnimation();
        });
    }

    /**
     * Parses with the same date_format_15 pattern that updateLabel writes, so a date produced by
     * updateLabel round-trips. A parse failure is logged and dob stays null.
     */
    private Calendar getCalendar(String date_string) {
        DateFormat inputFormat = new SimpleDateFormat(getString(R.string.date_format_15));
        Date dob = null;
        try {

            dob = inputFormat.parse(date_string);
        } catch (ParseException e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(dob);
        return cal;

    }

    /**
     * Pushes esignBlock into every input. init calls it, and so does updateNomineeDetail after a
     * nominee lookup. Nominee and guardian landmark come from address 3 and locality from address
     * 4, while correspondence locality comes from local address 3 and landmark from local address
     * 4, matching how the add methods store them.
     */
    private void setUIElement() {
        ((EditText) mView.findViewById(R.id.etNominationName)).setText(esignBlock.getNomineeName());
        ((EditText) mView.findViewById(R.id.etNewNominationHouseNumber)).setText(esignBlock.getNomineeAddress1());
        ((EditText) mView.findViewById(R.id.etNewNominationStreetName)).setText(esignBlock.getNomineeAddress2());
        ((EditText) mView.findViewById(R.id.etNominationLocality)).setText(esignBlock.getNomineeAddress4());
        ((EditText) mView.findViewById(R.id.etNominationLandmark)).setText(esignBlock.getNomineeAddress3());
        ((EditText) mView.findViewById(R.id.etNominationDistrict)).setText(esignBlock.getNomineeDistrict());
        ((EditText) mView.findViewById(R.id.etNominationCity)).setText(esignBlock.getNomineeCity());
        ((EditText) mView.findViewById(R.id.etNominationPIN)).setText(esignBlock.getNomineeZip());
        ((EditText) mView.findViewById(R.id.etNominationState)).setText(esignBlock.getNomineeState());


        ((EditText) mView.findViewById(R.id.etGuardianName)).setText(esignBlock.getGuardianName());
        ((EditText) mView.findViewById(R.id.etGuardianStreetName)).setText(esignBlock.getGuardianAddress2());
        ((EditText) mView.findViewById(R.id.etGuardianHouseNumber)).setText(esignBlock.getGuardianAddress1());
        ((EditText) mView.findViewById(R.id.etGuardianLocality)).setText(esignBlock.getGuardianAddress4());
        ((EditText) mView.findViewById(R.id.etGuardianLandmark)).setText(esignBlock.getGuardianAddress3());
        ((EditText) mView.findViewById(R.id.etGuardianPIN)).setText(esignBlock.getGuardianZip());
        ((EditText) mView.findViewById(R.id.etGuardianDistrict)).setText(esignBlock.getGuardianDistrict());
        ((EditText) mView.findViewById(R.id.etGuardianCity)).setText(esignBlock.getGuardianCity());
        ((EditText) mView.findViewById(R.id.etGuardianState)).setText(esignBlock.getGuardianState());
        ((EditText) mView.findViewById(R.id.etFatherName)).setText(esignBlock.fatherName);
        ((EditText) mView.findViewById(R.id.etPanNumber)).setText(esignBlock.getPan());
        ((EditText) mView.findViewById(R.id.etMotherName)).setText(esignBlock.getMotherName());

        houseLayout.getEditText().setText(esignBlock.getLocalAddress1());
        streetLayout.getEditText().setText(esignBlock.getLocalAddress2());
        localityLayout.getEditText().setText(esignBlock.getLocalAddress3());
        landmarkLayout.getEditText().setText(esignBlock.getLocalAddress4());
        pinLayout.getEditText().setText(esignBlock.getLocalPostalCode());
        cityLayout.getEditText().setText(esignBlock.getLocalCity());
        districtLayout.getEditText().setText(esignBlock.getLocalDistrict());
        stateLayout.getEditText().setText(esignBlock.getLocalState());


        // A relation is selected only when its stored text is found in the spinner list; otherwise
        // the spinner keeps its current position.
        int nomineePosition = nomineeRelations.indexOf(esignBlock.getNomineeRelationship());
        if (nomineePosition >= 0 && nomineePosition < nomineeRelations.size()) {
            spNominationRelation.setSelection(nomineeRelations.indexOf(esignBlock.getNomineeRelationship()));
        }
        int guardianPosition = guardianRelations.indexOf(esignBlock.getGuardianRelation());
        if (guardianPosition >= 0 && guardianPosition < guardianRelations.size()) {
            spGuardianRelation.setSelection(guardianRelations.indexOf(esignBlock.getGuardianRelation()));
        }
        // Non-blank dates go through setNomineeDOB and setGuardianDOB. Restoring a nominee date
        // therefore re-decides guardian visibility, and restoring a minor guardian date shows the
        // error dialog and clears it.
        if (esignBlock.getNomineeDob() != null && !"".equalsIgnoreCase(esignBlock.getNomineeDob().trim())) {
            Calendar cal = getCalendar(esignBlock.getNomineeDob());
            setNomineeDOB(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        }
        if (esignBlock.getGuardianDob() != null && !"".equalsIgnoreCase(esignBlock.getGuardianDob().trim())) {
            Calendar cal = getCalendar(esignBlock.getGuardianDob());
            setGuardianDOB(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        }

        ((EditText) mView.findViewById(R.id.et_update_house)).setText(esignBlock.getLocalAddress1());
        ((EditText) mView.findViewById(R.id.et_update_street)).setText(esignBlock.getLocalAddress2());
        ((EditText) mView.findViewById(R.id.et_update_locality)).setText(esignBlock.getLocalAddress3());
        ((EditText) mView.findViewById(R.id.et_update_landmark)).setText(esignBlock.getLocalAddress4());
        ((EditText) mView.findViewById(R.id.et_update_pin)).setText(esignBlock.getLocalPostalCode());
        ((EditText) mView.findViewById(R.id.et_update_city)).setText(esignBlock.getLocalCity());
        ((EditText) mView.findViewById(R.id.et_update_district)).setText(esignBlock.getLocalDistrict());
        ((EditText) mView.findViewById(R.id.et_update_state)).setText(esignBlock.getLocalState());


    }

    /**
     * Rejects a guardian who is a minor according to Util.isMinor. It shows a dialog and a field
     * error, clears the text and nulls guardianCalender, so addNomineeDetail later fails on the
     * empty date. An adult date is stored and formatted into the field.
     */
    private void setGuardianDOB(int year, int month, int dayOfMonth) {
        if (Util.isMinor(year, month, dayOfMonth)) {

            showErrorDialog("Guardian cannot be minor", null);
            guardianCalender = null;
            Util.setInputLayoutError(guardianDOBLayout, "Guardian cannot be minor");
            guardianDOBLayout.getEditText().setText("");
            return;
        }
        guardianCalender = Calendar.getInstance();
        guardianCalender.set(Calendar.YEAR, year);
        guardianCalender.set(Calendar.MONTH, month);
        guardianCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateLabel(guardianDOBLayout, guardianCalender);
    }

    /**
     * Never rejects a date; a minor nominee only reveals the guardian block, which makes
     * addNomineeDetail validate and store guardian details.
     */
    private void setNomineeDOB(int year, int month, int dayOfMonth) {
        nomineeCalender = Calendar.getInstance();
        nomineeCalender.set(Calendar.YEAR, year);
        nomineeCalender.set(Calendar.MONTH, month);
        nomineeCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (Util.isMinor(year, month, dayOfMonth)) {
            mView.findViewById(R.id.llGuardianDetail).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.llGuardianDetail).setVisibility(View.GONE);

        }
        updateLabel(nomineeDOBLayout, nomineeCalender);
    }

    /**
     * Starts the nominee lookup only while nomineeResponseDataDTO is null; onNomineeDetail handles
     * the reply and dismisses the loading dialog.
     */
    private void getNomineeDetail() {

        if (nomineeResponseDataDTO == null) {
            DialogUtil.showLoadingDialog(getActivity());
            ThreadUtils.getDefaultExecutorService().submit(new GetNomineeDetailTask(esignBlock.getAccountNumber()));
        }
    }

    /**
     * Fills poaTypeId as a side effect. It runs while the ID-type spinner is built, so the array
     * exists before the first selection callback indexes it.
     */
    private ArrayAdapter<String> setAdapter() {
        poaTypeId = getResources().getStringArray(R.array.id_types_value);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.id_types));
        return adapter;
    }

    /**
     * Request code 104 marks the camera result in onActivityResult. fileUri is kept in a field
     * because the photo path is read from it there.
     */
    private void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileUri = Util.getOutputMediaFileUri(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, 104);
    }

    private void updateLabel(TextInputLayout inputLayout, Calendar calender) {
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format_15));
        inputLayout.getEditText().setText(sdf.format(calender.getTime()));
    }


    /**
     * Dispatches every click by view id. The first statement re-shows Submit on any click, and the
     * fingerprint branch hides it again while a capture is in progress.
     */
    @Override
    public void onClick(View v) {
        mView.findViewById(R.id.btSubmit).setVisibility(View.VISIBLE);
        if (v.getId() == R.id.imgView_finger_print) {
            mView.findViewById(R.id.btSubmit).setVisibility(View.GONE);

            // A capture needs the declaration checkbox; without it only a toast appears.
            if (checkDeclaration != null && checkDeclaration.isChecked()) {
                // When biometrics are not required, TestUtils data goes straight to onSuccess
                // without any device.
                if (!APBLibApp.IS_BIOMETRIC_REQUIRED) {
                    testPassKUA();
                } else {
                    // The reconnect prompt stays visible until device detection emits a result.
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText(R.string.device_reconnect);
                    // Only a ValdaTor reader needs the server round trip for a device password. The
                    // other listed vendors scan straight away, and any other device is rejected as
                    // unregistered.
                    FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), (DeviceModel deviceModel) -> {
                        errorView.setVisibility(View.GONE);
                        if (deviceModel.getDevice() == GlobalSetting.Vendor.VALDATOR) {
                            deviceSerialNumber = deviceModel.getDeviceSerialNumber();
                            FetchDevicedataRequestDTO fetchDevicedataRequestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                            DialogUtil.showLoadingDialog(getActivity());
                            mfetchDeviceDataViewModel.doFetchDeviceData(fetchDevicedataRequestDTO);
                        } else if (deviceModel.getDevice() == GlobalSetting.Vendor.MANTRA
                                || deviceModel.getDevice() == GlobalSetting.Vendor.MORPHO
                                || deviceModel.getDevice() == GlobalSetting.Vendor.STARTEK
                                || deviceModel.getDevice() == GlobalSetting.Vendor.PRECISION
                                || deviceModel.getDevice() == GlobalSetting.Vendor.ARATEK) {
                            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
                            startAnimation();
                        } else {
                            // Any vendor not listed above gets a not-registered toast and no scan.
                            Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.rlNomineeDetail) {

            // A section header opens its editor after collapsing all the others; a second tap
            // collapses only that editor.
            if (llNomination.getVisibility() == View.GONE) {
                setDetailsVisibilityGone();
                llNomination.setVisibility(View.VISIBLE);
                ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));

            } else {
                llNomination.setVisibility(View.GONE);
                ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
            }
        } else if (v.getId() == R.id.btNomineeProceed) {
            doNomineeProceed();

        } else if (v.getId() == R.id.rlOtherDetail) {
            if (llOtherDetails.getVisibility() == View.GONE) {
                setDetailsVisibilityGone();
                llOtherDetails.setVisibility(View.VISIBLE);
                ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            } else {
                llOtherDetails.setVisibility(View.GONE);
                ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));

            }
        } else if (v.getId() == R.id.btIncomeProceed) {

            doIncomeProceed();
        } else if (v.getId() == R.id.rlPanDetail) {
            if (llPanDetails.getVisibility() == View.GONE) {
                setDetailsVisibilityGone();
                llPanDetails.setVisibility(View.VISIBLE);
                ivPanDetails.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            } else {
                llPanDetails.setVisibility(View.GONE);
                ivPanDetails.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));

            }

        } else if (v.getId() == R.id.btOtherProceed) {
            doOtherDetailProceed();

        } else if (v.getId() == R.id.rlIncomeDetail) {
            if (llIncomeDetails.getVisibility() == View.GONE) {
                setDetailsVisibilityGone();
                llIncomeDetails.setVisibility(View.VISIBLE);
                ivIncomeDetails.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            } else {
                llIncomeDetails.setVisibility(View.GONE);
                ivIncomeDetails.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));

            }
        } else if (v.getId() == R.id.btPanProceed) {

            // The PAN section is handled inline: on success it sets the PAN-required flag and
            // swaps to the summary.
            if (addPanDetail()) {
                esignBlock.setPanRequired(true);
                mView.findViewById(R.id.llPanDetailsCheck).setVisibility(View.VISIBLE);
                llPanDetails.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.etNominationDOB) {
            Util.hideSoftKeyPad(getActivity());
            // The nominee picker opens on today and cannot go past today.
            Calendar newCalendar = Calendar.getInstance();
            Util.hideSoftKeyPad(getActivity());
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), nomineeDate, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        } else if (v.getId() == R.id.etGuardianDOB) {
            Util.hideSoftKeyPad(getActivity());
            Calendar newCalendar = Calendar.getInstance();
            newCalendar.setTimeInMillis(System.currentTimeMillis());
            // The guardian picker opens 18 years back, and today is the latest selectable date; a
            // minor date picked anyway is rejected by setGuardianDOB.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), guardianDate, newCalendar.get(Calendar.YEAR) - 18, newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR) - 18);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        } else if (v.getId() == R.id.btSubmit) {

            // Submit runs validateRequiredField, then location permission, then whether location
            // is on, then both LocationUtil checks. Only when both checks return true are the
            // sections collapsed, Submit hidden and the e-sign section shown. Missing permission
            // or disabled location calls initiateLocation(true).
            if (validateRequiredField()) {
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (Util.isLocationEnabled(getActivity())) {
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            setDetailsVisibilityGone();
                            mView.findViewById(R.id.btSubmit).setVisibility(View.GONE);
                            llEsign.setVisibility(View.VISIBLE);
                        } else {

                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else {
                        initiateLocation(true);
                    }

                } else {
                    initiateLocation(true);

                }
            }

        } else if (v.getId() == R.id.btn_camera1 || v.getId() == R.id.btn_camera2 ||
                v.getId() == R.id.btn_camera3 || v.getId() == R.id.btn_camera4 ||
                v.getId() == R.id.btn_camera5) {
            // Records which slot was tapped before the camera opens; onActivityResult reads it
            // after the result arrives.
            if (v.getId() == R.id.btn_camera1) {
                imageNumber = 1;
            } else if (v.getId() == R.id.btn_camera2) {
                imageNumber = 2;
            } else if (v.getId() == R.id.btn_camera3) {
                imageNumber = 3;
            } else if (v.getId() == R.id.btn_camera4) {
                imageNumber = 4;
            } else if (v.getId() == R.id.btn_camera5) {
                imageNumber = 5;
            }
            // Without storage permission the camera is not opened; PermissionUtil.getPermission
            // asks for it with the given rationale text.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                captureImage();
            } else {
                String rationale = getActivity().getString(R.string.explain_location_permission);
                PermissionUtil.getPermission(FragmentEsignFinger.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, rationale);
            }
        } else if (v.getId() == R.id.rlCorrespondenceDetail) {
            // Same toggle pattern as the other sections, applied to the correspondence editor.
            if (updateCorrespondenceLayout.getVisibility() == View.GONE) {
                setDetailsVisibilityGone();
                updateCorrespondenceLayout.setVisibility(View.VISIBLE);
                ivCorrespondenceArrow.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            } else {
                updateCorrespondenceLayout.setVisibility(View.GONE);
                ivCorrespondenceArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));

            }
        } else if (v.getId() == R.id.btCorrespondenceProceed) {
            doCorrespondenceDetailProceed();
        }
    }

    /**
     * File paths of captured proof-of-address photos, one per slot. onActivityResult sets them,
     * onResume rebuilds thumbnails from them, and addCorrespondenceDetails copies them into
     * esignBlock.
     */
    private String poaTypePhoto1;
    private String poaTypePhoto2;
    private String poaTypePhoto3;
    private String poaTypePhoto4;
    private String poaTypePhoto5;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen recording is disabled on the host activity as soon as this fragment is created.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Order matters: the bus is registered and the view model observed before init, so events
        // and LiveData emissions triggered later find their handlers in place.
        mView = inflater.inflate(R.layout.fragment_update_customer_profile_apb, null);
        BusProvider.getInstance().register(this);
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        observeFetchDeviceData();
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; bus events posted after this are not
        // delivered to this fragment.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request 101 parses the signed response in CAF mode and 102 in FORM60 mode, both on the
        // single-threaded executor, with the result arriving in onEsignXmlResponse. 104 is the
        // camera. The "signedResponse" key matches SIGNEDRESPONSE.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                String signedResponse = data.getStringExtra("signedResponse");
                EsignXmlResponseParseTask esignXmlResponseParseTask = new EsignXmlResponseParseTask(signedResponse, EsignXmlResponseParseTask.UCID.MODE_CAF);
                ThreadUtils.getSingleThreadedExecutor().submit(esignXmlResponseParseTask);
            } else if (requestCode == 102) {
                String signedResponse = data.getStringExtra("signedResponse");
                EsignXmlResponseParseTask esignXmlResponseParseTask = new EsignXmlResponseParseTask(signedResponse, EsignXmlResponseParseTask.UCID.MODE_FORM60);
                ThreadUtils.getSingleThreadedExecutor().submit(esignXmlResponseParseTask);
            } else if (requestCode == 104) {
                // Any successful capture marks the photo requirement as met and turns the status
                // text green.
                isImageCaptureDone = true;
                mErrorView.setText("Image uploaded");
                mErrorView.setTextColor(getResources().getColor(R.color.tranx_green));


                // imageNumber picks the slot. The path and a thumbnail made by compressBitmap with
                // 200 go to that slot's field and button.
                switch (imageNumber) {
                    case 1:
                        poaTypePhoto1 = fileUri.getPath();
                        btnCapture1.setImageBitmap(ImageUtil.compressBitmap(fileUri.getPath(), 200));
                        break;

                    case 2:
                        poaTypePhoto2 = fileUri.getPath();
                        btnCapture2.setImageBitmap(ImageUtil.compressBitmap(fileUri.getPath(), 200));
                        break;
                    case 3:
                        poaTypePhoto3 = fileUri.getPath();
                        btnCapture3.setImageBitmap(ImageUtil.compressBitmap(fileUri.getPath(), 200));
                        break;
                    case 4:
                        poaTypePhoto4 = fileUri.getPath();
                        btnCapture4.setImageBitmap(ImageUtil.compressBitmap(fileUri.getPath(), 200));
                        break;
                    case 5:
                        poaTypePhoto5 = fileUri.getPath();
                        btnCapture5.setImageBitmap(ImageUtil.compressBitmap(fileUri.getPath(), 200));
                        break;
                }
            }
        } else if (requestCode == 104) {

            // A failed or cancelled capture clears isImageCaptureDone, even if an earlier slot had
            // succeeded.
            Toast.makeText(getActivity(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            isImageCaptureDone = false;
        }
    }


    /**
     * Handles the nominee lookup reply. Status 0 with exactly one record fills and opens the
     * nominee form. More than one record closes it with a toast. No data with status 1 and code
     * "1045" opens an empty form.
     */
    @Subscribe
    public void onNomineeDetail(NomineeResponse nomineeResponse) {
        DialogUtil.dismissLoadingDialog();
        if (nomineeResponse != null && nomineeResponse.getResponseDTO() != null && nomineeResponse.getResponseDTO().getMeta() != null) {
            if (nomineeResponse.getResponseDTO().getData() != null) {
                // Every other case falls through to the generic toast below, including status 0
                // with an empty list and a non-zero status that still carries data.
                if (nomineeResponse.getResponseDTO().getMeta().getStatus() == 0 && nomineeResponse.getResponseDTO().getData().size() == 1) {
                    nomineeResponseDataDTO = nomineeResponse.getResponseDTO().getData().get(0);
                    updateNomineeDetail();
                    setDetailsVisibilityGone();
                    llNomination.setVisibility(View.VISIBLE);
                    ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
                    return;

                } else if (nomineeResponse.getResponseDTO().getData().size() > 1) {
                    Toast.makeText(getActivity(), getString(R.string.more_nominee), Toast.LENGTH_SHORT).show();
                    llNomination.setVisibility(View.GONE);
                    ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
                    return;
                }
            } else {
                if (nomineeResponse.getResponseDTO().getMeta().getStatus() == 1 && "1045".equalsIgnoreCase(nomineeResponse.getResponseDTO().getMeta().getCode())) {
                    llNomination.setVisibility(View.VISIBLE);
                    ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
                    // An empty DTO marks the lookup as done, so getNomineeDetail will not fetch
                    // again.
                    nomineeResponseDataDTO = new NomineeResponseDataDTO();


                    return;

                }
            }
        }
        // Uses the server's description when one is present and the generic text otherwise, then
        // collapses the nominee section.
        String response = getString(R.string.something_wrong);
        if (nomineeResponse.getResponseDTO() != null && nomineeResponse.getResponseDTO().getMeta() != null && nomineeResponse.getResponseDTO().getMeta().getDescription() != null) {
            response = nomineeResponse.getResponseDTO().getMeta().getDescription();

        }
        Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
        llNomination.setVisibility(View.GONE);
        ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only request 105 is handled. A grant opens the camera; a denial stores true under the
        // permission name in APBSharedPrefrenceUtil.
        switch (requestCode) {

            case 105://request for camera
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    captureImage();
                } else {
                    if (permissions.length > 0)
                        APBSharedPrefrenceUtil.putBoolean(permissions[0], true);
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are attached here and removed in onPause, so camera and consent events are
        // taken only while the fragment is resumed.
        btnCapture1.setOnClickListener(this);
        btnCapture2.setOnClickListener(this);
        btnCapture3.setOnClickListener(this);
        btnCapture4.setOnClickListener(this);
        btnCapture5.setOnClickListener(this);
        checkboxConsent.setOnCheckedChangeListener(this);


        // Thumbnails are rebuilt from the saved file paths each time the fragment resumes.
        if (!TextUtils.isEmpty(poaTypePhoto1)) {
            btnCapture1.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto1, 200));
        }

        if (!TextUtils.isEmpty(poaTypePhoto2)) {
            btnCapture2.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto2, 200));
        }
        if (!TextUtils.isEmpty(poaTypePhoto3)) {
            btnCapture3.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto3, 200));
        }
        if (!TextUtils.isEmpty(poaTypePhoto4)) {
            btnCapture4.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto4, 200));
        }
        if (!TextUtils.isEmpty(poaTypePhoto5)) {
            btnCapture5.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto5, 200));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the listeners that onResume attached.
        btnCapture1.setOnClickListener(null);
        btnCapture2.setOnClickListener(null);
        btnCapture3.setOnClickListener(null);
        btnCapture4.setOnClickListener(null);
        btnCapture5.setOnClickListener(null);
        checkboxConsent.setOnCheckedChangeListener(null);
    }

    /**
     * Every capture path ends here, whether from a scan in sendData or from testPassKUA, and
     * starts the profile-update submission.
     */
    private void onSuccess(PIDDataClass pidBean) {
        this.pidBean = pidBean;
        updateProfile(pidBean);
    }


    /**
     * Handles the profile-update reply. If the request block already says "ESIGN_YES", success
     * ends the flow. Otherwise a reply with "ESIGN_NO" and at least one e-sign document starts
     * signing the first document, and any other success goes straight to the result screen.
     * Failure codes 2110 and 2111 count as biometric mismatches.
     */
    @Subscribe
    public void onUpdateProfile(UpdateProfileResponse updateProfileResponse) {
        DialogUtil.dismissLoadingDialog();

        if (updateProfileResponse != null && updateProfileResponse.getResponseDTO() != null && updateProfileResponse.getResponseDTO().getMeta() != null) {
            if (updateProfileResponse.getResponseDTO().getMeta().getStatus() == 0) {
                if (updateProfileResponse.getResponseDTO().getMeta().getStatus() == 0 && "ESIGN_YES".equalsIgnoreCase(esignBlock.geteSign())) {
                    showResultScreen(0, updateProfileResponse.getResponseDTO().getMeta().getDescription(), updateProfileResponse.getResponseDTO().getMeta().getStatus() + "", "");
                    return;
                }
                esignDocumentRequestDTO = new EsignDocsSubmitRequestDTO();
                esignDocumentRequestDTO.setCustomerId(esignBlock.getCustMsisdn());
                // Only the first document in the list is signed, and it is used only when the
                // reply's own e-sign status is "ESIGN_NO".
                if (updateProfileResponse.getResponseDTO().getData() != null && updateProfileResponse.getResponseDTO().getMeta().getStatus() == 0 && updateProfileResponse.getResponseDTO().getData() != null && "ESIGN_NO".equalsIgnoreCase(updateProfileResponse.getResponseDTO().getData().getEsignStatus()) && updateProfileResponse.getResponseDTO().getData().getEsignDocuments() != null && updateProfileResponse.getResponseDTO().getData().getEsignDocuments().size() > 0) {
                    updateProfileDocuments = updateProfileResponse.getResponseDTO().getData().getEsignDocuments();
                    successMessage = updateProfileResponse.getResponseDTO().getMeta().getDescription();
                    UpdateProfileDocumentsResponseDTO updatedObj = updateProfileDocuments.get(0);
                    responseDocument = new UpdateProfileDocumentsResponseDTO();
                    // The response document name swaps Req for Res; for example cafFormEsignReqXML
                    // becomes cafFormEsignResXML.
                    responseDocument.setDocumentName(updatedObj.getDocumentName().replace("Req", "Res"));
                    String dataXML = updatedObj.getEsignRequestXml();
                    // The XML is Base64-decoded and then decrypted with the key generated for this
                    // submission. If decryption throws, dataXML keeps the original text and that
                    // text is sent on.
                    if (!Util.isEmpty(dataXML)) {
                        try {
                            byte[] base64DecodedBytes = Base64.decodeBase64(dataXML.getBytes());
                            dataXML = aesEncryption.decrypt(base64DecodedBytes, secretKey);



                        } catch (Exception ex) {
                            //Do nothing

                        }
                    }
                    int reqcode;
                    // The document name chooses request code 101 or 102, which onActivityResult
                    // maps to the CAF or FORM60 parse mode. Any other name ends on the success
                    // screen without signing.
                    if ("cafFormEsignReqXML".equalsIgnoreCase(updatedObj.getDocumentName())) {
                        reqcode = 101;
                    } else if ("form60EsignReqXML".equalsIgnoreCase(updatedObj.getDocumentName())) {
                        reqcode = 102;
                    } else {
                        showResultScreen(0, successMessage, updateProfileResponse.getResponseDTO().getMeta().getStatus() + "", "");
                        return;
                    }

                    startNsdlApk(dataXML, reqcode);

                } else {


                    showResultScreen(0, updateProfileResponse.getResponseDTO().getMeta().getDescription(), updateProfileResponse.getResponseDTO().getMeta().getStatus() + "", "");
                }
            } else {
                // Codes 2110 and 2111 go to handleError, which allows 3 attempts. Any other
                // failure shows a dialog whose Cancel button finishes the activity.
                String code = updateProfileResponse.getResponseDTO().getMeta().getCode();
                if (code != null && (code.equalsIgnoreCase("2110") || code.equalsIgnoreCase("2111"))) {
                    handleError("Aadhaar number and biometric scan did not match. Please Try again. " +
                            "Please clean device surface. Inform customer to clean hands or try different finger.");
                } else {
                    showErrorDialog(updateProfileResponse.getResponseDTO().getMeta().getDescription());
                }
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEsignUpdate(UpdateProfileMetaResponseDTO metaResponseDTO) {
        // Only status 0 is acted on, showing the stored successMessage; other statuses are
        // ignored.
        if (metaResponseDTO.getStatus() == 0) {
            showResultScreen(0, successMessage, "", "");
        }
    }

    @Subscribe
    public void onEsigncomplete(EsignEvent esignEvent) {
        // Result of EsignTask started by doEsign. Code 0 shows success with the transaction id, or
        // an empty string when the DTO is absent; anything else shows the server message.
        DialogUtil.dismissLoadingDialog();
        EsignResponse response = esignEvent.getResponse();
        if (response != null) {
            if (response.getCode() == 0) {
                showResultScreen(0, response.getMessageText(), response.getResponseDTO() != null ? response.getResponseDTO().getTxnId() : "", "");
            } else {
                showResultScreen(-1, "", "", response.getMessageText());
            }
        } else {
            showResultScreen(-1, "", "", getString(R.string.something_wrong));
        }
    }

    @Subscribe
    public void onEsignXmlResponse(EsignXmlResponse esignXmlResponse) {

        // responseDocument and esignDocumentRequestDTO come from onUpdateProfile and must exist
        // when the signing activity returns. A failed parse shows the partial-success dialog
        // instead of submitting.
        if (esignXmlResponse.isSuccess()) {

            responseDocument.setEsignResponseXml(esignXmlResponse.getEsignResponse());
            esignDocumentRequestDTO.getEsignDocuments().add(responseDocument);
            updateEsign();
        } else {
            showPartialSuccessDialog();
        }
    }

    @Subscribe
    public void onEsignedDocumentSubmitComplete(EsignDocsSubmitEvent esignDocsSubmitEvent) {
        DialogUtil.dismissLoadingDialog();
        MetaResponse response = esignDocsSubmitEvent.getResponse();
        // Success shows code 0 with "000" as the transaction id. Failure shows code 1 with the
        // server message.
        if (response.isSuccessful()) {

            showResultScreen(0, successMessage, "000", "");
        } else {
            showResultScreen(1, "", "0", response.getMessageText());
        }
    }

    private void updateEsign() {
        // EsignDocsSubmitTask posts an EsignDocsSubmitEvent, which onEsignedDocumentSubmitComplete
        // handles and which dismisses this loading dialog.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new EsignDocsSubmitTask(esignDocumentRequestDTO));
    }

    private void showPartialSuccessDialog() {

        DialogGeneric dialogGeneric = new DialogGeneric();
        // The message joins the profile success text with the signing error text. The dialog is
        // created with false as its fourth setting, and OK only dismisses it.
        dialogGeneric.config(successMessage + " \n " + getString(R.string.error_nsdl), "OK", "Retry", false, getActivity().getResources().getColor(R.color.normal_dialog_textcolor),
                getActivity().getResources().getColor(R.color.normal_dialog_bgcolor),
                new DialogGeneric.GenericDialogCallBack() {

                    @Override
                    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
                        dialogGeneric.dismiss();


                    }

                    @Override
                    public void onSecondButtonClick(DialogGeneric dialogGeneric) {

                    }
                }
        );
        dialogGeneric.show(getActivity().getSupportFragmentManager(), "Partial Success");
    }

    private void testPassKUA() {
        // Replaces a device scan with TestUtils.getFingerPrintData and follows the same onSuccess
        // path.
        pidBean = TestUtils.getFingerPrintData();
        onSuccess(pidBean);
    }

    @Override
    public boolean onBackPress() {

        // With Submit hidden, the e-sign section is showing; Submit is restored and false
        // returned. Otherwise the first completed section found, in the order nominee, other, PAN,
        // income, correspondence, is reopened for editing and true returned.
        if (mView.findViewById(R.id.btSubmit).getVisibility() == View.GONE) {
            mView.findViewById(R.id.btSubmit).setVisibility(View.VISIBLE);
            return false;
        } else if (mView.findViewById(R.id.llNominationCheck).getVisibility() == View.VISIBLE) {
            mView.findViewById(R.id.llNominationCheck).setVisibility(View.GONE);
            mView.findViewById(R.id.llNomination).setVisibility(View.VISIBLE);
            return true;
        } else if (mView.findViewById(R.id.llOtherDetailsCheck).getVisibility() == View.VISIBLE) {
            mView.findViewById(R.id.llOtherDetailsCheck).setVisibility(View.GONE);
            mView.findViewById(R.id.llOtherDetails).setVisibility(View.VISIBLE);
            return true;
        } else if (mView.findViewById(R.id.llPanDetailsCheck).getVisibility() == View.VISIBLE) {
            mView.findViewById(R.id.llPanDetailsCheck).setVisibility(View.GONE);
            mView.findViewById(R.id.llPanDetails).setVisibility(View.VISIBLE);
            return true;
        } else if (mView.findViewById(R.id.llIncomeDetailsCheck).getVisibility() == View.VISIBLE) {
            mView.findViewById(R.id.llIncomeDetailsCheck).setVisibility(View.GONE);
            mView.findViewById(R.id.llIncomeDetails).setVisibility(View.VISIBLE);
            return true;
        } else if (mView.findViewById(R.id.llCorrespondenceCheck).getVisibility() == View.VISIBLE) {
            mView.findViewById(R.id.llCorrespondenceCheck).setVisibility(View.GONE);
            mView.findViewById(R.id.ll_update_correspondence).setVisibility(View.VISIBLE);
            return true;
        } else
            return false;
    }

    private void startNsdlApk(String esignXML, int reqCode) {
        // Starts the signing activity with the decrypted request XML, the environment from
        // APBLibApp.getEnvForNSDL and the library package name as return URL. The result comes
        // back under reqCode.
        Intent intent = new Intent(getContext(), NsdlEsignActivity.class);
        intent.putExtra("msg", esignXML);
        intent.putExtra("env", APBLibApp.getEnvForNSDL());
        intent.putExtra("returnUrl", "com.zalmevex.apblib");
        startActivityForResult(intent, reqCode);
    }

    private String getAESKeyAsString() {
        try {
            // Every call generates a new key and stores it in secretKey as a side effect. It
            // returns the key's bytes Base64-encoded as text, or null if anything throws.
            SecretKey key = aesEncryption.getSecretAESKey();
            setSecretKey(key);
            byte[] base64EncodedBytes = Base64.encodeBase64(key.getEncoded()); // base64 encoded key
            String aes_key = new String(base64EncodedBytes); // key in string format.
            return aes_key;
        } catch (Exception e) {
            return null;
        }
    }

    private void setSecretKey(SecretKey key) {
        this.secretKey = key;
    }

    /**
     * A position chosen at construction selects what a check change does; only position 1, the
     * declaration checkbox, is handled.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        int position;

        public MyCheckedChangeListener(int position) {
            this.position = position;
        }


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (position) {
                case 1:
                    setFingerPrintAnimation(isChecked);
                    break;


            }


        }
    }

    /**
     * A checked declaration shows the glow icon and an unchecked one shows the plain thumb icon;
     * no animation is started here.
     */
    private void setFingerPrintAnimation(boolean fpChecked) {
        if (!fpChecked) {
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
        } else {
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        }

    }

    /**
     * Pops every back stack entry, including the first, then replaces frag_container with
     * FragmentResult, so Back cannot return to this form. Code 0 means success, and -1 or 1 a
     * failure with errMsg.
     */
    private void showResultScreen(int code, String msg, String txnId, String errMsg) {

        Fragment fragment = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putInt("whichFragmentToLoad", 21);
        bundle.putString("esignCustomerID", esignBlock.custMsisdn);
        bundle.putString("esignMsg", msg);
        bundle.putString("esignTxnID", txnId);
        bundle.putString("esignErrMsg", errMsg);
        fragment.setArguments(bundle);

        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragment).commit();
    }

    private void startAnimation() {
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        // Marks the scanner as waiting: glow icon plus the alpha animation from anim_alpha.
        Animation alphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.imgView_finger_print).startAnimation(alphaAnimation);
    }

    private void stopAnimation() {
        // Clears the animation and restores the plain thumb icon.
        mView.findViewById(R.id.imgView_finger_print).clearAnimation();
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the consent checkbox is tracked here; the declaration checkbox has its own
        // MyCheckedChangeListener.
        if (buttonView.getId() == R.id.checkbox_consent) {
            isConsentChecked = isChecked;
        }
    }

    @Override
    public void sendData(@Nullable PIDDataClass piDdata, @NonNull String errCode, @Nullable String errorMsg, @Nullable String errType) {
        // Returns quietly if the fragment is detached. Otherwise it switches to the UI thread
        // before touching any view.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ImageView imgScanStrength = mView.findViewById(R.id.imgView_finger_print);
                try {
                    // Error code "0" means a good capture. onSuccess submits first, then the icon
                    // shows the strong circle and reverts to the thumb icon after 3000 ms.
                    if (errCode.equalsIgnoreCase("0")) {
                        onSuccess(piDdata);
                        imgScanStrength.removeCallbacks(null);
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_strong));
                        imgScanStrength.setVisibility(View.VISIBLE);
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imgScanStrength.setImageResource(R.drawable.ic_thumb_scan);
                            }
                        }, 3000L);
                    } else {
                        // Any other code shows the scanner's message and a weak circle, which also
                        // reverts after 3000 ms; nothing is submitted.
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(errorMsg);

                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                                } catch (Exception e) {

                                }
                            }
                        }, 3000L);
                    }
                }catch (Exception e){

                }
            }
        });
    }

    private void handleError(final String errMsg) {
        // Example: the first mismatch shows "2 Attempt(s) left", the second shows 1, and the third
        // ends on the result screen with code -1. The view scrolls down so the message is visible,
        // and the glow animation restarts only if the declaration is still checked.
        biometricAttempts++;
        if (biometricAttempts >= 3) {
            showResultScreen(-1, "", "", errMsg);
        } else {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(errMsg + "\n" + (3 - biometricAttempts) + " Attempt(s) left");
            final ScrollView svUpdateProfile = mView.findViewById(R.id.svUpdateProfile);
            svUpdateProfile.post(new Runnable() {
                @Override
                public void run() {
                    svUpdateProfile.fullScroll(View.FOCUS_DOWN);

                }
            });
            if (checkDeclaration.isChecked())
                startAnimation();

        }
    }

    /**
     * Submits the profile update with the captured biometric data.
     *
     * @param pidData captured PID block
     */
    private void updateProfile(PIDDataClass pidData) {
        DialogUtil.showLoadingDialog(getActivity());
        // getAESKeyAsString runs before the task is submitted, so secretKey is already replaced
        // when the reply arrives. A key failure sends null as the key text.
        ThreadUtils.getDefaultExecutorService().submit(new UpdateProfileTask(esignBlock, pidData, getAESKeyAsString()));

    }

    private void showErrorDialog(String errorMessage, DialogGeneric.GenericDialogCallBack dialogGenericCallBack) {
        DialogGeneric dialogGeneric = new DialogGeneric();
        // The caller's callback goes straight to the dialog; setGuardianDOB passes null.
        dialogGeneric.config(errorMessage, "OK", "Cancel", true, getContext().getResources().getColor(R.color.error_dialog_textcolor),
                getContext().getResources().getColor(R.color.error_dialog_bgcolor),
                dialogGenericCallBack);
        dialogGeneric.show(getActivity().getSupportFragmentManager(), "ErrDialog");
    }

    private void showErrorDialog(String errorMessage) {

        DialogGeneric dialogGeneric = new DialogGeneric();
        // Cancel finishes the whole hosting activity.
        dialogGeneric.config(errorMessage, "Cancel", "Retry", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                new DialogGeneric.GenericDialogCallBack() {

                    @Override
                    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {

                        getActivity().finish();
                    }

                    @Override
                    public void onSecondButtonClick(DialogGeneric dialogGeneric) {

                    }
                }
        );

        dialogGeneric.show(getActivity().getSupportFragmentManager(), "UpdateFinger");
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
