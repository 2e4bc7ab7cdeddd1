/*
 * Binds the cart transaction item layout, giving typed access to a card, a details RelativeLayout
 * and three text views held as amountText, dateText and statusText under a ConstraintLayout root.
 * bind searches for the five children by id in sequence and throws on the first one that is
 * missing. inflate creates the tree and delegates to bind, so both paths yield the same fully
 * populated, immutable holder.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.DSRetailerTypefaceView;

public final class DsLayoutCartTransactionItemBinding implements ViewBinding {

    @NonNull
    public final DSRetailerTypefaceView amountText;

    @NonNull
    public final DSRetailerTypefaceView dateText;

    @NonNull
    public final RelativeLayout detailsLayout;

    @NonNull
    public final DSRetailerTypefaceView statusText;

    @NonNull
    public final CardView transactionCard;

    @NonNull
    private final ConstraintLayout rootLayout;

    private DsLayoutCartTransactionItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardView transactionCard, @NonNull RelativeLayout detailsLayout, @NonNull DSRetailerTypefaceView amountText, @NonNull DSRetailerTypefaceView dateText, @NonNull DSRetailerTypefaceView statusText) {
        this.rootLayout = rootLayout;
        this.transactionCard = transactionCard;
        this.detailsLayout = detailsLayout;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @NonNull
    public static DsLayoutCartTransactionItemBinding bind(@NonNull View view) {
        // Lookups run card, details layout, amount, date, then status, and id is overwritten
        // before each one. The thrown message therefore names only the first absent view: for
        // example, R.id.Q0 when the card, layout and amount view were found but the date view was
        // not.
        int id = R.id.h;
        CardView transactionCard = (CardView) ViewBindings.findChildViewById(view, id);
        if (transactionCard != null) {
            id = R.id.c0;
            RelativeLayout detailsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (detailsLayout != null) {
                id = R.id.M0;
                DSRetailerTypefaceView amountText = (DSRetailerTypefaceView) ViewBindings.findChildViewById(view, id);
                if (amountText != null) {
                    id = R.id.Q0;
                    DSRetailerTypefaceView dateText = (DSRetailerTypefaceView) ViewBindings.findChildViewById(view, id);
                    if (dateText != null) {
                        id = R.id.R0;
                        DSRetailerTypefaceView statusText = (DSRetailerTypefaceView) ViewBindings.findChildViewById(view, id);
                        if (statusText != null) {
                            // The root view itself is cast to ConstraintLayout, so a root of
                            // another type fails with ClassCastException even when all five
                            // children were found.
                            return new DsLayoutCartTransactionItemBinding((ConstraintLayout) view, transactionCard, detailsLayout, amountText, dateText, statusText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DsLayoutCartTransactionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, the result is the layout root itself, and the parent is used
        // only for layout params; the binding is then built from that root.
        View view = layoutInflater.inflate(R.layout.ds_layout_cart_transaction_item, viewGroup, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires viewGroup to be non-null.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
