/*
 * Query body for fetching digital transactions, built in one of three forms: by page number and
 * size, by a from/to range of Long values, or by a single transaction id. Each constructor sets
 * only its own fields and leaves the others null, so under Gson's default settings the unused
 * criteria are absent from the JSON. Only customerId, from and to carry annotations; the other
 * fields use their Java names as keys and are dropped if Gson requires @Expose.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DigitalTransactionRequest {
    @SerializedName("customerId")
    @Expose
    private String customerId;

    @SerializedName("from")
    @Expose
    private Long from;

    @SerializedName("to")
    @Expose
    private Long to;
    private Integer pageNumber;

    private Integer pageSize;
    private String circle_id;
    private String source;

    private String type;
    private String transaction_id;

    /**
     * Paging form: from, to and transaction_id stay null.
     */
    public DigitalTransactionRequest(String customerId, String type, Integer pageNumber, Integer pageSize, String circle_id, String source) {
        this.customerId = customerId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.type = type;
        this.circle_id = circle_id;
        this.source = source;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Long getFrom() {
        return from;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSource() {
        return source;
    }

    public Long getTo() {
        return to;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getType() {
        return type;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTo(Long to) {
        this.to = to;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Range form, with the same shape as the paging constructor except Long in place of Integer.
     * Example: literals such as 0, 20 box only to Integer and pick the paging form, while 0L, 20L
     * pick this one; passing null for both is ambiguous and does not compile. pageNumber and
     * pageSize stay null here.
     */
    public DigitalTransactionRequest(String customerId, String type, Long from, Long to, String circle_id, String source) {
        this.customerId = customerId;
        this.from = from;
        this.to = to;
        this.type = type;
        this.circle_id = circle_id;
        this.source = source;
    }

    //get transactions by transaction_id
    public DigitalTransactionRequest(String transaction_id, String customerId, String source) {
        // The transaction id comes first and the customer id second, the reverse of the other two
        // constructors, which start with customerId; type, circle_id and the paging and range
        // fields stay null.
        this.transaction_id = transaction_id;
        this.customerId = customerId;
        this.source = source;
    }
}
