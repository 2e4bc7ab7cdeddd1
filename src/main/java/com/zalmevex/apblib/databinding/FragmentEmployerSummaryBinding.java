/*
 * Binds the fragment_employer_summary layout, a LinearLayoutCompat root holding a button and a
 * RecyclerView, to two final fields. inflate passes the new root to bind, which looks up btnnext
 * and then rv_summary. It then either builds the binding or throws a NullPointerException naming
 * the first id not found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentEmployerSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnnext;

  @NonNull
  public final RecyclerView rvSummary;

  private FragmentEmployerSummaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnnext, @NonNull RecyclerView rvSummary) {
    this.rootView = rootView;
    this.btnnext = btnnext;
    this.rvSummary = rvSummary;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployerSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, inflation never attaches on its own, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_employer_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployerSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // If btnnext is missing, id still holds its id when the block is left. rv_summary is then
    // never looked up, and only btnnext is named in the exception.
    missingId: {
      id = R.id.btnnext;
      AppCompatButton btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.rv_summary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      // The binding is built only here, after both lookups succeeded, so btnnext and rvSummary are
      // never null on any instance.
      return new FragmentEmployerSummaryBinding((LinearLayoutCompat) rootView, btnnext, rvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
