/*
 * Binds the reverification_live_photo_view card. The card holds two click-to-select fields, each
 * wrapped in a TextInputLayout, plus a divider, a label and a progress image view. Control goes
 * from inflate to bind, which resolves the seven children by id. bind either passes them to the
 * private constructor or throws when one is absent.
 */
package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutLivePhotoViewEndKycBinding implements ViewBinding {
    @NonNull private final CardView rootCard;
    @NonNull public final ClickToSelectEditTextReverification photoField;
    @NonNull public final TextInputLayout photoLayout;
    /**
     * Resolved from R.id.M1, the same id LayoutEndUserPwdBinding uses for its divider. A lookup
     * only searches the tree it is given, so the two layouts do not clash.
     */
    @NonNull public final View photoDivider;
    @NonNull public final TextView labelLiveImage;
    @NonNull public final ProgressImageView livePhotoUploadView;
    @NonNull public final ClickToSelectEditTextReverification secondaryPhotoField;
    @NonNull public final TextInputLayout secondaryPhotoLayout;

    /**
     * Private; only bind calls it, with views that have already passed their null checks.
     */
    private LayoutLivePhotoViewEndKycBinding(@NonNull CardView rootCard, @NonNull ClickToSelectEditTextReverification photoField, @NonNull TextInputLayout photoLayout, @NonNull View photoDivider, @NonNull TextView labelLiveImage, @NonNull ProgressImageView livePhotoUploadView, @NonNull ClickToSelectEditTextReverification secondaryPhotoField, @NonNull TextInputLayout secondaryPhotoLayout) {
        this.rootCard = rootCard;
        this.photoField = photoField;
        this.photoLayout = photoLayout;
        this.photoDivider = photoDivider;
        this.labelLiveImage = labelLiveImage;
        this.livePhotoUploadView = livePhotoUploadView;
        this.secondaryPhotoField = secondaryPhotoField;
        this.secondaryPhotoLayout = secondaryPhotoLayout;
    }

    /**
     * Searches Y, Z, M1, a2, j2, u2, v2 in that order and stops at the first null. Example: if
     * both photo views and the divider are found but the label at R.id.a2 is not, id holds a2 at
     * the throw, and the upload view and both secondary views are never looked up.
     */
    @NonNull

    public static LayoutLivePhotoViewEndKycBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.Y;
        // findChildViewById searches rootView's descendants and returns null rather than throwing
        // on a miss.
        ClickToSelectEditTextReverification photoField = ViewBindings.findChildViewById(rootView, id);
        if (photoField != null) {
            id = R.id.Z;
            TextInputLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoLayout != null) {
                id = R.id.M1;
                View photoDivider = ViewBindings.findChildViewById(rootView, id);
                if (photoDivider != null) {
                    id = R.id.a2;
                    TextView labelLiveImage = ViewBindings.findChildViewById(rootView, id);
                    if (labelLiveImage != null) {
                        id = R.id.j2;
                        ProgressImageView livePhotoUploadView = ViewBindings.findChildViewById(rootView, id);
                        if (livePhotoUploadView != null) {
                            id = R.id.u2;
                            ClickToSelectEditTextReverification secondaryPhotoField = ViewBindings.findChildViewById(rootView, id);
                            if (secondaryPhotoField != null) {
                                id = R.id.v2;
                                TextInputLayout secondaryPhotoLayout = ViewBindings.findChildViewById(rootView, id);
                                if (secondaryPhotoLayout != null) {

                                    // Only reached when all seven lookups succeed. A root that is
                                    // not a CardView fails the cast here.
                                    return new LayoutLivePhotoViewEndKycBinding((CardView) rootView, photoField, photoLayout, photoDivider, labelLiveImage, livePhotoUploadView, secondaryPhotoField, secondaryPhotoLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names whichever id was tried last, which is the first one missing in lookup
        // order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passes parent to inflate for layout parameters but attaches separately, before bind runs,
     * and only when attachToParent is true.
     */
    @NonNull

    public static LayoutLivePhotoViewEndKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reverification_live_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Returns the CardView received by bind.
     */
    @Override

    public @NonNull
    CardView getRoot() {
        return rootCard;
    }

}
