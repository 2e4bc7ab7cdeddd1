/*
 * Binds the dialog_commission_detail layout, a RelativeLayout root holding a ListView and two
 * TypefaceTextView children. bind resolves lvDetail, tvClose and tvTitle by id in that order and
 * creates the binding only when all three are found. The inflate methods just create the tree and
 * delegate to bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class DialogCommissionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null after bind; the binding only holds the ListView and sets no adapter on it.
   */
  @NonNull
  public final ListView lvDetail;

  @NonNull
  public final TypefaceTextView tvClose;

  @NonNull
  public final TypefaceTextView tvTitle;

  private DialogCommissionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvDetail, @NonNull TypefaceTextView tvClose,
      @NonNull TypefaceTextView tvTitle) {
    this.rootView = rootView;
    this.lvDetail = lvDetail;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the addView below does the single attach, while parent still
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.dialog_commission_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommissionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Example: if the layout has no lvDetail, the break happens here with id set to
      // R.id.lvDetail, and the two text views are not searched.
      id = R.id.lvDetail;
      ListView lvDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvDetail == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TypefaceTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypefaceTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new DialogCommissionDetailBinding((RelativeLayout) rootView, lvDetail, tvClose,
          tvTitle);
    }
    // Converts the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
