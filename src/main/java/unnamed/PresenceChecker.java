/*
 * Reports whether an integer is a known Payload.Type number, through a single shared INSTANCE.
 */
package unnamed;

public final class PresenceChecker implements ValuePresence
{
	public static final ValuePresence INSTANCE;
	
	@Override
	public final boolean isPresent(final int value) {
		return Payload.Type.forNumber(value) != null;
	}
	
	static {
		INSTANCE = new PresenceChecker();
	}
}
