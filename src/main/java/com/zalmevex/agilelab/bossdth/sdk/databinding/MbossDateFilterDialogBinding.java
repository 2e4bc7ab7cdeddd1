/*
 * Binds the date-filter dialog layout R.layout.w, which has a RelativeLayout root. Its fifteen
 * children are a CalendarView, a Guideline, three RadioButtons and their RadioGroup, a confirm
 * Button, five TextViews and three plain Views. inflate builds the layout and passes the root to
 * bind, which looks up the fifteen ids in a fixed order. It either builds an immutable binding or
 * throws NullPointerException naming the first id it could not find. The class reads no state from
 * these views.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossDateFilterDialogBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;


    public final CalendarView calendar;


    public final Guideline guideline;


    /**
     * The three RadioButtons and radioGroup are each found directly from the root; bind does not
     * confirm that the buttons sit inside the group.
     */
    public final RadioButton firstRadioButton;


    public final RadioButton secondRadioButton;


    public final RadioButton thirdRadioButton;


    public final RadioGroup radioGroup;


    public final TextView titleText;


    public final Button confirmButton;


    public final TextView firstText;


    public final TextView secondLabel;


    public final TextView thirdLabel;


    public final TextView fourthLabel;


    /**
     * Typed only as View, so any widget under these ids binds without a cast failure.
     */
    public final View viewOne;


    public final View viewThree;


    public final View viewTwo;

    /**
     * Parameters end viewOne, viewTwo, viewThree while the fields are declared viewOne, viewThree,
     * viewTwo; callers must follow the parameter order, as bind does.
     */
    private MbossDateFilterDialogBinding(@NonNull RelativeLayout rootView,
                                         CalendarView calendar, Guideline guideline, RadioButton firstRadioButton, RadioButton secondRadioButton,
                                         RadioButton thirdRadioButton, RadioGroup radioGroup, TextView titleText, Button confirmButton, TextView firstText,
                                         TextView secondLabel, TextView thirdLabel, TextView fourthLabel, View viewOne, View viewTwo, View viewThree) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.guideline = guideline;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.firstText = firstText;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.viewOne = viewOne;
        // Assignments go by name, so the field declaration order has no effect on which view lands
        // in which field.
        this.viewThree = viewThree;
        this.viewTwo = viewTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossDateFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false returns the dialog's own root for bind; the
        // manual addView below runs only when asked and needs a non-null parent.
        View root =
                inflater.inflate(R.layout.w, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return
                bind(root);
    }

    @NonNull
    public static MbossDateFilterDialogBinding bind(@NonNull View rootView) {

        int id;
        // leaving this block early keeps the id of the first view that was not found
        missingId: {
            id = R.id.b0;
            // If the root is not a ViewGroup, this first lookup returns null and bind reports
            // R.id.b0.
            CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.o1;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.Q3;
            RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = R.id.V3;
            RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = R.id.X3;
            RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdRadioButton == null) {
                break missingId;
            }

            id = R.id.e4;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.q6;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.s7;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.L7;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.M7;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // Lookups follow the constructor's order rather than the order of the id names, so
            // this is the eleventh check: a layout missing both R.id.M7 and R.id.Q5 reports
            // R.id.M7.
            id = R.id.Q5;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.S5;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.F8;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.G8;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            id = R.id.H8;
            View viewThree = ViewBindings.findChildViewById(rootView, id);
            if (viewThree == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // fifteen lookups passed.
            return new MbossDateFilterDialogBinding((RelativeLayout) rootView, calendar,
                    guideline, firstRadioButton, secondRadioButton, thirdRadioButton, radioGroup, titleText, confirmButton, firstText,
                    secondLabel, thirdLabel, fourthLabel, viewOne, viewTwo, viewThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
