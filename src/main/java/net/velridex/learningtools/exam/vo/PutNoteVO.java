/*
 * Wraps a single question ID, which is null until set, with a plain getter and setter.
 */
package net.velridex.learningtools.exam.vo;

public class PutNoteVO {
	private String QuestionId;

	public String getQuestionId() {
		return QuestionId;
	}

	public void setQuestionId(String questionId) {
		QuestionId = questionId;
	}
	

}
