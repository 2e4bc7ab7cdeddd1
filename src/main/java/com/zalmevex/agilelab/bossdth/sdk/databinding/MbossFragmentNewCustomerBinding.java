/*
 * Inflates the new-customer form layout, or wraps one that is already inflated, and exposes its
 * submit Button plus two nested bindings for the base-information and address sections that the
 * layout includes. bind looks up each section's root View by id and hands it to that section's own
 * bind. A child missing inside a section therefore surfaces as that section's exception, before
 * the later lookups run. A missing section or button raises a NullPointerException that names its
 * id.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_fragment_new_customer.xml.
 */
public final class MbossFragmentNewCustomerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MbossLayoutCustomerFormBaseInformationBinding baseInformationLayout;

    @NonNull
    public final MbossLayoutCustomerFormAddressBinding addressLayout;

    @NonNull
    public final Button submitButton;

    private MbossFragmentNewCustomerBinding(@NonNull LinearLayout rootView,
            @NonNull MbossLayoutCustomerFormBaseInformationBinding baseInformationLayout,
            @NonNull MbossLayoutCustomerFormAddressBinding addressLayout,
            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.baseInformationLayout = baseInformationLayout;
        this.addressLayout = addressLayout;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentNewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossFragmentNewCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws a NullPointerException at addView; the
        // inflater itself is always told not to attach.
        View root = inflater.inflate(R.layout.mboss_fragment_new_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentNewCustomerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.baseInformationLayout;
            View baseInformationLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (baseInformationLayout_ == null) {
                break missingId;
            }
            // The nested bind checks the section's own children, so this binding holds only
            // sections whose views were all found.
            MbossLayoutCustomerFormBaseInformationBinding baseInformationLayout = MbossLayoutCustomerFormBaseInformationBinding.bind(baseInformationLayout_);

            id = R.id.addressLayout;
            View addressLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout_ == null) {
                break missingId;
            }
            MbossLayoutCustomerFormAddressBinding addressLayout = MbossLayoutCustomerFormAddressBinding.bind(addressLayout_);

            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root cast throws ClassCastException
            // if the layout's root is not a LinearLayout.
            return new MbossFragmentNewCustomerBinding((LinearLayout) rootView, baseInformationLayout, addressLayout, submitButton);
        }
        // getResourceName turns the last id tried into its full name of the form package:id/entry,
        // for example ending in id/addressLayout when the address section is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
