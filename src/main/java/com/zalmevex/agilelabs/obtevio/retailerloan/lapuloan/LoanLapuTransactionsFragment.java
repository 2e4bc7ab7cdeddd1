/*
 * Shows a vertical list of loan transactions in the fragment_loan_trans layout. onCreate creates a
 * GatewayNetworkController and registers the host activity and this fragment with it. initViews
 * prepares the list in a fixed order: find the views, give the RecyclerView a layout manager and
 * decoration, then attach an adapter. The recyclerView field is the state those private steps
 * share.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.retailerloan.adapter.LoanTransactionsListAdapter;
import com.zalmevex.agilelabs.obtevio.utils.recycleutils.SpacesItemDecoration;

public class LoanLapuTransactionsFragment extends BaseFragment {
    /**
     * Set by initView and read by the two later setup steps, so it stays null until initViews has
     * run.
     */
    private RecyclerView recyclerView;

    private void initView(View view)
    {
        recyclerView = view.findViewById(R.id.rv_loan_trans);
        TextView actionTv = view.findViewById(R.id.tv_loan_trans);
        actionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void setAdapter()
    {
        LoanTransactionsListAdapter adapter = new LoanTransactionsListAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    private void setupLayoutManager()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(15);
        recyclerView.setLayoutManager(linearLayoutManager);
        // addItemDecoration appends rather than replaces, so running this setup twice on the same
        // view would apply the decoration twice.
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected int getStatusContentId() {
        return R.id.rl_content;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_loan_trans;
    }

    @Override
    protected int getActionButtonId() {
        return 0;
    }

    private GatewayNetworkController networkController11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        networkController11 = new GatewayNetworkController();
        networkController11.setCallbacks(getActivity(), this);
    }

    @Override
    protected void onErrorMessage(String message) {
    }

    @Override
    protected void onDataReceived(Object dataItem) {
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // initView must run first because the two calls below dereference recyclerView, which is
        // null before it; reordering them throws a NullPointerException.
        initView(view);
        setupLayoutManager();
        setAdapter();

    }
}
