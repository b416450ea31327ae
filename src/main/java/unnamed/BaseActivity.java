package unnamed;

import android.app.Activity;

/**
 * The screens' base.
 */
public class BaseActivity extends Activity {
}
