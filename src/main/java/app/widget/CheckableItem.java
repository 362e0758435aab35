/*
 * Lets group code read and set a checkable view's id and checked state without knowing its class;
 * of() adapts any CompoundButton.
 */
package app.widget;

import android.widget.CompoundButton;

/** A view that can be checked by a group (a chip). */
public interface CheckableItem {

    int getId();

    boolean isChecked();

    void setChecked(boolean checked);

    /**
     * Each call forwards straight to the button, so the adapter holds no state of its own.
     */
    static CheckableItem of(CompoundButton button) {
        return new CheckableItem() {
            @Override
            public int getId() {
                return button.getId();
            }

            @Override
            public boolean isChecked() {
                return button.isChecked();
            }

            @Override
            public void setChecked(boolean checked) {
                button.setChecked(checked);
            }
        };
    }
}
