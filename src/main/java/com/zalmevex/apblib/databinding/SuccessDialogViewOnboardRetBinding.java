/*
 * Binds the success_dialog_view_onboard_ret layout, whose root is a ConstraintLayout, to four
 * TextView fields. Both inflate overloads inflate the layout detached and pass its root to bind.
 * bind requires each of the four ids and builds the binding only when all of them are found.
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

public final class SuccessDialogViewOnboardRetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnOkay;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYellowBg;

    /**
     * Only bind calls this, after checking every view, so btnOkay, tvDesc, tvTitle and tvYellowBg
     * are never null; btnOkay is held as a TextView, so any TextView subclass under that id
     * satisfies the lookup.
     */
    private SuccessDialogViewOnboardRetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOkay,
        @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvYellowBg) {
        this.rootView = rootView;
        this.btnOkay = btnOkay;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvYellowBg = tvYellowBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessDialogViewOnboardRetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attach false so the returned view stays the layout root; when
     * attachToParent is true it is then added to parent, which must be non-null in that case.
     */
    @NonNull
    public static SuccessDialogViewOnboardRetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.success_dialog_view_onboard_ret, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuccessDialogViewOnboardRetBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        // Lookups run in the order btn_okay, tv_desc, tv_title, tv_yellow_bg. If tv_desc and
        // tv_title are both absent, id still holds tv_desc at the break, and only that name
        // appears in the exception.
        missingId: {
            id = R.id.btn_okay;
            TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_yellow_bg;
            TextView tvYellowBg = ViewBindings.findChildViewById(rootView, id);
            if (tvYellowBg == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new SuccessDialogViewOnboardRetBinding((ConstraintLayout) rootView, btnOkay, tvDesc, tvTitle,
                    tvYellowBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
