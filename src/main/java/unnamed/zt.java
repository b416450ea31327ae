package unnamed;

import android.widget.ImageView;

/**
 * The view an image request loads into.
 */
public class zt<R> {
    public final ImageView view;

    public zt(ImageView view) {
        this.view = view;
    }
}
