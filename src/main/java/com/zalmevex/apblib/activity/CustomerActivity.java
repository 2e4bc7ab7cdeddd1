package com.zalmevex.apblib.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.ActivityCustomerBinding;
import com.zalmevex.apblib.fragment.FragmentFingerprint;
import com.zalmevex.apblib.util.Util;

/**
 * Host of the customer-account services that start with the customer's fingerprint: mPIN reset
 * (whichFragmentToLoad 3001), account details (3002) and statement (3003) of "customerNumber". It
 * opens FragmentFingerprint with the intent's extras, which goes on to the result screen.
 */
public class CustomerActivity extends APBBaseActivity {

    private ActivityCustomerBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolBarAm.tvToolbarBack.setOnClickListener(v -> onBackPressed());
        Util.setToolBarBalance(binding.toolBarAm.tvToolbarBalance, binding.toolBarAm.tvToolbarAvailable,
                "Retailer Balance", this);
        if (savedInstanceState == null) {
            Fragment fragment = new FragmentFingerprint();
            fragment.setArguments(getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frag_container, fragment, FragmentFingerprint.class.getSimpleName())
                    .commit();
        }
    }
}
