/*
 * Holds the GATT UUID sets of the supported key families and picks one of them from a discovered
 * service list. Each family has three UUIDs and a descriptor; selectService matches each service's
 * UUID against the CHAR1 constants and, on the first hit, fills the shared static serviceUuid,
 * writeUuid and configUuid from that family's CHAR1, CHAR2 and CHAR3. Those three statics are null
 * until a selectService call succeeds, so callers need a successful call before reading them.
 */
package com.zenlevex.bluetooth.key;

import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

public class KeyUuids {
    public static final UUID SVC_C3_0000_CHAR1 = UUID.fromString("46540001-0001-00c3-0000-465453414645");
    public static final UUID SVC_C3_0000_CHAR2 = UUID.fromString("46540002-0001-00c3-0000-465453414645");
    public static final UUID SVC_C3_0000_CHAR3 = UUID.fromString("46540003-0001-00c3-0000-465453414645");
    /**
     * Every family's descriptor is the same UUID as cccdUuid, the standard Bluetooth client
     * characteristic configuration descriptor.
     */
    public static final UUID SVC_C3_0000_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final UUID SVC_C4_0000_CHAR1 = UUID.fromString("46540001-0001-00c4-0000-465453414645");
    public static final UUID SVC_C4_0000_CHAR2 = UUID.fromString("46540002-0001-00c4-0000-465453414645");
    public static final UUID SVC_C4_0000_CHAR3 = UUID.fromString("46540003-0001-00c4-0000-465453414645");
    public static final UUID SVC_C4_0000_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final UUID SVC_C3_0001_CHAR1 = UUID.fromString("46540001-0001-00c3-0001-465453414645");
    public static final UUID SVC_C3_0001_CHAR2 = UUID.fromString("46540002-0001-00c3-0001-465453414645");
    public static final UUID SVC_C3_0001_CHAR3 = UUID.fromString("46540003-0001-00c3-0001-465453414645");
    public static final UUID SVC_C3_0001_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final UUID SVC_48EB_CHAR1 = UUID.fromString("48eb9001-f352-5fa0-9b06-8fcaa22602cf");
    public static final UUID SVC_48EB_CHAR2 = UUID.fromString("48eb9002-f352-5fa0-9b06-8fcaa22602cf");
    public static final UUID SVC_48EB_CHAR3 = UUID.fromString("48eb9003-f352-5fa0-9b06-8fcaa22602cf");
    public static final UUID SVC_48EB_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * These hold the same values as the SVC_C3_0001 set, so a service with this UUID is matched by
     * the SVC_C3_0001 branch of selectService and fills the statics from that set.
     */
    public static final UUID SVC_C3_0001_ALT_CHAR1 = UUID.fromString("46540001-0001-00c3-0001-465453414645");
    public static final UUID SVC_C3_0001_ALT_CHAR2 = UUID.fromString("46540002-0001-00c3-0001-465453414645");
    public static final UUID SVC_C3_0001_ALT_CHAR3 = UUID.fromString("46540003-0001-00c3-0001-465453414645");
    public static final UUID SVC_C3_0001_ALT_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Written by selectService only on a match and kept across calls; a call that finds no match,
     * or gets a null list, leaves the earlier values in place.
     */
    public static UUID serviceUuid;
    public static UUID writeUuid;
    public static UUID configUuid;
    public static UUID cccdUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Three of the CHAR1 UUIDs in this order; selectService does not read this array.
     */
    public static UUID[] serviceUuids = {
            SVC_C3_0001_CHAR1, SVC_C4_0000_CHAR1, SVC_C3_0000_CHAR1
    };

    /**
     * Returns true once a service in the list has one of the four CHAR1 UUIDs, false for a null or
     * empty list or when none matches. Services are checked in list order and the first match
     * wins, so the branch order inside the loop does not rank families: for a list [48EB service,
     * C4 service] the 48EB set is chosen.
     */
    public static boolean selectService(List<BluetoothGattService> serviceList) {
        boolean result = false;
        if (serviceList == null)
            return result;

        for (BluetoothGattService service : serviceList) {
            UUID uuid = service.getUuid();
            if (uuid.equals(SVC_C4_0000_CHAR1)) {
                serviceUuid = SVC_C4_0000_CHAR1;
                writeUuid = SVC_C4_0000_CHAR2;
                configUuid = SVC_C4_0000_CHAR3;
                // The break ends the scan at the first match, so a later service in the list
                // cannot overwrite the set just chosen.
                result = true;
                break;
            } else if (uuid.equals(SVC_C3_0000_CHAR1)) {
                serviceUuid = SVC_C3_0000_CHAR1;
                writeUuid = SVC_C3_0000_CHAR2;
                configUuid = SVC_C3_0000_CHAR3;
                result = true;
                break;
            } else if (uuid.equals(SVC_C3_0001_CHAR1)) {
                serviceUuid = SVC_C3_0001_CHAR1;
                writeUuid = SVC_C3_0001_CHAR2;
                configUuid = SVC_C3_0001_CHAR3;
                result = true;
                break;
            } else if (uuid.equals(SVC_48EB_CHAR1)) {
                serviceUuid = SVC_48EB_CHAR1;
                writeUuid = SVC_48EB_CHAR2;
                configUuid = SVC_48EB_CHAR3;
                result = true;
                break;
            }
        }
        return result;
    }
}
