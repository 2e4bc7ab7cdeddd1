/*
 * Shows the details of one pack passed in through the fragment arguments and lets the user confirm
 * it. initViews binds the views, reads the pack under "pack_details" and a country name, and fills
 * the price, GST and note texts. It hides each optional note that is null or empty and fills two
 * lists with the pack's benefits and standard charges. Continue returns the pack's actual price
 * under "price" to the target fragment's onActivityResult and pops the back stack. onErrorMessage
 * and onDataReceived both close the shared progress dialog, and the former also shows a
 * non-cancelable error dialog that its close button dismisses.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.internationalroaming.adapter.PackDetailsAdapter;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist.NonSubscribedPack;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.Utils.TextViewUtils;

import org.apache.commons.lang.StringEscapeUtils;

public class PackDetailsFragment extends BaseFragment {

    /**
     * Created in initViews and used by showErrorDialog and onCloseClicked, so an error must arrive
     * after the views are set up.
     */
    private DialogUtil dialogUtil;
    private RecyclerView benefitsRecyclerView, standardChargesRecyclerView;
    /**
     * Null until initViews reads it from the arguments; it stays null when no arguments or no pack
     * were passed.
     */
    private NonSubscribedPack nonSubscribedPack;
    private TextView priceText, countryNameText, gstText, note1Text, note2Text, note3Text, packFinalNoteText, packStartNoteText;

    @Override
    protected int getStatusContentId() {
        return R.id.rl_pass_colllapse_section;
    }

    private void onCloseClicked(View view) {
        dialogUtil.dismissDialog();
    }

    private void setupRecyclerViews() {
        // Without a pack neither list gets a layout manager or an adapter, so both stay empty.
        if (nonSubscribedPack != null) {
            // The layout managers go on before the adapters, because a RecyclerView lays out no
            // items without one.
            setLinearLayoutManager(benefitsRecyclerView);
            setLinearLayoutManager(standardChargesRecyclerView);
            setupBenefitsList();
            setupStandardChargesList();
        }
    }

    private void setupStandardChargesList() {
        standardChargesRecyclerView.addItemDecoration(
                new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        PackDetailsAdapter packDetailsAdapter = new PackDetailsAdapter(
                nonSubscribedPack.getStandardCharges());
        standardChargesRecyclerView.setAdapter(packDetailsAdapter);
    }

    private void setLinearLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setupBenefitsList() {
        // Same decoration as for charges, but drawn with a dashed drawable.
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_decoration_dashed));
        benefitsRecyclerView.addItemDecoration(itemDecoration);
        PackDetailsAdapter packDetailsAdapter = new PackDetailsAdapter(
                nonSubscribedPack.getBenefits());
        benefitsRecyclerView.setAdapter(packDetailsAdapter);
    }

    @Override
    protected int getActionButtonId() {
        // 0 is Android's null resource id, so no action button id is supplied.
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pack_details;
    }

    @Override
    protected void onErrorMessage(String errorMessage) {
        // The progress is closed even when the view is gone; the error dialog is shown only while
        // the view exists.
        RetailerDialogUtils.dismissProgress();
        if (getView() == null) {
            return;
        }
        showErrorDialog(errorMessage);
    }

    private void initView(View view) {
        benefitsRecyclerView = view.findViewById(R.id.rv_pass_benefits);
        standardChargesRecyclerView = view.findViewById(R.id.rv_pass_standard_charges);
        AppCompatButton continueButton = view.findViewById(R.id.button_continue);
        priceText = view.findViewById(R.id.text_pack_price);
        countryNameText = view.findViewById(R.id.text_country_name);
        gstText = view.findViewById(R.id.text_gst_note);
        packFinalNoteText = view.findViewById(R.id.pack_final_note);
        packStartNoteText = view.findViewById(R.id.pack_start_note_text);
        note1Text = view.findViewById(R.id.note1_text);
        note2Text = view.findViewById(R.id.note2_text);
        note3Text = view.findViewById(R.id.note3_text);

        continueButton.setOnClickListener(this::onContinueClicked);
    }

    private void showErrorDialog(String errorMessage) {
        dialogUtil.showDialog(getActivity(), errorMessage, "close", "", false,
                R.color.dialog_message_text, R.color.dialog_message_bg, this::onCloseClicked);
        // Back press then does not close the error dialog, so the close action is the way to
        // dismiss it.
        dialogUtil.getDialog().setCancelable(false);
    }

    private void onContinueClicked(View view) {
        // Without an activity or a target fragment, the press does nothing and the screen stays.
        if (getActivity() == null || getTargetFragment() == null) {
            return;
        }
        // Reads the pack's actual price, so a pack must have been passed in the arguments.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                new Intent().putExtra("price", nonSubscribedPack.getActualPrice()));
        // Pops only after the result is sent, so the previous fragment already has the price when
        // it returns.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    protected void onDataReceived(Object data) {
        // The received data is not used: only the progress is closed, and nothing happens once the
        // fragment is detached.
        if (getActivity() == null) {
            return;
        }
        RetailerDialogUtils.dismissProgress();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        dialogUtil = new DialogUtil();
        // The host must be a BaseActivity for this title cast.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setToolbarTitle("Pack Details");
        }
        initView(view);
        if (getArguments() != null) {
            // Everything below reads from this pack; the checks after the price line also test
            // that it is non-null.
            nonSubscribedPack = (NonSubscribedPack) getArguments().getSerializable("pack_details");
            // A missing country name falls back to "", which still fills the country format
            // string.
            String countryName = getArguments().getString("country_name", "");
            // Example: an actual price of "499" fills the placeholder in format_rupee_value; with
            // no pack the price text is blank.
            priceText.setText(nonSubscribedPack != null ? String.format(getString(R.string.format_rupee_value),
                    nonSubscribedPack.getActualPrice()) : "");

            // unescapeJava turns escapes written as text, such as a backslash followed by n, into
            // real characters. Only null hides this line, so an empty GST string still shows as a
            // lone asterisk.
            if (nonSubscribedPack != null && nonSubscribedPack.getGstText() != null) {
                gstText.setText(
                        "*" + StringEscapeUtils.unescapeJava(nonSubscribedPack.getGstText()));
                gstText.setVisibility(View.VISIBLE);
            } else {
                gstText.setVisibility(View.GONE);
            }
            TextViewUtils.setFormattedText(countryNameText,
                    String.format(getString(R.string.select_pack_for_country), countryName));

            // Each optional note below shows only when it is non-null and non-empty; otherwise it
            // is set to GONE and takes no space.
            if (nonSubscribedPack != null && nonSubscribedPack.getPackStartNote() != null && !nonSubscribedPack.getPackStartNote().isEmpty()) {
                packStartNoteText.setVisibility(View.VISIBLE);
                packStartNoteText.setText(nonSubscribedPack.getPackStartNote());
            } else {
                packStartNoteText.setVisibility(View.GONE);
            }

            if (nonSubscribedPack != null && nonSubscribedPack.getNote1() != null && !nonSubscribedPack.getNote1().isEmpty()) {
                note1Text.setVisibility(View.VISIBLE);
                note1Text.setText(nonSubscribedPack.getNote1());
            } else {
                note1Text.setVisibility(View.GONE);
            }

            if (nonSubscribedPack != null && nonSubscribedPack.getNote2() != null && !nonSubscribedPack.getNote2().isEmpty()) {
                note2Text.setVisibility(View.VISIBLE);
                note2Text.setText(nonSubscribedPack.getNote2());
            } else {
                note2Text.setVisibility(View.GONE);
            }

            if (nonSubscribedPack != null && nonSubscribedPack.getNote3() != null && !nonSubscribedPack.getNote3().isEmpty()) {
                note3Text.setVisibility(View.VISIBLE);
                note3Text.setText(nonSubscribedPack.getNote3());
            } else {
                note3Text.setVisibility(View.GONE);
            }

            if (nonSubscribedPack != null && nonSubscribedPack.getPackFinalNote() != null && !nonSubscribedPack.getPackFinalNote().isEmpty()) {
                packFinalNoteText.setVisibility(View.VISIBLE);
                packFinalNoteText.setText(nonSubscribedPack.getPackFinalNote());
            } else {
                packFinalNoteText.setVisibility(View.GONE);
            }
            // The lists are set up last, after all texts, and only for a non-null pack.
            setupRecyclerViews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
