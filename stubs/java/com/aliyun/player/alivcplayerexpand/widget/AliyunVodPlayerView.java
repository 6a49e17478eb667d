// Stand-in for the Aliyun demo module AlivcPlayerExpand's AliyunVodPlayerView (source code of a demo over the
// unserved Aliyun player SDK): a player that draws no picture. It reads the video's length from the source, then
// plays by the clock: first frame, the position every second, completion; a tap pauses or resumes.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.util.HashMap;

/**
 * Plays nothing and draws no picture; it times playback against the clock instead. setLocalSource
 * resets the state and reads the media's duration on a background thread. It then posts back to
 * the main looper, which marks the view prepared or error and starts it when autoPlay is on. While
 * started, a one-second main-thread tick adds the elapsed uptime to the position and reports it as
 * CurrentPosition info. At the duration the tick fires completion, and it restarts from zero if
 * circlePlay is set. A tap passes the state to the button listener, then pauses or starts. onStop
 * and onResume pause and resume only a view that was playing.
 */
public class AliyunVodPlayerView extends FrameLayout {
    private static final long TICK = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UrlSource source;
    private int state = IPlayer.idle;
    private long duration;
    private long position;
    private long lastTick;
    private boolean firstFrameShown;
    private boolean stoppedWhilePlaying;
    private boolean circlePlay;
    private boolean autoPlay = true;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private boolean hardwareDecoder;
    private IPlayer.MirrorMode mirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
    private IPlayer.RotateMode rotateMode = IPlayer.RotateMode.ROTATE_0;
    private PlayerConfig playerConfig = new PlayerConfig();
    private OnPlayStateBtnClickListener playStateBtnClickListener;
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnRenderingStartListener firstFrameStartListener;
    private IPlayer.OnInfoListener infoListener;
    private NetConnectedListener netConnectedListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            position += now - lastTick;
            lastTick = now;
            if (duration > 0 && position >= duration) {
                position = duration;
                report();
                state = IPlayer.completion;
                if (completionListener != null) completionListener.onCompletion();
                if (circlePlay) {
                    position = 0;
                    start();
                }
                return;
            }
            report();
            handler.postDelayed(this, TICK);
        }
    };

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playStateBtnClickListener != null) playStateBtnClickListener.onPlayBtnClick(state);
                if (state == IPlayer.started) {
                    pause();
                } else if (state == IPlayer.paused || state == IPlayer.prepared || state == IPlayer.completion) {
                    start();
                }
            }
        });
    }

    /** Prepares the source: its length is read off the main thread, then it plays when autoPlay is on. */
    public void setLocalSource(final UrlSource urlSource) {
        pause();
        source = urlSource;
        state = IPlayer.idle;
        duration = 0;
        position = 0;
        firstFrameShown = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long length = 0;
                boolean ok = true;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    String uri = urlSource.getUri();
                    if (uri.startsWith("http")) {
                        retriever.setDataSource(uri, new HashMap<String, String>());
                    } else {
                        retriever.setDataSource(uri);
                    }
                    String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (value != null) length = Long.parseLong(value);
                } catch (RuntimeException e) {
                    ok = false;
                } finally {
                    try {
                        retriever.release();
                    } catch (java.io.IOException ignored) {
                    }
                }
                final long prepared = length;
                final boolean success = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (source != urlSource) return;
                        duration = prepared;
                        state = success ? IPlayer.prepared : IPlayer.error;
                        if (success && autoPlay) start();
                    }
                });
            }
        }).start();
    }

    private void start() {
        state = IPlayer.started;
        if (!firstFrameShown) {
            firstFrameShown = true;
            if (firstFrameStartListener != null) firstFrameStartListener.onRenderingStart();
        }
        lastTick = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK);
    }

    private void pause() {
        handler.removeCallbacks(tick);
        if (state == IPlayer.started) state = IPlayer.paused;
    }

    private void report() {
        if (infoListener == null) return;
        InfoBean info = new InfoBean();
        info.setCode(InfoCode.CurrentPosition);
        info.setExtraValue(position);
        infoListener.onInfo(info);
    }

    public void onResume() {
        if (stoppedWhilePlaying) {
            stoppedWhilePlaying = false;
            start();
        }
    }

    public void onStop() {
        if (state == IPlayer.started) {
            stoppedWhilePlaying = true;
            pause();
        }
    }

    public void onDestroy() {
        handler.removeCallbacks(tick);
        source = null;
        state = IPlayer.stopped;
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Kept for a picture this stand-in does not draw. */
    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    /** Kept for a decoder this stand-in does not run. */
    public void setEnableHardwareDecoder(boolean enable) {
        this.hardwareDecoder = enable;
    }

    /** Kept for a picture this stand-in does not draw. */
    public void setRenderMirrorMode(IPlayer.MirrorMode mirrorMode) {
        this.mirrorMode = mirrorMode;
    }

    /** Kept for a picture this stand-in does not draw. */
    public void setRenderRotate(IPlayer.RotateMode rotateMode) {
        this.rotateMode = rotateMode;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        this.playStateBtnClickListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        this.firstFrameStartListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    /** Kept; this stand-in does not watch the network (it streams nothing). */
    public void setNetConnectedListener(NetConnectedListener listener) {
        this.netConnectedListener = listener;
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }
}
