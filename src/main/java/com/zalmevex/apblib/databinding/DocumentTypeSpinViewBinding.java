/*
 * Binds the document_type_spin_view layout, a RelativeLayout holding one TextView, so callers get
 * that TextView as a typed field. inflate builds the layout and hands its root to bind, which
 * looks up the single child and throws if it is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DocumentTypeSpinViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTextTextView;

  private DocumentTypeSpinViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTextTextView) {
    this.rootView = rootView;
    this.itemTextTextView = itemTextTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentTypeSpinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentTypeSpinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; if requested, it is attached by addView below.
    View root = inflater.inflate(R.layout.document_type_spin_view, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentTypeSpinViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only one lookup guards this block, so a break means item_text_textView is missing, and id
    // still names it for the error message.
    missingId: {
      id = R.id.item_text_textView;
      TextView itemTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DocumentTypeSpinViewBinding((RelativeLayout) rootView, itemTextTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
