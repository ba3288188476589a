/*
 * Login screen: the trimmed account and password go to a User request, which reports back through
 * the OnRequestSuccessListener methods of this activity. On success the returned mobile, password
 * and shop code are saved to MemberPrefs, MainActivity is opened and this screen finishes. On
 * failure a toast reports a wrong account or password. Each resume refills the account field from
 * the saved mobile.
 */
package net.jalnevio.member.app;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.OnRequestSuccessListener;
import net.jalnevio.member.domain.User;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.ToastUtil;

public class LoginActivity extends BaseActivity implements View.OnClickListener, OnRequestSuccessListener {
	private Button registerButton;
	private Button loginButton;
	private EditText accountInput;
	private EditText passwordInput;

	public LoginActivity() {
		super("用户登录");
	}

	private void doLogin() {
		try {
			String account = accountInput.getText().toString().trim();
			String password = passwordInput.getText().toString().trim();

			// The User calls can throw NameNotFoundException. It is only logged, so the user sees
			// no message.
			User user = new User(this);
			user.setOnRequestSuccessListener(this);
			user.login(account, password);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestFailed() {
		ToastUtil.showShortToast(this, "用户名或密码不正确");
	}

	@Override
	public void onRequestSuccess(String shopCode, String mobile, String password, String apiKey) {

		MemberPrefs.setMobile(this, mobile);
		MemberPrefs.setPassword(this, password);
		MemberPrefs.setShopCode(this, shopCode);

		launchActivity(this, MainActivity.class);
		// Finishing removes the login screen, so going back from MainActivity does not land here.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginBtn:
			doLogin();
			break;
		case R.id.registerBtn:
			launchActivity(this, RegisterActivity.class);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		registerButton = (Button) findViewById(R.id.registerBtn);
		loginButton = (Button) findViewById(R.id.loginBtn);
		passwordInput = (EditText) findViewById(R.id.passwordEt);
		accountInput = (EditText) findViewById(R.id.accountET);
		accountInput.setSelection(accountInput.getText().length());

		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		accountInput.setText(MemberPrefs.getMobile(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			hideSoftInput(accountInput);
			break;
		}
		}
		return super.onTouchEvent(event);
	}

}
