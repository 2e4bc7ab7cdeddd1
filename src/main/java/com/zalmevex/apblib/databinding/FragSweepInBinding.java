/*
 * Binds the frag_sweep_in layout, whose ConstraintLayout root holds an included card and a title
 * TextView. The included card is exposed as a nested CardWithdrawalBinding rather than a raw view.
 * bind finds the card's root by id and passes it to CardWithdrawalBinding.bind, then looks up the
 * title and builds this binding through the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

@SuppressWarnings("lint")
public final class FragSweepInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included card; its views are reached through this object rather than
   * through a View field here.
   */
  @NonNull
  public final CardWithdrawalBinding layCardWithdrawal;

  @NonNull
  public final TextView tvFragTitle;

  private FragSweepInBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardWithdrawalBinding layCardWithdrawal, @NonNull TextView tvFragTitle) {
    this.rootView = rootView;
    this.layCardWithdrawal = layCardWithdrawal;
    this.tvFragTitle = tvFragTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSweepInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSweepInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation with addView rather than by the inflater, so bind gets
    // the layout root in both cases.
    View root = inflater.inflate(R.layout.frag_sweep_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSweepInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.layCardWithdrawal;
      View layCardWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (layCardWithdrawal == null) {
        break missingId;
      }
      // Runs before the title lookup, so any exception thrown from the nested bind propagates out
      // of this method before tv_frag_title is checked.
      CardWithdrawalBinding binding_layCardWithdrawal = CardWithdrawalBinding.bind(layCardWithdrawal);

      id = R.id.tv_frag_title;
      TextView tvFragTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragTitle == null) {
        break missingId;
      }

      return new FragSweepInBinding((ConstraintLayout) rootView, binding_layCardWithdrawal,
          tvFragTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
