/*
 * Two animation resource ID constants with consecutive values starting at 0x7f040000.
 */
package net.jalnevio.memberClient;

public final class R$anim {
        public static final int in_lefttoright=0x7f040000;
        public static final int out_righttoleft=0x7f040001;
    }
