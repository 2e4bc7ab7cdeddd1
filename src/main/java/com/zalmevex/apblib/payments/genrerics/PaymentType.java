/*
 * Defines payment-type strings and an ItemViewType enum that maps a type string, or a numeric id,
 * to one of five constants with ids -1 to 3. NONE (-1) stands for an empty or unrecognized type.
 */
package com.zalmevex.apblib.payments.genrerics;

import android.text.TextUtils;

public class PaymentType {

    public static final String TYPE_NONE = "na";
    public static final String TYPE_CUSTOMER = "customer";
    public static final String TYPE_CUSTOMER_SBA = "cust_sba";
    public static final String TYPE_RETAILER = "Retailer";
    public static final String TYPE_RETAILER_MCASH = "ret_mcash";
    public static final String TYPE_RETAILER_CARD = "ret_card";

    public enum ItemViewType{

        NONE(-1),
        CUSTOMER(0),
        CUSTOMER_SBA(1),
        RETAILER_MCASH(2),
        RETAILER_CARD(3);

        /**
         * These hold the same numbers as the ids of CUSTOMER_SBA and RETAILER_MCASH.
         */
        public static final int CUSTOMER_BANK = 1;
        public static final int RETAILERS = 2;
        int id;

        ItemViewType(int id){
            this.id = id;
        }

        public int getId(){
            return this.id;
        }

        /**
         * Returns the id for a type string; for example, "customer" gives 0, and "" or null gives
         * -1.
         */
        public static int getViewType(String paymentType){

            ItemViewType itemViewType = NONE;
            if(!TextUtils.isEmpty(paymentType)){
                itemViewType = getItemViewType(paymentType);
            }
            return itemViewType.getId();
        }

        /**
         * Null, empty and unmatched strings give NONE. "customer" reaches valueOf as "CUSTOMER"
         * and matches CUSTOMER.
         */
        public static ItemViewType getItemViewType(String paymentType){
            ItemViewType itemViewType = NONE;
            if(!TextUtils.isEmpty(paymentType)) {
                try {
                    // The SBA, mcash and card TYPE_ strings are mapped directly; anything else is
                    // matched by constant name, so "Retailer" becomes RETAILER, which has no
                    // constant, and it falls back to NONE.
                    if (TYPE_CUSTOMER_SBA.equalsIgnoreCase(paymentType)) {
                        itemViewType = CUSTOMER_SBA;
                    } else if (TYPE_RETAILER_MCASH.equalsIgnoreCase(paymentType)) {
                        itemViewType = RETAILER_MCASH;
                    } else if (TYPE_RETAILER_CARD.equalsIgnoreCase(paymentType)) {
                        itemViewType = RETAILER_CARD;
                    } else {
                        itemViewType = ItemViewType.valueOf(paymentType.toUpperCase());
                    }
                } catch (IllegalArgumentException ex) {
                    itemViewType = NONE;
                }
            }
            return itemViewType;
        }

        /**
         * Unlike the string lookup, an id with no matching constant returns null rather than NONE;
         * for example, 7 gives null while -1 gives NONE.
         */
        public static ItemViewType getItemViewType(int id){

            ItemViewType[] viewTypes = values();
            for(ItemViewType viewType : viewTypes){
                if(id == viewType.getId()){
                    return viewType;
                }
            }
            return null;
        }

        /**
         * Counts all five constants, including NONE.
         */
        public static int getCount(){
            return values().length;
        }
    }
}
