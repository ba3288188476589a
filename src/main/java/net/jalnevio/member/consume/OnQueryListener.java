/*
 * Callback the host activity implements to receive the checked date range and selected type.
 */
package net.jalnevio.member.consume;

public interface OnQueryListener {
    void onQuery(String start, String end, String type);
}
