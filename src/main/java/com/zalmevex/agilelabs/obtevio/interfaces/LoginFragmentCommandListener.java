/*
 * Callback contract for opening a screen by tab index or replacing the shown fragment.
 */
package com.zalmevex.agilelabs.obtevio.interfaces;

import androidx.fragment.app.Fragment;

public interface LoginFragmentCommandListener {
    void openScreen(int tabIndex);

    void replaceFragment(Fragment frag, String tag, boolean isAddToBackStack, boolean isRoot);
}
