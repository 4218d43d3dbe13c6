// Stand-in for the old SignalR Java client's AutomaticTransport (microsoft.aspnet.signalr.client.transport): long polling over plain HTTP.
package microsoft.aspnet.signalr.client.transport;

import microsoft.aspnet.signalr.client.Logger;

public class AutomaticTransport {
    private final Logger logger;

    public AutomaticTransport(Logger logger) {
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }
}
