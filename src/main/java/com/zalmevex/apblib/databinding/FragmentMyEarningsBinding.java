/*
 * Holds typed references to the views of the fragment_my_earnings layout, whose root is a
 * NestedScrollView. The inflate overloads create that view tree and hand it to bind. bind looks up
 * each required child by id in a fixed order, builds the nested subscription binding along the
 * way, and only then calls the private constructor. A missing view ends binding with a
 * NullPointerException naming the first absent id, so an instance exists only when every field is
 * set. Callers reach the tree through getRoot and the public final fields, which are assigned once
 * and never changed.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.feature.myearnings.util.RoundedBarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Instances are created only inside bind, because the constructor is private; both inflate
 * overloads end by calling bind.
 */
public final class FragmentMyEarningsBinding implements ViewBinding {
    /**
     * The layout root is kept private and exposed only through getRoot, while every child view
     * below is a public final field that callers use directly.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Buttons and labels below are matched to layout ids one to one; the constructor assigns each
     * once and nothing in this class changes them afterwards.
     */
    @NonNull
    public final ImageButton btnFromDate;

    @NonNull
    public final ImageButton btnLeft;

    @NonNull
    public final AppCompatButton btnProceed;

    @NonNull
    public final ImageButton btnRight;

    @NonNull
    public final ImageButton btnToDate;

    @NonNull
    public final CardView cardDayEarning;

    /**
     * Bound from the snake_case id card_main_earnings, while the field above comes from the
     * camelCase id cardDayEarning; each field name is the camelCase form of its id, whichever
     * style the layout used.
     */
    @NonNull
    public final CardView cardMainEarnings;

    @NonNull
    public final CardView cardWeekEarnings;

    /**
     * Only located and stored here; this class does not change its text or visibility.
     */
    @NonNull
    public final AppCompatTextView commissionHistoryError;

    @NonNull
    public final ProgressBar commissionProgress;

    @NonNull
    public final CardView cvReport;

    @NonNull
    public final CardView cvSoa;

    @NonNull
    public final CardView cvTransaction;

    @NonNull
    public final ConstraintLayout downloadContentView;

    @NonNull
    public final AppCompatTextView earningsTextview;

    @NonNull
    public final AppCompatTextView errorFromDate;

    @NonNull
    public final AppCompatTextView errorToDate;

    /**
     * Declared as the custom RoundedBarChart, so the layout element with id graph_bar must be that
     * class or a subclass of it.
     */
    @NonNull
    public final RoundedBarChart graphBar;

    @NonNull
    public final ProgressBar graphProgress;

    @NonNull
    public final ProgressBar historyProgress;

    @NonNull
    public final AppCompatTextView labelFromDate;

    @NonNull
    public final AppCompatTextView labelOverView;

    @NonNull
    public final AppCompatTextView labelToDate;

    /**
     * Holds a nested binding rather than a view; bind builds it from the view whose id is
     * layoutSubscription, so the children of that included layout are reached through this object.
     */
    @NonNull
    public final LayoutSubscriptionBinding layoutSubscription;

    /**
     * Typed as plain View, so whatever view class the layout uses for lineFromDate and lineToDate
     * is accepted.
     */
    @NonNull
    public final View lineFromDate;

    @NonNull
    public final View lineToDate;

    @NonNull
    public final LinearLayout llReport;

    @NonNull
    public final LinearLayout llSoa;

    @NonNull
    public final LinearLayout llTransaction;

    /**
     * Chart view from the imported charting library; like the other fields it is only located and
     * stored here, with no data or styling applied.
     */
    @NonNull
    public final PieChart pieChartView;

    @NonNull
    public final CardView recylerLayout;

    @NonNull
    public final RecyclerView transactionRecycler;

    @NonNull
    public final AppCompatTextView tvCardSubTitle;

    @NonNull
    public final AppCompatTextView tvGraphTitle;

    @NonNull
    public final AppCompatTextView tvPageTitle;

    @NonNull
    public final AppCompatTextView tvTransactionTitle;

    @NonNull
    public final AppCompatTextView txtDates;

    @NonNull
    public final AppCompatTextView txtFromDate;

    @NonNull
    public final AppCompatTextView txtToDate;

    @NonNull
    public final AppCompatTextView txtTransactionDetails;

    @NonNull
    public final AppCompatButton viewMoreBtn;

    /**
     * Performs no checks and only stores its arguments; bind guarantees each is non-null, and the
     * positional arguments passed at the end of bind must stay in this parameter order, since many
     * share a type and a swap would still compile.
     */
    private FragmentMyEarningsBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton btnFromDate,
                                      @NonNull ImageButton btnLeft, @NonNull AppCompatButton btnProceed,
                                      @NonNull ImageButton btnRight, @NonNull ImageButton btnToDate,
                                      @NonNull CardView cardDayEarning, @NonNull CardView cardMainEarnings,
                                      @NonNull CardView cardWeekEarnings,
                                      @NonNull AppCompatTextView commissionHistoryError,
                                      @NonNull ProgressBar commissionProgress, @NonNull CardView cvReport,
                                      @NonNull CardView cvSoa, @NonNull CardView cvTransaction,
                                      @NonNull ConstraintLayout downloadContentView,
                                      @NonNull AppCompatTextView earningsTextview,
                                      @NonNull AppCompatTextView errorFromDate, @NonNull AppCompatTextView errorToDate,
                                      @NonNull RoundedBarChart graphBar, @NonNull ProgressBar graphProgress,
                                      @NonNull ProgressBar historyProgress, @NonNull AppCompatTextView labelFromDate,
                                      @NonNull AppCompatTextView labelOverView, @NonNull AppCompatTextView labelToDate,
                                      @NonNull LayoutSubscriptionBinding layoutSubscription, @NonNull View lineFromDate,
                                      @NonNull View lineToDate, @NonNull LinearLayout llReport,
                                      @NonNull LinearLayout llSoa, @NonNull LinearLayout llTransaction,
                                      @NonNull PieChart pieChartView, @NonNull CardView recylerLayout,
                                      @NonNull RecyclerView transactionRecycler,
                                      @NonNull AppCompatTextView tvCardSubTitle,
                                      @NonNull AppCompatTextView tvGraphTitle, @NonNull AppCompatTextView tvPageTitle,
                                      @NonNull AppCompatTextView tvTransactionTitle,
                                      @NonNull AppCompatTextView txtDates, @NonNull AppCompatTextView txtFromDate,
                                      @NonNull AppCompatTextView txtToDate,
                                      @NonNull AppCompatTextView txtTransactionDetails,
                                      @NonNull AppCompatButton viewMoreBtn) {
        // Plain assignments in parameter order with no copying or validation, so the fields refer
        // to the very views found in the tree.
        this.rootView = rootView;
        this.btnFromDate = btnFromDate;
        this.btnLeft = btnLeft;
        this.btnProceed = btnProceed;
        this.btnRight = btnRight;
        this.btnToDate = btnToDate;
        this.cardDayEarning = cardDayEarning;
        this.cardMainEarnings = cardMainEarnings;
        this.cardWeekEarnings = cardWeekEarnings;
        this.commissionHistoryError = commissionHistoryError;
        this.commissionProgress = commissionProgress;
        this.cvReport = cvReport;
        this.cvSoa = cvSoa;
        this.cvTransaction = cvTransaction;
        this.downloadContentView = downloadContentView;
        this.earningsTextview = earningsTextview;
        this.errorFromDate = errorFromDate;
        this.errorToDate = errorToDate;
        this.graphBar = graphBar;
        this.graphProgress = graphProgress;
        this.historyProgress = historyProgress;
        this.labelFromDate = labelFromDate;
        this.labelOverView = labelOverView;
        this.labelToDate = labelToDate;
        this.layoutSubscription = layoutSubscription;
        this.lineFromDate = lineFromDate;
        this.lineToDate = lineToDate;
        this.llReport = llReport;
        this.llSoa = llSoa;
        this.llTransaction = llTransaction;
        this.pieChartView = pieChartView;
        this.recylerLayout = recylerLayout;
        this.transactionRecycler = transactionRecycler;
        this.tvCardSubTitle = tvCardSubTitle;
        this.tvGraphTitle = tvGraphTitle;
        this.tvPageTitle = tvPageTitle;
        this.tvTransactionTitle = tvTransactionTitle;
        this.txtDates = txtDates;
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
        this.txtTransactionDetails = txtTransactionDetails;
        this.viewMoreBtn = viewMoreBtn;
    }

    /**
     * Returns the NestedScrollView given to bind, typed as that class rather than plain View, so
     * no cast is needed to use its scroll methods.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; with no parent, layout attributes
     * on the root get no LayoutParams from a container.
     */
    @NonNull
    public static FragmentMyEarningsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyEarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Always passes false so the inflater returns the layout root rather than the parent; a
        // non-null parent is still used to create LayoutParams suited to that container type.
        View root = inflater.inflate(R.layout.fragment_my_earnings, parent, false);
        // Attachment is done by hand after inflating, so parent must be non-null whenever
        // attachToParent is true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if it throws for a missing view the inflated tree has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view whose descendants include every id below; views are looked up in field
     * order, and rootView must be a NestedScrollView for the cast when the binding is built.
     */
    @NonNull
    public static FragmentMyEarningsBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id for the error message.
        int id;
        missingId: {
            // Each step stores the id before its lookup, so after a break id still names the view
            // that was missing. Example: if btnFromDate and btnLeft are found but btnProceed is
            // not, the block is left with id equal to R.id.btnProceed and no later lookup runs.
            id = R.id.btnFromDate;
            ImageButton btnFromDate = ViewBindings.findChildViewById(rootView, id);
            if (btnFromDate == null) {
                break missingId;
            }

            id = R.id.btnLeft;
            ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btnProceed;
            // The generic lookup result is cast to the declared local type on assignment, so a
            // view with this id but an unrelated class throws ClassCastException here instead of
            // being reported as missing.
            AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.btnRight;
            ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.btnToDate;
            ImageButton btnToDate = ViewBindings.findChildViewById(rootView, id);
            if (btnToDate == null) {
                break missingId;
            }

            id = R.id.cardDayEarning;
            CardView cardDayEarning = ViewBindings.findChildViewById(rootView, id);
            if (cardDayEarning == null) {
                break missingId;
            }

            id = R.id.card_main_earnings;
            CardView cardMainEarnings = ViewBindings.findChildViewById(rootView, id);
            if (cardMainEarnings == null) {
                break missingId;
            }

            id = R.id.card_week_earnings;
            CardView cardWeekEarnings = ViewBindings.findChildViewById(rootView, id);
            if (cardWeekEarnings == null) {
                break missingId;
            }

            // Lookups stop at the first null, so only one missing id is ever reported even when
            // several views are absent.
            id = R.id.commission_history_error;
            AppCompatTextView commissionHistoryError = ViewBindings.findChildViewById(rootView, id);
            if (commissionHistoryError == null) {
                break missingId;
            }

            id = R.id.commissionProgress;
            ProgressBar commissionProgress = ViewBindings.findChildViewById(rootView, id);
            if (commissionProgress == null) {
                break missingId;
            }

            id = R.id.cvReport;
            CardView cvReport = ViewBindings.findChildViewById(rootView, id);
            if (cvReport == null) {
                break missingId;
            }

            id = R.id.cvSoa;
            CardView cvSoa = ViewBindings.findChildViewById(rootView, id);
            if (cvSoa == null) {
                break missingId;
            }

            id = R.id.cvTransaction;
            CardView cvTransaction = ViewBindings.findChildViewById(rootView, id);
            if (cvTransaction == null) {
                break missingId;
            }

            id = R.id.downloadContentView;
            ConstraintLayout downloadContentView = ViewBindings.findChildViewById(rootView, id);
            if (downloadContentView == null) {
                break missingId;
            }

            id = R.id.earnings_textview;
            AppCompatTextView earningsTextview = ViewBindings.findChildViewById(rootView, id);
            if (earningsTextview == null) {
                break missingId;
            }

            id = R.id.errorFromDate;
            AppCompatTextView errorFromDate = ViewBindings.findChildViewById(rootView, id);
            if (errorFromDate == null) {
                break missingId;
            }

            id = R.id.errorToDate;
            AppCompatTextView errorToDate = ViewBindings.findChildViewById(rootView, id);
            if (errorToDate == null) {
                break missingId;
            }

            id = R.id.graph_bar;
            RoundedBarChart graphBar = ViewBindings.findChildViewById(rootView, id);
            if (graphBar == null) {
                break missingId;
            }

            id = R.id.graph_progress;
            ProgressBar graphProgress = ViewBindings.findChildViewById(rootView, id);
            if (graphProgress == null) {
                break missingId;
            }

            id = R.id.history_progress;
            ProgressBar historyProgress = ViewBindings.findChildViewById(rootView, id);
            if (historyProgress == null) {
                break missingId;
            }

            id = R.id.labelFromDate;
            AppCompatTextView labelFromDate = ViewBindings.findChildViewById(rootView, id);
            if (labelFromDate == null) {
                break missingId;
            }

            id = R.id.labelOverView;
            AppCompatTextView labelOverView = ViewBindings.findChildViewById(rootView, id);
            if (labelOverView == null) {
                break missingId;
            }

            id = R.id.labelToDate;
            AppCompatTextView labelToDate = ViewBindings.findChildViewById(rootView, id);
            if (labelToDate == null) {
                break missingId;
            }

            id = R.id.layoutSubscription;
            // The included layout is fetched as a plain View, since only its root is needed to
            // build the nested binding on the next step.
            View layoutSubscription = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubscription == null) {
                break missingId;
            }
            // Runs in the middle of the lookups, so any exception from
            // LayoutSubscriptionBinding.bind leaves this method before the views after it are
            // checked; the constructor stores this nested binding, not the view.
            LayoutSubscriptionBinding binding_layoutSubscription = LayoutSubscriptionBinding.bind(layoutSubscription);

            // Lookups resume after the nested binding with the same pattern of setting id,
            // searching and breaking on null.
            id = R.id.lineFromDate;
            View lineFromDate = ViewBindings.findChildViewById(rootView, id);
            if (lineFromDate == null) {
                break missingId;
            }

            id = R.id.lineToDate;
            View lineToDate = ViewBindings.findChildViewById(rootView, id);
            if (lineToDate == null) {
                break missingId;
            }

            id = R.id.llReport;
            LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
            if (llReport == null) {
                break missingId;
            }

            id = R.id.llSoa;
            LinearLayout llSoa = ViewBindings.findChildViewById(rootView, id);
            if (llSoa == null) {
                break missingId;
            }

            id = R.id.llTransaction;
            LinearLayout llTransaction = ViewBindings.findChildViewById(rootView, id);
            if (llTransaction == null) {
                break missingId;
            }

            id = R.id.pieChartView;
            PieChart pieChartView = ViewBindings.findChildViewById(rootView, id);
            if (pieChartView == null) {
                break missingId;
            }

            id = R.id.recyler_layout;
            CardView recylerLayout = ViewBindings.findChildViewById(rootView, id);
            if (recylerLayout == null) {
                break missingId;
            }

            // Only the RecyclerView is located here; nothing in this class sets its adapter or
            // layout manager.
            id = R.id.transaction_recycler;
            RecyclerView transactionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (transactionRecycler == null) {
                break missingId;
            }

            id = R.id.tv_card_sub_title;
            AppCompatTextView tvCardSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_graph_title;
            AppCompatTextView tvGraphTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGraphTitle == null) {
                break missingId;
            }

            id = R.id.tv_page_title;
            AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTitle == null) {
                break missingId;
            }

            id = R.id.tv_transaction_title;
            AppCompatTextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionTitle == null) {
                break missingId;
            }

            id = R.id.txtDates;
            AppCompatTextView txtDates = ViewBindings.findChildViewById(rootView, id);
            if (txtDates == null) {
                break missingId;
            }

            id = R.id.txtFromDate;
            AppCompatTextView txtFromDate = ViewBindings.findChildViewById(rootView, id);
            if (txtFromDate == null) {
                break missingId;
            }

            id = R.id.txtToDate;
            AppCompatTextView txtToDate = ViewBindings.findChildViewById(rootView, id);
            if (txtToDate == null) {
                break missingId;
            }

            id = R.id.txtTransactionDetails;
            AppCompatTextView txtTransactionDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtTransactionDetails == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every required view was found.
            id = R.id.view_more_btn;
            AppCompatButton viewMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreBtn == null) {
                break missingId;
            }

            // Every argument is non-null here, and the root is cast to NestedScrollView; a root of
            // another type throws ClassCastException even though every child was found.
            return new FragmentMyEarningsBinding((NestedScrollView) rootView, btnFromDate, btnLeft, btnProceed,
                    btnRight, btnToDate, cardDayEarning, cardMainEarnings, cardWeekEarnings, commissionHistoryError,
                    commissionProgress, cvReport, cvSoa, cvTransaction, downloadContentView, earningsTextview,
                    errorFromDate, errorToDate, graphBar, graphProgress, historyProgress, labelFromDate, labelOverView,
                    labelToDate, binding_layoutSubscription, lineFromDate, lineToDate, llReport, llSoa, llTransaction,
                    pieChartView, recylerLayout, transactionRecycler, tvCardSubTitle, tvGraphTitle, tvPageTitle,
                    tvTransactionTitle, txtDates, txtFromDate, txtToDate, txtTransactionDetails, viewMoreBtn);
        }
        // Reached only through a break; getResourceName turns the stored id into its full resource
        // name, such as one ending in id/btnProceed, so the message names the view instead of a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never holds a binding with an unset field;
        // the message format matches the one in FragmentNcmcMainBinding.bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
