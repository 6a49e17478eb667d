package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int upush_notification_app_name = 2131298347;
        public static final int upush_notification_banner = 2131298348;
        public static final int upush_notification_content = 2131298349;
        public static final int upush_notification_content_layout = 2131298350;
        public static final int upush_notification_date = 2131298351;
        public static final int upush_notification_large_iv = 2131298352;
        public static final int upush_notification_shade_iv = 2131298353;
        public static final int upush_notification_small_icon = 2131298354;
        public static final int upush_notification_title = 2131298355;
        public static final int upush_notification_top_layout = 2131298356;

        private id() {
        }
    }

    public static final class layout {
        public static final int upush_notification_banner_layout = 2131493493;
        public static final int upush_notification_shade_layout = 2131493494;

        private layout() {
        }
    }

    public static final class color {
        public static final int upush_notification_content_color = 2131100088;
        public static final int upush_notification_title_color = 2131100089;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755255;

        private string() {
        }
    }
}
