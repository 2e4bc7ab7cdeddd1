/*
 * On the delete key, tells its watcher to skip the next reformat; returning false lets the key
 * still delete normally.
 */
package com.zalmevex.agilelabs.prepaid;

import android.view.KeyEvent;
import android.view.View;

class AadhaarTextWatcherClosure implements View.OnKeyListener {
    AadhaarTextWatcher watcher;

    @Override
    public boolean onKey(View aView, int aI, KeyEvent aKeyEvent) {

        if (aI == KeyEvent.KEYCODE_DEL)
            //this is for backspace
            AadhaarTextWatcher.setSkipNextChange(watcher, true);
        return false;
    }


}
