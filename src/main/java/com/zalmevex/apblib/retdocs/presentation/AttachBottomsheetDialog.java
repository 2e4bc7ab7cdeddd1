/*
 * Bottom sheet that offers camera, gallery and file as attachment sources and reports the chosen
 * one to a listener as a type constant. The constructor inflates the layout at once, so the
 * listener and the camera-only flag must be passed in up front. When the flag is set, only the
 * camera row stays visible. A tap maps the view id to a type, forwards it and closes the sheet.
 */
package com.zalmevex.apblib.retdocs.presentation;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AttachBottomsheetDialog extends BottomSheetDialog implements View.OnClickListener {
    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_GALLERY = 1;
    public static final int TYPE_FILE =2;

    /**
     * Boxed flag that initView unboxes, so passing null throws a NullPointerException during
     * construction.
     */
    private Boolean isOnlyCamera;

    private View mViewCamera;
    private View mViewGallery;
    private View mViewDocument;

    private AttachOptionListener mAttachOptionListener;

    public interface AttachOptionListener{
        void onAttachOptionClicked(int type);
    }
    public AttachBottomsheetDialog(@NonNull Context context,
                                   AttachOptionListener attachOptionListener,
                                    Boolean isOnlyCamera) {
        super(context);
        mAttachOptionListener = attachOptionListener;
        this.isOnlyCamera = isOnlyCamera;
        initView();
    }

    private void initView(){
        setContentView(R.layout.bottom_sheet_attach_options);
        setCancelable(true);

        mViewCamera = findViewById(R.id.view_camera);
        mViewGallery = findViewById(R.id.view_gallery);
        mViewDocument = findViewById(R.id.view_file);

        if (isOnlyCamera) {
            mViewDocument.setVisibility(View.GONE);
            mViewGallery.setVisibility(View.GONE);
        }

        mViewCamera.setOnClickListener(this);
        mViewGallery.setOnClickListener(this);
        mViewDocument.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays -1 when the id matches none of the three rows, and that value is still forwarded.
        int type = -1;
        if(v.getId() == R.id.view_camera){
            type = TYPE_CAMERA;
        }else if(v.getId() == R.id.view_file){
            type = TYPE_FILE;
        }else if(v.getId() == R.id.view_gallery){
            type = TYPE_GALLERY;
        }

        // Without a listener the tap does nothing and the sheet stays open.
        if(mAttachOptionListener != null){
            mAttachOptionListener.onAttachOptionClicked(type);
            this.dismiss();
        }
    }
}
