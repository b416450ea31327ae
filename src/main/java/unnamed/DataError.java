package unnamed;

/**
 * Why a remote database read failed.
 */
public class DataError {
    private final String message;

    public DataError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
