// Stand-in for the support library's android.support.v7.app.ActionBar (appcompat-v7):
// wraps the framework action bar with the one member the app calls.
package android.support.v7.app;

/**
 * Concrete here; the support library's ActionBar is an abstract class.
 */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void hide() {
        actionBar.hide();
    }
}
