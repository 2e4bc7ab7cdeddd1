/*
 * Carries the 20 transaction values that TransactionBean prints in its toString, with the same
 * names and types, as a separate bean whose getter and setter pairs store and return values
 * unchanged. It has none of TransactionBean's uniqueDeviceCode, simCategory, txnId, cafNum,
 * userIdentifier, requestor or activePayBank fields, so copying a TransactionBean into it drops
 * those seven values. Nothing in this class links the two; any copy between them must be done
 * field by field by the caller.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest;

public class TxnId
{
    /**
     * Starts false. With getIsAadhaar and setIsAadhaar the JavaBeans property name is isAadhaar,
     * matching the same field in TransactionBean, so both classes expose it under one name.
     */
    private boolean isAadhaar;

    /**
     * Every string field here starts null. No setter checks format, so date and time values such
     * as this one are kept as whatever text the caller supplied.
     */
    private String myPlanSelectionDate;

    private String posAgentName;

    private String connectionType;

    private String selectedMSISDN;

    private String posDateTime;

    private String simNumber;

    private String myPlanId;

    private String customerType;

    private String productType;

    private String fieldAgent;

    private String planType;

    private String posAadharNumber;

    private String custDecDateTime;

    private String posResponseCode;

    private String numberSelectionDate;

    private String custDecCode;

    private String custAuthDateTime;

    private String imsiNumber;

    private String custAuthCode;

    /**
     * Uses the get-prefix on a primitive boolean, which JavaBeans introspection accepts alongside
     * the is-prefix form.
     */
    public boolean getIsAadhaar ()
    {
        return isAadhaar;
    }

    public void setIsAadhaar (boolean isAadhaar)
    {
        this.isAadhaar = isAadhaar;
    }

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

    public String getConnectionType ()
    {
        return connectionType;
    }

    public void setConnectionType (String connectionType)
    {
        this.connectionType = connectionType;
    }

    public String getSelectedMSISDN ()
    {
        return selectedMSISDN;
    }

    public void setSelectedMSISDN (String selectedMSISDN)
    {
        this.selectedMSISDN = selectedMSISDN;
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

    public String getMyPlanId ()
    {
        return myPlanId;
    }

    public void setMyPlanId (String myPlanId)
    {
        this.myPlanId = myPlanId;
    }

    public String getCustomerType ()
    {
        return customerType;
    }

    public void setCustomerType (String customerType)
    {
        this.customerType = customerType;
    }

    public String getProductType ()
    {
        return productType;
    }

    public void setProductType (String productType)
    {
        this.productType = productType;
    }

    public String getFieldAgent ()
    {
        return fieldAgent;
    }

    public void setFieldAgent (String fieldAgent)
    {
        this.fieldAgent = fieldAgent;
    }

    public String getPlanType ()
    {
        return planType;
    }

    public void setPlanType (String planType)
    {
        this.planType = planType;
    }

    public String getPosAadharNumber ()
    {
        return posAadharNumber;
    }

    public void setPosAadharNumber (String posAadharNumber)
    {
        this.posAadharNumber = posAadharNumber;
    }

    public String getCustDecDateTime ()
    {
        return custDecDateTime;
    }

    public void setCustDecDateTime (String custDecDateTime)
    {
        this.custDecDateTime = custDecDateTime;
    }

    public String getPosResponseCode ()
    {
        return posResponseCode;
    }

    public void setPosResponseCode (String posResponseCode)
    {
        this.posResponseCode = posResponseCode;
    }

    public String getNumberSelectionDate ()
    {
        return numberSelectionDate;
    }

    public void setNumberSelectionDate (String numberSelectionDate)
    {
        this.numberSelectionDate = numberSelectionDate;
    }

    public String getCustDecCode ()
    {
        return custDecCode;
    }

    public void setCustDecCode (String custDecCode)
    {
        this.custDecCode = custDecCode;
    }

    public String getCustAuthDateTime ()
    {
        return custAuthDateTime;
    }

    public void setCustAuthDateTime (String custAuthDateTime)
    {
        this.custAuthDateTime = custAuthDateTime;
    }

    public String getImsiNumber ()
    {
        return imsiNumber;
    }

    public void setImsiNumber (String imsiNumber)
    {
        this.imsiNumber = imsiNumber;
    }

    public String getCustAuthCode ()
    {
        return custAuthCode;
    }

    public void setCustAuthCode (String custAuthCode)
    {
        this.custAuthCode = custAuthCode;
    }

    /**
     * Prints all 20 fields, in the same order and with the same ClassPojo prefix as
     * TransactionBean.toString. For matching values the two classes can yield identical text, so
     * the output alone does not tell which class produced it. Null strings print as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [myPlanSelectionDate = "+myPlanSelectionDate+", posAgentName = "+posAgentName+", customerType = "+customerType+", selectedMSISDN = "+selectedMSISDN+", custDecCode = "+custDecCode+", connectionType = "+connectionType+", fieldAgent = "+fieldAgent+", isAadhaar = "+isAadhaar+", myPlanId = "+myPlanId+", posDateTime = "+posDateTime+", simNumber = "+simNumber+", custAuthCode = "+custAuthCode+", productType = "+productType+", planType = "+planType+", custDecDateTime = "+custDecDateTime+", imsiNumber = "+imsiNumber+", custAuthDateTime = "+custAuthDateTime+", numberSelectionDate = "+numberSelectionDate+", posAadharNumber = "+posAadharNumber+", posResponseCode = "+posResponseCode+"]";
    }
}
