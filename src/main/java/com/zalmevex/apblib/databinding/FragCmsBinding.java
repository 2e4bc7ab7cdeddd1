/*
 * Gives typed, non-null access to the seven child views of the frag_cms layout, whose root is a
 * ScrollView. inflate builds the tree from R.layout.frag_cms and passes it to bind. bind resolves
 * each child by id in order and constructs the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragCmsBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns that class without a cast by the caller.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final AutoCompleteTextView fragCmsAutoCompleteTextViewCompany;

  @NonNull
  public final RelativeLayout fragCmsRelativeLayoutCompany;

  @NonNull
  public final TextInputLayout fragCmsTextInputLayoutCompany;

  @NonNull
  public final LinearLayout frgCmsListView;

  @NonNull
  public final TextView tvFragCmsTitle;

  private FragCmsBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull CardView cardInfoAccountTds,
      @NonNull AutoCompleteTextView fragCmsAutoCompleteTextViewCompany,
      @NonNull RelativeLayout fragCmsRelativeLayoutCompany,
      @NonNull TextInputLayout fragCmsTextInputLayoutCompany, @NonNull LinearLayout frgCmsListView,
      @NonNull TextView tvFragCmsTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.fragCmsAutoCompleteTextViewCompany = fragCmsAutoCompleteTextViewCompany;
    this.fragCmsRelativeLayoutCompany = fragCmsRelativeLayoutCompany;
    this.fragCmsTextInputLayoutCompany = fragCmsTextInputLayoutCompany;
    this.frgCmsListView = frgCmsListView;
    this.tvFragCmsTitle = tvFragCmsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params from
    // the parent, while attachment follows the flag. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.frag_cms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // btn_submit, card_info_account_tds and tv_frag_cms_title are also looked up by other
      // bindings. Ids are shared across the module's layouts, so these lookups only search the
      // children of this rootView.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.frag_cms_AutoCompleteTextView_company;
      // Each lookup also checks the class: a view with this id that is not an AutoCompleteTextView
      // fails with ClassCastException on assignment, not with a null.
      AutoCompleteTextView fragCmsAutoCompleteTextViewCompany = ViewBindings.findChildViewById(rootView, id);
      if (fragCmsAutoCompleteTextViewCompany == null) {
        break missingId;
      }

      id = R.id.frag_cms_relativeLayout_company;
      RelativeLayout fragCmsRelativeLayoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (fragCmsRelativeLayoutCompany == null) {
        break missingId;
      }

      id = R.id.frag_cms_TextInputLayout_company;
      TextInputLayout fragCmsTextInputLayoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (fragCmsTextInputLayoutCompany == null) {
        break missingId;
      }

      id = R.id.frg_cms_listView;
      LinearLayout frgCmsListView = ViewBindings.findChildViewById(rootView, id);
      if (frgCmsListView == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_title;
      TextView tvFragCmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsTitle == null) {
        break missingId;
      }

      // The ScrollView cast is the last check, and it runs only after all seven children were
      // found.
      return new FragCmsBinding((ScrollView) rootView, btnSubmit, cardInfoAccountTds,
          fragCmsAutoCompleteTextViewCompany, fragCmsRelativeLayoutCompany,
          fragCmsTextInputLayoutCompany, frgCmsListView, tvFragCmsTitle);
    }
    // id still holds the failed lookup's value here. For example, it is R.id.frg_cms_listView if
    // that LinearLayout is missing, and getResourceName turns it into a name ending in
    // id/frg_cms_listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
