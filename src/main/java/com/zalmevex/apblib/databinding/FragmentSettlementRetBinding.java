/*
 * Connects the fragment_settlement_ret layout to typed Java fields, so callers reach each child
 * view without repeated findViewById calls. A caller either inflates the layout through one of the
 * inflate methods or hands an already inflated root View to bind, and both paths end in bind,
 * which looks up every required child by its R.id constant. If all lookups succeed, bind calls the
 * private constructor, which stores the root and each child in final fields, and getRoot returns
 * that root. If any child is absent, bind stops at the first one in its lookup order and throws a
 * NullPointerException carrying that id's resource name, so a half-filled binding is never
 * returned.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Instances hold references only and keep no state of their own: every field is final and set once
 * in the constructor, so text, visibility and listeners are changed directly on the exposed views.
 * ViewBinding requires only getRoot(). Since the constructor is private, the static inflate and
 * bind methods are the only way to create an instance.
 */
public final class FragmentSettlementRetBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, cast from the View given to bind(). It is kept private and
     * reached through getRoot(), as the interface expects.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the child found under the matching R.id, e.g. amountTransferValue
     * comes from R.id.amount_transfer_value. View binding turns snake_case ids into camelCase
     * names, so renaming an id in the layout renames its field and breaks callers that use the old
     * name.
     */
    @NonNull
    public final TextView amountTransferValue;

    /**
     * blueBg, like pinkBg further down, is declared as TextView, and the lookup in bind() assigns
     * to that type, so the layout must keep a TextView or subclass under R.id.blue_bg.
     */
    @NonNull
    public final TextView blueBg;

    /**
     * The Button fields require Button views in the layout. ViewBindings.findChildViewById returns
     * a generic type, so a view of the wrong class surfaces as a ClassCastException at the
     * assignment in bind(), not as the missing-view error.
     */
    @NonNull
    public final Button btnGet;

    @NonNull
    public final Button btnSearch;

    /**
     * Its id is camelCase (R.id.btnSettlementHistory) while btn_get and btn_search are snake_case.
     * Both forms end up as camelCase fields, so the field names alone do not show how an id is
     * spelled in the layout.
     */
    @NonNull
    public final Button btnSettlementHistory;

    /**
     * The cl* fields are ConstraintLayout containers. Setting visibility on one of them affects
     * everything nested inside it, and the view under each id must be a ConstraintLayout or the
     * assignment in bind() fails.
     */
    @NonNull
    public final ConstraintLayout clAcntDetail;

    @NonNull
    public final ConstraintLayout clAcntStatus;

    @NonNull
    public final ConstraintLayout clAmount;

    @NonNull
    public final ConstraintLayout clAmountLayout;

    @NonNull
    public final ConstraintLayout clAmountSettled;

    @NonNull
    public final ConstraintLayout clDate;

    @NonNull
    public final ConstraintLayout clDateTime;

    @NonNull
    public final ConstraintLayout clHoldAmount;

    @NonNull
    public final ConstraintLayout clNotes;

    @NonNull
    public final ConstraintLayout clPayCollect;

    @NonNull
    public final ConstraintLayout clPaymentDetail;

    @NonNull
    public final ConstraintLayout clSoundBox;

    /**
     * Spelled clSttelmentInprogress after its id R.id.cl_sttelment_inprogress. Code elsewhere must
     * use this exact spelling, and changing the id in the layout changes the field name with it.
     */
    @NonNull
    public final ConstraintLayout clSttelmentInprogress;

    @NonNull
    public final ConstraintLayout clUtrNumber;

    @NonNull
    public final TextView fromDate;

    @NonNull
    public final TextView fromDateValue;

    /**
     * guideline and guideline1 are ConstraintLayout Guideline helpers. They are looked up and
     * required like any other child, so removing one from the layout makes bind() throw even if no
     * code reads the field.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final TextView holdBalanceValue;

    @NonNull
    public final TextView labelAmtProgress;

    @NonNull
    public final TextView labelAmtTransfer;

    @NonNull
    public final TextView labelHoldAmount;

    @NonNull
    public final TextView labelPaymentsCollected;

    @NonNull
    public final TextView labelSoundBoxMonthlyRent;

    @NonNull
    public final TextView labelSoundBoxRentalDue;

    @NonNull
    public final TextView labelTransfer;

    /**
     * Typed CardView despite the lst prefix, so it offers no adapter. Its content is whatever the
     * layout nests inside it.
     */
    @NonNull
    public final CardView lstSettlementDetail;

    /**
     * notesFirst through notesFourth and notesMinimumAmnt are separate TextViews, each with its
     * own required id. They are not an array, so code filling them must address each field by
     * name.
     */
    @NonNull
    public final TextView notesFirst;

    @NonNull
    public final TextView notesFourth;

    @NonNull
    public final TextView notesMinimumAmnt;

    @NonNull
    public final TextView notesSecond;

    @NonNull
    public final TextView notesThird;

    @NonNull
    public final TextView paymentsCollectedValue;

    @NonNull
    public final TextView pinkBg;

    /**
     * rlFromDate and rlToDate are RelativeLayout wrappers, distinct from the fromDate/toDate and
     * fromDateValue/toDateValue TextViews bound separately. Each of these six ids is required by
     * bind().
     */
    @NonNull
    public final RelativeLayout rlFromDate;

    @NonNull
    public final RelativeLayout rlToDate;

    @NonNull
    public final TextView selectDateLabel;

    @NonNull
    public final TextView soundBoxMonthlyValue;

    @NonNull
    public final TextView soundBoxRentalDueValue;

    @NonNull
    public final TextView toDate;

    @NonNull
    public final TextView toDateValue;

    @NonNull
    public final TextView transferBankValue;

    @NonNull
    public final TextView tvAcntDetailLbl;

    @NonNull
    public final TextView tvAcntDetailVal;

    @NonNull
    public final TextView tvAcntStatusLbl;

    /**
     * Keeps its id's spelling, R.id.tvAcntStatuslVal, which differs from its label partner
     * tvAcntStatusLbl, so callers must use the exact name.
     */
    @NonNull
    public final TextView tvAcntStatuslVal;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountInprogress;

    /**
     * Pairs such as tvDateTimeLbl and tvDateTimeVal are independent views. Nothing here links a
     * label to its value, so code must set both itself.
     */
    @NonNull
    public final TextView tvDateTimeLbl;

    @NonNull
    public final TextView tvDateTimeVal;

    @NonNull
    public final TextView tvErrorMsg;

    @NonNull
    public final TextView tvGray;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvLblAmount;

    @NonNull
    public final TextView tvPointsHeading;

    @NonNull
    public final TextView tvSummaryText;

    @NonNull
    public final TextView tvUtrNumberLbl;

    /**
     * Last child field. The constructor parameters and the argument list in bind() follow this
     * same declaration order.
     */
    @NonNull
    public final TextView tvUtrNumberVal;

    /**
     * Private, so bind() is the only caller and its lookups guarantee that every argument is
     * non-null. Because most parameters share the type TextView, swapping two arguments would
     * still compile but would wire a field to the wrong view.
     */
    private FragmentSettlementRetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTransferValue,
            @NonNull TextView blueBg, @NonNull Button btnGet, @NonNull Button btnSearch,
            @NonNull Button btnSettlementHistory, @NonNull ConstraintLayout clAcntDetail,
            @NonNull ConstraintLayout clAcntStatus, @NonNull ConstraintLayout clAmount,
            @NonNull ConstraintLayout clAmountLayout, @NonNull ConstraintLayout clAmountSettled,
            @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clDateTime,
            @NonNull ConstraintLayout clHoldAmount, @NonNull ConstraintLayout clNotes,
            @NonNull ConstraintLayout clPayCollect, @NonNull ConstraintLayout clPaymentDetail,
            @NonNull ConstraintLayout clSoundBox, @NonNull ConstraintLayout clSttelmentInprogress,
            @NonNull ConstraintLayout clUtrNumber, @NonNull TextView fromDate, @NonNull TextView fromDateValue,
            @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull TextView holdBalanceValue,
            @NonNull TextView labelAmtProgress, @NonNull TextView labelAmtTransfer, @NonNull TextView labelHoldAmount,
            @NonNull TextView labelPaymentsCollected, @NonNull TextView labelSoundBoxMonthlyRent,
            @NonNull TextView labelSoundBoxRentalDue, @NonNull TextView labelTransfer,
            @NonNull CardView lstSettlementDetail, @NonNull TextView notesFirst, @NonNull TextView notesFourth,
            @NonNull TextView notesMinimumAmnt, @NonNull TextView notesSecond, @NonNull TextView notesThird,
            @NonNull TextView paymentsCollectedValue, @NonNull TextView pinkBg, @NonNull RelativeLayout rlFromDate,
            @NonNull RelativeLayout rlToDate, @NonNull TextView selectDateLabel, @NonNull TextView soundBoxMonthlyValue,
            @NonNull TextView soundBoxRentalDueValue, @NonNull TextView toDate, @NonNull TextView toDateValue,
            @NonNull TextView transferBankValue, @NonNull TextView tvAcntDetailLbl, @NonNull TextView tvAcntDetailVal,
            @NonNull TextView tvAcntStatusLbl, @NonNull TextView tvAcntStatuslVal, @NonNull TextView tvAmount,
            @NonNull TextView tvAmountInprogress, @NonNull TextView tvDateTimeLbl, @NonNull TextView tvDateTimeVal,
            @NonNull TextView tvErrorMsg, @NonNull TextView tvGray, @NonNull TextView tvHeading,
            @NonNull TextView tvInfo, @NonNull TextView tvLblAmount, @NonNull TextView tvPointsHeading,
            @NonNull TextView tvSummaryText, @NonNull TextView tvUtrNumberLbl, @NonNull TextView tvUtrNumberVal) {
        // No checks are made here: the @NonNull annotations are not enforced at run time, and
        // non-null values rest entirely on bind() having found every view.
        this.rootView = rootView;
        this.amountTransferValue = amountTransferValue;
        this.blueBg = blueBg;
        this.btnGet = btnGet;
        this.btnSearch = btnSearch;
        this.btnSettlementHistory = btnSettlementHistory;
        this.clAcntDetail = clAcntDetail;
        this.clAcntStatus = clAcntStatus;
        this.clAmount = clAmount;
        this.clAmountLayout = clAmountLayout;
        this.clAmountSettled = clAmountSettled;
        this.clDate = clDate;
        this.clDateTime = clDateTime;
        this.clHoldAmount = clHoldAmount;
        this.clNotes = clNotes;
        this.clPayCollect = clPayCollect;
        this.clPaymentDetail = clPaymentDetail;
        this.clSoundBox = clSoundBox;
        this.clSttelmentInprogress = clSttelmentInprogress;
        this.clUtrNumber = clUtrNumber;
        this.fromDate = fromDate;
        this.fromDateValue = fromDateValue;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.holdBalanceValue = holdBalanceValue;
        this.labelAmtProgress = labelAmtProgress;
        this.labelAmtTransfer = labelAmtTransfer;
        this.labelHoldAmount = labelHoldAmount;
        this.labelPaymentsCollected = labelPaymentsCollected;
        this.labelSoundBoxMonthlyRent = labelSoundBoxMonthlyRent;
        this.labelSoundBoxRentalDue = labelSoundBoxRentalDue;
        this.labelTransfer = labelTransfer;
        this.lstSettlementDetail = lstSettlementDetail;
        this.notesFirst = notesFirst;
        this.notesFourth = notesFourth;
        this.notesMinimumAmnt = notesMinimumAmnt;
        this.notesSecond = notesSecond;
        this.notesThird = notesThird;
        this.paymentsCollectedValue = paymentsCollectedValue;
        this.pinkBg = pinkBg;
        this.rlFromDate = rlFromDate;
        this.rlToDate = rlToDate;
        this.selectDateLabel = selectDateLabel;
        this.soundBoxMonthlyValue = soundBoxMonthlyValue;
        this.soundBoxRentalDueValue = soundBoxRentalDueValue;
        this.toDate = toDate;
        this.toDateValue = toDateValue;
        this.transferBankValue = transferBankValue;
        this.tvAcntDetailLbl = tvAcntDetailLbl;
        this.tvAcntDetailVal = tvAcntDetailVal;
        this.tvAcntStatusLbl = tvAcntStatusLbl;
        this.tvAcntStatuslVal = tvAcntStatuslVal;
        this.tvAmount = tvAmount;
        this.tvAmountInprogress = tvAmountInprogress;
        this.tvDateTimeLbl = tvDateTimeLbl;
        this.tvDateTimeVal = tvDateTimeVal;
        this.tvErrorMsg = tvErrorMsg;
        this.tvGray = tvGray;
        this.tvHeading = tvHeading;
        this.tvInfo = tvInfo;
        this.tvLblAmount = tvLblAmount;
        this.tvPointsHeading = tvPointsHeading;
        this.tvSummaryText = tvSummaryText;
        this.tvUtrNumberLbl = tvUtrNumberLbl;
        this.tvUtrNumberVal = tvUtrNumberVal;
    }

    /**
     * Returns the same ConstraintLayout that bind() received, not a new view, so attaching it or
     * changing it acts on the one hierarchy the child fields point into.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so LayoutInflater builds no LayoutParams from the root's layout_*
     * attributes. A container that later receives the view applies its own defaults instead.
     */
    @NonNull
    public static FragmentSettlementRetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call throws NullPointerException.
     */
    @NonNull
    public static FragmentSettlementRetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than parent. A non-null parent still supplies the LayoutParams type, so the
        // root's layout_* attributes take effect.
        View root = inflater.inflate(R.layout.fragment_settlement_ret, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's top view, which
        // bind() needs. Had the inflater attached it, the returned view would have been parent
        // itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after the optional attach. If a required child is missing, the exception is
        // thrown after root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any View whose descendants carry the required ids, such as one inflated elsewhere.
     * rootView itself must be a ConstraintLayout, which only the cast at the end checks.
     */
    @NonNull
    public static FragmentSettlementRetBinding bind(@NonNull View rootView) {
        // Any missing child view jumps out of the block to the error below, with its id kept in "id".
        int id;
        // The labelled block lets every failed lookup leave with a single break, which skips the
        // constructor call. id is assigned before each lookup, so after a break it still holds the
        // id that was not found.
        missingId: {
            // Lookups run in this fixed order, and the first absent id ends the search. For
            // example, if both R.id.to_date and R.id.tvGray were missing, the error would name
            // to_date because it is checked earlier.
            id = R.id.amount_transfer_value;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // this id. The check below turns that null into the error path.
            TextView amountTransferValue = ViewBindings.findChildViewById(rootView, id);
            if (amountTransferValue == null) {
                break missingId;
            }

            id = R.id.blue_bg;
            TextView blueBg = ViewBindings.findChildViewById(rootView, id);
            if (blueBg == null) {
                break missingId;
            }

            id = R.id.btn_get;
            Button btnGet = ViewBindings.findChildViewById(rootView, id);
            if (btnGet == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btnSettlementHistory;
            Button btnSettlementHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnSettlementHistory == null) {
                break missingId;
            }

            id = R.id.clAcntDetail;
            ConstraintLayout clAcntDetail = ViewBindings.findChildViewById(rootView, id);
            if (clAcntDetail == null) {
                break missingId;
            }

            id = R.id.clAcntStatus;
            ConstraintLayout clAcntStatus = ViewBindings.findChildViewById(rootView, id);
            if (clAcntStatus == null) {
                break missingId;
            }

            id = R.id.clAmount;
            ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
            if (clAmount == null) {
                break missingId;
            }

            id = R.id.clAmountLayout;
            ConstraintLayout clAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (clAmountLayout == null) {
                break missingId;
            }

            id = R.id.cl_amount_settled;
            ConstraintLayout clAmountSettled = ViewBindings.findChildViewById(rootView, id);
            if (clAmountSettled == null) {
                break missingId;
            }

            id = R.id.cl_date;
            ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
            if (clDate == null) {
                break missingId;
            }

            id = R.id.clDateTime;
            ConstraintLayout clDateTime = ViewBindings.findChildViewById(rootView, id);
            if (clDateTime == null) {
                break missingId;
            }

            id = R.id.cl_hold_amount;
            ConstraintLayout clHoldAmount = ViewBindings.findChildViewById(rootView, id);
            if (clHoldAmount == null) {
                break missingId;
            }

            id = R.id.cl_notes;
            ConstraintLayout clNotes = ViewBindings.findChildViewById(rootView, id);
            if (clNotes == null) {
                break missingId;
            }

            id = R.id.cl_pay_collect;
            ConstraintLayout clPayCollect = ViewBindings.findChildViewById(rootView, id);
            if (clPayCollect == null) {
                break missingId;
            }

            id = R.id.cl_payment_detail;
            ConstraintLayout clPaymentDetail = ViewBindings.findChildViewById(rootView, id);
            if (clPaymentDetail == null) {
                break missingId;
            }

            id = R.id.cl_sound_box;
            ConstraintLayout clSoundBox = ViewBindings.findChildViewById(rootView, id);
            if (clSoundBox == null) {
                break missingId;
            }

            id = R.id.cl_sttelment_inprogress;
            ConstraintLayout clSttelmentInprogress = ViewBindings.findChildViewById(rootView, id);
            if (clSttelmentInprogress == null) {
                break missingId;
            }

            id = R.id.clUtrNumber;
            ConstraintLayout clUtrNumber = ViewBindings.findChildViewById(rootView, id);
            if (clUtrNumber == null) {
                break missingId;
            }

            id = R.id.from_date;
            TextView fromDate = ViewBindings.findChildViewById(rootView, id);
            if (fromDate == null) {
                break missingId;
            }

            id = R.id.from_date_value;
            TextView fromDateValue = ViewBindings.findChildViewById(rootView, id);
            if (fromDateValue == null) {
                break missingId;
            }

            // Guidelines are required too: a layout without R.id.guideline fails here even though
            // a Guideline draws nothing.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.hold_balance_value;
            TextView holdBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (holdBalanceValue == null) {
                break missingId;
            }

            id = R.id.label_amt_progress;
            TextView labelAmtProgress = ViewBindings.findChildViewById(rootView, id);
            if (labelAmtProgress == null) {
                break missingId;
            }

            id = R.id.label_amt_transfer;
            TextView labelAmtTransfer = ViewBindings.findChildViewById(rootView, id);
            if (labelAmtTransfer == null) {
                break missingId;
            }

            id = R.id.label_hold_amount;
            TextView labelHoldAmount = ViewBindings.findChildViewById(rootView, id);
            if (labelHoldAmount == null) {
                break missingId;
            }

            id = R.id.label_payments_collected;
            TextView labelPaymentsCollected = ViewBindings.findChildViewById(rootView, id);
            if (labelPaymentsCollected == null) {
                break missingId;
            }

            id = R.id.label_sound_box_monthly_rent;
            TextView labelSoundBoxMonthlyRent = ViewBindings.findChildViewById(rootView, id);
            if (labelSoundBoxMonthlyRent == null) {
                break missingId;
            }

            id = R.id.label_sound_box_rental_due;
            TextView labelSoundBoxRentalDue = ViewBindings.findChildViewById(rootView, id);
            if (labelSoundBoxRentalDue == null) {
                break missingId;
            }

            id = R.id.label_transfer;
            TextView labelTransfer = ViewBindings.findChildViewById(rootView, id);
            if (labelTransfer == null) {
                break missingId;
            }

            // The lookup is typed by its assignment. A view under R.id.lstSettlementDetail that is
            // not a CardView throws ClassCastException here instead of taking the missing-id path.
            id = R.id.lstSettlementDetail;
            CardView lstSettlementDetail = ViewBindings.findChildViewById(rootView, id);
            if (lstSettlementDetail == null) {
                break missingId;
            }

            id = R.id.notes_first;
            TextView notesFirst = ViewBindings.findChildViewById(rootView, id);
            if (notesFirst == null) {
                break missingId;
            }

            id = R.id.notes_fourth;
            TextView notesFourth = ViewBindings.findChildViewById(rootView, id);
            if (notesFourth == null) {
                break missingId;
            }

            id = R.id.notes_minimum_amnt;
            TextView notesMinimumAmnt = ViewBindings.findChildViewById(rootView, id);
            if (notesMinimumAmnt == null) {
                break missingId;
            }

            id = R.id.notes_second;
            TextView notesSecond = ViewBindings.findChildViewById(rootView, id);
            if (notesSecond == null) {
                break missingId;
            }

            id = R.id.notes_third;
            TextView notesThird = ViewBindings.findChildViewById(rootView, id);
            if (notesThird == null) {
                break missingId;
            }

            id = R.id.payments_collected_value;
            TextView paymentsCollectedValue = ViewBindings.findChildViewById(rootView, id);
            if (paymentsCollectedValue == null) {
                break missingId;
            }

            id = R.id.pink_bg;
            TextView pinkBg = ViewBindings.findChildViewById(rootView, id);
            if (pinkBg == null) {
                break missingId;
            }

            // Containers such as this RelativeLayout are found the same way as their children.
            // Every lookup starts from rootView, not from the view's own parent, so moving a view
            // between containers in the layout needs no change here.
            id = R.id.rl_from_date;
            RelativeLayout rlFromDate = ViewBindings.findChildViewById(rootView, id);
            if (rlFromDate == null) {
                break missingId;
            }

            id = R.id.rl_to_date;
            RelativeLayout rlToDate = ViewBindings.findChildViewById(rootView, id);
            if (rlToDate == null) {
                break missingId;
            }

            id = R.id.select_date_label;
            TextView selectDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectDateLabel == null) {
                break missingId;
            }

            id = R.id.sound_box_monthly_value;
            TextView soundBoxMonthlyValue = ViewBindings.findChildViewById(rootView, id);
            if (soundBoxMonthlyValue == null) {
                break missingId;
            }

            id = R.id.sound_box_rental_due_value;
            TextView soundBoxRentalDueValue = ViewBindings.findChildViewById(rootView, id);
            if (soundBoxRentalDueValue == null) {
                break missingId;
            }

            id = R.id.to_date;
            TextView toDate = ViewBindings.findChildViewById(rootView, id);
            if (toDate == null) {
                break missingId;
            }

            id = R.id.to_date_value;
            TextView toDateValue = ViewBindings.findChildViewById(rootView, id);
            if (toDateValue == null) {
                break missingId;
            }

            id = R.id.transfer_bank_value;
            TextView transferBankValue = ViewBindings.findChildViewById(rootView, id);
            if (transferBankValue == null) {
                break missingId;
            }

            id = R.id.tvAcntDetailLbl;
            TextView tvAcntDetailLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvAcntDetailLbl == null) {
                break missingId;
            }

            id = R.id.tvAcntDetailVal;
            TextView tvAcntDetailVal = ViewBindings.findChildViewById(rootView, id);
            if (tvAcntDetailVal == null) {
                break missingId;
            }

            id = R.id.tvAcntStatusLbl;
            TextView tvAcntStatusLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvAcntStatusLbl == null) {
                break missingId;
            }

            id = R.id.tvAcntStatuslVal;
            TextView tvAcntStatuslVal = ViewBindings.findChildViewById(rootView, id);
            if (tvAcntStatuslVal == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvAmountInprogress;
            TextView tvAmountInprogress = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountInprogress == null) {
                break missingId;
            }

            id = R.id.tvDateTimeLbl;
            TextView tvDateTimeLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTimeLbl == null) {
                break missingId;
            }

            id = R.id.tvDateTimeVal;
            TextView tvDateTimeVal = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTimeVal == null) {
                break missingId;
            }

            id = R.id.tvErrorMsg;
            TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMsg == null) {
                break missingId;
            }

            id = R.id.tvGray;
            TextView tvGray = ViewBindings.findChildViewById(rootView, id);
            if (tvGray == null) {
                break missingId;
            }

            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvLblAmount;
            TextView tvLblAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvLblAmount == null) {
                break missingId;
            }

            id = R.id.tvPointsHeading;
            TextView tvPointsHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsHeading == null) {
                break missingId;
            }

            id = R.id.tv_summary_text;
            TextView tvSummaryText = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryText == null) {
                break missingId;
            }

            id = R.id.tvUtrNumberLbl;
            TextView tvUtrNumberLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvUtrNumberLbl == null) {
                break missingId;
            }

            // Final lookup: reaching the return below means every required child was found.
            id = R.id.tvUtrNumberVal;
            TextView tvUtrNumberVal = ViewBindings.findChildViewById(rootView, id);
            if (tvUtrNumberVal == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout, and any other type throws
            // ClassCastException only now, after all child lookups have passed. The arguments must
            // stay in constructor order.
            return new FragmentSettlementRetBinding((ConstraintLayout) rootView, amountTransferValue, blueBg, btnGet,
                    btnSearch, btnSettlementHistory, clAcntDetail, clAcntStatus, clAmount, clAmountLayout,
                    clAmountSettled, clDate, clDateTime, clHoldAmount, clNotes, clPayCollect, clPaymentDetail,
                    clSoundBox, clSttelmentInprogress, clUtrNumber, fromDate, fromDateValue, guideline, guideline1,
                    holdBalanceValue, labelAmtProgress, labelAmtTransfer, labelHoldAmount, labelPaymentsCollected,
                    labelSoundBoxMonthlyRent, labelSoundBoxRentalDue, labelTransfer, lstSettlementDetail, notesFirst,
                    notesFourth, notesMinimumAmnt, notesSecond, notesThird, paymentsCollectedValue, pinkBg, rlFromDate,
                    rlToDate, selectDateLabel, soundBoxMonthlyValue, soundBoxRentalDueValue, toDate, toDateValue,
                    transferBankValue, tvAcntDetailLbl, tvAcntDetailVal, tvAcntStatusLbl, tvAcntStatuslVal, tvAmount,
                    tvAmountInprogress, tvDateTimeLbl, tvDateTimeVal, tvErrorMsg, tvGray, tvHeading, tvInfo, tvLblAmount,
                    tvPointsHeading, tvSummaryText, tvUtrNumberLbl, tvUtrNumberVal);
        }
        // Reached only through a break. getResourceName turns the int id back into its
        // package:type/entry name, so for a missing tv_summary_text the message ends in
        // id/tv_summary_text and shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means inflate() and bind() never hand back a
        // binding with absent views. The failure appears at binding time, not later at a first
        // field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
