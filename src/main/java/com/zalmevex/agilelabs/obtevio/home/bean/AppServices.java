package com.zalmevex.agilelabs.obtevio.home.bean;

import com.zalmevex.agilelabs.obtevio.BaseApp;

import java.util.HashMap;

/**
 * One service entry. Two Services slots exist and BaseApp.isMitra2Active() picks which one is read and
 * written.
 */
public class AppServices {

    /**
     * Slot used while isMitra2Active() is true; getAppServices and setAppServices always touch it directly.
     */
    private Services appServices;
    private Services services;

    private String id;
    private String iconUrl;
    private int viewOrder;
    private String lobInfoText;
    private String status;
    private ObteVioServices.RoleType roleType;
    private HashMap<String, Object> webViewConfig;

    public Services getAppServices() {
        return appServices;
    }

    public void setAppServices(Services appServices) {
        this.appServices = appServices;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLobInfoText() {
        return lobInfoText;
    }

    public void setLobInfoText(String lobInfoText) {
        this.lobInfoText = lobInfoText;
    }

    public ObteVioServices.RoleType getRoleType() {
        return roleType;
    }

    public void setRoleType(ObteVioServices.RoleType roleType) {
        this.roleType = roleType;
    }

    public Services getServices() {
        // The flag is read on every call, so if isMitra2Active() changes between a set and a get, the getter
        // returns the other slot.
        if (BaseApp.getInstance().isMitra2Active()) {
            return appServices;
        } else {
            return services;
        }
    }

    public void setServices(Services services) {
        // Writes to only one slot; the other keeps its earlier value.
        if (BaseApp.getInstance().isMitra2Active()) {
            this.appServices = services;
        } else {
            this.services = services;
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getViewOrder() {
        return viewOrder;
    }

    public void setViewOrder(int viewOrder) {
        this.viewOrder = viewOrder;
    }

    public void setWebViewConfig(HashMap<String, Object> webViewConfig) {
        this.webViewConfig = webViewConfig;
    }

    public HashMap<String, Object> getWebViewConfig() {
        return this.webViewConfig;
    }

    /**
     * Equal when the other entry has the same service id and a status other than "0".
     */
    @Override
    public boolean equals(Object obj) {
        // Equality is not symmetric: only the other entry's status is checked, so a.equals(b) can
        // differ from b.equals(a). hashCode is not overridden, so hash-based collections will not
        // use this rule.
        if (obj != null) {
            try {
                if (obj.getClass() == this.getClass()) {
                    AppServices appServices = (AppServices) obj;
                    if (BaseApp.getInstance().isMitra2Active()) {
                        // A null slot on either entry throws NullPointerException; the catch below
                        // turns that into false.
                        if (this.appServices.getId() == appServices.appServices.getId() && (null != appServices.status && !appServices.status.equalsIgnoreCase("0"))) {
                            return true;
                        }
                    } else {
                        if (this.services.getId() == appServices.services.getId() && (null != appServices.status && !appServices.status.equalsIgnoreCase("0"))) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure in the comparison is printed and treated as not equal.
                e.printStackTrace();
            }
        }
        return false;
    }
}
