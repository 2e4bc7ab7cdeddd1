/*
 * Holds typed references to the views of the sr_logs_header layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and hand its root to bind, and a
 * caller with an already inflated root can call bind directly. bind looks up every required child
 * by id and is the only caller of the private constructor. So every instance carries fourteen
 * non-null child views plus the root, and a layout lacking any of them fails at bind time, naming
 * the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class SrLogsHeaderBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot with the concrete RelativeLayout type; it is the same
     * view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is set once by the constructor from a lookup in bind that has already
     * rejected null, so callers need no null checks.
     */
    @NonNull
    public final LinearLayout llCategory;

    @NonNull
    public final LinearLayout llHeaderInnerBottomButtons;

    @NonNull
    public final LinearLayout llHeaderInnerTopFields;

    @NonNull
    public final LinearLayout llHeaderOuter;

    @NonNull
    public final RelativeLayout rlHeaderInner;

    @NonNull
    public final RelativeLayout rlHeaderMain;

    @NonNull
    public final Button tvCancel;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvEmptyView;

    @NonNull
    public final TextView tvFromDate;

    @NonNull
    public final TextView tvModify;

    @NonNull
    public final Button tvSearch;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvToDate;

    private SrLogsHeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCategory,
        @NonNull LinearLayout llHeaderInnerBottomButtons, @NonNull LinearLayout llHeaderInnerTopFields,
        @NonNull LinearLayout llHeaderOuter, @NonNull RelativeLayout rlHeaderInner,
        @NonNull RelativeLayout rlHeaderMain, @NonNull Button tvCancel, @NonNull TextView tvCategory,
        @NonNull TextView tvEmptyView, @NonNull TextView tvFromDate, @NonNull TextView tvModify,
        @NonNull Button tvSearch, @NonNull TextView tvSummary, @NonNull TextView tvToDate) {
        this.rootView = rootView;
        this.llCategory = llCategory;
        this.llHeaderInnerBottomButtons = llHeaderInnerBottomButtons;
        this.llHeaderInnerTopFields = llHeaderInnerTopFields;
        this.llHeaderOuter = llHeaderOuter;
        this.rlHeaderInner = rlHeaderInner;
        this.rlHeaderMain = rlHeaderMain;
        this.tvCancel = tvCancel;
        this.tvCategory = tvCategory;
        this.tvEmptyView = tvEmptyView;
        this.tvFromDate = tvFromDate;
        this.tvModify = tvModify;
        this.tvSearch = tvSearch;
        this.tvSummary = tvSummary;
        this.tvToDate = tvToDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout attributes are not applied as layout params and the
     * view stays detached.
     */
    @NonNull
    public static SrLogsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attach false lets parent build the root's layout params while
     * the returned view stays the layout root; attach true would return parent instead. When
     * attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static SrLogsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.sr_logs_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SrLogsHeaderBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        // id is written before every lookup, so after a break it names the view that came back
        // null; the only normal exit is the return inside the block.
        missingId: {
            id = R.id.ll_category;
            // The lookup's generic result is cast to the variable's type, so a view under this id
            // of another class throws ClassCastException here rather than the missing-view error.
            LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
            if (llCategory == null) {
                break missingId;
            }

            id = R.id.ll_header_inner_bottom_buttons;
            LinearLayout llHeaderInnerBottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderInnerBottomButtons == null) {
                break missingId;
            }

            id = R.id.ll_header_inner_top_fields;
            LinearLayout llHeaderInnerTopFields = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderInnerTopFields == null) {
                break missingId;
            }

            id = R.id.ll_header_outer;
            LinearLayout llHeaderOuter = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderOuter == null) {
                break missingId;
            }

            id = R.id.rl_header_inner;
            RelativeLayout rlHeaderInner = ViewBindings.findChildViewById(rootView, id);
            if (rlHeaderInner == null) {
                break missingId;
            }

            id = R.id.rl_header_main;
            RelativeLayout rlHeaderMain = ViewBindings.findChildViewById(rootView, id);
            if (rlHeaderMain == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            Button tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_empty_view;
            TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyView == null) {
                break missingId;
            }

            id = R.id.tv_from_date;
            TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
            if (tvFromDate == null) {
                break missingId;
            }

            id = R.id.tv_modify;
            TextView tvModify = ViewBindings.findChildViewById(rootView, id);
            if (tvModify == null) {
                break missingId;
            }

            id = R.id.tv_search;
            Button tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tv_to_date;
            TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
            if (tvToDate == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups passed; the root must also be a
            // RelativeLayout, or this cast throws ClassCastException.
            return new SrLogsHeaderBinding((RelativeLayout) rootView, llCategory, llHeaderInnerBottomButtons,
                    llHeaderInnerTopFields, llHeaderOuter, rlHeaderInner, rlHeaderMain, tvCancel, tvCategory,
                    tvEmptyView, tvFromDate, tvModify, tvSearch, tvSummary, tvToDate);
        }
        // getResourceName gives the full resource name, so a missing tv_to_date yields a message
        // ending in id/tv_to_date; only the first absent view is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
