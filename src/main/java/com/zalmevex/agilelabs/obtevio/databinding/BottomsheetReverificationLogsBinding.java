/*
 * Binds a layout with a RelativeLayout root to twelve required children: one ImageView, ten
 * TextViews and a plain View. inflate inflates it detached, optionally attaches it, then calls
 * bind. bind finds each child by id in order and throws on the first one missing. The private
 * constructor stores the children in public final fields; field names differ from the ids, so the
 * field comments give the mapping.
 */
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
import com.zalmevex.agilelabs.obtevio.R;

public final class BottomsheetReverificationLogsBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

/**
 * From R.id.row_item_track_order_status_view2, the last lookup, kept as a plain View.
 */
@NonNull
public final View dividerLogs;

/**
 * From the id ending textView; tfDeregResult through tfReVerificationStatus take textView2 through
 * textView6, in field order.
 */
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

@NonNull
public final TextView tfReVerificationStatus;

/**
 * From R.id.pos_add_verify_agent_ekyc_textView7, the one text view whose id lacks this layout's
 * bottomsheet_reverification_logs prefix.
 */
@NonNull
public final TextView tfReVerified;

/**
 * From the id ending textView8; tfReverificationStatus and tvRevrificationStatus take textView9
 * and textView10.
 */
@NonNull
public final TextView tfReVerifiedTime;

/**
 * Differs from tfReVerificationStatus only in letter case: this one holds textView9 and the other
 * holds textView6.
 */
@NonNull
public final TextView tfReverificationStatus;

@NonNull
public final TextView tvRevrificationStatus;

/**
 * From R.id.iconImage, the first lookup in bind.
 */
@NonNull
public final ImageView ventedReverificationStatus;

/**
 * The ImageView comes second, before the ten TextViews, and the plain View comes last. The ten
 * TextViews share a type, so their order must match the field assignments below or views are
 * silently swapped.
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
 * The tracking variable is named i here; it is set before each lookup so the throw names the
 * missing child. For example, if iconImage and the text views up to
 * pos_add_verify_agent_ekyc_textView7 are found but bottomsheet_reverification_logs_textView8 is
 * not, i holds that id and the message names it.
 */
@NonNull
public static BottomsheetReverificationLogsBinding bind(@NonNull View view) {
    // id of the child being looked up, reported if it is missing
    int i = R.id.iconImage;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconImage);
    if (imageView != null) {
        i = R.id.bottomsheet_reverification_logs_textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_reverification_logs_textView);
        if (textView != null) {
            i = R.id.bottomsheet_reverification_logs_textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_reverification_logs_textView2);
            if (textView2 != null) {
                i = R.id.bottomsheet_reverification_logs_textView3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_reverification_logs_textView3);
                if (textView3 != null) {
                    i = R.id.bottomsheet_reverification_logs_textView4;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_reverification_logs_textView4);
                    if (textView4 != null) {
                        i = R.id.bottomsheet_reverification_logs_textView5;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_reverification_logs_textView5);
                        if (textView5 != null) {
                            i = R.id.bottomsheet_reverification_logs_textView6;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_reverification_logs_textView6);
                            if (textView6 != null) {
                                i = R.id.pos_add_verify_agent_ekyc_textView7;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.pos_add_verify_agent_ekyc_textView7);
                                if (textView7 != null) {
                                    i = R.id.bottomsheet_reverification_logs_textView8;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_reverification_logs_textView8);
                                    if (textView8 != null) {
                                        i = R.id.bottomsheet_reverification_logs_textView9;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_reverification_logs_textView9);
                                        if (textView9 != null) {
                                            i = R.id.bottomsheet_reverification_logs_textView10;
                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.bottomsheet_reverification_logs_textView10);
                                            if (textView10 != null) {
                                                i = R.id.row_item_track_order_status_view2;
                                                View view2 = ViewBindings.findChildViewById(view, R.id.row_item_track_order_status_view2);
                                                if (view2 != null) {
                                                    // The root is cast to RelativeLayout only here,
                                                    // after all twelve lookups pass; a root of another
                                                    // type throws ClassCastException.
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
    // Reached when any lookup returns null; the message carries the full resource name of i.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
}

@NonNull
public static BottomsheetReverificationLogsBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                           @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Inflated without attaching so parent params are used. It is added only when attachToParent is true, and
    // viewGroup must then be non-null.
    View inflate = layoutInflater.inflate(R.layout.bottomsheet_reverification_logs, viewGroup, false);
    if (attachToParent) {
        viewGroup.addView(inflate);
    }
    // bind runs after any addView, so a missing child throws with the view already attached.
    return bind(inflate);
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}
}
