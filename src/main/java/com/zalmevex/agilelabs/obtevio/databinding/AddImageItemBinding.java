/*
 * Binds an inflated layout whose root is a LinearLayout holding one required ImageView. inflate
 * creates the view, attaches it if asked, then delegates to bind, which looks up the ImageView and
 * fails at once if the layout lacks it.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmevex.agilelabs.obtevio.R;

public final class AddImageItemBinding implements ViewBinding {
   public final ImageView imageView;
   private final LinearLayout rootView;

   private AddImageItemBinding(LinearLayout rootView, ImageView imageView) {
      this.rootView = rootView;
      this.imageView = imageView;
   }

   public static AddImageItemBinding bind(View view) {
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.add_image_item_imageView);
      if(imageView == null) {
         // The missing view is reported by its resource name rather than its numeric id, so the
         // error names the layout element.
         String resourceName = view.getResources().getResourceName(R.id.add_image_item_imageView);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         return new AddImageItemBinding((LinearLayout)view, imageView);
      }
   }

   public static AddImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToParent false so that inflate returns the layout root itself, not the
      // parent; attaching is then done explicitly.
      View view = inflater.inflate(R.layout.add_image_item, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
