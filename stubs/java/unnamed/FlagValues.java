// Stand-ins for the flags library's value source, value types and type-to-case table that Flag reads.
package unnamed;

/** Answers a flag's value by name, or the given default when it holds none. */
interface FlagValues {
    Boolean getBooleanValue(String name, boolean defaultValue);
    Long getLongValue(String name, long defaultValue);
    Double getDoubleValue(String name, double defaultValue);
    String getStringValue(String name, String defaultValue);
}

/** The value types, numbered from 1. */
final class FlagType {
    static final int BOOLEAN = 1;
    static final int LONG = 2;
    static final int DOUBLE = 3;
    static final int STRING = 4;
}

/** ORDINALS[type - 1] is the case of Flag.get that reads that type: 1 boolean, 2 long, 3 double, 4 string. */
final class FlagTypeMapping {
    static final int[] ORDINALS = {1, 2, 3, 4};
}
