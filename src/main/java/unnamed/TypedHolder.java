/*
 * Declares the type parameters K and V but has no fields or methods.
 */
package unnamed;

final public class TypedHolder<K, V> {
}
