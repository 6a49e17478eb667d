/*
 * Bundles an int event id, an int index and a SaveUserAnswer reference into one mutable object.
 */
package net.velridex.learningtools.exam.vo;

import net.velridex.learningtools.exam.SaveUserAnswer;

public class ExamEvent {
    private int index;
    private int EventId;
    private SaveUserAnswer saveUserAnswer;

    /**
     * Takes the event id first and the index second; swapping two int arguments still compiles.
     */
    public ExamEvent(int eventId, int index, SaveUserAnswer saveUserAnswer) {
        EventId = eventId;
        this.index = index;
        this.saveUserAnswer = saveUserAnswer;
    }
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public SaveUserAnswer getSaveUserAnswer() {
        return saveUserAnswer;
    }

    public void setSaveUserAnswer(SaveUserAnswer saveUserAnswer) {
        this.saveUserAnswer = saveUserAnswer;
    }

    /**
     * Leaves index at its default 0, so getIndex can't tell this constructor from an explicit
     * index of 0.
     */
    public ExamEvent(int EventId , SaveUserAnswer saveUserAnswer){
        this.EventId = EventId;
        this.saveUserAnswer = saveUserAnswer;
    }

}
