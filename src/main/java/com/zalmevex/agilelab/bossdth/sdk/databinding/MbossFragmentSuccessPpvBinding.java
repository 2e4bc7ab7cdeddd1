/*
 * Binds layout R.layout.q0 to ten typed child views, among them a CardView, a NestedScrollView and
 * a RecyclerView, under a ConstraintLayout root. inflate builds the tree and defers to bind. bind
 * looks the ids up one by one and throws with the resource name of the first id not found.
 * Otherwise it builds the binding through the private constructor, whose object holds these
 * references and returns the root from getRoot.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * Handles view binding for the success ppv screen.
 */
public final class MbossFragmentSuccessPpvBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView ppvIcon;

    @NonNull
    public final RecyclerView ppvList;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView validityText;

    /**
     * The parameters follow bind's lookup order rather than the field order. The call in bind
     * passes them by position, so both must change together.
     */
    private MbossFragmentSuccessPpvBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton, @NonNull CardView cardView,
            @NonNull ImageView ppvIcon, @NonNull NestedScrollView scrollContent,
            @NonNull RecyclerView ppvList, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView priceText,
            @NonNull TextView validityText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.footerText = footerText;
        this.ppvIcon = ppvIcon;
        this.priceText = priceText;
        this.ppvList = ppvList;
        this.scrollContent = scrollContent;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.validityText = validityText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentSuccessPpvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false yields the inflated root itself. When attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.q0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentSuccessPpvBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so the throw can report which view broke the chain.
        int id;
        missingId: {
            // R.id.C, R.id.h2, R.id.f7, R.id.E7 and R.id.Y7 match the ids in
            // MbossFragmentSuccessBinding, so the two layouts share those names. Here E7 is bound
            // as subtitleText and Y7 as footerText.
            id = R.id.C;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.d0;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.h2;
            ImageView ppvIcon = ViewBindings.findChildViewById(rootView, id);
            if (ppvIcon == null) {
                break missingId;
            }

            id = R.id.v3;
            // The lookup searches all of the root's descendants, so a NestedScrollView nested
            // inside another child is still found.
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.y4;
            RecyclerView ppvList = ViewBindings.findChildViewById(rootView, id);
            if (ppvList == null) {
                break missingId;
            }

            id = R.id.f7;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.E7;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.F7;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.V7;
            TextView validityText = ViewBindings.findChildViewById(rootView, id);
            if (validityText == null) {
                break missingId;
            }

            id = R.id.Y7;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only once all ten views are non-null; the cast requires a ConstraintLayout
            // root.
            return new MbossFragmentSuccessPpvBinding((ConstraintLayout) rootView, actionButton,
                    cardView, ppvIcon, scrollContent, ppvList, titleText, subtitleText, priceText,
                    validityText, footerText);
        }
        // Example: if R.id.v3 is absent, the first three views resolve, id holds R.id.v3, and the
        // message carries its resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
