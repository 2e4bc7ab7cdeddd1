/*
 * Binds the frag_dm_result layout, rooted in a RelativeLayout, to six typed children: a Button, a
 * CardView, an ImageView and three TextViews. inflate creates the tree without attaching it during
 * inflation and hands the root to bind. bind checks each id in field order, throws
 * NullPointerException naming the first one missing, and builds the binding through the private
 * constructor. The binding sets no text, image or listener; it only exposes the views.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragDmResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnHome;

    @NonNull
    public final CardView cardInfoAccountTds;

    /**
     * Typed as ImageView, so an ImageButton or any other ImageView subclass at this id also passes
     * the cast in bind.
     */
    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final TextView tvFragDmTitle;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvMessage;

    private FragDmResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome, @NonNull CardView cardInfoAccountTds, @NonNull ImageView imgStatus, @NonNull TextView tvFragDmTitle, @NonNull TextView tvLabel, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btnHome = btnHome;
        this.cardInfoAccountTds = cardInfoAccountTds;
        this.imgStatus = imgStatus;
        this.tvFragDmTitle = tvFragDmTitle;
        this.tvLabel = tvLabel;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static FragDmResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach. The root then carries no LayoutParams from
        // its XML until it is added to a parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragDmResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // parent is used only for LayoutParams, and attaching is done by hand. This keeps the
        // return value as the inflated root rather than parent.
        View root = inflater.inflate(R.layout.frag_dm_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragDmResultBinding bind(@NonNull View view) {
        Button btnHome;
        CardView cardInfoAccountTds;
        ImageView imgStatus;
        TextView tvFragDmTitle;
        TextView tvLabel;
        TextView tvMessage;

        btnHome = (Button) ViewBindings.findChildViewById(view, R.id.btn_home);
        if (btnHome == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_home)));
            throw exception;
        }
        cardInfoAccountTds = (CardView) ViewBindings.findChildViewById(view, R.id.card_info_account_tds);
        if (cardInfoAccountTds == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.card_info_account_tds)));
            throw exception;
        }
        // imgStatus, tvLabel and tvMessage use camelCase ids beside snake_case ones such as
        // btn_home. Each R.id reference has to match the layout's spelling exactly.
        imgStatus = (ImageView) ViewBindings.findChildViewById(view, R.id.imgStatus);
        if (imgStatus == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgStatus)));
            throw exception;
        }
        tvFragDmTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_frag_dm_title);
        if (tvFragDmTitle == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_frag_dm_title)));
            throw exception;
        }
        tvLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvLabel);
        if (tvLabel == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvLabel)));
            throw exception;
        }
        tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
        if (tvMessage == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvMessage)));
            throw exception;
        }
        // Every child is non-null by this point. The RelativeLayout cast on view comes last, so it
        // only runs once the six lookups have succeeded.
        return new FragDmResultBinding((RelativeLayout) view, btnHome, cardInfoAccountTds, imgStatus, tvFragDmTitle, tvLabel, tvMessage);
    }

    /**
     * Returns the RelativeLayout that bind received, so callers can use RelativeLayout methods
     * without a cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {

        return this.rootView;
    }
}
