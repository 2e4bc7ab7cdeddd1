/*
 * Fetches agent and customer terms-and-conditions JSON over the network, hands parsed results to
 * the TnCWrapper singleton and reports the outcome through a TncCallbackInterface. One shared
 * instance keeps the context, language, URLs and callback from the latest store call, and the
 * later success and failure callbacks read those fields, so responses are handled with whatever
 * the most recent call set. Successful English responses are cached to private files; on failure
 * the English cache or the bundled raw defaults are loaded instead and the callback gets false.
 */
package com.zalmevex.agilelabs.tncdata.utils;

import android.content.Context;

import com.zalmevex.agilelabs.listners.TncCallbackInterface;
import com.zalmevex.agilelabs.tncdata.beans.TnCWrapper;
import com.zalmevex.agilelabs.tncdata.beans.TncAgentBean;
import com.zalmevex.agilelabs.tncdata.beans.TncCustomerBean;
import com.zalmevex.agilelabs.tncdata.constants.LocaleConstants;
import com.zalmevex.agilelabs.tncdata.constants.TnCConstants;
import com.google.gson.Gson;
import com.library.applicationcontroller.R;
import com.library.applicationcontroller.network.ILibServiceListener;
import com.library.applicationcontroller.network.WebServicesManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This utility class is responsible for fetching the TnC Data from server
 * and posting the same back to Wrapper class.
 */
public class TncUtils implements ILibServiceListener {

    private Context mContext;
    private boolean isAgent, isCustomer;
    private String mUrlAgent, mUrlCust, language;
    private TncCallbackInterface tncCallbackInterface;
    private static TncUtils sInstance;

    public static TncUtils getInstance() {
        if (sInstance == null) {
            sInstance = new TncUtils();
        }
        return sInstance;
    }

    /**
     * Requests only the kinds whose flag is true; with both false nothing is fetched and the
     * callback never fires. onTncAccepted(true) runs once per successful response, so with both
     * flags set it can run twice.
     */
    public void storeTnCData(Context mContext, String language, boolean isAgent, boolean isCustomer, TncCallbackInterface tncCallbackInterface) {
        this.mContext = mContext;
        this.isAgent = isAgent;
        this.isCustomer = isCustomer;
        // Only the URLs whose flag is set are rebuilt; the other keeps its earlier value but is
        // not requested.
        setTncUrl(language, isAgent, isCustomer);
        this.language = language;
        this.tncCallbackInterface = tncCallbackInterface;
        if (this.isAgent) {
            executeGet(mUrlAgent, TncAgentBean.class);
        }
        if (this.isCustomer) {
            executeGet(mUrlCust, TncCustomerBean.class);
        }
    }

    /**
     * Loads the English cache or defaults into the wrapper first, so data is present before either
     * request returns, then fetches both kinds. That first step already calls
     * onTncAccepted(false), and each later successful response calls onTncAccepted(true), so the
     * callback can fire up to three times.
     */
    public void storeTnCDataFromHome(Context mContext, String language, TncCallbackInterface tncCallbackInterface) {
        this.mContext = mContext;
        setTncUrl(language, true, true);
        this.language = language;
        this.tncCallbackInterface = tncCallbackInterface;
        // Runs after language is set because failureResponse checks it to decide whether to seed
        // the cache files from the raw defaults.
        try {
            failureResponse(this.mContext);
        } catch (Exception ex) {
        }
        executeGet(mUrlAgent, TncAgentBean.class);
        executeGet(mUrlCust, TncCustomerBean.class);
    }


    /**
     * Lines are joined without separators because readLine drops line breaks, which does not
     * affect JSON parsing. A missing file or read error returns what was read so far, usually an
     * empty string, which callers treat as no cache.
     */
    private static String readDatafromFile(Context context, String fileName) {
        StringBuilder ret = new StringBuilder();
        try {
            FileInputStream inputStream = context.openFileInput(fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "utf-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString;
            while ((receiveString = bufferedReader.readLine()) != null) {
                ret.append(receiveString);
            }
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (Exception e) {
        }
        return ret.toString();
    }

    private static void writeDatatoFile(Context context, byte[] data, String fileName) {
        FileOutputStream outputStream;
        try {
            // Mode 0 is Context.MODE_PRIVATE, so an existing file is replaced rather than appended
            // to.
            outputStream = context.openFileOutput(fileName, 0x0000);
            outputStream.write(data);
            outputStream.close();
        } catch (IOException e) {
        }
    }

    /**
     * This instance is handed over as the listener, so results come back through
     * onLibServiceSuccess or onLibServiceFailed; successTncData then routes a result by its
     * runtime type, TncAgentBean or TncCustomerBean.
     */
    public void executeGet(String URL, Class<?> classType) {
        new WebServicesManager().sendGetRequest(this, URL, classType);
    }

    private void setTncUrl(String language, boolean isAgent, boolean isCustomer) {
        if (isAgent)
            mUrlAgent = TnCConstants.BASE_TNC_URL + TnCConstants.TNC_AGENT_URL + language + ".json";
        if (isCustomer)
            mUrlCust = TnCConstants.BASE_TNC_URL + TnCConstants.TNC_CUST_URL + language + ".json";
    }

    @Override
    public void onLibServiceSuccess(int serviceId, Object result) {
        // An exception from caching or from the wrapper is swallowed here, and then the callback
        // for that response does not run.
        try {
            successTncData(result);
        } catch (Exception ignored) {
        }
    }

    private void successTncData(Object result) {
        if (result instanceof TncAgentBean) {
            // Only English responses are cached, since the fallback path reads only the English
            // files; other languages go to the wrapper alone.
            if (LocaleConstants.en_IN.name().equals(language)) {
                TncUtils.writeDatatoFile(mContext, new Gson().toJson(result).getBytes(), TnCConstants.fileNameAgent);
            }
            TnCWrapper.getInstance().setAgentTncData(language, (TncAgentBean) result);
        }
        if (result instanceof TncCustomerBean) {
            if (LocaleConstants.en_IN.name().equals(language)) {
                TncUtils.writeDatatoFile(mContext, new Gson().toJson(result).getBytes(), TnCConstants.fileNameCustomer);
            }
            TnCWrapper.getInstance().setCustomerTncData(language, (TncCustomerBean) result);
        }
        if (tncCallbackInterface != null) {
            tncCallbackInterface.onTncAccepted(true);
        }
    }

    @Override
    public void onLibServiceFailed(int serviceId, String errorMessage, Object requestObject, Object maetaData, Throwable throwable) {
        try {
            // The failed request's type is not checked, so a failure of either request reloads
            // both agent and customer fallback data.
            failureResponse(mContext);
        } catch (Exception ignored) {
        }
    }

    // Falls back to the cached English files, or to the bundled raw resources when those cannot be parsed
    private void failureResponse(Context mContext) {
        Gson gson = new Gson();
        // Seeding happens only for en_IN and fills a cache file only if it is missing or empty, so
        // a downloaded copy is never replaced by the raw default. For other languages a
        // never-created cache reads as empty, Gson gives null, and the raw default is used below.
        if (LocaleConstants.en_IN.name().equals(language)) {
            StringBuilder builder = new StringBuilder();
            InputStream in = mContext.getResources().openRawResource(R.raw.default_tnc_agent);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            try {
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException e) {
            }


            StringBuilder builder1 = new StringBuilder();
            InputStream in1 = mContext.getResources().openRawResource(R.raw.default_tnc_customer);
            BufferedReader reader1 = new BufferedReader(new InputStreamReader(in1));
            String line1 = "";
            try {
                while ((line1 = reader1.readLine()) != null) {
                    builder1.append(line1);
                }
            } catch (IOException e) {
            }

            String agentJsonString = builder.toString();
            String customerJsonString = builder1.toString();

            if (readDatafromFile(mContext, TnCConstants.fileNameAgent).isEmpty()) {
                TncUtils.writeDatatoFile(mContext, agentJsonString.getBytes(), TnCConstants.fileNameAgent);
            }
            if (readDatafromFile(mContext, TnCConstants.fileNameCustomer).isEmpty()) {
                TncUtils.writeDatatoFile(mContext, customerJsonString.getBytes(), TnCConstants.fileNameCustomer);
            }
        }

        try {
            // An empty file can parse to null without an exception, so that case also falls back
            // to the bundled default.
            TncAgentBean tncAgentBean = gson.fromJson(readDatafromFile(this.mContext, TnCConstants.fileNameAgent), TncAgentBean.class);
            if (tncAgentBean == null) {
                throw new IllegalStateException("empty");
            }
            // Stored under the en_IN key whatever language was requested, as both the cache and
            // the defaults are English.
            TnCWrapper.getInstance().setAgentTncData(LocaleConstants.en_IN.name(), tncAgentBean);
        } catch (Exception ex) {
            StringBuilder builder = new StringBuilder();
            InputStream in = mContext.getResources().openRawResource(R.raw.default_tnc_agent);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            try {
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException e1) {
            }
            // If the raw default itself fails to parse, the exception leaves failureResponse to
            // its caller's catch and onTncAccepted(false) is not reached; the customer block below
            // behaves the same way.
            TncAgentBean tncBeanObject = gson.fromJson(builder.toString(), TncAgentBean.class);
            TnCWrapper.getInstance().setAgentTncData(LocaleConstants.en_IN.name(), tncBeanObject);
        }

        try {
            TncCustomerBean tncCustomerBean = gson.fromJson(readDatafromFile(this.mContext, TnCConstants.fileNameCustomer), TncCustomerBean.class);
            if (tncCustomerBean == null) {
                throw new IllegalStateException("empty");
            }
            TnCWrapper.getInstance().setCustomerTncData(LocaleConstants.en_IN.name(), tncCustomerBean);
        } catch (Exception ex) {
            StringBuilder builder1 = new StringBuilder();
            InputStream in1 = mContext.getResources().openRawResource(R.raw.default_tnc_customer);
            BufferedReader reader1 = new BufferedReader(new InputStreamReader(in1));
            String line1 = "";
            try {
                while ((line1 = reader1.readLine()) != null) {
                    builder1.append(line1);
                }
            } catch (IOException e2) {
            }
            TncCustomerBean tncBeanObject1 = gson.fromJson(builder1.toString(), TncCustomerBean.class);
            TnCWrapper.getInstance().setCustomerTncData(LocaleConstants.en_IN.name(), tncBeanObject1);
        }
        // Reports false whether the data came from the cache or from the raw defaults.
        if (tncCallbackInterface != null) {
            tncCallbackInterface.onTncAccepted(false);
        }
    }
}
