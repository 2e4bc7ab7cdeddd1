/*
 * Wraps the item_scenario_traverse layout so callers reach its eight views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind resolves each required id under the root and throws if one is absent. getRoot then
 * hands back the top RelativeLayout for the caller to place. The binding holds only these
 * references, all into the one tree it was built from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemScenarioTraverseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout headerContainerParent;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final WebView webviewText;

  private ItemScenarioTraverseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout headerContainer, @NonNull RelativeLayout headerContainerParent,
      @NonNull LinearLayout leftView, @NonNull LinearLayout optionContainer,
      @NonNull RelativeLayout rightView, @NonNull RelativeLayout textContainer,
      @NonNull WebView webviewText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.headerContainer = headerContainer;
    this.headerContainerParent = headerContainerParent;
    this.leftView = leftView;
    this.optionContainer = optionContainer;
    this.rightView = rightView;
    this.textContainer = textContainer;
    this.webviewText = webviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenarioTraverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenarioTraverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even with a parent, so the parent only shapes the root's
    // layout params and attaching stays under this method's control; attachToParent true therefore
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_scenario_traverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenarioTraverseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so breaking out of this block lets the
    // code below name the first view not found, in lookup order.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Example: if arrow is found but header_container is not, id is left at
      // R.id.header_container and the thrown message names that resource.
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a RelativeLayout; no lookup is needed
      // because this field is the root.
      RelativeLayout headerContainerParent = (RelativeLayout) rootView;

      id = R.id.left_view;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.right_view;
      RelativeLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.text_container;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.webview_text;
      WebView webviewText = ViewBindings.findChildViewById(rootView, id);
      if (webviewText == null) {
        break missingId;
      }

      return new ItemScenarioTraverseBinding((RelativeLayout) rootView, arrow, headerContainer,
          headerContainerParent, leftView, optionContainer, rightView, textContainer, webviewText);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
