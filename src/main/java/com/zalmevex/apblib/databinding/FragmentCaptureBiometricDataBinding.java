/*
 * Binds the fragment_capture_biometric_data layout, whose FrameLayout root must contain a child
 * FrameLayout with id frag_container. inflate builds the tree and passes it to bind, which returns
 * the binding or throws if that child is missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/** Mapping for {@code fragment_capture_biometric_data.xml}. */
public final class FragmentCaptureBiometricDataBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * The only bound child. It is non-null whenever construction succeeds.
   */
  @NonNull public final FrameLayout fragContainer;

  private FragmentCaptureBiometricDataBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragContainer) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureBiometricDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureBiometricDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false. The parent, if any, only supplies layout params, and attaching
    // is done by addView when requested.
    View root = inflater.inflate(R.layout.fragment_capture_biometric_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureBiometricDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // With just one lookup, reaching the error path always means frag_container was not found.
    missingId: {
      id = R.id.frag_container;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentCaptureBiometricDataBinding((FrameLayout) rootView, fragContainer);
    }
    // The message names frag_container through getResourceName, using the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
