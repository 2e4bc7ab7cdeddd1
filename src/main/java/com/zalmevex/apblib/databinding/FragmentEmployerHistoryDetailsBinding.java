/*
 * Holds the views of the employer history details layout: a card, several nested layouts, an
 * accounts RecyclerView and seven text views. The inflate overloads create the layout and hand its
 * root to bind. bind resolves every child by id in a fixed order and builds the instance only when
 * all thirteen are found. Lookup stops at the first miss, so only one id is reported even when
 * several are absent. The fields are final and set once in the private constructor, so the
 * references stay fixed for the binding's lifetime.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class FragmentEmployerHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final ConstraintLayout llSecond;

  @NonNull
  public final LinearLayoutCompat llSeconds;

  @NonNull
  public final ConstraintLayout llThird;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final RegulerTextView tvEmpoApplicationDt;

  @NonNull
  public final RegulerTextView tvempCompanyname;

  @NonNull
  public final RegulerTextView tvempcompDetails;

  @NonNull
  public final RegulerTextView tvempemail;

  @NonNull
  public final RegulerTextView tvempmobile;

  @NonNull
  public final RegulerTextView tvempname;

  @NonNull
  public final RegulerTextView tvempnoofaccount;

  /**
   * Only bind calls this constructor, and only after every argument has been checked for null, so
   * the NonNull fields always hold real views.
   */
  private FragmentEmployerHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardParent, @NonNull ConstraintLayout llSecond,
      @NonNull LinearLayoutCompat llSeconds, @NonNull ConstraintLayout llThird,
      @NonNull LinearLayoutCompat llTop, @NonNull RecyclerView rvAccounts,
      @NonNull RegulerTextView tvEmpoApplicationDt, @NonNull RegulerTextView tvempCompanyname,
      @NonNull RegulerTextView tvempcompDetails, @NonNull RegulerTextView tvempemail,
      @NonNull RegulerTextView tvempmobile, @NonNull RegulerTextView tvempname,
      @NonNull RegulerTextView tvempnoofaccount) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.llSecond = llSecond;
    this.llSeconds = llSeconds;
    this.llThird = llThird;
    this.llTop = llTop;
    this.rvAccounts = rvAccounts;
    this.tvEmpoApplicationDt = tvEmpoApplicationDt;
    this.tvempCompanyname = tvempCompanyname;
    this.tvempcompDetails = tvempcompDetails;
    this.tvempemail = tvempemail;
    this.tvempmobile = tvempmobile;
    this.tvempname = tvempname;
    this.tvempnoofaccount = tvempnoofaccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployerHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent-based layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployerHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_employer_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployerHistoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step overwrites id before searching, so after a break id names exactly the view that
    // was not found. Reordering these steps changes which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.card_parent;
      CardView cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      // llSecond and llSeconds have separate ids and types, and both must be present in the
      // layout.
      id = R.id.ll_second;
      ConstraintLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_seconds;
      LinearLayoutCompat llSeconds = ViewBindings.findChildViewById(rootView, id);
      if (llSeconds == null) {
        break missingId;
      }

      id = R.id.ll_third;
      ConstraintLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.tv_empo_application_dt;
      // The result is checked against the declared type when it is assigned. A view with this id
      // that is not a RegulerTextView throws ClassCastException here rather than the missing-view
      // NullPointerException.
      RegulerTextView tvEmpoApplicationDt = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpoApplicationDt == null) {
        break missingId;
      }

      id = R.id.tvempCompanyname;
      RegulerTextView tvempCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (tvempCompanyname == null) {
        break missingId;
      }

      id = R.id.tvempcompDetails;
      RegulerTextView tvempcompDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvempcompDetails == null) {
        break missingId;
      }

      id = R.id.tvempemail;
      RegulerTextView tvempemail = ViewBindings.findChildViewById(rootView, id);
      if (tvempemail == null) {
        break missingId;
      }

      id = R.id.tvempmobile;
      RegulerTextView tvempmobile = ViewBindings.findChildViewById(rootView, id);
      if (tvempmobile == null) {
        break missingId;
      }

      id = R.id.tvempname;
      RegulerTextView tvempname = ViewBindings.findChildViewById(rootView, id);
      if (tvempname == null) {
        break missingId;
      }

      id = R.id.tvempnoofaccount;
      RegulerTextView tvempnoofaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvempnoofaccount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, so a swap would still compile but bind the wrong views.
      return new FragmentEmployerHistoryDetailsBinding((ConstraintLayout) rootView, cardParent,
          llSecond, llSeconds, llThird, llTop, rvAccounts, tvEmpoApplicationDt, tvempCompanyname,
          tvempcompDetails, tvempemail, tvempmobile, tvempname, tvempnoofaccount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
