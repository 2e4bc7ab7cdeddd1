/*
 * Binds the add_account_whitelisting layout, whose root is a CardView holding five
 * AppCompatEditText fields (account name, account number, re-entered number, bank name, IFSC
 * code), a relation spinner, an IFSC search text, an account-details image, a label and an
 * existing-account section. inflate builds the tree and passes it to bind, which looks up each
 * child in a fixed order and throws NullPointerException naming the first one missing. rootView
 * and containerAddAccount refer to the same CardView.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class AddAccountWhitelistingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView containerAddAccount;

  @NonNull
  public final AppCompatEditText etAccName;

  @NonNull
  public final AppCompatEditText etAccNumber;

  @NonNull
  public final AppCompatEditText etBankName;

  @NonNull
  public final AppCompatEditText etIfscCode;

  @NonNull
  public final AppCompatEditText etReEnterAccNumber;

  @NonNull
  public final ImageView imgAccountDetails;

  @NonNull
  public final AppCompatTextView lblExistingAccountDetail;

  @NonNull
  public final AppCompatSpinner relationSpinner;

  @NonNull
  public final AppCompatTextView txtSearchIfsc;

  @NonNull
  public final ConstraintLayout viewExistingAccount;

  private AddAccountWhitelistingBinding(@NonNull CardView rootView,
      @NonNull CardView containerAddAccount, @NonNull AppCompatEditText etAccName,
      @NonNull AppCompatEditText etAccNumber, @NonNull AppCompatEditText etBankName,
      @NonNull AppCompatEditText etIfscCode, @NonNull AppCompatEditText etReEnterAccNumber,
      @NonNull ImageView imgAccountDetails, @NonNull AppCompatTextView lblExistingAccountDetail,
      @NonNull AppCompatSpinner relationSpinner, @NonNull AppCompatTextView txtSearchIfsc,
      @NonNull ConstraintLayout viewExistingAccount) {
    this.rootView = rootView;
    this.containerAddAccount = containerAddAccount;
    this.etAccName = etAccName;
    this.etAccNumber = etAccNumber;
    this.etBankName = etBankName;
    this.etIfscCode = etIfscCode;
    this.etReEnterAccNumber = etReEnterAccNumber;
    this.imgAccountDetails = imgAccountDetails;
    this.lblExistingAccountDetail = lblExistingAccountDetail;
    this.relationSpinner = relationSpinner;
    this.txtSearchIfsc = txtSearchIfsc;
    this.viewExistingAccount = viewExistingAccount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAccountWhitelistingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAccountWhitelistingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; the view is attached afterwards when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.add_account_whitelisting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAccountWhitelistingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // containerAddAccount is the root cast to CardView, not a lookup, because findChildViewById
      // checks only views below the root, so the root's own ID would never be found. A root of
      // another type fails here with ClassCastException before any child is looked up.
      CardView containerAddAccount = (CardView) rootView;

      // Lookups run in a fixed order and stop at the first miss: if etAccName and etAccNumber
      // exist but etBankName does not, the block exits with id equal to R.id.etBankName and the
      // later fields are never checked.
      id = R.id.etAccName;
      AppCompatEditText etAccName = ViewBindings.findChildViewById(rootView, id);
      if (etAccName == null) {
        break missingId;
      }

      id = R.id.etAccNumber;
      AppCompatEditText etAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.etBankName;
      AppCompatEditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etIfscCode;
      AppCompatEditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.etReEnterAccNumber;
      AppCompatEditText etReEnterAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReEnterAccNumber == null) {
        break missingId;
      }

      id = R.id.imgAccountDetails;
      ImageView imgAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountDetails == null) {
        break missingId;
      }

      id = R.id.lbl_existing_account_detail;
      AppCompatTextView lblExistingAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblExistingAccountDetail == null) {
        break missingId;
      }

      // A view with this ID that is not an AppCompatSpinner makes the assignment fail with
      // ClassCastException rather than yielding null.
      id = R.id.relationSpinner;
      AppCompatSpinner relationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (relationSpinner == null) {
        break missingId;
      }

      id = R.id.txtSearchIfsc;
      AppCompatTextView txtSearchIfsc = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchIfsc == null) {
        break missingId;
      }

      // The existing-account section is a required child, so bind fails for any layout that omits
      // it.
      id = R.id.viewExistingAccount;
      ConstraintLayout viewExistingAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewExistingAccount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as containerAddAccount, so
      // both return the same CardView instance.
      return new AddAccountWhitelistingBinding((CardView) rootView, containerAddAccount, etAccName,
          etAccNumber, etBankName, etIfscCode, etReEnterAccNumber, imgAccountDetails,
          lblExistingAccountDetail, relationSpinner, txtSearchIfsc, viewExistingAccount);
    }
    // Only a break reaches this point; a complete lookup returns inside the block, so this
    // exception signals a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
