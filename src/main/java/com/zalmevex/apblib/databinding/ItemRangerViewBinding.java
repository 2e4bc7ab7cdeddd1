/*
 * Binds a card-shaped row whose root is a CardView holding an image, three AppCompat text views
 * and a LinearLayoutCompat. inflate inflates the layout without attaching it, adds it to parent
 * only on request, and then calls bind. bind looks up the five children one by one, keeping the
 * current id so that the first missing one can be named in the exception. The constructor is
 * private, so every instance comes from bind with all five views present.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemRangerViewBinding implements ViewBinding {
  /**
   * The root is held privately and reached only through getRoot(), which returns the CardView type
   * rather than plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView clickPhone;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtNumber;

  @NonNull
  public final LinearLayoutCompat viewIcon;

  /**
   * bind views.
   */
  private ItemRangerViewBinding(@NonNull CardView rootView, @NonNull ImageView clickPhone,
      @NonNull AppCompatTextView labelName, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtNumber, @NonNull LinearLayoutCompat viewIcon) {
    this.rootView = rootView;
    this.clickPhone = clickPhone;
    this.labelName = labelName;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.viewIcon = viewIcon;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * inflate layout for this class.
   */
  @NonNull
  public static ItemRangerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate layout for this class.
   */
  @NonNull
  public static ItemRangerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only uses parent for layout parameters; the optional addView
    // below attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ranger_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind root view.
   */
  @NonNull
  public static ItemRangerViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // Lookups run in field order: the image, then labelName, txtName, txtNumber and finally
      // viewIcon. For example, if only txtNumber is missing, three lookups succeed, id is left at
      // R.id.txtNumber and that name appears in the message.
      id = R.id.click_phone;
      ImageView clickPhone = ViewBindings.findChildViewById(rootView, id);
      if (clickPhone == null) {
        break missingId;
      }

      id = R.id.labelName;
      AppCompatTextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      AppCompatTextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // The lookup is generic, so the declared LinearLayoutCompat type is enforced by a cast. A
      // different view class under this id throws ClassCastException rather than breaking out.
      id = R.id.viewIcon;
      LinearLayoutCompat viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // Reached only after all five views are found; the root must be a CardView or the cast
      // fails.
      return new ItemRangerViewBinding((CardView) rootView, clickPhone, labelName, txtName,
          txtNumber, viewIcon);
    }
    // The exception is a NullPointerException carrying the resource name, so a layout that lacks
    // an expected id fails at bind time, not later when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
