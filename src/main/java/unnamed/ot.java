package unnamed;

/**
 * The options of an image request; the defaults serve.
 */
public class ot {
}
