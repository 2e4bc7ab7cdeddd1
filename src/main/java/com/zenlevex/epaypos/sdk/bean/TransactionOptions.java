/*
 * Collects PIN and magnetic-stripe transaction settings and packs them into a fixed 27-byte record
 * in toByteValue. The setters for the three two-byte fields reject null or wrong-length arrays by
 * returning false and keep the previous value. Until all three of those fields are set,
 * toByteValue returns an empty array.
 */
package com.zenlevex.epaypos.sdk.bean;

import java.util.Arrays;

public class TransactionOptions {
    /**
     * 24 is the body length, that is, the 27-byte record minus its three header bytes.
     */
    private static final int OPTIONS_LENGTH = 24;
    /**
     * The version bytes are written into record bytes 3 and 4.
     */
    private static final byte[] VERSION = new byte[]{0, 2};
    byte PINEncKeyType = 0;
    byte[] PINEncKeyIndex;
    byte workingKeyAlg = 0;
    byte PINBlockFormat = 0;
    /**
     * magTransServiceCodeProcess is the only field that defaults to a non-zero value. The other
     * single-byte fields start at 0.
     */
    byte magTransServiceCodeProcess = 1;
    byte[] PINPolicy;
    byte[] PINLen;
    byte magTransOnlinePIN;
    byte fallbackFlag;
    /**
     * This is always 10 bytes and is copied whole into record bytes 17 to 26.
     */
    byte[] reserved = new byte[10];

    public TransactionOptions() {
    }

    public void setFallbackFlag(byte fallbackFlag) {
        this.fallbackFlag = fallbackFlag;
    }

    public void setMagTransOnlinePIN(byte magTransOnlinePIN) {
        this.magTransOnlinePIN = magTransOnlinePIN;
    }

    public void setMagTransServiceCodeProcess(byte magTransServiceCodeProcess) {
        this.magTransServiceCodeProcess = magTransServiceCodeProcess;
    }

    public void setPINBlockFormat(byte PINBlockFormat) {
        this.PINBlockFormat = PINBlockFormat;
    }

    public boolean setPINEncKeyIndex(byte[] PINEncKeyIndex) {
        if (PINEncKeyIndex != null && PINEncKeyIndex.length == 2) {
            // The array is stored by reference, so if the caller later changes it, the bytes
            // written by toByteValue change too.
            this.PINEncKeyIndex = PINEncKeyIndex;
            return true;
        } else {
            return false;
        }
    }

    public void setPINEncKeyType(byte PINEncKeyType) {
        this.PINEncKeyType = PINEncKeyType;
    }

    public boolean setPINLen(byte[] PINLen) {
        if (PINLen != null && PINLen.length == 2) {
            this.PINLen = PINLen;
            return true;
        } else {
            return false;
        }
    }

    public boolean setPINPolicy(byte[] PINPolicy) {
        if (PINPolicy != null && PINPolicy.length == 2) {
            this.PINPolicy = PINPolicy;
            return true;
        } else {
            return false;
        }
    }

    public boolean setReservedData(byte[] reserved) {
        // Shorter input is zero-padded after the old contents are cleared, so {1, 2} leaves
        // reserved bytes 2 to 9 at 0. Empty input or input longer than 10 bytes is rejected.
        if (reserved != null && reserved.length != 0 && reserved.length <= 10) {
            Arrays.fill(this.reserved, (byte) 0);
            System.arraycopy(reserved, 0, this.reserved, 0, reserved.length);
            return true;
        } else {
            return false;
        }
    }

    public void setWorkingKeyAlg(byte workingKeyAlg) {
        this.workingKeyAlg = workingKeyAlg;
    }

    public byte[] toByteValue() {
        if (this.PINEncKeyIndex != null && this.PINEncKeyIndex.length == 2) {
            if (this.PINPolicy != null && this.PINPolicy.length == 2) {
                if (this.PINLen != null && this.PINLen.length == 2) {
                    // Layout: bytes 0 to 2 are the header, ending with the length 24. Bytes 3 and
                    // 4 are the version, bytes 5 to 16 hold the fields in declaration order with
                    // each two-byte field taking two bytes, and bytes 17 to 26 are reserved, so 17
                    // + 10 = 27.
                    byte[] ret = new byte[27];
                    Arrays.fill(ret, (byte) 0);
                    ret[0] = 31;
                    ret[1] = 112;
                    ret[2] = 24;
                    ret[3] = VERSION[0];
                    ret[4] = VERSION[1];
                    ret[5] = this.PINEncKeyType;
                    ret[6] = this.PINEncKeyIndex[0];
                    ret[7] = this.PINEncKeyIndex[1];
                    ret[8] = this.workingKeyAlg;
                    ret[9] = this.PINBlockFormat;
                    ret[10] = this.magTransServiceCodeProcess;
                    ret[11] = this.PINPolicy[0];
                    ret[12] = this.PINPolicy[1];
                    ret[13] = this.PINLen[0];
                    ret[14] = this.PINLen[1];
                    ret[15] = this.magTransOnlinePIN;
                    ret[16] = this.fallbackFlag;
                    System.arraycopy(this.reserved, 0, ret, 17, 10);
                    return ret;
                } else {
                    // Failure returns an empty array, never null, so callers must check the length
                    // instead of checking for null.
                    return new byte[0];
                }
            } else {
                return new byte[0];
            }
        } else {
            return new byte[0];
        }
    }
}
