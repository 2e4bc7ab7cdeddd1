/*
 * Receives the filter chosen in the pack filter sheet.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs;

import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.basepack.PackFilterRequest;

interface  FilterChangeListener {

    void onFilterChanged(PackFilterRequest packFilterRequest);
}
