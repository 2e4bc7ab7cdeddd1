/*
 * Binds a RelativeLayout holding three TondoTypefaceTextView children into typed fields. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent. When all
 * three are found, it passes them with the root to the private constructor, and getRoot returns
 * that root.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceTextView;

public final class ChangeNumberViewBinding implements ViewBinding {
    @NonNull
    public final TondoTypefaceTextView firstText;
    @NonNull
    public final TondoTypefaceTextView secondText;
    @NonNull
    public final TondoTypefaceTextView thirdText;
    @NonNull
    private final RelativeLayout rootView;

    private ChangeNumberViewBinding(@NonNull RelativeLayout relativeLayout, @NonNull TondoTypefaceTextView tondoTypefaceTextView, @NonNull TondoTypefaceTextView tondoTypefaceTextView2, @NonNull TondoTypefaceTextView tondoTypefaceTextView3) {
        this.rootView = relativeLayout;
        this.firstText = tondoTypefaceTextView;
        this.secondText = tondoTypefaceTextView2;
        this.thirdText = tondoTypefaceTextView3;
    }

    /**
     * Requires view to be the RelativeLayout root itself, because it is cast to that type after
     * the lookups; a root of another class throws ClassCastException even when all three children
     * are found.
     */
    @NonNull
    public static ChangeNumberViewBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so a failure message names exactly that
        // id, for example the second id when only the first child exists.
        int i = R.id.change_number_view_tondoTypefaceTextView;
        TondoTypefaceTextView tondoTypefaceTextView = (TondoTypefaceTextView) ViewBindings.findChildViewById(view, R.id.change_number_view_tondoTypefaceTextView);
        if (tondoTypefaceTextView != null) {
            i = R.id.airtel_all_ads_one_time_share_info_tondoTypefaceTextView2;
            TondoTypefaceTextView tondoTypefaceTextView2 = (TondoTypefaceTextView) ViewBindings.findChildViewById(view, R.id.airtel_all_ads_one_time_share_info_tondoTypefaceTextView2);
            if (tondoTypefaceTextView2 != null) {
                i = R.id.tondoTypefaceTextView3;
                TondoTypefaceTextView tondoTypefaceTextView3 = (TondoTypefaceTextView) ViewBindings.findChildViewById(view, R.id.tondoTypefaceTextView3);
                if (tondoTypefaceTextView3 != null) {
                    return new ChangeNumberViewBinding((RelativeLayout) view, tondoTypefaceTextView, tondoTypefaceTextView2, tondoTypefaceTextView3);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
