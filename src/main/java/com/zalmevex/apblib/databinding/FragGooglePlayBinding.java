/*
 * Inflates or wraps the frag_google_play layout and holds typed references to its title TextView
 * and its two GooglePlayItemView children. Both inflate overloads pass through bind. bind requires
 * all three children and a LinearLayout root, and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.GooglePlayItemView;

public final class FragGooglePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView googlePlayTitle;

  @NonNull
  public final GooglePlayItemView newPurchase;

  @NonNull
  public final GooglePlayItemView viewHistory;

  private FragGooglePlayBinding(@NonNull LinearLayout rootView, @NonNull TextView googlePlayTitle,
      @NonNull GooglePlayItemView newPurchase, @NonNull GooglePlayItemView viewHistory) {
    this.rootView = rootView;
    this.googlePlayTitle = googlePlayTitle;
    this.newPurchase = newPurchase;
    this.viewHistory = viewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGooglePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGooglePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done below, so the returned
    // root is the layout's own view, never the parent.
    View root = inflater.inflate(R.layout.frag_google_play, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGooglePlayBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run title, newPurchase, then viewHistory; if several are missing, the first in this
    // order is the one reported.
    missingId: {
      id = R.id.google_play_title;
      TextView googlePlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (googlePlayTitle == null) {
        break missingId;
      }

      id = R.id.newPurchase;
      GooglePlayItemView newPurchase = ViewBindings.findChildViewById(rootView, id);
      if (newPurchase == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      GooglePlayItemView viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a wrong root type could raise
      // ClassCastException.
      return new FragGooglePlayBinding((LinearLayout) rootView, googlePlayTitle, newPurchase,
          viewHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
