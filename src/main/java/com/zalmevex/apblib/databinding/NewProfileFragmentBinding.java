/*
 * Binds the new_profile_fragment layout: a RelativeLayout root with a bottom LinearLayoutCompat,
 * the profile RecyclerView and three text views. Both inflate overloads end in bind, which finds
 * the five children one by one and builds the binding only when all are found. Every public field
 * is therefore non-null for the whole life of the binding. The root stays private and is exposed
 * through getRoot with its concrete RelativeLayout type.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class NewProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomView;

  @NonNull
  public final RecyclerView profileRecyclerview;

  @NonNull
  public final RegulerTextView tvDefaultText;

  @NonNull
  public final BoldTextView tvLogout;

  @NonNull
  public final RegulerTextView tvVersion;

  private NewProfileFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat bottomView, @NonNull RecyclerView profileRecyclerview,
      @NonNull RegulerTextView tvDefaultText, @NonNull BoldTextView tvLogout,
      @NonNull RegulerTextView tvVersion) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.profileRecyclerview = profileRecyclerview;
    this.tvDefaultText = tvDefaultText;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the result is detached and its root
    // layout params are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. The addView below does the attaching, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.new_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. For example, with
    // bottomView and tv_logout both absent, only bottomView is reported, because it is looked up
    // first.
    missingId: {
      id = R.id.bottomView;
      LinearLayoutCompat bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.profile_recyclerview;
      RecyclerView profileRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_defaultText;
      RegulerTextView tvDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultText == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      BoldTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      RegulerTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup. A root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      return new NewProfileFragmentBinding((RelativeLayout) rootView, bottomView, profileRecyclerview, tvDefaultText, tvLogout, tvVersion);
    }
    // The thrown NullPointerException carries the resource name of the absent id, so the message
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
