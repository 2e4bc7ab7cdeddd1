/*
 * Holds typed references to the views of the frag_dbt_status layout, whose root is a
 * ConstraintLayout, so callers reach its nine child views through fields instead of id lookups.
 * Both inflate overloads build the view tree and hand its root to bind, and bind is also the entry
 * point for a tree inflated elsewhere. bind resolves each id in a fixed order and throws on the
 * first one it cannot find. Only after every lookup succeeds does it call the private constructor,
 * so a binding never holds a null field. The binding keeps no state beyond those final references,
 * which point at the live views in the tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * An instance can only come from bind, since the constructor is private. Each field is assigned
 * once and keeps pointing at the same view for the binding's lifetime.
 */
public final class FragDbtStatusBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind fills it by casting the very view it was
     * given, not one of its children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDbtStatusProceed;

    @NonNull
    public final CardView cvDbtStatusAua;

    @NonNull
    public final CardView cvDbtStatusCheck;

    @NonNull
    public final FrameLayout flAuthContainer;

    /**
     * The two RadioButton fields and the RadioGroup are looked up independently by id. The binding
     * records nothing about how they are nested in the layout.
     */
    @NonNull
    public final RadioButton radioFragDbtStatusNo;

    @NonNull
    public final RadioButton radioFragDbtStatusYes;

    @NonNull
    public final RadioGroup rgFragDbtStatusCheck;

    @NonNull
    public final TextView tvDbtStatusTitle;

    @NonNull
    public final TextView tvFragDbtStatusCheck;

    private FragDbtStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDbtStatusProceed, @NonNull CardView cvDbtStatusAua, @NonNull CardView cvDbtStatusCheck, @NonNull FrameLayout flAuthContainer, @NonNull RadioButton radioFragDbtStatusNo, @NonNull RadioButton radioFragDbtStatusYes, @NonNull RadioGroup rgFragDbtStatusCheck, @NonNull TextView tvDbtStatusTitle, @NonNull TextView tvFragDbtStatusCheck ) {
        this.rootView = rootView;
        this.btnDbtStatusProceed = btnDbtStatusProceed;
        this.cvDbtStatusAua = cvDbtStatusAua;
        this.cvDbtStatusCheck = cvDbtStatusCheck;
        this.flAuthContainer = flAuthContainer;
        this.radioFragDbtStatusNo = radioFragDbtStatusNo;
        this.radioFragDbtStatusYes = radioFragDbtStatusYes;
        this.rgFragDbtStatusCheck = rgFragDbtStatusCheck;
        this.tvDbtStatusTitle = tvDbtStatusTitle;
        this.tvFragDbtStatusCheck = tvFragDbtStatusCheck;
    }

    /**
     * Passes a null parent, so the inflated root gets no LayoutParams built from its XML layout
     * attributes. Use the three-argument overload with a parent when those sizes matter.
     */
    @NonNull
    public static FragDbtStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragDbtStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // attachToRoot is always false here, so the returned view is the layout's own root, which
        // bind needs. Passing parent still lets the inflater build LayoutParams for that root, and
        // attaching is then done by hand.
        View root = inflater.inflate(R.layout.frag_dbt_status, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragDbtStatusBinding bind(@NonNull View view) {
        Button btnDbtStatusProceed;
        CardView cvDbtStatusAua;
        CardView cvDbtStatusCheck;
        FrameLayout flAuthContainer;
        RadioButton radioFragDbtStatusNo;
        RadioButton radioFragDbtStatusYes;
        RadioGroup rgFragDbtStatusCheck;
        TextView tvDbtStatusTitle;
        TextView tvFragDbtStatusCheck;

        // findChildViewById searches among the descendants of view rather than matching view
        // itself. The cast throws ClassCastException if the id belongs to a view of another type.
        btnDbtStatusProceed = (Button) ViewBindings.findChildViewById(view, R.id.btn_dbt_status_proceed);
        if (btnDbtStatusProceed == null) {
            // getResourceName yields the full name, in the form package:id/entry, so the message
            // points at the exact id. Checks run in field order, so only the first missing view is
            // ever reported.
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_dbt_status_proceed)));
            throw exception;
        }
        cvDbtStatusAua = (CardView) ViewBindings.findChildViewById(view, R.id.cv_dbt_status_aua);
        if (cvDbtStatusAua == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cv_dbt_status_aua)));
            throw exception;
        }
        cvDbtStatusCheck = (CardView) ViewBindings.findChildViewById(view, R.id.cv_dbt_status_check);
        if (cvDbtStatusCheck == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cv_dbt_status_check)));
            throw exception;
        }
        flAuthContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_auth_container);
        if (flAuthContainer == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fl_auth_container)));
            throw exception;
        }
        radioFragDbtStatusNo = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio_frag_dbt_status_no);
        if (radioFragDbtStatusNo == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.radio_frag_dbt_status_no)));
            throw exception;
        }
        radioFragDbtStatusYes = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio_frag_dbt_status_yes);
        if (radioFragDbtStatusYes == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.radio_frag_dbt_status_yes)));
            throw exception;
        }
        rgFragDbtStatusCheck = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_frag_dbt_status_check);
        if (rgFragDbtStatusCheck == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rg_frag_dbt_status_check)));
            throw exception;
        }
        tvDbtStatusTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dbt_status_title);
        if (tvDbtStatusTitle == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_dbt_status_title)));
            throw exception;
        }
        tvFragDbtStatusCheck = (TextView) ViewBindings.findChildViewById(view, R.id.tv_frag_dbt_status_check);
        if (tvFragDbtStatusCheck == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_frag_dbt_status_check)));
            throw exception;
        }
        // The root is cast last, after every child has been found. A layout whose root is not a
        // ConstraintLayout therefore fails here with ClassCastException rather than with
        // NullPointerException.
        return new FragDbtStatusBinding((ConstraintLayout) view, btnDbtStatusProceed, cvDbtStatusAua, cvDbtStatusCheck, flAuthContainer, radioFragDbtStatusNo, radioFragDbtStatusYes, rgFragDbtStatusCheck, tvDbtStatusTitle, tvFragDbtStatusCheck);
    }

    /**
     * Narrows the return type of ViewBinding's getRoot, so callers get the ConstraintLayout
     * without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {

        return this.rootView;
    }
}
