/*
 * Shows a form where the user picks a year and a month from two spinners and then emails the SOA
 * report to a typed address or downloads it, both through MyInfoNetworkProvider. init wires the
 * views: picking a year refills the month spinner, both spinners record their selected index, and
 * the email field turns the send button on only for a valid address. A click validates the form,
 * checks location permission, service and the LocationUtil conditions, then shows a loading dialog
 * and calls the provider. Download is gated first by a storage permission check that can request
 * access and resume in onRequestPermissionsResult. Results come back as Otto bus events to the two
 * @Subscribe methods, which dismiss the loading dialog and show a toast or snackbar; the fragment
 * is on the bus from onCreateView until onDestroyView.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myinfo.event.RetailerSOADownloadEvent;
import com.garnerex.retailer.feature.myinfo.event.RetailerSOAMailEvent;
import com.garnerex.retailer.feature.myinfo.provider.MyInfoNetworkProvider;
import com.garnerex.retailer.feature.myinfo.response.RetailerSOADownloadResponse;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;

public class FragmentSOAReport extends FragmentAPBBase implements View.OnClickListener {

    /**
     * One request code is shared by the read request (API 30+), the write request (below 30) and
     * the re-request from showPermissionDialog, so onRequestPermissionsResult handles all of them
     * in a single branch.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    View mView;
    private TextInputLayout mSoaEmailLayout;
    private SpinnerView mMonthSpinner;
    private SpinnerView mYearSpinner;
    private ArrayAdapter<String> mYearAdapter;
    private ArrayAdapter<String> mMonthAdapter;
    private ArrayList<String> mYearList;
    private Button mSendEmailButton;
    private Button mDownloadButton;

    /**
     * Both indices use -1 for "nothing chosen", which matches AdapterView.INVALID_POSITION; the
     * email and download tasks stop while either is -1, and otherwise index mYearList and
     * mMonthsList.
     */
    private int mSelectedYearIndex = -1;
    private int mSelectedMonthIndex = -1;
    /**
     * The month adapter is built over this first list object; the year listener later points the
     * field at a fresh list and copies it into the adapter, and the tasks read month names from
     * this field.
     */
    private ArrayList<String> mMonthsList = new ArrayList<>();
    private MyInfoNetworkProvider mMyInfoNetworkProvider;

    /**
     * Returns false and asks for write access when it is missing; the answer arrives in
     * onRequestPermissionsResult under REQUEST_WRITE_EXTERNAL_STORAGE.
     */
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            return false;
        } else {
            return true;
        }
    }

    // From API 30 on only read access is checked; below it write access is required.
    private boolean checkManagerPermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @NonNull
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.INFO;
    }

    @NonNull
    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.SOA_REPORT;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen recording is blocked for the hosting activity as soon as this fragment is
        // created.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        mMyInfoNetworkProvider = new MyInfoNetworkProvider();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_soa_report, container, false);
        // Registering here lets the provider's result events reach the @Subscribe methods;
        // onDestroyView unregisters, so events after the view is gone are not delivered here.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    private void init() {

        Typeface mRegularTypeface = Util.getTondoRegularTypeFace(getContext());

        mSoaEmailLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_info_account_soa_email);
        mMonthSpinner = (SpinnerView) mView.findViewById(R.id.spinner_soa_month);
        mYearSpinner = (SpinnerView) mView.findViewById(R.id.spinner_soa_financial_year);
        mSendEmailButton = (Button) mView.findViewById(R.id.btn_info_account_soa_email);
        mDownloadButton = (Button) mView.findViewById(R.id.btn_info_account_soa_download);

        // The send button starts greyed and disabled; only the TextWatcher below turns it on.
        setSelected(mSendEmailButton, false);
        mSendEmailButton.setEnabled(false);

        mSendEmailButton.setOnClickListener(this);
        mDownloadButton.setOnClickListener(this);

        Util.setInputLayouts(mSoaEmailLayout, mRegularTypeface);

        // Each year string shown here is also the key for getMonthsList and the value sent to the
        // provider.
        mYearList = Util.getYearList(2);

        mYearAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, mYearList);
        mYearSpinner.setAdapter(mYearAdapter);

        mMonthAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, mMonthsList);
        mMonthSpinner.setAdapter(mMonthAdapter);

        mSoaEmailLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so appearance and enabled state always follow the current
                // text; clearing or breaking the address disables the button again.
                if (Util.isValidEmail(editable.toString())) {
                    setSelected(mSendEmailButton, true);
                    mSendEmailButton.setEnabled(true);
                } else {
                    setSelected(mSendEmailButton, false);
                    mSendEmailButton.setEnabled(false);
                }
            }
        });

        mYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the INVALID_POSITION check, so an invalid position
                // leaves the -1 sentinel in place and the tasks refuse to run.
                mSelectedYearIndex = position;
                if (position != AdapterView.INVALID_POSITION) {
                    // The month list depends on the chosen year string, so it is rebuilt on each
                    // year change; the month index is not reset here and keeps whatever the month
                    // listener last reported.
                    mMonthsList = Util.getMonthsList(getContext(), mYearList.get(position));
                    mMonthAdapter.clear();
                    mMonthAdapter.addAll(mMonthsList);
                    mMonthSpinner.setAdapter(mMonthAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSelectedYearIndex = -1;
                mMonthsList.clear();
            }
        });

        mMonthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectedMonthIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSelectedMonthIndex = -1;
            }
        });

    }

    /**
     * Changes only the look, swapping background drawable and text colour; callers set the enabled
     * state themselves.
     */
    private void setSelected(Button button, boolean isSelected) {
        button.setBackgroundResource(isSelected ? R.drawable.btn_bg_red_normal : R.drawable.btn_bg_red_unselected);
        button.setTextColor(getResources().getColor(isSelected ? R.color.btn_text_red : R.color.btn_text_red_unselected));
    }

    @Override
    public void onClick(View view) {
        // Email goes straight to its task; download first checks storage access for the running
        // API level and, if missing, asks for it so the permission callback can start the
        // download.
        int viewId = view.getId();
        if (viewId == R.id.btn_info_account_soa_email) {
            eventClick(FirebaseEventType.EMAIL.name());
            doSoaEmailTask();
        } else if (viewId == R.id.btn_info_account_soa_download) {
            eventClick(FirebaseEventType.DOWNLOAD.name());
            if (checkManagerPermission()) {
                doSoaDownloadTask();
            } else {
                requestPermission();
            }
        }
    }

    /**
     * Only asks when PermissionUtil reports the permission missing; below API 30 any exception
     * from checking or asking is caught and ignored, and nothing else happens for that click.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtil.getPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.explain_storage_permission), REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            try {
                if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.explain_storage_permission), REQUEST_WRITE_EXTERNAL_STORAGE);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Checks run in order of email, year, month, then location; the first failure shows its own
     * error and stops, so at most one error is raised per tap.
     */
    private void doSoaEmailTask() {

        if (!Util.isValidEmail(mSoaEmailLayout.getEditText().getText().toString())) {
            Util.setInputLayoutError(mSoaEmailLayout, getString(R.string.invalid_email_address));
            return;
        }

        if (mSelectedYearIndex == -1) {
            mYearSpinner.setError(getString(R.string.error_financial_year));
            return;
        }

        if (mSelectedMonthIndex == -1) {
            mMonthSpinner.setError(getString(R.string.error_financial_month));
            return;
        }

        // The request is sent only when fine location is granted, location is on and both
        // LocationUtil checks return true; if either LocationUtil check is false a
        // latlon_not_match alert appears, and if permission or service is missing
        // initiateLocation(true) runs and nothing is sent.
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                DialogUtil.showLoadingDialog(getActivity());
                // The loading dialog opened here is dismissed in onRetailerSOAEmailed when the
                // result event arrives.
                mMyInfoNetworkProvider.emailSOAReport(mYearList.get(mSelectedYearIndex), mMonthsList.get(mSelectedMonthIndex), mSoaEmailLayout.getEditText().getText().toString());
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }

    }

    /**
     * Same validation and location gate as the email task without the address check; the result
     * arrives in onRetailerSOADownload, which also dismisses the loading dialog.
     */
    private void doSoaDownloadTask() {

        if (mSelectedYearIndex == -1) {
            mYearSpinner.setError(getString(R.string.error_financial_year));
            return;
        }

        if (mSelectedMonthIndex == -1) {
            mMonthSpinner.setError(getString(R.string.error_financial_month));
            return;
        }

        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                DialogUtil.showLoadingDialog(getActivity());
                mMyInfoNetworkProvider.downloadSOAReport(mYearList.get(mSelectedYearIndex), mMonthsList.get(mSelectedMonthIndex));
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * A granted answer restarts doSoaDownloadTask, which still runs every form and location check;
     * an empty result array means the request ended without an answer, so access is checked again
     * and the download starts or the request is repeated.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0) {
                // From API 30 any denial shows the explanatory dialog, whose Grant button asks
                // again.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        doSoaDownloadTask();
                    } else {
                        showPermissionDialog();
                    }
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        doSoaDownloadTask();
                    } else {
                        // After a denial, shouldShowRequestPermissionRationale is false when the
                        // system will no longer show the prompt, so that case gets the "don't ask
                        // again" dialog instead of a dialog whose Grant button could not reopen
                        // the prompt.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || shouldShowRequestPermissionRationale(permissions[0])) {
                            showPermissionDialog();
                        } else {
                            Util.showSingleButtonDialog(
                                    getActivity(),
                                    getString(R.string.permission_denied_dont_ask_again)
                            );
                        }
                    }
                }
            } else {
                if (checkManagerPermission()) {
                    doSoaDownloadTask();
                } else {
                    requestPermission();
                }
            }
        }
    }

    /**
     * Grant asks for write access with the shared request code, so the answer comes back through
     * onRequestPermissionsResult; Cancel only closes the dialog and leaves the download undone.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(getString(R.string.storage_permission));

        alertDialog.setMessage(getString(R.string.storage_description));

        alertDialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        });


        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    /**
     * Handles the email result: a null response gives the generic error toast, otherwise the
     * server's success or error message is shown.
     */
    @Subscribe
    public void onRetailerSOAEmailed(RetailerSOAMailEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse apbCommonResponse = event.getResponse();
        if (apbCommonResponse != null) {
            if (apbCommonResponse.isSuccessful()) {
                Toast.makeText(getContext(), apbCommonResponse.getSuccessMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), apbCommonResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the download result; the loading dialog is dismissed first so it closes on every
     * outcome, including unknown status codes.
     */
    @Subscribe
    public void onRetailerSOADownload(RetailerSOADownloadEvent event) {
        DialogUtil.dismissLoadingDialog();
        RetailerSOADownloadResponse apbCommonResponse = event.getResponse();
        if (apbCommonResponse != null) {
            if (apbCommonResponse.isSuccessful()) {
                // Declared final so the snackbar's open action can capture it after this method
                // returns.
                final File file = apbCommonResponse.getFile();
                // Status 1001 and 1002 each show their message plus the file's relative path with
                // an action that opens the file as XLSX, 1003 shows the generic error snackbar,
                // and any other status shows nothing.
                switch (apbCommonResponse.getStatus()) {
                    case 1001:
                        Util.showSnackBarWithAction(mView, getResources().getString(R.string.report_downloaded_successfully) + Util.getRelativeFilePath(file), R.string.file_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Util.openFile(getContext(), file, Util.FILE_TYPE_XLSX);
                            }
                        });
                        break;
                    case 1002:
                        Util.showSnackBarWithAction(mView, getResources().getString(R.string.file_already_exists) + Util.getRelativeFilePath(file), R.string.file_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Util.openFile(getContext(), file, Util.FILE_TYPE_XLSX);
                            }
                        });
                        break;
                    case 1003:
                        Util.showSnackBar(mView, getString(R.string.error_occured));
                        break;
                    default:
                        break;
                }
            } else {
                Toast.makeText(getContext(), apbCommonResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        }
    }

}
