package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;

import com.zalmevex.apblib.formbuilder.dto.Field;

/**
 * A divider line between form sections; it shows no data of its field.
 */
public class FormUnderlineVH extends ItemVH<Field> {

    public FormUnderlineVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(Field data) {
        itemView.setTag(data);
    }
}
