package com.jalvazo.UnLuckBear.egame;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f030000;
        public static final int activity_vertical_margin=0x7f030001;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
    }
    public static final class id {
        public static final int action_settings=0x7f070000;
    }
    public static final class menu {
        public static final int main=0x7f060000;
    }
    public static final class string {
        public static final int Credits=0x7f040005;
        public static final int ChannelLoginType=0x7f040003;
        public static final int UmengChannelId=0x7f040004;
        public static final int app_name=0x7f040000;
        public static final int channelIdentifier=0x7f040002;
        public static final int channelid=0x7f040001;
        public static final int action_settings=0x7f040006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
