/*
 * Binds a layout whose ConstraintLayout root holds one required RecyclerView. Either inflate
 * method inflates the layout and hands its root to bind. bind finds the RecyclerView or throws, so
 * every instance has both fields set.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmevex.agilelabs.obtevio.R;

public final class BottomSheetInboxTrackOrderStatusBinding implements ViewBinding {

@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView rvOrderStatus;

private BottomSheetInboxTrackOrderStatusBinding(@NonNull ConstraintLayout constraintLayout,
                                                @NonNull RecyclerView recyclerView) {
    this.rootView = constraintLayout;
    this.rvOrderStatus = recyclerView;
}

@NonNull
public static BottomSheetInboxTrackOrderStatusBinding bind(@NonNull View view) {
    // With a single child there is no id tracking variable; the throw below names the same id
    // directly.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.bottom_sheet_inbox_track_order_status_recyclerView);
    if (recyclerView != null) {
        // The root is cast only after the RecyclerView is found, so a root of another type gives
        // ClassCastException.
        return new BottomSheetInboxTrackOrderStatusBinding((ConstraintLayout) view, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bottom_sheet_inbox_track_order_status_recyclerView)));
}

/**
 * Delegates with a null parent and false, so nothing is attached and no parent supplies layout
 * params.
 */
@NonNull
public static BottomSheetInboxTrackOrderStatusBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
}

@NonNull
public static BottomSheetInboxTrackOrderStatusBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                              @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the parent still supplies layout params.
    // It is then added by hand only when attachToParent is true, and viewGroup must be non-null in that case.
    View inflate = layoutInflater.inflate(R.layout.bottom_sheet_inbox_track_order_status, viewGroup, false);
    if (attachToParent) {
        viewGroup.addView(inflate);
    }
    // bind runs after the optional addView, so a missing RecyclerView throws while the view is
    // already added to viewGroup.
    return bind(inflate);
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}
}
