/*
 * Mutable holder for a video id, a notes id and a notes text; only VideoID has a getter and
 * setter, so NotesID and Notes are set only through the two-argument constructor.
 */
package net.velridex.learningtools.mine.vo;

public class UpdateNote {

    private String VideoID;

    private String NotesID;

    private String Notes;

    public UpdateNote() {
    }

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }

    public UpdateNote(String videoID) {
        VideoID = videoID;
    }

    public UpdateNote(String notesID, String notes) {
        NotesID = notesID;
        Notes = notes;
    }
}
