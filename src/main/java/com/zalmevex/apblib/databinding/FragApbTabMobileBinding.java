/*
 * Binds the frag_apb_tab_mobile layout, whose root must be a LinearLayout, to a single
 * RecyclerView field. inflate builds the tree and delegates to bind, which resolves the one child
 * id and throws if it is absent, so a returned binding always holds a non-null list view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragApbTabMobileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFragRechargeHome;

    private FragApbTabMobileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFragRechargeHome) {
        this.rootView = rootView;
        this.rvFragRechargeHome = rvFragRechargeHome;
    }

  @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragApbTabMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragApbTabMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_apb_tab_mobile, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragApbTabMobileBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the labeled block has two exits: a break to the throw, or the return.
        missingId: {
            id = R.id.rv_frag_recharge_home;
            RecyclerView rvFragRechargeHome = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFragRechargeHome == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new FragApbTabMobileBinding((LinearLayout) rootView, rvFragRechargeHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
