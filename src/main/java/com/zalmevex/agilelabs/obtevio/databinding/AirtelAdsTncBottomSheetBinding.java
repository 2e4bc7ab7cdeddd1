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

import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

/**
 * Every child view is required, and the root must be a ConstraintLayout.
 */
public final class AirtelAdsTncBottomSheetBinding implements ViewBinding {
   public final Barrier barrier;
   public final RetailerTypefaceView descriptionView;
   public final View divider;
   public final ImageView imageView;
   private final ConstraintLayout rootView;
   public final ScrollView scrollView;
   public final RetailerTypefaceView titleView;

   private AirtelAdsTncBottomSheetBinding(ConstraintLayout rootView, Barrier barrier, ImageView imageView, ScrollView scrollView, RetailerTypefaceView titleView, RetailerTypefaceView descriptionView, View divider) {
      this.rootView = rootView;
      this.barrier = barrier;
      this.imageView = imageView;
      this.scrollView = scrollView;
      this.titleView = titleView;
      this.descriptionView = descriptionView;
      this.divider = divider;
   }

   /**
    * Looks children up in a fixed order and stops at the first one absent. Move each id assignment
    * together with its lookup.
    */
   public static AirtelAdsTncBottomSheetBinding bind(View view) {
      // id of the view currently looked up, reported if it is missing
      int id = 2131362187;
      Barrier barrier = (Barrier)ViewBindings.findChildViewById(view, 2131362187);
      if(barrier != null) {
         id = 2131365181;
         ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131365181);
         if(imageView != null) {
            id = 2131367511;
            ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, 2131367511);
            if(scrollView != null) {
               id = 2131367597;
               RetailerTypefaceView titleView = (RetailerTypefaceView)ViewBindings.findChildViewById(view, 2131367597);
               if(titleView != null) {
                  id = 2131369120;
                  RetailerTypefaceView descriptionView = (RetailerTypefaceView)ViewBindings.findChildViewById(view, 2131369120);
                  if(descriptionView != null) {
                     id = 2131370062;
                     View divider = ViewBindings.findChildViewById(view, 2131370062);
                     if(divider != null) {
                        return new AirtelAdsTncBottomSheetBinding((ConstraintLayout)view, barrier, imageView, scrollView, titleView, descriptionView, divider);
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the message names the first missing view.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static AirtelAdsTncBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated unattached and added manually, so bind sees the layout root rather
      // than the parent. parent must be non-null when attachToParent is true.
      View view = inflater.inflate(2131558506, parent, false);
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
