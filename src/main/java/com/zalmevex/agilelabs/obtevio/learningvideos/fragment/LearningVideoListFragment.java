/*
 * Every load shows a progress indicator and asks the gateway for the video list, and the reply
 * comes back through onDataReceived or onErrorMessage. A status of 200 with a non-empty list fills
 * the RecyclerView, and an empty list shows a toast and clears it. Any other status shows a dialog
 * that only its close button dismisses. Tapping a row opens the player activity with that video's
 * id.
 */
package com.zalmevex.agilelabs.obtevio.learningvideos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.dthtrainingvideos.youtube.MBossYoutubeActivity;
import com.zalmevex.agilelabs.obtevio.learningvideos.adapter.LearningVideoListAdapter;
import com.zalmevex.agilelabs.obtevio.learningvideos.bean.LearningVideoResponseVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;

/**
 * Lists learning videos from the gateway, opens the chosen one in MBossYoutubeActivity and reloads on
 * swipe or on the action button.
 */
public class LearningVideoListFragment extends BaseFragment implements LearningVideoListAdapter.VideoSelectionListener {

    private RecyclerView recyclerView;
    /**
     * Created in initViews; showError uses it, so errors can be shown only after initViews has
     * run.
     */
    private DialogUtil dialogUtil7;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_youtube_list;
    }

    @Override
    protected int getStatusContentId() {
        return R.id.learningVideoContent;
    }

    @Override
    protected void onErrorMessage(String errorCode) {
        // The progress indicator is dismissed before the view check, so it closes even when the
        // fragment's view is already gone; the error dialog is shown only while the view exists.
        RetailerDialogUtils.dismissProgress();
        if (getView() == null) {
            return;
        }
        showError(errorCode);
    }

    @Override
    protected void onDataReceived(Object data) {
        RetailerDialogUtils.dismissProgress();
        if (data == null) {
            return;
        }
        LearningVideoResponseVO learningVideoResponseVO = (LearningVideoResponseVO) data;
        // The code string is compared with "200" ignoring case; a null status object goes to the
        // else branch.
        if (learningVideoResponseVO.getStatus() != null && "200".equalsIgnoreCase(learningVideoResponseVO.getStatus().getStatus())) {
            if (learningVideoResponseVO.getResponseObject() != null && learningVideoResponseVO.getResponseObject().size() > 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(new LearningVideoListAdapter(learningVideoResponseVO.getResponseObject(), this));
                // The divider's orientation is read back from the vertical layout manager set just
                // above.
                recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation()));
            } else {
                Toast.makeText(BaseApp.getInstance(), "No Videos Found.", Toast.LENGTH_LONG).show();
                // Clearing the adapter removes rows left over from an earlier successful load.
                recyclerView.setAdapter(null);
            }
        } else {
            // With a null status nothing is shown; only a status object with a non-200 code brings
            // up its message.
            if (learningVideoResponseVO.getStatus() != null)
                this.showError(learningVideoResponseVO.getStatus().getMessage());
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        dialogUtil7 = new DialogUtil();
        // This controller only registers the activity and this fragment through setCallbacks; the
        // request itself goes through a new controller made in loadVideos.
        GatewayNetworkController controller = new GatewayNetworkController();
        controller.setCallbacks(getActivity(), LearningVideoListFragment.this);
        recyclerView = rootView.findViewById(R.id.fragment_youtube_list_recyclerView);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because loadVideos shows its own progress
                // indicator.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                loadVideos();
            }
        });
        loadVideos();
    }

    /**
     * onDataReceived and onErrorMessage both dismiss the progress indicator shown here when the
     * result comes back.
     */
    private void loadVideos() {
        RetailerDialogUtils.showProgress(getActivity());
        GatewayNetworkController controller = new GatewayNetworkController();
        controller.getLearningVideos(LearningVideoListFragment.this, getActivity());
    }

    @Override
    public void onVideoSelected(LearningVideoResponseVO.LearningVideosVO learningVideosVO) {
        Intent videoIntent = new Intent(getActivity(), MBossYoutubeActivity.class);
        // Passes the selected video's id under the key video_id.
        videoIntent.putExtra("video_id", learningVideosVO.getVideoId());
        startActivity(videoIntent);
    }

    @Override
    protected int getActionButtonId() {
        // Each call to this getter starts a reload before it returns 0.
        loadVideos();
        return 0;
    }

    private void showError(String message) {

        dialogUtil7.showDialog(getActivity(), message, "close", "", false, R.color.dialog_message_text, R.color.dialog_message_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil7.dismissDialog();
            }
        });
        // Set after showDialog, so getDialog returns the dialog just shown; back presses and
        // outside touches then leave it open, and only the close button dismisses it.
        dialogUtil7.getDialog().setCancelable(false);

    }
}
