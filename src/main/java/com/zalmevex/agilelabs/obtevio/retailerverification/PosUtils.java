/*
 * Converts numeric field-status codes and string verification-status ids into display values for
 * retailer POS screens. getFieldStatus turns a code into an enabled flag plus a View visibility.
 * getPosStatus turns a status id into a label and a resolved color. applyStatus writes that label
 * and color onto a TextView whose background must be a GradientDrawable. isViewActive reports
 * whether a view is non-null, enabled and visible.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.zalmevex.apblib.R;

public class PosUtils {


    /**
     * 0 gives enabled and visible, 1 gives visible but disabled, and 2 or any other code gives
     * disabled and gone.
     */
    public static FieldStatus getFieldStatus(int status) {
        switch (status) {
            case 0:
                return new FieldStatus(true, View.VISIBLE);
            case 1:
                return new FieldStatus(false, View.VISIBLE);
            case 2:
                return new FieldStatus(false, View.GONE);
            default:
                return new FieldStatus(false, View.GONE);

        }
    }

    private static PosStatus getPosStatus(Context context, String statusId) {
        // Switching on a String throws NullPointerException for a null id. "V_R" shares the label
        // and color of "R", and unknown ids get an empty label on white.
        switch (statusId) {
            case "V":
                return new PosStatus("Verified", context.getResources().getColor(R.color.colorGreen));
            case "R":
                return new PosStatus("Rejected", context.getResources().getColor(R.color.colorRed));
            case "NV":
                return new PosStatus("Not Verified", context.getResources().getColor(R.color.white));
            case "UR":
                return new PosStatus("Under Review", context.getResources().getColor(R.color.colorInProgress));
            case "V_R":
                return new PosStatus("Rejected", context.getResources().getColor(R.color.colorRed));
            case "V_UR":
                return new PosStatus("RV Under Review", context.getResources().getColor(R.color.colorInProgress));
            default:
                return new PosStatus("", context.getResources().getColor(R.color.white));

        }
    }

    public static boolean isViewActive(View view) {
        if (view != null && view.isEnabled() && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Example: statusId "UR" with status "Doc" shows "Doc-Under Review" on the in-progress color,
     * while a null status shows just the label. A null context skips everything. Any exception is
     * printed and swallowed, such as a null id or a background that is not a GradientDrawable. In
     * the background case the text may already have changed while the color has not.
     */
    public static void applyStatus(Context context, TextView textView, String statusId, String status) {
        try {
            if (context != null) {
                PosStatus posStatus = getPosStatus(context, statusId);
                int statusColor = posStatus.getColor4();
                if (status != null) {
                    textView.setText(status + "-" + posStatus.getLabel());
                } else {
                    textView.setText(posStatus.getLabel());
                }
                ((GradientDrawable) textView.getBackground()).setColor(statusColor);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Plain mutable holder; visibility holds a View visibility constant such as View.GONE.
     */
    public static class FieldStatus {
        public boolean enabled;
        public int visibility;

        FieldStatus(boolean enable, int visibility) {
            this.enabled = enable;
            this.visibility = visibility;
        }
    }

    /**
     * color is an already resolved color value, not a resource id.
     */
    public static class PosStatus {
        public String label;
        public int color;

        PosStatus(String label, int color) {
            this.label = label;
            this.color = color;
        }

        public int getColor4() {
            return color;
        }

        public String getLabel() {
            return label;
        }
    }
}
