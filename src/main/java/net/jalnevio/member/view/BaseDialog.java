/*
 * Dialog base whose only constructor is protected and takes no arguments.
 */
package net.jalnevio.member.view;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    protected BaseDialog() {
        super((Context) null);
    }

}
