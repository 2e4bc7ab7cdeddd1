/*
 * Dialog that fetches and lists the log entries for one acquisition date. The constructor
 * registers it on the event bus, inflates the layout, wires the close button and starts a
 * background fetch. The reply arrives on the bus as a FetchAcquisitionLogDetailResponse, and
 * onFetchLogDetail then shows either the list or an empty-state view. The dialog leaves the bus in
 * onStop.
 */
package com.garnerex.retailer.feature.myinfo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.feature.myinfo.adapter.LogDetailAdapter;
import com.garnerex.retailer.feature.myinfo.dto.FetchLogDetailDTO;
import com.garnerex.retailer.feature.myinfo.response.FetchAcquisitionLogDetailResponse;
import com.garnerex.retailer.feature.myinfo.task.FetchAcquisitionLogDetailTask;
import com.squareup.otto.Subscribe;

public class LogDetailListDialog extends Dialog {

    private ListView lvDetail;
    private TypefaceTextView tvClose, tvTitle;
    private String mAcquisitiondate;
    private Context mContext;
    private TextView mEmptyView;

    public LogDetailListDialog(Context context, String acquisitionDate) {
        super(context);
        // Registers before fetchDetails runs, so the dialog is already subscribed when the reply
        // event is posted.
        BusProvider.getInstance().register(this);
        this.mAcquisitiondate = acquisitionDate;
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_log_detail);
        setCancelable(true);
        // setContentView has to run first: findViews looks up views in that layout, and initViews
        // uses the close button that findViews found.
        findViews();
        initViews();
        fetchDetails();
    }

    private void fetchDetails() {
        FetchLogDetailDTO dto = new FetchLogDetailDTO();
        dto.setChannel("RAPP");
        dto.setFeSessionId(Util.sessionId());
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setDispDate(mAcquisitiondate);
        dto.setLangId("001");

        // The loading dialog stays up until onFetchLogDetail dismisses it, whether the fetch
        // succeeded or failed.
        DialogUtil.showLoadingDialog(mContext);
        // The task runs on the shared single-threaded executor, so it waits behind any task
        // already submitted there.
        ThreadUtils.getSingleThreadedExecutor().submit(
                new FetchAcquisitionLogDetailTask(dto));
    }

    private void findViews() {
        lvDetail = (ListView) findViewById(R.id.lvDetail);
        tvClose = (TypefaceTextView) findViewById(R.id.tvClose);
        tvTitle = (TypefaceTextView) findViewById(R.id.tvTitle);
        tvTitle.setText("Log for " + mAcquisitiondate);
        mEmptyView = (TextView) findViewById(R.id.tv_empty_view);
    }

    private void initViews() {
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Subscribe
    public void onFetchLogDetail(FetchAcquisitionLogDetailResponse response) {
        DialogUtil.dismissLoadingDialog();

        // Only a successful response with at least one transaction fills the list. An empty or
        // null list, a failed response or a null response all show the empty view instead.
        if (response != null && response.isSuccessful()) {
            if (response.getResponseDTO().getTxnList() != null && response.getResponseDTO().getTxnList().size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                lvDetail.setVisibility(View.VISIBLE);
                lvDetail.setAdapter(new LogDetailAdapter(mContext, response.getResponseDTO().getTxnList()));
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                lvDetail.setVisibility(View.GONE);
            }
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            lvDetail.setVisibility(View.GONE);

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Matches the register call in the constructor, so a stopped dialog no longer receives
        // fetch replies.
        BusProvider.getInstance().unregister(this);
    }
}
