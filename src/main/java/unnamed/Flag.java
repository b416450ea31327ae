/*
 * Typed configuration flag holding a name, a default value and a value type. Reads go through the
 * process-wide FlagValues held by FlagProvider.
 */
package unnamed;

public class Flag<T> {
    public final String name;
    public final T defaultValue;
    public final int valueType;

    /**
     * Unchecked cast: the default must have the Java type that valueType selects in get, or get
     * throws ClassCastException when it unboxes the default.
     */
    public Flag(String name, Object defaultValue, int valueType) {
        this.name = name;
        this.defaultValue = (T) defaultValue;
        this.valueType = valueType;
    }

    public static Flag<Boolean> booleanFlag(String name, boolean defaultValue) {
        return new Flag<>(name, Boolean.valueOf(defaultValue), FlagType.BOOLEAN);
    }

    public static Flag<Long> longFlag(String name, long defaultValue) {
        return new Flag<>(name, Long.valueOf(defaultValue), FlagType.LONG);
    }

    public static Flag<String> stringFlag(String name, String defaultValue) {
        return new Flag<>(name, defaultValue, FlagType.STRING);
    }

    /**
     * FlagProvider.set must have installed a FlagValues before the first read; until then, every
     * call ends in the "Flag is not initialized." exception.
     */
    public T get() {
        FlagValues flagValueProvider = FlagProvider.get();
        if (flagValueProvider != null) {
            // valueType is 1-based, hence the minus one when indexing ORDINALS. The mapped ordinal
            // picks the typed getter, which receives the flag name and the stored default.
            switch (FlagTypeMapping.ORDINALS[this.valueType - 1]) {
                case 1:
                    return (T) flagValueProvider.getBooleanValue(this.name, ((Boolean) this.defaultValue).booleanValue());
                case 2:
                    return (T) flagValueProvider.getLongValue(this.name, ((Long) this.defaultValue).longValue());
                case 3:
                    return (T) flagValueProvider.getDoubleValue(this.name, ((Double) this.defaultValue).doubleValue());
                case 4:
                    return (T) flagValueProvider.getStringValue(this.name, (String) this.defaultValue);
                default:
                    throw new IllegalStateException();
            }
        }
        throw new IllegalStateException("Flag is not initialized.");
    }
}
