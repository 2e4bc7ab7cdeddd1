/*
 * Binds the fragment_bank_down layout, whose LinearLayout root holds a RecyclerView and two
 * TextViews, to typed fields. Both inflate methods inflate without letting the inflater attach,
 * optionally add the root to the parent themselves, then pass it to bind. bind looks up the three
 * children in order and builds the binding only if all exist; otherwise it throws, naming the
 * first missing ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

@SuppressWarnings("javadoc")
public final class FragmentBankDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bankDownRv;

  @NonNull
  public final TextView noBankDown;

  @NonNull
  public final TextView tvFragBankDownTitle;

  private FragmentBankDownBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bankDownRv, @NonNull TextView noBankDown,
      @NonNull TextView tvFragBankDownTitle) {
    this.rootView = rootView;
    this.bankDownRv = bankDownRv;
    this.noBankDown = noBankDown;
    this.tvFragBankDownTitle = tvFragBankDownTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the return value the new root rather than parent, which bind needs for
    // its lookups and its LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_bank_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDownBinding bind(@NonNull View rootView) {
    int id;
    // For example, if no_bank_down is absent, id was set to R.id.no_bank_down just before the
    // failed lookup, so the message names that entry even when tv_frag_bank_down_title is absent
    // too.
    missingId: {
      id = R.id.bank_down_rv;
      RecyclerView bankDownRv = ViewBindings.findChildViewById(rootView, id);
      if (bankDownRv == null) {
        break missingId;
      }

      id = R.id.no_bank_down;
      TextView noBankDown = ViewBindings.findChildViewById(rootView, id);
      if (noBankDown == null) {
        break missingId;
      }

      id = R.id.tv_frag_bank_down_title;
      TextView tvFragBankDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragBankDownTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentBankDownBinding((LinearLayout) rootView, bankDownRv, noBankDown,
          tvFragBankDownTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
