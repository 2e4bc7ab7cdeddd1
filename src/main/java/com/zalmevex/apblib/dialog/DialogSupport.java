/*
 * Shows a non-cancelable contact panel whose rows open the phone dialer, an SMS draft or an e-mail
 * chooser; the OK button or the close icon dismisses it. onCreateView clears the window
 * background, drops the title, inflates the layout and runs init, which sets fonts and sends every
 * clickable view to onClick. onStart then sets the window width to the screen width minus 25 dp.
 * Each contact action builds an Intent and passes it, with the host activity, to
 * ActivityUtils.INSTANCE.startSecureActivity.
 */
package com.zalmevex.apblib.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.ActivityUtils;

/**
 * Support dialog offering several ways to contact customer care (call, SMS, e-mail).
 */

public class DialogSupport extends DialogFragment implements View.OnClickListener {

    private View mView;

    private static final String TAG = "DialogSupport";

    private void init() {
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(this.getContext());
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(this.getContext());

        Button closeButton = mView.findViewById(R.id.btn_dialog_support_ok);
        closeButton.setTypeface(tondoBoldTypeFace);
        closeButton.setOnClickListener(this);

        ((AppCompatTextView) mView.findViewById(R.id.popupTitle)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.txt_call_airtel_customer)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.txt_call_all_customer)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.txt_email)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tvMsgEng)).setTypeface(tondoRegularTypeFace);
        ((TextView) mView.findViewById(R.id.tvMsgHindi)).setTypeface(tondoRegularTypeFace);
        ((ImageView) mView.findViewById(R.id.imgClose)).setOnClickListener(this);
        ((RelativeLayout) mView.findViewById(R.id.layout_support_call_airtel)).setOnClickListener(this);
        ((RelativeLayout) mView.findViewById(R.id.layout_support_call_for_All)).setOnClickListener(this);
        ((RelativeLayout) mView.findViewById(R.id.layout_support_sms)).setOnClickListener(this);
        ((RelativeLayout) mView.findViewById(R.id.layout_support_email)).setOnClickListener(this);
    }

    public void onCall() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:55555"));
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    public void onCallAllCustomers() {
        Intent callApbCustntent = new Intent(Intent.ACTION_DIAL);
        // The number comes from a string resource, so it follows the app's resource configuration.
        callApbCustntent.setData(Uri.parse("tel:" + getString(R.string.call_all_cust_number)));
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), callApbCustntent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_support_ok || v.getId() == R.id.imgClose) {
            // close button clicked
            dismiss();
        } else if (v.getId() == R.id.layout_support_call_airtel) {
            onCall();
        } else if (v.getId() == R.id.layout_support_call_for_All) {
            onCallAllCustomers();
        } else if (v.getId() == R.id.layout_support_sms) {
            // The sms: URI names the recipient, and the sms_body extra prefills the message text
            // with "Help".
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:55555"));
            sendIntent.putExtra("sms_body", "Help");
            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), sendIntent);
        } else if (v.getId() == R.id.layout_support_email) {
            sendEmail();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent background removes the default dialog frame, so only the inflated layout
        // is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mView = inflater.inflate(R.layout.dialog_support, null);
        // requestFeature must come before the content is attached, so it runs before the view is
        // returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        init();
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog window exists, so the width set here overrides the size
        // the layout would give.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // If element 0 of getResolution is 1080 and dpToPixels returns 75 for 25 dp, params.width
        // becomes 1005.
        params.width = DeviceUtils.getResolution(getActivity())[0] - Util.dpToPixels(getActivity(),
                25.0F);
        window.setAttributes(params);
    }

    protected void sendEmail() {

        String[] send_to = {"support@helpdesk.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // setType clears any data set before it, so the intent carries the text/plain type and the
        // EXTRA_EMAIL recipient list.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, send_to);
        // createChooser asks the user to pick an app each time, under the title "Send mail...".
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), Intent.createChooser(emailIntent, "Send mail..."));
    }

}
