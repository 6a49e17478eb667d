package net.velridex.learningtools.study.vo;

/**
 * Every field, PlayTime included, is a String that is null until set. Numeric use needs a null
 * check and parsing.
 */
public class VideoId {
	/**
	 * Capitalized field names do not set the bean property names. The accessors give "notesID",
	 * "videoID" and "questionId".
	 */
	private String NotesID;
	private String Options;
	private String Topic;
	private String PlayTime;
	private String Notes;
	private String VideoID;
	private String QuestionId;
	/**
	 * @return the questionId
	 */
	public String getQuestionId() {
		return QuestionId;
	}
	/**
	 * @param questionId the questionId to set
	 */
	public void setQuestionId(String questionId) {
		QuestionId = questionId;
	}
	/**
	 * @return the options
	 */
	public String getOptions() {
		return Options;
	}
	/**
	 * @param options the options to set
	 */
	public void setOptions(String options) {
		Options = options;
	}
	/**
	 * @return the notesID
	 */
	public String getNotesID() {
		return NotesID;
	}
	/**
	 * @param notesID the notesID to set
	 */
	public void setNotesID(String notesID) {
		NotesID = notesID;
	}
	/**
	 * @return the topic
	 */
	public String getTopic() {
		return Topic;
	}
	/**
	 * @param topic the topic to set
	 */
	public void setTopic(String topic) {
		Topic = topic;
	}
	/**
	 * @return the playTime
	 */
	public String getPlayTime() {
		return PlayTime;
	}
	/**
	 * @param playTime the playTime to set
	 */
	public void setPlayTime(String playTime) {
		PlayTime = playTime;
	}
	/**
	 * @return the notes
	 */
	public String getNotes() {
		return Notes;
	}
	/**
	 * @param notes the notes to set
	 */
	public void setNotes(String notes) {
		Notes = notes;
	}
	/**
	 * @return the videoID
	 */
	public String getVideoID() {
		return VideoID;
	}
	/**
	 * @param videoID the videoID to set
	 */
	public void setVideoID(String videoID) {
		VideoID = videoID;
	}
	
	
}
