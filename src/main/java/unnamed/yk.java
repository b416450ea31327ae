package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Starts an image request for a context: yk.a(context).a_3() asks for a bitmap.
 */
public class yk {
    public final Context context;

    private yk(Context context) {
        this.context = context;
    }

    public static yk a(Context context) {
        return new yk(context);
    }

    public gl<Bitmap> a_3() {
        return new gl<>();
    }
}
