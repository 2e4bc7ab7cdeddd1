/*
 * Shows acquisition log entries as rows of mobile number, name and a status label. getView binds
 * each row from the list given to the constructor and asks checkIsStatusFailure whether the
 * entry's status is one of three failure codes. That check picks both the label, Failure or
 * Pending, and its colour. makeFetchDetailCall shows a loading dialog and then submits a
 * commission detail task to an executor.
 */
package com.garnerex.retailer.feature.myinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.feature.myinfo.dto.AcquisitionLogDetailReponseDTO;
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailRequestDTO;
import com.garnerex.retailer.feature.myinfo.task.CommissionDetailTask;

import java.util.ArrayList;
import java.util.HashMap;

public class LogDetailAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * Held by reference; getCount and getView read the caller's list directly, so changes to it
     * need notifyDataSetChanged to show.
     */
    ArrayList<AcquisitionLogDetailReponseDTO.AcquisitionDetailLogObject> arrList;

    public LogDetailAdapter(Context pContext, ArrayList<AcquisitionLogDetailReponseDTO.AcquisitionDetailLogObject> pList) {
        mContext = pContext;
        this.arrList = pList;

    }

    /**
     * The set of failure codes is built afresh on each call and checked by exact string, so
     * matching is case-sensitive and a null status is not a key, counting as not failed.
     */
    private boolean checkIsStatusFailure(String pStatus) {
        HashMap<String, String> mHashFailureList = new HashMap<>();
        mHashFailureList.put("BLACKLIST_FAILED", "BLACKLIST_FAILED");
        mHashFailureList.put("DEDUPE_FAILED", "DEDUPE_FAILED");
        mHashFailureList.put("FUND_MOVE_FAILED", "FUND_MOVE_FAILED");
        return !mHashFailureList.containsKey(pStatus) ? false : true;

    }

    private void makeFetchDetailCall() {
        CommissionDetailRequestDTO pDTO = null;

        // The request is created without setting any of its fields before the task receives it.
        pDTO = new CommissionDetailRequestDTO();
        // The dialog is shown on the calling thread before the task is submitted.
        DialogUtil.showLoadingDialog(mContext);


        ThreadUtils.getSingleThreadedExecutor().submit(new CommissionDetailTask(pDTO));
    }

    @Override
    public int getCount() {
        return arrList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_log_detail,
                    viewGroup, false);
            mViewHolder = new ViewHolder();
            mViewHolder.tvMobile = view.findViewById(R.id.tvMobile);
            mViewHolder.tvName = view.findViewById(R.id.tvName);
            mViewHolder.tvStatus = view.findViewById(R.id.tvStatus);
            mViewHolder.tvExpectedTat = view.findViewById(R.id.tvExpectedTat);
            mViewHolder.tvRemarks = view.findViewById(R.id.tvRemarks);
            view.setTag(mViewHolder);
        } else
            mViewHolder = (ViewHolder) view.getTag();

        mViewHolder.tvMobile.setText(arrList.get(i).getMsissdn());
        mViewHolder.tvName.setText(arrList.get(i).getName());

        // The two labels use different colour resources, and the Pending label also uses a red
        // one.
        if (checkIsStatusFailure(arrList.get(i).getStatus())) {
            mViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.btn_text_red));
            mViewHolder.tvStatus.setText("Failure");
        } else {
            mViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_sr_red));
            mViewHolder.tvStatus.setText("Pending");
        }


        return view;
    }

    public class ViewHolder {
        TypefaceTextView tvMobile;
        TypefaceTextView tvName;
        TypefaceTextView tvStatus;
        TypefaceTextView tvExpectedTat;
        TypefaceTextView tvRemarks;


    }
}
