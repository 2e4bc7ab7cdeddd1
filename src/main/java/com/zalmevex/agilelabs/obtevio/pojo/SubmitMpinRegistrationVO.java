/*
 * Collects an MPIN registration request: the retailer number, the circle code, and a list of
 * question ids with their answer texts held as QuestionsAnswers entries. Every field starts null
 * and is filled through setters, and the list is stored and returned by reference.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import java.util.ArrayList;

public class SubmitMpinRegistrationVO {

	private String circleCode;
	
	/**
	 * Keeps whatever list the caller passes, so later additions to that list show up here; null
	 * until setQuestionsAnswers is called.
	 */
	private ArrayList<QuestionsAnswers> questionsAnswers;
	
	private String retailerNumber;

	/**
	 * @return the circleCode
	 */
	public String getCircleCode() {
		return circleCode;
	}

	/**
	 * @return the questionsAnswers
	 */
	public ArrayList<QuestionsAnswers> getQuestionsAnswers() {
		return questionsAnswers;
	}

	/**
	 * @return the retailerNumber
	 */
	public String getRetailerNumber() {
		return retailerNumber;
	}

	/**
	 * @param circleCode the circleCode to set
	 */
	public void setCircleCode(String circleCode) {
		this.circleCode = circleCode;
	}

	/**
	 * @param questionsAnswers the questionsAnswers to set
	 */
	public void setQuestionsAnswers(ArrayList<QuestionsAnswers> questionsAnswers) {
		this.questionsAnswers = questionsAnswers;
	}

	/**
	 * @param retailerNumber the retailerNumber to set
	 */
	public void setRetailerNumber(String retailerNumber) {
		this.retailerNumber = retailerNumber;
	}

	/**
	 * An inner, non-static class: creating an entry takes an enclosing instance, as in
	 * registration.new QuestionsAnswers().
	 */
	public class QuestionsAnswers
	{
	    private String qId;
	    
	    private String text;

		public String getQId ()
	    {
	        return qId;
	    }
	
	    public String getText ()
	    {
	        return text;
	    }
	    
	    public void setQId (String qId)
	    {
	        this.qId = qId;
	    }
	    
	    public void setText (String text)
	    {
	        this.text = text;
	    }
	    
	    @Override
	    public String toString()
	    {
	        // Prints text before qId, so an entry with text Yes and qId 3 gives ClassPojo [text =
	        // Yes, qId = 3].
	        return "ClassPojo [text = "+text+", qId = "+qId+"]";
	    }
	}
	
}
