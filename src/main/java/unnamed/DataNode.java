package unnamed;

import org.json.JSONObject;

/**
 * A value read from the remote database: a JSON object, a string, a number, a boolean or null.
 */
public class DataNode {
    private final Object value;

    public DataNode(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataNode child(String name) {
        return new DataNode(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    public Object getValue() {
        return value;
    }
}
