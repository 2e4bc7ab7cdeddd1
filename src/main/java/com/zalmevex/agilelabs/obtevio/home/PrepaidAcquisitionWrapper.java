package com.zalmevex.agilelabs.obtevio.home;

import android.app.Activity;
import android.os.Bundle;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.PrepaidDataWrapper;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;

/**
 * Starts a prepaid journey of the prepaid SDK once the POS is verified: the bundle built by
 * AcquisitionWrapper (TYPE_FLOW, interaction id, POS eKYC data...) becomes the arguments of the
 * SDK's PrepaidContainerFragment, shown in the landing activity under the journey's title.
 */
class PrepaidAcquisitionWrapper {

    private final BaseFragment fragment;
    private final DialogUtil dialogUtil;
    private final String title;
    private Bundle bundle = new Bundle();

    PrepaidAcquisitionWrapper(BaseFragment fragment, BaseApp app, DialogUtil dialogUtil, String title) {
        this.fragment = fragment;
        this.dialogUtil = dialogUtil;
        this.title = title;
    }

    PrepaidAcquisitionWrapper withBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    /** Does nothing once the fragment has left its activity. */
    void start() {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialogUtil.dismiss();
        PrepaidModule.getInstance().setDataInterface(new PrepaidDataWrapper());
        PrepaidContainerFragment container = new PrepaidContainerFragment();
        container.setArguments(bundle);
        BaseActivity host = (BaseActivity) activity;
        host.closeDrawer();
        host.setToolbarTitle(title);
        host.loadFragment(container, false, 0, 0, 0, 0, true);
    }
}
