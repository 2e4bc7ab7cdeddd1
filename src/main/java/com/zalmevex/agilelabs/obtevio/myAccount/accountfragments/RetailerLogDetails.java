/*
 * Shows the details of one log report taken from the fragment arguments, with no network request.
 * Text fields are filled only when their value is neither null nor the text "null". The numeric
 * "statuscode" is matched to a WLRStatus value, which gives the status name and text colour.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.WLRStatus;

public class RetailerLogDetails extends BaseFragment implements View.OnClickListener {
    @Override
    protected int getStatusContentId() {
        return R.id.logreport_head;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_logreport;
    }

    @Override
    protected void onErrorMessage(String message) {
    }

    @Override
    protected void onDataReceived(Object data) {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Expected keys are "wrongDate", "statuscode", "statusmessage", "statusDate",
        // "description" and "referenceID"; "statusDate" is shown as the log date and "wrongDate"
        // as the adjustment date.
        Bundle dataBundle = getArguments();

        ((BaseActivity) getActivity()).setVisible(true);

        RelativeLayout headerLayout = (RelativeLayout) getView().findViewById(R.id.logreport_head);
        // onClick is empty, so taps on the header have no effect.
        headerLayout.setOnClickListener(this);

        if (dataBundle != null) {
            String statusDate = dataBundle.getString("wrongDate");
            // getInt gives 0 when the key is absent, so a status is then shown only if some
            // WLRStatus has code 0.
            int serviceCode = dataBundle.getInt("statuscode");
            String subStatus = dataBundle.getString("statusmessage");
            String logDate = dataBundle.getString("statusDate");
            String remarks = dataBundle.getString("description");
            String referenceID = dataBundle.getString("referenceID");

            // The check ignores case, so "NULL" and "Null" are skipped as well.
            if (remarks != null && !remarks.equalsIgnoreCase("null")) {
                ((TextView) getView().findViewById(R.id.reasonDescription)).setText("" + remarks);
            }
            if (subStatus != null && !subStatus.equalsIgnoreCase("null")) {
                ((TextView) getView().findViewById(R.id.remark)).setText("" + subStatus);
            }
            if (logDate != null && !logDate.equalsIgnoreCase("null")) {
                ((TextView) getView().findViewById(R.id.log_date)).setText("" + logDate);
            }
            if (referenceID != null && !referenceID.equalsIgnoreCase("null")) {
                ((TextView) getView().findViewById(R.id.report_id)).setText("" + referenceID);
            }

            ((TextView) getView().findViewById(R.id.adjustment_date)).setText("" + statusDate);

            // With no matching code, the status view keeps its layout text and colour.
            WLRStatus mWrongLogStatus = (WLRStatus) findStatusByCode(serviceCode);
            if (mWrongLogStatus != null) {
                ((TextView) getView().findViewById(R.id.status)).setText("" + mWrongLogStatus.getStatusName());
                ((TextView) getView().findViewById(R.id.status)).setTextColor(RetailerUtils.getInstance().getColorCompat(getActivity(), mWrongLogStatus.getTextColor()));
            }
        }
    }

    @Override
    protected int getActionButtonId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Scans WLRStatus.values() in declaration order and returns the first value whose code equals
     * the argument, or null when none does.
     */
    public Enum findStatusByCode(int code){
        for (WLRStatus file : WLRStatus.values()) {
            if (file.getStatusCode() == code)
                return file;
        }
        return null;
    }
}
