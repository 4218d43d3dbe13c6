// Stand-in backend (replaces the app's web agreement pages): the agreement page with its sign and decline links.
package stubserver;

/**
 * GET /web/agreement: the agreement text with links to .../complete and .../cancel, the addresses the app's
 * agreement screens watch for. Registered before AccountRoutes so it serves the agreement page.
 */
final class RegistrationRoutes {
    RegistrationRoutes(StubServer server) {
        server.route("GET", "/web/agreement", r -> html("Subscriber agreement",
                esc(Json.str(server.state().section("Pages"), "agreement", "")) + "</p><p><a href=\"" + server.baseUrl()
                        + "/web/agreement/complete\">I agree</a> &nbsp; <a href=\"" + server.baseUrl() + "/web/agreement/cancel\">Decline</a>"));
        server.route("GET", "/web/agreement/complete", r -> html("Agreement signed", "Thank you, the agreement is signed."));
        server.route("GET", "/web/agreement/cancel", r -> html("Agreement declined", "You declined the agreement."));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static StubServer.Resp html(String title, String body) {
        return new StubServer.Resp(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><p>" + body + "</p></body></html>");
    }
}
