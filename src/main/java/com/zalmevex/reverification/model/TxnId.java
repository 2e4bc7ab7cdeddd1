/*
 * A mutable holder of twenty fields for one transaction record, nineteen strings and one boolean.
 * They cover plan and number selection dates, POS agent details and response code, customer type
 * and connection type, the selected MSISDN, declaration and authentication codes with their times,
 * SIM and IMSI numbers, and plan and product types. It is not Parcelable and has no serialization
 * annotations, and nothing is checked on set. toString prints every field in declaration order.
 */
package com.zalmevex.reverification.model;

public class TxnId
{
    /**
     * Every date and time here is a string, so no format or time zone is applied; the text that
     * was set is the text returned.
     */
    private String myPlanSelectionDate;

    private String posAgentName;

    private String customerType;

    private String selectedMSISDN;

    private String custDecCode;

    private String connectionType;

    private String fieldAgent;

    /**
     * A primitive, so it defaults to false and can never be null, unlike the string fields that
     * start null.
     */
    private boolean isAadhaar;

    private String myPlanId;

    private String posDateTime;

    private String simNumber;

    private String custAuthCode;

    private String productType;

    private String planType;

    private String custDecDateTime;

    private String imsiNumber;

    private String custAuthDateTime;

    private String numberSelectionDate;

    private String posAadharNumber;

    private String posResponseCode;

    public String getMyPlanSelectionDate ()
    {
        return myPlanSelectionDate;
    }

    public void setMyPlanSelectionDate (String myPlanSelectionDate)
    {
        this.myPlanSelectionDate = myPlanSelectionDate;
    }

    public String getPosAgentName ()
    {
        return posAgentName;
    }

    public void setPosAgentName (String posAgentName)
    {
        this.posAgentName = posAgentName;
    }

    public String getCustomerType ()
    {
        return customerType;
    }

    public void setCustomerType (String customerType)
    {
        this.customerType = customerType;
    }

    /**
     * A string rather than a number, so leading zeros and any formatting in the value are kept
     * exactly.
     */
    public String getSelectedMSISDN ()
    {
        return selectedMSISDN;
    }

    public void setSelectedMSISDN (String selectedMSISDN)
    {
        this.selectedMSISDN = selectedMSISDN;
    }

    public String getCustDecCode ()
    {
        return custDecCode;
    }

    public void setCustDecCode (String custDecCode)
    {
        this.custDecCode = custDecCode;
    }

    public String getConnectionType ()
    {
        return connectionType;
    }

    public void setConnectionType (String connectionType)
    {
        this.connectionType = connectionType;
    }

    public String getFieldAgent ()
    {
        return fieldAgent;
    }

    public void setFieldAgent (String fieldAgent)
    {
        this.fieldAgent = fieldAgent;
    }

    /**
     * Named getIsAadhaar rather than isAadhaar(), so JavaBeans introspection sees a property
     * called isAadhaar. A field-based mapper such as Gson would also use that key, because it
     * reads the field name.
     */
    public boolean getIsAadhaar ()
    {
        return isAadhaar;
    }

    /**
     * Written on one line but behaves the same as the other setters.
     */
    public void setIsAadhaar (boolean isAadhaar) { this.isAadhaar = isAadhaar; }


    public String getMyPlanId ()
    {
        return myPlanId;
    }

    public void setMyPlanId (String myPlanId)
    {
        this.myPlanId = myPlanId;
    }

    public String getPosDateTime ()
    {
        return posDateTime;
    }

    public void setPosDateTime (String posDateTime)
    {
        this.posDateTime = posDateTime;
    }

    public String getSimNumber ()
    {
        return simNumber;
    }

    public void setSimNumber (String simNumber)
    {
        this.simNumber = simNumber;
    }

    public String getCustAuthCode ()
    {
        return custAuthCode;
    }

    public void setCustAuthCode (String custAuthCode)
    {
        this.custAuthCode = custAuthCode;
    }

    public String getProductType ()
    {
        return productType;
    }

    public void setProductType (String productType)
    {
        this.productType = productType;
    }

    public String getPlanType ()
    {
        return planType;
    }

    public void setPlanType (String planType)
    {
        this.planType = planType;
    }

    public String getCustDecDateTime ()
    {
        return custDecDateTime;
    }

    public void setCustDecDateTime (String custDecDateTime)
    {
        this.custDecDateTime = custDecDateTime;
    }

    /**
     * A string, so a long number is not limited by int or long range.
     */
    public String getImsiNumber ()
    {
        return imsiNumber;
    }

    public void setImsiNumber (String imsiNumber)
    {
        this.imsiNumber = imsiNumber;
    }

    public String getCustAuthDateTime ()
    {
        return custAuthDateTime;
    }

    public void setCustAuthDateTime (String custAuthDateTime)
    {
        this.custAuthDateTime = custAuthDateTime;
    }

    public String getNumberSelectionDate ()
    {
        return numberSelectionDate;
    }

    public void setNumberSelectionDate (String numberSelectionDate)
    {
        this.numberSelectionDate = numberSelectionDate;
    }

    public String getPosAadharNumber ()
    {
        return posAadharNumber;
    }

    public void setPosAadharNumber (String posAadharNumber)
    {
        this.posAadharNumber = posAadharNumber;
    }

    /**
     * Kept as the raw string. Callers comparing it must use exact string equality, so "0" and "00"
     * count as different.
     */
    public String getPosResponseCode ()
    {
        return posResponseCode;
    }

    public void setPosResponseCode (String posResponseCode)
    {
        this.posResponseCode = posResponseCode;
    }

    @Override
    public String toString()
    {
        // Builds "ClassPojo [name = value, ...]" by string concatenation, in declaration order.
        // Null fields print as "null" and the boolean as "false" or "true". For example, with only
        // simNumber set to "123", the text contains "simNumber = 123" and "myPlanId = null". A
        // field added to the class appears here only if it is added to this expression.
        return "ClassPojo [myPlanSelectionDate = "+myPlanSelectionDate+", posAgentName = "+posAgentName+", customerType = "+customerType+", selectedMSISDN = "+selectedMSISDN+", custDecCode = "+custDecCode+", connectionType = "+connectionType+", fieldAgent = "+fieldAgent+", isAadhaar = "+isAadhaar+", myPlanId = "+myPlanId+", posDateTime = "+posDateTime+", simNumber = "+simNumber+", custAuthCode = "+custAuthCode+", productType = "+productType+", planType = "+planType+", custDecDateTime = "+custDecDateTime+", imsiNumber = "+imsiNumber+", custAuthDateTime = "+custAuthDateTime+", numberSelectionDate = "+numberSelectionDate+", posAadharNumber = "+posAadharNumber+", posResponseCode = "+posResponseCode+"]";
    }
}
