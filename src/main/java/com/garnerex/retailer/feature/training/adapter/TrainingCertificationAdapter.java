/*
 * Shows one row per training module with its completion status, then a single certificate row at
 * the end of the list. Status rows colour the status text green or red, and tapping the status of
 * an unfinished module opens its training URL in a web view fragment. The certificate row lets the
 * user view the certificate through the ViewCertificateInterface callback, or email it to an
 * address they type. Both certificate actions go ahead only when checkAllTrainingsComplete finds
 * every module complete. The list given to the constructor is kept by reference and read on each
 * bind and click, so the caller's later changes to it show up here.
 */
package com.garnerex.retailer.feature.training.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;

import java.util.ArrayList;

public class TrainingCertificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * View types: the certificate row uses 0 and every status row uses 1.
     */
    private final static int RETAILER_CERTIFICATE_VIEW_TYPE = 0;
    private final static int TRAINING_STATUS_VIEW_TYPE = RETAILER_CERTIFICATE_VIEW_TYPE + 1;

    private ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem> trainingFlagItemArrayList;
    /**
     * Host callback that decides what viewing the certificate means; it is only invoked once all
     * trainings are complete.
     */
    private ViewCertificateInterface viewCertificateInterface;


    public TrainingCertificationAdapter(Context context, ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem> trainingFlagItemArrayList, ViewCertificateInterface viewCertificateInterface) {
        this.context = context;
        this.trainingFlagItemArrayList = trainingFlagItemArrayList;
        this.viewCertificateInterface = viewCertificateInterface;
    }

    // One extra row at the end holds the certificate view.
    @Override
    public int getItemCount() {
        return trainingFlagItemArrayList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position is the certificate row; e.g. with 3 items getItemCount is 4, so
        // position 3 gets the certificate type and positions 0 to 2 index straight into the list.
        return (position == getItemCount() - 1) ? RETAILER_CERTIFICATE_VIEW_TYPE : TRAINING_STATUS_VIEW_TYPE;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only status rows need per-position data; the certificate row is fully wired in its
        // holder's constructor, so it falls through with nothing to bind.
        switch (holder.getItemViewType()) {
            case TRAINING_STATUS_VIEW_TYPE:
                if (trainingFlagItemArrayList != null) {
                    FetchTrainingFlagResponseDto.TrainingFlagItem trainingFlagItem = trainingFlagItemArrayList.get(position);
                    if (trainingFlagItem != null) {
                        TrainingStatusViewHolder trainingStatusViewHolder = (TrainingStatusViewHolder) holder;
                        trainingStatusViewHolder.moduleName.setText(trainingFlagItem.getProductName());
                        if (trainingFlagItem.isTrainingComplete()) {
                            trainingStatusViewHolder.moduleStatus.setTextColor(ContextCompat.getColor(context, R.color.green));
                            trainingStatusViewHolder.moduleStatus.setText(context.getString(R.string.training_complete));
                            trainingStatusViewHolder.moduleName.setClickable(false);
                        } else {
                            trainingStatusViewHolder.moduleStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
                            // The underline flag is OR-ed into the existing paint flags so any
                            // other flags already set on the text are kept.
                            trainingStatusViewHolder.moduleStatus.setPaintFlags(trainingStatusViewHolder.moduleStatus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            trainingStatusViewHolder.moduleStatus.setText(context.getString(R.string.training_not_complete));
                            trainingStatusViewHolder.moduleName.setClickable(true);
                        }
                    }
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == RETAILER_CERTIFICATE_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_master_certificate, parent, false);
            return new CertificateViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_training_certification, parent, false);
        return new TrainingStatusViewHolder(view);

    }

    /**
     * The loop stops at the first incomplete module and the flag holds the last item checked, so
     * the result is true only when every item is complete, and false for an empty list because the
     * loop body never runs.
     */
    private boolean checkAllTrainingsComplete() {
        boolean areAllTrainingComplete = false;
        for (FetchTrainingFlagResponseDto.TrainingFlagItem item : trainingFlagItemArrayList) {
            areAllTrainingComplete = item.isTrainingComplete();
            if (!areAllTrainingComplete) {
                break;
            }

        }
        return areAllTrainingComplete;
    }

    /**
     * Holds the module name and status views for one training row; the click listener sits on the
     * status text.
     */
    class TrainingStatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView moduleName;
        private TextView moduleStatus;

        TrainingStatusViewHolder(View view) {
            super(view);
            moduleName = view.findViewById(R.id.tv_module_name);
            moduleStatus = view.findViewById(R.id.tv_module_status);
            moduleStatus.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item is looked up at click time from the holder's current position, so its
            // completion state then decides whether the URL opens; complete modules do nothing on
            // tap.
            FetchTrainingFlagResponseDto.TrainingFlagItem item = trainingFlagItemArrayList.get(getAdapterPosition());
            if (!item.isTrainingComplete()) {
                openWebViewFragment(item.getTrainingUrl());

            }
        }
    }

    /**
     * Holds the view and email buttons plus the email field, and watches the field's text to
     * decide whether emailing is allowed.
     */
    class CertificateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher {
        private Button viewBtn;
        private Button emailBtn;
        private EditText et_info_certificate_training_email;

        CertificateViewHolder(View view) {
            super(view);
            viewBtn = view.findViewById(R.id.btn_info_certificate_training_view);
            emailBtn = view.findViewById(R.id.btn_info_certificate_training_email);
            et_info_certificate_training_email = view.findViewById(R.id.et_info_certificate_training_email);
            viewBtn.setOnClickListener(this);
            emailBtn.setOnClickListener(this);
            et_info_certificate_training_email.addTextChangedListener(this);
            // The email button starts disabled and styled as unselected until afterTextChanged
            // sees a valid address.
            setSelected(emailBtn, false);
            emailBtn.setEnabled(false);


        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_info_certificate_training_view) {
                if (checkAllTrainingsComplete()) {
                    viewCertificateInterface.onViewCertificateButtonClicked();
                } else {
                    Toast.makeText(context, context.getString(R.string.complete_all_trainings), Toast.LENGTH_SHORT).show();
                }
            } else if (v.getId() == R.id.btn_info_certificate_training_email) {
                if (checkAllTrainingsComplete()) {
                    // Shows a loading dialog, then passes the trimmed address from the field to
                    // the training network provider to send the certificate.
                    DialogUtil.showLoadingDialog(context);
                    APBLibApp.getInstance().getTrainingNetworkProvider().emailCertificate(et_info_certificate_training_email.getText().toString().trim());
                } else {
                    Toast.makeText(context, context.getString(R.string.complete_all_trainings), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, so the email button's enabled state and styling follow
            // whether the current text is a valid email.
            if (Util.isValidEmail(s.toString())) {
                setSelected(emailBtn, true);
                emailBtn.setEnabled(true);
            } else {
                setSelected(emailBtn, false);
                emailBtn.setEnabled(false);
            }
        }
    }

    /**
     * Switches only the look (background drawable and text colour) between the normal and
     * unselected red styles; callers set the enabled state separately.
     */
    private void setSelected(Button button, boolean flag) {
        button.setBackgroundResource(flag ?
                R.drawable.btn_bg_red_normal : R.drawable.btn_bg_red_unselected);
        button.setTextColor(context.getResources().getColor(flag ?
                R.color.btn_text_red : R.color.btn_text_red_unselected));
    }

    public interface ViewCertificateInterface {
        void onViewCertificateButtonClicked();
    }

    /**
     * The context must be an APBActivity, because it is cast to one to replace the current
     * fragment with the web view under the training_url tag.
     */
    private void openWebViewFragment(String url) {
        FragmentWebView fragmentWebView = FragmentWebView.newInstance(28, url);
        ((APBActivity) context).replaceFragment(fragmentWebView, null, "training_url", null);
    }
}
