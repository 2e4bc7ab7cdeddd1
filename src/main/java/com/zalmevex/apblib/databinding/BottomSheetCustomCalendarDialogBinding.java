/*
 * Binds the bottom_sheet_custom_calendar_dialog layout, keeping its ConstraintLayout root and
 * twelve children as final fields. The children are two buttons, two nested ConstraintLayouts, an
 * ImageView, a CalendarView, four TextViews and two plain Views. The inflate overloads build the
 * hierarchy from that layout and pass its root to bind. bind resolves the children in declaration
 * order and builds an instance only once all twelve are found. Nothing here reads or writes view
 * state or sets listeners; that is left to the code holding the binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * This class is used to show the custom calendar dialog view and
 * it will show the bottom view for selecting custom date ranges
 * */
public final class BottomSheetCustomCalendarDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    /**
     * A nested container found by id under the root; it is distinct from the root, which stays
     * private behind getRoot.
     */
    @NonNull
    public final ConstraintLayout clCalendar;

    @NonNull
    public final ConstraintLayout clDateRange;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Typed as the platform CalendarView, so callers get its date API without casting.
     */
    @NonNull
    public final CalendarView reportCalendar;

    @NonNull
    public final TextView tvDateRangeLimit;

    @NonNull
    public final TextView tvDateTitle;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvStartDate;

    /**
     * Declared as plain View, so any widget type carrying the id view_bottom satisfies the lookup.
     */
    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTop;

    /**
     * Called only from bind, so each parameter has already passed a null check.
     */
    private BottomSheetCustomCalendarDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnConfirm,
            @NonNull ConstraintLayout clCalendar, @NonNull ConstraintLayout clDateRange,
            @NonNull ImageView ivArrow, @NonNull CalendarView reportCalendar,
            @NonNull TextView tvDateRangeLimit, @NonNull TextView tvDateTitle,
            @NonNull TextView tvEndDate, @NonNull TextView tvStartDate, @NonNull View viewBottom,
            @NonNull View viewTop) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.clCalendar = clCalendar;
        this.clDateRange = clDateRange;
        this.ivArrow = ivArrow;
        this.reportCalendar = reportCalendar;
        this.tvDateRangeLimit = tvDateRangeLimit;
        this.tvDateTitle = tvDateTitle;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCustomCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the result is detached and its root layout
        // params come from no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCustomCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the return value as the inflated root; with true, inflate would return the
        // parent and bind would search that instead.
        View root = inflater.inflate(R.layout.bottom_sheet_custom_calendar_dialog, parent, false);
        // When true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each child under rootView and stops at the first missing one. For example, if
     * report_calendar is absent, the five earlier lookups (btn_cancel through iv_arrow) succeed,
     * id holds R.id.report_calendar at the break, and the exception names that resource.
     */
    @NonNull
    public static BottomSheetCustomCalendarDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cl_calendar;
            ConstraintLayout clCalendar = ViewBindings.findChildViewById(rootView, id);
            if (clCalendar == null) {
                break missingId;
            }

            id = R.id.cl_date_range;
            ConstraintLayout clDateRange = ViewBindings.findChildViewById(rootView, id);
            if (clDateRange == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.report_calendar;
            CalendarView reportCalendar = ViewBindings.findChildViewById(rootView, id);
            if (reportCalendar == null) {
                break missingId;
            }

            id = R.id.tv_date_range_limit;
            TextView tvDateRangeLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvDateRangeLimit == null) {
                break missingId;
            }

            id = R.id.tv_date_title;
            TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_end_date;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast. Adjacent parameters share the
            // TextView and View types, so the argument order has to track the constructor's
            // exactly or fields would silently swap.
            return new BottomSheetCustomCalendarDialogBinding((ConstraintLayout) rootView, btnCancel,
                    btnConfirm, clCalendar, clDateRange, ivArrow, reportCalendar, tvDateRangeLimit,
                    tvDateTitle, tvEndDate, tvStartDate, viewBottom, viewTop);
        }
        // Runs only after a break and turns the last assigned id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
