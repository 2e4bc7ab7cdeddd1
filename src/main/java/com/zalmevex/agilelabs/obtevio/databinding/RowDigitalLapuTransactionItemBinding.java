/*
 * Binds an already inflated transaction row, whose root must be a ConstraintLayout, to typed final
 * fields for its checkbox, its icon and four text views. bind looks up the children by id one
 * after another and builds the binding only when all six are found. At the first missing child it
 * throws a NullPointerException that names that id. The root is cast rather than looked up, and
 * that same object is stored both as root and as container.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmevex.agilelabs.obtevio.R;

public final class RowDigitalLapuTransactionItemBinding implements ViewBinding {
    public final TextView firstText;

    public final AppCompatCheckBox checkBox;

    /**
     * This is the same object as root, because bind casts the passed view rather than searching
     * for a child.
     */
    public final ConstraintLayout container;

    public final ImageView icon;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    private final ConstraintLayout root;

    private RowDigitalLapuTransactionItemBinding(ConstraintLayout root, TextView firstText,
            AppCompatCheckBox checkBox, ConstraintLayout container, ImageView icon,
            TextView secondText, TextView thirdText, TextView fourthText) {
        this.root = root;
        this.firstText = firstText;
        this.checkBox = checkBox;
        this.container = container;
        this.icon = icon;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Only the children of view are searched. If view is not a ConstraintLayout, a
     * ClassCastException follows, but only after firstText and checkBox have been found.
     */
    public static RowDigitalLapuTransactionItemBinding bind(View view) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.row_digital_lapu_transaction_item_checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox == null) {
                break missingId;
            }

            ConstraintLayout container = (ConstraintLayout) view;

            id = R.id.row_digital_lapu_transaction_item_icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(view, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.row_digital_lapu_transaction_item_fourthText;
            TextView fourthText = ViewBindings.findChildViewById(view, id);
            if (fourthText == null) {
                break missingId;
            }

            return new RowDigitalLapuTransactionItemBinding((ConstraintLayout) view, firstText, checkBox, container, icon, secondText, thirdText, fourthText);
        }
        // id still holds the last value assigned, which is the id of the failed lookup. For
        // example, a missing icon yields a message ending in the resource name of
        // row_digital_lapu_transaction_item_icon.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
