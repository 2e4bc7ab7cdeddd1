/*
 * Shows a form where the user picks a date of birth and asks for an mPIN reset, then reports the
 * outcome in a dialog. Submitting shows a loading dialog and runs ForgetmPinTask on a background
 * executor. The result comes back as a ForgetmPinEvent on the Otto bus, which this fragment
 * listens to only between onCreateView and onDestroyView. The calendar field is shared: init
 * creates it, the date picker writes to it, and the label and picker read it. Both the card link
 * and the result dialog's buttons clear the back stack and open the change-mPIN screen.
 */
package com.zalmevex.apblib.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.ForgetmPinResponseDTO;
import com.zalmevex.apblib.event.ForgetmPinEvent;
import com.zalmevex.apblib.response.ForgetmPinResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myprofile.FragmentChangeMPIN;
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO;
import com.garnerex.retailer.feature.myprofile.task.ForgetmPinTask;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own click listener for the submit button and card link, and as the callback for the
 * result dialog's two buttons.
 */
public class FragmentRegenerateMPIN extends Fragment implements View.OnClickListener,
        DialogGeneric.GenericDialogCallBack {
    /**
     * Starts at the current date in init and changes only through the date listener, so reopening
     * the picker shows the last chosen date.
     */
    private Calendar calendar;
    private EditText dobEditText;

    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_mpin_regenerate, container, false);
        // Paired with the unregister in onDestroyView, so onForgetmPinResponse only fires while
        // mView and the activity are there for it to use.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Change mPin Task
     */
    private void doChangeMPinTask() {
        // Below, popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every entry, so
        // the change screen goes onto an empty stack under the single entry "Change mPIN". Only
        // this path passes the "mPin" argument; onSecondButtonClick opens the same screen without
        // arguments.
        FragmentChangeMPIN fragment = new FragmentChangeMPIN();
        Bundle args = new Bundle();
        args.putInt("mPin", 5);
        fragment.setArguments(args);
        ((APBActivity) getActivity()).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ((APBActivity) getActivity()).getSupportFragmentManager().beginTransaction().addToBackStack("Change mPIN").replace(R.id.frag_container, fragment)
                .commit();
    }

    /**
     * Regenerate Task
     */
    private void doRegenerateTask() {
        EditText et_dob = (EditText) mView.findViewById(R.id.et_dob);
        // The field holds whatever updateLabel last wrote, in dd-MM-yyyy form; an empty string
        // stops here with a toast and no request.
        String dob = et_dob.getText().toString();

        if (dob != null && dob.length() == 0) {
            Toast.makeText(getActivity(), "Choose your Date of Birth.", Toast.LENGTH_SHORT).show();
            et_dob.setText("");
            return;
        }

        if (calendar == null) {
            Toast.makeText(getActivity(), "Something went wrong. Return after some time.", Toast.LENGTH_SHORT).show();
            et_dob.setText("");
            return;
        }

        SimpleDateFormat fmt = new SimpleDateFormat("ddMMyyyy");
        fmt.format(calendar.getTime());

        // The request is built only from the session id and fixed app values: language "001", the
        // default version and channel "RAPP".
        ForgetmPinDTO forgetDTO = new ForgetmPinDTO();
        forgetDTO.setFeSessionId(Util.sessionId());
        forgetDTO.setLangId("001");
        forgetDTO.setVer(Constants.DEFAULT_VERSION);
        forgetDTO.setChannel("RAPP");

        // The loading dialog stays up until onForgetmPinResponse dismisses it when the matching
        // event arrives.
        DialogUtil.showLoadingDialog(getActivity());
        // The task's result does not come back from submit; it arrives later on the bus as a
        // ForgetmPinEvent.
        ThreadUtils.getDefaultExecutorService().submit(new ForgetmPinTask(forgetDTO));
    }

    private void init() {
        ((TextView) mView.findViewById(R.id.tv_frag_forget_mpin_title)).setText("Forget mPIN");
        ((TextView) mView.findViewById(R.id.tv_frag_forget_mpin_title))
                .setTypeface(Util.getTondoBoldTypeFace(getContext()));
        mView.findViewById(R.id.btn_regenerate_ok).setOnClickListener(this);
        mView.findViewById(R.id.tv_card_regenerate).setOnClickListener(this);

        ((TextView) mView.findViewById(R.id.card_header)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_regenerate_bottom1))
                .setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_card_regenerate)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((EditText) mView.findViewById(R.id.et_dob)).setTypeface(Util.getTondoRegularTypeFace(getActivity()));
        ((Button) mView.findViewById(R.id.btn_regenerate_ok)).setTypeface(Util.getTondoBoldTypeFace(getActivity()));

        calendar = Calendar.getInstance();
        dobEditText = (EditText) mView.findViewById(R.id.et_dob);
        dobEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keypad is hidden first so that it does not cover the picker, which opens on
                // the calendar's current year, month and day.
                Util.hideSoftKeyPad(getActivity());
                new DatePickerDialog(getActivity(), date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Copies the picked date into the shared calendar and refreshes the field. The month is
     * 0-based as the picker gives it, so 5 March 1990 arrives as (1990, 2, 5) and shows as
     * "05-03-1990".
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    private void updateLabel() {

        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        dobEditText.setText(sdf.format(calendar.getTime()));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((EditText) mView.findViewById(R.id.et_dob)).requestFocus();
        // The date field takes focus above, but the keypad is hidden because the date is chosen
        // through the picker, not typed.
        Util.hideSoftKeyPad(getActivity());
    }

    @Override
    public void onClick(View view) {
        // Only the submit button and the card link are routed here; the date field has its own
        // listener set in init.
        if (view.getId() == R.id.btn_regenerate_ok) {
            doRegenerateTask();

        } else if (view.getId() == R.id.tv_card_regenerate) {
            doChangeMPinTask();

        }
    }

    /**
     * Handling response when regenerate mPIN
     */
    @Subscribe
    public void onForgetmPinResponse(ForgetmPinEvent regenerateEvent) {
        DialogUtil.dismissLoadingDialog();
        ForgetmPinResponse response = regenerateEvent.getResponse();
        ForgetmPinResponseDTO forgetDTO = response.getResponseDTO();

        // Every branch passes this fragment as the callback, so the buttons end in
        // oneFirstButtonClick or onSecondButtonClick.
        DialogGeneric dialog = new DialogGeneric();
        // Success needs two checks: a transport code of 0 and a DTO code equal to "0", ignoring
        // case. Only then does the reset dialog with Change and Cancel appear. A code of 0 with a
        // null or non-"0" DTO shows the server message, or a generic text when that is null, and
        // any other code shows the generic text.
        if (response.getCode() == 0) {
            if (forgetDTO != null && forgetDTO.getCode().equalsIgnoreCase("0")) {
                dialog.config("mPIN Reset successful. New mPIN will be sent to registered number by SMS.\n Do you want to change this mPIN?",
                        "Change", "Cancel", true,
                        getActivity().getResources().getColor(R.color.normal_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.normal_dialog_bgcolor),
                        this);
            } else {
                dialog.config(response.getMessageText() == null ? "Something Went Wrong.\n" : response.getMessageText(), "OK", "", false,
                        getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                        this);
            }
        } else {
            dialog.config("Something Went Wrong.\n", "OK", "", false,
                    getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                    getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                    this);
        }
        // Shown through the activity's fragment manager, not the child manager, under a fixed tag.
        dialog.show(getActivity().getSupportFragmentManager(), "Regenerate mPIN Complete");
    }

    /**
     * Strict dd-MM-yyyy parse. Because setLenient(false) is set, "31-02-2000" fails instead of
     * rolling over to 2 March. Any ParseException turns into a null return.
     */
    public Date validateDateFormat(String inputDateVoilation) {
        Date date = null;
        SimpleDateFormat fmt = new SimpleDateFormat(
                "dd-MM-yyyy");
        fmt.setLenient(false);
        try {
            date = fmt.parse(inputDateVoilation);
        } catch (ParseException e) {
            date = null;
        }
        return date;
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        // The second button, labelled "Cancel" in the success dialog, also leads to the change
        // screen, clearing the back stack the same way as doChangeMPinTask but without the "mPin"
        // argument.
        dialog.dismiss();
        FragmentChangeMPIN fragment = new FragmentChangeMPIN();
        ((APBActivity) getActivity()).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ((APBActivity) getActivity()).getSupportFragmentManager().beginTransaction().addToBackStack("Change mPIN").replace(R.id.frag_container, fragment)
                .commit();
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        // Reached from the first button of every dialog built above, whether it reads "Change" or
        // "OK".
        dialog.dismiss();
        doChangeMPinTask();
    }
}
