/*
 * Gives typed access to the views of the frag_pmjjby_container layout: a RelativeLayout root
 * holding a FrameLayout, two LinearLayouts and five text views. inflate produces the tree and
 * passes it to bind. bind looks up the eight children in order and builds the binding only when
 * all are present. A missing child stops bind at once with a NullPointerException naming that
 * child's resource id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragPmjjbyContainerBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts to RelativeLayout only after all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final LinearLayout llComingSoon;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPmjjbyTitle;

  @NonNull
  public final TextView tvProgress1;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvProgress3;

  /**
   * Private; reached only from bind, which supplies views that were all found, so no argument is
   * checked here.
   */
  private FragPmjjbyContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout childFragmentContainer, @NonNull LinearLayout llComingSoon,
      @NonNull LinearLayout llProgressBar, @NonNull TextView tvError,
      @NonNull TextView tvPmjjbyTitle, @NonNull TextView tvProgress1, @NonNull TextView tvProgress2,
      @NonNull TextView tvProgress3) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
    this.llComingSoon = llComingSoon;
    this.llProgressBar = llProgressBar;
    this.tvError = tvError;
    this.tvPmjjbyTitle = tvPmjjbyTitle;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach, so the root's layout_*
   * attributes are not applied.
   */
  @NonNull
  public static FragPmjjbyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, so parent only shapes the root's layout
   * params. A true attachToParent calls addView on parent, which must then be non-null.
   */
  @NonNull
  public static FragPmjjbyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_pmjjby_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with childFragmentContainer, llComingSoon and llProgressBar present but tvError
   * absent, the fourth check breaks with id set to R.id.tvError, and the message names that id.
   * tvPmjjbyTitle and the later views are never searched.
   */
  @NonNull
  public static FragPmjjbyContainerBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.childFragmentContainer;
      FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.llComingSoon;
      LinearLayout llComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (llComingSoon == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPmjjbyTitle;
      TextView tvPmjjbyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPmjjbyTitle == null) {
        break missingId;
      }

      id = R.id.tvProgress1;
      TextView tvProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress1 == null) {
        break missingId;
      }

      id = R.id.tvProgress2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tvProgress3;
      TextView tvProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress3 == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point. A root that is not a RelativeLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new FragPmjjbyContainerBinding((RelativeLayout) rootView, childFragmentContainer,
          llComingSoon, llProgressBar, tvError, tvPmjjbyTitle, tvProgress1, tvProgress2,
          tvProgress3);
    }
    // Runs only after a break; getResourceName turns the failed int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
