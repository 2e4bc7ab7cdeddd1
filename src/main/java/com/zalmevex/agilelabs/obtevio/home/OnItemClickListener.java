/*
 * Callback contract that receives the clicked View and its position.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
