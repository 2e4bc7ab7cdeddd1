/*
 * Binds the frag_my_info layout: a RelativeLayout root holding a tab bar, a title, a view pager
 * and a separator view. inflate builds the layout and hands it to bind, which looks up the four
 * children in order and either returns a binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.google.android.material.tabs.TabLayout;

public final class FragMyInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TabLayout tablayoutMyInfo;
    @NonNull
    public final TextView tvFragMyInfoTitle;
    @NonNull
    public final ViewPager viewPagerMyInfo;
    /**
     * Typed as plain View, so the separator can be any view class; its lookup below needs no cast.
     */
    @NonNull
    public final View viewTabSeperator;

    private FragMyInfoBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tablayoutMyInfo,
                              @NonNull TextView tvFragMyInfoTitle, @NonNull ViewPager viewPagerMyInfo,
                              @NonNull View viewTabSeperator) {
        this.rootView = rootView;
        this.tablayoutMyInfo = tablayoutMyInfo;
        this.tvFragMyInfoTitle = tvFragMyInfoTitle;
        this.viewPagerMyInfo = viewPagerMyInfo;
        this.viewTabSeperator = viewTabSeperator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent is used only for layout parameters here. It is added to only when
        // attachToParent is true, and then it must be non-null.
        View root = inflater.inflate(R.layout.frag_my_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMyInfoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error
        int id;
        // Same labeled-block pattern as the account binding: a null lookup breaks out, leaving id
        // set to the failing view's id for the error message.
        missingId: {
            id = R.id.tablayout_my_info;
            TabLayout tablayoutMyInfo = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tablayoutMyInfo == null) {
                break missingId;
            }

            id = R.id.tv_frag_my_info_title;
            TextView tvFragMyInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFragMyInfoTitle == null) {
                break missingId;
            }

            id = R.id.view_pager_my_info;
            ViewPager viewPagerMyInfo = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPagerMyInfo == null) {
                break missingId;
            }

            id = R.id.view_tab_seperator;
            View viewTabSeperator = ViewBindings.findChildViewById(rootView, id);
            if (viewTabSeperator == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other root type throws a ClassCastException
            // here, after all four lookups have passed.
            return new FragMyInfoBinding((RelativeLayout) rootView, tablayoutMyInfo, tvFragMyInfoTitle,
                    viewPagerMyInfo, viewTabSeperator);
        }
        // For example, a missing view_pager_my_info gives a name ending in id/view_pager_my_info,
        // and the tab layout and title lookups before it have already succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
