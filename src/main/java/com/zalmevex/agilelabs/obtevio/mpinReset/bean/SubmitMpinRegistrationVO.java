/*
 * Mutable request body for submitting answers, filled through setters: a circle code, a retailer
 * number, and a list of question id and answer text pairs. The list is stored as passed.
 * QuestionsAnswers is an inner class, so creating one needs an enclosing SubmitMpinRegistrationVO
 * instance.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.ArrayList;

public class SubmitMpinRegistrationVO extends BaseResponseVO {

	private String circleCode;
	private ArrayList<QuestionsAnswers> questionsAnswers;
	private String retailerNumber;
	public String getCircleCode ()
	{
		return circleCode;
	}

	public ArrayList<QuestionsAnswers> getQuestionsAnswers ()
	{
		return questionsAnswers;
	}

	public String getRetailerNumber ()
	{
		return retailerNumber;
	}

	public void setCircleCode (String circleCode)
	{
		this.circleCode = circleCode;
	}

	public void setQuestionsAnswers (ArrayList<QuestionsAnswers> questionsAnswersArrayList)
	{
		this.questionsAnswers = questionsAnswersArrayList;
	}

	public void setRetailerNumber (String retailerNumber)
	{
		this.retailerNumber = retailerNumber;
	}


	public class QuestionsAnswers
	{
		private String text;
		private String qId;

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

		/**
		 * Prints both fields; for example, text abc and qId 7 give ClassPojo [text = abc, qId =
		 * 7].
		 */
		@Override
		public String toString()
		{
			return "ClassPojo [text = "+text+", qId = "+qId+"]";
		}
	}
}
