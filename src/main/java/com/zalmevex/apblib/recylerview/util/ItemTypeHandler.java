/*
 * Maps form item type names to integer view types, and integer view types to inflated view holders
 * for a RecyclerView. A name such as "form_item_san" goes through ItemViewType.getViewType to the
 * id 9. The adapter later hands that id to CONTRACT.createHolder, which resolves it back to
 * FORM_ITEM_SAN and inflates item_form_san into a FormSearchableTextVH. Both directions rely on
 * the explicit ids in ItemViewType, so each constant's id and its switch case must stay in step.
 * Empty or unknown names fall to NONE with id -1, which yields an empty placeholder holder.
 */
package com.zalmevex.apblib.recylerview.util;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.viewholder.EmptyItemVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormCalculativeGroupVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormCheckBoxGroupVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormCheckBoxVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormCheckBoxVH2;
import com.zalmevex.apblib.formbuilder.viewholder.FormDenialFecthVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormDenominationHigherVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormDropdownVHNew;
import com.zalmevex.apblib.formbuilder.viewholder.FormEditableVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormEditableVH2;
import com.zalmevex.apblib.formbuilder.viewholder.FormIterativeFetchVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormNonEditableVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormPostButtonVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormRadioButtonVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormRadioGroupVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormSearchableDropwdownVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormSearchableTextVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormSpecialSearchableVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormSubmitVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormTextCalendarVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormTextVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormUnderlineVH;
import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;
import com.zalmevex.apblib.recylerview.interfaces.RecyclerViewContract;

import java.util.Locale;

public class ItemTypeHandler {

    /**
     * Private so the class is never instantiated; callers use the static CONTRACT and the nested
     * enum.
     */
    private ItemTypeHandler() {

    }

    /**
     * One shared instance with no fields, so every adapter using it gets the same name-to-id and
     * id-to-holder mapping.
     */
    public static final RecyclerViewContract CONTRACT = new RecyclerViewContract() {
        @Override
        public ItemVH createHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            // Every path through the switch, default included, assigns holder, so it is always set
            // when returned.
            ItemVH holder;
            // The int lookup returns null for an id that no constant carries, such as 21. Ids
            // produced by getViewType always match a constant.
            ItemViewType type = ItemViewType.getItemViewType(viewType);
            switch (type) {
                case FORM_BUILDER_NON_EDITABLE:
                    // Each case inflates with attachToRoot false: viewGroup supplies the layout
                    // parameters, but the RecyclerView attaches the item view itself later.
                    holder = new FormNonEditableVH(layoutInflater.inflate(R.layout.item_form_non_editable, viewGroup, false));
                    break;
                case FORM_BUILDER_EDITABLE:
                    holder = new FormEditableVH(layoutInflater.inflate(R.layout.item_form_editable, viewGroup, false));
                    break;
                case FORM_BUILDER_SUBMIT:
                    holder = new FormSubmitVH(layoutInflater.inflate(R.layout.item_form_submit, viewGroup, false));
                    break;
                case FORM_BUILDER_UNDERLINE:
                    holder = new FormUnderlineVH(layoutInflater.inflate(R.layout.item_form_underline, viewGroup, false));
                    break;
                case FORM_ITEM_DROP_DOWN:
                    holder = new FormDropdownVHNew(layoutInflater.inflate(R.layout.item_form_dropdown_new, viewGroup, false));
                    break;
                case FORM_ITEM_EDIT_TEXT:
                    holder = new FormTextVH(layoutInflater.inflate(R.layout.item_form_input_text, viewGroup, false));
                    break;
                case FORM_ITEM_CALENDER:
                    holder = new FormTextCalendarVH(layoutInflater.inflate(R.layout.item_form_calendar_text, viewGroup, false));
                    break;
                case FORM_ITEM_POST_BUTTON:
                    holder = new FormPostButtonVH(layoutInflater.inflate(R.layout.item_form_post_button, viewGroup, false));
                    break;
                case FORM_BUILDER_CHECKBOX:
                    holder = new FormCheckBoxVH2(layoutInflater.inflate(R.layout.item_form_checkbox_2, viewGroup, false));
                    break;
                case FORM_ITEM_SAN:
                    holder = new FormSearchableTextVH(layoutInflater.inflate(R.layout.item_form_san, viewGroup, false));
                    break;
                case FORM_ITEM_SSAN:
                    holder = new FormSpecialSearchableVH(layoutInflater.inflate(R.layout.item_form_special_san, viewGroup, false));
                    break;
                case FORM_ITEM_EDIT_TEXT_2:
                    holder = new FormEditableVH2(layoutInflater.inflate(R.layout.item_form_editable_2, viewGroup, false));
                    break;
                case FORM_ITEM_RADIO_BUTTON:
                    holder = new FormRadioButtonVH(layoutInflater.inflate(R.layout.item_form_radio_button, viewGroup, false));
                    break;
                case FORM_ITEM_RADIO_GROUP:
                    holder = new FormRadioGroupVH(layoutInflater.inflate(R.layout.item_form_group, viewGroup, false));
                    break;
                case FORM_ITEM_SEARCHABLE_DROPDOWN:
                    holder = new FormSearchableDropwdownVH(layoutInflater.inflate(R.layout.item_form_searchable_dropdown, viewGroup, false));
                    break;
                case FORM_ITEM_CHECKBOX_GROUP:
                    holder = new FormCheckBoxGroupVH(layoutInflater.inflate(R.layout.view_checkbox_group, viewGroup, false));
                    break;
                case FORM_ITEM_ITERATIVE_FETCH:
                    holder = new FormIterativeFetchVH(layoutInflater.inflate(R.layout.view_iterative_fetch, viewGroup, false));
                    break;
                case FORM_ITEM_CALCULATIVE_GROUP:
                    holder = new FormCalculativeGroupVH(layoutInflater.inflate(R.layout.view_calculative_group, viewGroup, false));
                    break;
                case FORM_ITEM_CHECKBOX:
                    holder = new FormCheckBoxVH(layoutInflater.inflate(R.layout.item_form_checkbox, viewGroup, false));
                    break;
                case FORM_DEMAIK_FETCH:
                    holder = new FormDenialFecthVH(layoutInflater.inflate(R.layout.item_denial_msg, viewGroup, false));
                    break;
                case FORM_ITEM_DENOMINATION_TABLE:
                    holder = new FormDenominationHigherVH(layoutInflater.inflate(R.layout.fragment_denomination, viewGroup, false));
                    break;
                // Every constant except NONE has its own case, so only id -1 arrives here. The
                // holder wraps a bare View built from the application context, with no layout
                // inflated.
                default:
                    holder = new EmptyItemVH(new View(APBLibApp.context));
                    break;
            }

            return holder;
        }

        @Override
        public int getViewType(String viewType) {
            return ItemViewType.getViewType(viewType);
        }
    };

    /**
     * Unique IDs for item types
     */

    public enum ItemViewType {
        /**
         * NONE (-1) stands for empty or unrecognised names and is the only constant without a
         * layout of its own.
         */
        NONE(-1),
        /**
         * Ids are set explicitly rather than taken from ordinal(), so reordering the constants
         * keeps every id. A new constant needs an unused id and a matching case in createHolder.
         */
        FORM_ITEM_DROP_DOWN(0),
        FORM_ITEM_EDIT_TEXT(1),
        FORM_ITEM_POST_BUTTON(2),
        FORM_ITEM_CALENDER(3),
        FORM_BUILDER_UNDERLINE(4),
        FORM_BUILDER_SUBMIT(5),
        FORM_BUILDER_EDITABLE(6),
        FORM_BUILDER_NON_EDITABLE(7),
        FORM_BUILDER_CHECKBOX(8),
        FORM_ITEM_SAN(9),
        FORM_ITEM_SSAN(10),
        FORM_ITEM_EDIT_TEXT_2(11),
        FORM_ITEM_RADIO_BUTTON(12),
        FORM_ITEM_RADIO_GROUP(13),
        FORM_ITEM_SEARCHABLE_DROPDOWN(14),
        FORM_ITEM_CHECKBOX_GROUP(15),
        FORM_ITEM_ITERATIVE_FETCH(16),
        FORM_ITEM_CALCULATIVE_GROUP(17),
        FORM_ITEM_CHECKBOX(18),
        FORM_DEMAIK_FETCH(19),
        FORM_ITEM_DENOMINATION_TABLE(20);

        int id;

        ItemViewType(int id) {
            this.id = id;
        }

        /**
         * Counts every constant, NONE included, so the result is 22: one more than the number of
         * types that have a layout.
         */
        public static int getCount() {
            return values().length;
        }

        public int getId() {
            return id;
        }

        /**
         * Matching ignores the input's case: "Form_Item_Calender" becomes "FORM_ITEM_CALENDER" and
         * yields id 3. Otherwise the name must equal a constant exactly, because valueOf does no
         * trimming.
         */
        public static ItemViewType getItemViewType(String viewType) {
            if (TextUtils.isEmpty(viewType)) {
                return NONE;
            }

            ItemViewType type = NONE;

            // valueOf throws IllegalArgumentException for a name with no constant, such as
            // "form_item_text". The empty catch leaves type as NONE, so unknown names never raise
            // an exception to the caller.
            try {
                // toUpperCase uses the root locale so that letters map the same way on every
                // device.
                type = ItemViewType.valueOf(viewType.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {

            }

            return type;
        }

        /**
         * Scans the constants linearly, comparing explicit ids. It returns null rather than NONE
         * when nothing matches, so -1 maps to NONE but 99 maps to null.
         */
        public static ItemViewType getItemViewType(int id) {
            for (ItemViewType itemViewType : ItemViewType.values()) {
                if (id == itemViewType.id) {
                    return itemViewType;
                }
            }

            return null;
        }

        /**
         * Always returns some constant's id, so the result lies between -1 and 20. Null, empty and
         * unknown names all give -1.
         */
        public static int getViewType(String viewType) {
            return (TextUtils.isEmpty(viewType) ? NONE : getItemViewType(viewType)).getId();
        }
    }

}
