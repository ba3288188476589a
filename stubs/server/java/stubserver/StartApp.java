/*
 * The start, not a test (its name keeps Surefire from running it by default): under Robolectric as
 * the host, with StubServer as the vendor's servers, sends the launcher intent and follows the
 * screens the app opens, then prints the one it reaches: the activity and its visible texts.
 * mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dlogin=1]
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Harness.start();
		try {
			if (System.getProperty("login") != null) {
				Harness.login("13800138001");
			}
			Application app = RuntimeEnvironment.getApplication();
			Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity activity = null;
			// 跟随应用打开的界面, 直到不再打开新的
			for (int i = 0; intent != null && i < 10; i++) {
				activity = Robolectric.buildActivity(
						Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
						.setup().get();
				Harness.settle();
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
				Harness.settle();
				do {
					intent = shadowOf(app).getNextStartedActivity();
				} while (intent != null && intent.getComponent() == null);
			}
			System.out.println("界面: " + activity.getClass().getName());
			print(activity.getWindow().getDecorView());
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("对话框:");
				print(dialog.getWindow().getDecorView());
			}
			if (ShadowToast.getTextOfLatestToast() != null) {
				System.out.println("提示: " + ShadowToast.getTextOfLatestToast());
			}
		} finally {
			Harness.stop();
		}
	}

	private static void print(View view) {
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			if (text.getText().length() > 0) {
				System.out.println("  " + text.getText());
			} else if (text instanceof EditText && text.getHint() != null) {
				System.out.println("  [" + text.getHint() + "]");
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
