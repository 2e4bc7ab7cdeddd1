/*
 * Binds the dialog_onbrd_dbt_result layout, a RelativeLayout with one Button and one
 * result-message TextView, through the same inflate-then-bind path: bind finds both children
 * before constructing, so a returned binding holds both views non-null.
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

public final class DialogOnbrdDbtResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogDbtProceed;

  @NonNull
  public final TextView tvDialogDbtResultMsg;

  /**
   * Private; bind is the only caller and supplies already-checked views.
   */
  private DialogOnbrdDbtResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogDbtProceed, @NonNull TextView tvDialogDbtResultMsg) {
    this.rootView = rootView;
    this.btnDialogDbtProceed = btnDialogDbtProceed;
    this.tvDialogDbtResultMsg = tvDialogDbtResultMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnbrdDbtResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnbrdDbtResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root bind expects;
    // attaching to parent, if asked, happens next and needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_onbrd_dbt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnbrdDbtResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_dialog_dbt_proceed;
      Button btnDialogDbtProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDbtProceed == null) {
        break missingId;
      }

      // Reached only when the proceed button was found; if both views are missing, the exception
      // names btn_dialog_dbt_proceed.
      id = R.id.tv_dialog_dbt_result_msg;
      TextView tvDialogDbtResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDbtResultMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogOnbrdDbtResultBinding((RelativeLayout) rootView, btnDialogDbtProceed,
          tvDialogDbtResultMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
