package unnamed;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Base activity of the screens: gives them the window's action bar under one name.
 */
public class CompatActivity extends Activity {

    public ActionBar getSupportBar() {
        return getActionBar();
    }
}
