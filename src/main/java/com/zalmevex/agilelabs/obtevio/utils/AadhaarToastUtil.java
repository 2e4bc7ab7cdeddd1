package com.zalmevex.agilelabs.obtevio.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.agilelabs.obtevio.R;

/**
 * Toast of the Aadhaar screens: a title with an optional message below it, marked with an info
 * icon on success and an alert icon on failure. The duration is Toast.LENGTH_SHORT (0) or
 * Toast.LENGTH_LONG (1).
 */
public class AadhaarToastUtil {

    public void showToast(Context context, String title, String message, boolean isSuccess, int duration) {
        if (context == null) {
            return;
        }
        String text = CommonUtilities.isNotBlank(message) ? title + "\n" + message : title;
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        ((TextView) layout.findViewById(R.id.toastMessage)).setText(text);
        ((ImageView) layout.findViewById(R.id.toastIcon)).setImageResource(
                isSuccess ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
