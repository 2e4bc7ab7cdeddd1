/*
 * Shows the retailer's broadcast messages in a RecyclerView. On view setup, on each
 * swipe-to-refresh and on each call to getActionButtonId, fetchNotifications shows a progress
 * dialog and asks GatewayNetworkController for retailer messages, passing this fragment as the
 * receiver. The answer arrives in onDataReceived or onErrorMessage, and both dismiss the progress
 * dialog. A non-null response clears the pending-notification flag and refreshes the host's badge.
 * It then binds a new adapter, shows a toast when the list is empty, or shows the status message
 * in an error dialog. Tapping a row refreshes the landing activity's count and opens the message
 * in a description dialog.
 */
package com.zalmevex.agilelabs.obtevio.notification.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.notification.adapter.BroadcastNotificationAdapter;
import com.zalmevex.agilelabs.obtevio.notification.bean.BroadcastNotificationListResponse;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;

public class BroadcastNotificationListFragment extends BaseFragment implements BroadcastNotificationAdapter.NotificationSelectionListener {

	private GatewayNetworkController	networkController;
	private RecyclerView				recyclerView;
	private SwipeRefreshLayout			refreshLayout;
	private DialogUtil					dialogUtil;

	private void fetchNotifications() {
		RetailerDialogUtils.showProgress(getActivity());
		// A fresh local controller makes the request, separate from the networkController field
		// configured in initViews; this fragment is passed as the callback.
		GatewayNetworkController networkController = new GatewayNetworkController();
		networkController.fetchRetailerMessages(this);
	}

	@Override
	protected int getStatusContentId() {
		return R.id.fl_body_content;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.retailer_fragment_broadcast_notification_list;
	}

	/**
	 * Progress is dismissed before the view check, so the dialog closes even when the view is
	 * already gone; the error dialog appears only while a view exists.
	 */
	@Override
	protected void onErrorMessage(String message) {
		RetailerDialogUtils.dismissProgress();
		if (getView() == null) {
			return;
		}

		showErrorDialog(message);
	}

	@Override
	protected void onDataReceived(Object response) {
		// Returns while detached without dismissing progress, because the badge update and dialogs
		// below need the activity.
		if (getActivity() == null) {
			return;
		}
		RetailerDialogUtils.dismissProgress();
		if (response != null) {

			// The flag is cleared before the status check, so any non-null response, even an
			// error, marks notifications as seen, and the badge is refreshed to match.
			SharedPref.getInstance().setNotificationPending(false);
			((BaseActivity) getActivity()).updateNotificationBadge();

			// The cast assumes every non-null response here is a
			// BroadcastNotificationListResponse; any other type throws ClassCastException.
			BroadcastNotificationListResponse bResponse = (BroadcastNotificationListResponse) response;

			// Only an httpStatus equal to "200", ignoring case, lists messages; any other value,
			// including null, goes to the status branch.
			if (bResponse.getHttpStatus() != null && bResponse.getHttpStatus().equalsIgnoreCase("200")) {

				// Each step of result, params and messageList is null-checked; a null anywhere or
				// an empty list ends in the toast below.
				if (bResponse.getResult() != null && bResponse.getResult().getParams() != null
						&& bResponse.getResult().getParams().getMessageList() != null && bResponse.getResult().getParams().getMessageList().size() > 0) {

					// Each successful response builds a new adapter, which replaces whatever list
					// was shown before.
					BroadcastNotificationAdapter broadcastNotificationAdapter = new BroadcastNotificationAdapter(bResponse.getResult()
							.getParams()
							.getMessageList(), this, getActivity());

					recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
					recyclerView.setAdapter(broadcastNotificationAdapter);

				} else {
					Toast.makeText(BaseApp.getInstance(), "No  Notifications found.", Toast.LENGTH_LONG).show();
					return;
				}
			} else if (bResponse.getStatus() != null) {
				// When httpStatus is not 200 and status is null, nothing is shown to the user.
				showErrorDialog(bResponse.getStatus().getMessage());
			}

		}

	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		dialogUtil = new DialogUtil();

		networkController = new GatewayNetworkController();
		networkController.setCallbacks(getActivity(), this);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_notification_list);

		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {

				if (refreshLayout != null) {
					// The swipe spinner stops at once; while the fetch runs, the progress dialog
					// from fetchNotifications shows activity instead.
					refreshLayout.setRefreshing(false);
				}
				fetchNotifications();
			}
		});

		// One load runs immediately; later loads come from swipe-to-refresh or getActionButtonId.
		fetchNotifications();
	}

	@Override
	protected int getActionButtonId() {
		// Returns 0 but also starts a new fetch each time it is called.
		fetchNotifications();
		return 0;
	}

	@Override
	public void onNotificationSelected(BroadcastNotificationListResponse.MessageList selectedNotification) {

		try {

			// Any exception here, such as a ClassCastException when the host is not
			// RetailerLandingActivityV2, is swallowed so the dialog below still opens.
			if (BaseApp.getInstance().isMitra2Active()) {
				((RetailerLandingActivityV2) getActivity()).fetchNotificationCount();

			} else {
				((RetailerLandingActivityV2) getActivity()).fetchNotificationCount();

			}

		} catch (Exception e) {

		}

		NotificationDescriptionDialog notificationDescriptionDialog = new NotificationDescriptionDialog(getActivity());
		notificationDescriptionDialog.showNotificationDialog(selectedNotification.getNotificationTitle(), selectedNotification.getNotificationMessage(), selectedNotification.getLinkType(),
				selectedNotification.getLinkUrl());



	}


	/**
	 * Shows a non-cancelable red dialog whose "close" button dismisses it; dialogUtil must already
	 * be set by initViews.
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
}
