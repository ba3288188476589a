/*
 * Countdown for a verification-code button. Each tick disables the button and shows the remaining
 * seconds; on finish it re-enables it with retry text and a background. With no button set, ticks
 * and finish change nothing.
 */
package net.jalnevio.member.util;

import android.os.CountDownTimer;
import android.widget.Button;

import net.jalnevio.member.R;

public class SmsCodeTimer extends CountDownTimer {

	Button button;
	public SmsCodeTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public void setButton(Button button) {
		this.button = button;
	}
	@Override
	public void onFinish() {
		if (button != null) {
			button.setText("重新获取");
			button.setEnabled(true);
			button.setBackgroundResource(R.drawable.valid_seek_numb_selector);
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (button != null) {
			button.setEnabled(false);
			// Integer division truncates, so 59,500 ms left shows 59.
			int secondsLeft = (int) (millisUntilFinished / 1000);
			button.setText(secondsLeft + "秒");
		}
	}

}
