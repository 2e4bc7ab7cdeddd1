/*
 * Binds the frag_physical_proof layout: a button, a title text and an included sub-layout whose
 * own views are reached through a nested CardCustomerProofBinding. inflate builds the tree, and
 * bind resolves the children in order, throwing on the first missing id. The included view is
 * found like any other child and then handed to the nested binding's bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragPhysicalProofBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCustomerProofDone;

  /**
   * Holds the nested binding for the included layout rather than its root view, so the included
   * views are reached as fields of this object.
   */
  @NonNull
  public final CardCustomerProofBinding include;

  @NonNull
  public final TextView tvCustomerProofTitle;

  private FragPhysicalProofBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCustomerProofDone, @NonNull CardCustomerProofBinding include,
      @NonNull TextView tvCustomerProofTitle) {
    this.rootView = rootView;
    this.btnCustomerProofDone = btnCustomerProofDone;
    this.include = include;
    this.tvCustomerProofTitle = tvCustomerProofTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPhysicalProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; addView runs only when attachToParent is true, which needs
   * a non-null parent.
   */
  @NonNull
  public static FragPhysicalProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_physical_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPhysicalProofBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_customer_proof_done;
      Button btnCustomerProofDone = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerProofDone == null) {
        break missingId;
      }

      id = R.id.include;
      // Typed as View because only its presence is checked here; CardCustomerProofBinding.bind
      // works with the views inside it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the title lookup. If tv_customer_proof_title is missing, the
      // nested binding is built and then dropped when this method throws.
      CardCustomerProofBinding binding_include = CardCustomerProofBinding.bind(include);

      id = R.id.tv_customer_proof_title;
      TextView tvCustomerProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerProofTitle == null) {
        break missingId;
      }

      return new FragPhysicalProofBinding((ConstraintLayout) rootView, btnCustomerProofDone,
          binding_include, tvCustomerProofTitle);
    }
    // Reached only through a break; id holds the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
