/*
 * Wraps the frag_pension_transx_history layout, whose FrameLayout root serves both as the binding
 * root and as the llParent field. inflate creates the tree, and bind resolves three child views by
 * id. If one is absent, bind throws using the first missing id's name. The private constructor is
 * reached only from bind, once all lookups succeed.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragPensionTransxHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvTransxHistoryListContainer;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for it.
   */
  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final LinearLayout llTransxHistoryLayout;

  @NonNull
  public final RecyclerView rvInsuranceTransxHistory;

  /**
   * Private and unchecked; bind is its only caller and passes only views it has found.
   */
  private FragPensionTransxHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvTransxHistoryListContainer, @NonNull FrameLayout llParent,
      @NonNull LinearLayout llTransxHistoryLayout, @NonNull RecyclerView rvInsuranceTransxHistory) {
    this.rootView = rootView;
    this.cvTransxHistoryListContainer = cvTransxHistoryListContainer;
    this.llParent = llParent;
    this.llTransxHistoryLayout = llTransxHistoryLayout;
    this.rvInsuranceTransxHistory = rvInsuranceTransxHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPensionTransxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params during inflation. A true attachToParent needs a non-null
   * parent for the addView call, and binding happens after that attach.
   */
  @NonNull
  public static FragPensionTransxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_pension_transx_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order, and each one sets id before searching, so a break reports exactly the
   * view that failed.
   */
  @NonNull
  public static FragPensionTransxHistoryBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.cv_transx_history_list_container;
      CardView cvTransxHistoryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvTransxHistoryListContainer == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only beneath the root, so the root's own view
      // is taken by casting rootView. A root that is not a FrameLayout throws ClassCastException
      // at this line, before the later lookups run.
      FrameLayout llParent = (FrameLayout) rootView;

      id = R.id.ll_transx_history_layout;
      LinearLayout llTransxHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTransxHistoryLayout == null) {
        break missingId;
      }

      id = R.id.rv_insurance_transx_history;
      RecyclerView rvInsuranceTransxHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvInsuranceTransxHistory == null) {
        break missingId;
      }

      return new FragPensionTransxHistoryBinding((FrameLayout) rootView,
          cvTransxHistoryListContainer, llParent, llTransxHistoryLayout, rvInsuranceTransxHistory);
    }
    // Reached only after a break, when id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
