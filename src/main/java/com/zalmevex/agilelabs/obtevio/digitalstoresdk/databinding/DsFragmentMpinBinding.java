/*
 * Gives typed access to nine child views of the R.layout.f layout under a ConstraintLayout root:
 * seven plain views, among them a Material TextInputEditText and TextInputLayout, and two included
 * sub-layouts wrapped in their own binding classes. inflate builds the tree and calls bind. bind
 * checks the ids in a fixed order and wraps each include as soon as it is found. It either returns
 * a fully populated instance or throws a NullPointerException naming the first missing id.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.DSRetailerTypefaceView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DsFragmentMpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DSRetailerTypefaceView titleText;

  /**
   * Typed as the included layout's binding, not as a View; the include's root was located under
   * R.id.q.
   */
  @NonNull
  public final DsChangeNumberViewBinding includedChangeNumberId;

  @NonNull
  public final DsCustomHeaderViewBinding includedHeader;

  @NonNull
  public final TextInputEditText pinInput;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final DSRetailerTypefaceView subtitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout pinLayout;

  @NonNull
  public final DSRetailerTypefaceView footerText;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private DsFragmentMpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSRetailerTypefaceView titleText,
      @NonNull DsChangeNumberViewBinding includedChangeNumberId,
      @NonNull DsCustomHeaderViewBinding includedHeader, @NonNull TextInputEditText pinInput,
      @NonNull RelativeLayout layout, @NonNull DSRetailerTypefaceView subtitleText,
      @NonNull NestedScrollView scrollView, @NonNull TextInputLayout pinLayout,
      @NonNull DSRetailerTypefaceView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.includedChangeNumberId = includedChangeNumberId;
    this.includedHeader = includedHeader;
    this.pinInput = pinInput;
    this.layout = layout;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.pinLayout = pinLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsFragmentMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the layout root. A true flag then
    // adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentMpinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup so that a break leaves it pointing at the view that
      // was not found.
      id = R.id.g;
      DSRetailerTypefaceView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.q;
      View includedChangeNumberId = ViewBindings.findChildViewById(rootView, id);
      if (includedChangeNumberId == null) {
        break missingId;
      }
      // The included root is passed straight to its binding's bind before the header lookup runs,
      // so the two includes are processed in declaration order.
      DsChangeNumberViewBinding binding_includedChangeNumberId = DsChangeNumberViewBinding.bind(includedChangeNumberId);

      id = R.id.x;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      DsCustomHeaderViewBinding binding_includedHeader = DsCustomHeaderViewBinding.bind(includedHeader);

      id = R.id.H;
      TextInputEditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.J;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.h0;
      DSRetailerTypefaceView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Uses R.id.v0, the same id as the detail layout's NestedScrollView. The lookup searches
      // only under this rootView, so sharing the id between layouts causes no clash.
      id = R.id.v0;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.y0;
      // This TextInputLayout and the TextInputEditText under R.id.H are each looked up separately
      // under rootView, so how they are nested in the layout does not change either lookup.
      TextInputLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.N0;
      DSRetailerTypefaceView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // nine lookups have succeeded.
      return new DsFragmentMpinBinding((ConstraintLayout) rootView, titleText,
          binding_includedChangeNumberId, binding_includedHeader, pinInput, layout, subtitleText,
          scrollView, pinLayout, footerText);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
