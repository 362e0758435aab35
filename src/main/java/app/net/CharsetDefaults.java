package app.net;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of URLs. */
public final class CharsetDefaults {

    /**
     * Exposes StandardCharsets.UTF_8 as a shared constant that does not vary with the device
     * locale.
     */
    public static final Charset defaultCharset = StandardCharsets.UTF_8;
}
