/*
 * Turns touches that fall outside a dialog's content area into outside events sent to the dialog.
 * The area is the content view's bounds shifted by the left and top padding given at construction.
 * A touch inside returns false so the view handles it normally.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;

    public final int left;

    public final int top;

    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog,Rect Pad) {
        this.dialog = dialog;
        left = Pad.left;
        top = Pad.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        View decor = v.findViewById(android.R.id.content);

        // The rectangle keeps the content view's size but is moved by the stored left and top
        // insets.
        if (new RectF((decor.getLeft() + left), (decor.getTop() + top), (decor.getLeft() + left) +
                (decor.getWidth()), (decor.getTop() + top) + (decor.getHeight())).contains
                (event.getX(), event.getY())) {
            return false;
        }

        // A copy is changed so the original event passed to the view stays untouched.
        MotionEvent copy = MotionEvent.obtain(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Older platforms only treat a down event placed beyond the touch slop as outside the window
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // This replaces the ACTION_OUTSIDE set above, and the location sits one pixel beyond
            // the slop on both axes.
            copy.setAction(MotionEvent.ACTION_DOWN);
            copy.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        v.performClick();
        // The dialog's own result tells whether the touch was consumed.
        return dialog.onTouchEvent(copy);
    }

}
