/*
 * Response callback for the registration request. A successful result shows its content as a short
 * toast; onFailResult does nothing here.
 */
package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.ToastUtil;

class RegisterCallback extends BaseCallBack<String> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    public void onFailResult(Result result)
    {
    }

    public void onResult(Result result)
    {
        ToastUtil.showShortToast(this.activity, result.getContent());
    }
}
