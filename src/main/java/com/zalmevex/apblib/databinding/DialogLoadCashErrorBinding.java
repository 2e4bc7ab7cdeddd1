/*
 * Wraps the views of the dialog_load_cash_error layout in one object so callers can reach its
 * description text, error image, header text and home button without repeated lookups. Callers
 * either use an inflate overload, which builds the view tree and passes it to bind, or call bind
 * on a tree they already have. bind checks each required child in a fixed order and stops at the
 * first one it cannot find, so an instance exists only when every field is non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class DialogLoadCashErrorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root class so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoCorpTextView descriptionText;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TondoCorpTextView headerText;

  @NonNull
  public final Button homeButton;

  private DialogLoadCashErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpTextView descriptionText, @NonNull ImageView errorImage,
      @NonNull TondoCorpTextView headerText, @NonNull Button homeButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.errorImage = errorImage;
    this.headerText = headerText;
    this.homeButton = homeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadCashErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadCashErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself afterward. The parent still
    // supplies layout parameters, but attaching is decided here, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_load_cash_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadCashErrorBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.description_text;
      TondoCorpTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.header_text;
      TondoCorpTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.home_button;
      Button homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogLoadCashErrorBinding((ConstraintLayout) rootView, descriptionText,
          errorImage, headerText, homeButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing button gives a message ending in id/home_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
