/*
 * Activity whose only work of its own is setting activity_video_test as its content view when
 * created, on top of BaseActivity.
 */
package net.velridex.learningtools.videotest;

import android.os.Bundle;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;

public class VideoTestActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_test);
    }
}
