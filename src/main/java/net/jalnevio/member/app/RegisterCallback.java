package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.ToastUtil;

class RegisterCallback extends BaseCallBack<String> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity paramRegisterActivity, Context paramContext)
    {
        super(paramContext);
        this.activity = paramRegisterActivity;
    }

    public void onFailResult(Result paramResult)
    {
    }

    public void onResult(Result paramResult)
    {
        // The server's content is shown as a short toast. Failure results show nothing here.
        ToastUtil.showShortToast(this.activity, paramResult.getContent());
    }
}
