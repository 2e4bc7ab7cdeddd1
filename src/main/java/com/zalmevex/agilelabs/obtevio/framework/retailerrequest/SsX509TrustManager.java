package com.zalmevex.agilelabs.obtevio.framework.retailerrequest;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.X509TrustManager;

/**
 * Accepts a server chain if any delegate trust manager accepts it, and reports the union of all
 * delegates' issuers.
 */
public class SsX509TrustManager implements X509TrustManager {

    private ArrayList<X509TrustManager> trustManagers;

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {}

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        boolean isValidated = false ;

        // Stops at the first delegate that accepts. If the list is empty, or every delegate
        // rejects the chain, a CertificateException is thrown.
        for (X509TrustManager tm : trustManagers)
        {
            try
            {
                tm.checkServerTrusted(chain, authType);
                isValidated = true;
            }
            catch (CertificateException e)
            {
                continue;
            }
            if (isValidated)
                break;
        }
        if (!isValidated)
            throw new CertificateException();
    }


    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        // Duplicate issuers shared by delegates are kept, one per delegate.
        ArrayList<X509Certificate> listIssuers = new ArrayList<X509Certificate>();

        for (X509TrustManager tm :trustManagers)
            listIssuers.addAll(Arrays.asList(tm.getAcceptedIssuers()));

        return listIssuers.toArray(new X509Certificate[listIssuers.size()]);
    }

}
