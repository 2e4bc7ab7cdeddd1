/*
 * Binds the fragment_ifsc layout to typed fields. The layout holds three search fields, three
 * recycler lists, four close buttons, a text entry, four headings and a continue button. inflate
 * creates the view tree and delegates to bind, which looks up all nineteen required children by ID
 * in a fixed order. bind stops at the first one absent and otherwise passes them all to the
 * private constructor. The instance keeps only final references, so it reflects the tree it was
 * bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentIfscBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument, so a top element that is not a
   * LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView beneBank;

  @NonNull
  public final RecyclerView beneBranch;

  @NonNull
  public final RecyclerView beneCity;

  @NonNull
  public final EditText beneIfscEt;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageButton closeList1;

  @NonNull
  public final ImageButton closeList2;

  @NonNull
  public final ImageButton closeList3;

  @NonNull
  public final Button continueBttn;

  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final TextView heading3;

  @NonNull
  public final TextView heading4;

  @NonNull
  public final SearchView ifscBank;

  @NonNull
  public final SearchView ifscBranch;

  @NonNull
  public final SearchView ifscCity;

  private FragmentIfscBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView beneBank,
      @NonNull RecyclerView beneBranch, @NonNull RecyclerView beneCity,
      @NonNull EditText beneIfscEt, @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2,
      @NonNull ConstraintLayout cl3, @NonNull ImageButton closeBtn,
      @NonNull ImageButton closeList1, @NonNull ImageButton closeList2,
      @NonNull ImageButton closeList3, @NonNull Button continueBttn, @NonNull TextView heading1,
      @NonNull TextView heading2, @NonNull TextView heading3, @NonNull TextView heading4,
      @NonNull SearchView ifscBank, @NonNull SearchView ifscBranch, @NonNull SearchView ifscCity) {
    this.rootView = rootView;
    this.beneBank = beneBank;
    this.beneBranch = beneBranch;
    this.beneCity = beneCity;
    this.beneIfscEt = beneIfscEt;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.closeBtn = closeBtn;
    this.closeList1 = closeList1;
    this.closeList2 = closeList2;
    this.closeList3 = closeList3;
    this.continueBttn = continueBttn;
    this.heading1 = heading1;
    this.heading2 = heading2;
    this.heading3 = heading3;
    this.heading4 = heading4;
    this.ifscBank = ifscBank;
    this.ifscBranch = ifscBranch;
    this.ifscCity = ifscCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A binding made this way has a root with no container layout params until the caller adds it to
   * a parent.
   */
  @NonNull
  public static FragmentIfscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIfscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating. Inflating with true would return the
    // parent instead of the layout root, and bind needs the layout root both to find its children
    // and to cast it.
    View root = inflater.inflate(R.layout.fragment_ifsc, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIfscBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that yields null breaks out of this block to the error path with id still naming
    // that view. The return inside is reached only when all nineteen are present.
    missingId: {
      id = R.id.bene_bank;
      RecyclerView beneBank = ViewBindings.findChildViewById(rootView, id);
      if (beneBank == null) {
        break missingId;
      }

      id = R.id.bene_branch;
      RecyclerView beneBranch = ViewBindings.findChildViewById(rootView, id);
      if (beneBranch == null) {
        break missingId;
      }

      id = R.id.bene_city;
      RecyclerView beneCity = ViewBindings.findChildViewById(rootView, id);
      if (beneCity == null) {
        break missingId;
      }

      id = R.id.bene_ifsc_et;
      // The assignment to EditText casts the generic result, so a view of another type under this
      // ID throws ClassCastException instead of reaching the missing-view error.
      EditText beneIfscEt = ViewBindings.findChildViewById(rootView, id);
      if (beneIfscEt == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_list1;
      ImageButton closeList1 = ViewBindings.findChildViewById(rootView, id);
      if (closeList1 == null) {
        break missingId;
      }

      id = R.id.close_list2;
      ImageButton closeList2 = ViewBindings.findChildViewById(rootView, id);
      if (closeList2 == null) {
        break missingId;
      }

      id = R.id.close_list3;
      ImageButton closeList3 = ViewBindings.findChildViewById(rootView, id);
      if (closeList3 == null) {
        break missingId;
      }

      id = R.id.continue_bttn;
      Button continueBttn = ViewBindings.findChildViewById(rootView, id);
      if (continueBttn == null) {
        break missingId;
      }

      id = R.id.heading1;
      TextView heading1 = ViewBindings.findChildViewById(rootView, id);
      if (heading1 == null) {
        break missingId;
      }

      id = R.id.heading2;
      TextView heading2 = ViewBindings.findChildViewById(rootView, id);
      if (heading2 == null) {
        break missingId;
      }

      id = R.id.heading3;
      TextView heading3 = ViewBindings.findChildViewById(rootView, id);
      if (heading3 == null) {
        break missingId;
      }

      id = R.id.heading4;
      TextView heading4 = ViewBindings.findChildViewById(rootView, id);
      if (heading4 == null) {
        break missingId;
      }

      // Like every earlier lookup, these three SearchView lookups search only the descendants of
      // rootView, never rootView itself.
      id = R.id.ifsc_bank;
      SearchView ifscBank = ViewBindings.findChildViewById(rootView, id);
      if (ifscBank == null) {
        break missingId;
      }

      id = R.id.ifsc_branch;
      SearchView ifscBranch = ViewBindings.findChildViewById(rootView, id);
      if (ifscBranch == null) {
        break missingId;
      }

      id = R.id.ifsc_city;
      SearchView ifscCity = ViewBindings.findChildViewById(rootView, id);
      if (ifscCity == null) {
        break missingId;
      }

      return new FragmentIfscBinding((LinearLayout) rootView, beneBank, beneBranch, beneCity,
          beneIfscEt, cl1, cl2, cl3, closeBtn, closeList1, closeList2, closeList3, continueBttn,
          heading1, heading2, heading3, heading4, ifscBank, ifscBranch, ifscCity);
    }
    // For example, if bene_bank through close_list3 all resolve but continue_bttn does not, id
    // equals R.id.continue_bttn here, and getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not required at compile time to handle a
    // layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
