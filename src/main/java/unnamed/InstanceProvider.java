/*
 * Supplies a new Instance on every get() call, after checking that it is non-null.
 */
package unnamed;

public final class InstanceProvider implements Provider {
  public static Instance provideInstance() {
    Instance instance = new Instance();
    Preconditions.checkNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  @Override
  public final Object get() {
    return provideInstance();
  }
}
