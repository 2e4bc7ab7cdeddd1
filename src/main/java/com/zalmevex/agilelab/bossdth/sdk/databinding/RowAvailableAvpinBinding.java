/*
 * Binds a list row layout with a radio button and two text views. inflate builds R.layout.A1 and
 * passes its root to bind, which resolves three children by ID and stores them, with the root,
 * through the private constructor. The root is exposed twice, through getRoot and as the container
 * field, and both refer to the same object. bind throws a NullPointerException naming the first
 * missing ID.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class RowAvailableAvpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView vaPackName;

  @NonNull
  public final TextView vaSubsPack;

  private RowAvailableAvpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull AppCompatRadioButton radioButton, @NonNull TextView vaPackName,
      @NonNull TextView vaSubsPack) {
    this.rootView = rootView;
    this.container = container;
    this.radioButton = radioButton;
    this.vaPackName = vaPackName;
    this.vaSubsPack = vaSubsPack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAvailableAvpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the row root that bind casts; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.A1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAvailableAvpinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The row's root layout is also exposed as its own field
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The container cast above runs before any ID check, so a root that is not a
      // ConstraintLayout fails with ClassCastException before a missing child could be reported.
      id = R.id.N3;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.l6;
      TextView vaPackName = ViewBindings.findChildViewById(rootView, id);
      if (vaPackName == null) {
        break missingId;
      }

      id = R.id.C7;
      TextView vaSubsPack = ViewBindings.findChildViewById(rootView, id);
      if (vaSubsPack == null) {
        break missingId;
      }

      return new RowAvailableAvpinBinding((ConstraintLayout) rootView, container, radioButton,
          vaPackName, vaSubsPack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
