/*
 * Wraps the views of the fragment_report_select layout in one object, with a typed, non-null field
 * for each view the code uses. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * child id in a fixed order and calls the private constructor only when all of them are found. The
 * root view is kept apart from the children and returned by getRoot.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentReportSelectBinding implements ViewBinding {
  /**
   * Same object that bind received, already cast to ConstraintLayout, so getRoot can return it
   * without another cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton backBtn;

  @NonNull
  public final AppCompatButton helpBtn;

  @NonNull
  public final ImageView settleArrow;

  /**
   * The four *Button fields are LinearLayoutCompat containers rather than Button widgets, so
   * callers get container methods on them, not button ones.
   */
  @NonNull
  public final LinearLayoutCompat settleButton;

  @NonNull
  public final ImageView settleIcon;

  @NonNull
  public final ImageView soaArrow;

  @NonNull
  public final LinearLayoutCompat soaButton;

  @NonNull
  public final ImageView soaIcon;

  @NonNull
  public final ImageView tdsArrow;

  @NonNull
  public final LinearLayoutCompat tdsButton;

  @NonNull
  public final ImageView tdsIcon;

  @NonNull
  public final ImageView transactionArrow;

  @NonNull
  public final LinearLayoutCompat transactionButton;

  @NonNull
  public final ImageView transactionIcon;

  @NonNull
  public final CardView videoCard;

  private FragmentReportSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton backBtn, @NonNull AppCompatButton helpBtn,
      @NonNull ImageView settleArrow, @NonNull LinearLayoutCompat settleButton,
      @NonNull ImageView settleIcon, @NonNull ImageView soaArrow,
      @NonNull LinearLayoutCompat soaButton, @NonNull ImageView soaIcon,
      @NonNull ImageView tdsArrow, @NonNull LinearLayoutCompat tdsButton,
      @NonNull ImageView tdsIcon, @NonNull ImageView transactionArrow,
      @NonNull LinearLayoutCompat transactionButton, @NonNull ImageView transactionIcon,
      @NonNull CardView videoCard) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.helpBtn = helpBtn;
    this.settleArrow = settleArrow;
    this.settleButton = settleButton;
    this.settleIcon = settleIcon;
    this.soaArrow = soaArrow;
    this.soaButton = soaButton;
    this.soaIcon = soaIcon;
    this.tdsArrow = tdsArrow;
    this.tdsButton = tdsButton;
    this.tdsIcon = tdsIcon;
    this.transactionArrow = transactionArrow;
    this.transactionButton = transactionButton;
    this.transactionIcon = transactionIcon;
    this.videoCard = videoCard;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent, LayoutInflater builds no
   * LayoutParams from the root's layout_* attributes, so those are left to whoever adds the root
   * to a container.
   */
  @NonNull
  public static FragmentReportSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so inflate returns the layout root
   * itself instead of parent, which is what bind needs. Parent is still passed so the root gets
   * LayoutParams that fit it. When attachToParent is true, parent must be non-null, because
   * addView is then called on it.
   */
  @NonNull
  public static FragmentReportSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that is absent, checked in the order
   * below; if soa_arrow and video_card are both missing, only soa_arrow is reported. rootView must
   * be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentReportSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that failed; a full pass returns from inside the block instead.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent.
      AppCompatButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.help_btn;
      AppCompatButton helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.settle_arrow;
      ImageView settleArrow = ViewBindings.findChildViewById(rootView, id);
      if (settleArrow == null) {
        break missingId;
      }

      id = R.id.settle_button;
      LinearLayoutCompat settleButton = ViewBindings.findChildViewById(rootView, id);
      if (settleButton == null) {
        break missingId;
      }

      id = R.id.settle_icon;
      ImageView settleIcon = ViewBindings.findChildViewById(rootView, id);
      if (settleIcon == null) {
        break missingId;
      }

      id = R.id.soa_arrow;
      ImageView soaArrow = ViewBindings.findChildViewById(rootView, id);
      if (soaArrow == null) {
        break missingId;
      }

      id = R.id.soa_button;
      LinearLayoutCompat soaButton = ViewBindings.findChildViewById(rootView, id);
      if (soaButton == null) {
        break missingId;
      }

      id = R.id.soa_icon;
      ImageView soaIcon = ViewBindings.findChildViewById(rootView, id);
      if (soaIcon == null) {
        break missingId;
      }

      id = R.id.tds_arrow;
      ImageView tdsArrow = ViewBindings.findChildViewById(rootView, id);
      if (tdsArrow == null) {
        break missingId;
      }

      id = R.id.tds_button;
      LinearLayoutCompat tdsButton = ViewBindings.findChildViewById(rootView, id);
      if (tdsButton == null) {
        break missingId;
      }

      id = R.id.tds_icon;
      ImageView tdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tdsIcon == null) {
        break missingId;
      }

      id = R.id.transaction_arrow;
      ImageView transactionArrow = ViewBindings.findChildViewById(rootView, id);
      if (transactionArrow == null) {
        break missingId;
      }

      id = R.id.transaction_button;
      LinearLayoutCompat transactionButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionButton == null) {
        break missingId;
      }

      id = R.id.transaction_icon;
      ImageView transactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (transactionIcon == null) {
        break missingId;
      }

      id = R.id.video_card;
      CardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      // The cast is the only check on the root's type, and it runs only after all fifteen lookups
      // have passed.
      return new FragmentReportSelectBinding((ConstraintLayout) rootView, backBtn, helpBtn,
          settleArrow, settleButton, settleIcon, soaArrow, soaButton, soaIcon, tdsArrow, tdsButton,
          tdsIcon, transactionArrow, transactionButton, transactionIcon, videoCard);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, such as
    // <package>:id/video_card, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
