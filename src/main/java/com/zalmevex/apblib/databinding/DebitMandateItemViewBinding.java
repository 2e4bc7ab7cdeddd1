/*
 * Binds the debit_mandate_item_view layout, whose content is inflated directly into a supplied
 * parent rather than under a root of its own. The parent therefore becomes the binding's root.
 * bind finds the arrow, icon and text views beneath it and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DebitMandateItemViewBinding implements ViewBinding {
    @NonNull
    public final ImageView homeArrow;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final TextView homeText;
    /**
     * Holds whatever view bind received; after inflate, that is the parent itself, not a view
     * created from this layout.
     */
    @NonNull
    private final View rootView;

    private DebitMandateItemViewBinding(
        @NonNull View rootView,
        @NonNull ImageView homeArrow,
        @NonNull ImageView homeIcon,
        @NonNull TextView homeText
    ) {
        this.rootView = rootView;
        this.homeArrow = homeArrow;
        this.homeIcon = homeIcon;
        this.homeText = homeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No parent-less overload exists, because the layout's content is added straight into parent
     * and a parent is therefore required.
     */
    @NonNull
    public static DebitMandateItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated content to parent, so the children end
        // up inside parent, and bind below searches parent for them.
        inflater.inflate(R.layout.debit_mandate_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static DebitMandateItemViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups run arrow, then icon, then text, and the first null breaks out with id naming
        // that view. For example, a missing home_icon reports R.id.home_icon even though home_text
        // was never checked.
        missingId: {
            id = R.id.home_arrow;
            ImageView homeArrow = ViewBindings.findChildViewById(rootView, id);
            if (homeArrow == null) {
                break missingId;
            }

            id = R.id.home_icon;
            ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) {
                break missingId;
            }

            id = R.id.home_text;
            TextView homeText = ViewBindings.findChildViewById(rootView, id);
            if (homeText == null) {
                break missingId;
            }

            return new DebitMandateItemViewBinding(rootView, homeArrow, homeIcon, homeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
