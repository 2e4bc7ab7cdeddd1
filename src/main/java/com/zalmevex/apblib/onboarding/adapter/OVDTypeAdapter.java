/*
 * Spinner adapter that shows OVDTypeDef items with the item_simple_spinner_drop_down layout; it
 * passes the list to ArrayAdapter and also keeps a reference in mList.
 */
package com.zalmevex.apblib.onboarding.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.onboarding.dto.OVDTypeDef;

import java.util.List;

public class OVDTypeAdapter extends ArrayAdapter<OVDTypeDef> {

    List<OVDTypeDef> mList;

    public OVDTypeAdapter(@NonNull Context context,  @NonNull List<OVDTypeDef> list) {
        super(context, R.layout.item_simple_spinner_drop_down, list);
        mList = list;
    }
}
