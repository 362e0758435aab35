package transition;

import android.view.View;
import android.view.ViewGroup;

/** Where a sliding view goes out of sight. */
public interface SlideCalculator {

    float calculateX(ViewGroup sceneRoot, View view);
}
