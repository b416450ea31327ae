package unnamed;

/**
 * Gets the result of a remote database read, on the main thread.
 */
public interface DataListener {
    void onData(DataNode data);

    void onError(DataError error);
}
