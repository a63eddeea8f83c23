// Stand-in for the support library's android.support.v7.app.AppCompatActivity (appcompat-v7),
// whose dependencies are not served here: a plain framework Activity with the one member the app calls.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the real class, this requires no Theme.AppCompat theme and sets up no AppCompat delegate.
 */
public class AppCompatActivity extends Activity {

    // The framework action bar of the activity's theme, or null when the theme has none.
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
