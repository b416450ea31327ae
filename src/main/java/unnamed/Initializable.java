/*
 * Contract for objects that can report whether they have been initialized.
 */
package unnamed;

public interface Initializable {
  boolean isInitialized();
}
