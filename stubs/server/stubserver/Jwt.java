// Stand-in backend (replaces the app's real identity server): HS256 JWTs signed with a key made at start.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Jwt {
    static final String FULLNAME_CLAIM = "http://schemas.fenmeza.com/identity/v1/claims/fullname";
    private final byte[] secret = new byte[32];

    Jwt() {
        new SecureRandom().nextBytes(secret);
    }

    String issue(State.User u, long nowSec, long lifetimeSec) {
        JsonObject claims = Json.obj("sub", String.valueOf(u.id), "email", u.email, FULLNAME_CLAIM, u.fullName(),
                "iss", "stubserver", "iat", nowSec, "exp", nowSec + lifetimeSec);
        String head = b64(Json.obj("alg", "HS256", "typ", "JWT").toString().getBytes(StandardCharsets.UTF_8));
        String body = b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64(sign(head + "." + body));
    }

    /** The user id in a token this server signed and that has not expired, or null. */
    Integer verify(String token, long nowSec) {
        String[] p = token.trim().split("\\.");
        if (p.length != 3) return null;
        try {
            if (!MessageDigest.isEqual(sign(p[0] + "." + p[1]), Base64.getUrlDecoder().decode(p[2]))) return null;
            JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return c.get("exp").getAsLong() < nowSec ? null : Integer.valueOf(c.get("sub").getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
