/*
 * Reads both password fields, trims them and passes them with the saved mobile to
 * User.updatePassword. PasswordChangeCallback is attached to the User before the call, so it is in
 * place for the reply.
 */
package net.jalnevio.member.app;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import net.jalnevio.member.R;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.User;
import net.jalnevio.member.util.MemberPrefs;

/**
 * 修改密码界面，校验由User完成
 */
public class UpdatePassWordActivity extends BaseActivity implements View.OnClickListener {

	private EditText oldPasswordInput;
	private EditText newPasswordInput;

	public UpdatePassWordActivity() {
		super("修改密码");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_password);
		oldPasswordInput = (EditText) findViewById(R.id.old_password_input);
		newPasswordInput = (EditText) findViewById(R.id.new_password_input);
		findViewById(R.id.update_password_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		try {
			User user = new User(this);
			user.setOnRequestSuccessListener(new PasswordChangeCallback(this));
			user.updatePassword(MemberPrefs.getMobile(this),
					oldPasswordInput.getText().toString().trim(),
					newPasswordInput.getText().toString().trim());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
