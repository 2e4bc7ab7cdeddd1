/*
 * Holds typed references to the views of the frag_cms_summary layout: a LinearLayout root plus one
 * Button, two LinearLayouts and two TextViews. inflate builds the tree and passes it to bind, and
 * callers that already hold the tree can call bind directly. bind looks up each child by id in a
 * fixed order, then returns a filled, immutable instance or throws on the first id it cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragCmsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCmsSummaryConfirm;

  @NonNull
  public final LinearLayout linLayCmsSummary;

  @NonNull
  public final LinearLayout llCmsSummaryBtns;

  @NonNull
  public final TextView tvCmsSummaryEdit;

  @NonNull
  public final TextView tvFragCmsSummaryTitle;

  /**
   * Private, so the only way to get an instance is through bind, once every lookup has succeeded.
   */
  private FragCmsSummaryBinding(@NonNull LinearLayout rootView, @NonNull Button btnCmsSummaryConfirm,
      @NonNull LinearLayout linLayCmsSummary, @NonNull LinearLayout llCmsSummaryBtns,
      @NonNull TextView tvCmsSummaryEdit, @NonNull TextView tvFragCmsSummaryTitle) {
    this.rootView = rootView;
    this.btnCmsSummaryConfirm = btnCmsSummaryConfirm;
    this.linLayCmsSummary = linLayCmsSummary;
    this.llCmsSummaryBtns = llCmsSummaryBtns;
    this.tvCmsSummaryEdit = tvCmsSummaryEdit;
    this.tvFragCmsSummaryTitle = tvFragCmsSummaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCmsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCmsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only supplies layout params and the add
    // below happens only when asked. Passing true for attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_cms_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCmsSummaryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // A break skips the return and lands on the throw below, so the return is reached only when
    // all five lookups succeed.
    missingId: {
      id = R.id.btn_cms_summary_confirm;
      Button btnCmsSummaryConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCmsSummaryConfirm == null) {
        break missingId;
      }

      id = R.id.linLay_cms_summary;
      LinearLayout linLayCmsSummary = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linLayCmsSummary == null) {
        break missingId;
      }

      id = R.id.ll_cms_summary_btns;
      LinearLayout llCmsSummaryBtns = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCmsSummaryBtns == null) {
        break missingId;
      }

      id = R.id.tv_cms_summary_edit;
      TextView tvCmsSummaryEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCmsSummaryEdit == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_summary_title;
      TextView tvFragCmsSummaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsSummaryTitle == null) {
        break missingId;
      }

      // The root is cast only after the lookups. A root that is not a LinearLayout but has all
      // five children fails here with ClassCastException.
      return new FragCmsSummaryBinding((LinearLayout) rootView, btnCmsSummaryConfirm,
          linLayCmsSummary, llCmsSummaryBtns, tvCmsSummaryEdit, tvFragCmsSummaryTitle);
    }
    // Turns the numeric id into its readable resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
