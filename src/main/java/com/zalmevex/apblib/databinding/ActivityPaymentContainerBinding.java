/*
 * Binds a relative layout containing a frame container, a linear layout, an error text view and an
 * included toolbar. bind looks up the plain views by ID. It hands the toolbar's root to
 * ToolbarAmRetBinding.bind and stores the nested holder that call returns. Callers therefore reach
 * the toolbar's own children through toolBarAm rather than through fields of this class.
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

public final class ActivityPaymentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llComingSoon;

  /**
   * This field is a nested binding holder, not a view; its source is the view found under
   * tool_bar_am.
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final TextView tvError;

  private ActivityPaymentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout llComingSoon,
      @NonNull ToolbarAmRetBinding toolBarAm, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.llComingSoon = llComingSoon;
    this.toolBarAm = toolBarAm;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than the parent, and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_payment_container, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the absent view's ID. The
    // order is fragmentContainer, llComingSoon, tool_bar_am, tvError.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.llComingSoon;
      LinearLayout llComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (llComingSoon == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      // The included layout's root is fetched as a plain View because ToolbarAmRetBinding.bind,
      // not this class, types and binds its contents.
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // This nested bind runs before tvError is looked up, so it is reached whenever the three
      // earlier views exist, even if tvError turns out to be missing.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityPaymentContainerBinding((RelativeLayout) rootView, fragmentContainer,
          llComingSoon, binding_toolBarAm, tvError);
    }
    // Turns the failing ID into its package:id/name form, for example the tvError entry when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
