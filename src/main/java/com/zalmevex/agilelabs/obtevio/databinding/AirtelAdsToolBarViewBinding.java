/*
 * Binds a toolbar layout rooted in a ConstraintLayout that must contain an image view and a title
 * text view, throwing with the name of the first one missing.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceTextView;

public final class AirtelAdsToolBarViewBinding implements ViewBinding {
   public final ImageView imageView;
   private final ConstraintLayout rootView;
   public final TondoTypefaceTextView titleView;

   private AirtelAdsToolBarViewBinding(ConstraintLayout rootView, ImageView imageView, TondoTypefaceTextView titleView) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.titleView = titleView;
   }

   public static AirtelAdsToolBarViewBinding bind(View view) {
      // id tracks the lookup in progress: if the image is missing, its id is reported; if only the
      // title is missing, the titleView id is reported.
      int id = R.id.airtel_ads_tool_bar_view_imageView;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.airtel_ads_tool_bar_view_imageView);
      if(imageView != null) {
         id = R.id.titleView;
         TondoTypefaceTextView titleView = (TondoTypefaceTextView)ViewBindings.findChildViewById(view, R.id.titleView);
         if(titleView != null) {
            // The root is cast to ConstraintLayout, so bind must receive this toolbar layout's
            // root.
            return new AirtelAdsToolBarViewBinding((ConstraintLayout)view, imageView, titleView);
         }
      }

      // Reached only when a lookup returned null; the exception message carries the resource name
      // of that view.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
