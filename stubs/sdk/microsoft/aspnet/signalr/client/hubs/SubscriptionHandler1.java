// Stand-in for the old SignalR Java client's SubscriptionHandler1 (microsoft.aspnet.signalr.client.hubs).
package microsoft.aspnet.signalr.client.hubs;

public interface SubscriptionHandler1<E> {
    void run(E p1);
}
