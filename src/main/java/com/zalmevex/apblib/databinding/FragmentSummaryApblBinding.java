/*
 * Binds the fragment_summary_apbl layout's root and ten of its child views, one of them a
 * ProgressView from this library, to final fields. The inflate methods create the tree and pass it
 * to bind, and bind can also wrap a tree built elsewhere. bind finds each child in a fixed order
 * and either returns a complete binding or throws with the resource name of the first view it
 * could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProgressView;

public final class FragmentSummaryApblBinding implements ViewBinding {
  /**
   * Root typed as RelativeLayout; bind casts to it only after all ten child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMoveToHistory;

  @NonNull
  public final Button btnSummaryConfirmApb;

  @NonNull
  public final Button btnSummaryEditApb;

  /**
   * Typed as the library's own ProgressView, so the layout must use that class or a subclass under
   * R.id.dotsProgressBar; any other view there fails the cast in bind instead of being reported as
   * missing.
   */
  @NonNull
  public final ProgressView dotsProgressBar;

  @NonNull
  public final LinearLayout llCmsSummaryApb;

  @NonNull
  public final LinearLayout llPhPendingLayout;

  @NonNull
  public final LinearLayout llSummaryBtnsApb;

  @NonNull
  public final ScrollView svCmsSummary;

  @NonNull
  public final TextView tvFragCmsSummaryTitle;

  /**
   * Name kept as spelled; the id R.id.tvTranStausMsg must keep this exact spelling for its
   * reference in bind to compile.
   */
  @NonNull
  public final TextView tvTranStausMsg;

  /**
   * Reached only from bind with non-null views; the three Button and three LinearLayout parameters
   * share types, so their order must match the assignments or fields point at the wrong views.
   */
  private FragmentSummaryApblBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMoveToHistory, @NonNull Button btnSummaryConfirmApb,
      @NonNull Button btnSummaryEditApb, @NonNull ProgressView dotsProgressBar,
      @NonNull LinearLayout llCmsSummaryApb, @NonNull LinearLayout llPhPendingLayout,
      @NonNull LinearLayout llSummaryBtnsApb, @NonNull ScrollView svCmsSummary,
      @NonNull TextView tvFragCmsSummaryTitle, @NonNull TextView tvTranStausMsg) {
    this.rootView = rootView;
    this.btnMoveToHistory = btnMoveToHistory;
    this.btnSummaryConfirmApb = btnSummaryConfirmApb;
    this.btnSummaryEditApb = btnSummaryEditApb;
    this.dotsProgressBar = dotsProgressBar;
    this.llCmsSummaryApb = llCmsSummaryApb;
    this.llPhPendingLayout = llPhPendingLayout;
    this.llSummaryBtnsApb = llSummaryBtnsApb;
    this.svCmsSummary = svCmsSummary;
    this.tvFragCmsSummaryTitle = tvFragCmsSummaryTitle;
    this.tvTranStausMsg = tvTranStausMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryApblBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryApblBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but attaches by hand, so bind gets the layout's root
    // rather than parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_summary_apbl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryApblBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed;
    // only the first missing one is reported, and the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_move_to_history;
      Button btnMoveToHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveToHistory == null) {
        break missingId;
      }

      id = R.id.btn_summary_confirm_apb;
      Button btnSummaryConfirmApb = ViewBindings.findChildViewById(rootView, id);
      if (btnSummaryConfirmApb == null) {
        break missingId;
      }

      id = R.id.btn_summary_edit_apb;
      Button btnSummaryEditApb = ViewBindings.findChildViewById(rootView, id);
      if (btnSummaryEditApb == null) {
        break missingId;
      }

      id = R.id.dotsProgressBar;
      ProgressView dotsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dotsProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_cms_summary_apb;
      LinearLayout llCmsSummaryApb = ViewBindings.findChildViewById(rootView, id);
      if (llCmsSummaryApb == null) {
        break missingId;
      }

      id = R.id.ll_ph_pending_layout;
      LinearLayout llPhPendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPhPendingLayout == null) {
        break missingId;
      }

      id = R.id.ll_summary_btns_apb;
      LinearLayout llSummaryBtnsApb = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryBtnsApb == null) {
        break missingId;
      }

      id = R.id.sv_cms_summary;
      ScrollView svCmsSummary = ViewBindings.findChildViewById(rootView, id);
      if (svCmsSummary == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_summary_title;
      TextView tvFragCmsSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvTranStausMsg;
      TextView tvTranStausMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTranStausMsg == null) {
        break missingId;
      }

      // ClassCastException here if rootView is not a RelativeLayout, even when every child was
      // found.
      return new FragmentSummaryApblBinding((RelativeLayout) rootView, btnMoveToHistory,
          btnSummaryConfirmApb, btnSummaryEditApb, dotsProgressBar, llCmsSummaryApb,
          llPhPendingLayout, llSummaryBtnsApb, svCmsSummary, tvFragCmsSummaryTitle, tvTranStausMsg);
    }
    // Gives the message a name such as the entry tvTranStausMsg when that last lookup failed; the
    // exception stands in place of any partly built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
