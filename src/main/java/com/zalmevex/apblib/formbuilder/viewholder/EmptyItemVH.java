/*
 * A view holder whose bindData does nothing, so its row shows only its inflated layout.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;

public class EmptyItemVH extends ItemVH{

    public EmptyItemVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Object data) {

    }
}
