/*
 * Abstract factory that creates sessions from a config and parameters, and exposes its
 * AdEventListener subscriptions and its scheduler.
 */
package unnamed;

public abstract class SessionFactory implements SubscriptionSource<AdEventListener> {
    public abstract Session createSession(SessionConfig config, SessionParams params);

    @Override
    public abstract SubscriptionSet<AdEventListener> getSubscriptions();

    public abstract Scheduler getScheduler();
}
