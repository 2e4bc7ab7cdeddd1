/*
 * Binds one order card from reverification_inbox_order_item: a CardView root holding an action
 * button, a constraint Group, a separator and nine text views. bind is the one place where child
 * views are resolved. inflate builds the tree and defers to bind, and the constructor only stores
 * what bind found. Each binding refers to the children of the single root it was built from, so
 * every inflated card gets its own binding.
 */
package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutInboxOrderItemEndKycBinding implements ViewBinding {
    @NonNull private final CardView rootCard;
    @NonNull public final MaterialButton actionButton;
    @NonNull public final TextView orderIdText;
    @NonNull public final View separator;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * this one field shows or hides several views at once.
     */
    @NonNull public final Group groupRepush;
    @NonNull public final TextView statusText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView amountText;
    @NonNull public final TextView quantityText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView totalText;
    @NonNull public final TextView discountText;
    /**
     * Found under R.id.K4, which differs from the R.id.B4 used for statusText, so the two fields
     * point to different views.
     */
    @NonNull public final TextView tvStatus;

    /**
     * Private; it is called only from bind, after every lookup has succeeded.
     */
    private LayoutInboxOrderItemEndKycBinding(@NonNull CardView rootCard, @NonNull MaterialButton actionButton, @NonNull TextView orderIdText, @NonNull View separator, @NonNull Group groupRepush, @NonNull TextView statusText, @NonNull TextView dateText, @NonNull TextView amountText, @NonNull TextView quantityText, @NonNull TextView priceText, @NonNull TextView totalText, @NonNull TextView discountText, @NonNull TextView tvStatus) {
        this.rootCard = rootCard;
        this.actionButton = actionButton;
        this.orderIdText = orderIdText;
        this.separator = separator;
        this.groupRepush = groupRepush;
        this.statusText = statusText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.tvStatus = tvStatus;
    }

    /**
     * Checks twelve ids in order: z, F, x0, B1, then B4 through K4. Because the checks are nested,
     * a later view is searched only after every earlier one is found. Example: with the action
     * button and order id text present but the separator missing, id is R.id.x0 when control
     * reaches the throw.
     */
    @NonNull

    public static LayoutInboxOrderItemEndKycBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.z;
        // findChildViewById searches below rootView, not rootView itself, and returns null when no
        // match exists.
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.F;
            TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
            if (orderIdText != null) {
                id = R.id.x0;
                View separator = ViewBindings.findChildViewById(rootView, id);
                if (separator != null) {
                    id = R.id.B1;
                    Group groupRepush = ViewBindings.findChildViewById(rootView, id);
                    if (groupRepush != null) {
                        id = R.id.B4;
                        TextView statusText = ViewBindings.findChildViewById(rootView, id);
                        if (statusText != null) {
                            id = R.id.C4;
                            TextView dateText = ViewBindings.findChildViewById(rootView, id);
                            if (dateText != null) {
                                id = R.id.D4;
                                TextView amountText = ViewBindings.findChildViewById(rootView, id);
                                if (amountText != null) {
                                    id = R.id.E4;
                                    TextView quantityText = ViewBindings.findChildViewById(rootView, id);
                                    if (quantityText != null) {
                                        id = R.id.G4;
                                        TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                        if (priceText != null) {
                                            id = R.id.I4;
                                            TextView totalText = ViewBindings.findChildViewById(rootView, id);
                                            if (totalText != null) {
                                                id = R.id.J4;
                                                TextView discountText = ViewBindings.findChildViewById(rootView, id);
                                                if (discountText != null) {
                                                    id = R.id.K4;
                                                    TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvStatus != null) {

                                                        // The cast to CardView assumes the layout's top
                                                        // element is a CardView, which getRoot then returns
                                                        // unchanged.
                                                        return new LayoutInboxOrderItemEndKycBinding((CardView) rootView, actionButton, orderIdText, separator, groupRepush, statusText, dateText, amountText, quantityText, priceText, totalText, discountText, tvStatus);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows a readable name for the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching, adds the root to parent only when asked, then binds. A missing
     * child therefore throws after the root may already be in parent.
     */
    @NonNull

    public static LayoutInboxOrderItemEndKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reverification_inbox_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Returns the CardView that bind was given.
     */
    @Override

    public @NonNull
    CardView getRoot() {
        return rootCard;
    }

}
