/*
 * Binds a bottom-sheet layout whose root is a ConstraintLayout, holding references to its barrier,
 * icon image, scroll view, title and description text views, and a divider. inflate builds the
 * view tree detached and calls bind. bind looks up the six children in a fixed order and builds
 * the binding only when all of them are present; otherwise it throws an exception naming the first
 * one that is missing.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

public final class AirtelAdsTncBottomSheetBinding implements ViewBinding {
   public final Barrier barrier;
   public final RetailerTypefaceView descriptionView;
   public final View divider;
   public final ImageView imageView;
   private final ConstraintLayout rootView;
   public final ScrollView scrollView;
   public final RetailerTypefaceView titleView;

   /**
    * Private, so instances come only from bind, which has already checked that every child
    * reference is non-null.
    */
   private AirtelAdsTncBottomSheetBinding(ConstraintLayout rootView, Barrier barrier, ImageView imageView, ScrollView scrollView, RetailerTypefaceView titleView, RetailerTypefaceView descriptionView, View divider) {
      this.rootView = rootView;
      this.barrier = barrier;
      this.imageView = imageView;
      this.scrollView = scrollView;
      this.titleView = titleView;
      this.descriptionView = descriptionView;
      this.divider = divider;
   }

   public static AirtelAdsTncBottomSheetBinding bind(View view) {
      // id of the view currently looked up, reported if it is missing
      int id = R.id.barrier;
      // Each lookup is nested under the previous success; for example, if the barrier and
      // iconImage are found but the scroll view is not, id has just been set to
      // fragment_retailer_loan_scrollView, and that name is reported.
      Barrier barrier = (Barrier)ViewBindings.findChildViewById(view, R.id.barrier);
      if(barrier != null) {
         id = R.id.iconImage;
         ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.iconImage);
         if(imageView != null) {
            id = R.id.fragment_retailer_loan_scrollView;
            ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, R.id.fragment_retailer_loan_scrollView);
            if(scrollView != null) {
               id = R.id.checkBox3;
               // In this layout, the title text view is found under the checkBox3 id.
               RetailerTypefaceView titleView = (RetailerTypefaceView)ViewBindings.findChildViewById(view, R.id.checkBox3);
               if(titleView != null) {
                  id = R.id.descriptionView;
                  RetailerTypefaceView descriptionView = (RetailerTypefaceView)ViewBindings.findChildViewById(view, R.id.descriptionView);
                  if(descriptionView != null) {
                     id = R.id.airtel_ads_tnc_bottom_sheet_divider;
                     View divider = ViewBindings.findChildViewById(view, R.id.airtel_ads_tnc_bottom_sheet_divider);
                     if(divider != null) {
                        // The root is cast to ConstraintLayout, so bind must be given this
                        // layout's own root view.
                        return new AirtelAdsTncBottomSheetBinding((ConstraintLayout)view, barrier, imageView, scrollView, titleView, descriptionView, divider);
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static AirtelAdsTncBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated detached so that the returned view is the layout root bind expects; it is added
      // to parent only when attachToParent is true.
      View view = inflater.inflate(R.layout.airtel_ads_tnc_bottom_sheet, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
