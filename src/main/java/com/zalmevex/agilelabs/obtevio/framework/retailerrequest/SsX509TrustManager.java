/*
 * Checks server certificate chains against the platform's default X509 trust managers and accepts
 * a chain as soon as any one of them accepts it. The manager list is filled once per instance,
 * when the field is initialised. checkServerTrusted and getAcceptedIssuers both walk that same
 * list.
 */
package com.zalmevex.agilelabs.obtevio.framework.retailerrequest;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SsX509TrustManager implements X509TrustManager {

    private ArrayList<X509TrustManager> trustManagers = defaultTrustManagers();

    private static ArrayList<X509TrustManager> defaultTrustManagers()
    {
        ArrayList<X509TrustManager> list = new ArrayList<X509TrustManager>();
        try
        {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store. Only the
            // X509 managers it returns are kept; others are dropped.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers())
                if (tm instanceof X509TrustManager)
                    list.add((X509TrustManager) tm);
        }
        catch (GeneralSecurityException e)
        {
            // Left empty: every chain is then rejected.
        }
        return list;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {}

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        boolean isValidated = false ;

        // Tries the managers in list order and stops at the first one that accepts. A rejection is
        // ignored as long as a later manager accepts the chain.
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
        // isValidated is still false when every manager rejected the chain or the list was empty.
        // The exception thrown here carries no message and no cause.
        if (!isValidated)
            throw new CertificateException();
    }


    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        ArrayList<X509Certificate> listIssuers = new ArrayList<X509Certificate>();

        // Joins every manager's issuers in list order without removing duplicates. An empty
        // manager list gives an empty array.
        for (X509TrustManager tm :trustManagers)
            listIssuers.addAll(Arrays.asList(tm.getAcceptedIssuers()));

        return listIssuers.toArray(new X509Certificate[listIssuers.size()]);
    }

}
