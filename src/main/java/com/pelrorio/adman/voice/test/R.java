package com.pelrorio.adman.voice.test;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int background=0x7f020001;
        public static final int close=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int pause=0x7f020004;
        public static final int play=0x7f020005;
    }
    public static final class id {
        public static final int adman_banner=0x7f060004;
        public static final int adman_close=0x7f060005;
        public static final int adman_left=0x7f060009;
        public static final int adman_pause=0x7f060008;
        public static final int adman_play=0x7f060007;
        public static final int adman_restart=0x7f060006;
        public static final int main=0x7f060000;
        public static final int start=0x7f060001;
        public static final int test=0x7f060002;
        public static final int text=0x7f060003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int adman_landscape=0x7f030001;
        public static final int adman_portrait=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int ok=0x7f040001;
        public static final int permission_record_audio_rationale=0x7f040002;
    }
    public static final class style {

        public static final int AppBaseTheme=0x7f050000;

        public static final int AppTheme=0x7f050001;
    }
}
