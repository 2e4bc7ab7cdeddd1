/*
 * Binds the reverification_mnp_view layout. Its LinearLayout root holds a header card, six
 * TextInputLayout containers, three click-to-select fields, a date picker field, two plain
 * EditTexts, a message text, a progress image and an inner LinearLayout. inflate creates the tree
 * and calls bind, which resolves all sixteen children in a fixed order and hands them to the
 * private constructor, so a finished binding has no null field. Callers read the public fields
 * directly, and the class keeps no other state.
 */
package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.zalmevex.reverification.ui.widgets.DatePickerEditText;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutMnpViewEndKycBinding implements ViewBinding {
    /**
     * The LinearLayout given to bind. contentLayout is a different LinearLayout found inside it,
     * not this root.
     */
    @NonNull private final LinearLayout rootLayout;
    /**
     * A CardView found as a child of the root, unlike LayoutEndUserPwdBinding, where the CardView
     * is the root itself.
     */
    @NonNull public final CardView headerCard;
    @NonNull public final ClickToSelectEditTextReverification operatorField;
    @NonNull public final TextInputLayout containerMobileNumber;
    @NonNull public final TextInputLayout nameLayout;
    @NonNull public final TextInputLayout addressLayout;
    @NonNull public final TextInputLayout cityLayout;
    @NonNull public final TextInputLayout stateLayout;
    @NonNull public final TextInputLayout pinLayout;
    @NonNull public final ClickToSelectEditTextReverification circleField;
    @NonNull public final ClickToSelectEditTextReverification statusField;
    @NonNull public final DatePickerEditText datePicker;
    @NonNull public final EditText mnpNumberInput;
    @NonNull public final EditText confirmInput;
    @NonNull public final TextView messageText;
    @NonNull public final ProgressImageView progressImage;
    @NonNull public final LinearLayout contentLayout;

    /**
     * Private; bind calls it only once all sixteen lookups have returned views, passing them in
     * field order.
     */
    private LayoutMnpViewEndKycBinding(@NonNull LinearLayout rootLayout, @NonNull CardView headerCard, @NonNull ClickToSelectEditTextReverification operatorField, @NonNull TextInputLayout containerMobileNumber, @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout addressLayout, @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout stateLayout, @NonNull TextInputLayout pinLayout, @NonNull ClickToSelectEditTextReverification circleField, @NonNull ClickToSelectEditTextReverification statusField, @NonNull DatePickerEditText datePicker, @NonNull EditText mnpNumberInput, @NonNull EditText confirmInput, @NonNull TextView messageText, @NonNull ProgressImageView progressImage, @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.headerCard = headerCard;
        this.operatorField = operatorField;
        this.containerMobileNumber = containerMobileNumber;
        this.nameLayout = nameLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.pinLayout = pinLayout;
        this.circleField = circleField;
        this.statusField = statusField;
        this.datePicker = datePicker;
        this.mnpNumberInput = mnpNumberInput;
        this.confirmInput = confirmInput;
        this.messageText = messageText;
        this.progressImage = progressImage;
        this.contentLayout = contentLayout;
    }

    /**
     * Uses sixteen nested null checks over ids K, Q, R, S, T, U, W, X, then O0 to R0, then F4, Y4,
     * e5 and f5. Example: if the eight ids K through X are found but the circle field at R.id.O0
     * is missing, id holds O0 at the throw, and the status field, date picker and every later view
     * are never looked up.
     */
    public static LayoutMnpViewEndKycBinding bind(@NonNull View rootView) {
        // Kept outside the nested blocks so the throw at the end can read the id that was tried
        // last.
        int id;
        id = R.id.K;
        // findChildViewById searches rootView's descendants and yields null, not an exception,
        // when the id is absent.
        CardView headerCard = ViewBindings.findChildViewById(rootView, id);
        if (headerCard != null) {
            id = R.id.Q;
            ClickToSelectEditTextReverification operatorField = ViewBindings.findChildViewById(rootView, id);
            if (operatorField != null) {
                id = R.id.R;
                TextInputLayout containerMobileNumber = ViewBindings.findChildViewById(rootView, id);
                if (containerMobileNumber != null) {
                    id = R.id.S;
                    TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
                    if (nameLayout != null) {
                        id = R.id.T;
                        TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
                        if (addressLayout != null) {
                            id = R.id.U;
                            TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
                            if (cityLayout != null) {
                                id = R.id.W;
                                TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
                                if (stateLayout != null) {
                                    id = R.id.X;
                                    TextInputLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (pinLayout != null) {
                                        id = R.id.O0;
                                        ClickToSelectEditTextReverification circleField = ViewBindings.findChildViewById(rootView, id);
                                        if (circleField != null) {
                                            id = R.id.P0;
                                            ClickToSelectEditTextReverification statusField = ViewBindings.findChildViewById(rootView, id);
                                            if (statusField != null) {
                                                id = R.id.Q0;
                                                DatePickerEditText datePicker = ViewBindings.findChildViewById(rootView, id);
                                                if (datePicker != null) {
                                                    id = R.id.R0;
                                                    EditText mnpNumberInput = ViewBindings.findChildViewById(rootView, id);
                                                    if (mnpNumberInput != null) {
                                                        id = R.id.F4;
                                                        EditText confirmInput = ViewBindings.findChildViewById(rootView, id);
                                                        if (confirmInput != null) {
                                                            id = R.id.Y4;
                                                            TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                                            if (messageText != null) {
                                                                id = R.id.e5;
                                                                ProgressImageView progressImage = ViewBindings.findChildViewById(rootView, id);
                                                                if (progressImage != null) {
                                                                    id = R.id.f5;
                                                                    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (contentLayout != null) {

                                                                        // The root is cast to LinearLayout to match getRoot.
                                                                        // A root of any other type throws a
                                                                        // ClassCastException here instead of the
                                                                        // missing-view message.
                                                                        return new LayoutMnpViewEndKycBinding((LinearLayout) rootView, headerCard, operatorField, containerMobileNumber, nameLayout, addressLayout, cityLayout, stateLayout, pinLayout, circleField, statusField, datePicker, mnpNumberInput, confirmInput, messageText, progressImage, contentLayout);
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
                    }
                }
            }
        }
        // Every failed check falls through to this line. getResourceName turns the stored id into
        // a readable package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false so parent can still supply layout parameters, adds the root
     * to parent only when attachToParent is true, then binds. Adding happens before bind, so a
     * missing child throws after the root is already attached.
     */
    public static LayoutMnpViewEndKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reverification_mnp_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Returns the LinearLayout that bind received.
     */
    @Override

    public @NonNull
    LinearLayout getRoot() {
        return rootLayout;
    }

}
