/*
 * Keeps one lazily created instance with a shared Gson, and uses it to turn loose objects into
 * ApbItems by a JSON round trip. It also maps an integer preference to a payment mode and builds
 * an inset list divider for a RecyclerView. Three nested enums give fixed string forms for the
 * payment mode, the cash reason and an APB flag.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.Log;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.ApbItems;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public class APBUtility {

    /**
     * The instance and gson are both set together in getInstance. The constructor is private, so
     * gson exists whenever an instance method runs.
     */
    private static APBUtility instance = null;
    private static Gson gson;

    /**
     * Throws if an instance already exists, so only the first construction succeeds.
     */
    private APBUtility() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }


    /**
     * Synchronized so that concurrent first calls create only one instance and one Gson.
     */
    public static synchronized APBUtility getInstance() {
        if (instance == null) {
            instance = new APBUtility();
            gson = new Gson();
        }
        return instance;
    }

    /**
     * Converts by serializing the object to JSON and parsing that JSON into ApbItems, so any
     * object whose fields or keys match maps across. Returns null for null input or when either
     * step throws, and logs the error under a debug tag.
     */
    public ApbItems toApbItems(Object object) {

        if (object == null) {
            return null;
        }

        try {
            String json = gson.toJson(object);
            return gson.fromJson(json, ApbItems.class);
        } catch (Exception exception) {
            Log.d("error_getting_apbList", exception.toString());
            return null;
        }
    }

    /**
     * Maps 1 to AIRTEL_BANK and 0 to CASH. Every other value, including -1, becomes NONE; for
     * example, 2 gives NONE.
     */
    public APBConstantsCodes.PAYMENT_MODE getPaymentMode(int preferredMode) {

        switch (preferredMode) {

            case 1:
                return APBConstantsCodes.PAYMENT_MODE.AIRTEL_BANK;

            case 0:
                return APBConstantsCodes.PAYMENT_MODE.CASH;

            case -1:
            default:
                return APBConstantsCodes.PAYMENT_MODE.NONE;

        }
    }


    /**
     * Takes the theme's listDivider drawable, insets it left and right by the dp_16 dimension, and
     * wraps it in a vertical divider. Returns null if any step fails, so callers must check the
     * result before adding it.
     */
    public DividerItemDecoration createDividerDecoration(Context context) {
        try {
            TypedArray ta = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            Drawable divider = ta.getDrawable(0);

            int inset = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
            InsetDrawable insetDivider = new InsetDrawable(divider, inset,
                    0, inset, 0);
            // The styled attributes are released only after the drawable has been read from them.
            ta.recycle();

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                    DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(insetDivider);
            return dividerItemDecoration;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Each constant's toString returns its own name explicitly.
     */
    public enum PaymentMode {
        CASH {
            @NotNull
            @Override
            public String toString() {
                return "CASH";
            }
        },
        APBL {
            @NotNull
            @Override
            public String toString() {
                return "APBL";
            }
        }
    }

    /**
     * Each constant's string form equals its constant name.
     */
    public enum CashReason {

        TECHNICAL_ERROR {
            @NotNull
            @Override
            public String toString() {
                return "TECHNICAL_ERROR";
            }
        },
        NOT_APBL_CUSTOMER {
            @NotNull
            @Override
            public String toString() {
                return "NOT_APBL_CUSTOMER";
            }
        },
        NOT_APBL_RETAILER {
            @NotNull
            @Override
            public String toString() {
                return "NOT_APBL_RETAILER";
            }
        },
        INSUFFICIENT_BALANCE {
            @NotNull
            @Override
            public String toString() {
                return "INSUFFICIENT_BALANCE";
            }
        },
        SKIP_TO_CASH {
            @NotNull
            @Override
            public String toString() {
                return "SKIP_TO_CASH";
            }
        },
        OTP_LIMIT_EXCEED {
            @NotNull
            @Override
            public String toString() {
                return "OTP_LIMIT_EXCEED";
            }
        }


    }

    /**
     * The string forms are lowercase true and false, unlike the constant names, while NA stays
     * unchanged.
     */
    public enum APB {

        TRUE {
            @NotNull
            @Override
            public String toString() {
                return "true";
            }
        },

        FALSE {
            @NotNull
            @Override
            public String toString() {
                return "false";
            }
        },

        NA {
            @NotNull
            @Override
            public String toString() {
                return "NA";
            }
        }

    }

}
