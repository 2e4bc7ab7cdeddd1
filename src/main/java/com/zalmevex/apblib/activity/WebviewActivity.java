/*
 * Loads the "loadUrl" extra into a WebView set up by WebViewUtil and served by a
 * WebViewClientPayment client. It finishes at once if the extra is missing. The toolbar's balance
 * views are hidden, and back is routed through the page history before the activity closes.
 */
package com.zalmevex.apblib.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.databinding.ActivityUtilitiesWebViewBinding;
import com.zalmevex.apblib.util.WebViewUtil;
import com.zalmevex.apblib.view.WebViewClientPayment;

/**
 * Shows one web page (the "loadUrl" extra): terms, FAQs, bill-desk and scheme information pages.
 * Pulling down reloads it; back goes back in the page history first.
 */
public class WebviewActivity extends APBBaseActivity {

    private ActivityUtilitiesWebViewBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtilitiesWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra("loadUrl");
        // binding is assigned before this early exit, so onBackPressed can still reach the WebView
        // while the activity finishes.
        if (url == null) {
            finish();
            return;
        }
        binding.toolbar.tvToolbarBalance.setVisibility(View.GONE);
        binding.toolbar.tvToolbarAvailable.setVisibility(View.GONE);
        binding.toolbar.tvToolbarBack.setOnClickListener(v -> onBackPressed());
        WebViewUtil.addWebViewSettings(binding.webView);
        binding.webView.setWebViewClient(new WebViewClientPayment(this, true, "", "Loading ...."));
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.webView.reload();
            // The refresh spinner is cleared as soon as the reload starts, not when the page
            // finishes loading.
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        binding.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before onCreate has set binding.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
