package unnamed;

/**
 * Listens to an image request. Each callback returns true when it has handled the result itself.
 */
public interface nt<R> {
    boolean a(on e, Object model, zt<R> target, boolean isFirstResource);

    boolean a(R resource, Object model, zt<R> target, rl dataSource, boolean isFromMemoryCache);
}
