package com.zalmevex.agilelabs.obtevio.pojo;

/**
 * POJO class for Mpin Question
 */
public class RetailerMpinQuestionVO {

	/**
	 * The question is set only through the constructor; there is no setter for it.
	 */
	String mQuestion;
	
	String mAnswer;
	
	public RetailerMpinQuestionVO(String question, String answer) {
		mQuestion = question;
		mAnswer   = answer;
	}	
	
	/**
	 * @return the mAnswer
	 */
	public String getAnswer() {
		return mAnswer;
	}

	/**
	 * @return the mQuestion
	 */
	public String getQuestion() {
		return mQuestion;
	}

	/**
	 * @param answer the mAnswer to set
	 */
	public void setAnswer(String answer) {
		// Only the answer can be changed after construction, so a filled-in answer can be stored
		// against a fixed question.
		mAnswer = answer;
	}

}
