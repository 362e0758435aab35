/*
 * Contract whose input is already an Intent: createIntent returns that same object after checking
 * the context, and parseResult wraps the data intent and result code in an ActivityResult.
 */
package app.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class PassThroughResultContract extends ActivityContract {
    public PassThroughResultContract() {
        super(0);
    }

    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Object obj) {
        // The input must be an Intent; it is returned as the same reference, without a copy.
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new ActivityResult(resultCode, intent);
    }
}
