// Stand-in for the old SignalR Java client's AndroidPlatformComponent (microsoft.aspnet.signalr.client.http.android).
package microsoft.aspnet.signalr.client.http.android;

public class AndroidPlatformComponent {
}
