/*
 * Binds a layout with a ConstraintLayout root to seventeen required children: a button, three
 * nested ConstraintLayouts, a FrameLayout, four images, seven RetailerTypefaceView texts and a
 * plain View. inflate inflates the layout detached, attaches it if asked, then calls bind. bind
 * looks the children up by id in a fixed order and throws on the first one missing. The private
 * constructor copies them into public final fields, so an instance exists only when every child is
 * present. Field names and ids differ, so the field comments give the mapping.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

public final class BottomsheetFragmentDeviceInteractionBinding implements ViewBinding {

@NonNull
private final ConstraintLayout rootView;

/**
 * From R.id.appCompatButton, the first lookup in bind.
 */
@NonNull
public final AppCompatButton btnDeregister;

/**
 * From R.id.bottomsheet_fragment_device_interaction_constraintLayout; devicesSecondContainer comes
 * from the id ending constraintLayout2.
 */
@NonNull
public final ConstraintLayout devicesFirstContainer;

@NonNull
public final ConstraintLayout devicesSecondContainer;

/**
 * From R.id.frameLayout, an id with no layout prefix.
 */
@NonNull
public final FrameLayout flRemoveDeviceMsgContainer;

/**
 * From R.id.iconImage, an id that other bindings in this package also look up.
 */
@NonNull
public final ImageView ivRemove;

/**
 * From the id ending imageView2; ivWpPhone and ivWpWrench take the ids ending imageView3 and
 * imageView4.
 */
@NonNull
public final ImageView ivWpMessage;

@NonNull
public final ImageView ivWpPhone;

@NonNull
public final ImageView ivWpWrench;

/**
 * From R.id.bottomsheet_fragment_device_interaction_constraintLayout4.
 */
@NonNull
public final ConstraintLayout layGeneralDetails;

/**
 * From R.id.descriptionView, not from an id named retailerTypefaceView.
 */
@NonNull
public final RetailerTypefaceView retailerTypefaceView;

/**
 * tfFrpMsg through tfFrpMsg5 come from R.id.retailerTypefaceView2 through
 * R.id.retailerTypefaceView7, so each id number is two more than the field suffix, with no suffix
 * counted as zero. For example, tfFrpMsg3 holds the view found under retailerTypefaceView5.
 */
@NonNull
public final RetailerTypefaceView tfFrpMsg;

@NonNull
public final RetailerTypefaceView tfFrpMsg1;

@NonNull
public final RetailerTypefaceView tfFrpMsg2;

@NonNull
public final RetailerTypefaceView tfFrpMsg3;

@NonNull
public final RetailerTypefaceView tfFrpMsg4;

@NonNull
public final RetailerTypefaceView tfFrpMsg5;

/**
 * From R.id.row_item_track_order_status_view2, the same id the reverification logs binding reads,
 * kept as a plain View.
 */
@NonNull
public final View view2;

/**
 * Arguments must follow this exact order. Several share a type (three ConstraintLayouts besides
 * the root, four ImageViews, seven RetailerTypefaceViews), so a swap compiles and binds the wrong
 * view.
 */
private BottomsheetFragmentDeviceInteractionBinding(@NonNull ConstraintLayout constraintLayout,
                                                    @NonNull AppCompatButton appCompatButton,
                                                    @NonNull ConstraintLayout constraintLayout2,
                                                    @NonNull ConstraintLayout constraintLayout3,
                                                    @NonNull FrameLayout frameLayout,
                                                    @NonNull ImageView imageView,
                                                    @NonNull ImageView imageView2,
                                                    @NonNull ImageView imageView3,
                                                    @NonNull ImageView imageView4,
                                                    @NonNull ConstraintLayout constraintLayout4,
                                                    @NonNull RetailerTypefaceView retailerTypefaceView,
                                                    @NonNull RetailerTypefaceView retailerTypefaceView2,
                                                    @NonNull RetailerTypefaceView retailerTypefaceView3,
                                                    @NonNull RetailerTypefaceView retailerTypefaceView4,
                                                    @NonNull RetailerTypefaceView retailerTypefaceView5,
                                                    @NonNull RetailerTypefaceView retailerTypefaceView6,
                                                    @NonNull RetailerTypefaceView retailerTypefaceView7,
                                                    @NonNull View view) {
    // rootView is the view passed to bind itself; it is not looked up by id.
    this.rootView = constraintLayout;
    this.btnDeregister = appCompatButton;
    this.devicesFirstContainer = constraintLayout2;
    this.devicesSecondContainer = constraintLayout3;
    this.flRemoveDeviceMsgContainer = frameLayout;
    this.ivRemove = imageView;
    this.ivWpMessage = imageView2;
    this.ivWpPhone = imageView3;
    this.ivWpWrench = imageView4;
    this.layGeneralDetails = constraintLayout4;
    this.retailerTypefaceView = retailerTypefaceView;
    this.tfFrpMsg = retailerTypefaceView2;
    this.tfFrpMsg1 = retailerTypefaceView3;
    this.tfFrpMsg2 = retailerTypefaceView4;
    this.tfFrpMsg3 = retailerTypefaceView5;
    this.tfFrpMsg4 = retailerTypefaceView6;
    this.tfFrpMsg5 = retailerTypefaceView7;
    this.view2 = view;
}

/**
 * The nested ifs run each lookup only after the previous one succeeded, and id is set before each
 * lookup so the exception names the first absent child. For example, if everything through the id
 * ending imageView3 is found but the id ending imageView4 is missing, id holds that id and the
 * message names it. Later lookups never run.
 */
@NonNull
public static BottomsheetFragmentDeviceInteractionBinding bind(@NonNull View view) {
    // id of the child being looked up, reported if it is missing
    int id = R.id.appCompatButton;
    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.appCompatButton);
    if (appCompatButton != null) {
        id = R.id.bottomsheet_fragment_device_interaction_constraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomsheet_fragment_device_interaction_constraintLayout);
        if (constraintLayout != null) {
            id = R.id.bottomsheet_fragment_device_interaction_constraintLayout2;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomsheet_fragment_device_interaction_constraintLayout2);
            if (constraintLayout2 != null) {
                id = R.id.frameLayout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayout);
                if (frameLayout != null) {
                    id = R.id.iconImage;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconImage);
                    if (imageView != null) {
                        id = R.id.bottomsheet_fragment_device_interaction_imageView2;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.bottomsheet_fragment_device_interaction_imageView2);
                        if (imageView2 != null) {
                            id = R.id.bottomsheet_fragment_device_interaction_imageView3;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.bottomsheet_fragment_device_interaction_imageView3);
                            if (imageView3 != null) {
                                id = R.id.bottomsheet_fragment_device_interaction_imageView4;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.bottomsheet_fragment_device_interaction_imageView4);
                                if (imageView4 != null) {
                                    id = R.id.bottomsheet_fragment_device_interaction_constraintLayout4;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomsheet_fragment_device_interaction_constraintLayout4);
                                    if (constraintLayout4 != null) {
                                        id = R.id.descriptionView;
                                        RetailerTypefaceView retailerTypefaceView = (RetailerTypefaceView) ViewBindings.findChildViewById(view, R.id.descriptionView);
                                        if (retailerTypefaceView != null) {
                                            id = R.id.retailerTypefaceView2;
                                            RetailerTypefaceView retailerTypefaceView2 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, R.id.retailerTypefaceView2);
                                            if (retailerTypefaceView2 != null) {
                                                id = R.id.retailerTypefaceView3;
                                                RetailerTypefaceView retailerTypefaceView3 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, R.id.retailerTypefaceView3);
                                                if (retailerTypefaceView3 != null) {
                                                    id = R.id.retailerTypefaceView4;
                                                    RetailerTypefaceView retailerTypefaceView4 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, R.id.retailerTypefaceView4);
                                                    if (retailerTypefaceView4 != null) {
                                                        id = R.id.retailerTypefaceView5;
                                                        RetailerTypefaceView retailerTypefaceView5 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, R.id.retailerTypefaceView5);
                                                        if (retailerTypefaceView5 != null) {
                                                            id = R.id.retailerTypefaceView6;
                                                            RetailerTypefaceView retailerTypefaceView6 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, R.id.retailerTypefaceView6);
                                                            if (retailerTypefaceView6 != null) {
                                                                id = R.id.retailerTypefaceView7;
                                                                RetailerTypefaceView retailerTypefaceView7 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, R.id.retailerTypefaceView7);
                                                                if (retailerTypefaceView7 != null) {
                                                                    id = R.id.row_item_track_order_status_view2;
                                                                    // findChildViewById returns a plain View here, so no
                                                                    // cast is needed and any view type with this id
                                                                    // passes the check.
                                                                    View view2 = ViewBindings.findChildViewById(view, R.id.row_item_track_order_status_view2);
                                                                    if (view2 != null) {
                                                                        // The root is cast only here, after all seventeen
                                                                        // lookups pass, so a root that is not a
                                                                        // ConstraintLayout fails with ClassCastException
                                                                        // rather than the missing-view exception.
                                                                        return new BottomsheetFragmentDeviceInteractionBinding(
                                                                                (ConstraintLayout) view,
                                                                                appCompatButton,
                                                                                constraintLayout,
                                                                                constraintLayout2,
                                                                                frameLayout,
                                                                                imageView,
                                                                                imageView2,
                                                                                imageView3,
                                                                                imageView4,
                                                                                constraintLayout4,
                                                                                retailerTypefaceView,
                                                                                retailerTypefaceView2,
                                                                                retailerTypefaceView3,
                                                                                retailerTypefaceView4,
                                                                                retailerTypefaceView5,
                                                                                retailerTypefaceView6,
                                                                                retailerTypefaceView7,
                                                                                view2
                                                                        );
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
                    }
                }
            }
        }
    }
    // Reached when any lookup returns null; getResourceName turns id into the package:type/name
    // form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
}

/**
 * Only this three-argument form is declared, so callers without a parent pass null and false.
 */
@NonNull
public static BottomsheetFragmentDeviceInteractionBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                                  @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // The layout is inflated detached so parent layout params apply. It is attached only when attachToParent is
    // true, which requires a non-null viewGroup.
    View inflate = layoutInflater.inflate(R.layout.bottomsheet_fragment_device_interaction, viewGroup, false);
    if (attachToParent) {
        viewGroup.addView(inflate);
    }
    // bind runs after the optional addView, so a missing child throws while the view is already
    // attached to viewGroup.
    return bind(inflate);
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}
}
