/*
 * Wraps a CardView laid out from reverification_end_user_pwd and holds direct references to twelve
 * of its child views, among them two radio buttons and a radio group, a text input container
 * around a click-to-select field, and two progress image views. Callers either inflate the layout,
 * which then binds it, or bind a view tree they already have. Both paths end in bind, which
 * resolves every child by id before the private constructor stores them, so a finished binding has
 * all twelve fields set.
 */
package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutEndUserPwdBinding implements ViewBinding {
    /**
     * The view handed to bind, kept private and exposed only through getRoot. bind casts it to
     * CardView, so a tree whose top element is another type fails with a ClassCastException, and
     * that happens only after all twelve children have been found.
     */
    @NonNull private final CardView rootView;
    @NonNull public final ConstraintLayout detailsCl;
    @NonNull public final View divider;
    @NonNull public final TextView label;
    @NonNull public final RadioButton primaryRadio;
    @NonNull public final TextInputLayout pwdDocTypeContainer;
    @NonNull public final ClickToSelectEditTextReverification passwordField;
    @NonNull public final ProgressImageView leftIcon;
    @NonNull public final ProgressImageView rightIcon;
    @NonNull public final RadioGroup optionGroup;
    @NonNull public final TextView subtitle;
    @NonNull public final TextView caption;
    @NonNull public final RadioButton secondaryRadio;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * argument has passed its null check.
     */
    private LayoutEndUserPwdBinding(@NonNull CardView rootView, @NonNull ConstraintLayout detailsCl, @NonNull View divider, @NonNull TextView label, @NonNull RadioButton primaryRadio, @NonNull TextInputLayout pwdDocTypeContainer, @NonNull ClickToSelectEditTextReverification passwordField, @NonNull ProgressImageView leftIcon, @NonNull ProgressImageView rightIcon, @NonNull RadioGroup optionGroup, @NonNull TextView subtitle, @NonNull TextView caption, @NonNull RadioButton secondaryRadio) {
        this.rootView = rootView;
        this.detailsCl = detailsCl;
        this.divider = divider;
        this.label = label;
        this.primaryRadio = primaryRadio;
        this.pwdDocTypeContainer = pwdDocTypeContainer;
        this.passwordField = passwordField;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.optionGroup = optionGroup;
        this.subtitle = subtitle;
        this.caption = caption;
        this.secondaryRadio = secondaryRadio;
    }

    /**
     * Looks up each required child in a fixed order, with one nested null check per view, and
     * returns a binding only when all twelve are present. The local id is reassigned before each
     * lookup, so when a check fails it still holds the id that was just tried, and no later id is
     * searched.
     */
    @NonNull

    public static LayoutEndUserPwdBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.s0;
        // findChildViewById searches the descendants of rootView, not rootView itself, and returns
        // null rather than throwing when no view has the id.
        ConstraintLayout detailsCl = ViewBindings.findChildViewById(rootView, id);
        if (detailsCl != null) {
            id = R.id.M1;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.c2;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    id = R.id.w2;
                    RadioButton primaryRadio = ViewBindings.findChildViewById(rootView, id);
                    if (primaryRadio != null) {
                        id = R.id.j3;
                        TextInputLayout pwdDocTypeContainer = ViewBindings.findChildViewById(rootView, id);
                        if (pwdDocTypeContainer != null) {
                            id = R.id.k3;
                            ClickToSelectEditTextReverification passwordField = ViewBindings.findChildViewById(rootView, id);
                            if (passwordField != null) {
                                id = R.id.l3;
                                ProgressImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                                if (leftIcon != null) {
                                    id = R.id.m3;
                                    ProgressImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (rightIcon != null) {
                                        id = R.id.h3;
                                        RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
                                        if (optionGroup != null) {
                                            id = R.id.q3;
                                            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitle != null) {
                                                id = R.id.g5;
                                                TextView caption = ViewBindings.findChildViewById(rootView, id);
                                                if (caption != null) {
                                                    id = R.id.r5;
                                                    RadioButton secondaryRadio = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondaryRadio != null) {

                                                        // Reached only when every lookup above returned a
                                                        // view. Arguments go to the constructor in the same
                                                        // order the fields are declared.
                                                        return new LayoutEndUserPwdBinding((CardView) rootView, detailsCl, divider, label, primaryRadio, pwdDocTypeContainer, passwordField, leftIcon, rightIcon, optionGroup, subtitle, caption, secondaryRadio);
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
        // Every failed null check falls through to this line. Example: if detailsCl (R.id.s0) and
        // divider (R.id.M1) are found but label is not, id still holds R.id.c2, and the message
        // ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passes parent to inflate with attachToRoot false, so the parent can still supply layout
     * parameters for the root. The view is added to parent only when attachToParent is true, and
     * bind then resolves its children. Because the view is added before bind runs, a missing child
     * throws after the root is already in parent.
     */
    @NonNull

    public static LayoutEndUserPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reverification_end_user_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Returns the same CardView that bind received, typed narrower than View.
     */
    @Override

    public @NonNull
    CardView getRoot() {
        return rootView;
    }

}
