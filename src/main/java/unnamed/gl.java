package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

/**
 * An image request: the model to load (a video file, shown by one of its frames), the options, a
 * placeholder, a listener, and the view it goes into.
 */
public class gl<T> {
    public Object model;
    public ot options;
    public int placeholder;
    public nt<T> listener;

    public gl<T> a(Object model) {
        this.model = model;
        return this;
    }

    public gl<T> a(ot options) {
        this.options = options;
        return this;
    }

    public gl<T> a(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public gl<T> b(nt<T> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Loads the model into the view. On failure the listener's failure callback runs, and the
     * placeholder shows unless the listener handled it.
     */
    @SuppressWarnings("unchecked")
    public zt<T> a(ImageView view) {
        zt<T> target = new zt<>(view);
        Bitmap frame = null;
        on error = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(String.valueOf(model));
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            error = new on(e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (frame == null) {
            if (error == null) {
                error = new on(new IllegalStateException("No frame in " + model));
            }
            if ((listener == null || !listener.a(error, model, target, true)) && placeholder != 0) {
                view.setImageResource(placeholder);
            }
        } else if (listener == null || !listener.a((T) frame, model, target, rl.LOCAL, false)) {
            view.setImageBitmap(frame);
        }
        return target;
    }
}
