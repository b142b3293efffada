/*
 * Wraps DatabaseHelper to look up one phone number and country code in the truecall table. Call
 * createDatabase, then openDatabase, before queryNumber, because queryNumber reads the database
 * field and only openDatabase sets it. Both setup methods return this, so the calls can be
 * chained.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class TrueCallDatabase {
    public DatabaseHelper databaseHelper;
    public SQLiteDatabase database;

    public TrueCallDatabase(Context context) {
        this.databaseHelper = new DatabaseHelper(context);
    }

    /**
     * Both values are bound as query parameters. The cursor comes back already moved to its first
     * row, so a caller can read columns at once, or check isAfterLast when no row matched.
     */
    public Cursor queryNumber(String number, String countryCode) {
        try {
            Cursor cursor = this.database.rawQuery("select  *  from truecall where number=? and countrycode=?", new String[]{number, countryCode});
            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;
        }
        catch (SQLException sQLException) {
            Log.e("ccc", new StringBuilder("getTestData >>").append(sQLException.toString()).toString());
            throw sQLException;
        }
    }

    public TrueCallDatabase createDatabase() {
        this.databaseHelper.copyDatabase();
        return this;
    }

    /**
     * openDatabaseFile opens the copied file directly. close then releases it and any helper
     * connection, before getReadableDatabase returns the handle that queries use.
     */
    public TrueCallDatabase openDatabase() {
        try {
            this.databaseHelper.openDatabaseFile();
            this.databaseHelper.close();
            this.database = this.databaseHelper.getReadableDatabase();
            return this;
        }
        catch (SQLException sQLException) {
            Log.e("error", new StringBuilder("open >>").append(sQLException.toString()).toString());
            throw sQLException;
        }
    }
}
