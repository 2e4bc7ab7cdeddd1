/*
 * Binds the frag_sr_log layout, a RelativeLayout root holding a FrameLayout, a ListView and a
 * title TextView, into one object with a field per view. inflate inflates the layout and hands its
 * root to bind, which looks up the three ids in order. bind stops at the first id that is absent
 * and throws with that id's resource name; otherwise it builds the binding through the private
 * constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

@SuppressWarnings("lint")
public final class FragSrLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragContainerPast;

  @NonNull
  public final ListView lvMerSrlog;

  @NonNull
  public final TextView tvFragSrLogTitle;

  private FragSrLogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragContainerPast, @NonNull ListView lvMerSrlog,
      @NonNull TextView tvFragSrLogTitle) {
    this.rootView = rootView;
    this.fragContainerPast = fragContainerPast;
    this.lvMerSrlog = lvMerSrlog;
    this.tvFragSrLogTitle = tvFragSrLogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSrLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSrLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to the next step so that
    // the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.frag_sr_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * frag_container_past is checked first, then lv_mer_srlog, then the title, so when several are
   * missing the message names the earliest in that order.
   */
  @NonNull
  public static FragSrLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.frag_container_past;
      FrameLayout fragContainerPast = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragContainerPast == null) {
        break missingId;
      }

      id = R.id.lv_mer_srlog;
      ListView lvMerSrlog = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvMerSrlog == null) {
        break missingId;
      }

      id = R.id.tv_frag_sr_log_title;
      TextView tvFragSrLogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragSrLogTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root is another view
      // class, even though all three children were found.
      return new FragSrLogBinding((RelativeLayout) rootView, fragContainerPast, lvMerSrlog,
          tvFragSrLogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
