/*
 * An Exception that carries an integer code, set once at construction, alongside its message.
 */
package unnamed;

public final class CodedException extends Exception
{
	public final int code;
	
	public CodedException(final int code, final String message) {
		super(message);
		this.code = code;
	}
	
	public final int getCode() {
		return this.code;
	}
}
