package com.zalmevex.agilelabs.obtevio.fragments;

/**
 * The states BaseFragment.showStatus switches among: one of loading, content, error text, network
 * error or no-content views is visible.
 */
public enum ViewState {
	STATUS_LOADING, STATUS_SUCCESS, STATUS_ERROR, STATUS_NETWORK_ERROR, STATUS_EMPTY
}
