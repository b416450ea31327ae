package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A client of a realtime database that serves JSON the REST way: the value at a path is read
 * with GET server/path.json. A reference is the root or a child path below it.
 */
public class RemoteDatabase {
    /** Set by AppInitializer from the app's setting. */
    public static String serverUrl;
    private static final RemoteDatabase root = new RemoteDatabase("");

    public final String path;

    private RemoteDatabase(String path) {
        this.path = path;
    }

    public static RemoteDatabase getInstance() {
        return root;
    }

    public RemoteDatabase getReference() {
        return root;
    }

    public RemoteDatabase child(String name) {
        return new RemoteDatabase(path + "/" + name);
    }

    /**
     * Reads the value once, off the main thread, and reports it on the main thread.
     */
    public void addListener(final DataListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final Object value = new JSONTokener(read(serverUrl + path + ".json")).nextValue();
                main.post(() -> listener.onData(new DataNode(value)));
            } catch (final Exception e) {
                main.post(() -> listener.onError(new DataError(String.valueOf(e.getMessage()))));
            }
        }).start();
    }

    private static String read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }
}
