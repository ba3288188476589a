/*
 * A callback that receives whether a selection is valid, plus its year and month.
 */
package net.jalnevio.member.view;

public interface DateSelectCallback {

    void onSelected(boolean isValid, int year, int month);

}
