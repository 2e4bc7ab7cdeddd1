/*
 * Binds an inflated sidebar layout with a ConstraintLayout root, holding two icons, a menu
 * container with its RecyclerView, six text views and two divider views. bind looks up all twelve
 * children in a fixed order, each step nested inside the previous success, and throws a
 * NullPointerException naming the first one that is absent. Only when every lookup succeeds is the
 * root cast and the instance built, so callers receive either a complete binding or an exception,
 * never one with null fields. The view must already be inflated, because the class offers no
 * inflate method.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding for the sidebar main menu layout.
 */
public final class MbossLayoutSidebarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final ConstraintLayout menuLayout;

  /**
   * Exposed as a plain RecyclerView. No adapter or layout manager is set here, so callers must
   * configure both.
   */
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView footerText;

  /**
   * Declared as plain View, so any view class with the matching ID satisfies the lookup and no
   * narrower type is required.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  private MbossLayoutSidebarMainBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon,
      @NonNull ImageView profileIcon,
      @NonNull ConstraintLayout menuLayout,
      @NonNull RecyclerView menuList,
      @NonNull TextView headerText,
      @NonNull TextView nameText,
      @NonNull TextView mobileText,
      @NonNull TextView accountText,
      @NonNull TextView versionText,
      @NonNull TextView footerText,
      @NonNull View dividerTop,
      @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.profileIcon = profileIcon;
    this.menuLayout = menuLayout;
    this.menuList = menuList;
    this.headerText = headerText;
    this.nameText = nameText;
    this.mobileText = mobileText;
    this.accountText = accountText;
    this.versionText = versionText;
    this.footerText = footerText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static MbossLayoutSidebarMainBinding bind(@NonNull View view) {
    // There are twelve lookups, and each one reassigns id first. For example, if the first nine
    // succeed but the footer text is absent, id holds that tenth ID when control falls through to
    // the throw below.
    int id = R.id.U1;
    ImageView backIcon = ViewBindings.findChildViewById(view, id);
    if (backIcon != null) {
      id = R.id.W1;
      ImageView profileIcon = ViewBindings.findChildViewById(view, id);
      if (profileIcon != null) {
        id = R.id.A2;
        ConstraintLayout menuLayout = ViewBindings.findChildViewById(view, id);
        if (menuLayout != null) {
          id = R.id.v4;
          RecyclerView menuList = ViewBindings.findChildViewById(view, id);
          if (menuList != null) {
            id = R.id.g6;
            TextView headerText = ViewBindings.findChildViewById(view, id);
            if (headerText != null) {
              id = R.id.A6;
              TextView nameText = ViewBindings.findChildViewById(view, id);
              if (nameText != null) {
                id = R.id.O6;
                TextView mobileText = ViewBindings.findChildViewById(view, id);
                if (mobileText != null) {
                  id = R.id.W6;
                  TextView accountText = ViewBindings.findChildViewById(view, id);
                  if (accountText != null) {
                    id = R.id.b7;
                    TextView versionText = ViewBindings.findChildViewById(view, id);
                    if (versionText != null) {
                      id = R.id.G7;
                      TextView footerText = ViewBindings.findChildViewById(view, id);
                      if (footerText != null) {
                        id = R.id.I8;
                        View dividerTop = ViewBindings.findChildViewById(view, id);
                        if (dividerTop != null) {
                          id = R.id.J8;
                          View dividerBottom = ViewBindings.findChildViewById(view, id);
                          if (dividerBottom != null) {
                            // The root is cast here, so a root that is not a ConstraintLayout
                            // fails with ClassCastException only after all twelve children are
                            // found.
                            return new MbossLayoutSidebarMainBinding(
                                (ConstraintLayout) view,
                                backIcon,
                                profileIcon,
                                menuLayout,
                                menuList,
                                headerText,
                                nameText,
                                mobileText,
                                accountText,
                                versionText,
                                footerText,
                                dividerTop,
                                dividerBottom);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only after a failed lookup; the exception carries the resource name, not the raw
    // integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
