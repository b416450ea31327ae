/*
 * Provides the current value of a StringSource on each get, turning a null value into a
 * Preconditions.checkNotNull failure.
 */
package unnamed;

public final class StringProvider implements ValueProvider {
    public final StringSource source;

    public StringProvider(StringSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        String value = this.source.getValue();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
