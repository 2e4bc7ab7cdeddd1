/*
 * Holds the raw value bytes of four card fields that EncryptedUtil.getCardEncryptedData takes from
 * one decoded TLV list. That method passes an empty array, not null, for a field the reader did
 * not return.
 */
package com.garnerex.aeps.feature.microatm.acpl.utils;

/**
 * The card data of the current transaction as the reader returns it under its data key.
 */
public class CardEncryptedData {
    private final byte[] cardNumber;
    private final byte[] cardTrack2;
    private final byte[] cardExpiryDate;
    private final byte[] cardHolderName;

    /**
     * The arrays are kept and returned by reference, not copied, so writing into one changes this
     * object.
     */
    public CardEncryptedData(byte[] cardNumber, byte[] cardTrack2, byte[] cardExpiryDate, byte[] cardHolderName) {
        this.cardNumber = cardNumber;
        this.cardTrack2 = cardTrack2;
        this.cardExpiryDate = cardExpiryDate;
        this.cardHolderName = cardHolderName;
    }

    public byte[] getCardNumber() {
        return cardNumber;
    }

    public byte[] getCardTrack2() {
        return cardTrack2;
    }

    public byte[] getCardExpiryDate() {
        return cardExpiryDate;
    }

    public byte[] getCardHolderName() {
        return cardHolderName;
    }
}
