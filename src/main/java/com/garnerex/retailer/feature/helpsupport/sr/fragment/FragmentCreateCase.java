package com.garnerex.retailer.feature.helpsupport.sr.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.FragCreateCaseBinding;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.sr.dto.CaseCreateRequestDTO;
import com.garnerex.retailer.feature.helpsupport.sr.dto.CaseCreateResponseDTO;
import com.garnerex.retailer.feature.helpsupport.sr.dto.CaseUpdateRequestDTO;
import com.garnerex.retailer.feature.helpsupport.sr.event.CaseCreateEvent;
import com.garnerex.retailer.feature.helpsupport.sr.event.CaseUpdateEvent;
import com.garnerex.retailer.feature.helpsupport.sr.response.CaseCreateResponse;
import com.garnerex.retailer.feature.helpsupport.sr.response.CaseUpdateResponse;
import com.garnerex.retailer.feature.helpsupport.sr.task.CaseCreateTask;
import com.garnerex.retailer.feature.helpsupport.sr.task.CaseUpdateTask;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Raises a service request (from FragmentScenario: "srtitle", "Type" 1 for a customer, 0 for self)
 * or, with "isToupdate", adds a comment to / reopens ("isClose") the case "caseID" (from
 * FragmentCaseDetail). The outcome is shown by FragmentResult (15) in this fragment's own container.
 */
public class FragmentCreateCase extends Fragment implements View.OnClickListener {

    private static final String TAG = "FragmentCreateCase";
    private static final int REQUEST_ATTACHMENT = 1201;

    private FragCreateCaseBinding binding;
    private Bundle bundle;
    private boolean isUpdate;
    private boolean isSelf;
    private final List<String> attachments = new ArrayList<>();
    private final List<String> attachmentNames = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragCreateCaseBinding.inflate(inflater, container, false);
        bundle = getArguments() != null ? getArguments() : new Bundle();
        isUpdate = bundle.getBoolean("isToupdate", false);
        // An update keeps the self flag of the case; a new request takes it from the tab type.
        isSelf = isUpdate ? bundle.getBoolean("dtIsSelf") : bundle.getInt("Type") == 0;

        binding.tvCaseCreateHeader.setText(isUpdate ? bundle.getString("srtitleName") : bundle.getString("srtitle"));
        binding.inputLayoutFragCreateMobile.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        binding.btnFragCaseCreateSubmit.setOnClickListener(this);
        binding.btnFragCaseCreateUpload.setOnClickListener(this);
        BusProvider.getInstance().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_frag_case_create_submit) {
            submit();
        } else if (v.getId() == R.id.btn_frag_case_create_upload) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ATTACHMENT);
        }
    }

    private void submit() {
        String query = binding.tvFragCreateQuery.getText() == null ? "" : binding.tvFragCreateQuery.getText().toString().trim();
        String mobile = isSelf ? APBSharedPrefrenceUtil.getString("mobileNo", "")
                : (binding.tvFragCreateMobile.getText() == null ? "" : binding.tvFragCreateMobile.getText().toString().trim());
        binding.inputLayoutFragCreateMobile.setError(null);
        binding.inputLayoutFragCreateQuery.setError(null);
        if (!isSelf && mobile.length() != 10) {
            binding.inputLayoutFragCreateMobile.setError("Enter a valid mobile number");
            return;
        }
        if (TextUtils.isEmpty(query)) {
            binding.inputLayoutFragCreateQuery.setError("Enter your query");
            return;
        }
        DialogUtil.showLoadingDialog(getActivity());
        if (isUpdate) {
            CaseUpdateRequestDTO dto = new CaseUpdateRequestDTO();
            dto.setChannel("RAPP");
            dto.setFeSessionId(Util.sessionId());
            dto.setVer(Constants.DEFAULT_VERSION);
            dto.setCaseID(bundle.getString("caseID"));
            dto.setComment(query);
            dto.setContact(mobile);
            dto.setToReopen(bundle.getBoolean("isClose"));
            dto.setAttachment(attachments);
            dto.setAttachmentName(attachmentNames);
            ThreadUtils.getSingleThreadedExecutor().submit(new CaseUpdateTask(dto));
        } else {
            CaseCreateRequestDTO dto = new CaseCreateRequestDTO();
            dto.setChannel("RAPP");
            dto.setFeSessionId(Util.sessionId());
            dto.setVer(Constants.DEFAULT_VERSION);
            dto.setCustomerId(mobile);
            dto.setRequestType(bundle.getString("srtitle"));
            dto.setUserRemarks(query);
            dto.setAttachment(attachments);
            dto.setAttachmentName(attachmentNames);
            ThreadUtils.getSingleThreadedExecutor().submit(new CaseCreateTask(dto));
        }
    }

    /** The picked image goes with the request as Base64, its name is listed under the button. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ATTACHMENT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            String name = uri.getLastPathSegment();
            attachments.add(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            attachmentNames.add(name);
            TextView item = new TextView(getContext());
            item.setText(name);
            binding.attachmentsContainer.addView(item);
        } catch (Exception e) {
            LogUtils.errorLog(TAG, "Attachment not read " + e.getMessage());
            Toast.makeText(getContext(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onCaseCreated(CaseCreateEvent event) {
        DialogUtil.dismissLoadingDialog();
        CaseCreateResponse response = event.getResponse();
        CaseCreateResponseDTO dto = response != null ? response.getResponseDTO() : null;
        if (response != null && response.getCode() == 0 && dto != null) {
            showResult(0, dto.getCaseNumber(), dto.getMessageText());
        } else {
            showResult(1, null, response != null ? response.getMessageText() : null);
        }
    }

    @Subscribe
    public void onCaseUpdated(CaseUpdateEvent event) {
        DialogUtil.dismissLoadingDialog();
        CaseUpdateResponse response = event.getResponse();
        if (response != null && response.getCode() == 0) {
            showResult(0, bundle.getString("caseIDNumber"), response.getMessageText());
        } else {
            showResult(1, null, response != null ? response.getMessageText() : null);
        }
    }

    private void showResult(int code, String caseId, String message) {
        Bundle args = new Bundle();
        args.putInt("whichFragmentToLoad", 15);
        args.putInt("code", code);
        args.putString("dtCaseCreateID", caseId);
        args.putString("dtCaseMsg", message);
        args.putBoolean("dtIsSelf", isSelf);
        args.putBoolean("isToupdate", isUpdate);
        args.putBoolean("isClose", bundle.getBoolean("isClose"));
        Fragment fragment = new FragmentResult();
        fragment.setArguments(args);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.addToBackStack("caseresult");
        transaction.add(R.id.frag_container_scenerio, fragment, "caseresult");
        transaction.commitAllowingStateLoss();
    }
}
