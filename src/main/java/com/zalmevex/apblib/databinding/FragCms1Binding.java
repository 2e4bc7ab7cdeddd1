/*
 * Gives typed, non-null access to the five child views of the frag_cms1 layout and to its
 * LinearLayout root. inflate builds the tree and bind looks up every child by id. A missing child
 * ends in a NullPointerException that names it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;

public final class FragCms1Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that class. A tree with any other
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final SpinnerView spinnerCmpName;

  @NonNull
  public final TextView tvFragCmsTitle;

  private FragCms1Binding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cardInfoAccountTds, @NonNull LinearLayout linLay,
      @NonNull SpinnerView spinnerCmpName, @NonNull TextView tvFragCmsTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.linLay = linLay;
    this.spinnerCmpName = spinnerCmpName;
    this.tvFragCmsTitle = tvFragCmsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCms1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCms1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_cms1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCms1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if linLay is absent, btnSubmit and cardInfoAccountTds are found, the break fires
    // with id equal to R.id.linLay, and the spinner and title are never looked up.
    missingId: {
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

      id = R.id.linLay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      id = R.id.spinner_cmp_name;
      // The assignment to SpinnerView also checks the class, so a view with this id but another
      // type fails with ClassCastException rather than yielding null.
      SpinnerView spinnerCmpName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCmpName == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_title;
      TextView tvFragCmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new FragCms1Binding((LinearLayout) rootView, btnSubmit, cardInfoAccountTds, linLay,
          spinnerCmpName, tvFragCmsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
