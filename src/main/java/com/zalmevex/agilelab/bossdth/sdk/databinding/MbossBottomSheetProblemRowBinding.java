/*
 * Binds a layout with a ConstraintLayout root and ten required children: an AppCompatButton, two
 * ConstraintLayouts, a RecyclerView, two EditTexts, two TextInputLayouts, a TextView and a plain
 * View. inflate builds R.layout.q and calls bind, and bind finds each child by id in a fixed
 * order. It throws on the first one missing and otherwise passes all of them to the private
 * constructor. The fields are final public references, so callers read views straight from the
 * binding.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.textfield.TextInputLayout;

public final class MbossBottomSheetProblemRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton submitButton;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final RecyclerView problemList;

    public final EditText firstEditText;

    public final EditText secondEditText;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextView titleText;

    /**
     * Typed as plain View, so any view class under R.id.M8 passes the lookup; only absence can
     * make it fail.
     */
    public final View dividerView;

    private MbossBottomSheetProblemRowBinding(ConstraintLayout rootView,
            AppCompatButton submitButton,
            ConstraintLayout firstLayout,
            ConstraintLayout secondLayout,
            RecyclerView problemList,
            EditText firstEditText,
            EditText secondEditText,
            TextInputLayout firstInputLayout,
            TextInputLayout secondInputLayout,
            TextView titleText,
            View dividerView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.problemList = problemList;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossBottomSheetProblemRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added only on request; attachToParent true with a
        // null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.q, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossBottomSheetProblemRowBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so that its id can be reported.
        int id;
        // There are ten lookups, from R.id.S first to R.id.M8 last; id tracks the current one, so
        // the error names exactly the view whose lookup returned null.
        missingId: {
            id = R.id.S;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.k0;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.n0;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.j4;
            RecyclerView problemList = ViewBindings.findChildViewById(rootView, id);
            if (problemList == null) {
                break missingId;
            }

            id = R.id.e5;
            // The EditTexts under R.id.e5 and R.id.f5 and the TextInputLayouts under R.id.q5 and
            // R.id.y5 are bound independently; bind does not pair them.
            EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.f5;
            EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.q5;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = R.id.y5;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = R.id.U6;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.M8;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The argument order must match the constructor; the two EditTexts, two
            // ConstraintLayouts and two TextInputLayouts each share a type, so a swap would still
            // compile.
            return new MbossBottomSheetProblemRowBinding((ConstraintLayout) rootView, submitButton, firstLayout, secondLayout, problemList, firstEditText, secondEditText, firstInputLayout, secondInputLayout, titleText, dividerView);
        }
        // getResourceName gives the package-qualified package:type/entry form, which concat
        // appends after the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
