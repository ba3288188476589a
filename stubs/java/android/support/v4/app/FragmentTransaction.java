// Stand-in for support-v4's FragmentTransaction: wraps the platform's FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {

	private final android.app.FragmentTransaction transaction;

	FragmentTransaction(android.app.FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	// add
	public FragmentTransaction a(int containerViewId, Fragment fragment) {
		transaction.add(containerViewId, fragment);
		return this;
	}

	// remove
	public FragmentTransaction a(Fragment fragment) {
		transaction.remove(fragment);
		return this;
	}

	// commit
	public int b() {
		return transaction.commit();
	}
}
