/*
 * Binds the cart screen. inflate creates the ds_fragment_cart layout and passes its root to bind,
 * which looks up every child view by id in a fixed order. bind wraps two included sub-layouts with
 * DsChangeNumberViewBinding and DsCustomHeaderViewBinding and stores everything in an immutable
 * holder. The constructor is private, so inflate or bind is the only way to get an instance. A
 * missing view ends the lookup with a NullPointerException that names its resource, while a view
 * of the wrong class fails its cast instead.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.CustomInfoView;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.DSRetailerTypefaceView;

public final class DsFragmentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root layout for both.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final DSRetailerTypefaceView actionTextView;

  @NonNull
  public final CustomInfoView cartInfoView;

  @NonNull
  public final CardView cardView;

  /**
   * Nested binding for the included change-number view, built by that class's own bind.
   */
  @NonNull
  public final DsChangeNumberViewBinding changeNumberBinding;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DSRetailerTypefaceView confirmTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final DSRetailerTypefaceView footerTextView;

  /**
   * Nested binding for the included header view, built by that class's own bind.
   */
  @NonNull
  public final DsCustomHeaderViewBinding headerBinding;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final CustomInfoView secondInfoView;

  @NonNull
  public final CustomInfoView thirdInfoView;

  /**
   * The parameter order differs from the field order and instead follows the lookup order in bind,
   * with bottomLayout where the root is cast; keep the signature and the call in bind in step when
   * adding a view.
   */
  private DsFragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomInfoView cartInfoView, @NonNull CardView cardView,
      @NonNull DsChangeNumberViewBinding changeNumberBinding,
      @NonNull CustomInfoView secondInfoView, @NonNull DsCustomHeaderViewBinding headerBinding,
      @NonNull View divider, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout linearLayout, @NonNull CustomInfoView thirdInfoView,
      @NonNull DSRetailerTypefaceView footerTextView, @NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull ConstraintLayout bottomLayout,
      @NonNull DSRetailerTypefaceView actionTextView, @NonNull DSRetailerTypefaceView confirmTextView) {
    this.rootView = rootView;
    this.cartInfoView = cartInfoView;
    this.cardView = cardView;
    this.changeNumberBinding = changeNumberBinding;
    this.secondInfoView = secondInfoView;
    this.headerBinding = headerBinding;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.thirdInfoView = thirdInfoView;
    this.footerTextView = footerTextView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.bottomLayout = bottomLayout;
    this.actionTextView = actionTextView;
    this.confirmTextView = confirmTextView;
  }

  @NonNull
  public static DsFragmentCartBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id = R.id.a;
    // findChildViewById searches the root's descendants; a null result skips every later nested
    // branch and goes straight to the throw.
    CustomInfoView cartInfoView = (CustomInfoView) ViewBindings.findChildViewById(rootView, id);
    if (cartInfoView != null) {
      id = R.id.i;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView != null) {
        id = R.id.o;
        View changeNumberView = ViewBindings.findChildViewById(rootView, id);
        if (changeNumberView != null) {
          // The nested bind runs before the remaining outer lookups, so a missing child inside the
          // included view throws from DsChangeNumberViewBinding.bind with that inner id, even if
          // outer views later in the order are also missing.
          DsChangeNumberViewBinding changeNumberBinding = DsChangeNumberViewBinding.bind(changeNumberView);
          id = R.id.r;
          CustomInfoView secondInfoView = (CustomInfoView) ViewBindings.findChildViewById(rootView, id);
          if (secondInfoView != null) {
            id = R.id.v;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
              // The same applies to the header: its own bind checks R.id.c and R.id.B0 inside
              // headerView before the outer search continues.
              DsCustomHeaderViewBinding headerBinding = DsCustomHeaderViewBinding.bind(headerView);
              id = R.id.C;
              View divider = ViewBindings.findChildViewById(rootView, id);
              if (divider != null) {
                id = R.id.O;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                  id = R.id.e0;
                  LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                  if (linearLayout != null) {
                    id = R.id.g0;
                    CustomInfoView thirdInfoView = (CustomInfoView) ViewBindings.findChildViewById(rootView, id);
                    if (thirdInfoView != null) {
                      id = R.id.h0;
                      DSRetailerTypefaceView footerTextView = (DSRetailerTypefaceView) ViewBindings.findChildViewById(rootView, id);
                      if (footerTextView != null) {
                        id = R.id.r0;
                        RecyclerView firstRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (firstRecyclerView != null) {
                          id = R.id.u0;
                          RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                          if (secondRecyclerView != null) {
                            // The root cast waits until this point, so a root that is not a
                            // ConstraintLayout fails with ClassCastException only after all
                            // earlier lookups succeed.
                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                            id = R.id.D0;
                            DSRetailerTypefaceView actionTextView = (DSRetailerTypefaceView) ViewBindings.findChildViewById(rootView, id);
                            if (actionTextView != null) {
                              id = R.id.J0;
                              DSRetailerTypefaceView confirmTextView = (DSRetailerTypefaceView) ViewBindings.findChildViewById(rootView, id);
                              if (confirmTextView != null) {
                                // rootLayout fills both the rootView slot and the bottomLayout
                                // slot.
                                return new DsFragmentCartBinding(rootLayout, cartInfoView, cardView,
                                    changeNumberBinding, secondInfoView, headerBinding, divider,
                                    contentLayout, linearLayout, thirdInfoView, footerTextView,
                                    firstRecyclerView, secondRecyclerView, rootLayout, actionTextView,
                                    confirmTextView);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, with every view present except the card view, id is R.id.i here and
    // getResourceName turns it into the name shown in the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static DsFragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; the view is
    // attached by hand afterwards.
    View root = inflater.inflate(R.layout.ds_fragment_cart, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
