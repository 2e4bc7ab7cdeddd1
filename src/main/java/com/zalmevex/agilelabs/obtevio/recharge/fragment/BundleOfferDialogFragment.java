/*
 * Shows a full-width, untitled dialog that presents one bundle offer, using data stored by
 * setOfferData before the dialog is shown. onViewCreated reads those fields: it first loads an
 * optional promotion banner, which also sets productAddon, then lays out for the bundle type and
 * picks one of three states: a data-breach panel with a sell button, a one-item offer list, or
 * hidden offer views. A tap on the list item or on the sell button ends in onBundleSelected, which
 * closes the dialog, logs analytics and passes the chosen CustomerBundleOffer to the caller's
 * listener.
 */
package com.zalmevex.agilelabs.obtevio.recharge.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics;
import com.zalmevex.agilelabs.obtevio.recharge.BundleType;
import com.zalmevex.agilelabs.obtevio.recharge.adapter.BundleOfferRecyclerViewAdapter;
import com.zalmevex.agilelabs.obtevio.recharge.animation.FlipMeter;
import com.zalmevex.agilelabs.obtevio.recharge.bean.BannerResponseBean;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerBundleOffer;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO;
import com.zalmevex.agilelabs.obtevio.utils.BannerUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BundleOfferDialogFragment extends DialogFragment implements View.OnClickListener, BundleOfferRecyclerViewAdapter.BundleSelectedListener {

    /**
     * Raw list whose elements are cast to CustomerROffersResponseVO.ProductList wherever they are
     * read.
     */
    List offers;
    String bundleType, bundleDenomination, bundleValidity;
    private String incomingBarringExpiry, outgoingBarringExpiry;
    /**
     * Start empty so the title and offer message get an empty string when the map has no value for
     * them.
     */
    String message1 = "", message2 = "";
    private String message3;
    private String airtelThanks;
    private String productAddon;
    BundleOfferRecyclerViewAdapter.BundleSelectedListener listener;
    private FlipMeter flipMeter;
    private TextView titleView;
    private TextView message3View;
    private TextView icExpiryView;
    private TextView ogExpiryView;
    private RecyclerView recyclerView;
    /**
     * Backs the offer adapter; onViewCreated adds the single offer at offerPosition.
     */
    private ArrayList selectedOffers = new ArrayList<>();
    /**
     * Boxed so null can mean no customer info was given; hasDataBreachOffer checks these for null
     * before unboxing them.
     */
    private Boolean dataBreachFlag;
    private String dataBreachCount;
    private Integer dataBreachPackIdx;
    private int offerPosition = 0;
    private Button sellButton;
    private View secondaryLayout;
    private View primaryLayout;
    /**
     * Counts the sound ticks already played by the chain started in vibrateAndSpin.
     */
    private int spinCount;
    private int validityDays;
    private String bannerCircle;
    private String bannerKey;
    private MediaPlayer mediaPlayer;

    public BundleOfferDialogFragment() {
    }

    /**
     * Uses getView(), so it is only valid once the view exists; it is called from onViewCreated.
     */
    private void hideOfferViews() {
        getView().findViewById(R.id.recycler_view_title).setVisibility(View.GONE);
        getView().findViewById(R.id.recycler_view).setVisibility(View.GONE);
        getView().findViewById(R.id.days).setVisibility(View.GONE);
    }

    /**
     * True only when the customer info set all three values, the flag is on, the count is
     * non-empty, the index is not -1 and it falls inside offers. With 3 offers, index 2 passes and
     * index 3 fails; the null checks come first so a missing value returns false instead of
     * throwing on unboxing.
     */
    private boolean hasDataBreachOffer() {
        return dataBreachFlag != null
                && dataBreachCount != null
                && dataBreachPackIdx != null
                && dataBreachFlag
                && !dataBreachCount.isEmpty()
                && dataBreachPackIdx != -1
                && offers.size() > dataBreachPackIdx;
    }

    /**
     * Builds the offer from the pack at dataBreachPackIdx with message2 and the banner's
     * productAddon, and sends it through onBundleSelected so it takes the same close, analytics
     * and listener path as a list tap.
     */
    private void sellOffer(View v) {
        CustomerBundleOffer bundleOffer = new CustomerBundleOffer();
        bundleOffer.setProductAddon(productAddon);
        bundleOffer.setProduct((CustomerROffersResponseVO.ProductList) offers.get(dataBreachPackIdx));
        bundleOffer.setMessage(message2);
        onBundleSelected(bundleOffer);
    }

    /**
     * Vibrates for 1000 ms, starts the meter animating to value, then plays one sound per step:
     * the first run fires after 10 ms and each run plays and reposts itself 550 ms later until
     * spinCount reaches value. For value 3 sounds play near 10, 560 and 1110 ms and the run near
     * 1660 ms stops; value 0 plays none. Nothing happens when the fragment has no context.
     */
    private void vibrateAndSpin(int value) {
        if (getContext() != null) {
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1000);
            spinCount = 0;
            flipMeter.setValue(value, true);
            final Runnable r = new Runnable() {
                public void run() {
                    if (spinCount < value) {
                        spinCount++;
                        playSound();
                        new Handler().postDelayed(this, 550);
                    }
                }
            };
            new Handler().postDelayed(r, 10);
        }
    }

    public String getProductAddon() {
        return productAddon;
    }

    /**
     * Creates a new player for each tick; any exception, including a null player from
     * MediaPlayer.create, is swallowed so a sound failure does not stop the spin chain.
     */
    public void playSound() {
        try {
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.slot);
            mediaPlayer.start();
        } catch (Exception e) {
        }
    }

    /**
     * Resolves the banner data from the BannerUtils cache, falling back to
     * CommonUtilities.getBannerResponse(bannerKey), then picks at most one image; every failure is
     * swallowed, so the banner stays hidden and productAddon is left as it was.
     */
    public void loadBanner() {
        try {
            // No banner is attempted without a circle.
            if (CommonUtilities.isNotBlank(bannerCircle)) {
                BannerResponseBean bannerResponseBean;
                if (null != BannerUtils.getInstance().getBannerResponse(getContext())) {
                    bannerResponseBean = BannerUtils.getInstance().getBannerResponse(getContext());
                } else {
                    bannerResponseBean = com.zalmevex.agilelabs.obtevio.utils.CommonUtilities.getBannerResponse(bannerKey);
                }
                String imageUrl;
                // Case one: no entry for bannerKey but airtelThanks is "true" (any case), so the
                // default image and its type are used.
                if (!bannerResponseBean.getBannerImage().containsKey(bannerKey) && "true".equalsIgnoreCase(airtelThanks)) {
                    imageUrl = "https://livestreammitra.zalmevex.com/mitraapp/" + bannerResponseBean.getDefaultImage().getUrl();
                    productAddon = bannerResponseBean.getDefaultImage().getType();
                    getView().findViewById(R.id.promotion_banner).setVisibility(View.VISIBLE);
                    loadBannerImage(imageUrl, (ImageView) getView().findViewById(R.id.promotion_banner));
                } else {
                    // Case two: the key's map has an image for this circle, e.g. key "K" and
                    // circle "C" with map {K: {C: image}}.
                    if (bannerResponseBean.getBannerImage().containsKey(bannerKey) && ((HashMap) bannerResponseBean.getBannerImage().get(bannerKey)).containsKey(bannerCircle)) {

                        imageUrl = "https://livestreammitra.zalmevex.com/mitraapp/" + ((BannerResponseBean.ImageObject) ((HashMap) bannerResponseBean.getBannerImage().get(bannerKey)).get(bannerCircle)).getUrl();
                        productAddon = ((BannerResponseBean.ImageObject) ((HashMap) bannerResponseBean.getBannerImage().get(bannerKey)).get(bannerCircle)).getType();
                        getView().findViewById(R.id.promotion_banner).setVisibility(View.VISIBLE);
                        loadBannerImage(imageUrl, (ImageView) getView().findViewById(R.id.promotion_banner));
                    } else if (bannerResponseBean.getBannerImage().containsKey(bannerKey) && "true".equalsIgnoreCase(airtelThanks)) {
                        imageUrl = "https://livestreammitra.zalmevex.com/mitraapp/" + ((BannerResponseBean.ImageObject) ((HashMap) bannerResponseBean.getBannerImage().get(bannerKey)).get("0")).getUrl();
                        productAddon = ((BannerResponseBean.ImageObject) ((HashMap) bannerResponseBean.getBannerImage().get(bannerKey)).get("0")).getType();
                        getView().findViewById(R.id.promotion_banner).setVisibility(View.VISIBLE);
                        loadBannerImage(imageUrl, (ImageView) getView().findViewById(R.id.promotion_banner));
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Must run before the dialog's view is created, since onViewCreated reads only these fields.
     * Map keys must match exactly, some with underscores and some with spaces; an absent or null
     * value keeps the field's current value.
     */
    public void setOfferData(List offers, HashMap offerMap, BundleOfferRecyclerViewAdapter.BundleSelectedListener listener, String circle, String bannerKey,
                             int position, CustomerROffersResponseVO.CustomerInfo customerInfo) {
        // An exception at any step ends the assignments silently, so the fields after it, the
        // listener included, keep their earlier values.
        try {
            bannerCircle = circle;
            this.bannerKey = bannerKey;
            this.offers = offers;
            offerPosition = position;
            // Without customer info the data-breach fields stay null and hasDataBreachOffer
            // returns false.
            if (customerInfo != null) {
                dataBreachFlag = customerInfo.isDataBreachFlag();
                dataBreachCount = customerInfo.getDataBreachCount();
                dataBreachPackIdx = customerInfo.getDataBreachPackIdx();
            }
            if (offerMap.containsKey("BUNDLE_TYPE")) {
                bundleType = offerMap.get("BUNDLE_TYPE").toString();
            }
            if (offerMap.containsKey("BUNDLE DENOMINATION")) {
                bundleDenomination = offerMap.get("BUNDLE DENOMINATION").toString();
            }
            if (offerMap.containsKey("BUNDLE_VALIDITY") && offerMap.get("BUNDLE_VALIDITY") != null) {
                bundleValidity = offerMap.get("BUNDLE_VALIDITY").toString();
            }

            if (offerMap.containsKey("MESSAGE_1") && offerMap.get("MESSAGE_1") != null) {
                message1 = offerMap.get("MESSAGE_1").toString();
            }

            if (offerMap.containsKey("MESSAGE_2") && offerMap.get("MESSAGE_2") != null) {
                message2 = offerMap.get("MESSAGE_2").toString();
            }

            if (offerMap.containsKey("MESSAGE_3") && offerMap.get("MESSAGE_3") != null) {
                message3 = offerMap.get("MESSAGE_3").toString();
            }
            if (offerMap.containsKey("airtelThanks") && offerMap.get("airtelThanks") != null) {
                airtelThanks = offerMap.get("airtelThanks").toString();
            }

            if (offerMap.containsKey("INCOMING BARRING EXPIRY DATE") && offerMap.get("INCOMING BARRING EXPIRY DATE") != null) {
                incomingBarringExpiry = offerMap.get("INCOMING BARRING EXPIRY DATE").toString();
            }
            if (offerMap.containsKey("OUTGOING BARRING EXPIRY DATE") && offerMap.get("OUTGOING BARRING EXPIRY DATE") != null) {
                outgoingBarringExpiry = offerMap.get("OUTGOING BARRING EXPIRY DATE").toString();
            }
            this.listener = listener;
        } catch (Exception e) {
        }

    }

    /**
     * noTransformation makes Glide skip its image transformations for this request; the URL is
     * logged first.
     */
    public void loadBannerImage(String url, ImageView target) {
        Utils.logLongDebug("url: " + url);
        Glide.with(target.getContext())
                .load(url)
                .apply(RequestOptions.noTransformation())
                .into(target);
    }

    /**
     * Closes the dialog first; with no listener nothing else happens. Analytics errors are
     * swallowed so they cannot block the hand-off to the listener.
     */
    @Override
    public void onBundleSelected(CustomerBundleOffer offer) {
        dismiss();
        if (listener != null) {
            try {
                MitraAnalytics.INSTANCE.putParam("PROP4", offer.getProduct().getPrice());
                MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_RechargePageLoad", "Submit_Bundle_Offer_Popup");
            } catch (Exception e) {
            }
            listener.onBundleSelected(offer);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this handler; it logs a skip event before
        // closing.
        switch (v.getId()) {
            case R.id.close:
                MitraAnalytics.INSTANCE.logNewGaEvent("Mitra", "Mitra_RechargePageLoad", "Skip_Bundle_Offer_Popup");
                dismiss();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested on the fresh dialog before onCreateView supplies content, as
        // Window.requestFeature must come before content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the window size set in onStart decides the dialog's width
        // and height.
        View rootView = inflater.inflate(R.layout.fragment_bundle_offer, null, false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Outside touches do not cancel the dialog; it closes through the close button or a
        // selection.
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set to 1 only when bundleType matches BUNDLE1 or BUNDLE2; 0 means no bundle layout was
        // chosen.
        int success = 0;
        titleView = (TextView) getView().findViewById(R.id.title_text);
        flipMeter = (FlipMeter) getView().findViewById(R.id.flip_meter);
        message3View = (TextView) getView().findViewById(R.id.message3);
        icExpiryView = (TextView) getView().findViewById(R.id.incoming_expiry);
        ogExpiryView = (TextView) getView().findViewById(R.id.outgoing_expiry);
        // Hidden by default; loadBanner makes it visible only when it finds an image.
        getView().findViewById(R.id.promotion_banner).setVisibility(View.GONE);
        primaryLayout = getView().findViewById(R.id.primary_layout);
        secondaryLayout = getView().findViewById(R.id.secondary_layout);
        sellButton = getView().findViewById(R.id.sell_button);

        // Runs before any CustomerBundleOffer is built, because it sets the productAddon those
        // offers copy.
        loadBanner();

        // Case-insensitive match; a null bundleType matches neither branch.
        if (BundleType.BUNDLE1.getValue().equalsIgnoreCase(bundleType)) {
            ((TextView) getView().findViewById(R.id.days)).setText(getResources().getString(R.string.coping3question2));
            // A null or non-integer bundleValidity gives validityDays of 0.
            try {
                validityDays = Integer.parseInt(bundleValidity);
            } catch (NumberFormatException e) {
                validityDays = 0;
            }
            // Absolute value, so both "1" and "-1" use the singular label; other values keep the
            // layout's default text.
            if (Math.abs(validityDays) == 1) {
                ((TextView) getView().findViewById(R.id.day)).setText("day");
            }

            // Starts the meter spin 300 ms after the view is set up, spinning to the absolute
            // validity, e.g. "-7" spins to 7.
            final Runnable r = new Runnable() {
                public void run() {
                    vibrateAndSpin(Math.abs(validityDays));
                }
            };
            new Handler().postDelayed(r, 300);
            success = 1;
        } else if (BundleType.BUNDLE2.getValue().equalsIgnoreCase(bundleType)) {
            // BUNDLE2 has no day count, so the meter and day label are hidden and the title widens
            // to the full row.
            success = 1;
            ((TextView) getView().findViewById(R.id.days)).setText(getResources().getString(R.string.coping4question2));
            flipMeter.setVisibility(View.GONE);
            getView().findViewById(R.id.day).setVisibility(View.GONE);
            titleView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Shown only when message3 is not blank; otherwise the view keeps its layout visibility.
        if (CommonUtilities.isNotBlank(message3)) {
            message3View.setText(message3);
            message3View.setVisibility(View.VISIBLE);
        }
        if (CommonUtilities.isNotBlank(incomingBarringExpiry)) {
            try {
                if (false) {
                    throw (ParseException) null;
                }
                // The stored date is formatted by the app's CommonUtilities.formatDate and shown
                // after a bold label.
                icExpiryView.setText(Html.fromHtml("<b>I/C expiry - </b>" + com.zalmevex.agilelabs.obtevio.utils.CommonUtilities.formatDate(incomingBarringExpiry)));
            } catch (ParseException e) {
            }
        }
        if (CommonUtilities.isNotBlank(outgoingBarringExpiry)) {
            try {
                if (false) {
                    throw (ParseException) null;
                }
                ogExpiryView.setText(Html.fromHtml("<b>O/G expiry - </b>" + com.zalmevex.agilelabs.obtevio.utils.CommonUtilities.formatDate(outgoingBarringExpiry)));
            } catch (ParseException e) {
            }
        }

        getView().findViewById(R.id.close).setOnClickListener(this);
        // The data-breach panel wins over the normal offer list; when no bundle layout was chosen
        // it still shows, with the offer views hidden.
        if (hasDataBreachOffer()) {
            if (success == 0) {
                hideOfferViews();
            }
            titleView.setText(message1);
            primaryLayout.setVisibility(View.GONE);
            secondaryLayout.setVisibility(View.VISIBLE);
            String sellString = ((CustomerROffersResponseVO.ProductList) offers.get(dataBreachPackIdx)).getPrice();
            // For a price "199" the button reads "Sell ₹199 pack".
            sellButton.setText(String.format("Sell ₹%s pack", sellString));
            // The count is the only digit run in the text and the last 's' ends "times", so for
            // count "5" the red span covers "5 times".
            String dataBreached = "Data limit crossed more than " + dataBreachCount + " times";
            Spannable spannable = new SpannableString(dataBreached);
            spannable.setSpan(new ForegroundColorSpan(Color.RED),
                    dataBreached.indexOf(String.valueOf(dataBreachCount)),
                    dataBreached.lastIndexOf('s') + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ((TextView) getView().findViewById(R.id.data_breach_message)).setText(spannable);
            ((TextView) getView().findViewById(R.id.data_breach_price)).setText(((CustomerROffersResponseVO.ProductList) offers.get(dataBreachPackIdx)).getOfferText());
            sellButton.setOnClickListener((v) -> sellOffer(v));
        } else if (success == 0 || offers == null || offers.size() <= offerPosition) {
            hideOfferViews();
        } else {
            primaryLayout.setVisibility(View.VISIBLE);
            secondaryLayout.setVisibility(View.GONE);
            titleView.setText(message1);

            // Wraps the single offer at offerPosition with the banner's productAddon and message2;
            // the adapter gets this fragment as its listener, so a tap returns through
            // onBundleSelected.
            CustomerBundleOffer bundleOffer = new CustomerBundleOffer();
            bundleOffer.setProductAddon(productAddon);
            bundleOffer.setProduct((CustomerROffersResponseVO.ProductList) offers.get(offerPosition));
            selectedOffers.add(bundleOffer);
            bundleOffer.setMessage(message2);
            getView().findViewById(R.id.coping_validity).setVisibility(View.VISIBLE);
            BundleOfferRecyclerViewAdapter adapter = new BundleOfferRecyclerViewAdapter(getActivity(), selectedOffers, this);

            // Setup and Handover data to recyclerview
            recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
            // The list size does not change after setup, so the RecyclerView can skip resizing
            // itself when its content changes.
            recyclerView.setHasFixedSize(true);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }
}
