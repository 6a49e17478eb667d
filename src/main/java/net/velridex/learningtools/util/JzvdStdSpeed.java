/*
 * Video player built on JzvdStd that adds a playback-speed button cycling through seven rates and
 * reports player state and back taps as sticky StringEvents on the default EventBus. The chosen
 * speed index lives in currentSpeedIndex and is mirrored into jzDataSource.objects[0], so
 * setScreenFullscreen can restore the label when fullscreen is entered again. In normal screen the
 * back icon posts an event; in fullscreen it calls gotoNormalScreen. The view registers with
 * EventBus in init, registers again on attach if needed, and unregisters on detach.
 */
package net.velridex.learningtools.util;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义播放引擎--全屏播放器,支持倍速播放
 */
public class JzvdStdSpeed extends JzvdStd {
    /**
     * Index into the getSpeedFromIndex table; 2 maps to 1.0x, the default rate.
     */
    int currentSpeedIndex = 2;
    TextView tvSpeed;
    ImageView back;
    public JzvdStdSpeed(Context context) {
        super(context);
    }

    public JzvdStdSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        tvSpeed = (TextView) findViewById(R.id.tv_speed);
        back = (ImageView) findViewById(R.id.back);
        // Speed taps go to this class's onClick, which advances the index.
        tvSpeed.setOnClickListener(this);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when the same subscriber registers twice, and init has usually
        // registered already, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // The speed button appears only in fullscreen, and only on API 23 and above.
        tvSpeed.setVisibility(GONE);
        back.setVisibility(VISIBLE);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted as sticky, so a subscriber that registers later still receives the most
                // recent event.
                EventBus.getDefault().postSticky(new StringEvent(25, ""));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ivBack(StringEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playState(StringEvent event) {

    }
    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // Each state hook posts a sticky StringEvent with code 00 and a different string:
        // preparing "3", playing "1", pause "2", error "0".
        EventBus.getDefault().postSticky(new StringEvent(00,"3"));
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        EventBus.getDefault().postSticky(new StringEvent(00,"1"));
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        EventBus.getDefault().postSticky(new StringEvent(00,"2"));
    }

    @Override
    public void onStateError() {
        super.onStateError();
        EventBus.getDefault().postSticky(new StringEvent(00,"0"));
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }
    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoNormalScreen();
            }
        });
        //API 23 及以上才有倍速
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvSpeed.setVisibility(VISIBLE);
        }
        // With no saved index, slot 0 is seeded with 2 so onClick can later write into objects[0].
        if (jzDataSource.objects == null) {
            jzDataSource.objects = new Object[]{2};
            currentSpeedIndex = 2;
        } else
            currentSpeedIndex = (int) jzDataSource.objects[0];
        // The default rate shows the "倍速" label instead of "1.0X"; index 4 would show "1.5X".
        if (currentSpeedIndex == 2) {
            tvSpeed.setText("倍速");
        } else
            tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex) + "X");
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.tv_speed) {
            // The index wraps after 6: from 2 (1.0x) a tap gives 3 and "1.25X"; from 6 (2.0x) a
            // tap gives 0 and "0.5X".
            if (currentSpeedIndex == 6) {
                currentSpeedIndex = 0;
            } else {
                currentSpeedIndex += 1;
            }
            // The new rate goes to the media engine first, then to the label.
            mediaInterface.setSpeed(getSpeedFromIndex(currentSpeedIndex));
            tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex) + "X");
            if (jzDataSource != null) {
                // Stored so that setScreenFullscreen reads this speed back on the next entry.
                jzDataSource.objects[0] = currentSpeedIndex;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_speed;
    }
    //0.5x 0.75x 1.0x 1.25x 1.5x 1.75x 2.0x
    private float getSpeedFromIndex(int index) {
        // An index outside 0 to 6 falls through every branch and returns 0.
        float speed = 0;
        if (index == 0) {
            speed = 0.5f;
        } else if (index == 1) {
            speed = 0.75f;
        } else if (index == 2) {
            speed = 1.0f;
        } else if (index == 3) {
            speed = 1.25f;
        } else if (index == 4) {
            speed = 1.5f;
        } else if (index == 5) {
            speed = 1.75f;
        } else if (index == 6) {
            speed = 2.0f;
        }
        return speed;
    }

}
