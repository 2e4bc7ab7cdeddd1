package com.zalmevex.apblib.payments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.ActivityPaymentContainerBinding;

/**
 * Hosts the customer payment screen for a payment the insurance web journey starts: the intent's
 * title, enquiry URL, payment data (payment_init_data), payment mode, product id and biometric
 * consent go to FragmentCustomerPayment as its arguments.
 */
public class ActivityPaymentContainer extends APBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPaymentContainerBinding binding = ActivityPaymentContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState != null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("payment_title", getIntent().getStringExtra("payment_title"));
        args.putString("payment_enquiry_url", getIntent().getStringExtra("payment_enquiry_url"));
        args.putParcelable("pay_option_data", getIntent().getParcelableExtra("payment_init_data"));
        args.putString("paymentMode", getIntent().getStringExtra("paymentMode"));
        args.putString("generic_insurance_product_id", getIntent().getStringExtra("generic_insurance_product_id"));
        args.putString("biometricConsent", getIntent().getStringExtra("biometricConsent"));
        Fragment fragment = new FragmentCustomerPayment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }
}
