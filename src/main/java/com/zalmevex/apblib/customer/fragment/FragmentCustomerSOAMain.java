/*
 * Collects a customer's statement request and hands it to a fingerprint screen. init() reads the
 * customer number from the arguments, wires the views and fills a spinner from the first list of
 * Util.getServiceMapper(). Each spinner choice sets which of the from-date, to-date and email
 * fields are shown, and the two date pickers write into fromCal and toCal. On Proceed,
 * doProceedTask() checks the fields for the chosen option and builds a Bundle of email, dates and
 * an SMS flag. openFingerprintScreen() then clears the back stack and swaps FragmentFingerprint
 * into R.id.frag_container.
 */
package com.zalmevex.apblib.customer.fragment;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.FragmentFingerprint;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FragmentCustomerSOAMain extends Fragment implements View.OnClickListener {
    private View mView;
    /**
     * Outer list used by index: 0 holds the spinner labels (3 or 4 are handled), 1 and 2 give from
     * and to strings for preset options, and element 0 of entry 3 is parsed as the earliest
     * pickable from-date in epoch milliseconds.
     */
    private ArrayList<ArrayList<String>> servicesMap;
    /**
     * Hold the last picked days and seed each picker's start date; both are created in init(),
     * before any date field can be tapped.
     */
    private Calendar fromCal, toCal;
    private SpinnerView serviceSpinner;
    private TextInputLayout fromDateLayout, toDateLayout, emailLayout;

    // Customer Mobile Number
    private String customerID;

    /**
     * Spinner position of the chosen option, or -1 when none; doProceedTask() stops and flags the
     * spinner while it is -1.
     */
    private int serviceIndex = -1;


    /**
     * The picker's month is zero-based, like Calendar.MONTH, so the values are copied as given
     * before the field is refreshed.
     */
    private DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            fromCal.set(Calendar.YEAR, year);
            fromCal.set(Calendar.MONTH, month);
            fromCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            updateLabel(fromDateLayout, fromCal);
        }

    };

    private DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            toCal.set(Calendar.YEAR, year);
            toCal.set(Calendar.MONTH, month);
            toCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            updateLabel(toDateLayout, toCal);
        }

    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_customer_account_soa, null);
        init();
        return mView;
    }


    private void init() {

        // If no arguments were set, getArguments() returns null and this line throws; the value is
        // later passed on to the fingerprint screen.
        customerID = getArguments().getString("customerNumber");

        ((TextView) mView.findViewById(R.id.tv_frag_customer_soa_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_frag_customer_soa_title)).setText("Customer SOA");
        Typeface face = Util.getTondoRegularTypeFace(getContext());

        fromDateLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_customer_soa_from_date);
        toDateLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_customer_soa_to_date);
        emailLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_customer_soa_email);

        Util.setInputLayouts(fromDateLayout, face);
        Util.setInputLayouts(toDateLayout, face);
        Util.setInputLayouts(emailLayout, face);

        ((Button) mView.findViewById(R.id.btn_customer_soa_proceed)).setTypeface(face);
        mView.findViewById(R.id.btn_customer_soa_proceed).setOnClickListener(this);

        serviceSpinner = (SpinnerView) mView.findViewById(R.id.spinner_customer_soa_action);

        // The calendars start at the current moment, so a picker opened first shows today.
        servicesMap = Util.getServiceMapper();
        fromCal = Calendar.getInstance();
        toCal = Calendar.getInstance();

        ArrayAdapter<String> serviceAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, servicesMap.get(0));
        serviceSpinner.setAdapter(serviceAdapter);

        // All three fields stay hidden until a spinner selection reveals them.
        fromDateLayout.setVisibility(View.GONE);
        toDateLayout.setVisibility(View.GONE);
        emailLayout.setVisibility(View.GONE);

        // Not focusable, so a tap opens the picker instead of the keyboard and text only arrives
        // through updateLabel().
        fromDateLayout.getEditText().setFocusable(false);
        fromDateLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideSoftKeyPad(getActivity());
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        fromDateListener, fromCal.get(Calendar.YEAR), fromCal.get(Calendar.MONTH), fromCal.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                // Limits the from-date to between the mapper's minimum and now; a non-numeric
                // value there makes parseLong throw when the field is tapped.
                datePickerDialog.getDatePicker().setMinDate(Long.parseLong(servicesMap.get(3).get(0)));
                datePickerDialog.show();
            }
        });

        toDateLayout.getEditText().setFocusable(false);
        toDateLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideSoftKeyPad(getActivity());
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        toDateListener, toCal.get(Calendar.YEAR), toCal.get(Calendar.MONTH), toCal.get(Calendar.DAY_OF_MONTH));
                // Only an upper bound of now is set for the to-date.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // With 4 labels, 0 shows nothing, 1 shows both dates and email, and 2 or 3 show email
        // only; with 3 labels, 0 shows nothing and 1 or 2 show email only; any other label count
        // leaves visibility unchanged.
        serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                serviceIndex = position;
                if (servicesMap.get(0).size() == 4) {
                    switch (position) {
                        case 0:
                            fromDateLayout.setVisibility(View.GONE);
                            toDateLayout.setVisibility(View.GONE);
                            emailLayout.setVisibility(View.GONE);
                            break;
                        case 1:
                            fromDateLayout.setVisibility(View.VISIBLE);
                            toDateLayout.setVisibility(View.VISIBLE);
                            emailLayout.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                        case 3:
                            fromDateLayout.setVisibility(View.GONE);
                            toDateLayout.setVisibility(View.GONE);
                            emailLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                } else if (servicesMap.get(0).size() == 3) {
                    switch (position) {
                        case 0:
                            fromDateLayout.setVisibility(View.GONE);
                            toDateLayout.setVisibility(View.GONE);
                            emailLayout.setVisibility(View.GONE);
                            break;
                        case 1:
                        case 2:
                            fromDateLayout.setVisibility(View.GONE);
                            toDateLayout.setVisibility(View.GONE);
                            emailLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                serviceIndex = -1;
                fromDateLayout.setVisibility(View.GONE);
                toDateLayout.setVisibility(View.GONE);
                emailLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Writes the picked day as a zero-padded yyyy-MM-dd string, so Calendar month index 0 prints
     * as 01.
     */
    private void updateLabel(TextInputLayout mLayout, Calendar calendar) {
        String myFormat = "yyyy-MM-dd";
        DateFormat dateFormat = new SimpleDateFormat(myFormat);
        mLayout.getEditText().setText(dateFormat.format(calendar.getTime()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_customer_soa_proceed)
            doProceedTask();
    }

    private void doProceedTask() {

        if (serviceIndex == -1) {
            serviceSpinner.setError(getString(R.string.error_customer_soa_service));
            return;
        }

        String fromDate = "", toDate = "";
        // Position 0 leads to the SMS request for either label count, with no dates or email
        // checked.
        if (serviceIndex == 0) {
            doSendSOAViaSMSWork();
            return;
        } else if (servicesMap.get(0).size() == 4 && serviceIndex == 1) {
            // Custom range, only with 4 labels: both date fields must be filled before their text
            // is used.
            if (!Util.isValidInputTextFieldValue(fromDateLayout, "choose from date"))
                return;

            if (!Util.isValidInputTextFieldValue(toDateLayout, "choose to date"))
                return;

            fromDate = fromDateLayout.getEditText().getText().toString();
            toDate = toDateLayout.getEditText().getText().toString();
        } else {
            // Preset options read the same slot from entries 1 and 2: with 4 labels position n
            // uses slot n-2, with 3 labels slot n-1, so 4-label position 3 takes element 1 of
            // each.
            ArrayList<String> lastWeekMapper = servicesMap.get(1);
            ArrayList<String> last45DaysMapper = servicesMap.get(2);
            if (servicesMap.get(0).size() == 4) {
                switch (serviceIndex) {
                    case 2: {
                        fromDate = lastWeekMapper.get(0);
                        toDate = last45DaysMapper.get(0);
                        break;
                    }
                    case 3: {
                        fromDate = lastWeekMapper.get(1);
                        toDate = last45DaysMapper.get(1);
                        break;
                    }
                }
            } else if (servicesMap.get(0).size() == 3) {
                switch (serviceIndex) {
                    case 1: {
                        fromDate = lastWeekMapper.get(0);
                        toDate = last45DaysMapper.get(0);
                        break;
                    }
                    case 2: {
                        fromDate = lastWeekMapper.get(1);
                        toDate = last45DaysMapper.get(1);
                        break;
                    }
                }
            }
        }

        // Every non-SMS path needs a filled, well-formed email; errors appear on the email field
        // and stop the request.
        if (!Util.isValidInputTextFieldValue(emailLayout, "enter email id"))
            return;

        String emailId = emailLayout.getEditText().getText().toString();

        if (!Util.isValidEmail(emailId)) {
            Util.setInputLayoutError(emailLayout, "enter valid email id");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("emailCustomer", emailId);
        bundle.putString("fromTimeCustomer", fromDate);
        bundle.putString("toTimeCustomer", toDate);
        // False marks an email request; the SMS path sets it true with no email or dates.
        bundle.putBoolean("tosendSMSCustomer", false);
        openFingerprintScreen(bundle);
    }

    private void doSendSOAViaSMSWork() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("tosendSMSCustomer", true);
        openFingerprintScreen(bundle);
    }

    /**
     * Adds the 3003 value and the customer number to the caller's bundle, so both request paths
     * carry them.
     */
    private void openFingerprintScreen(Bundle bundle) {
        Fragment fragmentFingerprint = new FragmentFingerprint();
        bundle.putInt("whichFragmentToLoad", 3003);
        bundle.putString("customerNumber", customerID);

        fragmentFingerprint.setArguments(bundle);
        // Pops the whole back stack first, so afterwards it holds only the "fingerprint" entry
        // added next.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("fingerprint")
                .replace(R.id.frag_container, fragmentFingerprint).commit();
    }
}
