/*
 * Binds the bottom_sheet_dialog layout, whose root is a LinearLayout, and keeps ten children as
 * final fields: three LinearLayouts, one ImageView and six TextViews. inflate builds the hierarchy
 * and hands its root to bind. bind resolves each id in turn and builds the binding only if all ten
 * are found; otherwise it throws naming the first missing id. The ids here mix snake_case,
 * camelCase and mixed forms, so a field name alone does not give the exact id to look for in the
 * XML.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class BottomSheetDialogBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, not a ConstraintLayout, and getRoot narrows its return type to
     * match.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a LinearLayout, not a Button, so click handling attaches to the layout itself.
     */
    @NonNull
    public final LinearLayout btnClk;

    @NonNull
    public final ImageView imgSegment;

    @NonNull
    public final LinearLayout llDaysRetriesLeft;

    @NonNull
    public final LinearLayout shareLinearLayout;

    @NonNull
    public final TextView txtDaysLeft;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtNote;

    @NonNull
    public final TextView txtRetriesLeft;

    @NonNull
    public final TextView txtSubHeader;

    @NonNull
    public final TextView txtText;

    /**
     * Called only from bind, after every argument has been found non-null.
     */
    private BottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnClk,
            @NonNull ImageView imgSegment, @NonNull LinearLayout llDaysRetriesLeft,
            @NonNull LinearLayout shareLinearLayout, @NonNull TextView txtDaysLeft,
            @NonNull TextView txtHeader, @NonNull TextView txtNote, @NonNull TextView txtRetriesLeft,
            @NonNull TextView txtSubHeader, @NonNull TextView txtText) {
        this.rootView = rootView;
        this.btnClk = btnClk;
        this.imgSegment = imgSegment;
        this.llDaysRetriesLeft = llDaysRetriesLeft;
        this.shareLinearLayout = shareLinearLayout;
        this.txtDaysLeft = txtDaysLeft;
        this.txtHeader = txtHeader;
        this.txtNote = txtNote;
        this.txtRetriesLeft = txtRetriesLeft;
        this.txtSubHeader = txtSubHeader;
        this.txtText = txtText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive root layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated root as the return value, so bind searches this layout and not
        // the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
        // When true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first null lookup. For example, if txtNote is absent, btn_clk through txtHeader
     * (six ids) are found, id holds R.id.txtNote at the break, and the exception names that
     * resource.
     */
    @NonNull
    public static BottomSheetDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it.
        int id;
        missingId: {
            id = R.id.btn_clk;
            LinearLayout btnClk = ViewBindings.findChildViewById(rootView, id);
            if (btnClk == null) {
                break missingId;
            }

            id = R.id.img_segment;
            ImageView imgSegment = ViewBindings.findChildViewById(rootView, id);
            if (imgSegment == null) {
                break missingId;
            }

            id = R.id.ll_days_retries_left;
            LinearLayout llDaysRetriesLeft = ViewBindings.findChildViewById(rootView, id);
            if (llDaysRetriesLeft == null) {
                break missingId;
            }

            // This id is spelled exactly like the field name, unlike the snake_case ids above; a
            // lookup only matches the XML spelling, case included.
            id = R.id.shareLinearLayout;
            LinearLayout shareLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLinearLayout == null) {
                break missingId;
            }

            id = R.id.txt_daysLeft;
            TextView txtDaysLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtDaysLeft == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtNote;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = R.id.txt_retriesLeft;
            TextView txtRetriesLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtRetriesLeft == null) {
                break missingId;
            }

            id = R.id.txtSubHeader;
            TextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtSubHeader == null) {
                break missingId;
            }

            id = R.id.txtText;
            TextView txtText = ViewBindings.findChildViewById(rootView, id);
            if (txtText == null) {
                break missingId;
            }

            // This cast requires the layout's root element to be a LinearLayout. The six TextView
            // arguments must stay in the constructor's order, since swapping two would still
            // compile.
            return new BottomSheetDialogBinding((LinearLayout) rootView, btnClk, imgSegment,
                    llDaysRetriesLeft, shareLinearLayout, txtDaysLeft, txtHeader, txtNote,
                    txtRetriesLeft, txtSubHeader, txtText);
        }
        // Reached only via a break; converts the missing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
