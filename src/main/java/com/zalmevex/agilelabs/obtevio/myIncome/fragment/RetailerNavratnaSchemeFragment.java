/*
 * Shows a retailer's Navratna income in two vertical lists, filled by two chained network
 * requests. initViews sets up both RecyclerViews, sets the loading status and starts the first
 * request through fetchCommissions, which calls getNavratnaSchemes. When a
 * RetailerNavratnaSchemeVo arrives, onDataReceived renders it and then calls fetchSchemes, which
 * calls getNavratnaCommissions. A RetailerNavratnaCommisionsVo then fills the second list and
 * moves the status to success. Both list fields are assigned in setupRecyclers and read by the
 * show methods, so setupRecyclers must run first.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.myIncome.adapter.NavratnaCommisionsAdapter;
import com.zalmevex.agilelabs.obtevio.myIncome.adapter.NavratnaSchemeAdapter;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaCommisionsVo;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.RetailerNavratnaSchemeVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.util.ArrayList;

public class RetailerNavratnaSchemeFragment extends BaseFragment {


    /**
     * Scheme list; assigned in setupRecyclers and given a new NavratnaSchemeAdapter by
     * showSchemes.
     */
    private RecyclerView schemesView;
    /**
     * Commission list; assigned in setupRecyclers and given its adapter by showCommissions.
     */
    private RecyclerView commissionsView;


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.retailer_myincome_navratna;
    }

    /**
     * setupRecyclers must come before the request so both list fields exist when a response
     * arrives. It reads views through getView() rather than v, so the fragment view must already
     * be set.
     */
    @Override
    protected void initViews(View v, Bundle argument) {
        setupRecyclers();
        fetchCommissions();
    }

    /**
     * Each call starts a fresh scheme request before returning 0.
     */
    @Override
    protected int getActionButtonId() {
        fetchCommissions();
        return 0;
    }

    /**
     * A scheme response triggers the follow-up request even when showSchemes returned early on a
     * null body.
     */
    @Override
    protected void onDataReceived(Object data) {
        if(data instanceof RetailerNavratnaSchemeVo) {
            showSchemes((RetailerNavratnaSchemeVo) data); // commissions are received after schemes
            fetchSchemes();
        } else if(data instanceof RetailerNavratnaCommisionsVo) {
            showCommissions((RetailerNavratnaCommisionsVo) data);
        }

    }

    /**
     * A null body shows a toast and returns without touching the table or the status. Otherwise it
     * reveals the scheme container, adds a header row and sets a new adapter.
     */
    private void showSchemes(RetailerNavratnaSchemeVo data) {
        if(data == null || data.responseObject == null) {
            Toast.makeText(BaseApp.getAppContext(), "no income navratna details for you right now", Toast.LENGTH_SHORT).show();
            return;
        }

        getView().findViewById(R.id.navratnaScheme).setVisibility(View.VISIBLE);
        // Appends a header each time, so a second scheme response adds a second header row.
        addTableHeader();

        ArrayList<RetailerNavratnaSchemeVo.ResponseObject> schemes = data.getResponseObject();
        schemesView.setAdapter(new NavratnaSchemeAdapter(schemes, getActivity()));
    }

    /**
     * A null body shows the retry toast but still falls through to the success status at the end.
     * An exception while attaching the adapter shows a toast and returns before that point,
     * leaving the status unchanged.
     */
    private void showCommissions(RetailerNavratnaCommisionsVo data) {

        if(data == null || data.responseObject == null)
            Toast.makeText(BaseApp.getAppContext(), getResources().getString(R.string.try_after_sometime), Toast.LENGTH_SHORT).show();
        else {

            ArrayList<RetailerNavratnaCommisionsVo.ResponseObject> commissions = data.getResponseObject();

            try{

                commissionsView.setAdapter(new NavratnaCommisionsAdapter(commissions, getActivity()));
                getView().findViewById(R.id.navratnaCoomission).setVisibility(View.VISIBLE);


            }catch(Exception e){

                Toast.makeText(BaseApp.getAppContext(), "no income navratna details for you right now", Toast.LENGTH_SHORT).show();
                return;

            }

        }
        setStatus(STATUS.STATUS_SUCCESS, 0);
    }

    /**
     * Ends the loading state on an error by reporting success; errorMsg is not shown.
     */
    @Override
    protected void onErrorMessage(String errorMsg) {
        setStatus(STATUS.STATUS_SUCCESS, 0);
    }


    /**
     * Calls getNavratnaCommissions with this fragment as the receiver of the result.
     */
    public void fetchSchemes() {
        GatewayNetworkController controller = new GatewayNetworkController();
        controller.getNavratnaCommissions(this);
    }

    /**
     * Calls getNavratnaSchemes, the first link of the request chain.
     */
    public void fetchCommissions() {
        GatewayNetworkController controller = new GatewayNetworkController();
        controller.getNavratnaSchemes(this);
    }

    /**
     * setHasFixedSize(true) tells RecyclerView that adapter changes won't resize the list, which
     * saves layout passes. STATUS_LOADING set here is replaced by showCommissions or
     * onErrorMessage.
     */
    public void setupRecyclers() {
        commissionsView = getView().findViewById(R.id.commissions);
        schemesView = getView().findViewById(R.id.schemes);

        commissionsView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        commissionsView.setHasFixedSize(true);

        schemesView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        schemesView.setHasFixedSize(true);


        setStatus(STATUS.STATUS_LOADING, 0);
    }

    @Override
    protected int getStatusContentId() {
        return R.id.scrollView;
    }


    //Add Table Header Row With Column Name
    public void addTableHeader(){

        // Inflates with a null root, so the row has no parent until table.addView. Labels are bold
        // and black; KPI is size 13 and the other two are size 12.
        final TableLayout table = getView().findViewById(R.id.navratna_scheme_table);
        TableRow header = (TableRow) LayoutInflater.from(getActivity())
                .inflate(R.layout.retailer_myincome_navratna_table_header,
                        null);

        TextView textView = header.findViewById(R.id.tv_table_header_kpi);
        textView.setText("KPIs");
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextSize(13);
        textView.setTextColor(RetailerUtils.getInstance().getColorCompat(getActivity(), R.color.black));


        TextView criteriaView = header.findViewById(R.id.tv_table_header_criteria);
        criteriaView.setText("CRITERIA");
        criteriaView.setTypeface(null, Typeface.BOLD);
        criteriaView.setTextSize(12);
        criteriaView.setTextColor(RetailerUtils.getInstance().getColorCompat(getActivity(), R.color.black));

        TextView payoutView = header.findViewById(R.id.tv_table_header_payout);
        payoutView.setText("PAYOUT");
        payoutView.setTypeface(null, Typeface.BOLD);
        payoutView.setTextSize(12);
        payoutView.setTextColor(RetailerUtils.getInstance().getColorCompat(getActivity(), R.color.black));

        table.addView(header);

    }

}
