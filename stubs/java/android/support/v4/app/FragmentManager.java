// Stand-in for support-v4's FragmentManager: wraps the platform's FragmentManager.
package android.support.v4.app;

public class FragmentManager {

	private final android.app.FragmentManager manager;

	public FragmentManager(android.app.FragmentManager manager) {
		this.manager = manager;
	}

	// beginTransaction
	public FragmentTransaction a() {
		return new FragmentTransaction(manager.beginTransaction());
	}
}
