/*
 * Rewrites a URL into an ASCII form by taking it apart, decoding the host and path, and building
 * it again. The host is percent-decoded and then passed through IDN.toASCII, and the path is
 * decoded and re-quoted by the URI constructor. The query and fragment are appended afterwards
 * through appendEncoded. normalize stores its result back into url, but the query always comes
 * from the copy taken by the constructor.
 */
package app.net;

import java.io.UnsupportedEncodingException;
import java.net.IDN;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import org.jsoup.internal.StringUtil;

public final class UrlNormalizer {
    public URL url;
    /**
     * Copy of the query captured at construction, or null when the URL has none; normalize adds
     * '?' only when this is non-null.
     */
    public StringBuilder query;

    public UrlNormalizer(URL url) {
        this.url = url;
        if (url.getQuery() != null) {
            this.query = StringUtil.borrowBuilder().append(this.url.getQuery());
        }
    }

    public final URL normalize() {
        try {
            String protocol = this.url.getProtocol();
            String userInfo = this.url.getUserInfo();
            String host = this.url.getHost();
            Charset charset;
            String decodedHost;
            try {
                charset = CharsetDefaults.defaultCharset;
                // Decoding comes first so that a percent-encoded host reaches IDN.toASCII as real
                // characters rather than as literal '%' sequences.
                decodedHost = URLDecoder.decode(host, charset.name());
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            String ascii = IDN.toASCII(decodedHost);
            // The port is -1 when the URL names none, and the URI constructor then emits no port.
            int port = this.url.getPort();
            String path = this.url.getPath();
            String decodedPath;
            try {
                // For example, a path "/a%20b" decodes to "/a b", and the URI constructor quotes
                // the space again as "%20"; a literal '+' in the path stays '+'.
                decodedPath = URLDecoder.decode(path.replace("+", "%2B"), charset.name());
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            // Query and fragment are passed as null so that they can be appended below with their
            // own space rules; toASCIIString percent-encodes any non-ASCII characters left in the
            // path.
            String result = new URI(protocol, userInfo, ascii, port, decodedPath, null, null).toASCIIString();
            if (this.query != null || this.url.getRef() != null) {
                StringBuilder builder = StringUtil.borrowBuilder();
                builder.append(result);
                if (this.query != null) {
                    builder.append('?');
                    // ASCII characters other than space are copied as they are, so '%' escapes
                    // already in the query stay intact.
                    appendEncoded(StringUtil.releaseBuilder(this.query), builder, true);
                }
                if (this.url.getRef() != null) {
                    builder.append('#');
                    appendEncoded(this.url.getRef(), builder, false);
                }
                result = StringUtil.releaseBuilder(builder);
            }
            // Later calls start from this stored URL, while query keeps the value the constructor
            // captured.
            return this.url = new URL(result);
        } catch (MalformedURLException | URISyntaxException | UnsupportedEncodingException unused) {
            // If the rebuilt string fails to parse, the current url is returned unchanged and no
            // exception escapes.
            return this.url;
        }
    }

    /**
     * Walks the text one code point at a time. Space becomes '+' or "%20" depending on
     * spaceAsPlus, code points above 127 go through URLEncoder in the default charset, and all
     * other characters are copied. For example, "a b" with spaceAsPlus true gives "a+b".
     */
    public static void appendEncoded(String text, StringBuilder builder, boolean spaceAsPlus) throws UnsupportedEncodingException {
        for (int index = 0; index < text.length(); index++) {
            int iCodePointAt = text.codePointAt(index);
            if (iCodePointAt == 32) {
                builder.append(spaceAsPlus ? Character.valueOf('+') : "%20");
            } else if (iCodePointAt > 127) {
                builder.append(URLEncoder.encode(new String(Character.toChars(iCodePointAt)), CharsetDefaults.defaultCharset.name()));
            } else {
                builder.append((char) iCodePointAt);
            }
            // A supplementary code point spans two chars; skip its low surrogate.
            if (Character.isSupplementaryCodePoint(iCodePointAt)) {
                index++;
            }
        }
    }
}
