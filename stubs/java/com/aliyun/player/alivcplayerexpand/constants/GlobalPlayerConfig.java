// Stand-in for the Aliyun demo module AlivcPlayerExpand's GlobalPlayerConfig (source code of a demo, not served):
// the app-wide player settings the app reads.
package com.aliyun.player.alivcplayerexpand.constants;

import com.aliyun.player.IPlayer;

public class GlobalPlayerConfig {
    public static boolean mEnableHardDecodeType = true;
    public static IPlayer.MirrorMode mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
    public static IPlayer.RotateMode mRotateMode = IPlayer.RotateMode.ROTATE_0;

    public static class PlayConfig {
        public static boolean mEnableAccurateSeekModule;
        public static boolean mEnableSei;
        public static boolean mEnableClearWhenStop;
        public static int mStartBufferDuration = 500;
        public static int mHighBufferDuration = 3000;
        public static int mMaxBufferDuration = 50000;
        public static int mMaxDelayTime = 5000;
        public static int mNetworkTimeout = 15000;
        public static int mMaxProbeSize = -1;
        public static int mNetworkRetryCount = 2;
        public static String mReferrer = "";
        public static String mHttpProxy = "";
    }
}
