// Stand-in for the old SignalR Java client's ErrorCallback (microsoft.aspnet.signalr.client).
package microsoft.aspnet.signalr.client;

public interface ErrorCallback {
    void onError(Throwable error);
}
