package viewcompat;

import android.view.View;
import androidx.core.view.ViewCompat;

/** View calls of API 16 (ViewCompat). */
public final class ViewCompatApi16 {

    public static void postInvalidateOnAnimation(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
