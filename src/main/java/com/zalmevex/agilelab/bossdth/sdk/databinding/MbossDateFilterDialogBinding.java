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

/**
 * View binding for the date filter dialog. It holds a calendar, a guideline, a radio group with
 * three options, five text views, a button and three plain views.
 */
public final class MbossDateFilterDialogBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;


    public final CalendarView calendarView;


    public final Guideline guideline;


    public final RadioButton first;


    public final RadioButton second;


    public final RadioButton third;


    public final RadioGroup radioGroup;


    public final TextView textView;


    public final Button button;


    public final TextView firstText;


    public final TextView secondText;


    public final TextView thirdText;


    public final TextView fourthText;


    public final View viewOne;


    public final View viewThree;


    public final View viewTwo;

    /**
     * The last three parameters are viewOne, viewTwo and viewThree, while the fields are declared
     * in the order one, three, two. Match each by name, not by position.
     */
    private MbossDateFilterDialogBinding(@NonNull RelativeLayout rootView,
                                         CalendarView calendarView, Guideline guideline, RadioButton first, RadioButton second,
                                         RadioButton third, RadioGroup radioGroup, TextView textView, Button button, TextView firstText,
                                         TextView secondText, TextView thirdText, TextView fourthText, View viewOne, View viewTwo, View viewThree) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.guideline = guideline;
        this.first = first;
        this.second = second;
        this.third = third;
        this.radioGroup = radioGroup;
        this.textView = textView;
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.viewOne = viewOne;
        this.viewThree = viewThree;
        this.viewTwo = viewTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds to parent only when attachToParent is true. parent
     * must be non-null in that case.
     */
    @NonNull
    public static MbossDateFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root =
                inflater.inflate(R.layout.w, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return
                bind(root);
    }

    /**
     * The lookups run in order, and the first null ends the search. The root must be a
     * RelativeLayout.
     */
    @NonNull
    public static MbossDateFilterDialogBinding bind(@NonNull View rootView) {

        int id;
        // leaving this block early keeps the id of the first view that was not found
        missingId: {
            id = R.id.b0;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.o1;
            // The Guideline is looked up like any other view, so the layout must give it this id.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The three radio buttons are looked up separately from their group, and each is
            // required.
            id = R.id.Q3;
            RadioButton first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = R.id.V3;
            RadioButton second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.X3;
            RadioButton third = ViewBindings.findChildViewById(rootView, id);
            if (third == null) {
                break missingId;
            }

            id = R.id.e4;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.q6;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.s7;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.L7;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.M7;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // thirdText and fourthText are looked up after the button and the first two texts, so
            // a missing one of them is reported only when those are present.
            id = R.id.Q5;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.S5;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // These three are typed as plain View, so any view class under these ids passes the
            // lookup.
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

            // viewTwo is passed before viewThree to match the constructor's parameter order.
            return new MbossDateFilterDialogBinding((RelativeLayout) rootView, calendarView,
                    guideline, first, second, third, radioGroup, textView, button, firstText,
                    secondText, thirdText, fourthText, viewOne, viewTwo, viewThree);
        }
        // Reports the first missing id by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
