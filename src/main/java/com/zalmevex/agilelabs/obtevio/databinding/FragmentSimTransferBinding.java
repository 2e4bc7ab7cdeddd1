/*
 * Binds the fragment_sim_transfer layout to typed fields. inflate inflates the layout without
 * attaching it, adds it to the parent only on request, then passes the root to bind. bind looks up
 * eight child views by id in a fixed order and gives them to the private constructor. If a lookup
 * returns null, bind stops at that view and throws a NullPointerException naming its resource. So
 * every child field of a returned binding is non-null, and the root must be a ConstraintLayout.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmevex.agilelabs.obtevio.R;

public final class FragmentSimTransferBinding implements ViewBinding {
    public final Button firstButton;
    public final TextView firstTextView;
    public final EditText firstEditText;
    public final RecyclerView recyclerView;
    public final Button secondButton;
    public final TextView secondTextView;
    public final EditText secondEditText;
    public final Button thirdButton;
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to build one. Each argument has already passed bind's null
     * check.
     */
    private FragmentSimTransferBinding(ConstraintLayout rootView, Button firstButton,
                                       Button secondButton, Button thirdButton, EditText firstEditText, EditText secondEditText,
                                       TextView firstTextView, TextView secondTextView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSimTransferBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is still passed so its LayoutParams apply to the root. Attaching is left
        // false because inflating with attach set to true would return the parent instead of the
        // layout's own root, and bind needs that root. attachToParent true needs a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_sim_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the id of the lookup in progress, so the code after the labeled block can
     * report the first missing view. For example, if both buttons before it are found but
     * thirdButton is not, the block breaks with id set to R.id.thirdButton. The exception then
     * reads "Missing required view with ID: " followed by that id's resource name.
     */
    public static FragmentSimTransferBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.firstButton;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.thirdButton;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }
            id = R.id.firstEditText;
            EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }
            id = R.id.secondEditText;
            EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }
            id = R.id.fragment_sim_transfer_firstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }
            id = R.id.fragment_sim_transfer_secondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }
            id = R.id.fragment_sim_transfer_recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new FragmentSimTransferBinding((ConstraintLayout) rootView, firstButton,
                    secondButton, thirdButton, firstEditText, secondEditText, firstTextView,
                    secondTextView, recyclerView);
        }
        // This point is reached only through a break, so id is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
