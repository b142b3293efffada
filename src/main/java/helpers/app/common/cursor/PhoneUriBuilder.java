package helpers.app.common.cursor;

import android.database.Cursor;

/**
 * Cursor text check shared by the call receivers.
 */
public class PhoneUriBuilder {

    /**
     * True when the cursor's column holds the text, ignoring case.
     */
    public static boolean columnEquals(Cursor cursor, int column, String text) {
        return cursor.getString(column).equalsIgnoreCase(text);
    }
}
