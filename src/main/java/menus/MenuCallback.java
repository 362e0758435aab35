package menus;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** A screen's options menu: its items, and what a tap on one does (the fragment hands these on). */
public interface MenuCallback {

    void createMenu(Menu menu, MenuInflater inflater);

    void prepareMenu(Menu menu);

    boolean menuItemSelected(MenuItem menuItem);

    void menuClosed(Menu menu);
}
