package unnamed;

/**
 * This provider returns a new Instance on every get() call.
 */
public final class InstanceProvider implements Provider {
  public static Instance provideInstance() {
    Instance o = new Instance();
    Preconditions.checkNonNull(o, "Cannot return null from a non-@Nullable @Provides method");
    return o;
  }

  @Override
  public final Object get() {
    return provideInstance();
  }
}
