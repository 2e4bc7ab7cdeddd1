/*
 * Builds a screen for raising a service request. When the view is created, the fragment registers
 * on the Otto bus and starts a background fetch of type, category and sub-category data. That data
 * arrives in onSRDataFetched, which fills three cascading spinners; each selection is kept as a
 * zero-based index into srDataDTO, with -1 meaning nothing chosen. Submitting checks the
 * selections and text fields, maps the indexes back to names in a RaiseSRRequestDTO and runs
 * RaiseSRTask, whose result onRaiseSRRaise shows as a toast. A loading dialog is shown before each
 * task and dismissed by the matching subscriber, and bus registration in onCreateView is paired
 * with unregistering in onDestroyView.
 */
package com.zalmevex.apblib.merchant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.merchant.dto.RaiseSRRequestDTO;
import com.zalmevex.apblib.merchant.dto.SRDataDTO;
import com.zalmevex.apblib.merchant.event.RaiseSREvent;
import com.zalmevex.apblib.merchant.event.SRDataEvent;
import com.zalmevex.apblib.merchant.event.SignUpEvent;
import com.zalmevex.apblib.merchant.response.SRDataResponse;
import com.zalmevex.apblib.merchant.task.FetchSRDataTask;
import com.zalmevex.apblib.merchant.task.RaiseSRTask;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragmentNeedAssistance extends Fragment implements View.OnClickListener {

    private View mView;
    /**
     * Index into srDataDTO.getTypes(), or -1 while the type spinner shows its placeholder.
     */
    private int  srType        = -1;
    /**
     * Index into the chosen type's categories; only meaningful while srType is not -1.
     */
    private int  srCategory    = -1;
    /**
     * Index into the chosen category's sub-category strings; only meaningful while srCategory is
     * not -1.
     */
    private int  srSubCategory = -1;
    /**
     * Container of the request form, which showRaiseSRView toggles between VISIBLE and GONE.
     */
    private View mRaiseSRView;
    /**
     * Null until a fetch succeeds, and reset to null when a later fetch fails.
     */
    private SRDataDTO srDataDTO;
    /**
     * Set when Raise SR is tapped before any data exists, so onSRDataFetched opens the form once
     * the fetch succeeds.
     */
    private boolean isDataFetchingOnclick;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_need_assistance, container, false);
        // Registering before init() starts the fetch means the fragment is already a subscriber
        // when the SRDataEvent is posted.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    private void init() {
        mRaiseSRView = mView.findViewById(R.id.scroll_raise_sr);
        mView.findViewById(R.id.btn_mer_sign_up).setOnClickListener(this);
        mView.findViewById(R.id.btn_mer_raise_sr).setOnClickListener(this);
        mView.findViewById(R.id.btn_sr_summit).setOnClickListener(this);
        mView.findViewById(R.id.btn_mer_sr_logs).setOnClickListener(this);

        // The fetch starts as soon as the view exists, so the spinners are usually filled before
        // the user asks for the form.
        fetchSRData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops later events from reaching handlers that use mView and
        // getContext() after the view is gone.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_mer_sign_up) {
            doMerchantSignUpTask();
        } else if (v.getId() == R.id.btn_mer_raise_sr) {
            doRaiseSRTask();
        } else if (v.getId() == R.id.btn_sr_summit) {
            doSRSubmitTask();
        } else if (v.getId() == R.id.btn_mer_sr_logs) {
            doSRLogsScreen();
        }
    }

    private void doSRLogsScreen() {
        // This cast requires the host activity to be an APBActivity; any other host throws
        // ClassCastException.
        FragmentTransaction transaction = ((APBActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        // Adding to the back stack lets the back button return from the logs screen to this one.
        transaction.addToBackStack("My account-SR Logs").replace(R.id.frag_container, new FragmentSRLogs()).commit();
    }

    private void doMerchantSignUpTask() {
    }

    private void doRaiseSRTask() {
        // With no data yet, a new fetch replaces the toggle. If that fetch fails, the flag stays
        // set, so a later successful fetch still opens the form.
        if(srDataDTO == null){
            fetchSRData();
            isDataFetchingOnclick = true;
            return;
        }
        isDataFetchingOnclick = false;
        showRaiseSRView();
    }

    private void doSRSubmitTask() {
        // Checks run in a fixed order and only the first missing item is reported. Type, category
        // and sub-category come first, then transaction ID, then email.
        if (srType == -1) {
            Toast.makeText(getContext(), "Select Type of SR", Toast.LENGTH_SHORT).show();
        } else if (srCategory == -1) {
            Toast.makeText(getContext(), "Select Category of SR", Toast.LENGTH_SHORT).show();
        } else if (srSubCategory == -1) {
            Toast.makeText(getContext(), "Select Sub Category of SR", Toast.LENGTH_SHORT).show();
        } else {
            EditText srTxID = (EditText) mView.findViewById(R.id.et_sr_txID);
            if (srTxID.getText().toString().length() == 0) {
                Toast.makeText(getContext(), "Enter Transaction ID", Toast.LENGTH_SHORT).show();
            } else {
                EditText srEmailID = (EditText) mView.findViewById(R.id.et_sr_email);
                if (srEmailID.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Email ID", Toast.LENGTH_SHORT).show();
                } else {
                    // The summary has no emptiness check, so an empty string is sent as the user
                    // remarks.
                    EditText srSummary = (EditText) mView.findViewById(R.id.et_sr_summary);
                    String summary = srSummary.getText().toString();
                    String txID = srTxID.getText().toString();
                    String emailID = srEmailID.getText().toString();
                    // The indexes are set only by spinners built from srDataDTO. For example,
                    // srType 1, srCategory 0 and srSubCategory 2 read
                    // getTypes().get(1).getCategories().get(0).getSubCategories().get(2).
                    String selectdType = srDataDTO.getTypes().get(srType).getType();
                    String selectedCategory = srDataDTO.getTypes().get(srType).getCategories().get(srCategory).getName();
                    String selectedSubCategory = srDataDTO.getTypes().get(srType).getCategories().get(srCategory).getSubCategories().get(srSubCategory);
                    RaiseSRRequestDTO raiseSRRequestDTO = new RaiseSRRequestDTO();
                    raiseSRRequestDTO.setTransactionId(txID);
                    raiseSRRequestDTO.setReference8(selectdType);
                    raiseSRRequestDTO.setReference9(selectedCategory);
                    raiseSRRequestDTO.setReference10(selectedSubCategory);
                    raiseSRRequestDTO.setReference13(emailID);
                    raiseSRRequestDTO.setUserRemarks(summary);
                    raiseSRRequestDTO.setVer(Constants.DEFAULT_VERSION);
                    raiseSRRequestDTO.setFeSessionId(Util.sessionId());
                    Calendar cal = Calendar.getInstance();
                    // The pattern gives day, abbreviated month name and four-digit year with no
                    // time part, using the default locale's month names.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                    raiseSRRequestDTO.setEntryDateTime(sdf.format(cal.getTime()));
                    // This dialog stays up until onRaiseSRRaise dismisses it.
                    DialogUtil.showLoadingDialog(getActivity());
                    ThreadUtils.getSingleThreadedExecutor().submit(new RaiseSRTask(raiseSRRequestDTO));
                }
            }
        }
    }

    private void showRaiseSRView() {
        // Each call flips visibility, so a second tap on Raise SR hides the form again.
        if (mRaiseSRView.getVisibility() == View.VISIBLE) {
            mRaiseSRView.setVisibility(View.GONE);
        } else {
            mRaiseSRView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onSRDataFetched(SRDataEvent event) {
        DialogUtil.dismissLoadingDialog();
        SRDataResponse response = event.getResponse();
        // A null response, a nonzero code or a missing DTO all count as failure. Clearing
        // srDataDTO makes the next Raise SR tap fetch again.
        if (response == null || response.getCode() != 0 || response.getResponseDTO() == null) {
            Toast.makeText(getContext(), "SR Data not Fetched", Toast.LENGTH_SHORT).show();
            srDataDTO = null;
        } else {
            srDataDTO = response.getResponseDTO();
            // The spinners are rebuilt from the new data, replacing any earlier adapters.
            setRaiseSRView();
            if(isDataFetchingOnclick){
                showRaiseSRView();
                isDataFetchingOnclick = false;
            }
        }
    }

    @Subscribe
    public void onMerchantSignUpResult(SignUpEvent event) {
        // This only closes a loading dialog; the response is not read.
        DialogUtil.dismissLoadingDialog();
    }

    @Subscribe
    public void onRaiseSRRaise(RaiseSREvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        // A code of 0 is the only success case, and the server's message text is shown only then.
        if(response==null || response.getCode() != 0){
            Toast.makeText(getContext(), "Message = Error in creating SR", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(getContext(), "Message = "+response.getMessageText(), Toast.LENGTH_SHORT).show();
        }
    }

    private DialogGeneric.GenericDialogCallBack signUpMerchantCallback = new DialogGeneric.GenericDialogCallBack() {


        @Override
        public void onSecondButtonClick(DialogGeneric dialog) {
        }

        @Override
        public void oneFirstButtonClick(DialogGeneric dialog) {

        }
    };

    private DialogGeneric.GenericDialogCallBack raiseSRCallback = new DialogGeneric.GenericDialogCallBack() {

        @Override
        public void onSecondButtonClick(DialogGeneric dialog) {

        }

        @Override
        public void oneFirstButtonClick(DialogGeneric dialog) {

        }

    };

    private DialogGeneric.GenericDialogCallBack fetchSRDataCallback = new DialogGeneric.GenericDialogCallBack() {


        @Override
        public void onSecondButtonClick(DialogGeneric dialog) {

        }

        @Override
        public void oneFirstButtonClick(DialogGeneric dialog) {

        }
    };

    /**
     * The type spinner lists a "Type" placeholder followed by each type name. With types [A, B],
     * choosing B (position 2) calls setCategorySpinner(1). The other two spinners start with only
     * their placeholder and are not clickable until a parent selection fills them.
     */
    private void setRaiseSRView() {
        Spinner typeSpinner = (Spinner) mView.findViewById(R.id.spinner_type);
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("Type");
        List<SRDataDTO.Type> types = srDataDTO.getTypes();
        for (SRDataDTO.Type type : types) {
            typeList.add(type.getType());
        }
        typeSpinner.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item,
                typeList));
        typeSpinner.setSelection(0);
        // Position 0 of each spinner is the placeholder entry, so data indexes are position - 1
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the type placeholder clears all three indexes and empties both lower
                // spinners.
                if (position == 0) {
                    srType = -1;
                    srCategory = -1;
                    srSubCategory = -1;
                    setDefaultSpinner(R.id.spinner_category, "Category");
                    setDefaultSpinner(R.id.spinner_sub_category, "Sub Category");
                } else {
                    // A new type invalidates any lower choice, so category and sub-category are
                    // cleared before the category list is rebuilt. srType itself is updated inside
                    // setCategorySpinner.
                    srCategory = -1;
                    srSubCategory = -1;
                    setDefaultSpinner(R.id.spinner_sub_category, "Sub Category");
                    setCategorySpinner(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Spinner categorySpinner = setDefaultSpinner(R.id.spinner_category, "Category");
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the category placeholder keeps srType but clears both lower indexes.
                if (position == 0) {
                    srCategory = -1;
                    srSubCategory = -1;
                    setDefaultSpinner(R.id.spinner_sub_category, "Sub Category");
                } else {
                    srSubCategory = -1;
                    setSubCategorySpinner(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Spinner subCategorySpinner = setDefaultSpinner(R.id.spinner_sub_category, "Sub Category");
        subCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    srSubCategory = -1;
                } else {
                    // Position 0 is the placeholder, so position 3 stores sub-category index 2.
                    srSubCategory = position - 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Replaces the adapter with just the placeholder, leaving a non-clickable spinner. Any
     * listener already attached stays in place, so callers can attach one to the returned spinner
     * once.
     */
    private Spinner setDefaultSpinner(int spinnerID, String defData) {
        Spinner spinner = (Spinner) mView.findViewById(spinnerID);
        ArrayList<String> cateList = new ArrayList<>();
        cateList.add(defData);
        spinner.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item,
                cateList));
        spinner.setSelection(0);
        spinner.setClickable(false);
        return spinner;
    }

    /**
     * The position is already a types index. srType changes only when that entry is non-null;
     * otherwise a toast is shown and srType keeps its old value.
     */
    private void setCategorySpinner(int position) {
        SRDataDTO.Type type = srDataDTO.getTypes().get(position);
        if (type != null) {
            srType = position;
            ArrayList<SRDataDTO.Category> categories = type.getCategories();
            ArrayList<String> catList = new ArrayList<>();
            catList.add("Category");

            for (SRDataDTO.Category category : categories) {
                catList.add(category.getName());
            }
            setSpinnerDatawithClickable(R.id.spinner_category, catList);
        } else {
            Toast.makeText(getContext(), "Seleted Type is NULL", Toast.LENGTH_SHORT).show();
        }
    }

    private void setSubCategorySpinner(int position) {
        // This reads the current srType, so it relies on setCategorySpinner having run first. The
        // category spinner only has real entries after a type has been chosen.
        SRDataDTO.Category category = srDataDTO.getTypes().get(srType).getCategories().get(position);
        if (category != null) {
            srCategory = position;
            ArrayList<String> subCatList = new ArrayList<>();
            subCatList.add("Sub Category");
            // Sub-categories follow the placeholder, so position p maps to index p - 1 in
            // getSubCategories().
            subCatList.addAll(category.getSubCategories());
            setSpinnerDatawithClickable(R.id.spinner_sub_category, subCatList);
        } else {
            Toast.makeText(getContext(), "Seleted Category is NULL", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like setDefaultSpinner, but it loads the given list and makes the spinner clickable so the
     * user can choose an entry.
     */
    private void setSpinnerDatawithClickable(int id, ArrayList<String> subCatList) {
        Spinner subcategorySpinner = (Spinner) mView.findViewById(id);
        subcategorySpinner.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item,
                subCatList));
        subcategorySpinner.setSelection(0);
        subcategorySpinner.setClickable(true);
    }

    private void fetchSRData() {
        // onSRDataFetched is the subscriber that dismisses this dialog, whether the fetch succeeds
        // or fails.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchSRDataTask());
    }
}
