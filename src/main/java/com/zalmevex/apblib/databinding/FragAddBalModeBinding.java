/*
 * Holds the views of the frag_add_bal_mode layout under a RelativeLayout root: a radio group, two
 * radio buttons, a proceed button and two text views. Callers either call inflate, which creates
 * the tree and passes its root to bind, or call bind on an existing tree. bind resolves all six
 * children by ID in a fixed order and stops at the first absent one. The instance only keeps
 * references, so reads such as the checked radio button go through the views themselves.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragAddBalModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final RadioButton rbAddBalUpi;

  @NonNull
  public final RadioButton rbReqDist;

  @NonNull
  public final RadioGroup rgAddBalanceMode;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvTitle;

  private FragAddBalModeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnProceed,
      @NonNull RadioButton rbAddBalUpi, @NonNull RadioButton rbReqDist,
      @NonNull RadioGroup rgAddBalanceMode, @NonNull TextView tvMode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.rbAddBalUpi = rbAddBalUpi;
    this.rbReqDist = rbReqDist;
    this.rgAddBalanceMode = rgAddBalanceMode;
    this.tvMode = tvMode;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout root, narrowing ViewBinding's View return type so callers get it
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddBalModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddBalModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_add_bal_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddBalModeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the exception.
    int id;
    // Example: if btn_proceed is found but rb_add_bal_upi is not, id still holds
    // R.id.rb_add_bal_upi when the break runs. The message after the block then names that ID, and
    // the later lookups never run.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.rb_add_bal_upi;
      RadioButton rbAddBalUpi = ViewBindings.findChildViewById(rootView, id);
      if (rbAddBalUpi == null) {
        break missingId;
      }

      id = R.id.rb_req_dist;
      RadioButton rbReqDist = ViewBindings.findChildViewById(rootView, id);
      if (rbReqDist == null) {
        break missingId;
      }

      id = R.id.rg_add_balance_mode;
      // findChildViewById returns a generic type, so a view with this ID that is not a RadioGroup
      // fails with ClassCastException at this assignment rather than returning null.
      RadioGroup rgAddBalanceMode = ViewBindings.findChildViewById(rootView, id);
      if (rgAddBalanceMode == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragAddBalModeBinding((RelativeLayout) rootView, btnProceed, rbAddBalUpi,
          rbReqDist, rgAddBalanceMode, tvMode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
