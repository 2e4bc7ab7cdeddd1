/*
 * Holds the flat set of transaction values for a create-CAF request as 27 private fields: 25
 * strings and 2 booleans, each read and written only through its own getter and setter pair. No
 * method validates, trims or converts anything: a setter stores exactly what it is given, null
 * included, and the matching getter hands it back unchanged. The booleans start false and the
 * strings start null until set, so a caller must set every value the receiving side needs.
 * toString reads the same fields but prints only a subset of them.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest;

public class TransactionBean
{
    /**
     * Starts false. Its getter is named getIsAadhaar rather than isIsAadhaar, so under JavaBeans
     * introspection the property name is isAadhaar, while activePayBank below uses the is-prefix
     * form and maps to the property activePayBank.
     */
    private boolean isAadhaar;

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

    /**
     * Like simCategory, txnId, cafNum, userIdentifier, requestor and activePayBank, this field is
     * stored and returned but never printed by toString.
     */
    private String uniqueDeviceCode;

    private String planType;

    private String posAadharNumber;

    private String custDecDateTime;

    private String simCategory;

    private String posResponseCode;

    private String numberSelectionDate;

    private String custDecCode;

    /**
     * This is a plain string field; it is unrelated to the TxnId class in this package, which has
     * no txnId field of its own.
     */
    private String txnId;

    private String cafNum;

    private String userIdentifier;

    private String custAuthDateTime;

    private String imsiNumber;

    private String custAuthCode;

    private String requestor;

    /**
     * Starts false and, unlike isAadhaar, is exposed through isActivePayBank and setActivePayBank.
     */
    private boolean activePayBank;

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

    public String getUniqueDeviceCode ()
    {
        return uniqueDeviceCode;
    }

    public void setUniqueDeviceCode (String uniqueDeviceCode)
    {
        this.uniqueDeviceCode = uniqueDeviceCode;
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

    public String getSimCategory ()
    {
        return simCategory;
    }

    public void setSimCategory (String simCategory)
    {
        this.simCategory = simCategory;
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

    public String getTxnId ()
    {
        return txnId;
    }

    public void setTxnId (String txnId)
    {
        this.txnId = txnId;
    }

    public String getCafNum ()
    {
        return cafNum;
    }

    public void setCafNum (String cafNum)
    {
        this.cafNum = cafNum;
    }

    public String getUserIdentifier ()
    {
        return userIdentifier;
    }

    public void setUserIdentifier (String userIdentifier)
    {
        this.userIdentifier = userIdentifier;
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

    public String getRequestor ()
    {
        return requestor;
    }

    public void setRequestor (String requestor)
    {
        this.requestor = requestor;
    }

    /**
     * The is-prefix makes activePayBank the bean property name; renaming this to
     * getIsActivePayBank would change that name for anything that maps beans by their accessors.
     */
    public boolean isActivePayBank() {
        return activePayBank;
    }

    public void setActivePayBank(boolean activePayBank) {
        this.activePayBank = activePayBank;
    }

    /**
     * Builds the text by plain string concatenation under a ClassPojo prefix, so a null field
     * prints as the word null and nothing is escaped. The 20 printed fields appear in a fixed
     * order that does not follow declaration order. uniqueDeviceCode, simCategory, txnId, cafNum,
     * userIdentifier, requestor and activePayBank are left out, so two beans differing only there
     * print the same text. For example, a bean with only simNumber set to "89" prints "simNumber =
     * 89", "isAadhaar = false" and null for the other 18 strings.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [myPlanSelectionDate = "+myPlanSelectionDate+", posAgentName = "+posAgentName+", customerType = "+customerType+", selectedMSISDN = "+selectedMSISDN+", custDecCode = "+custDecCode+", connectionType = "+connectionType+", fieldAgent = "+fieldAgent+", isAadhaar = "+isAadhaar+", myPlanId = "+myPlanId+", posDateTime = "+posDateTime+", simNumber = "+simNumber+", custAuthCode = "+custAuthCode+", productType = "+productType+", planType = "+planType+", custDecDateTime = "+custDecDateTime+", imsiNumber = "+imsiNumber+", custAuthDateTime = "+custAuthDateTime+", numberSelectionDate = "+numberSelectionDate+", posAadharNumber = "+posAadharNumber+", posResponseCode = "+posResponseCode+"]";
    }
}
