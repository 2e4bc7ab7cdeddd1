/*
 * Shows a titled screen that loads the e-learning URL from APBLibApp into a WebView with
 * JavaScript and overview-mode layout enabled. The page load starts inside onCreateView through
 * init, and onCreate turns off screen recording for the host activity.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

public class FragmentELearning extends FragmentAPBBase {

	public static final String KEY_URL = "url";

	private View mView;
	private WebView webView;

	private boolean isStart;

	public boolean isUrlLoaded = false;



	/**
	 * Settings are applied before loadURL, so the first page load already runs with JavaScript on.
	 */
	private void init() {
		TextView tv = (TextView) mView.findViewById(R.id.tv_frag_elearning_title);
		tv.setVisibility(View.VISIBLE);
		tv.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tv.setText("MY TRAINING");
		webView = (WebView) mView.findViewById(R.id.webView);
		WebSettings webViewSettings = webView.getSettings();
		if (webViewSettings != null) {
			webViewSettings.setLoadWithOverviewMode(true);
			webViewSettings.setJavaScriptEnabled(true);
		}
		loadURL();
	}

	private void loadWebView(final String url) {
		// The client is attached before loadUrl, so it also handles the initial navigation.
		webView.setWebViewClient(new WebViewClientPayment(getActivity(),
				true,
				"",
				"Loading ...."));
		webView.loadUrl(url);
	}

	@Override
	public FirebaseJourneyName getEventJourneyName() {
		return FirebaseJourneyName.INFO;
	}

	@Override
	public FirebaseScreenName getEventScreenName() {
		return FirebaseScreenName.E_LEARNING;
	}

	/**
	 * Reloads from the app-level URL each time it is called. It needs webView, which only init
	 * sets.
	 */
	public void loadURL() {
		loadWebView(APBLibApp.getElearningUrl());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null root, so the layout's root parameters are not applied against a
		// parent.
		mView = inflater.inflate(R.layout.frag_webview, null);
		init();
		return mView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


}
