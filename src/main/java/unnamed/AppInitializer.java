package unnamed;

import android.content.Context;

import com.dorsavio.girlfriends.prankchat.R;

/**
 * Prepares the remote database client with the server named by the app's setting.
 */
public class AppInitializer {
    public AppInitializer(Context context) {
        init(context);
    }

    public static void init(Context context) {
        RemoteDatabase.serverUrl = context.getString(R.string.database_url);
    }
}
