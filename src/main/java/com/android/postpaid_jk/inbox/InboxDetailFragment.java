/*
 * Shows a list of inbox detail records in a dialog with no title bar and a close control. The
 * caller must pass the list through setInboxDetails before the dialog's activity is created.
 * onActivityCreated hands that same list to an InboxDetailsAdapter and attaches it to a vertical
 * RecyclerView. A click on the close view dismisses the dialog.
 */
package com.android.postpaid_jk.inbox;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.inbox.adapter.InboxDetailsAdapter;

import java.util.ArrayList;

public class InboxDetailFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Raw list whose elements must be InboxDetailBean, since the adapter casts each one when its
     * row binds.
     */
    ArrayList inboxDetails;

    public void setInboxDetails(ArrayList inboxDetails) {
        this.inboxDetails = inboxDetails;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView.Adapter adapter = new InboxDetailsAdapter(getActivity(), inboxDetails);
        RecyclerView detailRecyclerView = getView().findViewById(R.id.G0);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // A non-reversed vertical layout shows the list in its own order, first item at the top.
        manager.setReverseLayout(false);
        getView().findViewById(R.id.q5).setOnClickListener(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        detailRecyclerView.setLayoutManager(manager);
        detailRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog's content is set, so it is done
        // here, right after the dialog is created.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing a null parent inflates the layout without parent layout params; the dialog
        // window hosts the returned view.
        View view = inflater.inflate(R.layout.postpaid_inbox_detail, null, false);
        return view;
    }
}
