/*
 * Shows the debit-mandate menu with two buttons and swaps the host activity's frag_container for
 * the chosen screen. The new-mandate button opens FragmentDebitMandateHome with arguments pointing
 * it at form "1" under the "v3/debit_mandate" context path, and the view button opens
 * FragmentViewMandate. Each transaction goes on the back stack under its tag, so back returns to
 * this menu.
 */
package com.zalmevex.apblib.debitmandate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

public class FragmentCustomerDebitMandate extends Fragment implements View.OnClickListener {
    private ListView listDistributors;
    Fragment fragment = null;
    String tag = null;
    Bundle bundle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so it acts on the host activity before the menu is drawn.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    /*
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_customer_debit_mandate, container, false);
    }

    /*
     * This event is triggered soon after onCreateView(). This method is where you should setup the Views
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {

        // getView() is non-null here because init runs from onViewCreated; calling it before the
        // view exists would throw a NullPointerException.
        getView().findViewById(R.id.newMandate).setOnClickListener(this);
        getView().findViewById(R.id.viewMandate).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.newMandate) {
            fragment = new FragmentDebitMandateHome();
            bundle = new Bundle();
            bundle.putString("form_id", "1");
            bundle.putString("form_builder_context_path", "v3/debit_mandate");
            tag = "Direct Debit";
        } else if (v.getId() == R.id.viewMandate) {
            fragment = new FragmentViewMandate();
            tag = "View Direct Debit";
        }

        // fragment stays null when the clicked view is neither button, and then nothing is
        // committed.
        if (fragment != null) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.replace(R.id.frag_container, fragment, tag);
            // commitAllowingStateLoss lets the switch go through even after the activity's state
            // was saved, where commit() would throw IllegalStateException.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

}
