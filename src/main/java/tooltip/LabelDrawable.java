package tooltip;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/** A value label drawn over a slider: its reveal scale and opacity, and the labels of each slider. */
public class LabelDrawable extends ColorDrawable {

    private static final WeakHashMap<View, List<LabelDrawable>> LABELS = new WeakHashMap<>();

    public float pivotY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float labelAlpha = 1f;

    /** The labels shown for a slider (none until one is added). */
    public static List<LabelDrawable> of(View slider) {
        List<LabelDrawable> labels = LABELS.get(slider);
        if (labels == null) {
            labels = new ArrayList<>();
            LABELS.put(slider, labels);
        }
        return labels;
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.scale(scaleX, scaleY, getBounds().exactCenterX(), getBounds().top + getBounds().height() * pivotY);
        setAlpha((int) (255 * labelAlpha));
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
