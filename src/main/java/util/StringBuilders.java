package util;

import org.jsoup.internal.StringUtil;

/** String builders from jsoup's pool. */
public final class StringBuilders {

    public static StringBuilder create() {
        return StringUtil.borrowBuilder();
    }

    public static String build(StringBuilder builder) {
        return StringUtil.releaseBuilder(builder);
    }
}
