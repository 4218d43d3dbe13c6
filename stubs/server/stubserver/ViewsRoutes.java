// Stand-in backend (replaces the app's mobile API): newsletters of the views screens.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * NEWSLETTER: a newsletter of the region's guidance, with its sections (VWQ, PTQ and LNQ are served by ShellRoutes and AccountRoutes);
 * GET /media/{file}: a video of stubs/server/media (the guidance videos' placeholder).
 */
final class ViewsRoutes {
    ViewsRoutes(StubServer server) {
        State state = server.state();
        server.route("POST", "/mobile/v4/{region}/NLQ", r -> {
            r.requireUser();
            String region = r.path("region");
            state.region(region);
            String id = Json.str(r.body(), "ID", "");
            for (JsonObject n : Json.objects(state.section("Guidance").getAsJsonObject(region), "NewsletterSummaries")) {
                if (id.equals(String.valueOf((int) Json.num(n, "Identifier", 0))) && n.has("Sections")) {
                    return Json.obj("Id", id, "Name", Json.str(n, "Name", ""), "Sections", n.get("Sections"));
                }
            }
            throw new Req.Fail(404, "No newsletter " + id + ".");
        });
        server.route("GET", "/media/{file}", r -> {
            Path file = server.home.resolve("media").resolve(r.path("file"));
            if (!Files.isRegularFile(file)) throw new Req.Fail(404, "No media " + r.path("file") + ".");
            return new StubServer.Bytes("video/mp4", Files.readAllBytes(file));
        });
    }
}
