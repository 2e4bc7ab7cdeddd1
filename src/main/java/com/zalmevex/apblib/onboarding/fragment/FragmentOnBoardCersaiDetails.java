/*
 * Collects parent names, marital status, occupation and annual income for one onboarding step.
 * When AadhaarBlock.isCustTypeSBA holds for the customer type, it also collects an optional
 * nominee, a guardian for a minor nominee, and a salaried-account corporation choice. init reads
 * the AadhaarBlock from the fragment arguments, fills the form from it (spinner prefills are
 * posted in timed stages), and attaches the checkbox listeners last. The next button checks
 * location, then doDataCollection validates the fields in a fixed order, writes them back into the
 * same AadhaarBlock and replaces this fragment with the next step, passing the block along. The
 * spinner listeners and the validation share the selection-index fields, where -1 means nothing
 * chosen and ALREADY_FILLED marks a value shown read-only.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.event.SmeTagEvent;
import com.zalmevex.apblib.onboarding.response.SmeTagResponse;
import com.zalmevex.apblib.onboarding.task.SmeTagTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the click listener for the next button and for DOB fields locked by
 * setFilledDataClickable. It is also the checked-change listener for the nominee and both
 * correspondence checkboxes, so onClick and onCheckedChanged dispatch on view id.
 */
public class FragmentOnBoardCersaiDetails extends FragmentAPBBase implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Root view inflated in onCreateView. Every findViewById lookup and both delayed prefill
     * runnables in init go through it, so it must be set before init runs.
     */
    private View mView;
    /**
     * fatherLayout and motherLayout are bound for every customer type. The nominee and guardian
     * name, DOB and guardian address layouts are bound only in initSBAViews, so they stay null for
     * other types and every use sits behind an isCustTypeSBA or nominee-visibility check.
     */
    private TextInputLayout fatherLayout, motherLayout, guardianFLayout, guardianMLayout, guardianLLayout, guardianDOBLayout, nomineeFLayout, nomineeMLayout, nomineeLLayout, nomineeDOBLayout, guardianHouseLayout, guardianStreetLayout, guardianLocalityLayout, guardianLandmarkLayout, guardianPinLayout, guardianDistrictLayout, guardianCityLayout, guardianStateLayout;

    /**
     * Their listeners are attached only at the end of init, so the setChecked calls made while
     * restoring saved state do not run onCheckedChanged.
     */
    private CheckBox nomineeCheckBox, nomineeCorrespondenceCheckBox, guardianCorrespondenceCheckBox;
    /**
     * Read from the "aadhaarBlock" argument in init and used as the source for all prefills.
     * doDataCollection and onCheckedChanged modify it in place, and the same instance is handed to
     * the next fragment.
     */
    private AadhaarBlock aadhaarBlock;
    private LinearLayout correspondenceLayout, guardianCorrespondenceLayout, mGuardianFormLayout, mNomineeCheckBoxLayout, mNomineeFormLayout;
    /**
     * annualIncomeSpinner is bound only in initSBAViews. Its null check therefore doubles as the
     * SBA test in initView, the occupation listener, setAnnualIncomeSpinnerData and
     * doDataCollection.
     */
    private SpinnerView maritalStatusSpinner, occupationSpinner, annualIncomeSpinner, relationSpinner, corporateSpinner, guardianRelationSpinner;
    private RadioGroup radioGroupSalAcc;
    private ScrollView scrollView;
    private TextInputLayout nomineeHouseLayout, nomineeStreetLayout, nomineeLocalityLayout, nomineeLandmarkLayout, nomineePinLayout, nomineeDistrictLayout, nomineeCityLayout, nomineeStateLayout;
    /**
     * Marker returned by setPreFilledSpinnerData when a customer-channel value is shown in a
     * read-only text field instead of a spinner. doDataCollection treats it as a passing selection
     * but never uses it as a list index, so the stored AadhaarBlock value is kept unchanged.
     */
    private final int ALREADY_FILLED = 999999;
    /**
     * The selection-index fields below index into these lists. incomeList stays null until
     * setAnnualIncomeSpinnerData runs, and incomeList and maritalStatusList are fixed-size
     * Arrays.asList views that are never modified.
     */
    private List<String> incomeList, maritalStatusList, nomineeRelationList, guardianRelationList;
    /**
     * Created only for SBA customers. It sets the date the nominee picker opens on and holds the
     * last date accepted in nomineeDate.
     */
    private Calendar nomineeCalender;
    /**
     * Set to a fresh Calendar when an adult date is picked, and set to null when a minor date is
     * rejected.
     */
    private Calendar guardianCalender;
    /**
     * The two prefilled flags let the first selection callback after a programmatic prefill skip
     * its reset logic, so the restored dependent list and selection survive. isPanAvailable is set
     * in init when the PAN has exactly 10 characters.
     */
    private boolean isPanAvailable = false, isMaritalStatusPrefilled = false, isOccupationPrefilled = false;
    /**
     * -1 means nothing chosen and ALREADY_FILLED means shown read-only. Any other value is a
     * position from a spinner listener or an index from getIndex, and it is later used as an index
     * into the matching list.
     */
    private int occupationSelect = -1, incomeSelect = -1, relationSelect = -1, corporateSelect = -1, guardianRelationSelect = -1, maritalStatusSelect = -1;
    /**
     * Rebuilt in onCorporationsFetched once a non-empty organization list has been cached in
     * CustomerProfile.
     */
    private ArrayAdapter<String> corporateAdapter;

    /**
     * Runs ScreenRecordingDisable against the host activity on each creation, before any view is
     * built.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    /**
     * The view is inflated with a null root, so layout params declared on the layout's root
     * element are not applied to a parent. Registering with the bus before init lets
     * onCorporationsFetched receive SmeTagEvent. This registration is undone in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_onboard_cersai_details, null);
        BusProvider.getInstance().register(this);

        init();
        return mView;
    }

    /**
     * Mirrors the registration in onCreateView, so after the view is gone a corporation fetch that
     * finishes later no longer reaches onCorporationsFetched.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Order matters here. Views are bound first. Text watchers and spinner listeners come next.
     * Marital status is prefilled synchronously, then occupation and income in posted runnables.
     * For SBA customers the nominee and guardian state is restored last, and only then are the
     * checkbox and radio listeners attached.
     */
    private void init() {
        // The fragment requires an "aadhaarBlock" parcelable argument whose pan is non-null. A PAN
        // of exactly 10 characters sets isPanAvailable, which gives setAnnualIncomeSpinnerData the
        // full income list.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");
        if (aadhaarBlock.pan.length() == 10) {
            isPanAvailable = true;
        }
        // initView assigns the layouts and spinners that the listeners below are attached to, so
        // it has to run first.
        initView();

        // doDataCollection puts the "same name" error on both the father and mother layouts.
        // Editing either field therefore clears the errors on both, and the mother watcher below
        // does the same.
        fatherLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fatherLayout.setError("");
                fatherLayout.setErrorEnabled(false);
                motherLayout.setError("");
                motherLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        motherLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fatherLayout.setError("");
                fatherLayout.setErrorEnabled(false);
                motherLayout.setError("");
                motherLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Choosing a marital status rebuilds the occupation list, because setOccupationSpinnerData
        // filters it by that status together with gender.
        maritalStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                maritalStatusSelect = position;
                // On a user choice the occupation selection is reset and the list rebuilt. The
                // first callback after the prefill in init only clears isMaritalStatusPrefilled,
                // which keeps the occupation list built at that time. A negative position empties
                // the occupation spinner.
                if (position >= 0 && !isMaritalStatusPrefilled) {
                    occupationSelect = -1;
                    setOccupationSpinnerData(maritalStatusList.get(position));
                } else if (position >= 0 && isMaritalStatusPrefilled) {
                    isMaritalStatusPrefilled = false;
                } else {
                    occupationSelect = -1;
                    occupationSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Losing the marital selection also drops the occupation selection and empties its
                // spinner, because the occupation list depends on marital status.
                maritalStatusSelect = -1;
                occupationSelect = -1;
                occupationSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
            }
        });
        // The handling below applies only when AadhaarBlock.isCustTypeSBA holds. For other types,
        // only occupationSelect is recorded.
        occupationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                occupationSelect = position;
                if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
                    if (position >= 0 && !isOccupationPrefilled) {
                        // Occupation positions 0 and 2 show the salaried-account row. Any other
                        // position hides that row and the corporate spinner, clears msme, checks
                        // "No" and resets the corporate spinner. Once onradioChangeListner is
                        // attached, that check also resets corporateSelect.
                        if (position == 0 || position == 2) {
                            mView.findViewById(R.id.linLay_onboard3_sal_acc).setVisibility(View.VISIBLE);
                        } else {
                            mView.findViewById(R.id.linLay_onboard3_sal_acc).setVisibility(View.GONE);
                            mView.findViewById(R.id.rr_onboard3_corporate_spinner).setVisibility(View.GONE);
                            aadhaarBlock.msme = "";
                            radioGroupSalAcc.check(R.id.radioBtnNo);
                            corporateSpinner.setSelection(0);
                        }
                        // The income list is rebuilt because its contents depend on
                        // occupationSelect, which was set just above. For example, position 1
                        // yields the full income list even without a PAN.
                        incomeSelect = -1;
                        setAnnualIncomeSpinnerData();
                    } else if (position >= 0 && isOccupationPrefilled) {
                        isOccupationPrefilled = false;
                    } else {
                        incomeSelect = -1;
                        if (annualIncomeSpinner != null) {
                            annualIncomeSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no occupation, income is cleared too, since the income options depend on
                // the occupation.
                occupationSelect = -1;
                incomeSelect = -1;
                if (annualIncomeSpinner != null) {
                    annualIncomeSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                }
            }
        });


        // The mother's name is restored before the father's. Both pass through setPreFilledData,
        // which may lock the fields for the customer channel.
        setPreFilledData(motherLayout, aadhaarBlock.motherMaidenName);
        setPreFilledData(fatherLayout, aadhaarBlock.fatherName);

        // A stored marital status is reselected. isMaritalStatusPrefilled is then set for any
        // result other than -1, including ALREADY_FILLED. setOccupationSpinnerData builds the
        // occupation list from the stored status even when it was not found in the list.
        if (aadhaarBlock.maritalStatus.length() > 0) {
            maritalStatusSelect = setPreFilledSpinnerData(maritalStatusSpinner, maritalStatusList, aadhaarBlock.maritalStatus, R.id.input_layout_onboard_aadhaar3_marital, 10001);
            if (maritalStatusSelect != -1) {
                isMaritalStatusPrefilled = true;
            }
            setOccupationSpinnerData(aadhaarBlock.maritalStatus);
        }

        // Posted 200 ms later, after the occupation list from setOccupationSpinnerData exists. The
        // income list is built inside this step because its contents depend on the
        // occupationSelect set here.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (aadhaarBlock.occupation.length() > 0) {
                    occupationSelect = setPreFilledSpinnerData(occupationSpinner, occupationList, aadhaarBlock.occupation, R.id.input_layout_onboard_aadhaar3_occupation, 10002);
                    setAnnualIncomeSpinnerData();
                }
            }
        }, 200);

        // Posted at 400 ms, after the 200 ms step has built incomeList. Before that, incomeList
        // would be null and getIndex would return -1.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (aadhaarBlock.annualIncome.length() > 0) {
                    setPreFilledIncomeSpinner(aadhaarBlock.annualIncome);
                }
            }
        }, 400);
        // The rest of init runs only for SBA customers, whose nominee, guardian, income and
        // corporate views were bound in initSBAViews.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            nomineeCalender = Calendar.getInstance();
            annualIncomeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    incomeSelect = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    incomeSelect = -1;
                }
            });
            // The "same as customer address" boxes are shown checked exactly when no separate
            // address was recorded for the nominee or the guardian on an earlier pass.
            aadhaarBlock.nomineeAddressChecked = !aadhaarBlock.isNomineeCorrespondanceAddressTaken;
            aadhaarBlock.guardianAddressChecked = !aadhaarBlock.isGuardianCorrespondanceAddressTaken;
            // These setChecked calls run before the checkbox listeners are attached at the end of
            // init, so restoring state does not open the nominee dialog or clear the fields.
            nomineeCheckBox.setChecked(aadhaarBlock.nomineeIsChecked);
            if (aadhaarBlock.nomineeIsChecked) {
                nomineeCorrespondenceCheckBox.setChecked(aadhaarBlock.nomineeAddressChecked);
                guardianCorrespondenceCheckBox.setChecked(aadhaarBlock.guardianAddressChecked);
            }
            // Because the listeners are not attached yet, the visibility of the nominee form and
            // both address sections is synced by hand with the restored checkbox states.
            mNomineeFormLayout.setVisibility(nomineeCheckBox.isChecked() ? View.VISIBLE : View.GONE);
            correspondenceLayout.setVisibility(nomineeCorrespondenceCheckBox.isChecked() ? View.GONE : View.VISIBLE);
            guardianCorrespondenceLayout.setVisibility(guardianCorrespondenceCheckBox.isChecked() ? View.GONE : View.VISIBLE);

            // The DOB click listeners are set before setFilledDataClickable runs. That lets a
            // customer-channel prefill later replace the nominee DOB listener with this fragment's
            // onClick.
            setDOBLayouts();
            // The relation options are offered only while a nominee DOB is present. When the DOB
            // is cleared, for example by nomineeMinorCallback or by checking the nominee box, the
            // relation spinner is emptied.
            nomineeDOBLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 0) {
                        relationSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                    } else {
                        relationSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item, nomineeRelationList));
                    }
                }
            });
            relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A relation is accepted only with a DOB. If the DOB is missing, the field
                    // shows an error and both the relation adapter and relationSelect are reset.
                    if (position >= 0) {

                        String dob = nomineeDOBLayout.getEditText().getText().toString();
                        if (!Util.isValidString(dob)) {
                            nomineeDOBLayout.getEditText().setText("");
                            Util.setInputLayoutError(nomineeDOBLayout, getString(R.string.set_nominee_age));
                            relationSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                            relationSelect = -1;
                            return;
                        }

                        String relation = nomineeRelationList.get(position);
                        // Relations listed in Constants.MAJOR_NOMINEES (compared in upper case)
                        // need a nominee aged 18 or more. For a younger nominee, a two-button
                        // dialog appears, the spinner goes back to position 0 and relationSelect
                        // keeps its previous value.
                        if (isNomineeMajorSelected(relation) && (Util.getAge(dob) < 18)) {
                            showErrorDialog(getString(R.string.nominee_dob_relation_error), nomineeDOBRelationCallback,false);
                            relationSpinner.setSelection(0);
                            return;
                        }
                        relationSelect = position;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    relationSelect = -1;
                }
            });
            // corporateSelect indexes CustomerProfile's corporate list directly. doDataCollection
            // copies that entry into msme.
            corporateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    corporateSelect = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    corporateSelect = -1;
                }
            });

            // guardianRelationSelect is later used as an index into guardianRelationList.
            guardianRelationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    guardianRelationSelect = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    guardianRelationSelect = -1;
                }
            });

            // Saved nominee names and DOB are restored only when the nominee was selected earlier.
            // The DOB goes through setFilledDataClickable, so it becomes read-only on the customer
            // channel.
            if (aadhaarBlock.nomineeIsChecked) {
                setFilledData(nomineeFLayout, aadhaarBlock.nomineeFname);
                setFilledData(nomineeMLayout, aadhaarBlock.nomineeMname);
                setFilledData(nomineeLLayout, aadhaarBlock.nomineeLname);
                setFilledDataClickable(nomineeDOBLayout, aadhaarBlock.nomineeDob);
            }

            // A separately taken nominee address is refilled into the form. Otherwise the box is
            // checked if the saved nominee address equals the customer's local address, or left
            // unchecked with the saved address refilled if all of its required parts are present.
            if (aadhaarBlock.isNomineeCorrespondanceAddressTaken) {
                autoFillNomineeAddress();
            } else if (isNomineeAndCustomerAddressSame()) {
                nomineeCorrespondenceCheckBox.setChecked(true);
            } else if (isNomineeAddressPresent()) {
                nomineeCorrespondenceCheckBox.setChecked(false);
                autoFillNomineeAddress();
            }
            // isMinor decides whether guardian data is restored here and whether the guardian
            // relation is prefilled below. It stays false when there is no saved DOB or the
            // nominee was not selected.
            boolean isMinor = false;
            if (aadhaarBlock.nomineeDob.length() > 0 && aadhaarBlock.nomineeIsChecked) {
                isMinor = Util.isMinor(aadhaarBlock.nomineeDob);
                if (isMinor) {
                    mGuardianFormLayout.setVisibility(View.VISIBLE);
                    setFilledData(guardianFLayout, aadhaarBlock.gaurdianFname);
                    setFilledData(guardianMLayout, aadhaarBlock.gaurdianMname);
                    setFilledData(guardianLLayout, aadhaarBlock.gaurdianLname);
                    setFilledDataClickable(guardianDOBLayout, aadhaarBlock.gaurdianDob);
                    // Guardian address restoration follows the same three cases as the nominee
                    // address, except that the first case unchecks the box explicitly.
                    if (aadhaarBlock.isGuardianCorrespondanceAddressTaken) {
                        guardianCorrespondenceCheckBox.setChecked(false);
                        autoFillGuradianAddress();
                    } else if (isGurdianAndCustomerAddressSame()) {
                        guardianCorrespondenceCheckBox.setChecked(true);
                    } else if (isGuardianAddressPresent()) {
                        guardianCorrespondenceCheckBox.setChecked(false);
                        autoFillGuradianAddress();
                    }
                }
            }

            // The values 10004 and 10005 match no case in setPreFilledSpinnerData, so only the
            // returned index (or ALREADY_FILLED) is used here.
            if (aadhaarBlock.nomineeIsChecked && aadhaarBlock.nomineeRelationship.length() > 0) {
                relationSelect = setPreFilledSpinnerData(relationSpinner, nomineeRelationList, aadhaarBlock.nomineeRelationship, R.id.input_layout_onboard_aadhaar3_relation, 10004);
            }
            if (isMinor && aadhaarBlock.guardianRelationship.length() > 0) {
                guardianRelationSelect = setPreFilledSpinnerData(guardianRelationSpinner, guardianRelationList, aadhaarBlock.guardianRelationship, R.id.input_layout_onboard_aadhaar3_guardian_relation, 10005);
            }
            // These listeners are attached last, so every programmatic checkbox and radio change
            // during restoration passes without side effects.
            nomineeCheckBox.setOnCheckedChangeListener(this);
            nomineeCorrespondenceCheckBox.setOnCheckedChangeListener(this);
            guardianCorrespondenceCheckBox.setOnCheckedChangeListener(this);
            radioGroupSalAcc.setOnCheckedChangeListener(onradioChangeListner);
        }
    }

    /**
     * The text is filled with the caret placed at its end. A blank or whitespace-only value leaves
     * the field editable. A non-blank value becomes non-focusable on the customer channel, which
     * makes it read-only there. For example, "  " is written into the field but stays editable.
     */
    private void setPreFilledData(TextInputLayout layout, String data) {
        if (data.length() > 0) {
            layout.getEditText().setText(data);
            layout.getEditText().setSelection(data.length());
        }
        if (data.trim().length() == 0) {
            layout.getEditText().setFocusable(true);
        } else if (Util.isFromCustomerChannel(aadhaarBlock.channel)) {
            layout.getEditText().setFocusable(false);
        }
    }

    /**
     * Empty values are skipped, so the field keeps any text it already has.
     */
    private void setFilledData(TextInputLayout textInputLayout, String data) {
        if (data.length() > 0) {
            textInputLayout.getEditText().setText(data);
            textInputLayout.getEditText().setSelection(textInputLayout.getEditText().getText().length());
        }
    }

    /**
     * Fills the field the same way. On the customer channel a non-empty value makes it
     * non-focusable and routes its clicks to this fragment's onClick, which acts only on the next
     * button. That replaces any date-picker listener set earlier.
     */
    private void setFilledDataClickable(TextInputLayout textInputLayout, String data) {
        if (data.length() > 0) {
            textInputLayout.getEditText().setText(data);
            textInputLayout.getEditText().setSelection(data.length());
        }
        if (Util.isFromCustomerChannel(aadhaarBlock.channel) && data.length() > 0) {
            textInputLayout.getEditText().setFocusable(false);
            textInputLayout.getEditText().setOnClickListener(this);
        }
    }

    /**
     * On the customer channel the spinner is hidden and the value is shown in the read-only text
     * layout given by layoutId, with ALREADY_FILLED returned. Otherwise the item's list index is
     * returned, or -1 when it is absent.
     */
    private int setPreFilledSpinnerData(SpinnerView spinnerView, List<String> data, String item, int layoutId, int value) {
        if (Util.isFromCustomerChannel(aadhaarBlock.channel)) {
            spinnerView.setVisibility(View.GONE);
            mView.findViewById(layoutId).setVisibility(View.VISIBLE);
            TextInputLayout inputLayout = mView.findViewById(layoutId);
            inputLayout.getEditText().setText(item);
            inputLayout.getEditText().setFocusable(false);
            return ALREADY_FILLED;
        }

        // getIndex matches trimmed text ignoring case. When the item is found, the spinner gets a
        // fresh adapter over data and selects position index + 1.
        int index = getIndex(item, data);
        if (index != -1) {
            spinnerView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item, data));
            spinnerView.setSelection(index + 1);
            // 10001 marks the marital status spinner, 10002 the occupation spinner
            switch (value) {
                case 10001:
                    isMaritalStatusPrefilled = true;
                    break;
                case 10002:
                    isOccupationPrefilled = true;
                    break;
            }

        }

        return index;
    }

    /**
     * The result of getIndex goes straight into incomeSelect, so an income missing from incomeList
     * (or a null incomeList) leaves -1 and the spinner untouched.
     */
    private void setPreFilledIncomeSpinner(String income) {
        incomeSelect = getIndex(income, incomeList);
        if (incomeSelect != -1) {
            annualIncomeSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item, incomeList));
            annualIncomeSpinner.setSelection(incomeSelect + 1);
        }
    }

    /**
     * Returns the first position whose trimmed text equals the trimmed item, ignoring case. A null
     * or empty list returns -1. item must be non-null because it is trimmed before comparing.
     */
    private int getIndex(String item, List<String> list) {
        if (list == null || list.size() <= 0) return -1;
        for (int i = 0; i < list.size(); i++) {
            if (item.trim().equalsIgnoreCase(list.get(i).trim())) {
                return i;
            }
        }
        return -1;
    }


    /**
     * The list is copied into an ArrayList because removing from a fixed-size Arrays.asList view
     * would throw. For gender values matching male, the husband relation is removed. For values
     * matching female, the wife relation is removed. Other gender values keep the full list.
     */
    private void setNomineeRelationSpinnerData() {
        nomineeRelationList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.spinner_nominee_relation)));
        if (aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_m)) || aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_male))) {
            if (nomineeRelationList.size() > 0 && nomineeRelationList.contains(getString(R.string.apb_nominee_relation_husband))) {
                nomineeRelationList.remove(getString(R.string.apb_nominee_relation_husband));
            }
        } else if (aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_f)) || aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_female))) {
            if (nomineeRelationList.size() > 0 && nomineeRelationList.contains(getString(R.string.apb_nominee_relation_wife))) {
                nomineeRelationList.remove(getString(R.string.apb_nominee_relation_wife));
            }
        }
        ArrayAdapter<String> nomineeadapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, nomineeRelationList);
        relationSpinner.setAdapter(nomineeadapter);
    }

    /**
     * The guardian relation list is used unfiltered. It is rebuilt from resources each time.
     */
    private void setGuardianRelationSpinnerData() {
        guardianRelationList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.spinner_guardian_relation)));
        ArrayAdapter<String> guardianadapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, guardianRelationList);
        guardianRelationSpinner.setAdapter(guardianadapter);
    }


    /**
     * The full income list is offered when a PAN is available or the occupation index is 1.
     * Otherwise only the first entry is offered, so incomeSelect can only become 0. That passes
     * the PAN-based income check in doDataCollection.
     */
    private void setAnnualIncomeSpinnerData() {

        if (annualIncomeSpinner != null) {
            if (isPanAvailable || occupationSelect == 1) {
                incomeList = Arrays.asList(getResources().getStringArray(R.array.spinner_nominee_income));
            } else {
                incomeList = Arrays.asList(getResources().getStringArray(R.array.spinner_nominee_income)[0]);
            }

            ArrayAdapter<String> incomeadapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, incomeList);
            annualIncomeSpinner.setAdapter(incomeadapter);
        }

    }

    /**
     * Starts empty, so an occupation prefill that runs before any marital status is known gets -1
     * from getIndex.
     */
    private List<String> occupationList = Collections.emptyList();

    /**
     * The list is rebuilt from resources as an ArrayList so entries can be removed. Housewife is
     * dropped for male genders and for female genders with an unmarried status. Student is dropped
     * above age 35 and retired below age 40. For example, age 38 removes both, while age 36 to 39
     * falls between the two thresholds only for the student rule.
     */
    private void setOccupationSpinnerData(String selectedMartialStatus) {
        occupationList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.spinner_occupation)));

        if ((((aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_f)) || aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_female))) && selectedMartialStatus.equalsIgnoreCase(getString(R.string.apb_marital_unmarried)))
                || aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_m)) || aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_male))) && occupationList.size() > 0 && occupationList.contains(getString(R.string.apb_occupation_housewife))) {
            occupationList.remove(getString(R.string.apb_occupation_housewife));
        }


        if (aadhaarBlock.age > 35) {
            occupationList.remove(getString(R.string.apb_occupation_student));
        }
        if (aadhaarBlock.age < 40) {
            occupationList.remove(getString(R.string.apb_occupation_retired));
        }


        ArrayAdapter<String> occadapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, occupationList);
        occupationSpinner.setAdapter(occadapter);
        // A previous selection is restored at occupationSelect + 1 only while it still fits the
        // rebuilt list. The listeners reset occupationSelect to -1 before a user-driven rebuild,
        // so this applies to calls that keep a selection.
        if (occupationSelect >= 0 && occupationList.size() > occupationSelect) {
            occupationSpinner.setSelection(occupationSelect + 1);
        }


    }

    /**
     * Binds the views shared by all customer types and fills the marital, relation and corporate
     * spinners. The occupation and income spinners start empty until a marital status and an
     * occupation exist.
     */
    private void initView() {
        Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface tondoBold = Util.getTondoBoldTypeFace(getContext());

        TextView tvTitle = (TextView) mView.findViewById(R.id.tv_frag_aadhaar3_title);
        tvTitle.setTypeface(tondoBold);
        TextView tvPNO = (TextView) mView.findViewById(R.id.tv_frag_aadhaar3_nominee_mandatory);
        TextView tvsal = (TextView) mView.findViewById(R.id.tv_frag_onboard_3_salaried);
        tvsal.setTypeface(tondoRegular);
        tvPNO.setTypeface(tondoBold);
        tvTitle.setText("Confirm Details");
        fatherLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_father);
        motherLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_mother);
        maritalStatusSpinner = (SpinnerView) mView.findViewById(R.id.spinner_maritial);
        occupationSpinner = (SpinnerView) mView.findViewById(R.id.spinner_occupation);
        relationSpinner = (SpinnerView) mView.findViewById(R.id.spinner_nominee_relation);
        guardianRelationSpinner = (SpinnerView) mView.findViewById(R.id.spinner_guardian_relation);
        corporateSpinner = (SpinnerView) mView.findViewById(R.id.spinner_corporate);
        radioGroupSalAcc = mView.findViewById(R.id.radioGroupSalAcc);

        nomineeCheckBox = (CheckBox) mView.findViewById(R.id.checkbox_onboard_aadhaar3_nominee);
        nomineeCorrespondenceCheckBox = (CheckBox) mView.findViewById(R.id.checkbox_onboard_aadhaar3_correspondence);
        guardianCorrespondenceCheckBox = (CheckBox) mView.findViewById(R.id.checkbox_onboard_aadhaar3_guardian_correspondence);

        correspondenceLayout = (LinearLayout) mView.findViewById(R.id.ll_frag_aadhaar3_correspondance);
        guardianCorrespondenceLayout = (LinearLayout) mView.findViewById(R.id.ll_frag_aadhaar3_guardian_correspondance);
        mGuardianFormLayout = (LinearLayout) mView.findViewById(R.id.ll_frag_aadhaar3_guardian);
        mNomineeCheckBoxLayout = (LinearLayout) mView.findViewById(R.id.nominee_checkbox_layout);
        mNomineeFormLayout = (LinearLayout) mView.findViewById(R.id.linLay_onboard3_nominee);
        scrollView = (ScrollView) mView.findViewById(R.id.scroll_frag_onboard3);
        Util.setInputLayouts(motherLayout, tondoRegular);
        Util.setInputLayouts(fatherLayout, tondoRegular);

        // This must come before the income adapter below, because annualIncomeSpinner is null
        // until initSBAViews binds it.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            initSBAViews();
        }

        // A fixed-size view of the resource array. maritalStatusSelect indexes it directly in
        // doDataCollection.
        maritalStatusList = Arrays.asList(getResources().getStringArray(R.array.spinner_marital_status));
        ArrayAdapter<String> martialadapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, maritalStatusList);
        maritalStatusSpinner.setAdapter(martialadapter);
        occupationSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
        if (annualIncomeSpinner != null)
            annualIncomeSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));

        // Both relation lists are built here so that the prefills in init and the DOB watcher can
        // index into them.
        setNomineeRelationSpinnerData();
        setGuardianRelationSpinnerData();

        // The adapter starts from whatever corporate list CustomerProfile already holds.
        // onCorporationsFetched replaces it once a fetch succeeds.
        corporateAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, CustomerProfile.getInstance().getCorporateList());
        corporateSpinner.setAdapter(corporateAdapter);
        Button btn = (Button) mView.findViewById(R.id.btn_frag_onboard_aadhaar3_next);
        btn.setTypeface(tondoRegular);
        btn.setOnClickListener(this);
    }

    /**
     * Shows the income and nominee sections and binds the nominee and guardian layouts. Only the
     * PIN and name layouts get the plain font setup. The other address layouts are given a
     * character filter.
     */
    private void initSBAViews() {
        annualIncomeSpinner = (SpinnerView) mView.findViewById(R.id.spinner_income);
        mView.findViewById(R.id.rl_onboard3_annual_income).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.nominee_checkbox_layout).setVisibility(View.VISIBLE);

        mNomineeCheckBoxLayout.setVisibility(View.VISIBLE);
        mNomineeFormLayout.setVisibility(View.VISIBLE);


        nomineeFLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_nominee_Fname);
        nomineeMLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_nominee_Mname);
        nomineeLLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_nominee_Lname);
        nomineeDOBLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_nominee_dob);
        guardianFLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_Fname);
        guardianMLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_Mname);
        guardianLLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_Lname);
        guardianDOBLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_dob);

        nomineeHouseLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_house);
        nomineeStreetLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_street);
        nomineeLocalityLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_locality);
        nomineeLandmarkLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_landmark);
        nomineePinLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_pin);
        nomineeDistrictLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_distrit);
        nomineeCityLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_city);
        nomineeStateLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_state);
        guardianHouseLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_house);
        guardianStreetLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_street);
        guardianLocalityLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_locality);
        guardianLandmarkLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_landmark);
        guardianPinLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_pin);
        guardianDistrictLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_distrit);
        guardianCityLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_city);
        guardianStateLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_state);

        Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());
        Util.setInputLayouts(nomineeFLayout, tondoRegular);
        Util.setInputLayouts(nomineeMLayout, tondoRegular);
        Util.setInputLayouts(nomineeLLayout, tondoRegular);
        Util.setInputLayouts(nomineeDOBLayout, tondoRegular);
        Util.setInputLayouts(guardianFLayout, tondoRegular);
        Util.setInputLayouts(guardianMLayout, tondoRegular);
        Util.setInputLayouts(guardianLLayout, tondoRegular);
        Util.setInputLayouts(guardianDOBLayout, tondoRegular);
        Util.setInputLayouts(nomineePinLayout, tondoRegular);
        Util.setInputLayouts(guardianPinLayout, tondoRegular);


        // Inside the character class, ",-\\/" is a range from comma to slash, so the address
        // fields accept letters, digits, space, comma, hyphen, period and slash.
        Util.setFilteredInputLayouts(nomineeHouseLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(nomineeStreetLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(nomineeLandmarkLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(nomineeLocalityLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(nomineeDistrictLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(nomineeCityLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(nomineeStateLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});

        Util.setFilteredInputLayouts(guardianHouseLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(guardianStreetLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(guardianLandmarkLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(guardianLocalityLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(guardianDistrictLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(guardianCityLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(guardianStateLayout, tondoRegular, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});

    }

    /**
     * The next button proceeds only with location permission and location services on. Both
     * LocationUtil checks must return true before doDataCollection runs. Otherwise an alert is
     * shown, or initiateLocation(true) is called when permission or location is missing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_frag_onboard_aadhaar3_next) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doDataCollection();
                    Util.hideSoftKeyPad(getActivity());
                } else
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            } else initiateLocation(true);
        }
    }

    /**
     * Both analytics hooks return null for this screen.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Shorthand that shows a single-button dialog.
     */
    private void showErrorDialog(String msg, final DialogGeneric.GenericDialogCallBack dialogCancelCallback) {
        showErrorDialog(msg, dialogCancelCallback, true);
    }

    /**
     * Builds a DialogGeneric with OK and cancel labels and the error colours, then shows it under
     * the tag "ErrDialog". The callback may be null, as it is for the guardian-minor error.
     */
    private void showErrorDialog(String msg, final DialogGeneric.GenericDialogCallBack dialogCancelCallback, boolean isSingleButton) {
        DialogGeneric dialogGeneric = new DialogGeneric();
        dialogGeneric.config(msg, getString(R.string.btn_ok), getString(R.string.btn_cancel), isSingleButton, getContext().getResources().getColor(R.color.error_dialog_textcolor), getContext().getResources().getColor(R.color.error_dialog_bgcolor), dialogCancelCallback);
        dialogGeneric.show(getActivity().getSupportFragmentManager(), "ErrDialog");
    }

    /**
     * Validates the form top to bottom and returns at the first failure after marking the field
     * and scrolling to it. Only when every check passes are the names and income index stored and
     * the next fragment shown.
     */
    private void doDataCollection() {
        // Both clears run before any validation. An early return therefore leaves the nominee
        // address and all guardian fields in aadhaarBlock empty until a later pass completes.
        clearAadhaarBlockNomineeDetails();

        clearAadhaarBlockGuardianDetails();
        // Parent names need at least 3 characters, with the three messages passed to the
        // validator. Each accepted name is then compared case-insensitively with the customer
        // name.
        if (!Util.isValidOnBoardingNameInputTextField(fatherLayout, "Enter valid father's name", "Enter father's name", "Enter at least 3 characters in father name", 3)) {
            scrollView.smoothScrollTo(0, fatherLayout.getTop());
            return;
        }

        String fatherName = fatherLayout.getEditText().getText().toString().trim();

        if (fatherName.equalsIgnoreCase(aadhaarBlock.custName)) {
            Util.setInputLayoutError(fatherLayout, "customer name and father's name cannot be same");
            scrollView.smoothScrollTo(0, fatherLayout.getTop());
            return;
        }

        if (!Util.isValidOnBoardingNameInputTextField(motherLayout, "Enter valid mother's name", "Enter mother's name", "Enter at least 3 characters in mother name", 3)) {
            scrollView.smoothScrollTo(0, motherLayout.getTop());
            return;
        }
        String motherName = motherLayout.getEditText().getText().toString().trim();

        if (motherName.equalsIgnoreCase(aadhaarBlock.custName)) {
            Util.setInputLayoutError(motherLayout, "customer name and mother's name cannot be same");
            scrollView.smoothScrollTo(0, motherLayout.getTop());
            return;
        }

        // The two names are compared after trimming and ignoring case. The error goes on both
        // layouts, and the father and mother watchers clear it together.
        if (motherName.equalsIgnoreCase(fatherName)) {
            Util.setInputLayoutError(fatherLayout, "father's name and mother's name cannot be same");
            Util.setInputLayoutError(motherLayout, "father's name and mother's name cannot be same");
            scrollView.smoothScrollTo(0, fatherLayout.getTop());
            return;
        }

        // Only -1 fails these checks, so ALREADY_FILLED passes. The income check applies only when
        // the income spinner exists.
        if (maritalStatusSelect == -1) {
            maritalStatusSpinner.setError("select marital status");
            scrollView.smoothScrollTo(0, maritalStatusSpinner.getTop());
            return;
        } else if (occupationSelect == -1) {
            occupationSpinner.setError("select occupation");
            scrollView.smoothScrollTo(0, occupationSpinner.getTop());
            return;
        } else if (annualIncomeSpinner != null && incomeSelect == -1) {
            annualIncomeSpinner.setError("select annual income");
            scrollView.smoothScrollTo(0, annualIncomeSpinner.getTop());
            return;
        }

        // msme gets the chosen corporation only when the salaried-account row is visible and "Yes"
        // is checked. In every other case it is cleared.
        if (mView.findViewById(R.id.linLay_onboard3_sal_acc).getVisibility() == View.VISIBLE) {
            if ((radioGroupSalAcc.getCheckedRadioButtonId() == R.id.radioBtnYes) && corporateSelect == -1) {
                corporateSpinner.setError("select corporation");
                scrollView.smoothScrollTo(0, corporateSpinner.getTop());
                return;
            } else if (radioGroupSalAcc.getCheckedRadioButtonId() == R.id.radioBtnYes) {
                aadhaarBlock.msme = CustomerProfile.getInstance().getCorporateList().get(corporateSelect);
            } else {
                aadhaarBlock.msme = "";
            }
        } else {
            aadhaarBlock.msme = "";
        }

        // Real indices are written back from their lists. ALREADY_FILLED leaves the prefilled
        // AadhaarBlock value unchanged.
        if (maritalStatusSelect != ALREADY_FILLED && maritalStatusSelect != -1) {
            aadhaarBlock.maritalStatus = maritalStatusList.get(maritalStatusSelect);
        }
        if (occupationSelect != ALREADY_FILLED && occupationSelect != -1) {
            aadhaarBlock.occupation = occupationList.get(occupationSelect);
        }
        if (incomeSelect != ALREADY_FILLED && incomeSelect != -1) {
            aadhaarBlock.annualIncome = incomeList.get(incomeSelect);
        }

        // custName[0] holds the first word of the customer name, custName[1] the last word
        String custName[] = {"", ""};
        // The name is split on single spaces. For "X Y Z" this gives {"X", "Z"}, and a one-word
        // name "X" gives {"X", ""}. These parts are compared with the nominee and guardian first
        // and last names.
        if (aadhaarBlock.custName.length() > 0) {
            String splitname[] = aadhaarBlock.custName.split(" ");
            if (splitname.length > 1) {
                custName[1] = splitname[splitname.length - 1].trim();
                custName[0] = splitname[0].trim();
            } else {
                custName[0] = aadhaarBlock.custName.trim();
            }
        }

        // Nominee checks run only when the nominee checkbox row is visible and checked. An
        // unselected nominee skips straight to the income check.
        if (Util.isViewVisible(mNomineeCheckBoxLayout) && nomineeCheckBox.isChecked()) {

            if (!Util.isValidOnBoardingNameInputTextField(nomineeFLayout, "Enter valid nominee first name", "Enter nominee first name")) {
                scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                return;
            }

            // The middle name is optional. When present it must pass Util.isValidName and is
            // stored at once, because the later comparisons read aadhaarBlock.nomineeMname.
            String nomineeMname = nomineeMLayout.getEditText().getText().toString().trim();
            if (Util.isValidString(nomineeMname)) {
                if (!Util.isValidName(nomineeMname)) {
                    Util.setInputLayoutError(nomineeMLayout, "Enter valid middle name");
                    scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                    return;
                }
                aadhaarBlock.nomineeMname = nomineeMname;
            } else {
                aadhaarBlock.nomineeMname = "";
            }


            if (!Util.isValidOnBoardingNameInputTextField(nomineeLLayout, "Enter valid nominee last name", "Enter nominee last name")) {
                scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                return;
            }
            // The parts are joined without spaces. For example, "Ab" + "" + "Cd" gives "AbCd",
            // which has 4 characters and is rejected because the minimum is 5.
            String nomineetTotalName = nomineeFLayout.getEditText().getText().toString().trim() + aadhaarBlock.nomineeMname + nomineeLLayout.getEditText().getText().toString().trim();
            if (nomineetTotalName.length() < 5) {
                Util.setInputLayoutError(nomineeFLayout, "total characters in Nominee's full name should not be less than 5 characters");
                scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                return;
            }
            nomineeFLayout.setError("");
            nomineeFLayout.setErrorEnabled(false);
            // When the vowel check fails on the joined name, all three name fields are cleared
            // before the error is shown.
            if (!Util.vowelCharacterCheck(nomineetTotalName)) {
                nomineeFLayout.getEditText().setText("");
                nomineeMLayout.getEditText().setText("");
                nomineeLLayout.getEditText().setText("");
                Util.setInputLayoutError(nomineeFLayout, "Enter valid nominee name");
                scrollView.smoothScrollTo(0, nomineeFLayout.getTop());
                return;
            }
            if (nomineeFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(nomineeLLayout.getEditText().getText().toString().trim())) {
                Util.setInputLayoutError(nomineeLLayout, "Nominee First name and Last name cannot be same");
                scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                return;
            }
            if (aadhaarBlock.nomineeMname.length() > 0) {
                if (nomineeFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(aadhaarBlock.nomineeMname)) {
                    Util.setInputLayoutError(nomineeFLayout, "Nominee First name and Middle name cannot be same");
                    scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                    return;
                }
                if (nomineeLLayout.getEditText().getText().toString().trim().equalsIgnoreCase(aadhaarBlock.nomineeMname)) {
                    Util.setInputLayoutError(nomineeLLayout, "Nominee Middle name and Last name cannot be same");
                    scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                    return;
                }
            }
            // The nominee counts as the customer only when the first and last names both match the
            // two parts built from the customer name.
            if (nomineeFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(custName[0]) && nomineeLLayout.getEditText().getText().toString().trim().equalsIgnoreCase(custName[1])) {
                Util.setInputLayoutError(nomineeFLayout, "Customer name and nominee name cannot be the same");
                nomineeFLayout.requestFocus();
                scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                return;
            }

            // The DOB and relation are required. ALREADY_FILLED satisfies the relation check and
            // keeps the stored relationship.
            if (!Util.isValidString(nomineeDOBLayout.getEditText().getText().toString().trim())) {
                Util.setInputLayoutError(nomineeDOBLayout, "Enter nominee date of birth");
                nomineeDOBLayout.requestFocus();
                scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                return;
            }
            if (relationSelect == -1) {
                relationSpinner.setError("select nominee relation");
                scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                return;
            }

            if (relationSelect != ALREADY_FILLED && relationSelect != -1) {
                aadhaarBlock.nomineeRelationship = nomineeRelationList.get(relationSelect);
            }


            // The names and DOB are stored only after every nominee name check has passed.
            aadhaarBlock.nomineeFname = nomineeFLayout.getEditText().getText().toString().trim();
            aadhaarBlock.nomineeLname = nomineeLLayout.getEditText().getText().toString().trim();
            aadhaarBlock.nomineeMname = nomineeMLayout.getEditText().getText().toString().trim();
            aadhaarBlock.nomineeDob = nomineeDOBLayout.getEditText().getText().toString().trim();


            // When the box is checked, the customer's local address is copied and the
            // separate-address flag is cleared. Otherwise house, street, a 6-digit PIN, district,
            // city and state are required, while landmark and locality are optional.
            if (nomineeCorrespondenceCheckBox.isChecked()) {
                aadhaarBlock.nomineelocalState = aadhaarBlock.localState;
                aadhaarBlock.nomineelocalDistrict = aadhaarBlock.localDistrict;
                aadhaarBlock.nomineelocalAddress1 = aadhaarBlock.localAddress1;
                aadhaarBlock.nomineelocalAddress2 = aadhaarBlock.localAddress2;
                aadhaarBlock.nomineelocalAddress3 = aadhaarBlock.localAddress3;
                aadhaarBlock.nomineelocalAddress4 = aadhaarBlock.localAddress4;
                aadhaarBlock.nomineelocalCity = aadhaarBlock.localCity;
                aadhaarBlock.nomineelocalPostalCode = aadhaarBlock.localPostalCode;
                aadhaarBlock.isNomineeCorrespondanceAddressTaken = false;
            } else {
                if (!Util.isValidInputTextFieldValue(nomineeHouseLayout, "Enter house number")) {
                    return;
                }
                if (!Util.isValidInputTextFieldValue(nomineeStreetLayout, "Enter street name")) {
                    return;
                }
                if (!Util.isValidInputTextFieldValue(nomineePinLayout, "Enter PIN code", "Enter 6 digit PIN code", 6)) {
                    return;
                }
                if (!Util.isValidInputTextFieldValue(nomineeDistrictLayout, "Enter district name")) {
                    return;
                }
                if (!Util.isValidInputTextFieldValue(nomineeCityLayout, "Enter city name")) {
                    return;
                }
                if (!Util.isValidInputTextFieldValue(nomineeStateLayout, "Enter state Name")) {
                    return;
                }
                aadhaarBlock.nomineelocalAddress1 = nomineeHouseLayout.getEditText().getText().toString();
                aadhaarBlock.nomineelocalAddress2 = nomineeStreetLayout.getEditText().getText().toString();
                aadhaarBlock.nomineelocalAddress3 = nomineeLandmarkLayout.getEditText().getText().toString();
                aadhaarBlock.nomineelocalAddress4 = nomineeLocalityLayout.getEditText().getText().toString();
                aadhaarBlock.nomineelocalPostalCode = nomineePinLayout.getEditText().getText().toString();
                aadhaarBlock.nomineelocalDistrict = nomineeDistrictLayout.getEditText().getText().toString();
                aadhaarBlock.nomineelocalCity = nomineeCityLayout.getEditText().getText().toString();
                aadhaarBlock.nomineelocalState = nomineeStateLayout.getEditText().getText().toString();
                // init reads this flag on the next visit to refill the separate address and
                // uncheck the box.
                aadhaarBlock.isNomineeCorrespondanceAddressTaken = true;
            }

            // Guardian data is validated whenever the nominee DOB is a minor's, regardless of
            // whether the guardian form is currently visible.
            if (Util.isMinor(nomineeDOBLayout.getEditText().getText().toString().trim())) {
                if (!Util.isValidOnBoardingNameInputTextField(guardianFLayout, "Enter valid guardian first name", "Enter guardian first name")) {
                    scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                    return;
                }

                // Like the nominee's, the guardian middle name is optional and stored early for
                // the comparisons below.
                String guardianMname = guardianMLayout.getEditText().getText().toString().trim();
                if (Util.isValidString(guardianMname)) {
                    if (!Util.isValidName(guardianMname)) {
                        Util.setInputLayoutError(guardianMLayout, "Enter valid middle name");
                        scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                        return;
                    }
                    aadhaarBlock.gaurdianMname = guardianMname;
                } else {
                    aadhaarBlock.gaurdianMname = "";
                }


                if (!Util.isValidOnBoardingNameInputTextField(guardianLLayout, "Enter valid guardian last name", "Enter guardian last name")) {
                    scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                    return;
                }
                // Only the first and last names are joined here. The vowel check runs before the
                // 5-character length check, unlike the nominee order.
                String gurdianTotalName = guardianFLayout.getEditText().getText().toString().trim() + guardianLLayout.getEditText().getText().toString().trim();
                if (!Util.vowelCharacterCheck(gurdianTotalName)) {
                    guardianFLayout.getEditText().setText("");
                    guardianMLayout.getEditText().setText("");
                    guardianLLayout.getEditText().setText("");
                    Util.setInputLayoutError(guardianFLayout, "Enter valid guardian name");
                    scrollView.smoothScrollTo(0, guardianFLayout.getTop());
                    return;
                }
                if (gurdianTotalName.length() < 5) {
                    Util.setInputLayoutError(guardianFLayout, "total character's in Guardian full name should not be less than 5 characters");
                    scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                    return;
                }
                guardianFLayout.setError("");
                guardianFLayout.setErrorEnabled(false);
                if (guardianFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(guardianLLayout.getEditText().getText().toString().trim())) {
                    Util.setInputLayoutError(guardianLLayout, "Guardian First name and Last name cannot be same");
                    scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                    return;
                }
                if (aadhaarBlock.gaurdianMname.length() > 0) {
                    if (guardianFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(aadhaarBlock.gaurdianMname)) {
                        Util.setInputLayoutError(guardianFLayout, "Guardian First name and Middle name cannot be same");
                        scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                        return;
                    }
                    if (guardianLLayout.getEditText().getText().toString().trim().equalsIgnoreCase(aadhaarBlock.gaurdianMname)) {
                        Util.setInputLayoutError(guardianLLayout, "Guardian Middle name and Last name cannot be same");
                        scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                        return;
                    }
                }
                if ((guardianFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(custName[0]) && guardianLLayout.getEditText().getText().toString().trim().equalsIgnoreCase(custName[1]))) {
                    Util.setInputLayoutError(guardianFLayout, "Customer name and guardian name cannot be same");
                    scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                    return;
                }
                // aadhaarBlock.nomineeFname and nomineeLname were stored from the nominee fields
                // earlier in this pass.
                if ((guardianFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(aadhaarBlock.nomineeFname) && guardianLLayout.getEditText().getText().toString().trim().equalsIgnoreCase(aadhaarBlock.nomineeLname))) {
                    Util.setInputLayoutError(guardianFLayout, "Nominee name and guardian name cannot be same");
                    scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                    return;
                }
                if ((guardianFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(nomineeFLayout.getEditText().getText().toString().trim()) && guardianLLayout.getEditText().getText().toString().trim().equalsIgnoreCase(nomineeLLayout.getEditText().getText().toString().trim()))) {
                    Util.setInputLayoutError(guardianFLayout, "Guardian name and nominee name cannot be same");
                    scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                    return;
                }
                // The DOB and relation are required. The picker in setDOBLayouts already limits
                // the DOB to adult dates.
                if (!Util.isValidInputTextFieldValue(guardianDOBLayout, "Enter guardian date Of birth")) {
                    scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                    return;
                }
                if (guardianRelationSelect == -1) {
                    guardianRelationSpinner.setError("select guardian relation");
                    scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                    return;
                }

                // The guardian address follows the same two paths as the nominee address, with its
                // own separate-address flag.
                if (guardianCorrespondenceCheckBox.isChecked()) {
                    aadhaarBlock.guardianAddress1 = aadhaarBlock.localAddress1;
                    aadhaarBlock.guardianAddress2 = aadhaarBlock.localAddress2;
                    aadhaarBlock.guardianAddress3 = aadhaarBlock.localAddress3;
                    aadhaarBlock.guardianAddress4 = aadhaarBlock.localAddress4;
                    aadhaarBlock.guardianCity = aadhaarBlock.localCity;
                    aadhaarBlock.guardianDistrict = aadhaarBlock.localDistrict;
                    aadhaarBlock.guardianPostalCode = aadhaarBlock.localPostalCode;
                    aadhaarBlock.guardianState = aadhaarBlock.localState;
                    aadhaarBlock.isGuardianCorrespondanceAddressTaken = false;
                } else {
                    if (!Util.isValidInputTextFieldValue(guardianHouseLayout, "Enter house number")) {
                        return;
                    }
                    if (!Util.isValidInputTextFieldValue(guardianStreetLayout, "Enter street name")) {
                        return;
                    }
                    if (!Util.isValidInputTextFieldValue(guardianPinLayout, "Enter PIN code", "Enter 6 digit PIN code", 6)) {
                        return;
                    }
                    if (!Util.isValidInputTextFieldValue(guardianDistrictLayout, "Enter district name")) {
                        return;
                    }
                    if (!Util.isValidInputTextFieldValue(guardianCityLayout, "Enter city name")) {
                        return;
                    }
                    if (!Util.isValidInputTextFieldValue(guardianStateLayout, "Enter state Name")) {
                        return;
                    }
                    aadhaarBlock.guardianAddress1 = guardianHouseLayout.getEditText().getText().toString();
                    aadhaarBlock.guardianAddress2 = guardianStreetLayout.getEditText().getText().toString();
                    aadhaarBlock.guardianAddress3 = guardianLandmarkLayout.getEditText().getText().toString();
                    aadhaarBlock.guardianAddress4 = guardianLocalityLayout.getEditText().getText().toString();
                    aadhaarBlock.guardianPostalCode = guardianPinLayout.getEditText().getText().toString();
                    aadhaarBlock.guardianDistrict = guardianDistrictLayout.getEditText().getText().toString();
                    aadhaarBlock.guardianCity = guardianCityLayout.getEditText().getText().toString();
                    aadhaarBlock.guardianState = guardianStateLayout.getEditText().getText().toString();
                    aadhaarBlock.isGuardianCorrespondanceAddressTaken = true;
                }

                // The guardian names and DOB are stored only after every guardian check has
                // passed.
                aadhaarBlock.gaurdianFname = guardianFLayout.getEditText().getText().toString().trim();
                aadhaarBlock.gaurdianMname = guardianMLayout.getEditText().getText().toString().trim();
                aadhaarBlock.gaurdianLname = guardianLLayout.getEditText().getText().toString().trim();
                aadhaarBlock.gaurdianDob = guardianDOBLayout.getEditText().getText().toString();
                if (guardianRelationSelect != ALREADY_FILLED && guardianRelationSelect != -1) {
                    aadhaarBlock.guardianRelationship = guardianRelationList.get(guardianRelationSelect);
                }
            }
        }

        // Applies outside the customer channel and only for SBA customers. With a PAN that is not
        // 10 characters and a PAN acknowledgement that is not 15 characters, an occupation other
        // than "AGRICULTURE" must use income index 0. For example, incomeSelect 1 is rejected and
        // incomeSelect 0 passes.
        if (annualIncomeSpinner != null && !Util.isFromCustomerChannel(aadhaarBlock.channel)) {
            if (aadhaarBlock.pan.length() != 10 && aadhaarBlock.panAckNo.length() != 15) {
                if (!aadhaarBlock.occupation.equals("AGRICULTURE")) {
                    if (incomeSelect != 0) {
                        annualIncomeSpinner.setError("PAN Card is mandatory for annual income greater than 2.5 Lacs, if occupation is not Agriculture");
                        scrollView.smoothScrollTo(0, annualIncomeSpinner.getTop());
                        return;
                    }

                }
            }
        }

        // The parent names are stored last, once every check has passed. annualIncomeIndex is -1
        // when no income was chosen.
        aadhaarBlock.fatherName = fatherName;
        aadhaarBlock.motherMaidenName = motherName;
        aadhaarBlock.annualIncomeIndex = incomeSelect;
        Fragment fragment = null;
        // SBA customers with travellerPack or reward123 go to the account type step. Other SBA
        // customers go to the Form60FCI step, and all other customer types go to the summary.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            if (aadhaarBlock.travellerPack || aadhaarBlock.reward123) {
                fragment = new FragmentOnBoardAccountType();
            } else {
                fragment = new FragmentOnBoardForm60FCI();
            }
        } else {
            fragment = new FragmentOnBoardSummary();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        fragment.setArguments(bundle);

        // The transaction is added to the back stack under "AAdhaar4", so going back returns to
        // this form.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("AAdhaar4");
        transaction.replace(R.id.frag_container, fragment);
        transaction.commit();
    }

    /**
     * Clears every guardian field, including the relationship and the separate-address flag.
     */
    public void clearAadhaarBlockGuardianDetails() {
        aadhaarBlock.gaurdianAge = "";
        aadhaarBlock.gaurdianDob = "";
        aadhaarBlock.gaurdianFname = "";
        aadhaarBlock.gaurdianMname = "";
        aadhaarBlock.gaurdianLname = "";
        aadhaarBlock.guardianAddress1 = "";
        aadhaarBlock.guardianAddress2 = "";
        aadhaarBlock.guardianAddress3 = "";
        aadhaarBlock.guardianAddress4 = "";
        aadhaarBlock.guardianPostalCode = "";
        aadhaarBlock.guardianDistrict = "";
        aadhaarBlock.guardianCity = "";
        aadhaarBlock.guardianState = "";
        aadhaarBlock.isGuardianCorrespondanceAddressTaken = false;
        aadhaarBlock.guardianRelationship = "";
    }

    /**
     * Clears only the nominee address parts. The nominee names, DOB, relationship and
     * separate-address flag keep their previous values.
     */
    public void clearAadhaarBlockNomineeDetails() {
        aadhaarBlock.nomineelocalAddress1 = "";
        aadhaarBlock.nomineelocalAddress2 = "";
        aadhaarBlock.nomineelocalAddress3 = "";
        aadhaarBlock.nomineelocalAddress4 = "";
        aadhaarBlock.nomineelocalPostalCode = "";
        aadhaarBlock.nomineelocalDistrict = "";
        aadhaarBlock.nomineelocalCity = "";
        aadhaarBlock.nomineelocalState = "";
    }

    /**
     * Membership is tested on the upper-cased relation, so the list entries in
     * Constants.MAJOR_NOMINEES must be upper case to match.
     */
    private boolean isNomineeMajorSelected(String relation) {
        return Constants.MAJOR_NOMINEES.contains(relation.toUpperCase());
    }

    /**
     * Handles a nominee date from the picker. Today's date and the customer's own DOB are
     * rejected. Any other date is stored and shown, with a prompt first when the nominee is a
     * minor.
     */
    private DatePickerDialog.OnDateSetListener nomineeDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            Calendar today = Calendar.getInstance();
            // DatePicker months are zero-based like Calendar.MONTH, so both are compared directly.
            // A rejected date also clears the field, which empties the relation spinner through
            // the DOB watcher.
            if (today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month
                    && today.get(Calendar.DAY_OF_MONTH) == day) {
                Toast.makeText(getContext(), getString(R.string.err_nominee_today_date), Toast.LENGTH_SHORT).show();
                nomineeDOBLayout.getEditText().setText("");
                Util.setInputLayoutError(nomineeDOBLayout, getString(R.string.err_nominee_today_date));
                return;
            }
            Calendar customerCalender = Calendar.getInstance();
            // The customer's DOB is parsed as dd-MM-yyyy. If parsing fails, the exception is
            // swallowed and only this same-date check is skipped.
            try {
                customerCalender.setTime(new SimpleDateFormat("dd-MM-yyyy").parse(aadhaarBlock.dob));
                if (customerCalender.get(Calendar.YEAR) == year && customerCalender.get(Calendar.MONTH) == month
                        && customerCalender.get(Calendar.DAY_OF_MONTH) == day) {
                    Toast.makeText(getContext(), getString(R.string.err_nominee_customer_same_dob), Toast.LENGTH_SHORT).show();
                    nomineeDOBLayout.getEditText().setText("");
                    Util.setInputLayoutError(nomineeDOBLayout, getString(R.string.err_nominee_customer_same_dob));
                    return;
                }
            } catch (ParseException e) {
            }
            // The date is stored in nomineeCalender so the picker reopens on it next time.
            nomineeCalender.set(Calendar.YEAR, year);
            nomineeCalender.set(Calendar.MONTH, month);
            nomineeCalender.set(Calendar.DAY_OF_MONTH, day);
            // The label is set in both branches. For a minor, the guardian form is shown only when
            // the first dialog button reaches nomineeMinorCallback. For an adult, it is hidden at
            // once.
            if (Util.isMinor(year, month, day)) {
                showErrorDialog("Since the nominee is a minor, guardian details are required.", nomineeMinorCallback);
                updateLabel(nomineeDOBLayout, nomineeCalender);
            } else {
                mGuardianFormLayout.setVisibility(View.GONE);
                updateLabel(nomineeDOBLayout, nomineeCalender);
            }
        }
    };


    /**
     * Used by the dialog shown when the nominee box is unchecked. The second button restores the
     * nominee form and re-checks the box. The first button hides the nominee and guardian forms.
     */
    private DialogGeneric.GenericDialogCallBack nomineeOptionalCallback = new DialogGeneric.GenericDialogCallBack() {
        @Override
        public void onSecondButtonClick(DialogGeneric dialogGeneric) {
            dialogGeneric.dismiss();
            mNomineeFormLayout.setVisibility(View.VISIBLE);
            // Re-checking the box runs onCheckedChanged again, which clears the nominee name and
            // DOB fields and checks the address box.
            nomineeCheckBox.setChecked(true);
        }

        @Override
        public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
            dialogGeneric.dismiss();
            mNomineeFormLayout.setVisibility(View.GONE);
            mGuardianFormLayout.setVisibility(View.GONE);
        }
    };
    /**
     * The second button clears the minor DOB, which also empties the relation spinner through the
     * DOB watcher. The first button keeps the date and shows the guardian form.
     */
    private DialogGeneric.GenericDialogCallBack nomineeMinorCallback = new DialogGeneric.GenericDialogCallBack() {
        @Override
        public void onSecondButtonClick(DialogGeneric dialogGeneric) {
            dialogGeneric.dismiss();
            dialogGeneric.dismiss();
            nomineeDOBLayout.getEditText().setText("");
        }

        @Override
        public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
            dialogGeneric.dismiss();
            mGuardianFormLayout.setVisibility(View.VISIBLE);
        }
    };

    /**
     * The first button clears the nominee DOB and hides the guardian form. The second button only
     * closes the dialog.
     */
    private DialogGeneric.GenericDialogCallBack nomineeDOBRelationCallback = new DialogGeneric.GenericDialogCallBack() {
        @Override
        public void onSecondButtonClick(DialogGeneric dialogGeneric) {
            dialogGeneric.dismiss();
        }

        @Override
        public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
            dialogGeneric.dismiss();
            nomineeDOBLayout.getEditText().setText("");
            mGuardianFormLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Both DOB fields are made non-focusable so they can be set only through a date picker. The
     * soft keyboard is hidden before each picker opens.
     */
    private void setDOBLayouts() {
        nomineeDOBLayout.getEditText().setFocusable(false);
        nomineeDOBLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideSoftKeyPad(getActivity());
                // The nominee picker starts at nomineeCalender and allows no date after the
                // current moment.
                DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), nomineeDate, nomineeCalender.get(Calendar.YEAR), nomineeCalender.get(Calendar.MONTH), nomineeCalender.get(Calendar.DAY_OF_MONTH));
                dateDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dateDialog.show();
            }
        });
        guardianDOBLayout.getEditText().setFocusable(false);
        guardianDOBLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideSoftKeyPad(getActivity());
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // The guardian picker opens on the same day and month 18 years back, and its
                // maximum is the current moment minus 18 years. This keeps the guardian DOB to
                // adult dates.
                DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), guardianDate, calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                Calendar maxdate = Calendar.getInstance();
                maxdate.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18);
                dateDialog.getDatePicker().setMaxDate(maxdate.getTimeInMillis());
                dateDialog.show();
            }
        });
    }

    /**
     * Even within the picker's limit, a date that Util.isMinor flags is rejected. guardianCalender
     * is cleared and the field is emptied with an error.
     */
    private DatePickerDialog.OnDateSetListener guardianDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            if (Util.isMinor(year, month, day)) {
                showErrorDialog("Guardian cannot be minor", null);
                guardianCalender = null;
                Util.setInputLayoutError(guardianDOBLayout, "Guardian cannot be minor");
                guardianDOBLayout.getEditText().setText("");
            } else {
                guardianCalender = Calendar.getInstance();
                guardianCalender.set(Calendar.YEAR, year);
                guardianCalender.set(Calendar.MONTH, month);
                guardianCalender.set(Calendar.DAY_OF_MONTH, day);
                updateLabel(guardianDOBLayout, guardianCalender);
            }
        }
    };


    /**
     * Writes the date as day and month with two digits each and a four-digit year, the same
     * pattern used to parse aadhaarBlock.dob.
     */
    private void updateLabel(TextInputLayout textInputLayout, Calendar calendar) {

        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        String date = sdf.format(calendar.getTime());
        textInputLayout.getEditText().setText(date);

    }

    /**
     * Handles the nominee checkbox and both "same as customer address" checkboxes. Each change is
     * mirrored into aadhaarBlock before the views are updated.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.checkbox_onboard_aadhaar3_nominee) {
            aadhaarBlock.nomineeIsChecked = isChecked;
            if (!isChecked) {
                // nomineeIsChecked is stored as false before the dialog appears. The dialog's
                // buttons then decide whether the form is hidden or the box is checked again.
                showErrorDialog("The benefits of providing a nominee for your account are:\n" +
                        "1. Avail Free Accidental Insurance of INR 1 Lakh.\n" +
                        "2. In case of death of Account Holder, the account proceeds will " +
                        "go to the nominee.\n", nomineeOptionalCallback);
            } else {
                mNomineeFormLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                // Checking the nominee box starts a blank nominee form. Clearing the DOB also
                // empties the relation spinner through the DOB watcher.
                nomineeDOBLayout.getEditText().setText("");
                nomineeFLayout.getEditText().setText("");
                nomineeLLayout.getEditText().setText("");
                nomineeMLayout.getEditText().setText("");
                if (isChecked) {
                    // The address box fires this method again only if its state actually changes.
                    // That call hides the nominee address section.
                    nomineeCorrespondenceCheckBox.setChecked(true);
                    aadhaarBlock.nomineeAddressChecked = isChecked;
                }
            }
        } else if (buttonView.getId() == R.id.checkbox_onboard_aadhaar3_correspondence) {
            // A checked address box hides the separate address fields, and doDataCollection then
            // copies the customer address instead.
            aadhaarBlock.nomineeAddressChecked = isChecked;
            correspondenceLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);

        } else if (buttonView.getId() == R.id.checkbox_onboard_aadhaar3_guardian_correspondence) {
            aadhaarBlock.guardianAddressChecked = isChecked;
            guardianCorrespondenceLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        }
    }

    private boolean isNomineeAddressPresent() {
        return !Util.isEmpty(aadhaarBlock.nomineelocalAddress1) && !Util.isEmpty(aadhaarBlock.nomineelocalAddress2) &&
                !Util.isEmpty(aadhaarBlock.nomineelocalPostalCode) && !Util.isEmpty(aadhaarBlock.nomineelocalDistrict) &&
                !Util.isEmpty(aadhaarBlock.nomineelocalState);
    }

    /**
     * Seven fields are compared ignoring case, but not the city. Fields that are empty on both
     * sides count as equal, so an empty saved address matches an empty customer address. Each
     * nominee field must be non-null.
     */
    private boolean isNomineeAndCustomerAddressSame() {
        if (aadhaarBlock.nomineelocalAddress1.equalsIgnoreCase(aadhaarBlock.localAddress1)
                && aadhaarBlock.nomineelocalAddress2.equalsIgnoreCase(aadhaarBlock.localAddress2)
                && aadhaarBlock.nomineelocalAddress3.equalsIgnoreCase(aadhaarBlock.localAddress3)
                && aadhaarBlock.nomineelocalAddress4.equalsIgnoreCase(aadhaarBlock.localAddress4)
                && aadhaarBlock.nomineelocalPostalCode.equalsIgnoreCase(aadhaarBlock.localPostalCode)
                && aadhaarBlock.nomineelocalDistrict.equalsIgnoreCase(aadhaarBlock.localDistrict)
                && aadhaarBlock.nomineelocalState.equalsIgnoreCase(aadhaarBlock.localState)) {
            return true;
        }
        return false;
    }

    /**
     * Each part goes through setFilledData, so empty saved parts leave the corresponding field's
     * current text in place.
     */
    private void autoFillNomineeAddress() {
        setFilledData(nomineeHouseLayout, new String(aadhaarBlock.nomineelocalAddress1));
        setFilledData(nomineeStreetLayout, new String(aadhaarBlock.nomineelocalAddress2));
        setFilledData(nomineeLandmarkLayout, new String(aadhaarBlock.nomineelocalAddress3));
        setFilledData(nomineeLocalityLayout, new String(aadhaarBlock.nomineelocalAddress4));
        setFilledData(nomineePinLayout, new String(aadhaarBlock.nomineelocalPostalCode));
        setFilledData(nomineeDistrictLayout, new String(aadhaarBlock.nomineelocalDistrict));
        setFilledData(nomineeCityLayout, new String(aadhaarBlock.nomineelocalCity));
        setFilledData(nomineeStateLayout, new String(aadhaarBlock.nomineelocalState));
    }

    /**
     * Same comparison as for the nominee, with the city again excluded and the guardian fields
     * required to be non-null.
     */
    private boolean isGurdianAndCustomerAddressSame() {
        if (aadhaarBlock.guardianAddress1.equalsIgnoreCase(aadhaarBlock.localAddress1)
                && aadhaarBlock.guardianAddress2.equalsIgnoreCase(aadhaarBlock.localAddress2)
                && aadhaarBlock.guardianAddress3.equalsIgnoreCase(aadhaarBlock.localAddress3)
                && aadhaarBlock.guardianAddress4.equalsIgnoreCase(aadhaarBlock.localAddress4)
                && aadhaarBlock.guardianPostalCode.equalsIgnoreCase(aadhaarBlock.localPostalCode)
                && aadhaarBlock.guardianDistrict.equalsIgnoreCase(aadhaarBlock.localDistrict)
                && aadhaarBlock.guardianState.equalsIgnoreCase(aadhaarBlock.localState)) {
            return true;
        }
        return false;
    }

    /**
     * Requires the same five parts as isNomineeAddressPresent.
     */
    private boolean isGuardianAddressPresent() {
        return !Util.isEmpty(aadhaarBlock.guardianAddress1) && !Util.isEmpty(aadhaarBlock.guardianAddress2) &&
                !Util.isEmpty(aadhaarBlock.guardianPostalCode) && !Util.isEmpty(aadhaarBlock.guardianDistrict) &&
                !Util.isEmpty(aadhaarBlock.guardianState);
    }

    /**
     * Fills the guardian address fields the same way as autoFillNomineeAddress.
     */
    private void autoFillGuradianAddress() {
        setFilledData(guardianHouseLayout, new String(aadhaarBlock.guardianAddress1));
        setFilledData(guardianStreetLayout, new String(aadhaarBlock.guardianAddress2));
        setFilledData(guardianLandmarkLayout, new String(aadhaarBlock.guardianAddress3));
        setFilledData(guardianLocalityLayout, new String(aadhaarBlock.guardianAddress4));
        setFilledData(guardianPinLayout, new String(aadhaarBlock.guardianPostalCode));
        setFilledData(guardianDistrictLayout, new String(aadhaarBlock.guardianDistrict));
        setFilledData(guardianCityLayout, new String(aadhaarBlock.guardianCity));
        setFilledData(guardianStateLayout, new String(aadhaarBlock.guardianState));
    }

    /**
     * Shows the loading dialog and runs SmeTagTask on the shared executor. The result comes back
     * only as an SmeTagEvent on the bus, which onCorporationsFetched dismisses the dialog for.
     */
    private void fetchCorporations() {
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new SmeTagTask());
    }

    /**
     * Receives SmeTagEvent through the bus registration made in onCreateView. It always dismisses
     * the loading dialog first.
     */
    @Subscribe
    public void onCorporationsFetched(SmeTagEvent smeTagEvent) {
        DialogUtil.dismissLoadingDialog();
        SmeTagResponse smeTagResponse = smeTagEvent.getResponse();
        // Success requires code 0 with a non-null DTO and data. A successful response with a null
        // or empty organization list changes nothing beyond the dismissed dialog.
        if (smeTagResponse.getCode() == 0 && smeTagResponse.getResponseDTO() != null && smeTagResponse.getResponseDTO().getData() != null) {
            if (smeTagResponse.getResponseDTO().getData().getOrganizations() != null && smeTagResponse.getResponseDTO().getData().getOrganizations().size() > 0) {
                // The list is cached in CustomerProfile, so later "Yes" choices, including ones
                // from new instances of this fragment, show the spinner without fetching again.
                CustomerProfile.getInstance().setCorporateList(smeTagResponse.getResponseDTO().getData().getOrganizations());
                mView.findViewById(R.id.rr_onboard3_corporate_spinner).setVisibility(View.VISIBLE);
                corporateAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, CustomerProfile.getInstance().getCorporateList());
                corporateSpinner.setAdapter(corporateAdapter);
            }
        } else {
            // On failure the corporate choice is hidden and reset, and the radio group falls back
            // to "No".
            mView.findViewById(R.id.rr_onboard3_corporate_spinner).setVisibility(View.GONE);
            corporateSelect = -1;
            // The listener is detached around the check so that falling back to "No" does not run
            // onradioChangeListner. It is reattached right after.
            radioGroupSalAcc.setOnCheckedChangeListener(null);
            radioGroupSalAcc.check(R.id.radioBtnNo);
            radioGroupSalAcc.setOnCheckedChangeListener(onradioChangeListner);
            // Shows the server's message when it is non-empty, otherwise the generic error string.
            Toast.makeText(getContext(), (smeTagResponse.getMessageText() != null && smeTagResponse.getMessageText().length() > 0) ? smeTagResponse.getMessageText() : getString(R.string.apb_generic_err_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * "Yes" shows the corporate spinner when a cached list exists. Otherwise it fetches the list
     * after the same location checks as the next button. "No" hides the spinner and resets
     * corporateSelect.
     */
    private RadioGroup.OnCheckedChangeListener onradioChangeListner = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
            if (i == R.id.radioBtnYes) {
                // A non-empty cached list avoids the network fetch. It is filled by an earlier
                // successful onCorporationsFetched.
                if (CustomerProfile.getInstance().getCorporateList().size() > 0) {
                    mView.findViewById(R.id.rr_onboard3_corporate_spinner).setVisibility(View.VISIBLE);
                } else {
                    if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            fetchCorporations();
                        } else
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    } else
                        initiateLocation(true);
                }
            } else if (i == R.id.radioBtnNo) {
                mView.findViewById(R.id.rr_onboard3_corporate_spinner).setVisibility(View.GONE);
                corporateSelect = -1;
            }
        }
    };
}
