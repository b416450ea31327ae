package unnamed;

/**
 * Why an image request failed.
 */
public class on extends Exception {
    public on(Throwable cause) {
        super(cause);
    }
}
