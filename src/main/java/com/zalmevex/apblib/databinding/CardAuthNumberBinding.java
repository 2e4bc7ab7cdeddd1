/*
 * Gives typed access to the views of the card_auth_number layout, whose root is a CardView. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up three required children
 * by ID in a fixed order and gives them to the private constructor. If any child is absent, bind
 * throws a NullPointerException naming the first one it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class CardAuthNumberBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, typed as CardView because bind casts the given
     * root to that type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final SecureInputView etAuthNumber;

    @NonNull
    public final FrameLayout flAuthContainer;

    @NonNull
    public final TextInputLayout ilAuthNumber;

    private CardAuthNumberBinding(
            @NonNull CardView rootView,
            @NonNull SecureInputView etAuthNumber,
            @NonNull FrameLayout flAuthContainer,
            @NonNull TextInputLayout ilAuthNumber
    ) {
        this.rootView = rootView;
        this.etAuthNumber = etAuthNumber;
        this.flAuthContainer = flAuthContainer;
        this.ilAuthNumber = ilAuthNumber;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardAuthNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardAuthNumberBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the root's layout params resolve against
        // parent without adding it. addView then attaches it only when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.card_auth_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardAuthNumberBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it still names the missing view. For
        // example, if et_auth_number is found but fl_auth_container is not, the exception names
        // fl_auth_container.
        int id;
        missingId:
        {
            id = R.id.et_auth_number;
            SecureInputView etAuthNumber = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
            if (etAuthNumber == null) {
                break missingId;
            }

            id = R.id.fl_auth_container;
            FrameLayout flAuthContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flAuthContainer == null) {
                break missingId;
            }

            id = R.id.il_auth_number;
            TextInputLayout ilAuthNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ilAuthNumber == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CardView; any other root type throws
            // ClassCastException here.
            return new CardAuthNumberBinding((CardView) rootView, etAuthNumber, flAuthContainer,
                    ilAuthNumber);
        }
        String missingId = "Missing required view with ID: ";
        throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
    }
}
