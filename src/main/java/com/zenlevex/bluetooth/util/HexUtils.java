/*
 * Formats byte-oriented data as text. SparseArray and Map values must be byte arrays and are
 * rendered like {1=[2, 3]}, and byte arrays become uppercase hex with a separator appended after
 * each byte.
 */
package com.zenlevex.bluetooth.util;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class HexUtils {
    /**
     * The loop has no exit test of its own; it returns when i reaches the last index, which the
     * empty check above keeps at 0 or more. A non-byte[] value throws ClassCastException.
     */
    public static String sparseArrayToString(SparseArray a) {

        if (a == null) {
            return "null";
        }

        int iMax = a.size() - 1;
        if (iMax == -1) {
            return "{}";
        }

        StringBuilder b = new StringBuilder();
        b.append('{');
        for (int i = 0; ; i++) {
            b.append(a.keyAt(i));
            b.append("=");
            b.append(Arrays.toString((byte[]) a.valueAt(i)));
            if (i == iMax) {
                return b.append('}').toString();
            }
            b.append(", ");
        }
    }

    public static String mapToString(Map m) {
        if (m == null) {
            return "null";
        }

        if (m.isEmpty()) {
            return "{}";
        }

        StringBuilder b = new StringBuilder();
        b.append('{');
        // Values are fetched with m.get(key), not from the entry, and the loop returns once the
        // iterator is exhausted.
        for (Iterator it = m.entrySet().iterator(); ; ) {
            Object key = ((Map.Entry) it.next()).getKey();
            b.append(key);
            b.append("=");
            b.append(Arrays.toString((byte[]) m.get(key)));
            if (!it.hasNext()) {
                return b.append('}').toString();
            }
            b.append(", ");
        }
    }

    public static String bytesToHex(byte[] data) {
        return bytesToHexSeparated(data, "");
    }

    /*
     * note: end is exclusive
     */
    public static String bytesToHexRange(byte[] data, int start, int end) {
        return bytesToHexRangeSeparated(data, start, end, "");
    }


    /**
     * Requires 0 <= start < end <= data.length and throws RuntimeException otherwise, so an empty
     * range is rejected. The separator follows every byte, including the last: {0x1A, 0x02} with
     * ":" gives "1A:02:".
     */
    public static String bytesToHexRangeSeparated(byte[] data, int start, int end, String separator) {
        if ((data == null) || (data.length < end) || start < 0 || start >= end) {
            throw new RuntimeException("param format error");
        }

        StringBuffer res = new StringBuffer();

        int i = start;
        for (; i < end; i++) {
            res.append(byteToHex(data[i]));
            res.append(separator);
        }

        return res.toString();
    }

    /**
     * An empty array throws, because start and end are both 0.
     */
    public static String bytesToHexSeparated(byte[] data, String separator) {
        return bytesToHexRangeSeparated(data, 0, data.length, separator);
    }

    /**
     * Masking with 0xF0 before shifting drops the sign bits. Nibbles 10 to 15 map through %10 + 65
     * to 'A' to 'F', and the rest map through +48 to '0' to '9', so 0x9F gives "9F".
     */
    public static String byteToHex(byte b) {
        int nibble1 = (b & 0xF0) >> 4;
        int nibble2 = (b & 0x0F);

        char c1;
        char c2;
        if (nibble1 > 9)
            c1 = (char) (nibble1 % 10 + 65);
        else
            c1 = (char) (nibble1 + 48);

        if (nibble2 > 9)
            c2 = (char) (nibble2 % 10 + 65);
        else
            c2 = (char) (nibble2 + 48);

        return "" + c1 + c2;
    }
}
