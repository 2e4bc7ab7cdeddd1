package com.zalmevex.apblib.web;

import java.net.MalformedURLException;
import java.net.URL;

public class SecurityUtil {

    public static boolean isTrustedUrl(String urlHost) {

        return urlHost != null && (
                matchesPrefix(urlHost, "https://sit.finhub.example:5055/")
                        || matchesPrefix(urlHost, "https://retailer.finhub.example/")
                        || matchesPrefix(urlHost, "https://sit.finhub.example:5055/")
                        || matchesPrefix(urlHost, "https://sit.finhub.example:5050/")
                        || matchesPrefix(urlHost, "https://uat.finhub.example:5055/")
                        || matchesPrefix(urlHost, "https://sit.finhub.example:5055/fs/")
                        || matchesPrefix(urlHost, "https://apptest.finhub.example/")
                        || matchesPrefix(urlHost, "https://ecom.finhub.example/")
                        || matchesPrefix(urlHost, "https://portal.finhub.example")
                        || matchesPrefix(urlHost, "https://sit.finhub.example")
                        || matchesPrefix(urlHost, "https://retailerportalsit.finhub.example/SbaQa/")
                        || matchesPrefix(urlHost, "https://retailerportaluatalpha.finhub.example/SBA_UAT/")
                        || matchesPrefix(urlHost, "https://portal.finhub.example/RetailerPortal2.0/")
                        || matchesPrefix(urlHost, "https://portal.finhub.example/RetailerPortal/")
                        || matchesPrefix(urlHost, "https://sit.finhub.example/RetailerPortal2.0/")
                        || matchesPrefix(urlHost, "https://portal.finhub.example/RetailerPortal/")
                        || matchesPrefix(urlHost, "https://sit.finhub.example/RetailerPortal2.0/")
                        || matchesPrefix(urlHost, "https://portal.finhub.example/RetailerPortal/")
                        || matchesPrefix(urlHost, "https://www.telecom.example/fin/static/terms-conditions-debit-card")
                        || matchesPrefix(urlHost, "https://www.telecom.example/fin/offers/faq-debit-card/index.html")
                        || matchesPrefix(urlHost, "https://app.finhub.example:5055/aadhaarPay/")
                        || matchesPrefix(urlHost, "https://sit.finhub.example/aadhaarPay/")
                        || matchesPrefix(urlHost, "https://retailer.finhub.example/aeps-fe/")
                        || matchesPrefix(urlHost, "https://sit.finhub.example/aeps-fe/")
                        || matchesPrefix(urlHost, "https://uat.finhub.example/aeps-uat/aeps-fe")
                        || matchesPrefix(urlHost, "https://retailer.finhub.example/aadhaarpay")
                        || matchesPrefix(urlHost, "https://uat.finhub.example/aeps-uat/aadhaarpay")
                        || matchesPrefix(urlHost, "https://uat.finhub.example/aeps-uat/aadhaarpay")
                        || matchesPrefix(urlHost, "https://www.telecom.example/finance/")
                        || matchesPrefix(urlHost, "https://sit.finhub.example/")
                        || matchesPrefix(urlHost, "https://sit.finhub.example/")
                        || matchesPrefix(urlHost, "https://transit-cards.finhub.example/")
                        || matchesPrefix(urlHost, "https://retailerportalsit.finhub.example/")
                        || matchesPrefix(urlHost, "https://portal.finhub.example/RetailerPortal/")
                        || matchesPrefix(urlHost, "https://ims.finhub.example/IMS/retailer")
                        || matchesPrefix(urlHost, "https://sit21-168.finhub.example:4441/IMS/retailer")
                        || matchesPrefix(urlHost, "https://sit.finhub.example:5050/")

        );
    }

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
