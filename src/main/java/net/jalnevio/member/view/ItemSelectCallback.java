/*
 * A callback that receives the text of a chosen popup item and its position in the list.
 */
package net.jalnevio.member.view;

/**
 * popwindow item点击事件监听回调
 */
public interface ItemSelectCallback {

	void onItemSelected(String item, int selectedPosition);

}
