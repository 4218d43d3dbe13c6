// Stand-in for the old SignalR Java client's Platform (microsoft.aspnet.signalr.client).
package microsoft.aspnet.signalr.client;

import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;

public class Platform {
    private static AndroidPlatformComponent platformComponent;

    public static void loadPlatformComponent(AndroidPlatformComponent component) {
        platformComponent = component;
    }
}
