/*
 * Binds the layout mboss_fragment_transaction_detail to typed fields for three TextViews, three
 * EditTexts, an ImageView and a Button under a LinearLayout root. inflate creates the view tree
 * and passes it to bind. bind resolves the eight ids one after another and constructs the object
 * only when every lookup has returned a view. The first missing id stops bind with a
 * NullPointerException, so callers can use every field without null checks.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_fragment_transaction_detail.xml.
 */
public final class MbossFragmentTransactionDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView1;

    /**
     * editText1, editText2 and editText3 share a type but are distinct ids; each field is filled
     * only from the lookup of its own id.
     */
    @NonNull
    public final EditText editText1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final EditText editText3;

    /**
     * The view with this id must be an ImageView or a subclass; the lookup result is cast to
     * ImageView when it is assigned in bind.
     */
    @NonNull
    public final ImageView ivDigitalStorePromotion;

    @NonNull
    public final Button button;

    private MbossFragmentTransactionDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textView3,
            @NonNull TextView textView1,
            @NonNull EditText editText1,
            @NonNull TextView textView2,
            @NonNull EditText editText2,
            @NonNull EditText editText3,
            @NonNull ImageView ivDigitalStorePromotion,
            @NonNull Button button) {
        this.rootView = rootView;
        this.textView3 = textView3;
        this.textView1 = textView1;
        this.editText1 = editText1;
        this.textView2 = textView2;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.ivDigitalStorePromotion = ivDigitalStorePromotion;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent, and returns the binding without adding the root
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossFragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. Attaching happens in the next step, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.mboss_fragment_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentTransactionDetailBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup currently being tried, so the error path can report
        // it.
        int id;
        missingId: {
            // The lookup order starts with textView3 before textView1. If both are missing, the
            // error names textView3.
            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.editText1;
            EditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.editText2;
            EditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.editText3;
            EditText editText3 = ViewBindings.findChildViewById(rootView, id);
            if (editText3 == null) {
                break missingId;
            }

            id = R.id.ivDigitalStorePromotion;
            ImageView ivDigitalStorePromotion = ViewBindings.findChildViewById(rootView, id);
            if (ivDigitalStorePromotion == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The argument order must match the constructor. Three TextViews and three EditTexts
            // share types, so a swapped pair would compile and bind the wrong views to fields.
            return new MbossFragmentTransactionDetailBinding((LinearLayout) rootView, textView3, textView1, editText1, textView2, editText2, editText3, ivDigitalStorePromotion, button);
        }
        // Only a break reaches this line. getResourceName turns the failed integer id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
