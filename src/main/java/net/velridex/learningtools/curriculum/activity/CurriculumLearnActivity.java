/*
 * Activity that only shows the activity_curriculum_learn layout and adds no behaviour of its own.
 */
package net.velridex.learningtools.curriculum.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.velridex.learningtools.R;

public class CurriculumLearnActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum_learn);
    }
}
