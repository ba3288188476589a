/*
 * Gives the identifiers of four menu resources, passed to MenuInflater.inflate when building
 * menus.
 */
package net.jalnevio.memberClient;

public final class R$menu {
      public static final int clear_message = 0x7f0d0000;
      public static final int delete_message = 0x7f0d0001;
      public static final int main = 0x7f0d0002;
      public static final int message_menu = 0x7f0d0003;

}
