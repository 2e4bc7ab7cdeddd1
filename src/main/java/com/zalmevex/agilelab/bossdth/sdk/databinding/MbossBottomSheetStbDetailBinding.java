/*
 * Binds the views of one bottom-sheet layout, R.layout.r, to typed fields. inflate creates the
 * layout and hands its root to bind, which looks up a button and four TextViews by id under that
 * root and builds the binding only when every one is present. After construction the object is
 * immutable, and getRoot returns the layout's own root cast to ConstraintLayout. A missing view
 * stops bind at the first failed lookup and throws NullPointerException naming that id, so a
 * half-bound instance is never returned.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossBottomSheetStbDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;


    /**
     * Button found under R.id.E; it is set once by bind and is never null in a constructed
     * binding.
     */
    public final androidx.appcompat.widget.AppCompatButton button;


    public final TextView fourth_text;


    public final TextView second_text;


    public final TextView thirdText;


    public final TextView firstText;

    /**
     * Private, so bind is the only way to get an instance; it stores the views it is handed
     * without checking them again.
     */
    private MbossBottomSheetStbDetailBinding(
            @NonNull ConstraintLayout rootView, androidx.appcompat.widget.AppCompatButton button, TextView fourthText, TextView secondText,
            TextView thirdText, TextView firstText) {
        this.rootView = rootView;
        this.button = button;
        this.fourth_text = fourthText;
        this.second_text = secondText;
        this.thirdText = thirdText;
        this.firstText = firstText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossBottomSheetStbDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build the root's layout params,
        // but returns the layout's own root rather than parent, which is what bind needs;
        // attaching is then done by hand below, and asking for it requires a non-null parent.
        View root =
                inflater.inflate(R.layout.r, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return
                bind(root);
    }

    @NonNull
    public static MbossBottomSheetStbDetailBinding bind(@NonNull View rootView) {

        // Tracks the lookup in progress so the code after the labelled block can name it.
        int id;
        // leaving this block early keeps the id of the first view that was not found
        missingId: {
            id = R.id.E;
            // findChildViewById searches the views below rootView, not rootView itself; if the
            // root is not a ViewGroup every lookup returns null and bind fails on R.id.E.
            androidx.appcompat.widget.AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.N6;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.O7;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.l8;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.r8;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, even after all five lookups succeeded.
            return new MbossBottomSheetStbDetailBinding((ConstraintLayout) rootView, button, fourthText, secondText, thirdText, firstText);
        }
        // Example: if R.id.E and R.id.N6 resolve but R.id.O7 does not, id still holds R.id.O7, so
        // the message names that entry and R.id.l8 and R.id.r8 are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
