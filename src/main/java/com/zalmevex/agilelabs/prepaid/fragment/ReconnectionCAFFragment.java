/*
 * A CAF form for reconnection that builds on CreateCAFFragment. initData reads the NPIT record
 * from the arguments and throws if it is missing. The record is then used to check the typed
 * customer name, to set up connectionTypeView and to go into the CAF request. Transactions are
 * tagged "reconnection", and the same value is stored on PrepaidModule.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.os.Bundle;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.NpitBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;

import java.util.ArrayList;

public class ReconnectionCAFFragment extends CreateCAFFragment {

    private NpitBean npitBean;

    public static BaseFragment newInstance(String agilePOSOnboardingInteractionId, String cafNumber, NpitBean npitBean, ArrayList frcChargeList) {
        ReconnectionCAFFragment createCAFFragment = new ReconnectionCAFFragment();
        Bundle bundle = new Bundle();
        bundle.putString("posOnboardingInteractionId", agilePOSOnboardingInteractionId);
        bundle.putString("CAF_NUMBER", cafNumber);
        bundle.putParcelable("NPIT_DATA", npitBean);
        bundle.putParcelableArrayList("FRC_PRICE_LIST", frcChargeList);
        createCAFFragment.setArguments(bundle);
        return createCAFFragment;
    }

    /**
     * The record's first, middle and last names are joined with no separator, then lower-cased and
     * trimmed. The typed name loses all spaces. For example, parts "ab", "" and "cd" give "abcd",
     * which matches a typed "Ab Cd". Spaces inside the record's own parts are kept.
     */
    private boolean nameMatches() {
        String recordName = npitBean.getFname() + npitBean.getMname() + npitBean.getLname();
        recordName = recordName.toLowerCase().trim();
        String typedName = customerNameLayout.getEditText().getText().toString();
        typedName = typedName.toLowerCase().trim();
        typedName = typedName.replaceAll(" ", "");
        return recordName.equalsIgnoreCase(typedName);
    }

    private boolean validateName() {
        if (!nameMatches()) {
            showMessageDialog("Name mismatch with database. Please enter correct name");
            return false;
        }
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        npitBean = getArguments().getParcelable("NPIT_DATA");
        if(npitBean == null) {
            // The fragment cannot go on without the record: nameMatches, setupConnectionTypeView
            // and buildCafRequest all use it.
            throw new NullPointerException("npitBean not found");
        }
    }

    @Override
    public boolean isFormValid() {
        // The name check runs only after the base checks pass, so the user sees at most one
        // failure dialog at a time.
        if (!super.isFormValid())
            return false;

        return validateName();
    }

    @Override
    public void setupConnectionTypeView() {
        super.setupConnectionTypeView();
        connectionTypeView.setIsReconnect(npitBean);
    }

    @Override
    public TransactionBean createTransactionBean() {
        TransactionBean transactionBean = super.createTransactionBean();
        transactionBean.setConnectionType("reconnection");
        // Stores the connection type on PrepaidModule as well as on the transaction.
        PrepaidModule.getInstance().setConnectionType(transactionBean.getConnectionType());
        return transactionBean;
    }

    @Override
    public AadhaarCreateCafRequestVO buildCafRequest() {
        AadhaarCreateCafRequestVO cafRequestVO = super.buildCafRequest();
        cafRequestVO.setNpitBean(npitBean);
        return cafRequestVO;
    }
}
