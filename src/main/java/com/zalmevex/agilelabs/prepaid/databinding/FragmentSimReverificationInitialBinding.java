/*
 * Inflates or binds a RelativeLayout-rooted layout holding a TextInputEditText, its
 * TextInputLayout, a message TextView and a submit Button, and exposes them as final fields.
 * inflate creates the tree detached and hands its root to bind. bind looks up four ids and builds
 * the binding only when all of them are present.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.prepaid.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSimReverificationInitialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button submitButton;

  /**
   * Parameters come in lookup order (p1, o4, e5, y5), not field order, and bind relies on this
   * positional match.
   */
  private FragmentSimReverificationInitialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText editText, @NonNull Button submitButton,
      @NonNull TextInputLayout inputLayout, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.editText = editText;
    this.submitButton = submitButton;
    this.inputLayout = inputLayout;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimReverificationInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own RelativeLayout root is returned.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.prepaid_fragment_sim_reverification_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimReverificationInitialBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so if p1 and o4 are found but e5 is not, the
      // exception names e5.
      id = R.id.p1;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.o4;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.e5;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.y5;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new FragmentSimReverificationInitialBinding((RelativeLayout) rootView, editText,
          submitButton, inputLayout, messageTextView);
    }
    // getResourceName resolves the last id tried to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
