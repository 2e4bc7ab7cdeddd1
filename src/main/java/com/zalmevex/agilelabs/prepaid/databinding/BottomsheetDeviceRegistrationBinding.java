/*
 * Binds the views of the prepaid_bottomsheet_device_registration layout to typed final fields.
 * inflate builds the view tree and passes its root to bind, which looks up seventeen child views
 * by id in a fixed order and stops at the first one that is absent. Only when every lookup
 * succeeds does bind call the private constructor, so each public field of a returned binding
 * refers to a view found in that tree; otherwise bind throws with the resource name of the missing
 * id.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.prepaid.R;

public final class BottomsheetDeviceRegistrationBinding implements ViewBinding {
  /**
   * Root of the whole bottom sheet as returned by getRoot; it is the view passed to bind, not the
   * nested constraintLayout field found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final View separatorView;

  /**
   * Private so that instances come only from bind, after all seventeen lookups have returned
   * non-null views; it stores the references without further checks.
   */
  private BottomsheetDeviceRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ProgressBar progressBar,
      @NonNull LinearLayoutCompat linearLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7, @NonNull View separatorView) {
    this.rootView = rootView;
    this.button = button;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.progressBar = progressBar;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDeviceRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, which bind
    // needs; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.prepaid_bottomsheet_device_registration, parent, false);
    // parent may be null only when attachToParent is false, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws a NullPointerException naming the id if the inflated layout lacks any required
    // view.
    return bind(root);
  }

  @NonNull
  public static BottomsheetDeviceRegistrationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each break jumps past the return to the error code below, skipping any later lookups; e.g.
    // if R.id.I2 is absent, the lookups from R.id.R2 onward never run.
    missingId: {
      id = R.id.M;
      // findChildViewById is generic, so a view with this id but of another type fails with
      // ClassCastException here rather than returning null.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.V1;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.w2;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.x2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.y2;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.z2;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.H2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.I2;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.R2;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.C5;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.M5;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.N5;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.O5;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.Q5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.S5;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.T5;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any type carrying this id is accepted.
      id = R.id.e6;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new BottomsheetDeviceRegistrationBinding((ConstraintLayout) rootView, button,
          frameLayout, imageView1, imageView2, imageView3, imageView4, progressBar, linearLayout,
          constraintLayout, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, separatorView);
    }
    // getResourceName yields the full package:type/entry form of the id kept in id, so the message
    // points at the exact entry that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
