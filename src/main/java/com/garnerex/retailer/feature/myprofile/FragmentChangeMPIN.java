/*
 * Lets a retailer change their mPIN, or jump to the screen that regenerates it, from a form with
 * current, new and confirm fields. Both the submit button and the forget link first require
 * fine-location permission, location turned on and passing LocationUtil checks. A valid submit
 * builds an MPINChangeDTO and runs MPINChangeTask on a background executor behind a loading
 * dialog. The result arrives as an MPINChangeEvent on the Otto bus and opens FragmentResult. The
 * fragment is on the bus from onCreateView until onDestroyView, so it only handles events while
 * its view exists.
 */
package com.garnerex.retailer.feature.myprofile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.MPINChangeDTO;
import com.zalmevex.apblib.event.MPINChangeEvent;
import com.zalmevex.apblib.fragment.FragmentRegenerateMPIN;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.response.MPINChangeResponse;
import com.zalmevex.apblib.task.MPINChangeTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myprofile.model.response.MPinResponseDTO;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class FragmentChangeMPIN extends FragmentAPBBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack
{

    /**
     * Root of the inflated layout. init looks up every view through it, so it must be set before
     * init runs, as onCreateView does.
     */
    private View mView;
    /**
     * Wrappers for the three mPIN fields. Validation messages show in their error text, and
     * setErrorCase clears that text when the user edits.
     */
    private TextInputLayout newLayout, confirmLayout, currentLayout;
    private TextView tvTitle;

    public FragmentChangeMPIN()
    {
        // Required empty public constructor.
    }

    /**
     * Wires the click handlers and error clearing and applies typefaces. It runs from onCreateView
     * after mView is inflated, because every lookup here goes through mView.
     */
    private void init()
    {
        tvTitle = mView.findViewById(R.id.tv_frag_reset_mpin_title);
        tvTitle.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        mView.findViewById(R.id.btn_resetMpin_submit).setOnClickListener(this);
        mView.findViewById(R.id.tv_reset_mpin_forget_mpin).setOnClickListener(this);
        currentLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_resetMpin_current);
        newLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_resetMpin_new);
        confirmLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_resetMpin_confirm);
        setErrorCase(currentLayout);
        setErrorCase(newLayout);
        setErrorCase(confirmLayout);
        ((TextView) mView.findViewById(R.id.tv_frag_reset_mpin_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_reset_mpin_forget_mpin)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((EditText) mView.findViewById(R.id.et_resetMpin_confirm)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((EditText) mView.findViewById(R.id.et_resetMpin_current)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((EditText) mView.findViewById(R.id.et_resetMpin_new)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((Button) mView.findViewById(R.id.btn_resetMpin_submit)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
    }

    /**
     * Turns on the layout's error area and adds a watcher to its EditText that resets the error
     * text on every change. That way a message from the last failed submit goes away as soon as
     * the user edits the field.
     */
    private void setErrorCase(final TextInputLayout textInputLayout)
    {
        textInputLayout.setErrorEnabled(true);
        //clear error on text change
        textInputLayout.getEditText().addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
                textInputLayout.setError("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    @Override
    public void onClick(View view)
    {
        // Both click branches use the same gate. Without fine-location permission, or with
        // location turned off, it asks for location through initiateLocation. Otherwise the error
        // alert appears unless both LocationUtil checks return true, and only then does the action
        // run.
        if (view.getId() == R.id.btn_resetMpin_submit)
        {
            if (!PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity()))
            {
                //Ask for location permission
                initiateLocation(true);
            }
            else if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia())
            {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
            else
            {
                doCurrentMPinWork();
            }
        }
        else if (view.getId() == R.id.tv_reset_mpin_forget_mpin)
        {
            if (!PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity()))
            {
                //Ask for location permission
                initiateLocation(true);
            }
            else if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia())
            {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
            else
            {
                doForgetMPinWork();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to the hosting activity; requireActivity throws if the fragment is not attached
        // yet.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.frag_mpin_change, container, false);
        // Registered here and unregistered in onDestroyView, so onMPinChange receives events only
        // while this view exists.
        BusProvider.getInstance().register(this);
        init();
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            String openFrom = bundle.getString("OPEN_FROM", null);
            // The match ignores case, so "forget mpin" also switches the hint and title to the
            // forget-mPIN texts. When no arguments are passed, the title keeps the layout's own
            // text.
            if (openFrom != null && openFrom.equalsIgnoreCase("Forget mPIN"))
            {
                currentLayout.setHint(getString(R.string.hint_default_mpin));
                tvTitle.setText(getString(R.string.forget_mpin));
            }
            else
            {
                tvTitle.setText("Change mPIN");
            }
        }
        return mView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Checks the three fields in order and stops at the first that fails, so later fields are not
     * checked until it passes. Each check gets the layout, an empty-field message, a length
     * message and 4 as the length argument.
     */
    private void doCurrentMPinWork()
    {
        //Current mPin

        if (!Util.isValidInputTextFieldValue(currentLayout, "Enter current mPIN", "Enter correct length Current mPIN", 4))
        {
            return;
        }

        //New mPin
        if (!Util.isValidInputTextFieldValue(newLayout, "Enter new mPIN", "Enter correct length new mPIN", 4))
        {
            return;
        }

        //Confirm mPin
        if (!Util.isValidInputTextFieldValue(confirmLayout, "Enter new mPIN", "Enter correct length Confirm New mPIN", 4))
        {
            return;
        }


        String newMpinStr = newLayout.getEditText().getText().toString();
        String confirmMpinStr = confirmLayout.getEditText().getText().toString();
        // Compared ignoring case. On a mismatch both fields show the message and no request is
        // sent.
        if (!newMpinStr.equalsIgnoreCase(confirmMpinStr))
        {
            newLayout.setError("New and confirm entered mPin are not equal.");
            confirmLayout.setError("New and confirm entered mPin are not equal.");
            return;
        }

        String currentMpinStr = currentLayout.getEditText().getText().toString();
        // The current, new and confirm values go into the request together with the session id and
        // the fixed channel, category and language values.
        MPINChangeDTO mpinChangeDTO = new MPINChangeDTO();
        mpinChangeDTO.setFeSessionId(Util.sessionId());
        mpinChangeDTO.setChannel("RAPP");
        mpinChangeDTO.setCategory("RET");
        mpinChangeDTO.setCurrentMPIN(currentMpinStr);
        mpinChangeDTO.setNewMPIN(newMpinStr);
        mpinChangeDTO.setConfirmNewMPIN(confirmMpinStr);
        mpinChangeDTO.setLangId("001");


        //Start Work
        DialogUtil.showLoadingDialog(getActivity());
        // The loading dialog shown just above stays up until onMPinChange dismisses it.
        ThreadUtils.getDefaultExecutorService().submit(new MPINChangeTask(mpinChangeDTO));
    }

    private void doForgetMPinWork()
    {
        // Opens FragmentRegenerateMPIN with "mPin" set to 5 in place of this fragment in
        // frag_container. Because the transaction is added to the back stack, pressing back
        // returns to this form.
        Fragment fragment = new FragmentRegenerateMPIN();
        Bundle bundle = new Bundle();
        bundle.putInt("mPin", 5);
        fragment.setArguments(bundle);
        ((APBActivity) getActivity()).getSupportFragmentManager().beginTransaction().addToBackStack("Forget mPIN").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Turns the change result into FragmentResult arguments with "whichFragmentToLoad" set to 5.
     * Code 0 with a non-null response DTO puts the DTO text in "msg" and code 0. Any other code,
     * or a null DTO, gives code -1 with "errMsg" taken from the DTO text, falling back to the
     * response's message text when that is missing. A null response gives code -1 and a generic
     * message.
     */
    @Subscribe
    public void onMPinChange(MPINChangeEvent event)
    {
        // Dismissed first so the spinner goes away on every outcome.
        DialogUtil.dismissLoadingDialog();
        MPINChangeResponse mpinChangeResponse = event.getResponse();
        Fragment fragment = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 5);
        if (mpinChangeResponse != null)
        {
            MPinResponseDTO mPinResponseDTO = mpinChangeResponse.getResponseDTO();
            if (mpinChangeResponse.getCode() == 0 && mPinResponseDTO != null)
            {
                bundle.putString("msg", mPinResponseDTO.getText());
                bundle.putInt("code", mpinChangeResponse.getCode());
            }
            else
            {
                bundle.putInt("code", -1);
                if (mPinResponseDTO != null && mPinResponseDTO.getText() != null)
                {
                    bundle.putString("errMsg", mPinResponseDTO.getText());
                }
                else
                {
                    bundle.putString("errMsg", mpinChangeResponse.getMessageText());
                }

            }
        }
        else
        {
            bundle.putInt("code", -1);
            bundle.putString("errMsg", "Something Went Wrong.");
        }
        fragment.setArguments(bundle);
        ((APBActivity) getActivity()).getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Returns null, as getEventJourneyName does, so no analytics screen or journey name is
     * supplied.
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
     * Both dialog buttons only dismiss the dialog.
     */
    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
    }
}
