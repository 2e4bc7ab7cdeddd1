/*
 * Listener for list item clicks, given either the clicked model or its position.
 */
package com.zalmevex.apblib.payments.genrerics;

public interface OnItemClickedListener extends BaseRecyclerListener {

    void onItemClick(BaseModel baseModel);
    void onItemClickAtPosition(int position);
}
