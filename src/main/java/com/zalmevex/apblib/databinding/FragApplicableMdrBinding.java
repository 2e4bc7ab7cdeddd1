/*
 * Binds the frag_applicable_mdr layout, rooted in a ConstraintLayout, to nine typed fields: a
 * button, a card, a plain view and six text views. The inflate overloads create the tree and route
 * it through bind. bind resolves each id in the order the fields are declared and stops at the
 * first absent one with a NullPointerException that names it. Fields are final, so a binding stays
 * tied to the one tree it was built from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class FragApplicableMdrBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final CardView cardView;

    /**
     * Typed as plain View, so whatever view class carries this id is accepted without a cast.
     */
    @NonNull
    public final View line;

    /**
     * title and tvTitle are bound from separate ids: title as a TypefaceTextView, tvTitle as a
     * plain TextView.
     */
    @NonNull
    public final TypefaceTextView title;

    @NonNull
    public final TypefaceTextView tvAboveThreshold;

    @NonNull
    public final TypefaceTextView tvAboveThresholdValue;

    @NonNull
    public final TypefaceTextView tvThreshold;

    @NonNull
    public final TypefaceTextView tvThresholdAmt;

    @NonNull
    public final TextView tvTitle;

    private FragApplicableMdrBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone, @NonNull CardView cardView,
            @NonNull View line, @NonNull TypefaceTextView title, @NonNull TypefaceTextView tvAboveThreshold,
            @NonNull TypefaceTextView tvAboveThresholdValue, @NonNull TypefaceTextView tvThreshold,
            @NonNull TypefaceTextView tvThresholdAmt, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.cardView = cardView;
        this.line = line;
        this.title = title;
        this.tvAboveThreshold = tvAboveThreshold;
        this.tvAboveThresholdValue = tvAboveThresholdValue;
        this.tvThreshold = tvThreshold;
        this.tvThresholdAmt = tvThresholdAmt;
        this.tvTitle = tvTitle;
    }

  @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragApplicableMdrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragApplicableMdrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams only; attachment is left to the step below so the root
        // is added at most once.
        View root = inflater.inflate(R.layout.frag_applicable_mdr, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragApplicableMdrBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps past the return to the throw at the end, with id still holding the
        // failed lookup's id.
        missingId: {
            id = R.id.btn_done;
            Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.line;
            // No cast is applied, so this step can fail only when the view is absent, never with
            // ClassCastException.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.title;
            TypefaceTextView title = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_above_threshold;
            TypefaceTextView tvAboveThreshold = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAboveThreshold == null) {
                break missingId;
            }

            id = R.id.tv_above_threshold_value;
            TypefaceTextView tvAboveThresholdValue = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAboveThresholdValue == null) {
                break missingId;
            }

            id = R.id.tv_threshold;
            TypefaceTextView tvThreshold = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvThreshold == null) {
                break missingId;
            }

            id = R.id.tv_threshold_amt;
            TypefaceTextView tvThresholdAmt = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvThresholdAmt == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The TextView cast accepts any TextView subclass found under this id.
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root must also be a
            // ConstraintLayout, or this cast throws.
            return new FragApplicableMdrBinding((ConstraintLayout) rootView, btnDone, cardView, line, title,
                    tvAboveThreshold, tvAboveThresholdValue, tvThreshold, tvThresholdAmt, tvTitle);
        }
        // For example, if btn_done, cardView and line are found but title is absent, id equals
        // R.id.title and the message names it; the five ids after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
