/*
 * Seventeen color resource ID constants that cover 0x7f090000 through 0x7f090010 with no gaps and
 * no repeats, though not in listing order; as compile-time constants, their numbers are copied
 * into each class that uses them.
 */
package net.jalnevio.memberClient;

public final class R$color {
        public static final int white=0x7f090008;
        /**  Holo light theme colors 
         */
        public static final int abs__background_holo_light=0x7f090001;
        public static final int abs__bright_foreground_holo_light=0x7f090003;
        public static final int abs__bright_foreground_disabled_holo_light=0x7f090005;
        public static final int abs__primary_text_holo_light=0x7f090010;
        public static final int abs__primary_text_disable_only_holo_light=0x7f09000e;
        /**  Holo dark theme colors 
         */
        public static final int abs__background_holo_dark=0x7f090000;
        public static final int abs__bright_foreground_holo_dark=0x7f090002;
        public static final int abs__bright_foreground_disabled_holo_dark=0x7f090004;
        public static final int abs__primary_text_holo_dark=0x7f09000f;
        public static final int abs__primary_text_disable_only_holo_dark=0x7f09000d;
        /**
         * The entries from here on take the IDs the two theme groups skip: 0x7f090006 and
         * 0x7f090007 just below white's 0x7f090008, then 0x7f090009 through 0x7f09000c.
         */
        public static final int activity_background=0x7f090007;
        public static final int normal_text_color=0x7f090006;
        public static final int black=0x7f090009;
        public static final int select_text_color=0x7f09000a;
        public static final int btn_server_normal=0x7f09000b;
        public static final int btn_server_press=0x7f09000c;
    }
