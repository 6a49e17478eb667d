/*
 * Mutable holder for four Strings, a question id, a choice id, a topic and a video id, each with a
 * getter and setter and no logic.
 */
package net.velridex.learningtools.exam.vo;

public class questionId {

    /**
     * All four fields start as null and stay null until their setters run.
     */
    private String QuestionId;
    private String ChoiceID;
    private String Topic;
    private String VideoID;

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getChoiceID() {
        return ChoiceID;
    }

    public void setChoiceID(String choiceID) {
        ChoiceID = choiceID;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }
}
