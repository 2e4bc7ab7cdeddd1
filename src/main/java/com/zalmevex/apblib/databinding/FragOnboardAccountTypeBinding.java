/*
 * Binds the account-type onboarding layout: a proceed button, a title and a nested card, with the
 * card held as its own binding. Both inflate overloads end in bind, and bind fills the fields only
 * after every lookup has succeeded. If a lookup fails, the labelled block is left early and the
 * exception reports the ID that was being looked up.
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

public final class FragOnboardAccountTypeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a layout whose top view is
   * another type throws ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectPoiProceed;

  @NonNull
  public final CardSelectAccountTypeBinding cardSelectAccountType;

  @NonNull
  public final TextView tvSelectPoiTitle;

  private FragOnboardAccountTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectPoiProceed,
      @NonNull CardSelectAccountTypeBinding cardSelectAccountType,
      @NonNull TextView tvSelectPoiTitle) {
    this.rootView = rootView;
    this.btnSelectPoiProceed = btnSelectPoiProceed;
    this.cardSelectAccountType = cardSelectAccountType;
    this.tvSelectPoiTitle = tvSelectPoiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root gets none
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboard_account_type, parent, false);
    // The addView call is separate from inflation, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardAccountTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.btn_select_poi_proceed;
      // If a view with this ID exists but is not a Button, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      Button btnSelectPoiProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPoiProceed == null) {
        break missingId;
      }

      id = R.id.cardSelectAccountType;
      View cardSelectAccountType = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectAccountType == null) {
        break missingId;
      }
      // Binding the card here means errors from inside the card come from the card's binding
      // class, before the title below is checked.
      CardSelectAccountTypeBinding binding_cardSelectAccountType = CardSelectAccountTypeBinding.bind(cardSelectAccountType);

      id = R.id.tv_select_poi_title;
      TextView tvSelectPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPoiTitle == null) {
        break missingId;
      }

      return new FragOnboardAccountTypeBinding((ConstraintLayout) rootView, btnSelectPoiProceed,
          binding_cardSelectAccountType, tvSelectPoiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
