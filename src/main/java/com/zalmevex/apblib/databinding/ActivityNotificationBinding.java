/*
 * Binds the activity_notification layout, a ConstraintLayout with a frame container and an
 * included header. Either inflate overload builds the tree and calls bind, which finds the
 * container, then the header, wraps the header in its own binding and builds the instance. bind
 * can also be used on a view inflated elsewhere. A view that cannot be found ends in a
 * NullPointerException naming its resource id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A binding for the included header layout, not a plain view, so header widgets are reached
   * through it.
   */
  @NonNull
  public final LayoutNotificationHeaderBinding llHeader;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull LayoutNotificationHeaderBinding llHeader) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.llHeader = llHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; attachToParent true adds the root below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_header;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // Wrapping happens only after the header view was found, so this bind call never gets a null
      // view.
      LayoutNotificationHeaderBinding binding_llHeader = LayoutNotificationHeaderBinding.bind(llHeader);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_llHeader);
    }
    // id holds the failed lookup: with the container present but ll_header absent, the message
    // names ll_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
