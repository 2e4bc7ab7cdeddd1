/*
 * Base dialog whose show commits its own add transaction and only logs an IllegalStateException,
 * such as the one FragmentManager raises when commit runs after state is saved; in that case the
 * dialog simply does not appear.
 */
package com.zalmevex.apblib.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.util.LogUtils;

public class APBBaseDialogFragment extends DialogFragment {

    private static final String LOG_TAG = "APBBaseDialogFragment";

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            LogUtils.errorLog(LOG_TAG, "Exception", e);
        }
    }
}
