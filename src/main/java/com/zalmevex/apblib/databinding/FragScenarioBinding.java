/*
 * Binds the frag_scenario layout to typed view references. inflate builds the tree, optionally
 * adds it to the parent, then hands the root to bind, which returns a binding or throws an
 * exception naming the first missing id. The root doubles as dtHelpContainer, so that field and
 * getRoot return the same RelativeLayout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragScenarioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dtHelpContainer;

  @NonNull
  public final FrameLayout fragContainerScenerio;

  @NonNull
  public final RecyclerView listHelp;

  private FragScenarioBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dtHelpContainer, @NonNull FrameLayout fragContainerScenerio,
      @NonNull RecyclerView listHelp) {
    this.rootView = rootView;
    this.dtHelpContainer = dtHelpContainer;
    this.fragContainerScenerio = fragContainerScenerio;
    this.listHelp = listHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root,
    // while attachment happens only in the explicit addView below; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragScenarioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is done here; a root that is not a RelativeLayout fails with ClassCastException
      // rather than the missing-id error.
      RelativeLayout dtHelpContainer = (RelativeLayout) rootView;

      id = R.id.frag_container_scenerio;
      FrameLayout fragContainerScenerio = ViewBindings.findChildViewById(rootView, id);
      if (fragContainerScenerio == null) {
        break missingId;
      }

      id = R.id.list_help;
      RecyclerView listHelp = ViewBindings.findChildViewById(rootView, id);
      if (listHelp == null) {
        break missingId;
      }

      return new FragScenarioBinding((RelativeLayout) rootView, dtHelpContainer,
          fragContainerScenerio, listHelp);
    }
    // Reached only through a break, so id holds the lookup that returned null; getResourceName
    // gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
