/*
 * Builds a typed holder for the view_calculative_group layout. The inflate overloads create the
 * tree, and bind looks up seventeen required children by id, then stores them with the
 * LinearLayout root in final fields. The lookups form one chain: the first absent id ends bind
 * with a NullPointerException naming it, so the caller never gets a partly filled binding. The
 * fields are final and set once in the private constructor, so code that reads the text views or
 * configures the recycler can rely on every reference being non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ViewCalculativeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card1;

  @NonNull
  public final TextView dataLabel1;

  @NonNull
  public final CardView finalAmtCard;

  @NonNull
  public final TextView header2;

  /**
   * The three editText fields are declared as TextView, so only TextView methods are reachable
   * through them without a further cast, whatever subclass the layout uses.
   */
  @NonNull
  public final TextView itemFormInputTextEditText;

  @NonNull
  public final TextView itemFormInputTextEditText1;

  @NonNull
  public final TextView itemFormInputTextEditText2;

  @NonNull
  public final TextView itemFormInputTextLabel;

  @NonNull
  public final TextView itemFormInputTextLabel1;

  @NonNull
  public final TextView itemFormInputTextLabel2;

  /**
   * The only list container in this binding; its adapter and layout manager are not set here and
   * stay whatever the layout or caller assigns.
   */
  @NonNull
  public final RecyclerView itemFormRecycler;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llAmtCharges;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llFinalAmount;

  @NonNull
  public final LinearLayout llHeaders;

  @NonNull
  public final CardView rvCard;

  private ViewCalculativeGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card1,
      @NonNull TextView dataLabel1, @NonNull CardView finalAmtCard, @NonNull TextView header2,
      @NonNull TextView itemFormInputTextEditText, @NonNull TextView itemFormInputTextEditText1,
      @NonNull TextView itemFormInputTextEditText2, @NonNull TextView itemFormInputTextLabel,
      @NonNull TextView itemFormInputTextLabel1, @NonNull TextView itemFormInputTextLabel2,
      @NonNull RecyclerView itemFormRecycler, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llAmtCharges, @NonNull LinearLayout llData,
      @NonNull LinearLayout llFinalAmount, @NonNull LinearLayout llHeaders,
      @NonNull CardView rvCard) {
    this.rootView = rootView;
    this.card1 = card1;
    this.dataLabel1 = dataLabel1;
    this.finalAmtCard = finalAmtCard;
    this.header2 = header2;
    this.itemFormInputTextEditText = itemFormInputTextEditText;
    this.itemFormInputTextEditText1 = itemFormInputTextEditText1;
    this.itemFormInputTextEditText2 = itemFormInputTextEditText2;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.itemFormInputTextLabel1 = itemFormInputTextLabel1;
    this.itemFormInputTextLabel2 = itemFormInputTextLabel2;
    this.itemFormRecycler = itemFormRecycler;
    this.llAmount = llAmount;
    this.llAmtCharges = llAmtCharges;
    this.llData = llData;
    this.llFinalAmount = llFinalAmount;
    this.llHeaders = llHeaders;
    this.rvCard = rvCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalculativeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the LinearLayout root is returned detached and
    // without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalculativeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root, which bind expects, while
    // parent still shapes the root's layout params. The later addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_calculative_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalculativeGroupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The labelled block lets all seventeen null checks share one error path: a break skips the
    // return and lands on the throw, with id still set to the failed lookup.
    missingId: {
      id = R.id.card1;
      LinearLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.dataLabel1;
      TextView dataLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (dataLabel1 == null) {
        break missingId;
      }

      id = R.id.finalAmtCard;
      CardView finalAmtCard = ViewBindings.findChildViewById(rootView, id);
      if (finalAmtCard == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      // Three value/label pairs follow. Each of the six ids is required separately, so dropping
      // one row from the layout breaks bind for the whole group.
      id = R.id.item_form_input_text_editText;
      TextView itemFormInputTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextEditText == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_editText1;
      TextView itemFormInputTextEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextEditText1 == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_editText2;
      TextView itemFormInputTextEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextEditText2 == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_label;
      TextView itemFormInputTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextLabel == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_label1;
      TextView itemFormInputTextLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextLabel1 == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_label2;
      TextView itemFormInputTextLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextLabel2 == null) {
        break missingId;
      }

      id = R.id.item_form_recycler;
      RecyclerView itemFormRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemFormRecycler == null) {
        break missingId;
      }

      // Container lookups follow. Reordering these steps changes which id is reported when several
      // are missing, but not whether bind succeeds.
      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llAmtCharges;
      LinearLayout llAmtCharges = ViewBindings.findChildViewById(rootView, id);
      if (llAmtCharges == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llFinalAmount;
      LinearLayout llFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llFinalAmount == null) {
        break missingId;
      }

      id = R.id.llHeaders;
      LinearLayout llHeaders = ViewBindings.findChildViewById(rootView, id);
      if (llHeaders == null) {
        break missingId;
      }

      id = R.id.rvCard;
      CardView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a root of another class fails with
      // ClassCastException only after all seventeen children were found.
      return new ViewCalculativeGroupBinding((LinearLayout) rootView, card1, dataLabel1,
          finalAmtCard, header2, itemFormInputTextEditText, itemFormInputTextEditText1,
          itemFormInputTextEditText2, itemFormInputTextLabel, itemFormInputTextLabel1,
          itemFormInputTextLabel2, itemFormRecycler, llAmount, llAmtCharges, llData, llFinalAmount,
          llHeaders, rvCard);
    }
    // getResourceName maps the int id to its full package:type/entry name; for instance, if only
    // rvCard is absent, the message ends with id/rvCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
