/*
 * Compound view that shows a promotion banner. It inflates its own layout, requests offer data
 * through GatewayNetworkController, and renders a header, an optional commission line and a
 * two-column grid of benefits parsed from a JSON string in the reply. Callers call init(listener,
 * customerNumber, connectionType) first, then dataBuilder().setCustomerNumber(...).build() to
 * start the request. The reply arrives on offerListener, which either renders the content or
 * forwards errors and gateway replies to the APBPromotionViewListener. While a request runs, the
 * progress bar is shown and the content container is hidden.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.adapter.ApbBenefitsAdapter;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.ApbPromotionResponseJson;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;

public class APBPromotionView extends LinearLayout implements View.OnClickListener
{
    private TextView commission;
    private TextView headerView;
    private RecyclerView offersListView;
    private ProgressBar progressBar;
    private String customerNumber;
    private GatewayNetworkController controller;
    private APBPromotionViewListener listener;
    private ConstraintLayout apbView;
    private Button openAccountBtn;
    private String connectionType;
    /**
     * Callback passed to getApbBanner. It uses the listener field without a null check, so
     * init(listener, ...) must run before build().
     */
    public OnwebServiceListener<Object> offerListener = new OnwebServiceListener<Object>()
    {
        @Override
        public void onSuccess(Object obj)
        {
            if (getContext() == null)
            {
                return;
            }

            // A GatewayResponseVO goes to the listener unchanged. Any other object is cast inside
            // the try. For example, a reply with a null status fails isResponseValid, then
            // getStatus().getMessage() throws, and the catch reports "Unable to parse".
            if (obj instanceof GatewayResponseVO)
            {
                listener.onGatewayResponse(obj);
            }
            else
            {
                try
                {
                    APBOfferResponse response = (APBOfferResponse) obj;
                    if (isResponseValid(response))
                    {
                        APBOfferResponse.RechargeResponseVO respo = response.getResponseObject();
                        // Renders only when the payload is marked visible and carries JSON.
                        // Otherwise the listener receives the fixed message "hide view".
                        if (respo != null && respo.isVisible() && respo.getJson() != null)
                        {
                            setApbView(response.getResponseObject().getJson());
                        }
                        else
                            listener.onError("hide view");
                    }
                    else
                        listener.onError(response.getStatus().getMessage());
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    listener.onError("Unable to parse");
                }
            }
        }

        @Override
        public void onFailure(String msg)
        {
            if (getContext() == null)
            {
                return;
            }
            listener.onError(msg);
        }
    };

    /**
     * Only this constructor looks up the child views right away, because onFinishInflate runs only
     * when the view is inflated from XML.
     */
    public APBPromotionView(Context context)
    {
        super(context);
        init(context);
        initView();
    }

    public APBPromotionView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public APBPromotionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only inflates; the child views are looked up afterwards (in onFinishInflate when inflated
     * from XML), so init(listener, ...) must not be called before that.
     */
    private void init(Context context)
    {
        controller = new GatewayNetworkController();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_apb_promotion, this);
    }

    private void initView()
    {
        commission = findViewById(R.id.commission);
        headerView = findViewById(R.id.apb);
        offersListView = findViewById(R.id.apb_offers_list);
        progressBar = findViewById(R.id.progress_bar);
        apbView = findViewById(R.id.apb_view);
        openAccountBtn = findViewById(R.id.open_account_btn);
        openAccountBtn.setOnClickListener(this);
    }

    /**
     * True only when the response, payload and status are all non-null and the status code equals
     * "0". For example, a code of "1" gives false, and the status message is then reported.
     */
    private boolean isResponseValid(APBOfferResponse response)
    {
        return !(response == null || response.getResponseObject() == null || response.getStatus() == null || !"0".equals(response.getStatus().getStatus()));
    }

    private void build()
    {
        fetchOffers();
    }

    private void fetchOffers()
    {
        setProgressBarVisibility(true);
        // A random UUID with its four hyphens removed, leaving 32 hex characters per request.
        String interactionId = UUID.randomUUID().toString().replaceAll("-", "");
        // customerNumber must be non-null here because trim() is called on it, so a number has to
        // be set after resetFields() before the next build().
        APBOfferRequest request = new APBOfferRequest(customerNumber.trim(), connectionType, BaseApp.getInstance().getUserIdentifier(), interactionId);
        controller.getApbBanner(request, offerListener);
    }

    private void setAPBOffersListAdapter(List<ApbPromotionResponseJson.BenefitList> listJson)
    {
        // Uses two columns. Every render replaces the layout manager and adapter with new ones.
        offersListView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ApbBenefitsAdapter adapter = new ApbBenefitsAdapter(listJson);
        offersListView.setAdapter(adapter);
    }

    /**
     * The progress bar and the content container are always in opposite states: true shows the
     * spinner and hides the content, and false does the reverse.
     */
    private void setProgressBarVisibility(boolean isVisible)
    {
        if (isVisible)
        {
            this.progressBar.setVisibility(VISIBLE);
            this.apbView.setVisibility(GONE);
        }
        else
        {
            this.progressBar.setVisibility(GONE);
            this.apbView.setVisibility(VISIBLE);
        }
    }

    private void setHeaderView(ApbPromotionResponseJson.Variables variables, String text)
    {
        headerView.setText(text);
        // A commission value of 50 produces "Upto ₹50 Commission". If variables or the commission
        // is missing, the line is hidden instead.
        if (variables != null && variables.getCommission() != null)
        {
            commission.setText("Upto ₹" + variables.getCommission() + " Commission");
        }
        else {
            commission.setVisibility(GONE);
        }
    }

    /**
     * Returns null when Gson throws on malformed JSON. Callers then skip the header and list but
     * keep the content container shown.
     */
    private ApbPromotionResponseJson getApbResponse(String json)
    {

        try {
            Gson gson = new Gson();
            return gson.fromJson(json, ApbPromotionResponseJson.class);
        } catch (Exception e)
        {
            return null;
        }
    }

    public DataBuilder dataBuilder()
    {
        return new DataBuilder();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.open_account_btn)
        {
            // The listener is null until init(listener, ...) has run, and a click is ignored in
            // that case.
            if (listener != null) listener.onOpenAccount();
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        initView();
    }

    /**
     * Uses openAccountBtn, so it must run after the child views are looked up. The button is shown
     * only when connectionType equals "mnp" ignoring case: "MNP" shows it, while null or any other
     * value hides it. Returns this so calls can be chained.
     */
    public APBPromotionView init(APBPromotionViewListener listener, String customerNumber, String connectionType)
    {
        this.customerNumber = customerNumber;
        this.connectionType = connectionType;
        this.listener = listener;
        if (connectionType != null && connectionType.equalsIgnoreCase("mnp"))
            openAccountBtn.setVisibility(VISIBLE);
        else
            openAccountBtn.setVisibility(GONE);
        return this;
    }

    /**
     * Clears only the customer number. The listener and connection type stay as they are.
     */
    public void resetFields()
    {
        customerNumber = null;
    }

    public void setCustomerNumber(String customerNumber)
    {
        this.customerNumber = customerNumber;
    }

    public APBPromotionView setOpenAccountVisibility(int visibility)
    {
        openAccountBtn.setVisibility(visibility);
        return this;
    }

    /**
     * Renders the same way as setApbView, but afterwards always hides the commission line and
     * relabels the button "Load Balance", even when the JSON does not parse.
     */
    public void setApbLoadMoneyView(String json)
    {
        setProgressBarVisibility(false);
        ApbPromotionResponseJson response = getApbResponse(json);
        if (response != null)
        {
            setHeaderView(response.getVariables(), response.getTitle().getText());
            if (response.getList() != null && response.getList().size() > 0)
                setAPBOffersListAdapter(response.getList());
        }
        commission.setVisibility(GONE);
        openAccountBtn.setText("Load Balance");
    }

    public void setApbView(String json)
    {
        // The progress bar is hidden before parsing, so the content container becomes visible even
        // if nothing can be filled in.
        setProgressBarVisibility(false);
        ApbPromotionResponseJson response = getApbResponse(json);
        if (response != null)
        {
            setHeaderView(response.getVariables(), response.getTitle().getText());
            if (response.getList() != null && response.getList().size() > 0)
                setAPBOffersListAdapter(response.getList());
        }
    }

    /**
     * Host callbacks: onOpenAccount comes from the button, onGatewayResponse receives raw gateway
     * replies, and onError receives failure text or "hide view".
     */
    public interface APBPromotionViewListener
    {
        void onOpenAccount();
        void onGatewayResponse(Object obj);
        void onError(String msg);
    }

    /**
     * Can only be obtained through dataBuilder() because its constructor is private.
     * setCustomerNumber writes the outer view's field, and build() starts fetchOffers().
     */
    public class DataBuilder
    {
        private DataBuilder()
        {
        }

        public DataBuilder setCustomerNumber(String customerNumber)
        {
            APBPromotionView.this.setCustomerNumber(customerNumber);
            return this;
        }

        public void build()
        {
            APBPromotionView.this.build();
        }
    }
}
