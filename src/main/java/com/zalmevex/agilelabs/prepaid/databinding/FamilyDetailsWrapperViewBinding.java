/*
 * Binds the prepaid_family_details_wrapper_view layout: four TextViews, a CheckBox, a RadioGroup
 * with two AppCompatRadioButtons, a LinearLayout and an IncomeDetailsView from this app's widgets
 * package. inflate creates the view tree from the layout and forwards its root to bind; bind finds
 * the ten children by id in a set order and builds the binding only if all of them exist,
 * otherwise it throws with the absent id's name.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.widgets.IncomeDetailsView;

public final class FamilyDetailsWrapperViewBinding implements ViewBinding {
  /**
   * The RelativeLayout that getRoot returns; it is the very view handed to bind and cast there, so
   * the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView3;

  /**
   * Custom view type, so the layout must declare this id on an IncomeDetailsView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final IncomeDetailsView incomeDetailsView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  /**
   * Called only from bind once every field has a found view, so none of the ten public fields is
   * null.
   */
  private FamilyDetailsWrapperViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView1, @NonNull CheckBox checkBox, @NonNull TextView textView2,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView3, @NonNull IncomeDetailsView incomeDetailsView,
      @NonNull TextView textView4, @NonNull AppCompatRadioButton radioButton1,
      @NonNull AppCompatRadioButton radioButton2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.checkBox = checkBox;
    this.textView2 = textView2;
    this.radioGroup = radioGroup;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
    this.incomeDetailsView = incomeDetailsView;
    this.textView4 = textView4;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDetailsWrapperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the optional attach follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.prepaid_family_details_wrapper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDetailsWrapperViewBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path after it can read the last id tried.
    int id;
    // Ten lookups in a fixed order; the first null breaks out, e.g. a missing R.id.r2 stops before
    // R.id.L3 and R.id.M3 are checked and is the id reported.
    missingId: {
      id = R.id.e;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.H1;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.I1;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.J1;
      // If the view with this id is not a RadioGroup, the generic lookup's cast throws
      // ClassCastException rather than yielding null.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.N1;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.m2;
      IncomeDetailsView incomeDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsView == null) {
        break missingId;
      }

      id = R.id.r2;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.L3;
      AppCompatRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.M3;
      AppCompatRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      // All ten lookups returned views, so the binding is built with the root cast to
      // RelativeLayout.
      return new FamilyDetailsWrapperViewBinding((RelativeLayout) rootView, textView1, checkBox,
          textView2, radioGroup, linearLayout, textView3, incomeDetailsView, textView4,
          radioButton1, radioButton2);
    }
    // Turns the failed id into its resource name for the NullPointerException message, so the
    // absent view can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
