/*
 * Negative-button handler for the filter fragment's date picker; it keeps that fragment as owner,
 * and its onClick takes no action.
 */
package net.jalnevio.member.consume;

import android.view.View;

/**
 * 监听取消的点击事件
 *
 */
class CancelClickListener implements View.OnClickListener {

    final ConsumeFilterFragment owner;

    public CancelClickListener(ConsumeFilterFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

    }
}
