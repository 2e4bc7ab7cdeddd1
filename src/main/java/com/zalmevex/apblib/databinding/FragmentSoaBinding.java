/*
 * Binds a layout with a ConstraintLayout root that contains a card, a download button, month and
 * year spinners and three text views. Both inflate overloads route into bind, which resolves the
 * seven children in a fixed order and builds the binding only once all are found. A missing child
 * stops the lookup at the first absent id, and that id's resource name goes into a
 * NullPointerException. Callers therefore get either a complete binding or an exception.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentSoaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Spinner yearSpinner;

  @NonNull
  public final TextView yearText;

  private FragmentSoaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTransaction, @NonNull Button downloadBtn,
      @NonNull Spinner monthSpinner, @NonNull TextView monthText, @NonNull TextView tvTitle,
      @NonNull Spinner yearSpinner, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.cardTransaction = cardTransaction;
    this.downloadBtn = downloadBtn;
    this.monthSpinner = monthSpinner;
    this.monthText = monthText;
    this.tvTitle = tvTitle;
    this.yearSpinner = yearSpinner;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so with true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_soa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block acts as a single exit: each null lookup breaks out with id naming that
    // view, so when all seven are present control never reaches the throw.
    missingId: {
      id = R.id.card_transaction;
      CardView cardTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.download_btn;
      Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.month_spinner;
      Spinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year_spinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // Views are passed in the same order they were resolved; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new FragmentSoaBinding((ConstraintLayout) rootView, cardTransaction, downloadBtn,
          monthSpinner, monthText, tvTitle, yearSpinner, yearText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
