/*
 * Carries one answer from a timed test together with paper-wide values: exam and process IDs, time
 * spent and time left, total Score, the IsHand submit flag and the ParentID of the top-level
 * catalog. Compared with the run-through record it adds surplusTime and ParentID. All values are
 * set through setters after default construction.
 */
package net.velridex.learningtools.exam.vo;

public class PutTestQuestionRecord {
	private String ExamID;
	private String ProcessID;
	private String QuestionID;
	private String Options;
	private boolean isRight;
	private int ActualTime;// 做题花费的时间
	/**
	 * surplusTime is kept separate from ActualTime; nothing here checks that the two add up to a
	 * limit, so callers supply both.
	 */
	private int surplusTime;// 剩余时间
	private double Score;// 一张卷子的总分数
	private int IsHand;// 交卷标识
	private String ParentID;// 一级目录的ID
	private String BasicProductContentCategoryItemID;
	public String getProcessID() {
		return ProcessID;
	}

	public void setProcessID(String processID) {
		ProcessID = processID;
	}

	public String getQuestionID() {
		return QuestionID;
	}

	public void setQuestionID(String questionID) {
		QuestionID = questionID;
	}

	public String getOptions() {
		return Options;
	}

	public void setOptions(String options) {
		Options = options;
	}

	public boolean isRight() {
		return isRight;
	}

	public void setRight(boolean isRight) {
		this.isRight = isRight;
	}

	public String getExamID() {
		return ExamID;
	}

	public void setExamID(String examID) {
		ExamID = examID;
	}

	public String getBasicProductContentCategoryItemID() {
		return BasicProductContentCategoryItemID;
	}

	public void setBasicProductContentCategoryItemID(
			String basicProductContentCategoryItemID) {
		BasicProductContentCategoryItemID = basicProductContentCategoryItemID;
	}

	public int getActualTime() {
		return ActualTime;
	}

	public void setActualTime(int actualTime) {
		ActualTime = actualTime;
	}

	public int getSurplusTime() {
		return surplusTime;
	}

	public void setSurplusTime(int surplusTime) {
		this.surplusTime = surplusTime;
	}

	public double getScore() {
		return Score;
	}

	public void setScore(double score) {
		Score = score;
	}

	public int getIsHand() {
		return IsHand;
	}

	public void setIsHand(int isHand) {
		IsHand = isHand;
	}

	public String getParentID() {
		return ParentID;
	}

	public void setParentID(String parentID) {
		ParentID = parentID;
	}

}
