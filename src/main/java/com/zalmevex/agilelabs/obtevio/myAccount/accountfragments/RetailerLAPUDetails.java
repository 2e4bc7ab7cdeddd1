/*
 * Shows the signed-in retailer's shop number, contact names and numbers, and active services from
 * the getMyInfo request. A load can start in four ways: from init when created with the navigation
 * flag set, when the fragment becomes visible before any response, on swipe refresh, and each time
 * getActionButtonId is called. Every load first sets the loading status. onDataReceived fills the
 * views and sets a success, empty or network-error status. onErrorMessage sets the network-error
 * status.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerInfoVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;

public class RetailerLAPUDetails extends BaseFragment
{

	private TextView shopNumber, tmName, tmNumber, zsmName, zsmNumber, zbmName, zbmNumber, activeServices, name,
			fseName, distName, fseNumber, distNumber;
	/**
	 * Argument key written by newInstance and read in init. The fragment needs arguments holding
	 * it, because init calls getBoolean on getArguments().
	 */
	private static String NAVIGATION_KEY = "navigation";
	/**
	 * Set at the start of every onDataReceived call, including failed ones, so visibility changes
	 * stop reloading. onErrorMessage does not set it, so a later visibility change retries.
	 */
	private boolean dataLoaded = false;
	private View detailsContainer;
	private SwipeRefreshLayout swipeRefresh;

	/**
	 * Creates the fragment with the navigation flag; true makes init load at once instead of
	 * waiting for visibility.
	 */
	public static RetailerLAPUDetails newInstance(boolean isNavigation)
	{
		RetailerLAPUDetails fragment = new RetailerLAPUDetails();
		Bundle args = new Bundle();
		args.putBoolean(NAVIGATION_KEY, isNavigation);
		fragment.setArguments(args);
		return fragment;
	}

	private void loadDetails()
	{
		setStatus(STATUS.STATUS_LOADING, 0);
		GatewayNetworkController controller = new GatewayNetworkController();
		controller.getMyInfo(this);
	}

	@Override protected int getStatusContentId()
	{
		return R.id.status_content;
	}

	@Override protected int getLayoutResId()
	{
		return R.layout.fragment_myinfo;
	}

	@Override protected void onErrorMessage(String message)
	{
		setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
	}

	@Override protected void onDataReceived(Object data)
	{
		dataLoaded = true;
		try
		{
			RetailerInfoVo view = (RetailerInfoVo) data;
			// A null response shows a network error. A response without a responseObject shows the
			// "No account details" message instead.
			if (view != null && view.responseObject != null)
			{
				detailsContainer.setVisibility(View.VISIBLE);
				RetailerInfoVo.ResponseObject vo = view.getResponseObject();
				// For example a LAPU number "123" displays as "Shop # 123".
				shopNumber.setText(String.format("%s %s", "Shop #", vo.getLapuNumber()));
				name.setText(vo.getName());
				tmName.setText(vo.getTm());
				tmNumber.setText(vo.getTmNumber());
				zsmName.setText(vo.getZsm());
				zsmNumber.setText(vo.getZsmNumber());
				zbmName.setText(vo.getZbm());
				zbmNumber.setText(vo.getZbmNumber());
				// A null or empty value displays as "Active services: -".
				if (vo.getActiveServices() != null && !vo.getActiveServices().equalsIgnoreCase(""))
				{
					activeServices.setText(String.format("%s %s", "Active services:", vo.getActiveServices()));
				} else
				{
					activeServices.setText(String.format("%s %s", "Active services:", "-"));
				}
				fseName.setText(vo.getFse());
				fseNumber.setText(vo.getFseNumber());
				distName.setText(vo.getDist());
				distNumber.setText(vo.getDistNumber());
				setStatus(STATUS.STATUS_SUCCESS, 0);
			} else
			{
				if (view == null)
				{
					setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
				} else
				{
					updateStatusView(STATUS.STATUS_ERROR, "No account details for you right now");
				}
			}
		} catch (Exception e)
		{
			setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
		}

	}

	@Override protected void initViews(View view, Bundle savedInstanceState)
	{
		init();
	}

	/**
	 * Each call to this getter also starts a new load before returning 0.
	 */
	@Override protected int getActionButtonId()
	{
		loadDetails();
		return 0;
	}

	/**
	 * Looks up all views from getView(), so it must run after the view exists; initViews calls it.
	 */
	public void init()
	{
		shopNumber = (TextView) getView().findViewById(R.id.text_myinfo_retName);
		detailsContainer = getView().findViewById(R.id.layout_lapu);
		name = (TextView) getView().findViewById(R.id.text_myinfo_value1);
		tmName = (TextView) getView().findViewById(R.id.text_myinfo_value2);
		tmNumber = (TextView) getView().findViewById(R.id.text_myinfo_value3);
		zsmName = (TextView) getView().findViewById(R.id.text_myinfo_value4);
		zsmNumber = (TextView) getView().findViewById(R.id.text_myinfo_value5);
		zbmName = (TextView) getView().findViewById(R.id.text_myinfo_value6);
		zbmNumber = (TextView) getView().findViewById(R.id.text_myinfo_value7);
		activeServices = (TextView) getView().findViewById(R.id.active_services_label);
		fseName = (TextView) getView().findViewById(R.id.text_myinfo_value8);
		fseNumber = (TextView) getView().findViewById(R.id.text_myinfo_value9);
		distName = (TextView) getView().findViewById(R.id.text_myinfo_value10);
		distNumber = (TextView) getView().findViewById(R.id.text_myinfo_value11);
		swipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.swipeRefresh);
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override public void onRefresh()
			{
				// The refresh spinner is stopped at once, and the status view then shows the
				// loading state.
				if (getSwipeRefresh(RetailerLAPUDetails.this) != null)
				{
					getSwipeRefresh(RetailerLAPUDetails.this).setRefreshing(false);
				}
				refreshData(RetailerLAPUDetails.this);
			}
		});
		if (getArguments().getBoolean(NAVIGATION_KEY))
		{
			loadDetails();
		}
	}

	@Override public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		// Reloads on every change to visible until some response has arrived.
		if (isVisibleToUser && !dataLoaded)
		{
			loadDetails();
		}
	}

	/**
	 * Static accessors let the anonymous refresh listener reach the fragment's field and load
	 * method through an explicit instance.
	 */
	static SwipeRefreshLayout getSwipeRefresh(RetailerLAPUDetails detailsFragment)
	{
		return detailsFragment.swipeRefresh;
	}

	static void refreshData(RetailerLAPUDetails detailsFragment)
	{
		detailsFragment.loadDetails();
	}
}
