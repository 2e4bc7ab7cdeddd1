package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the reverification logs bottom sheet, with a RelativeLayout root and twelve
 * required children.
 */
public final class BottomsheetReverificationLogsBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final View dividerLogs;

@NonNull
public final TextView tfDeregDateTime;

@NonNull
public final TextView tfDeregResult;

@NonNull
public final TextView tfDeregTime;

@NonNull
public final TextView tfLastChecked;

@NonNull
public final TextView tfLastCheckedTime;

/**
 * tfReVerificationStatus and tfReverificationStatus differ only in letter case and are two
 * separate views with separate ids.
 */
@NonNull
public final TextView tfReVerificationStatus;

@NonNull
public final TextView tfReVerified;

@NonNull
public final TextView tfReVerifiedTime;

@NonNull
public final TextView tfReverificationStatus;

@NonNull
public final TextView tvRevrificationStatus;

@NonNull
public final ImageView ventedReverificationStatus;

/**
 * The ImageView comes first, then ten TextViews in lookup order, then the divider. Text views of
 * the same type would swap silently if the order changed.
 */
private BottomsheetReverificationLogsBinding(@NonNull RelativeLayout relativeLayout,
                                             @NonNull ImageView imageView,
                                             @NonNull TextView textView,
                                             @NonNull TextView textView2,
                                             @NonNull TextView textView3,
                                             @NonNull TextView textView4,
                                             @NonNull TextView textView5,
                                             @NonNull TextView textView6,
                                             @NonNull TextView textView7,
                                             @NonNull TextView textView8,
                                             @NonNull TextView textView9,
                                             @NonNull TextView textView10,
                                             @NonNull View view) {
    this.rootView = relativeLayout;
    this.ventedReverificationStatus = imageView;
    this.tfDeregDateTime = textView;
    this.tfDeregResult = textView2;
    this.tfDeregTime = textView3;
    this.tfLastChecked = textView4;
    this.tfLastCheckedTime = textView5;
    this.tfReVerificationStatus = textView6;
    this.tfReVerified = textView7;
    this.tfReVerifiedTime = textView8;
    this.tfReverificationStatus = textView9;
    this.tvRevrificationStatus = textView10;
    this.dividerLogs = view;
}

/**
 * Looks up each child in turn. The running id i lets the final exception name exactly the first
 * one missing.
 */
@NonNull
public static BottomsheetReverificationLogsBinding bind(@NonNull View view) {
    // id of the child being looked up, reported if it is missing
    int i = 2131365181;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131365181);
    if (imageView != null) {
        i = 2131368699;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131368699);
        if (textView != null) {
            i = 2131368748;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131368748);
            if (textView2 != null) {
                i = 2131368749;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131368749);
                if (textView3 != null) {
                    i = 2131368802;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131368802);
                    if (textView4 != null) {
                        i = 2131369257;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131369257);
                        if (textView5 != null) {
                            i = 2131369261;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131369261);
                            if (textView6 != null) {
                                i = 2131369279;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131369279);
                                if (textView7 != null) {
                                    i = 2131369656;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131369656);
                                    if (textView8 != null) {
                                        i = 2131369657;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131369657);
                                        if (textView9 != null) {
                                            i = 2131369701;
                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131369701);
                                            if (textView10 != null) {
                                                i = 2131370056;
                                                // The divider shares its id with view2 in the device
                                                // interaction binding. Each binding looks it up only
                                                // within its own root.
                                                View view2 = ViewBindings.findChildViewById(view, 2131370056);
                                                if (view2 != null) {
                                                    // The root is cast to RelativeLayout, which throws
                                                    // ClassCastException if the layout root changes
                                                    // type.
                                                    return new BottomsheetReverificationLogsBinding((RelativeLayout) view, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, view2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
}

@NonNull
public static BottomsheetReverificationLogsBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                           @Nullable ViewGroup viewGroup, boolean z) {
    // Inflated without attaching so parent params are used. It is added only when z is true, and
    // viewGroup must then be non-null.
    View inflate = layoutInflater.inflate(2131558564, viewGroup, false);
    if (z) {
        viewGroup.addView(inflate);
    }
    return bind(inflate);
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}
}
