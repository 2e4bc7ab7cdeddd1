/*
 * Binds the customer-details update confirmation dialog layout, whose root is a RelativeLayout, to
 * two buttons, their LinearLayout row and a message TextView. inflate creates the tree from the
 * layout resource and passes it to bind. bind checks each of the four children by id and either
 * builds the binding with all of them or throws, naming the first one missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogEditCustDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogUpdateNo;

  @NonNull
  public final Button btnDialogUpdateYes;

  /**
   * The row holding the two buttons is bound as its own field, so callers can show, hide or change
   * the whole row at once.
   */
  @NonNull
  public final LinearLayout llDialogUpdateBtns;

  @NonNull
  public final TextView tvDialogUpdateText;

  private DialogEditCustDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogUpdateNo, @NonNull Button btnDialogUpdateYes,
      @NonNull LinearLayout llDialogUpdateBtns, @NonNull TextView tvDialogUpdateText) {
    this.rootView = rootView;
    this.btnDialogUpdateNo = btnDialogUpdateNo;
    this.btnDialogUpdateYes = btnDialogUpdateYes;
    this.llDialogUpdateBtns = llDialogUpdateBtns;
    this.tvDialogUpdateText = tvDialogUpdateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCustDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment. The root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCustDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false here so the layout's own root is returned rather than the parent. A true
    // attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_cust_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCustDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup. When a lookup returns null, this id names the missing view in the
    // exception.
    int id;
    // Breaking out of this labeled block skips the return and leads to the throw. For example, a
    // missing tv_dialog_update_text is found only after the three earlier lookups succeed.
    missingId: {
      id = R.id.btn_dialog_update_no;
      Button btnDialogUpdateNo = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogUpdateNo == null) {
        break missingId;
      }

      id = R.id.btn_dialog_update_yes;
      Button btnDialogUpdateYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogUpdateYes == null) {
        break missingId;
      }

      id = R.id.ll_dialog_update_btns;
      LinearLayout llDialogUpdateBtns = ViewBindings.findChildViewById(rootView, id);
      if (llDialogUpdateBtns == null) {
        break missingId;
      }

      id = R.id.tv_dialog_update_text;
      TextView tvDialogUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUpdateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogEditCustDetailsBinding((RelativeLayout) rootView, btnDialogUpdateNo,
          btnDialogUpdateYes, llDialogUpdateBtns, tvDialogUpdateText);
    }
    // Resolves the missing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
