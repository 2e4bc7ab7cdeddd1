/*
 * Wraps the fragment_outlet_detail layout, whose root is a CardView, and exposes seven of its
 * children as typed final fields: a RecyclerView, a LinearLayoutCompat and five
 * AppCompatTextViews. An instance comes only from bind, called either directly or through the
 * inflate overloads. Those overloads inflate without attaching, optionally add the root to a
 * parent, and then bind it. bind fails with a NullPointerException naming the first id, in the
 * same order as the fields, that is absent below the root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentOutletDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvOutletItem;

  @NonNull
  public final LinearLayoutCompat timeHeader;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final AppCompatTextView txtHeaderDateTime;

  @NonNull
  public final AppCompatTextView txtHeaderOutlet;

  @NonNull
  public final AppCompatTextView txtInr;

  @NonNull
  public final AppCompatTextView txtNoData;

  private FragmentOutletDetailBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvOutletItem, @NonNull LinearLayoutCompat timeHeader,
      @NonNull AppCompatTextView txtHeader, @NonNull AppCompatTextView txtHeaderDateTime,
      @NonNull AppCompatTextView txtHeaderOutlet, @NonNull AppCompatTextView txtInr,
      @NonNull AppCompatTextView txtNoData) {
    this.rootView = rootView;
    this.rvOutletItem = rvOutletItem;
    this.timeHeader = timeHeader;
    this.txtHeader = txtHeader;
    this.txtHeaderDateTime = txtHeaderDateTime;
    this.txtHeaderOutlet = txtHeaderOutlet;
    this.txtInr = txtInr;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no addView call happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the CardView root itself, which bind
    // needs for its final cast.
    View root = inflater.inflate(R.layout.fragment_outlet_detail, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any break below leaves id on the id that was not found and jumps to the error after the
    // block.
    missingId: {
      id = R.id.rvOutletItem;
      // The lookup result is cast to RecyclerView at this assignment; a view of another type under
      // this id throws ClassCastException.
      RecyclerView rvOutletItem = ViewBindings.findChildViewById(rootView, id);
      if (rvOutletItem == null) {
        break missingId;
      }

      id = R.id.timeHeader;
      LinearLayoutCompat timeHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeHeader == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtHeaderDateTime;
      AppCompatTextView txtHeaderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderDateTime == null) {
        break missingId;
      }

      id = R.id.txtHeaderOutlet;
      AppCompatTextView txtHeaderOutlet = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderOutlet == null) {
        break missingId;
      }

      id = R.id.txtInr;
      AppCompatTextView txtInr = ViewBindings.findChildViewById(rootView, id);
      if (txtInr == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      AppCompatTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The CardView cast happens last, after all seven children have been found.
      return new FragmentOutletDetailBinding((CardView) rootView, rvOutletItem, timeHeader,
          txtHeader, txtHeaderDateTime, txtHeaderOutlet, txtInr, txtNoData);
    }
    // Example: a layout lacking txtInr passes the first five lookups and breaks at the sixth with
    // id = R.id.txtInr. The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
