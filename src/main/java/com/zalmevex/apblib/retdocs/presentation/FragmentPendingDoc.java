/*
 * Shows the pending documents as a vertical list by observing a LiveData list from a
 * PendingListFetcher and pushing each emission into the inherited mDocsListAdapter. The fetcher
 * and upload handler go in through newInstance and must be set before onCreateView, because
 * initObserver reads the fetcher there and observes nothing when it is null. Each emitted list is
 * converted to UI items by RetDocModelConvertor, and its size decides whether the empty view
 * shows. In onCreate the fragment also passes its host activity to ScreenRecordingDisable.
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

public class FragmentPendingDoc extends FragmentDocUploadBase {

    /**
     * Source of the pending list; if it is still null when the view is created, the list is never
     * observed.
     */
    private PendingListFetcher mPendingListFetcher;

    private RecyclerView mDocRV;
    private View mEmptyView;

    /**
     * Dependencies are stored in plain fields through setters rather than in an arguments Bundle,
     * so they have to be supplied here before the view is built.
     */
    public static FragmentPendingDoc newInstance(PendingListFetcher pendingListFetcher, DocUploadHandler docUploadHandler){
        FragmentPendingDoc pendingDoc = new FragmentPendingDoc();
        pendingDoc.setPendingListFetcher(pendingListFetcher);
        pendingDoc.setDocUploadHandler(docUploadHandler);
        return pendingDoc;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireActivity is valid here because onCreate runs only after the fragment is attached.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container.
        View rootView = inflater.inflate(R.layout.fragment_docs_pending_uploaded, null);
        // init must run before initObserver, because the observer callback uses mEmptyView and
        // mDocsListAdapter, which init assigns.
        init(rootView);
        initObserver();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void init(View rootView){
        mEmptyView = rootView.findViewById(R.id.upload_docs_empty_view);

        mDocRV = rootView.findViewById(R.id.view_list_docs);
        // Rows are laid out in one vertical column.
        mDocRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDocsListAdapter = new DocListAdapter(getActivity(), this);
        mDocRV.setAdapter(mDocsListAdapter);
    }

    private void initObserver(){
        if(mPendingListFetcher != null) {
            // The fragment is the lifecycle owner, so emissions reach this callback only while the
            // fragment is at least started.
            mPendingListFetcher.getPendingList().observe(this, list -> {
                // An empty list reveals the empty view and clears the rows the adapter showed
                // before.
                if (list.size() > 0) {
                    mEmptyView.setVisibility(View.GONE);
                    // Every emission rebuilds all items, so a list of 3 models becomes 3 fresh
                    // items whose thumbnail lists start empty.
                    mDocsListAdapter.updateList(RetDocModelConvertor.convertList(list));
                }
                else{
                    mEmptyView.setVisibility(View.VISIBLE);
                    mDocsListAdapter.updateList(RetDocModelConvertor.convertList(list));
                }
            });
        }
    }

    public void setPendingListFetcher(PendingListFetcher pendingListFetcher) {
        this.mPendingListFetcher = pendingListFetcher;
    }

    /**
     * Any holder of a List<RetDocDetailModel> LiveData can back this, such as RetDocListViewModel
     * through getPendingListLive.
     */
    public interface PendingListFetcher{
        public MutableLiveData<List<RetDocDetailModel>> getPendingList();
    }
}
