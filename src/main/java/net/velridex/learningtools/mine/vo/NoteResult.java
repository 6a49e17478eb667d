/*
 * Maps the notes reply: a status code, a message, a data object and a list of notes, each with an
 * ID, text and an int type.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the user's notes (POST /Personal/Note/OnInit).
 */
public class NoteResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Message text sent with the code.
     */
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the key is absent; the list field and the element text both use the name
         * notes.
         */
        private List<NotesBean> notes;

        public List<NotesBean> getNotes() {
            return notes;
        }

        public void setNotes(List<NotesBean> notes) {
            this.notes = notes;
        }

        public static class NotesBean {
            private String notesID;
            /**
             * The note text; it shares its name with the list field above but sits in each
             * element.
             */
            private String notes;
            /**
             * 0 for a question note, 1 for a video note.
             */
            private int notesType;

            public String getNotesID() {
                return notesID;
            }

            public void setNotesID(String notesID) {
                this.notesID = notesID;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            /**
             * An int, so an absent key reads as 0, the question-note value; other values are
             * stored unchecked.
             */
            public int getNotesType() {
                return notesType;
            }

            public void setNotesType(int notesType) {
                this.notesType = notesType;
            }
        }
    }
}
