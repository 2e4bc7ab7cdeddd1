/*
 * Builds a name field, a numeric Aadhaar field and a submit button in code, with no layout
 * resource. Submit checks both fields locally, then packs them with the logged-in user's
 * identifiers into an add-or-update request and sends it through the gateway controller, with this
 * fragment as the callback. A "200" reply opens the landing activity, passes on the landing_screen
 * argument, and finishes the host activity. Any other reply, or a failure, dismisses the progress
 * dialog and shows a toast.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.ReteailerBaseResponseVO;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AddorUpdateRetorAgentRequestVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;

/**
 * First-login form ("type" new) in which the retailer gives the name and number of their Aadhaar
 * (UIDAI) card; once the details are saved the landing screen opens.
 */
public class UdaiRetailerInfoFragment extends Fragment implements OnwebServiceListener<Object> {

    /**
     * The exact length the Aadhaar number must have; shorter or longer input is refused before any
     * request is sent.
     */
    private static final int AADHAAR_LENGTH = 12;

    /**
     * Both fields are created in onCreateView and read in submit, so submit relies on the view
     * having been built first.
     */
    private EditText nameInput;
    private EditText aadhaarInput;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels; at a density of 2.0 the padding is 32 px on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        nameInput = new EditText(inflater.getContext());
        nameInput.setHint("Name as on Aadhaar");
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        layout.addView(nameInput);

        aadhaarInput = new EditText(inflater.getContext());
        aadhaarInput.setHint("Aadhaar number");
        // The field gets a numeric keyboard, and submit still checks the length and the digits
        // itself.
        aadhaarInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(aadhaarInput);

        Button submit = new Button(inflater.getContext());
        submit.setText("Submit");
        submit.setOnClickListener(v -> submit());
        layout.addView(submit);
        return layout;
    }

    private void submit() {
        // Trimming means a name made only of spaces counts as empty, and spaces around the number
        // don't break the 12-digit check.
        String name = nameInput.getText().toString().trim();
        String aadhaar = aadhaarInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            nameInput.setError("Please enter the name as on Aadhaar");
            return;
        }
        // Length and content are checked separately: "12345678901" (11 digits) fails on length,
        // and a 12-character value ending in a letter fails isDigitsOnly.
        if (aadhaar.length() != AADHAAR_LENGTH || !TextUtils.isDigitsOnly(aadhaar)) {
            aadhaarInput.setError("Please enter a valid 12 digit Aadhaar number");
            return;
        }
        BaseApp app = BaseApp.getInstance();
        // This can be null when no retailer record is kept for the current identifier; the
        // retailer number and circle code below then fall back.
        RetailerApplicationVo retailer = app.getRetailerVo(app.getUserIdentifier());
        AddorUpdateRetorAgentRequestVO request = new AddorUpdateRetorAgentRequestVO();
        // Map and the Aadhaar VO are inner classes, so they are created through the request
        // instance.
        AddorUpdateRetorAgentRequestVO.Map map = request.new Map();
        AddorUpdateRetorAgentRequestVO.RetailerAgentAadhaarVO aadhaarVO = request.new RetailerAgentAadhaarVO();
        aadhaarVO.setAadhaarName(name);
        aadhaarVO.setAadhaarId(aadhaar);
        aadhaarVO.setUserIdentifier(app.getUserIdentifier());
        // Without a retailer record, the user's own identifier goes out as the retailer number and
        // the circle code is sent as null.
        aadhaarVO.setRetailerNumber(retailer != null ? retailer.getParentUserIdentifer() : app.getUserIdentifier());
        aadhaarVO.setCircleCode(retailer != null ? retailer.getmCircleId() : null);
        map.setRetailerAgentAadhaarVO(aadhaarVO);
        request.setMap(map);

        // The progress dialog stays up until onSuccess or onFailure dismisses it.
        RetailerDialogUtils.showProgress(getActivity());
        GatewayNetworkController controller = new GatewayNetworkController();
        // Callbacks are set before the call so that the reply reaches onSuccess or onFailure on
        // this fragment.
        controller.setCallbacks(requireContext(), this);
        controller.addOrUpdateRetailerOrAgent(request);
    }

    @Override
    public void onSuccess(Object response) {
        // Dismissed first, so the dialog closes even when the fragment is no longer attached.
        RetailerDialogUtils.dismissProgress();
        // The reply can arrive after the fragment has left its activity; nothing more is done
        // then.
        if (getActivity() == null) {
            return;
        }
        // Only a ReteailerBaseResponseVO whose httpStatus is the string "200" counts as saved; any
        // other object or status falls through to the toast.
        if (response instanceof ReteailerBaseResponseVO && "200".equals(((ReteailerBaseResponseVO) response).getHttpStatus())) {
            Intent landing = new Intent(getActivity(), RetailerLandingActivityV2.class);
            // requireArguments throws if the fragment was created without arguments; the
            // landing_screen value is passed on unchanged.
            landing.putExtra("landing_screen", requireArguments().getString("landing_screen"));
            landing.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(landing);
            // Finishing the host takes this form off the back stack, so pressing back does not
            // return to it.
            getActivity().finish();
        } else {
            Toast.makeText(getActivity(), "Details could not be saved. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // The toast shows errorMessage as given, and only while an activity is attached.
        RetailerDialogUtils.dismissProgress();
        if (getActivity() != null) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
