/*
 * Binds the frag_my_info_ledger layout, a LinearLayout root holding one ListView that bind finds
 * by id and stores alongside the root. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the id if the list is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragMyInfoLedgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMyInfoLedger;

  private FragMyInfoLedgerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvMyInfoLedger) {
    this.rootView = rootView;
    this.lvMyInfoLedger = lvMyInfoLedger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyInfoLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyInfoLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so root is the layout itself and
    // not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_my_info_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyInfoLedgerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_my_info_ledger;
      ListView lvMyInfoLedger = ViewBindings.findChildViewById(rootView, id);
      if (lvMyInfoLedger == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is some
      // other type.
      return new FragMyInfoLedgerBinding((LinearLayout) rootView, lvMyInfoLedger);
    }
    // Builds the message from the resource name of the id that failed, here always
    // lv_my_info_ledger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
