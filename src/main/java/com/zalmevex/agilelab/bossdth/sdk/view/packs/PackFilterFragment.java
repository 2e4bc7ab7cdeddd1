/*
 * Shows the pack filter as a bottom sheet and hands the result to whichever parent implements
 * FilterChangeListener. initView looks for that listener first on the parent fragment and then on
 * the host activity. Pressing the apply button builds a PackFilterRequest and passes it to the
 * listener. No view model is created for this sheet: createViewModel returns null.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.basepack.PackFilterRequest;
import com.zalmevex.agilelab.bossdth.sdk.view.BaseBottomSheetDialogFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel;

public class PackFilterFragment extends BaseBottomSheetDialogFragment<OrderViewModel> {
    private View rootView;

    private FilterChangeListener filterListener;
    private PackFilterRequest filterRequest;

    private AppCompatButton applyButton;

    public PackFilterFragment() {
    }


    /**
     * The given bundle becomes the fragment's arguments, so it survives the fragment being
     * recreated.
     */
    public static PackFilterFragment newInstance(Bundle bundle) {
        PackFilterFragment packFilterFragment=new PackFilterFragment();
        packFilterFragment.setArguments(bundle);
        return packFilterFragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.F0, container, false);
        return rootView;
    }


    @Override
    protected OrderViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(@NonNull View rootView) {

        // A parent fragment takes priority over the activity; if neither implements the interface,
        // the listener stays null and apply does nothing visible.
        if (getParentFragment() instanceof FilterChangeListener) {
            filterListener = (FilterChangeListener) getParentFragment();
        } else if (getActivity() instanceof FilterChangeListener) {
            filterListener = (FilterChangeListener) getActivity();
        }

        applyButton=rootView.findViewById(R.id.y);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is rebuilt with the same fixed values on every click and is kept in
                // filterRequest.
                filterRequest=new PackFilterRequest(0,0,"a");

                if(filterListener!=null)
                    filterListener.onFilterChanged(filterRequest);
            }
        });

    }
}
