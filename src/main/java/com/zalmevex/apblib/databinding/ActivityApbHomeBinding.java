/*
 * Binds the views of the home activity's layout so callers reach them as typed fields instead of
 * looking each one up. inflate builds the view tree from R.layout.activity_apb_home and hands its
 * root to bind. bind finds every required child by id, wraps the two included layouts in their own
 * binding classes, and passes everything to the private constructor. That constructor is called
 * only from bind, so every field of a returned binding refers to a view found in that tree. All
 * fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.core.util.customviewpager.AutoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityApbHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and typed FrameLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoScrollViewPager bannerViewPager;

  @NonNull
  public final BottomNavigationView botNavTab;

  @NonNull
  public final ViewPager2 botTabPager;

  @NonNull
  public final Button btnAgent;

  @NonNull
  public final Button btnMipOtpGenerate;

  @NonNull
  public final CircleIndicator circleindicator;

  @NonNull
  public final RecyclerView dashRecyclerview;

  /**
   * Not a plain view: the view found under error_view is wrapped in the included layout's own
   * binding, and its children are reached through this object.
   */
  @NonNull
  public final ApbErrorLayoutBinding errorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout llMainUserBlockedLayout;

  @NonNull
  public final TypefaceTextView msgText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Like errorView, this wraps the included toolbar layout found under tool_bar_login in its
   * binding class.
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarLogin;

  @NonNull
  public final TextView tvVersionName;

  private ActivityApbHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AutoScrollViewPager bannerViewPager, @NonNull BottomNavigationView botNavTab,
      @NonNull ViewPager2 botTabPager, @NonNull Button btnAgent, @NonNull Button btnMipOtpGenerate,
      @NonNull CircleIndicator circleindicator, @NonNull RecyclerView dashRecyclerview,
      @NonNull ApbErrorLayoutBinding errorView, @NonNull ImageView imageView,
      @NonNull RelativeLayout llMainUserBlockedLayout, @NonNull TypefaceTextView msgText,
      @NonNull NestedScrollView nestedScrollView, @NonNull ToolbarAmRetBinding toolBarLogin,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.botNavTab = botNavTab;
    this.botTabPager = botTabPager;
    this.btnAgent = btnAgent;
    this.btnMipOtpGenerate = btnMipOtpGenerate;
    this.circleindicator = circleindicator;
    this.dashRecyclerview = dashRecyclerview;
    this.errorView = errorView;
    this.imageView = imageView;
    this.llMainUserBlockedLayout = llMainUserBlockedLayout;
    this.msgText = msgText;
    this.nestedScrollView = nestedScrollView;
    this.toolBarLogin = toolBarLogin;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Returns the same root view that bind received, which is the view a caller shows, for example
   * by handing it to setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApbHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root rather than the parent. The parent still supplies layout params, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_apb_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApbHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error below.
    int id;
    // The lookups run in a fixed order and stop at the first absent view, so only the earliest
    // missing id is reported. For example, if both btn_agent and msg_text are missing, id holds
    // R.id.btn_agent at the break, and msg_text is never looked up.
    missingId: {
      id = R.id.banner_view_pager;
      // findChildViewById searches below the root and returns null, rather than throwing, when no
      // view has the id.
      AutoScrollViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.botNavTab;
      BottomNavigationView botNavTab = ViewBindings.findChildViewById(rootView, id);
      if (botNavTab == null) {
        break missingId;
      }

      id = R.id.botTabPager;
      ViewPager2 botTabPager = ViewBindings.findChildViewById(rootView, id);
      if (botTabPager == null) {
        break missingId;
      }

      id = R.id.btn_agent;
      Button btnAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnAgent == null) {
        break missingId;
      }

      id = R.id.btn_mip_otp_generate;
      Button btnMipOtpGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnMipOtpGenerate == null) {
        break missingId;
      }

      id = R.id.circleindicator;
      CircleIndicator circleindicator = ViewBindings.findChildViewById(rootView, id);
      if (circleindicator == null) {
        break missingId;
      }

      id = R.id.dash_recyclerview;
      RecyclerView dashRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dashRecyclerview == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Fetched as a plain View because only its children are bound, through
      // ApbErrorLayoutBinding.bind on the next step.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ApbErrorLayoutBinding binding_errorView = ApbErrorLayoutBinding.bind(errorView);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_main_userBlockedLayout;
      RelativeLayout llMainUserBlockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainUserBlockedLayout == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TypefaceTextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar_login;
      View toolBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLogin == null) {
        break missingId;
      }
      ToolbarAmRetBinding binding_toolBarLogin = ToolbarAmRetBinding.bind(toolBarLogin);

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; binding a root of any other type
      // throws ClassCastException.
      return new ActivityApbHomeBinding((FrameLayout) rootView, bannerViewPager, botNavTab,
          botTabPager, btnAgent, btnMipOtpGenerate, circleindicator, dashRecyclerview,
          binding_errorView, imageView, llMainUserBlockedLayout, msgText, nestedScrollView,
          binding_toolBarLogin, tvVersionName);
    }
    // Reached only through a break, so id is the lookup that failed. getResourceName turns it into
    // a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because a required view resolved to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
