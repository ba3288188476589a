/*
 * Gives code one integer-resource identifier for fetching that value.
 */
package net.jalnevio.memberClient;

public final class R$integer {
		public static final int abs__max_action_buttons = 0x7f0b0000;

}
