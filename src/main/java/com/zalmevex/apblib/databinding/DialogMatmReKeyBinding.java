/*
 * Binds dialog_matm_re_key: cancel and OK buttons, an inner details ConstraintLayout, and a header
 * and message text under a ConstraintLayout root. The inflate overloads build the tree and pass it
 * to bind. bind resolves the five children in order and returns an instance only when all exist.
 * The first missing one is reported by resource name in a NullPointerException.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class DialogMatmReKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoCorpButton cancelButton;

  /**
   * Found by id beneath the root, so it is a separate container from the private root even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout deviceDetailsLayout;

  @NonNull
  public final TondoCorpTextView matmDdialogHeader;

  @NonNull
  public final TondoCorpTextView matmDdialogMessage;

  @NonNull
  public final TondoCorpButton okButton;

  private DialogMatmReKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpButton cancelButton, @NonNull ConstraintLayout deviceDetailsLayout,
      @NonNull TondoCorpTextView matmDdialogHeader, @NonNull TondoCorpTextView matmDdialogMessage,
      @NonNull TondoCorpButton okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.matmDdialogHeader = matmDdialogHeader;
    this.matmDdialogMessage = matmDdialogMessage;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatmReKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatmReKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_matm_re_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatmReKeyBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow this order, so cancelButton is named first when several views are absent.
      id = R.id.cancelButton;
      TondoCorpButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The ids deviceDetailsLayout and okButton are the same constants used by the low-battery
      // binding. Each lookup searches only within this root, so the two layouts do not interfere.
      id = R.id.deviceDetailsLayout;
      ConstraintLayout deviceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.matmDdialogHeader;
      TondoCorpTextView matmDdialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (matmDdialogHeader == null) {
        break missingId;
      }

      id = R.id.matmDdialogMessage;
      TondoCorpTextView matmDdialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (matmDdialogMessage == null) {
        break missingId;
      }

      id = R.id.okButton;
      // The view under okButton must be a TondoCorpButton, or the implicit cast fails here.
      TondoCorpButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException.
      return new DialogMatmReKeyBinding((ConstraintLayout) rootView, cancelButton,
          deviceDetailsLayout, matmDdialogHeader, matmDdialogMessage, okButton);
    }
    // Example: if matmDdialogMessage is absent, id holds that constant, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
