/*
 * Binds a plan row: a RelativeLayout root holding a button, six text views paired as labels and
 * values plus an amount, and a divider view. inflate builds the tree and passes it to bind. bind
 * then looks up all nine children in a fixed order and stops at the first one that is absent. When
 * bind succeeds, the instance keeps final references, so a caller updating a row reads fields
 * directly without calling findViewById again. The only way to get an instance is through inflate
 * or bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemRechargePlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionLabel;

  @NonNull
  public final TextView tvTalktime;

  @NonNull
  public final TextView tvTalktimeLabel;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvValidityLabel;

  /**
   * Typed as plain View, since only its presence and position matter to the binding; no cast
   * beyond View is applied.
   */
  @NonNull
  public final View vwDivider;

  /**
   * Private, so the non-null guarantee on every field rests on bind having found each view before
   * calling it.
   */
  private ItemRechargePlanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelect,
      @NonNull TextView tvAmount, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionLabel, @NonNull TextView tvTalktime,
      @NonNull TextView tvTalktimeLabel, @NonNull TextView tvValidity,
      @NonNull TextView tvValidityLabel, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvTalktime = tvTalktime;
    this.tvTalktimeLabel = tvTalktimeLabel;
    this.tvValidity = tvValidity;
    this.tvValidityLabel = tvValidityLabel;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. With attachToParent true, the addView below does the
    // attaching and requires parent to be non-null; with it false, parent may be null and only
    // affects layout parameters.
    View root = inflater.inflate(R.layout.item_recharge_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePlanBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id pointing at the view that
      // failed. With nine views, the order here decides which id is reported when several are
      // missing: the button comes first and the divider last.
      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLabel;
      TextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      // Each label and its value text have separate ids and are checked separately, so a layout
      // missing only the label still fails with the label's id.
      id = R.id.tvTalktime;
      TextView tvTalktime = ViewBindings.findChildViewById(rootView, id);
      if (tvTalktime == null) {
        break missingId;
      }

      id = R.id.tvTalktimeLabel;
      TextView tvTalktimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTalktimeLabel == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvValidityLabel;
      TextView tvValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityLabel == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      // Any view class matches here because the target type is View, so this check fails only when
      // the id itself is absent among the root's descendants.
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ItemRechargePlanBinding((RelativeLayout) rootView, btnSelect, tvAmount,
          tvDescription, tvDescriptionLabel, tvTalktime, tvTalktimeLabel, tvValidity,
          tvValidityLabel, vwDivider);
    }
    // getResourceName maps the failing numeric id to its resource name, so the message names the
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
