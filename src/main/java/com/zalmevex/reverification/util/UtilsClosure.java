package com.zalmevex.reverification.util;

import android.view.View;

// Scrolls the container so that the target view sits at its top.
class UtilsClosure implements Runnable {
    View scrollContainer;
    View target;

    @Override
    public void run() {
        // target.getTop() is measured relative to its direct parent. It lines up with the
        // container only when target is a direct child.
        scrollContainer.scrollTo(0, target.getTop());
    }
}
