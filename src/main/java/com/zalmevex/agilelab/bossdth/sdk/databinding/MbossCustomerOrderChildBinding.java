/*
 * Composes two nested bindings into one for the R.layout.v layout. bind finds each form's
 * container view by id under the LinearLayout root and immediately hands it to that form binding's
 * own bind. The address form is therefore fully bound before the base-information container is
 * even looked up. inflate creates the layout and passes its root to bind.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossCustomerOrderChildBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;


    /**
     * Holds the nested binding, not a View; the form's own views are reached through it.
     */
    public final MbossLayoutCustomerFormAddressBinding addressForm;


    public final MbossLayoutCustomerFormBaseInformationBinding baseInformationForm;

    private MbossCustomerOrderChildBinding(
            @NonNull LinearLayout rootView,
            MbossLayoutCustomerFormAddressBinding addressForm,
            MbossLayoutCustomerFormBaseInformationBinding baseInformationForm) {
        this.rootView = rootView;
        this.addressForm = addressForm;
        this.baseInformationForm = baseInformationForm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossCustomerOrderChildBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root =
                inflater.inflate(R.layout.v, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return
                bind(root);
    }

    @NonNull
    public static MbossCustomerOrderChildBinding bind(@NonNull View rootView) {

        int id;
        // leaving this block early keeps the id of the first view that was not found
        missingId: {
            id = R.id.p2;
            // Typed as plain View because the nested binding does its own typed lookups inside it.
            View addressForm = ViewBindings.findChildViewById(rootView, id);
            if (addressForm == null) {
                break missingId;
            }
            // Whatever the nested bind throws propagates straight out, skipping both the second
            // lookup and this method's own missing-id message.
            MbossLayoutCustomerFormAddressBinding binding_mbossLayoutCustomerFormAddress =
                    MbossLayoutCustomerFormAddressBinding.bind(addressForm);

            id = R.id.q2;
            View baseInformationForm = ViewBindings.findChildViewById(rootView, id);
            if (baseInformationForm == null) {
                break missingId;
            }
            MbossLayoutCustomerFormBaseInformationBinding binding_mbossLayoutCustomerFormBaseInformation =
                    MbossLayoutCustomerFormBaseInformationBinding.bind(baseInformationForm);

            // The root must be a LinearLayout; any other type throws ClassCastException here.
            return new MbossCustomerOrderChildBinding((LinearLayout) rootView,
                    binding_mbossLayoutCustomerFormAddress,
                    binding_mbossLayoutCustomerFormBaseInformation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
