/*
 * Flat holder for the customer, plan, SIM, POS agent and authorisation fields of one transaction,
 * with a getter and setter for each that store and return values unchanged. Its fields and
 * toString text mirror a subset of TransactionBean, which adds flow, device, agent-source and
 * identifier fields; nothing here converts between the two types. All fields start null except
 * isAadhaar, which starts false.
 */
package com.zalmevex.agilelabs.prepaid.model;

public class TxnId
{
  private String connectionType;
  private String customerType;
  private String custDecCode;
  private String fieldAgent;
  private String myPlanId;
  private String posDateTime;
  private String simNumber;
  private String custAuthCode;
  private String planType;
  private String custDecDateTime;
  private String imsiNumber;
  private String custAuthDateTime;
  private String posAadharNumber;
  private String posResponseCode;
  private String selectedMSISDN;
  private String posAgentName;
  private String productType;
  /**
   * Primitive, so it reads false until setIsAadhaar is called, whereas the string fields read null
   * until set.
   */
  private boolean isAadhaar;

    public String getConnectionType ()
    {
        return connectionType;
    }

    public String getCustAuthCode ()
    {
        return custAuthCode;
    }

    public String getCustAuthDateTime ()
    {
        return custAuthDateTime;
    }

    public String getCustDecCode ()
    {
        return custDecCode;
    }

    public String getCustDecDateTime ()
    {
        return custDecDateTime;
    }


    public String getCustomerType ()
    {
        return customerType;
    }

    public String getFieldAgent ()
    {
        return fieldAgent;
    }

    public String getImsiNumber ()
    {
        return imsiNumber;
    }

    /**
     * Accessor pair is named getIsAadhaar/setIsAadhaar, the same names TransactionBean uses for
     * this flag, so code written against one type reads the same way on the other.
     */
    public boolean getIsAadhaar ()
    {
        return isAadhaar;
    }

    public String getMyPlanId ()
    {
        return myPlanId;
    }

    public String getMyPlanSelectionDate ()
    {
        return myPlanSelectionDate;
    }

    /**
     * Declared next to its getter rather than with the other fields; the placement does not change
     * behaviour, and the field starts null like the others.
     */
    private String myPlanSelectionDate;

    public String getNumberSelectionDate ()
    {
        return numberSelectionDate;
    }

    /**
     * Same as above: placed beside its getter, starts null, and is set only through
     * setNumberSelectionDate.
     */
    private String numberSelectionDate;

    public String getPlanType ()
    {
        return planType;
    }

    public String getPosAadharNumber ()
    {
        return posAadharNumber;
    }

    public String getPosAgentName ()
    {
        return posAgentName;
    }

    public String getPosDateTime ()
    {
        return posDateTime;
    }

    public String getPosResponseCode ()
    {
        return posResponseCode;
    }

    public String getProductType ()
    {
        return productType;
    }

    public String getSelectedMSISDN ()
    {
        return selectedMSISDN;
    }

    public String getSimNumber ()
    {
        return simNumber;
    }

    public void setConnectionType (String connectionType)
    {
        this.connectionType = connectionType;
    }

    public void setCustAuthCode (String custAuthCode)
    {
        this.custAuthCode = custAuthCode;
    }

    public void setCustAuthDateTime (String custAuthDateTime)
    {
        this.custAuthDateTime = custAuthDateTime;
    }

    public void setCustDecCode (String custDecCode)
    {
        this.custDecCode = custDecCode;
    }

    public void setCustDecDateTime (String custDecDateTime)
    {
        this.custDecDateTime = custDecDateTime;
    }

    public void setCustomerType (String customerType)
    {
        this.customerType = customerType;
    }

    public void setFieldAgent (String fieldAgent)
    {
        this.fieldAgent = fieldAgent;
    }

    public void setImsiNumber (String imsiNumber)
    {
        this.imsiNumber = imsiNumber;
    }

    public void setIsAadhaar (boolean isAadhaar)
    {
        this.isAadhaar = isAadhaar;
    }

    public void setMyPlanId (String myPlanId)
    {
        this.myPlanId = myPlanId;
    }

    public void setMyPlanSelectionDate (String myPlanSelectionDate)
    {
        this.myPlanSelectionDate = myPlanSelectionDate;
    }

    public void setNumberSelectionDate (String numberSelectionDate)
    {
        this.numberSelectionDate = numberSelectionDate;
    }

    public void setPlanType (String planType)
    {
        this.planType = planType;
    }

    public void setPosAadharNumber (String posAadharNumber)
    {
        this.posAadharNumber = posAadharNumber;
    }

    public void setPosAgentName (String posAgentName)
    {
        this.posAgentName = posAgentName;
    }

    public void setPosDateTime (String posDateTime)
    {
        this.posDateTime = posDateTime;
    }

    public void setPosResponseCode (String posResponseCode)
    {
        this.posResponseCode = posResponseCode;
    }

    public void setProductType (String productType)
    {
        this.productType = productType;
    }

    public void setSelectedMSISDN (String selectedMSISDN)
    {
        this.selectedMSISDN = selectedMSISDN;
    }

    public void setSimNumber (String simNumber)
    {
        this.simNumber = simNumber;
    }

    @Override
    public String toString()
    {
        // Builds the same ClassPojo text as TransactionBean.toString over the same fields, so
        // output from the two types cannot be told apart by format; nulls print as null and
        // isAadhaar as true or false.
        return "ClassPojo [myPlanSelectionDate = "+myPlanSelectionDate+", posAgentName = "+posAgentName+", customerType = "+customerType+", selectedMSISDN = "+selectedMSISDN+", custDecCode = "+custDecCode+", connectionType = "+connectionType+", fieldAgent = "+fieldAgent+", isAadhaar = "+isAadhaar+", myPlanId = "+myPlanId+", posDateTime = "+posDateTime+", simNumber = "+simNumber+", custAuthCode = "+custAuthCode+", productType = "+productType+", planType = "+planType+", custDecDateTime = "+custDecDateTime+", imsiNumber = "+imsiNumber+", custAuthDateTime = "+custAuthDateTime+", numberSelectionDate = "+numberSelectionDate+", posAadharNumber = "+posAadharNumber+", posResponseCode = "+posResponseCode+"]";
    }
}
