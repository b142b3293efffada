package app.compass;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The block list read by the SMS and call receivers. Each row holds a number without its leading
 * "+", then the SMS flag and the call flag, "1" meaning on.
 */
public class BlockListDatabase {
    public static final String DB_NAME = "blocklist";
    public static final String TABLE = "blocklist";

    public final Context context;
    public DatabaseHelper databaseHelper;
    public SQLiteDatabase database;

    public BlockListDatabase(Context context) {
        this.context = context;
    }

    public String[] getColumnNames() {
        return new String[] {"number", "sms", "call"};
    }

    public Cursor getAllEntries() {
        return database.query(TABLE, getColumnNames(), null, null, null, null, null);
    }

    public class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table " + TABLE + " (number text, sms text, call text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
