package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Serves a prebuilt database copied from assets. onCreate and onUpgrade are empty, so the schema
 * comes only from the asset file.
 */
public class DatabaseHelper
extends SQLiteOpenHelper {
    public static String DB_NAME;
    public static String DB_PATH;
    public static String TAG;
    public final Context context;
    public SQLiteDatabase database;

    static {
        TAG = "DataBaseHelper";
        DB_PATH = "";
        DB_NAME = "truecall";
    }

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
        // DB_PATH is static and only set here, so it stays empty until a helper has been
        // constructed. It is the folder where SQLiteOpenHelper keeps DB_NAME, so the copy lands
        // where getReadableDatabase reads (on a phone /data/data/<package>/databases/).
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    // Copies the bundled database from the assets when it is not on disk yet.
    public void copyDatabase() {
        // Only existence is checked, so a file already present is never replaced by a newer asset.
        if (!new File(DB_PATH + DB_NAME).exists()) {
            int length;
            InputStream inputStream;
            // Opening once creates the databases directory and file. Closing releases them so the
            // copied bytes can overwrite that file.
            this.getReadableDatabase();
            this.close();
            try {
                inputStream = this.context.getAssets().open(DB_NAME);
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
                inputStream = null;
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(DB_PATH + DB_NAME);
            }
            catch (FileNotFoundException fileNotFoundException) {
                fileNotFoundException.printStackTrace();
            }
            // Copies in 1024-byte chunks until read returns -1 or 0. A read error sets length to 0
            // and stops the copy. A write error removes the partial file and fails the copy.
            byte[] buffer = new byte[1024];
            try {
                length = inputStream.read(buffer);
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
                length = 0;
            }
            while (length > 0) {
                try {
                    fileOutputStream.write(buffer, 0, length);
                }
                catch (IOException iOException) {
                    new File(DB_PATH + DB_NAME).delete();
                    throw new RuntimeException(iOException);
                }
                try {
                    length = inputStream.read(buffer);
                    continue;
                }
                catch (IOException iOException) {
                    iOException.printStackTrace();
                    length = 0;
                    continue;
                }
            }
            try {
                fileOutputStream.flush();
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
            }
            try {
                fileOutputStream.close();
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
            }
            try {
                inputStream.close();
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
            }
            Log.e(TAG, "createDatabase database created");
        }
    }

    public boolean openDatabaseFile() {
        this.database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        // openDatabase throws on failure, so this is true whenever it returns.
        return this.database != null;
    }

    @Override
    public synchronized void close() {
        // This handle comes from openDatabaseFile and is outside SQLiteOpenHelper's tracking, so
        // it is closed here before super.close().
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
    }
}
