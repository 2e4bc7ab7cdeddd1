/*
 * Binds the fragment_add_bene layout to twelve typed view fields plus its root LinearLayout. The
 * inflate overloads build the tree and pass its root to bind, which finds each view by id in a
 * fixed order. bind turns the registration_charges_text child into a nested
 * BeneAdditionChargesBinding and only then constructs the object. Construction follows all twelve
 * lookups, so every public field holds a found view. Otherwise bind throws NullPointerException
 * naming the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegularEditText;

public final class FragmentAddBeneBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankHeading;

  @NonNull
  public final RecyclerView bankRv;

  @NonNull
  public final RegularEditText beneAccountEt;

  @NonNull
  public final SearchView beneBankSearch;

  @NonNull
  public final EditText beneIfscEt;

  @NonNull
  public final EditText beneNameEt;

  @NonNull
  public final EditText benePhoneEt;

  @NonNull
  public final ImageButton closeList;

  @NonNull
  public final Button continueBttn;

  /**
   * Wraps the registration_charges_text child in its own binding; the child view itself is not
   * kept as a field here.
   */
  @NonNull
  public final BeneAdditionChargesBinding registrationChargesText;

  @NonNull
  public final TextView searchIfsc;

  @NonNull
  public final CardView userDetailsCard;

  private FragmentAddBeneBinding(@NonNull LinearLayout rootView, @NonNull TextView bankHeading,
      @NonNull RecyclerView bankRv, @NonNull RegularEditText beneAccountEt,
      @NonNull SearchView beneBankSearch, @NonNull EditText beneIfscEt,
      @NonNull EditText beneNameEt, @NonNull EditText benePhoneEt, @NonNull ImageButton closeList,
      @NonNull Button continueBttn, @NonNull BeneAdditionChargesBinding registrationChargesText,
      @NonNull TextView searchIfsc, @NonNull CardView userDetailsCard) {
    this.rootView = rootView;
    this.bankHeading = bankHeading;
    this.bankRv = bankRv;
    this.beneAccountEt = beneAccountEt;
    this.beneBankSearch = beneBankSearch;
    this.beneIfscEt = beneIfscEt;
    this.beneNameEt = beneNameEt;
    this.benePhoneEt = benePhoneEt;
    this.closeList = closeList;
    this.continueBttn = continueBttn;
    this.registrationChargesText = registrationChargesText;
    this.searchIfsc = searchIfsc;
    this.userDetailsCard = userDetailsCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBeneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce params, and the
    // view is not attached; the caller adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBeneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false here; attaching is done explicitly below, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_bene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBeneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.bank_heading;
      TextView bankHeading = ViewBindings.findChildViewById(rootView, id);
      if (bankHeading == null) {
        break missingId;
      }

      id = R.id.bank_rv;
      RecyclerView bankRv = ViewBindings.findChildViewById(rootView, id);
      if (bankRv == null) {
        break missingId;
      }

      id = R.id.bene_account_et;
      RegularEditText beneAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (beneAccountEt == null) {
        break missingId;
      }

      id = R.id.bene_bank_search;
      SearchView beneBankSearch = ViewBindings.findChildViewById(rootView, id);
      if (beneBankSearch == null) {
        break missingId;
      }

      id = R.id.bene_ifsc_et;
      EditText beneIfscEt = ViewBindings.findChildViewById(rootView, id);
      if (beneIfscEt == null) {
        break missingId;
      }

      id = R.id.bene_name_et;
      EditText beneNameEt = ViewBindings.findChildViewById(rootView, id);
      if (beneNameEt == null) {
        break missingId;
      }

      id = R.id.bene_phone_et;
      EditText benePhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (benePhoneEt == null) {
        break missingId;
      }

      id = R.id.close_list;
      ImageButton closeList = ViewBindings.findChildViewById(rootView, id);
      if (closeList == null) {
        break missingId;
      }

      id = R.id.continue_bttn;
      Button continueBttn = ViewBindings.findChildViewById(rootView, id);
      if (continueBttn == null) {
        break missingId;
      }

      id = R.id.registration_charges_text;
      View registrationChargesText = ViewBindings.findChildViewById(rootView, id);
      if (registrationChargesText == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups. Its
      // bind therefore runs even when search_ifsc or user_details_card turns out missing and the
      // whole call then throws.
      BeneAdditionChargesBinding binding_registrationChargesText = BeneAdditionChargesBinding.bind(registrationChargesText);

      id = R.id.search_ifsc;
      TextView searchIfsc = ViewBindings.findChildViewById(rootView, id);
      if (searchIfsc == null) {
        break missingId;
      }

      id = R.id.user_details_card;
      CardView userDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsCard == null) {
        break missingId;
      }

      return new FragmentAddBeneBinding((LinearLayout) rootView, bankHeading, bankRv,
          beneAccountEt, beneBankSearch, beneIfscEt, beneNameEt, benePhoneEt, closeList,
          continueBttn, binding_registrationChargesText, searchIfsc, userDetailsCard);
    }
    // getResourceName turns the numeric id back into its full resource name. For example, if
    // close_list is absent, the message ends in id/close_list rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
