/*
 * An IllegalArgumentException that removes every stack frame belonging to the class named by
 * filteredClassName, so that its trace begins at the code that called the validator.
 */
package app.net;

import java.util.ArrayList;

import org.jsoup.helper.Validate;

public final class TrimmedIllegalArgumentException extends IllegalArgumentException {
    public static final String filteredClassName = Validate.class.getName();

    public TrimmedIllegalArgumentException(String message) {
        super(message);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        super.fillInStackTrace();
        StackTraceElement[] stackTrace = getStackTrace();
        ArrayList arrayList = new ArrayList();
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (!stackTraceElement.getClassName().equals(filteredClassName)) {
                arrayList.add(stackTraceElement);
            }
        }
        // The Throwable constructor calls fillInStackTrace, so every instance is trimmed as it is
        // created; the kept frames stay in their original order.
        setStackTrace((StackTraceElement[]) arrayList.toArray(new StackTraceElement[0]));
        return this;
    }
}
