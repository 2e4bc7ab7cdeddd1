/*
 * Checks a URL string against a fixed list of allowed prefixes. Scheme, host, port and path are
 * compared separately on parsed URLs instead of as raw text. isTrustedUrl returns true as soon as
 * matchesPrefix accepts one entry, and returns false for null.
 */
package com.zalmevex.apblib.web;

import java.net.MalformedURLException;
import java.net.URL;

public class SecurityUtil {

    /**
     * The argument must be a full URL with a scheme, despite its name. A bare host name fails to
     * parse, so every entry returns false and the result is false.
     */
    public static boolean isTrustedUrl(String urlHost) {

        return urlHost != null && (
                matchesPrefix(urlHost, "https://sit.retailnet.example:5055/")
                        || matchesPrefix(urlHost, "https://app.retailnet.example/")
                        || matchesPrefix(urlHost, "https://sit.retailnet.example:5055/")
                        || matchesPrefix(urlHost, "https://sit.retailnet.example:5050/")
                        || matchesPrefix(urlHost, "https://uat.retailnet.example:5055/")
                        || matchesPrefix(urlHost, "https://sit.retailnet.example:5055/fs/")
                        || matchesPrefix(urlHost, "https://preprod.retailnet.example/")
                        || matchesPrefix(urlHost, "https://ecom.retailnet.example/")
                        || matchesPrefix(urlHost, "https://portal.retailnet.example")
                        || matchesPrefix(urlHost, "https://sit.retailnet.example")
                        || matchesPrefix(urlHost, "https://portal-sit.retailnet.example/SbaQa/")
                        || matchesPrefix(urlHost, "https://portal-uat.retailnet.example/SBA_UAT/")
                        || matchesPrefix(urlHost, "https://portal.retailnet.example/RetailerPortal2.0/")
                        || matchesPrefix(urlHost, "https://portal.retailnet.example/RetailerPortal/")
                        || matchesPrefix(urlHost, "https://sit.retailnet.example/RetailerPortal2.0/")
                        || matchesPrefix(urlHost, "https://portal.retailnet.example/RetailerPortal/")
                        || matchesPrefix(urlHost, "https://sit.retailnet.example/RetailerPortal2.0/")
                        || matchesPrefix(urlHost, "https://portal.retailnet.example/RetailerPortal/")
                        || matchesPrefix(urlHost, "https://www.telco.example/fin/static/terms-conditions-debit-card")
                        || matchesPrefix(urlHost, "https://www.telco.example/fin/offers/faq-debit-card/index.html")
                        || matchesPrefix(urlHost, "https://preprod.retailnet.example:5055/aadhaarPay/")
                        || matchesPrefix(urlHost, "https://sit.retailnet.example/aadhaarPay/")
                        || matchesPrefix(urlHost, "https://app.retailnet.example/aeps-fe/")
                        || matchesPrefix(urlHost, "https://sit.retailnet.example/aeps-fe/")
                        || matchesPrefix(urlHost, "https://uat.retailnet.example/aeps-uat/aeps-fe")
                        || matchesPrefix(urlHost, "https://app.retailnet.example/aadhaarpay")
                        || matchesPrefix(urlHost, "https://uat.retailnet.example/aeps-uat/aadhaarpay")
                        || matchesPrefix(urlHost, "https://uat.retailnet.example/aeps-uat/aadhaarpay")
                        || matchesPrefix(urlHost, "https://www.telco.example/finance/")
                        || matchesPrefix(urlHost, "https://sit.retailnet.example/")
                        || matchesPrefix(urlHost, "https://sit.retailnet.example/")
                        || matchesPrefix(urlHost, "https://transit-cards.retailnet.example/")
                        || matchesPrefix(urlHost, "https://portal-sit.retailnet.example/")
                        || matchesPrefix(urlHost, "https://portal.retailnet.example/RetailerPortal/")
                        || matchesPrefix(urlHost, "https://ims.retailnet.example/IMS/retailer")
                        || matchesPrefix(urlHost, "https://sit-ims.retailnet.example:4441/IMS/retailer")
                        || matchesPrefix(urlHost, "https://sit.retailnet.example:5050/")

        );
    }

    /**
     * Parses both strings with java.net.URL. The scheme and host must match ignoring case before
     * the port and path are examined.
     */
    private static boolean matchesPrefix(String url, String prefix) {
        try {
            URL target = new URL(url);
            URL base = new URL(prefix);
            if (!base.getProtocol().equalsIgnoreCase(target.getProtocol())
                    || !base.getHost().equalsIgnoreCase(target.getHost())) {
                return false;
            }
            if (base.getPort() != -1 || !base.getPath().isEmpty()) {
                int basePort = base.getPort() == -1 ? base.getDefaultPort() : base.getPort();
                int targetPort = target.getPort() == -1 ? target.getDefaultPort() : target.getPort();
                if (basePort != targetPort) {
                    return false;
                }
            }
            return target.getPath().startsWith(base.getPath());
        } catch (MalformedURLException e) {
            return false;
        }
    }




}
