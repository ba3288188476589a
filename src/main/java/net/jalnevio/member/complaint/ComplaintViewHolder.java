/*
 * Caches a complaint row's text views, stored as the row's tag for reuse.
 */
package net.jalnevio.member.complaint;

import android.widget.TextView;

class ComplaintViewHolder {
    /**
     * 评论时间
     */
    public TextView dateView;
    /**
     * 评论内容
     */
    public TextView contentView;
    /**
     * 会员手机号
     */
    public TextView mobileView;
    public boolean isComMeg = true;

}
