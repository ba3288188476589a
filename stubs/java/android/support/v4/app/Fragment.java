// Stand-in for support-v4's Fragment: the platform's Fragment does the work.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
