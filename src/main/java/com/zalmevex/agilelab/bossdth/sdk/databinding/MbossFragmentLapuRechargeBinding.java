/*
 * Binds a recharge screen whose ConstraintLayout root holds twenty-one named children. These are a
 * recharge button, plain and Material text inputs with their layouts, cards, an image, a
 * separator, a list, a scroll view and several text views. inflate builds the tree from R.layout.P
 * and passes its root to bind, which resolves the children one id at a time in a fixed order. Only
 * when all twenty-one lookups succeed does bind cast the root and build the binding; the first
 * missing id instead becomes a NullPointerException carrying its resource name.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MbossFragmentLapuRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton rechargeButton;

  /**
   * firstEditText and secondEditText are framework EditText, while the next two fields are
   * Material TextInputEditText. The declared type is enforced at the assignment in bind, so a view
   * of another class at that id throws ClassCastException.
   */
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final TextInputEditText firstInputEditText;

  @NonNull
  public final TextInputEditText secondInputEditText;

  @NonNull
  public final EditText secondEditText;

  /**
   * Declared as a plain View, so any view class at R.id.n1 satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView firstCardView;

  @NonNull
  public final CardView secondCardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The four TextInputLayout fields are looked up separately from the TextInputEditText fields;
   * bind does not pair any layout with a particular edit text.
   */
  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Takes all twenty-one views positionally, in the same order as the fields and as the lookups in
   * bind. Reordering any of them needs a matching change in the return statement of bind.
   */
  private MbossFragmentLapuRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton rechargeButton, @NonNull EditText firstEditText,
      @NonNull TextInputEditText firstInputEditText,
      @NonNull TextInputEditText secondInputEditText, @NonNull EditText secondEditText,
      @NonNull View separatorView, @NonNull ImageView imageView,
      @NonNull CardView firstCardView, @NonNull CardView secondCardView,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputLayout fourthInputLayout,
      @NonNull TextView labelText, @NonNull TextView detailText,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.rechargeButton = rechargeButton;
    this.firstEditText = firstEditText;
    this.firstInputEditText = firstInputEditText;
    this.secondInputEditText = secondInputEditText;
    this.secondEditText = secondEditText;
    this.separatorView = separatorView;
    this.imageView = imageView;
    this.firstCardView = firstCardView;
    this.secondCardView = secondCardView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.labelText = labelText;
    this.detailText = detailText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout given to the constructor, typed narrower than View as a
    // covariant override of the ViewBinding method.
    return rootView;
  }

  @NonNull
  public static MbossFragmentLapuRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root, then added to parent only on request.
    // A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.P, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossFragmentLapuRechargeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. Because id is
    // reassigned before each lookup, after a break it still holds the id that was not found.
    missingId: {
      id = R.id.J;
      AppCompatButton rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.D0;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.J0;
      TextInputEditText firstInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstInputEditText == null) {
        break missingId;
      }

      id = R.id.O0;
      TextInputEditText secondInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondInputEditText == null) {
        break missingId;
      }

      id = R.id.X0;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.n1;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.b2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.u2;
      CardView firstCardView = ViewBindings.findChildViewById(rootView, id);
      if (firstCardView == null) {
        break missingId;
      }

      id = R.id.q3;
      CardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = R.id.x4;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.J4;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The four TextInputLayout lookups follow in the order i5, p5, v5, D5. If i5 and p5 resolve
      // but v5 does not, the exception names v5 and D5 is never tried.
      id = R.id.i5;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.p5;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.v5;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.D5;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = R.id.I6;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.X6;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.k7;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.o7;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.r7;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.I7;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups pass. A root of another
      // type throws ClassCastException rather than the missing-view error.
      return new MbossFragmentLapuRechargeBinding((ConstraintLayout) rootView, rechargeButton,
          firstEditText, firstInputEditText, secondInputEditText, secondEditText, separatorView,
          imageView, firstCardView, secondCardView, recyclerView, scrollView, firstInputLayout,
          secondInputLayout, thirdInputLayout, fourthInputLayout, labelText, detailText, firstTextView,
          secondTextView, thirdTextView, fourthTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error message
    // shows a resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
