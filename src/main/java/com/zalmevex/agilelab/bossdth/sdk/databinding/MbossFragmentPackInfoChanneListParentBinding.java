/*
 * Wraps the inflated layout mboss_fragment_pack_info_channe_list_parent in a typed holder for its
 * LinearLayout root, a TabLayout and a ViewPager. Both inflate overloads end in bind, which looks
 * up each required view by id and only then calls the private constructor, so every instance has
 * all three views set. If either view is absent, bind throws a NullPointerException that names the
 * resource id.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_fragment_pack_info_channe_list_parent.xml.
 */
public final class MbossFragmentPackInfoChanneListParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private MbossFragmentPackInfoChanneListParentBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the returned root has no parent and the caller must
     * add it to a container.
     */
    @NonNull
    public static MbossFragmentPackInfoChanneListParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossFragmentPackInfoChanneListParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only lets the inflater build LayoutParams
        // for the root. Adding the root is done in the next step on request, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.mboss_fragment_pack_info_channe_list_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentPackInfoChanneListParentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new MbossFragmentPackInfoChanneListParentBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        // Reached only through a break. If tabLayout and viewPager are both absent, the message
        // names tabLayout because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
