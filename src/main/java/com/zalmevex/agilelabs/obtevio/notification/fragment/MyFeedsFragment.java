/*
 * Shows one feedback thread's messages as an expandable list grouped by parent message. initViews
 * reads the FeedbackFeedsDetailRequest passed under "feedbackFeedsDetailRequest", binds an empty
 * adapter with a footer progress bar, shows a progress dialog and requests the feeds. The answer
 * arrives in onDataReceived or onErrorMessage. Both callbacks clear the static isLoading flag and
 * hide the footer. On success, currentPage is saved into savedPage; on failure, currentPage is
 * rolled back to it. populateFeeds turns the flat body into groups, hands them to the adapter and
 * expands every group. onStop restores the toolbar title to "Notification".
 */
package com.zalmevex.agilelabs.obtevio.notification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.notification.adapter.MyActionableAdapter;
import com.zalmevex.agilelabs.obtevio.notification.bean.FeedbackFeedsDetailRequest;
import com.zalmevex.agilelabs.obtevio.notification.bean.FeedbackFeedsDetailResponse;
import com.zalmevex.agilelabs.obtevio.notification.bean.MyActionableBody;
import com.zalmevex.agilelabs.obtevio.notification.bean.MyActionableParentData;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.ArrayList;

public class MyFeedsFragment extends BaseFragment {

    private ArrayList<MyActionableParentData> feedItems = new ArrayList<MyActionableParentData>();
    private ExpandableListView listView;
    private MyActionableAdapter adapter;
    private GatewayNetworkController networkController;
    private DialogUtil dialogUtil;
    private ProgressBar progressBar;

    private int currentPage = 0;
    /**
     * Page of the last delivered response; onErrorMessage rolls currentPage back to this value.
     */
    private int savedPage = 0;
    private boolean hasMoreData = false;
    /**
     * Static, so every instance of this fragment shares one flag; both callbacks reset it to
     * false.
     */
    public static boolean isLoading = false;


    @Override
    protected int getStatusContentId() {
        return R.id.ll_root_view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.srm_fragment_my_feeds;
    }

    @Override
    protected void onErrorMessage(String message) {

        // State is reset before the view check, so a failed load never leaves isLoading set or the
        // footer spinner showing, even when the view is gone.
        isLoading = false;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        currentPage = savedPage;

        if (getView() == null) {
            return;
        }

        RetailerDialogUtils.dismissProgress();
        showErrorDialog(message);
    }

    @Override
    protected void onDataReceived(Object data) {
        RetailerDialogUtils.dismissProgress();

        isLoading = false;
        // Any delivered response commits the current page as the last good one, before its body is
        // checked.
        savedPage = currentPage;

        if (data != null) {

            // A BaseResponseVO with non-empty response text is only shown as a toast; otherwise
            // the data must be a FeedbackFeedsDetailResponse to change the list.
            if (data instanceof BaseResponseVO && CommonUtilities.isNotEmpty(((BaseResponseVO) data).getResponse())) {

                BaseResponseVO baseResponseVO = (BaseResponseVO) data;

                Toast.makeText(BaseApp.getInstance(), baseResponseVO.getResponse(), Toast.LENGTH_LONG).show();

            } else if (data instanceof FeedbackFeedsDetailResponse) {

                FeedbackFeedsDetailResponse bResponse = (FeedbackFeedsDetailResponse) data;

                if (bResponse.getHttpStatus() != null && bResponse.getHttpStatus().equalsIgnoreCase("200")) {

                    // Only statusCode "100" repopulates the list; responseObject must be non-null
                    // here.
                    if (bResponse.getResponseObject().getStatusCode().equals("100")) {

                        populateFeeds(bResponse.getResponseObject());

                    }

                } else {
                    // On a non-200 status, getStatus() must return non-null, or this throws.
                    showErrorDialog(bResponse.getStatus().getMessage());
                }
            }
        }

        // The footer spinner is hidden after every response, whether it succeeded or not.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        dialogUtil = new DialogUtil();

        networkController = new GatewayNetworkController();
        networkController.setCallbacks(getActivity(), this);

        listView = (ExpandableListView) view.findViewById(R.id.listViewFAQs);

        adapter = new MyActionableAdapter(getActivity(), feedItems);
        listView.setAdapter(adapter);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The footer is inflated without a parent and added below the groups; its progressBar is
        // hidden by both callbacks and by onPause.
        View footerView = inflater.inflate(R.layout.progress_layout, null);
        progressBar = footerView.findViewById(R.id.footer_progress);

        listView.addFooterView(footerView);


        RetailerDialogUtils.showProgress(getActivity());

        Bundle args = getArguments();
        // Arguments must hold the request under this key, as GoalNotificationListFragment sets it;
        // with no arguments, args is null and this throws.
        FeedbackFeedsDetailRequest feedbackFeedsDetailRequest = (FeedbackFeedsDetailRequest) args.getSerializable("feedbackFeedsDetailRequest");

        GatewayNetworkController networkController = new GatewayNetworkController();
        networkController.getFeedbackFeeds(feedbackFeedsDetailRequest, this);

    }

    /**
     * Each "P" row starts a new parent that copies the initiator, target, status, thread and
     * feedback ids, and the rows after it join that parent. For example, rows P1, c1, c2, P2, c3
     * give the groups [P1, c1, c2] and [P2, c3]. The first row must be "P", or parentData is still
     * null when a child is added.
     */
    private void populateFeeds(FeedbackFeedsDetailResponse.ResponseObject responseObject) {
        ArrayList<MyActionableBody> datas = responseObject.getBody();
        MyActionableParentData parentData = null;

        // A new list replaces the one given to the adapter in initViews; updateData passes it
        // over.
        feedItems = new ArrayList<MyActionableParentData>();

        int count = 0;

        for (MyActionableBody myActionableBody : datas) {
            if (myActionableBody.getNotificationType().equalsIgnoreCase("P")) {

                // count > 0 skips the flush on the very first row, when no earlier parent exists
                // yet.
                if (count > 0) {
                    feedItems.add(parentData);
                }
                parentData = new MyActionableParentData();
                parentData.setInitiatorName(myActionableBody.getInitiatorName());
                parentData.setInitiatorNumber(myActionableBody.getInitiatorMsisdn());
                parentData.setTargetName(myActionableBody.getTargetName());
                parentData.setTargetNumber(myActionableBody.getTargetMsisdn());
                parentData.setThreadStatus(myActionableBody.getEscalationStatus());
                parentData.setThreadId(myActionableBody.getThreadId());
                parentData.setFeedbackId(myActionableBody.getFeedbackId());

                // The parent row is also stored as its group's first child.
                parentData.getMyActionableBodyList().add(myActionableBody);

            } else {
                parentData.getMyActionableBodyList().add(myActionableBody);
            }
            count++;
        }

        // Adds the last group, which the loop only builds and never adds.
        feedItems.add(parentData);

        adapter.updateData(feedItems);

        //Expand all group views
        for (int i = 0; i < feedItems.size(); i++) {
            // Every group is expanded, so all messages show without tapping.
            listView.expandGroup(i);
        }
    }

    /**
     * Non-cancelable red dialog whose "close" button is the only way to dismiss it.
     */
    private void showErrorDialog(String errorMessage) {

        dialogUtil.showDialog(getActivity(), errorMessage, "close", "", false, R.color.color_red, R.color.black, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialogUtil.dismissDialog();

            }
        });
        dialogUtil.getDialog().setCancelable(false);
    }

    @Override
    protected int getActionButtonId() {
        return 0;
    }

    @Override
    public void onPause() {
        // The footer spinner is hidden whenever the screen leaves the foreground.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the title that GoalNotificationListFragment changed to "My Feedback" before
        // opening this screen.
        setToolbarTitle("Notification");
    }
}
