package helpers.app.common.cursor;

import android.database.Cursor;

/**
 * Small text helpers shared by the receivers and the store dialogs.
 */
public class PhoneUriBuilder {

    /**
     * True when the cursor's column holds the text, ignoring case.
     */
    public static boolean columnEquals(Cursor cursor, int column, String text) {
        return cursor.getString(column).equalsIgnoreCase(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends both texts to the builder and returns the whole string.
     */
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
