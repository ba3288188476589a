/*
 * Registers a new account from a shop code, phone, password and SMS captcha. The captcha button
 * needs a non-empty phone, then starts a two-minute countdown on the button and requests a code.
 * Register checks the passwords, then hands the fields to User, with this activity as the
 * listener. onRequestSuccess saves the account to MemberPrefs and closes the screen, and
 * onRequestFailed shows a toast. onNewIntent can fill the captcha field from an incoming "captcha"
 * extra.
 */
package net.jalnevio.member.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import net.jalnevio.member.R;
import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.OnRequestSuccessListener;
import net.jalnevio.member.domain.User;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.SmsCodeTimer;
import net.jalnevio.member.util.ToastUtil;

public class RegisterActivity extends BaseActivity implements
		View.OnClickListener, OnRequestSuccessListener {

	private Button registerButton;
	private EditText shopCodeField;
	private EditText phoneField;
	private EditText passwordField;
	private EditText confirmPasswordField;
	private Button captchaButton;
	private EditText captchaField;

	public RegisterActivity() {
		super("用户注册");
	}

	private void sendCaptcha(String phone) {

		// The captcha is requested through ApiClient.requestCaptcha with the phone number.
		// RegisterCallback handles the reply.
		ApiClient.requestCaptcha(this, phone, new RegisterCallback(this, this));
	}
	
	private void initViews() {

		registerButton = (Button) findViewById(R.id.register);
		shopCodeField = (EditText) findViewById(R.id.name_input);
		phoneField = (EditText) findViewById(R.id.phone_number_input);
		passwordField = (EditText) findViewById(R.id.password_input);
		confirmPasswordField = (EditText) findViewById(R.id.confirm_password_input);
		captchaButton = (Button) findViewById(R.id.captcha);
		captchaField = (EditText) findViewById(R.id.captcha_input);
		

	}

	private void bindListeners() {

		registerButton.setOnClickListener(this);
		captchaButton.setOnClickListener(this);
	}

	/**
	 * Checks only the password rules here. Shop code, phone and captcha are passed to User.register
	 * as typed.
	 */
	private void submitRegistration() {
		
		try {
			User user;
			String shopCode = shopCodeField.getText().toString().trim();
			String captcha = captchaField.getText().toString().trim();
			String phone = phoneField.getText().toString().trim();
			String password = passwordField.getText().toString().trim();
			// Length is measured after trimming, so " 12345 " counts as five characters and is
			// rejected.
			if (password.length() < 6) {
				ToastUtil.showShortToast(this, "密码不能小于6位");
				return;
			}
			// The confirmation is trimmed too, so spaces around either entry do not cause a
			// mismatch.
			if (!password.equals(confirmPasswordField.getText().toString()
					.trim())) {
				ToastUtil.showShortToast(this, "两次输入密码不相符");
				return;
			}
			user = new User(this);
			user.setOnRequestSuccessListener(this);
			user.register(phone, password, shopCode, captcha);
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onRequestFailed() {
		ToastUtil.showShortToast(this, "注册失败");
	}

	@Override
	public void onRequestSuccess(String shopCode, String mobile, String password, String clientId) {

		// Wipes MemberPrefs first, then stores the new account's shop code, mobile and client id.
		MemberPrefs.clearAll(this);
		MemberPrefs.setShopCode(RegisterActivity.this, shopCode);
		MemberPrefs.setMobile(this, mobile);
		MemberPrefs.setClientId(this, clientId);
		ToastUtil.showShortToast(this, "注册成功");
		finish();
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.register:
			submitRegistration();
			break;

		case R.id.captcha: {

			String phone = phoneField.getText().toString().trim();
			if (TextUtils.isEmpty(phone) || "".equals(phone)) {
				ToastUtil.showShortToast(this, "电话号码不能为空");
				return;
			}
			// The countdown runs 2 × 60 × 1000 = 120000 ms, ticking every 1000 ms, and is tied to
			// the captcha button.
			SmsCodeTimer timer = new SmsCodeTimer(2 * 60 * 1000L, 1000L);
			timer.setButton(captchaButton);
			timer.start();
			captchaButton.setBackgroundResource(R.drawable.simple_default);
			sendCaptcha(phone);
		}

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_register_layout);

		initViews();

		bindListeners();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			setIntent(intent);
			// A missing extra gives null, which TextView treats as empty, so the field is cleared.
			String code = intent.getStringExtra("captcha");
			// Guards a delivery that arrives before initViews has found the field.
			if (captchaField != null) {
				captchaField.setText(code);
			}
		}
	}

}
