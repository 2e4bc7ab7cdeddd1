/*
 * Lists goal notifications in a RecyclerView and opens a feedback feed when one is tapped.
 * initViews does not load data. The first fetch happens when setUserVisibleHint reports the
 * fragment visible while loaded is still false; later fetches come from swipe-to-refresh or
 * getActionButtonId. fetchNotifications shows a progress dialog and requests goal notifications,
 * with this fragment as the receiver. onDataReceived then shows a BaseResponseVO message as a
 * toast, binds a new adapter when statusCode is "100", or shows an error dialog. Selecting an item
 * builds a FeedbackFeedsDetailRequest and loads MyFeedsFragment with it as an argument.
 */
package com.zalmevex.agilelabs.obtevio.notification.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.notification.adapter.GoalNotificationListAdapter;
import com.zalmevex.agilelabs.obtevio.notification.bean.FeedbackFeedsDetailRequest;
import com.zalmevex.agilelabs.obtevio.notification.bean.GoalNotificationListResponse;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class GoalNotificationListFragment extends BaseFragment implements GoalNotificationListAdapter.NotificationSelectionListener {

	private GatewayNetworkController	networkController;
	private RecyclerView				recyclerView;
	private SwipeRefreshLayout			refreshLayout;
	private DialogUtil					dialogUtil;
	/**
	 * Set by the first data callback of any kind, so setUserVisibleHint does not refetch each time
	 * the fragment is shown; a failure through onErrorMessage leaves it false, so the next show
	 * tries again.
	 */
	private boolean loaded;

	private void fetchNotifications() {
		RetailerDialogUtils.showProgress(getActivity());
		GatewayNetworkController networkController = new GatewayNetworkController();
		networkController.getGoalNotifications(this);
	}

	@Override
	protected int getStatusContentId() {
		return R.id.fl_body_content;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.srm_fragment_goal_notification_list;
	}

	@Override
	protected void onErrorMessage(String message) {
		RetailerDialogUtils.dismissProgress();
		if (getView() == null) {
			return;
		}

		showErrorDialog(message);
	}

	@Override
	protected void onDataReceived(Object data) {

		// Set before any checks, so an empty or error response also counts as loaded.
		loaded=true;

		RetailerDialogUtils.dismissProgress();

		if (data != null) {

			if (data instanceof BaseResponseVO) {

				BaseResponseVO baseResponseVO = (BaseResponseVO) data;

				// A BaseResponseVO carrying non-empty response text is shown as a toast and ends
				// handling; with empty text, it falls through to the type check below.
				if (CommonUtilities.isNotEmpty(baseResponseVO.getResponse())) {

					Toast.makeText(BaseApp.getInstance(), baseResponseVO.getResponse(), Toast.LENGTH_LONG).show();
					return;
				}

			}

			if (data instanceof GoalNotificationListResponse) {

				GoalNotificationListResponse bResponse = (GoalNotificationListResponse) data;

				if (bResponse.getHttpStatus() != null && bResponse.getHttpStatus().equalsIgnoreCase("200")) {

					// responseObject and statusCode must be non-null here, or this throws; any
					// code other than "100" leaves the current list unchanged and shows nothing.
					if(bResponse.getResponseObject().getStatusCode().equals("100")) {

						GoalNotificationListAdapter goalNotificationListAdapter=
								new GoalNotificationListAdapter(bResponse.getResponseObject().getBody().getNotificationView(), this);

						recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
						recyclerView.setAdapter(goalNotificationListAdapter);

					}

				} else {
					// A non-200 status shows the server's message, or fallback text when status is
					// null.
					showErrorDialog(bResponse.getStatus() != null ? bResponse.getStatus().getMessage() : "Something went wrong");
				}
			}
		}
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		dialogUtil = new DialogUtil();

		networkController = new GatewayNetworkController();
		// Unlike the broadcast list, no fetch starts here; the first load waits for
		// setUserVisibleHint.
		networkController.setCallbacks(getActivity(), this);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_notification_list);

		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {

				if (refreshLayout != null) {
					refreshLayout.setRefreshing(false);
				}
				fetchNotifications();
			}
		});
	}

	@Override
	protected int getActionButtonId() {
		fetchNotifications();
		return 0;
	}

	@Override
	public void onGoalNotificationSelected(GoalNotificationListResponse.NotificationView notificationView) {

		// Refreshes the host's notification count; the cast requires the host to be
		// RetailerLandingActivityV2.
		if (BaseApp.getInstance().isMitra2Active()) {
			((RetailerLandingActivityV2) getActivity()).fetchNotificationCount();
		} else {
			((RetailerLandingActivityV2) getActivity()).fetchNotificationCount();
		}


		BaseApp baseApp= BaseApp.getInstance();

		// The retailer record is looked up by the current user identifier and supplies the circle
		// id for the request.
		RetailerApplicationVo retailerApplicationVo=baseApp.getRetailerVo(baseApp.getUserIdentifier());

		FeedbackFeedsDetailRequest feedbackFeedsDetailRequest=
				new FeedbackFeedsDetailRequest();

		feedbackFeedsDetailRequest.setNotificationId(String.valueOf(notificationView.getNotificationId()));
		// threadId arrives as a string and is parsed to a long; a non-numeric value throws
		// NumberFormatException.
		feedbackFeedsDetailRequest.setThreadId(Long.parseLong(notificationView.getThreadId()));
		feedbackFeedsDetailRequest.setUserMsisdn(notificationView.getTargetMsisdn());
		// Circle comes from the logged-in user's application in BaseApp.
		feedbackFeedsDetailRequest.setCircle(retailerApplicationVo.getmCircleId());

		// Sets the title before the swap; MyFeedsFragment.onStop sets it back to "Notification".
		setToolbarTitle("My Feedback");

		Fragment frag = new MyFeedsFragment();
		Bundle b = new Bundle();
		// This key must match the one MyFeedsFragment.initViews reads from its arguments.
		b.putSerializable("feedbackFeedsDetailRequest", feedbackFeedsDetailRequest);
		frag.setArguments(b);

		((BaseActivity) getActivity()).loadFragment(frag, false, 0, 0, 0, 0, true);

	}

	private void showErrorDialog(String errorMessage) {

		dialogUtil.showDialog(getActivity(), errorMessage, "close", "", false, R.color.color_red, R.color.black, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialogUtil.dismissDialog();
			}
		});
		dialogUtil.getDialog().setCancelable(false);
	}


	/**
	 * Loads the list the first time the fragment becomes visible to the user; after loaded is
	 * true, later visibility changes do not refetch.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			if(!loaded) {
				fetchNotifications();
			}
		}
	}
}
