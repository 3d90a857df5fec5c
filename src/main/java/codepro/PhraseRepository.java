/*
 * Runs the app's queries against the bundled SQLite database managed by DatabaseHelper, whose
 * prepareDatabase, called in the constructor, copies the database from assets if the file is
 * missing. Each method first opens the helper's own database handle, then takes a handle from
 * getReadableDatabase or getWritableDatabase, stores it in db and runs its query. The returned
 * cursors stay open and belong to the caller. close releases both the helper and the last handle.
 */
package codepro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PhraseRepository {

    private Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase db;

    public PhraseRepository(Context ctx) {
        this.context = ctx;
        helper = new DatabaseHelper(context);
        helper.prepareDatabase();
    }

    // get categories from database
    public Cursor getCategories(){
        helper.openDatabase();
        db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM category", null);
        return cursor;
    }

    // get category by id
    public Cursor getCategoryById(int id){
        String sql = "SELECT * FROM category WHERE _id = " + id;
        helper.openDatabase();
        db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }

    // get all phrases
    public Cursor getAllPhrases(){
        helper.openDatabase();
        db = helper.getReadableDatabase();
        // Only these five columns are selected, so cursors from this method carry no favorite or
        // category column.
        Cursor cursor = db.rawQuery("SELECT _id, english, pinyin, russian, voice FROM phrase", null);
        return cursor;
    }

    // get all phrases from a category
    public Cursor getPhrasesByCategory(String cateId){
        String sql = "SELECT * FROM phrase where category_id = " + cateId;
        helper.openDatabase();
        db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }

    /**
     * The adapter passes 0 or 1 as status; an id with no matching _id row updates nothing.
     */
    public void updateFavorite(int id, int status){
        helper.openDatabase();
        db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("favorite", status);
        String where = "_id = " + id;
        db.update("phrase", cv, where, null);
    }

    // get favorite phrases
    public Cursor getFavoritePhrases(){
        String sql = "SELECT * FROM phrase where favorite = 1";
        helper.openDatabase();
        db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }

    //search
    public Cursor searchPhrases(String searchText){
        String sql = "SELECT * FROM phrase where english LIKE ?";
        helper.openDatabase();
        db = helper.getReadableDatabase();
        // The text is bound as a parameter and wrapped in wildcards, so "eat" matches any English
        // text containing eat; SQLite's LIKE ignores case for ASCII letters.
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + searchText + "%"});
        return cursor;
    }

    public void close(){
        helper.close();
        // db is set by the first query, so it is still null if none has run.
        if (db != null) {
            db.close();
        }
    }
}
