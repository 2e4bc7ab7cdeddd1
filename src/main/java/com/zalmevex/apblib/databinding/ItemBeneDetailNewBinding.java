/*
 * Binds R.layout.item_bene_detail_new to typed fields for its text views, icons, buttons, spacer
 * views, a guideline and the root ConstraintLayout. Both inflate overloads end in bind, which
 * finds fifteen children by id in a fixed order and throws at the first one that is missing, so
 * the private constructor only ever receives non-null views. The root is stored twice, as rootView
 * and as beneContainer, and every field is final once bind returns.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemBeneDetailNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final TextView beneAccountNumber;

  @NonNull
  public final TextView beneBank;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout beneContainer;

  @NonNull
  public final TextView beneName;

  @NonNull
  public final ImageView dropdownIcon;

  /**
   * Declared as plain View, so a widget of any class with this id satisfies bind; only typed
   * fields such as the Buttons force a class check on assignment.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View emptyView2;

  @NonNull
  public final ImageView expandedBeneDelete;

  @NonNull
  public final Button expandedToVerifyBttn;

  @NonNull
  public final Button expandedVerifyBttn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button saveGlobalBttn;

  @NonNull
  public final View view2;

  private ItemBeneDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNumberText, @NonNull TextView bankText,
      @NonNull TextView beneAccountNumber, @NonNull TextView beneBank,
      @NonNull ConstraintLayout beneContainer, @NonNull TextView beneName,
      @NonNull ImageView dropdownIcon, @NonNull View emptyView, @NonNull View emptyView2,
      @NonNull ImageView expandedBeneDelete, @NonNull Button expandedToVerifyBttn,
      @NonNull Button expandedVerifyBttn, @NonNull Guideline guideline, @NonNull TextView nameText,
      @NonNull Button saveGlobalBttn, @NonNull View view2) {
    this.rootView = rootView;
    this.accountNumberText = accountNumberText;
    this.bankText = bankText;
    this.beneAccountNumber = beneAccountNumber;
    this.beneBank = beneBank;
    this.beneContainer = beneContainer;
    this.beneName = beneName;
    this.dropdownIcon = dropdownIcon;
    this.emptyView = emptyView;
    this.emptyView2 = emptyView2;
    this.expandedBeneDelete = expandedBeneDelete;
    this.expandedToVerifyBttn = expandedToVerifyBttn;
    this.expandedVerifyBttn = expandedVerifyBttn;
    this.guideline = guideline;
    this.nameText = nameText;
    this.saveGlobalBttn = saveGlobalBttn;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment is done by hand below; the parent only
    // supplies layout params, so asking to attach with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_bene_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneDetailNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is updated before every lookup, so after a break it still holds the id that failed; with
    // dropdown_icon and guideline both missing, the error names dropdown_icon because it is
    // checked first.
    missingId: {
      id = R.id.account_number_text;
      TextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.bank_text;
      TextView bankText = ViewBindings.findChildViewById(rootView, id);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.bene_account_number;
      TextView beneAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (beneAccountNumber == null) {
        break missingId;
      }

      id = R.id.bene_bank;
      TextView beneBank = ViewBindings.findChildViewById(rootView, id);
      if (beneBank == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this runs after four
      // lookups, so a missing earlier child is reported first instead.
      ConstraintLayout beneContainer = (ConstraintLayout) rootView;

      id = R.id.bene_name;
      TextView beneName = ViewBindings.findChildViewById(rootView, id);
      if (beneName == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view2;
      View emptyView2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView2 == null) {
        break missingId;
      }

      id = R.id.expanded_bene_delete;
      ImageView expandedBeneDelete = ViewBindings.findChildViewById(rootView, id);
      if (expandedBeneDelete == null) {
        break missingId;
      }

      id = R.id.expanded_to_verify_bttn;
      // The generic result is cast on assignment, so a view with this id that is not a Button
      // raises ClassCastException rather than the missing-view error.
      Button expandedToVerifyBttn = ViewBindings.findChildViewById(rootView, id);
      if (expandedToVerifyBttn == null) {
        break missingId;
      }

      id = R.id.expanded_verify_bttn;
      Button expandedVerifyBttn = ViewBindings.findChildViewById(rootView, id);
      if (expandedVerifyBttn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.save_global_bttn;
      Button saveGlobalBttn = ViewBindings.findChildViewById(rootView, id);
      if (saveGlobalBttn == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemBeneDetailNewBinding((ConstraintLayout) rootView, accountNumberText, bankText,
          beneAccountNumber, beneBank, beneContainer, beneName, dropdownIcon, emptyView, emptyView2,
          expandedBeneDelete, expandedToVerifyBttn, expandedVerifyBttn, guideline, nameText,
          saveGlobalBttn, view2);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
