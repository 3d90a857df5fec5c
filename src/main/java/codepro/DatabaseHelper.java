package codepro;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Ships a prebuilt database as an asset and copies it into the app's database folder. The schema
 * comes from that file, not from SQL run here.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static String TAG = DatabaseHelper.class.getName();

    // Folder holding the database file
    private static String databasePath = "";

    // The database version
    private static int DATABASE_VERSION = 12;

    // The database file name, also the asset name
    private static String DATABASE_NAME = "data.dat";

    // A reference to the database to be used by this application
    private SQLiteDatabase database;

    // A reference to the application context
    private final Context context;

    // Constructor
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        // dataDir is read from ApplicationInfo on API 17 and above. Older platforms build the
        // conventional path from the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            databasePath = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            databasePath = "/data/data/" + context.getPackageName() + "/databases/";
        }

        this.context = context;
    }

    /**
     * Left empty because the tables arrive with the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

    }

    // Called when database is upgraded
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        // Any version increase replaces the file with the asset copy. Rows changed on the device,
        // such as favorite flags, do not carry over.
        if (newVersion > oldVersion) {
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // As on first run, a failed copy throws rather than leaving a stale or partial file.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    // Creates a empty database on the system and rewrites it with the app database.
    public void prepareDatabase() {
        boolean dbExists = databaseExists();

        if (!dbExists) {
            // Opening and closing first creates the databases folder, so the FileOutputStream has
            // a directory to write into.
            this.getReadableDatabase();
            this.close();
            try {
                copyDatabaseFromAssets();
                Log.d(TAG, "createDatabase database created");
            } catch (IOException e) {
                // A failed copy on first run throws an Error rather than leaving the app without
                // data.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    // Checks if the database file already exists
    private boolean databaseExists() {
        File dbFile = new File(databasePath + DATABASE_NAME);
        return dbFile.exists();
    }

    // Copies the database from the app assets to the system database folder
    private void copyDatabaseFromAssets() throws IOException {
        InputStream mInput = context.getAssets().open(DATABASE_NAME);
        String outFileName = databasePath + DATABASE_NAME;
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // Copies 1024 bytes at a time until read reports no more data.
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    // Opens the database
    public boolean openDatabase() {
        // Opens a separate handle from the one SQLiteOpenHelper manages. CREATE_IF_NECESSARY
        // creates an empty file if the copy is missing.
        database = SQLiteDatabase.openDatabase(databasePath + DATABASE_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return database != null;
    }

    //release database
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }

        super.close();
    }
}
