/*
 * Hosts WebViewFragmentV2 inside a FrameLayout built in code, passing the page address under the
 * key url. The container's id is generated at run time and saved in the instance state, so after
 * recreation the restored child fragment finds the same container. A new child is added only when
 * none was restored.
 */
package com.zalmevex.agilelabs.obtevio.featurephone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.webview.WebViewFragmentV2;

/**
 * Feature-phone tile: shows the feature-phone page whose address comes with the retailer's app
 * flags, in the app's web view. Without an address the retailer is told the service is not
 * available.
 */
public class FeatPhoneFragment extends Fragment {

    private static final String KEY_CONTAINER_ID = "container_id";

    private FrameLayout container;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        // The saved id is reused on recreation because the restored child fragment attaches to the
        // view with that id; a fresh id would leave it without a container.
        container.setId(savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTAINER_ID, View.generateViewId())
                : View.generateViewId());
        return container;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped when no view was ever created.
        if (container != null) {
            outState.putInt(KEY_CONTAINER_ID, container.getId());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A child restored from saved state already shows the page, so adding another would stack
        // a second web view.
        if (!getChildFragmentManager().getFragments().isEmpty()) {
            return;
        }
        BaseApp app = BaseApp.getInstance();
        RetailerApplicationVo retailer = app.getRetailerVo(app.getUserIdentifier());
        // Null when there is no retailer record, no flags or no address; an empty address is
        // treated the same way in the check below.
        String url = retailer != null && retailer.getAppFlags() != null ? retailer.getAppFlags().getFeaturePhoneUrl() : null;
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(requireContext(), "This service is not available right now.", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle args = new Bundle();
        args.putString("url", url);
        // replace rather than add, so any fragment already in the container is swapped out.
        getChildFragmentManager().beginTransaction()
                .replace(container.getId(), WebViewFragmentV2.newInstance(args))
                .commit();
    }
}
