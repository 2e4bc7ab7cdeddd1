/*
 * Lets a user pick a financial year, and where offered a quarter, then either download a TDS
 * report PDF or have it mailed to an entered address. init builds both spinners from the lists
 * returned by Util.getCalenderMapper(); selection listeners record the chosen positions in
 * financialYearIndex and financialQuarterIndex, which validation reads later. Download and mail
 * both build a request DTO, pass a location check, show a loading dialog and submit a
 * RetailerTDSTask to the shared executor. Results come back as Otto bus events handled by the
 * @Subscribe methods; this is why the fragment registers on the bus when its view is created and
 * unregisters when the view is destroyed. Storage permission is checked before a download on
 * versions below Q, and a granted permission result restarts the download.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.MediaStoreUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myinfo.adapter.QuarterListAdapter;
import com.garnerex.retailer.feature.myinfo.dto.RetailerTDSDownloadDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerTDSMailRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.TDSQuarterDTO;
import com.garnerex.retailer.feature.myinfo.dto.TDSReportDownloadResponseDTO;
import com.garnerex.retailer.feature.myinfo.event.RetailerTDSDownloadEvent;
import com.garnerex.retailer.feature.myinfo.event.RetailerTDSMailEvent;
import com.garnerex.retailer.feature.myinfo.provider.MyInfoNetworkProvider;
import com.garnerex.retailer.feature.myinfo.response.TDSReportDownloadResponse;
import com.garnerex.retailer.feature.myinfo.task.RetailerTDSTask;
import com.garnerex.retailer.feature.myinfo.task.SaveFileTask;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

public class FragmentTDSReport extends FragmentAPBBase implements View.OnClickListener {


    /**
     * Spinner for the quarter, shown only when the year list has at most two entries, and spinner
     * for the financial year.
     */
    private SpinnerView spinnerFinancialQuarter, spinnerFinancialYear;
    private QuarterListAdapter quarterListAdapter;
    private TextInputLayout tdsEmailLayout;
    /**
     * Backing list of quarterListAdapter. It is cleared and refilled in place, so the adapter sees
     * changes after notifyDataSetChanged.
     */
    private ArrayList<TDSQuarterDTO> tdsQuarterDTOArrayList;
    /**
     * Index 0 holds the financial year labels shown in the year spinner. The size of index 1
     * decides which quarters getQuarterList offers.
     */
    private ArrayList<ArrayList<String>> calenderMapper;
    /**
     * Set by getQuarterList: true once Q1 has been added to the list, false in the branch that
     * drops the first year entry.
     */
    private boolean isCurrentFinancialYrIncluded;

    /**
     * Sent as the file type of every mail request.
     */
    private static final String FILE_TYPE_TDS = "TDS";
    /**
     * Request code shared by every storage permission request here, so each result is routed
     * through onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 18;

    private View mView;


    /**
     * Positions recorded by the spinner listeners; -1 means nothing is selected, and the
     * validation checks treat it that way.
     */
    private int financialYearIndex = -1;
    private int financialQuarterIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen recording is turned off for the hosting activity before any view is built.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_tds_reports, null);
        // Registration must come before init so that bus events for requests started from this
        // view reach the @Subscribe handlers. onDestroyView undoes it.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.INFO;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.TDS_REPORT;
    }

    /**
     * Initialization of global component
     */
    private void init() {
        spinnerFinancialQuarter = mView.findViewById(R.id.spinner_tds_quarter);
        spinnerFinancialYear = mView.findViewById(R.id.spinner_tds_financial_year);
        tdsEmailLayout = mView.findViewById(R.id.input_layout_info_account_tds_email);
        // The email button starts unselected and disabled. Only the text watcher below enables it,
        // once the typed text passes Util.isValidEmail.
        setSelected((Button) mView.findViewById(R.id.btn_tds_email_report), false);
        mView.findViewById(R.id.btn_tds_email_report).setEnabled(false);
        mView.findViewById(R.id.btn_tds_email_report).setOnClickListener(this);
        mView.findViewById(R.id.btn_tds_download_report).setOnClickListener(this);
        calenderMapper = Util.getCalenderMapper();
        // Runs before either adapter is built, so the trimmed year list is what the year spinner
        // shows.
        checkYearListSize();
        tdsQuarterDTOArrayList = new ArrayList<>();
        // Fills the list with all four quarters first. getQuarterList then clears it and rebuilds
        // it from the size of calenderMapper index 1.
        addQuarterDictionary();
        quarterListAdapter = new QuarterListAdapter(getActivity(), R.layout.spinner_item, tdsQuarterDTOArrayList);
        spinnerFinancialQuarter.setAdapter(quarterListAdapter);
        getQuarterList();
        // Built after getQuarterList because that method can remove the first year entry; the
        // adapter then shows the updated list.
        ArrayAdapter adapterTDSFinancialYear = new ArrayAdapter(getContext(), R.layout.spinner_item, calenderMapper.get(0));
        spinnerFinancialYear.setAdapter(adapterTDSFinancialYear);
        RelativeLayout financialMonthLayout = mView.findViewById(R.id.rr_info_account_tds_content_quarter);
        // The quarter row stays hidden until a year is picked while the year list has at most two
        // entries.
        financialMonthLayout.setVisibility(View.GONE);

        tdsEmailLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Util.isValidEmail(s.toString())) {
                    setSelected((Button) mView.findViewById(R.id.btn_tds_email_report), true);
                    mView.findViewById(R.id.btn_tds_email_report).setEnabled(true);
                } else {
                    setSelected((Button) mView.findViewById(R.id.btn_tds_email_report), false);
                    mView.findViewById(R.id.btn_tds_email_report).setEnabled(false);
                }
            }
        });
        spinnerFinancialYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                financialYearIndex = position;
                // With more than two year entries no quarter is asked for, so the row is hidden
                // and the quarter index reset to -1. That keeps isValidationDoneForDownload from
                // demanding a quarter.
                if (calenderMapper.get(0).size() > 2 || position == -1) {
                    financialMonthLayout.setVisibility(View.GONE);
                    financialQuarterIndex = -1;
                } else {
                    financialMonthLayout.setVisibility(View.VISIBLE);
                    // Position 1, or any position when the current year is not in the list, gets
                    // all four quarters. Position 0 with the current year present gets the partial
                    // list from getQuarterList. The first quarter entry is then selected.
                    if (!isCurrentFinancialYrIncluded || position == 1) {
                        tdsQuarterDTOArrayList.clear();
                        addQuarterDictionary();
                    } else if (position == 0) {
                        getQuarterList();
                    }
                    quarterListAdapter.notifyDataSetChanged();
                    spinnerFinancialQuarter.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing both indexes makes the next validation report a missing year.
                financialYearIndex = -1;
                financialQuarterIndex = -1;
                financialMonthLayout.setVisibility(View.GONE);
            }
        });

        spinnerFinancialQuarter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                financialQuarterIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                financialQuarterIndex = -1;
            }
        });
    }

    /**
     * Setting up the respective quarter list based on selected financial year
     */
    private void getQuarterList() {
        // The list is rebuilt from scratch, and quarters are added newest first. With n as the
        // size of calenderMapper index 1: n == 0 gives Q4, Q3, Q2, Q1; n >= 9 gives Q3, Q2, Q1; n
        // >= 6 gives Q2, Q1; n >= 3 gives Q1. For example, n = 7 yields Q2 and Q1 only. Q4 is
        // added only when n is 0.
        tdsQuarterDTOArrayList.clear();
        int quarterListIndex = calenderMapper.get(1).size();
        if (quarterListIndex == 0) {
            tdsQuarterDTOArrayList.add(new TDSQuarterDTO("Q4", "Q4 (Jan-Mar)"));
        }
        if (quarterListIndex >= 9 || quarterListIndex == 0) {
            tdsQuarterDTOArrayList.add(new TDSQuarterDTO("Q3", "Q3 (Oct-Dec)"));
        }
        if (quarterListIndex >= 6 || quarterListIndex == 0) {
            tdsQuarterDTOArrayList.add(new TDSQuarterDTO("Q2", "Q2 (July-Sept)"));
        }
        if (quarterListIndex >= 3 || quarterListIndex == 0) {
            // The flag becomes true only when Q1 is added. For n of 1 or 2 it keeps its previous
            // value unless the branch below runs.
            isCurrentFinancialYrIncluded = true;
            tdsQuarterDTOArrayList.add(new TDSQuarterDTO("Q1", "Q1 (Apr-Jun)"));
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Runs only for n of 1 or 2 in calendar year 2018. Nothing was added above in that case,
        // so the list becomes all four quarters. The first year label is removed, and the current
        // financial year is marked as not included.
        if (quarterListIndex < 3 && quarterListIndex > 0 && year == 2018) {
            calenderMapper.get(0).remove(0);
            isCurrentFinancialYrIncluded = false;
            addQuarterDictionary();
            quarterListAdapter.notifyDataSetChanged();
        }
    }


    /**
     *Validating Inputs before API call
     */
    private boolean isValidationDoneForDownload() {
        // The year must be chosen. A quarter is demanded only when the year list has at most two
        // entries, which is the only case where the quarter row can be shown.
        if (financialYearIndex == -1) {
            spinnerFinancialYear.setError(getString(R.string.error_financial_year));
            return false;
        } else if (financialYearIndex >= 0 && financialQuarterIndex == -1 && calenderMapper.get(0).size() <= 2) {
            spinnerFinancialQuarter.setError(getString(R.string.error_financial_quarter));
            return false;
        } else
            return true;
    }

    /**
     *Drops the last entry of the year list when it has more than two
     */
    private void checkYearListSize() {
        // With more than two labels the last one is removed. Four labels become three, so a longer
        // list still counts as "more than two" in the checks above.
        if (calenderMapper.get(0).size() > 2) {
            calenderMapper.get(0).remove(calenderMapper.get(0).size() - 1);
        }
    }

    /**
     * Adding all four quarters to the quarter list
     */
    private void addQuarterDictionary() {
        tdsQuarterDTOArrayList.add(new TDSQuarterDTO("Q4", "Q4 (Jan-Mar)"));
        tdsQuarterDTOArrayList.add(new TDSQuarterDTO("Q3", "Q3 (Oct-Dec)"));
        tdsQuarterDTOArrayList.add(new TDSQuarterDTO("Q2", "Q2 (July-Sept)"));
        tdsQuarterDTOArrayList.add(new TDSQuarterDTO("Q1", "Q1 (Apr-Jun)"));
    }

    /**
     * Call back result after download API is success
     */
    @Subscribe
    public void onRetailerTDSDownload(RetailerTDSDownloadEvent r) {
        TDSReportDownloadResponse tdsReportDownloadResponse = r.getResponse();
        if (tdsReportDownloadResponse != null) {
            // A non-zero code is a failure and its server message is shown. Code 0 carries a DTO
            // holding the PDF as Base64 text and a file name; both must be non-null for anything
            // to be saved.
            if (tdsReportDownloadResponse.getCode() != 0) {
                DialogUtil.dismissLoadingDialog();
                Toast.makeText(getContext(), tdsReportDownloadResponse.getMessageText(), Toast.LENGTH_SHORT).show();
            } else {
                TDSReportDownloadResponseDTO tdsReportDownloadResponseDTO = tdsReportDownloadResponse.getResponseDTO();
                String downloadPdfBase64 = tdsReportDownloadResponseDTO.getPdfBytes();
                String fileName = tdsReportDownloadResponseDTO.getFileName();
                if (downloadPdfBase64 != null && fileName != null) {
                    // From Q onward the file goes through MediaStoreUtil. Older versions write
                    // into a TDS report folder under the app directory, creating the folder first
                    // if it is missing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        downloadPDF(fileName, downloadPdfBase64);
                    } else {
                        File mitraAppFolder = new File(Util.getMitraAppFileDirectoryPath(), Util.TDS_REPORT_FOLDER);
                        if (!mitraAppFolder.exists()) mitraAppFolder.mkdirs();

                        File downloadedFile = new File(mitraAppFolder, fileName);
                        // The canonical path check keeps a file name such as "../x.pdf" from
                        // resolving outside the folder. Such a name leads to the error toast
                        // instead of a write.
                        if (isInsideFolder(mitraAppFolder, downloadedFile)) {
                            // The Base64 text is decoded and written off the main thread by
                            // SaveFileTask, whose result comes back through saveFileResultHandler.
                            // The loading dialog is closed as soon as the task is submitted,
                            // before the write finishes.
                            ThreadUtils.getDefaultExecutorService().submit(new SaveFileTask(downloadPdfBase64, downloadedFile, saveFileResultHandler(downloadedFile)));
                            DialogUtil.dismissLoadingDialog();
                        } else {
                            DialogUtil.dismissLoadingDialog();
                            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    DialogUtil.dismissLoadingDialog();
                    Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when the file's canonical path lies under the folder's. A separator is
     * appended to the folder path first, so for folder "/a/TDS" a file "/a/TDS2/f.pdf" is not
     * counted as inside. An IOException from path resolution counts as outside.
     */
    private boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true from Q onward without a check, because downloads there use MediaStore. Below Q
     * it reports whether WRITE_EXTERNAL_STORAGE is granted.
     */
    private boolean checkManagerPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        } else {
            return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private void downloadPDF(String fileName, String downloadPdfBase64) {
        // A null Uri means the save did not produce a file, and no snackbar is shown. The loading
        // dialog closes either way. The snackbar action opens the saved PDF through openFile.
        Uri uri = MediaStoreUtil.INSTANCE.savePDF(new WeakReference<>(getActivity()), fileName, downloadPdfBase64);
        if (uri != null) {
            Util.showSnackBarWithAction(mView, getResources().getString(R.string.report_downloaded_successfully_with_location, fileName), R.string.file_open, v -> openFile(uri));
        }
        DialogUtil.dismissLoadingDialog();
    }

    /**
     * Call back result after email API responds
     */
    @Subscribe
    public void onRetailerTDSEmailed(RetailerTDSMailEvent r) {
        // The dialog is closed before the response is examined. A non-null response shows the
        // server's message whatever its code; a null one shows the generic error.
        DialogUtil.dismissLoadingDialog();
        MetaResponse metaResponse = r.getResponse();
        if (metaResponse != null) {
            Toast.makeText(getContext(), metaResponse.getMessageText(), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();

    }

    /**
     * Starts the download when the storage permission is already granted
     */
    private void checkPermissions() {
        // isPermissionAvailable starts a permission request itself when access is missing. The
        // download then waits for onRequestPermissionsResult.
        if (isPermissionAvailable()) {
            doTdsDownloadTask();
        }
    }

    private void doTdsDownloadTask() {
        RetailerTDSDownloadDTO retailerTDSDownloadDTO = new RetailerTDSDownloadDTO();
        // The year label is read from the entry one before the spinner position. A label
        // containing "(Current Financial Year)" is cut just before the space that precedes "(":
        // for "ABCD (Current Financial Year)", indexOf("(") is 5 and substring(0, 4) gives "ABCD".
        // At position 0 the entry at 0 is used.
        if (calenderMapper.get(0).get(spinnerFinancialYear.getSelectedItemPosition() - 1).contains("(Current Financial Year)")) {
            int length = calenderMapper.get(0).get(spinnerFinancialYear.getSelectedItemPosition() - 1).indexOf("(");
            String fy = calenderMapper.get(0).get(spinnerFinancialYear.getSelectedItemPosition() - 1);
            fy = length != -1 ? fy.substring(0, length - 1) : null;
            retailerTDSDownloadDTO.setfY(fy);
        } else if (spinnerFinancialYear.getSelectedItemPosition() != 0) {
            retailerTDSDownloadDTO.setfY(calenderMapper.get(0).get(spinnerFinancialYear.getSelectedItemPosition() - 1));
        } else {
            retailerTDSDownloadDTO.setfY(calenderMapper.get(0).get(spinnerFinancialYear.getSelectedItemPosition()));
        }
        // A quarter is sent only when the quarter spinner is past position 0, again reading the
        // entry one before that position. Otherwise the DTO's quarter is left unset.
        if (spinnerFinancialQuarter.getSelectedItemPosition() != 0) {
            retailerTDSDownloadDTO.setQuarter(tdsQuarterDTOArrayList.get(spinnerFinancialQuarter.getSelectedItemPosition() - 1).getKey());
        }
        // Requests go out only with fine location permission granted and location services on, and
        // both LocationUtil checks must pass. If a check fails an error alert is shown. Without
        // permission or location, initiateLocation(true) runs and nothing is sent.
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                DialogUtil.showLoadingDialog(getActivity());
                // 1001 is the value passed for download requests here. Mail requests pass 1002.
                ThreadUtils.getDefaultExecutorService().submit(new RetailerTDSTask(retailerTDSDownloadDTO, 1001));
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    }

    /**
     * Updating the Quarter Object for Emailing report
     */
    private void doTdsEmailTask() {
        // Mail validation differs from download validation: a quarter is required whenever year
        // position 0 is chosen, however many year labels exist.
        if (financialYearIndex == -1) {
            spinnerFinancialYear.setError(getString(R.string.error_financial_year));
            return;
        } else if (financialYearIndex == 0 && financialQuarterIndex == -1) {
            spinnerFinancialQuarter.setError(getString(R.string.error_financial_quarter));
            return;
        }
        String emailId = tdsEmailLayout.getEditText().getText().toString();
        if (!Util.isValidEmail(emailId)) {
            Util.setInputLayoutError(tdsEmailLayout, getString(R.string.invalid_email_address));
            return;
        }
        RetailerTDSMailRequestDTO retailerTDSMailRequestDTO = new RetailerTDSMailRequestDTO();
        retailerTDSMailRequestDTO.setFileType(FILE_TYPE_TDS);
        // Unlike the download path, a quarter is always sent. Position 0 uses the first entry's
        // key, and later positions use the entry one before.
        if (spinnerFinancialQuarter.getSelectedItemPosition() != 0) {
            retailerTDSMailRequestDTO.setQuarter(tdsQuarterDTOArrayList.get(spinnerFinancialQuarter.getSelectedItemPosition() - 1).getKey());
        } else {
            retailerTDSMailRequestDTO.setQuarter(tdsQuarterDTOArrayList.get(spinnerFinancialQuarter.getSelectedItemPosition()).getKey());
        }
        // The same "(Current Financial Year)" trimming as in doTdsDownloadTask is applied, but the
        // year is always read from the entry one before the spinner position.
        if (calenderMapper.get(0).get(spinnerFinancialYear.getSelectedItemPosition() - 1).contains("(Current Financial Year)")) {
            int length = calenderMapper.get(0).get(spinnerFinancialYear.getSelectedItemPosition() - 1).indexOf("(");
            String fy = calenderMapper.get(0).get(spinnerFinancialYear.getSelectedItemPosition() - 1);
            fy = length != -1 ? fy.substring(0, length - 1) : null;
            retailerTDSMailRequestDTO.setfY(fy);
        } else {
            retailerTDSMailRequestDTO.setfY(calenderMapper.get(0).get(spinnerFinancialYear.getSelectedItemPosition() - 1));
        }
        retailerTDSMailRequestDTO.setToEmailId(emailId);

        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                DialogUtil.showLoadingDialog(getActivity());
                ThreadUtils.getDefaultExecutorService().submit(new RetailerTDSTask(retailerTDSMailRequestDTO, 1002));
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each click is logged as a Firebase event before it is handled. Email does its own
        // validation inside doTdsEmailTask. Download checks the inputs first, then storage access,
        // and asks for permission when access is missing.
        if (id == R.id.btn_tds_email_report) {
            eventClick(FirebaseEventType.EMAIL.name());
            doTdsEmailTask();
        } else if (id == R.id.btn_tds_download_report) {
            eventClick(FirebaseEventType.DOWNLOAD.name());
            if (isValidationDoneForDownload()) {

                if (checkManagerPermission()) {
                    doTdsDownloadTask();
                } else {
                    requestPermission();
                }
            }
        }
    }

    /**
     * Setting Selected to the button which is passed and
     * if not selected to reset the background to default
     */
    private void setSelected(Button button, boolean isSelected) {
        // Swaps both background and text colour between the red normal and unselected styles, so
        // the button looks disabled while it cannot be used.
        button.setBackgroundResource(isSelected ? R.drawable.btn_bg_red_normal : R.drawable.btn_bg_red_unselected);
        button.setTextColor(getResources().getColor(isSelected ? R.color.btn_text_red : R.color.btn_text_red_unselected));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView. Without it the bus would keep delivering
        // events to a fragment whose view is gone.
        BusProvider.getInstance().unregister(this);
    }


    /**
     * This check has a side effect. When write access is missing it starts a system permission
     * request and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    public boolean isPermissionAvailable() {
        final int writeExternalPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writeExternalPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_EXTERNAL_STORAGE);
            return false;
        } else {
            return true;
        }
    }

    private void requestPermission() {
        try {
            // Asks through PermissionUtil, with an explanation string, only when write access is
            // not already held. Any exception is swallowed, so a failure simply leaves no prompt.
            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.explain_storage_permission), REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {

            // An empty result array means no answer was given, so access is re-checked: the
            // download runs if it is held, otherwise permission is asked for again.
            if (grantResults.length > 0) {
                // From R onward a denial always leads to showPermissionDialog11. Earlier versions
                // first check whether the system will still show the prompt, using
                // shouldShowRequestPermissionRationale from M onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        doTdsDownloadTask();
                    } else {
                        showPermissionDialog11();
                    }
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        doTdsDownloadTask();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
                        Util.showSingleButtonDialog(getActivity(), getString(R.string.permission_denied_dont_ask_again));
                    } else {
                        showPermissionDialog();
                    }
                }

            } else {

                if (checkManagerPermission()) {
                    doTdsDownloadTask();
                } else {
                    requestPermission();
                }
            }
        }
    }

    private void showPermissionDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(getString(R.string.storage_permission));
        alertDialog.setMessage(getString(R.string.storage_description));
        // "Grant" asks again with the same request code, so the answer returns to
        // onRequestPermissionsResult. "Cancel" only closes the dialog.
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

    private void showPermissionDialog11() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(getString(R.string.storage_permission));
        alertDialog.setMessage(getString(R.string.storage_description));
        alertDialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // This variant asks for READ_EXTERNAL_STORAGE, still under
                // REQUEST_WRITE_EXTERNAL_STORAGE, so its result goes through the same handler.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    private MyInfoNetworkProvider.Callback saveFileResultHandler(File file) {
        return new MyInfoNetworkProvider.Callback() {
            @Override
            public void onResult(Integer result) {
                // Result codes from SaveFileTask: 1001 shows the downloaded message with the
                // file's relative path, 1002 the already-exists message with the path, and 1003
                // the generic error. Both 1001 and 1002 offer an action that opens the file as a
                // PDF. Any other value shows nothing.
                switch (result) {
                    case 1001:
                        Util.showSnackBarWithAction(mView, getResources().getString(R.string.report_downloaded_successfully) + Util.getRelativeFilePath(file), R.string.file_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Util.openFile(getContext(), file, Util.FILE_TYPE_PDF);
                            }
                        });
                        break;

                    case 1002:
                        Util.showSnackBarWithAction(mView, getResources().getString(R.string.file_already_exists) + Util.getRelativeFilePath(file),R.string.file_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Util.openFile(getContext(), file, Util.FILE_TYPE_PDF);

                            }
                        });
                        break;
                    case 1003:
                        Util.showSnackBar(mView, getString(R.string.error_occured));
                        break;
                }
            }
        };
    }

    private void openFile(Uri fileUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, Util.FILE_TYPE_PDF);
        // The flag lets the chosen viewer read the content Uri. NO_HISTORY keeps the viewer out of
        // the back stack.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent chooserIntent = Intent.createChooser(intent, getString(R.string.file_open));
        // Nothing happens once the fragment is detached. The plain intent is resolved before the
        // chooser starts, and if no app can open a PDF a toast is shown instead.
        if (getActivity() != null) {
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(chooserIntent);
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_app_to_view), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
