/*
 * Shows a screen whose only behavior is setting the note-answer video layout.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;

public class NoteAnswerVideoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_answer_video);

    }

}
