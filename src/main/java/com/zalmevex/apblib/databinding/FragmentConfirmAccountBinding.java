/*
 * Binds the fragment_confirm_account layout, a ConstraintLayout root with a button, a text view
 * and an included account review section, to typed final fields. The inflate overloads create the
 * tree and pass the root to bind, which looks up each child by id in order. The included section
 * is wrapped in a LayoutReviewAccountWhitelistingBinding, so its inner views are reached through
 * that nested object. If any of the three ids is not found, bind throws with the resource name of
 * the first one missing, and no binding is returned.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentConfirmAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddAccount;

  @NonNull
  public final AppCompatTextView txtAccountLimits;

  /**
   * A nested binding for the included review section; this class keeps the binding object, not the
   * bare view.
   */
  @NonNull
  public final LayoutReviewAccountWhitelistingBinding viewReviewAccount;

  private FragmentConfirmAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddAccount, @NonNull AppCompatTextView txtAccountLimits,
      @NonNull LayoutReviewAccountWhitelistingBinding viewReviewAccount) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.txtAccountLimits = txtAccountLimits;
    this.viewReviewAccount = viewReviewAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnAddAccount;
      AppCompatButton btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.txtAccountLimits;
      AppCompatTextView txtAccountLimits = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountLimits == null) {
        break missingId;
      }

      id = R.id.viewReviewAccount;
      View viewReviewAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewAccount == null) {
        break missingId;
      }
      // The view found for viewReviewAccount is passed to the nested class's bind, which takes
      // over binding the views inside it.
      LayoutReviewAccountWhitelistingBinding binding_viewReviewAccount = LayoutReviewAccountWhitelistingBinding.bind(viewReviewAccount);

      return new FragmentConfirmAccountBinding((ConstraintLayout) rootView, btnAddAccount,
          txtAccountLimits, binding_viewReviewAccount);
    }
    // Only the first failed lookup is reported; for example, if btnAddAccount is absent,
    // txtAccountLimits and viewReviewAccount are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
