/*
 * Inflates or binds a RelativeLayout-rooted layout and exposes nine child views of five types as
 * final fields. inflate builds the tree detached and passes its root to bind. bind resolves nine
 * ids in a fixed order, throws on the first one it cannot find, and otherwise calls the private
 * constructor. Instances exist only through bind, so every field is non-null.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.prepaid.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MpinViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView thirdTextView;

  /**
   * The constructor takes views in lookup order, while the fields are declared in a different
   * order. With four TextView and two ImageView parameters, a swapped argument in bind still
   * compiles but binds the wrong view.
   */
  private MpinViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText editText, @NonNull ImageView firstImageView,
      @NonNull TextView firstTextView, @NonNull LinearLayout layout,
      @NonNull ImageView secondImageView, @NonNull TextInputLayout inputLayout,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.editText = editText;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.fourthTextView = fourthTextView;
    this.layout = layout;
    this.secondTextView = secondTextView;
    this.secondImageView = secondImageView;
    this.inputLayout = inputLayout;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpinViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts. addView then
    // attaches it on request, so a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.prepaid_mpin_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpinViewLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup. For example, with w1, q2 and V2 present and W2
      // absent, the block breaks at W2 and the message names W2.
      id = R.id.w1;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.q2;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.V2;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.W2;
      // Declared as LinearLayout, so a W2 view of another type throws ClassCastException rather
      // than taking the missing-view path.
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.X2;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.g5;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.F5;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.G5;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.g6;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, but only after all nine
      // children have been found.
      return new MpinViewLayoutBinding((RelativeLayout) rootView, editText, firstImageView,
          firstTextView, layout, secondImageView, inputLayout, secondTextView, thirdTextView,
          fourthTextView);
    }
    // Reached only through a break, so id names the first child that could not be found. Its full
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
