/*
 * Saves one string under the key "value" in a private preferences file named after the package;
 * apply writes it asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps one value in the app's shared preferences.
 */
public class PrefManager {
    public final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void setValue(String value) {
        preferences.edit().putString("value", value).apply();
    }
}
