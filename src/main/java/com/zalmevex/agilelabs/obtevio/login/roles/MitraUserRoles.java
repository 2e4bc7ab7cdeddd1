/*
 * Lists the user roles; each constant keeps its own name as a string in the package-visible
 * roleName field.
 */
package com.zalmevex.agilelabs.obtevio.login.roles;

public enum MitraUserRoles {

        RETAIL_USER("RETAIL_USER"),
        DTH_USER("DTH_USER"),
        APB_USER("APB_USER"),
        SIMSWAP_USER("SIMSWAP_USER"),
        JK_P_USER("JK_P_USER"),
        FACEAUTH_USER("FACEAUTH_USER");

    String roleName;

    MitraUserRoles(String roleName) {

     this.roleName=roleName;
    }
}
