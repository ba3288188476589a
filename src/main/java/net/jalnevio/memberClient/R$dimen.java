/*
 * Twenty dimension resource ID constants that span 0x7f0a0000 through 0x7f0a0013 with no gaps and
 * no repeats, while the listing jumps around; each is a compile-time constant, so classes that use
 * one hold its literal number.
 */
package net.jalnevio.memberClient;

public final class R$dimen {
        /**  Default height of an action bar. 
         */
        public static final int abs__action_bar_default_height=0x7f0a0001;
        /**
         * abs__config_prefDialogWidth has the lowest value, 0x7f0a0000, even though it is listed
         * after the default-height entry at 0x7f0a0001.
         */
        public static final int abs__config_prefDialogWidth=0x7f0a0000;
        public static final int abs__action_bar_title_text_size=0x7f0a0003;
        public static final int abs__action_bar_subtitle_text_size=0x7f0a0004;
        public static final int abs__action_bar_subtitle_top_margin=0x7f0a0005;
        public static final int abs__action_bar_subtitle_bottom_margin=0x7f0a0006;
        /**
         * The two activity margins take 0x7f0a000f and 0x7f0a0010, which come after the run
         * 0x7f0a0007 to 0x7f0a000e listed below them.
         */
        public static final int activity_horizontal_margin=0x7f0a000f;
        public static final int activity_vertical_margin=0x7f0a0010;
        public static final int abs__action_bar_icon_vertical_padding=0x7f0a0002;
        public static final int abs__action_button_min_width=0x7f0a0007;
        public static final int abs__dropdownitem_text_padding_left=0x7f0a0008;
        public static final int abs__dropdownitem_text_padding_right=0x7f0a0009;
        public static final int abs__dropdownitem_icon_width=0x7f0a000a;
        /**  Minimum width of the input field for search views. 
         */
        public static final int abs__search_view_text_min_width=0x7f0a000b;
        public static final int abs__search_view_preferred_width=0x7f0a000c;
        public static final int abs__dialog_min_width_major=0x7f0a000d;
        public static final int abs__dialog_min_width_minor=0x7f0a000e;
        /**
         * The last three values, 0x7f0a0011 to 0x7f0a0013, continue on from
         * activity_vertical_margin's 0x7f0a0010 and close the range.
         */
        public static final int shadow_width=0x7f0a0011;
        public static final int slidingmenu_offset=0x7f0a0012;
        public static final int textSize1=0x7f0a0013;
    }
