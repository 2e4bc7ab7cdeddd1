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

import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

/**
 * View binding for the device interaction bottom sheet. It holds seventeen required children plus
 * the root, and all are non-null once bind() succeeds.
 */
public final class BottomsheetFragmentDeviceInteractionBinding implements ViewBinding {

@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatButton btnDeregister;

@NonNull
public final ConstraintLayout devicesFirstContainer;

@NonNull
public final ConstraintLayout devicesSecondContainer;

@NonNull
public final FrameLayout flRemoveDeviceMsgContainer;

@NonNull
public final ImageView ivRemove;

@NonNull
public final ImageView ivWpMessage;

@NonNull
public final ImageView ivWpPhone;

@NonNull
public final ImageView ivWpWrench;

@NonNull
public final ConstraintLayout layGeneralDetails;

/**
 * This field has the same name as its type RetailerTypefaceView; the field is meant wherever it is
 * accessed through the binding.
 */
@NonNull
public final RetailerTypefaceView retailerTypefaceView;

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

@NonNull
public final View view2;

/**
 * The parameters come in lookup order: button, two containers, frame, four images, details layout,
 * seven text views, then the divider view. Reordering them would silently swap fields of the same
 * type.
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
 * Resolves eighteen children one after another. A null at any step ends the chain and falls
 * through to the exception for that id.
 */
@NonNull
public static BottomsheetFragmentDeviceInteractionBinding bind(@NonNull View view) {
    // id of the child being looked up, reported if it is missing
    int id = 2131362697;
    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362697);
    if (appCompatButton != null) {
        id = 2131364237;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131364237);
        if (constraintLayout != null) {
            id = 2131364290;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131364290);
            if (constraintLayout2 != null) {
                id = 2131364304;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131364304);
                if (frameLayout != null) {
                    // This id is also used by other bindings in this package. Each lookup is
                    // scoped to this view's own tree, so the ids do not conflict.
                    id = 2131365181;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131365181);
                    if (imageView != null) {
                        id = 2131365203;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131365203);
                        if (imageView2 != null) {
                            id = 2131365204;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131365204);
                            if (imageView3 != null) {
                                id = 2131365291;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131365291);
                                if (imageView4 != null) {
                                    id = 2131365972;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131365972);
                                    if (constraintLayout4 != null) {
                                        id = 2131369120;
                                        RetailerTypefaceView retailerTypefaceView = (RetailerTypefaceView) ViewBindings.findChildViewById(view, 2131369120);
                                        if (retailerTypefaceView != null) {
                                            id = 2131369471;
                                            RetailerTypefaceView retailerTypefaceView2 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, 2131369471);
                                            if (retailerTypefaceView2 != null) {
                                                id = 2131369472;
                                                RetailerTypefaceView retailerTypefaceView3 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, 2131369472);
                                                if (retailerTypefaceView3 != null) {
                                                    id = 2131369541;
                                                    RetailerTypefaceView retailerTypefaceView4 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, 2131369541);
                                                    if (retailerTypefaceView4 != null) {
                                                        id = 2131369669;
                                                        RetailerTypefaceView retailerTypefaceView5 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, 2131369669);
                                                        if (retailerTypefaceView5 != null) {
                                                            id = 2131369699;
                                                            RetailerTypefaceView retailerTypefaceView6 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, 2131369699);
                                                            if (retailerTypefaceView6 != null) {
                                                                id = 2131369700;
                                                                RetailerTypefaceView retailerTypefaceView7 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, 2131369700);
                                                                if (retailerTypefaceView7 != null) {
                                                                    id = 2131370056;
                                                                    // view2 is accepted as any View, so it needs no cast
                                                                    // and will not fail on type.
                                                                    View view2 = ViewBindings.findChildViewById(view, 2131370056);
                                                                    if (view2 != null) {
                                                                        // The root cast throws ClassCastException if the
                                                                        // inflated root is not a ConstraintLayout.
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
    // Reached only when some required child is absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
}

@NonNull
public static BottomsheetFragmentDeviceInteractionBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                                  @Nullable ViewGroup viewGroup, boolean z) {
    // The layout is inflated detached so parent layout params apply. It is attached only when z is
    // true, which requires a non-null viewGroup.
    View inflate = layoutInflater.inflate(2131558561, viewGroup, false);
    if (z) {
        viewGroup.addView(inflate);
    }
    // Binding happens after the optional attach, so a missing child throws even though the view
    // may already be in viewGroup.
    return bind(inflate);
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}
}
