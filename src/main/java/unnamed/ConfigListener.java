/*
 * Reacts to incoming events for a ConfigController: when the controller's shouldHandle accepts the
 * data map, a ConfigRunnable is handed to the controller's executor. The event source is not used.
 */
package unnamed;

import java.util.Map;

public final class ConfigListener implements MessageHandler<Object> {
    public final ConfigController owner;

    public ConfigListener(ConfigController controller) {
        this.owner = controller;
    }

    @Override
    public final void onEvent(Object source, Map<String, String> data) {
        if (ConfigController.shouldHandle(this.owner, data)) {
            ConfigController.getExecutor(this.owner).execute(new ConfigRunnable(this));
        }
    }
}
