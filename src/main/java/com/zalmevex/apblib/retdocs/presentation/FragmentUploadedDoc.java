/*
 * Shows the documents that are no longer pending, using the same layout and adapter setup as the
 * pending screen but fed by an UploadedListFetcher. newInstance stores the fetcher and upload
 * handler before the view exists. onCreateView then wires the views and starts observing, and each
 * emitted list replaces the adapter contents and switches the empty view.
 */
package com.zalmevex.apblib.retdocs.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.retdocs.domain.model.RetDocDetailModel;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

import java.util.List;

public class FragmentUploadedDoc extends FragmentDocUploadBase {

    /**
     * When this is null at view creation, initObserver subscribes to nothing and the list stays
     * empty.
     */
    private UploadedListFetcher mUploadedListFetcher;

    private RecyclerView mDocRV;
    private View mEmptyView;

    public static FragmentUploadedDoc newInstance(UploadedListFetcher uploadedListFetcher, DocUploadHandler docUploadHandler){
        // The local is named pendingDoc but holds an uploaded-documents fragment.
        FragmentUploadedDoc pendingDoc = new FragmentUploadedDoc();
        pendingDoc.setUploadedListFetcher(uploadedListFetcher);
        pendingDoc.setDocUploadHandler(docUploadHandler);
        return pendingDoc;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout and view ids as the pending screen.
        View rootView = inflater.inflate(R.layout.fragment_docs_pending_uploaded, null);
        // Views and the adapter are assigned here first, because the observer callback
        // dereferences both.
        init(rootView);
        initObserver();
        return rootView;
    }

    private void init(View rootView){
        mEmptyView = rootView.findViewById(R.id.upload_docs_empty_view);

        mDocRV = rootView.findViewById(R.id.view_list_docs);
        mDocRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDocsListAdapter = new DocListAdapter(getActivity(), this);
        mDocRV.setAdapter(mDocsListAdapter);
    }

    private void initObserver(){
        if(mUploadedListFetcher != null) {
            // Observing is tied to the fragment's lifecycle, so values arrive only while it is
            // started.
            mUploadedListFetcher.getUploadedList().observe(this, list -> {
                // On an empty list the adapter is cleared and the empty view is shown.
                if (list.size() > 0) {
                    mEmptyView.setVisibility(View.GONE);
                    // The adapter receives newly built items each time, so any state held on the
                    // previous items is dropped.
                    mDocsListAdapter.updateList(RetDocModelConvertor.convertList(list));
                }
                else{
                    mEmptyView.setVisibility(View.VISIBLE);
                    mDocsListAdapter.updateList(RetDocModelConvertor.convertList(list));
                }
            });
        }
    }

    public void setUploadedListFetcher(UploadedListFetcher uploadedListFetcher) {
        this.mUploadedListFetcher = uploadedListFetcher;
    }

    /**
     * RetDocListViewModel.getUploadedListLive returns a matching type and can back this interface.
     */
    public interface UploadedListFetcher {
        public MutableLiveData<List<RetDocDetailModel>> getUploadedList();
    }
}
