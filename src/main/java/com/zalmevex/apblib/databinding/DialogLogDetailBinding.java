/*
 * Binds the dialog_log_detail layout: a list, a close text, an empty-state text and a title, all
 * under a RelativeLayout root. The inflate overloads build the tree and pass it to bind. bind
 * confirms the four children in order and builds the instance only when all are found. Otherwise
 * it throws with the missing id's resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class DialogLogDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvDetail;

  @NonNull
  public final TypefaceTextView tvClose;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TypefaceTextView tvTitle;

  private DialogLogDetailBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvDetail,
      @NonNull TypefaceTextView tvClose, @NonNull TextView tvEmptyView,
      @NonNull TypefaceTextView tvTitle) {
    this.rootView = rootView;
    this.lvDetail = lvDetail;
    this.tvClose = tvClose;
    this.tvEmptyView = tvEmptyView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form delegates with a null parent and attachToParent false, so nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then calls addView itself; parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id the error names: if both lvDetail and tvTitle are
      // missing, only lvDetail is reported.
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

      id = R.id.tv_empty_view;
      // The id is tv_empty_view, not the field name, because the field name is derived from the
      // snake-case id.
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypefaceTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with another root type would throw
      // ClassCastException.
      return new DialogLogDetailBinding((RelativeLayout) rootView, lvDetail, tvClose, tvEmptyView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
