/*
 * Mutable box holding one Cursor, with no behaviour of its own.
 */
package app.ads;

import android.database.Cursor;

public final class CursorHolder {
  public Cursor cursor;
}
