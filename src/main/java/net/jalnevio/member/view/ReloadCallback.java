/*
 * A callback with no arguments, called when a retry is requested.
 */
package net.jalnevio.member.view;

public interface ReloadCallback {

    void onRetry();
}
