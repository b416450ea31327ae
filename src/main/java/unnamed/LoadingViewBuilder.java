package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Builds the view shown in an ad container while its ad loads.
 */
public class LoadingViewBuilder {
    public View build(Context context) {
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        return progress;
    }
}
