package unnamed;

/**
 * Runs once an interstitial, or the dialog shown in its place, is done.
 */
public interface AdCallback {
    void onFinished();
}
