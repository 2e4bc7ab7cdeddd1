/*
 * Inflates the fragment_denomination layout, or takes an existing view tree of it, and keeps typed
 * references to its root LinearLayout, two RecyclerViews and five TextViews. Both inflate
 * overloads end in bind. bind looks up every required child by ID in a fixed order and builds the
 * instance only when all of them are found. Otherwise it throws, naming the first missing ID. All
 * fields are final and set once, so a binding stays tied to the view tree it was made from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentDenominationBinding implements ViewBinding {
    /**
     * Private, and reachable only through getRoot, which returns it as a LinearLayout to match the
     * layout's top element.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView grandTotal;

    @NonNull
    public final TextView grandTotalLower;

    @NonNull
    public final RecyclerView recyclerViewHigher;

    @NonNull
    public final RecyclerView recyclerViewLower;

    @NonNull
    public final TextView totalCoinsLower;

    @NonNull
    public final TextView totalNotes;

    @NonNull
    public final TextView totalNotesLower;

    private FragmentDenominationBinding(@NonNull LinearLayout rootView, @NonNull TextView grandTotal,
            @NonNull TextView grandTotalLower, @NonNull RecyclerView recyclerViewHigher,
            @NonNull RecyclerView recyclerViewLower, @NonNull TextView totalCoinsLower,
            @NonNull TextView totalNotes, @NonNull TextView totalNotesLower) {
        this.rootView = rootView;
        this.grandTotal = grandTotal;
        this.grandTotalLower = grandTotalLower;
        this.recyclerViewHigher = recyclerViewHigher;
        this.recyclerViewLower = recyclerViewLower;
        this.totalCoinsLower = totalCoinsLower;
        this.totalNotes = totalNotes;
        this.totalNotesLower = totalNotesLower;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDenominationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the new root gets no layout params from a parent and is not
        // attached; the caller must add it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDenominationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching is requested. A non-null parent
        // still supplies layout params, and the explicit addView below handles attaching. With
        // attach set to true, inflate would return the parent instead of the new root, and bind
        // would receive the wrong view.
        View root = inflater.inflate(R.layout.fragment_denomination, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDenominationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the ID before its lookup, so a null result breaks out with id holding
        // exactly the missing view's ID. Example: if grand_total and grand_total_lower exist but
        // recycler_view_higher does not, id is R.id.recycler_view_higher at the break and the last
        // four lookups never run.
        missingId: {
            id = R.id.grand_total;
            TextView grandTotal = ViewBindings.findChildViewById(rootView, id);
            if (grandTotal == null) {
                break missingId;
            }

            id = R.id.grand_total_lower;
            TextView grandTotalLower = ViewBindings.findChildViewById(rootView, id);
            if (grandTotalLower == null) {
                break missingId;
            }

            id = R.id.recycler_view_higher;
            RecyclerView recyclerViewHigher = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHigher == null) {
                break missingId;
            }

            id = R.id.recycler_view_lower;
            RecyclerView recyclerViewLower = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLower == null) {
                break missingId;
            }

            id = R.id.total_coins_lower;
            TextView totalCoinsLower = ViewBindings.findChildViewById(rootView, id);
            if (totalCoinsLower == null) {
                break missingId;
            }

            id = R.id.total_notes;
            TextView totalNotes = ViewBindings.findChildViewById(rootView, id);
            if (totalNotes == null) {
                break missingId;
            }

            id = R.id.total_notes_lower;
            TextView totalNotesLower = ViewBindings.findChildViewById(rootView, id);
            if (totalNotesLower == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new FragmentDenominationBinding((LinearLayout) rootView, grandTotal,
                    grandTotalLower, recyclerViewHigher, recyclerViewLower, totalCoinsLower,
                    totalNotes, totalNotesLower);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
        // so the example above reports a name ending in id/recycler_view_higher.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
