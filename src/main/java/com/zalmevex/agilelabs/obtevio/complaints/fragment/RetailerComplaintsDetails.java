/*
 * Fetches complaint types from the gateway when its view is created and, on a successful reply,
 * shows them in a view pager with one tab hosting a RetailerFragment for the first returned entry.
 * onCreateView shows a progress dialog and names this fragment as the listener. onSuccess hands
 * the reply to handleComplaintsResponse and then dismisses the dialog, while onFailure only
 * dismisses it. The tab layout found in onViewCreated is later attached to the pager, and
 * onDestroyView drops both references.
 */
package com.zalmevex.agilelabs.obtevio.complaints.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.complaints.bean.RetailerComplaintsVo;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ViewPagerAdapter;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class RetailerComplaintsDetails extends Fragment implements OnwebServiceListener,View.OnClickListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    public RetailerComplaintsDetails() {
    }


    /**
     * Builds a single-tab adapter on the child fragment manager, so the tab's RetailerFragment
     * lives inside this fragment. The tab gets the first list entry's id under ARG_ID, so the list
     * must hold at least one entry.
     */
    private void setupPagerAdapter(ViewPager viewPager, ArrayList<RetailerComplaintsVo.ResponseObject> arrayList) {

        RetailerFragment fragment = null;

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        Bundle bundle = new Bundle();
        bundle.putString(RetailerFragment.ARG_ID, arrayList.get(0).getId());
        fragment = new RetailerFragment();
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, getResources().getString(R.string.complaint_home));

        viewPager.setAdapter(adapter);
    }

    /**
     * Reads the pager again from the current view instead of using the field, then links it to the
     * tab layout that onViewCreated set.
     */
    public void bindComplaintTabs(ArrayList<RetailerComplaintsVo.ResponseObject> arrayList) {
        viewPager = (ViewPager) getView().findViewById(R.id.complaintstabanim_viewpager);
        setupPagerAdapter(viewPager, arrayList);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The progress dialog shown here is closed only in onSuccess or onFailure, so the request
        // below must report back through one of them.
        RetailerDialogUtils.showProgress(getActivity());
        GatewayNetworkController controller = new GatewayNetworkController();
        controller.getComplaintTypes(RetailerComplaintsDetails.this);
        return inflater.inflate(R.layout.layout_tabsfrag, container, false);
    }

    public void handleComplaintsResponse(RetailerComplaintsVo response) {
        if (response != null && response.getStatus() != null) {
            // An invalid token logs the user out: the login flag and stored identifier are
            // cleared, the user's stored preferences are removed and the host activity is closed.
            if (response.getStatus().getStatus().equals("ERR_TOKEN_INVALID")) {
                BaseApp app = (BaseApp) getActivity().getApplicationContext();
                SharedPreferences.Editor editor = app.getPreferences().edit();
                editor.putBoolean("isLoginEnabled", false);
                editor.putString("userIdentifier", "");
                editor.commit();
                app.removePref(app.getUserIdentifier());
                getActivity().finish();
            } else {
                // Status "0" means success. A null list gives a no-complaints toast, and any other
                // status shows the server's message.
                if (response.getStatus().getStatus().equals("0")) {
                    ArrayList<RetailerComplaintsVo.ResponseObject> responseObject = response.getResponseObject();
                    if(responseObject != null) {
                        getView().setVisibility(View.VISIBLE);
                        bindComplaintTabs(responseObject);
                    } else {
                        Toast.makeText(BaseApp.getInstance().getApplicationContext(), getResources().getString(R.string.no_complaints_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), response.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        } else {
            // A null reply, or a reply without a status, falls back to the generic gateway error
            // toast.
            Toast.makeText(BaseApp.getInstance().getApplicationContext(), getResources().getString(R.string.error_message_gateway), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onSuccess(Object result) {
        // Exceptions from handling, such as a null view or an empty list, are only logged, so the
        // dialog below is still dismissed.
        try{
            if (result instanceof RetailerComplaintsVo)
                handleComplaintsResponse((RetailerComplaintsVo) result);
        }catch (Exception e){
            LogUtils.logError("RetailerDebug", "RetailerDebug", e);
        }

        RetailerDialogUtils.dismissProgress();
    }

    @Override
    public void onFailure(String s) {
        // A failure shows no message to the user; only the progress dialog is closed.
        RetailerDialogUtils.dismissProgress();

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not hold the destroyed view hierarchy.
        tabLayout = null;
        viewPager = null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = (ViewPager) getView().findViewById(R.id.complaintstabanim_viewpager);
        tabLayout = (TabLayout) getView().findViewById(R.id.complaintstabanim_tabs);
        View submitButton = getView().findViewById(R.id.complaint_submit_button);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }
}
