package com.garnerex.aeps.feature.microatm.acpl.utils;

import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the transaction data the reader starts a card transaction with: transaction type (9C),
 * amount in paise as n12 BCD (9F02), date (9A) and time (9F21) of now, and the card interfaces to
 * offer (reader tag 1F0C: 9 chip and swipe, 8 swipe, 1 chip only).
 */
public class TransactionBuilder {
    private int transType;
    private long amount;
    private int cardType;

    public TransactionBuilder setTransType(int transType) {
        this.transType = transType;
        return this;
    }

    public TransactionBuilder setAmount(long amount) {
        this.amount = amount;
        return this;
    }

    public TransactionBuilder setCardType(int cardType) {
        this.cardType = cardType;
        return this;
    }

    public byte[] create() {
        Date now = new Date();
        TLVList list = new TLVList();
        list.addTLV(TLV.fromData(BytesUtil.hexString2Bytes("9C"), new byte[]{(byte) transType}));
        list.addTLV(TLV.fromData(BytesUtil.hexString2Bytes("9F02"), BytesUtil.hexString2Bytes(String.format(Locale.US, "%012d", amount))));
        list.addTLV(TLV.fromData(BytesUtil.hexString2Bytes("9A"), BytesUtil.hexString2Bytes(new SimpleDateFormat("yyMMdd", Locale.US).format(now))));
        list.addTLV(TLV.fromData(BytesUtil.hexString2Bytes("9F21"), BytesUtil.hexString2Bytes(new SimpleDateFormat("HHmmss", Locale.US).format(now))));
        list.addTLV(TLV.fromData(BytesUtil.hexString2Bytes("1F0C"), new byte[]{(byte) cardType}));
        return list.toBinary();
    }
}
