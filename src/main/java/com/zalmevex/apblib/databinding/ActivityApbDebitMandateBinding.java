/*
 * Holds typed references to the views of the activity_apb_debit_mandate layout: a confirm button,
 * a fragment container and an included toolbar under a LinearLayout root. bind() looks up the
 * children in order and throws NullPointerException naming the first missing ID. The root is
 * exposed both through getRoot() and as the public field parent. inflate() builds the layout
 * detached and attaches it only when asked.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityApbDebitMandateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSummaryConfirmApb;

  @NonNull
  public final FrameLayout debitMandateFragContainer;

  @NonNull
  public final LinearLayout parent;

  /**
   * A nested binding over the included toolbar, giving typed access to that layout's own views.
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  private ActivityApbDebitMandateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSummaryConfirmApb, @NonNull FrameLayout debitMandateFragContainer,
      @NonNull LinearLayout parent, @NonNull ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.btnSummaryConfirmApb = btnSummaryConfirmApb;
    this.debitMandateFragContainer = debitMandateFragContainer;
    this.parent = parent;
    this.toolBarAm = toolBarAm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApbDebitMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApbDebitMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, is returned and bound; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_apb_debit_mandate, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if asked to attach while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApbDebitMandateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block, leaving id set to the missing view's
    // ID.
    missingId: {
      id = R.id.btn_summary_confirm_apb;
      Button btnSummaryConfirmApb = ViewBindings.findChildViewById(rootView, id);
      if (btnSummaryConfirmApb == null) {
        break missingId;
      }

      id = R.id.debit_mandate_frag_container;
      FrameLayout debitMandateFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (debitMandateFragContainer == null) {
        break missingId;
      }

      // The root doubles as parent, so no lookup is needed; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tool_bar_am;
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // The toolbar's nested bind checks its own children and throws by itself if one is absent.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      // Reached only when all three child lookups succeed.
      return new ActivityApbDebitMandateBinding((LinearLayout) rootView, btnSummaryConfirmApb,
          debitMandateFragContainer, parent, binding_toolBarAm);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
