/*
 * Holds typed references to the views of the fragment_bmd_registration layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through inflate, which hands
 * the new root to bind, or passes an already inflated root straight to bind. bind resolves each
 * required child by id and stops at the first one that is absent, throwing with that id's resource
 * name. Otherwise it builds the binding through the private constructor. The root doubles as the
 * container field, so both name one ConstraintLayout.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

public final class FragmentBmdRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ConstraintLayout registerFirstLayout;

  @NonNull
  public final ConstraintLayout registerSecondLayout;

  @NonNull
  public final RetailerTypefaceView registerText;

  @NonNull
  public final RetailerTypefaceView txtRegisterDesc;

  private FragmentBmdRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull FrameLayout mainContainer, @NonNull ConstraintLayout registerFirstLayout,
      @NonNull ConstraintLayout registerSecondLayout, @NonNull RetailerTypefaceView registerText,
      @NonNull RetailerTypefaceView txtRegisterDesc) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.mainContainer = mainContainer;
    this.registerFirstLayout = registerFirstLayout;
    this.registerSecondLayout = registerSecondLayout;
    this.registerText = registerText;
    this.txtRegisterDesc = txtRegisterDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmdRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the parent only supplies layout
    // parameters. The optional addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bmd_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmdRegistrationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The root itself serves as container, so this cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each step stores the id before the lookup, so after a break id still names the view that
      // was not found. For example, if image is found but main_container is not, id equals
      // R.id.main_container when control leaves the block.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.register_first_layout;
      ConstraintLayout registerFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerFirstLayout == null) {
        break missingId;
      }

      id = R.id.register_second_layout;
      ConstraintLayout registerSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerSecondLayout == null) {
        break missingId;
      }

      id = R.id.register_text;
      RetailerTypefaceView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.txt_register_desc;
      RetailerTypefaceView txtRegisterDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterDesc == null) {
        break missingId;
      }

      return new FragmentBmdRegistrationBinding((ConstraintLayout) rootView, container, image,
          mainContainer, registerFirstLayout, registerSecondLayout, registerText, txtRegisterDesc);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
