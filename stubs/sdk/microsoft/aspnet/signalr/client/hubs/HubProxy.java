// Stand-in for the old SignalR Java client's HubProxy (microsoft.aspnet.signalr.client.hubs).
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/** Handlers keyed by lower-cased method name; the first pushed argument is converted to the given class (objects become Maps). */
public class HubProxy {
    private static final Gson GSON = new Gson();

    private final String hubName;
    private final Map<String, Consumer<JsonElement>> handlers = new ConcurrentHashMap<>();

    HubProxy(String hubName) {
        this.hubName = hubName;
    }

    String getHubName() {
        return hubName;
    }

    public <E> void on(String eventName, SubscriptionHandler1<E> handler, Class<E> parameter) {
        handlers.put(eventName.toLowerCase(Locale.ROOT), arg -> handler.run(GSON.fromJson(arg, parameter)));
    }

    public void removeSubscription(String eventName) {
        handlers.remove(eventName.toLowerCase(Locale.ROOT));
    }

    void invokeEvent(String eventName, JsonArray args) {
        Consumer<JsonElement> handler = handlers.get(eventName.toLowerCase(Locale.ROOT));
        if (handler != null) {
            handler.accept(args != null && args.size() > 0 ? args.get(0) : JsonNull.INSTANCE);
        }
    }
}
