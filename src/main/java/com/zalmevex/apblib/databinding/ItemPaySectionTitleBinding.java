/*
 * Binds item_pay_section_title, whose root is itself a TypefaceTextView, so there are no child
 * lookups: bind casts the given view and stores that same object as both rootView and payItemTv1.
 * The inflate methods reach bind in the same way as the other item bindings.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class ItemPaySectionTitleBinding implements ViewBinding {
    @NonNull
    private final TypefaceTextView rootView;

    @NonNull
    public final TypefaceTextView payItemTv1;

    private ItemPaySectionTitleBinding(@NonNull TypefaceTextView rootView,
            @NonNull TypefaceTextView payItemTv1) {
        this.rootView = rootView;
        this.payItemTv1 = payItemTv1;
    }

    @Override
    @NonNull
    public TypefaceTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaySectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaySectionTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_section_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaySectionTitleBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null is rejected here with its own message
        // before the casts below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        // Both arguments are the same instance; a root that is not a TypefaceTextView throws
        // ClassCastException.
        return new ItemPaySectionTitleBinding((TypefaceTextView) rootView,
                 (TypefaceTextView) rootView);
    }
}
