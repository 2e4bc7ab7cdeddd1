/*
 * Binds the frag_auth_number layout, rooted in a ConstraintLayout, to a title TextView and a
 * nested binding for the included card. bind first finds the card's view, hands it to
 * CardAuthNumberBinding.bind, and only then looks up the title. So the result holds both parts, or
 * bind throws.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragAuthNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding object rather than a view, so callers reach the card's widgets through this
     * nested binding.
     */
    @NonNull
    public final CardAuthNumberBinding cardAuthNum;

    @NonNull
    public final TextView tvAuthMobileTitle;

    private FragAuthNumberBinding(@NonNull ConstraintLayout rootView, @NonNull CardAuthNumberBinding cardAuthNum,
            @NonNull TextView tvAuthMobileTitle) {
        this.rootView = rootView;
        this.cardAuthNum = cardAuthNum;
        this.tvAuthMobileTitle = tvAuthMobileTitle;
    }

  @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragAuthNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragAuthNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_auth_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragAuthNumberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cardAuthNum;
            // Looked up as a plain View because it is only passed on to the nested bind, never
            // stored directly.
            View cardAuthNum = ViewBindings.findChildViewById(rootView, id);
            if (cardAuthNum == null) {
                break missingId;
            }
            // The nested bind runs before the title lookup; any exception it raises propagates out
            // of this method, not through the missing-id throw below.
            CardAuthNumberBinding binding_cardAuthNum = CardAuthNumberBinding.bind(cardAuthNum);

            id = R.id.tv_auth_mobile_title;
            TextView tvAuthMobileTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAuthMobileTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragAuthNumberBinding((ConstraintLayout) rootView, binding_cardAuthNum, tvAuthMobileTitle);
        }
        // id holds whichever of the two lookups failed: cardAuthNum if the card view was absent,
        // otherwise tv_auth_mobile_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
