/*
 * Serves a prebuilt SQLite file shipped in the app's assets as the data source for categories and
 * items. openDataBase copies the asset into the app's databases folder the first time, and each
 * fragment calls it before any query. The shown code creates no tables, so every query depends on
 * that copy. Each list query opens the helper's database, maps rows to model objects by column
 * position, and closes the database in a finally block. UpdateFav writes the fav flag back to the
 * copied file.
 */
package com.zaldezo.dasMaes.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zaldezo.dasMaes.model.Category;
import com.zaldezo.dasMaes.model.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The same name is used for the asset and for the file on the device, so the copy lands where
     * SQLiteOpenHelper looks.
     */
    private static final String DATABASE_NAME = "data.db";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade when it first opens an older file, and
     * onUpgrade copies the asset over it again.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DB_PATH_SUFFIX = "/databases/";
    /**
     * Static, so every helper and the static getDatabasePath use the application context of the
     * most recently built helper.
     */
    private static Context myContext;

    /**
     * Stores the application context rather than the context passed in, in the static field.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        myContext = context.getApplicationContext();
    }


    /**
     * Left empty because the tables come from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Overwrites the target file with the asset's bytes. The nested finally blocks close the
     * output stream and then the input stream, even when a read or write fails.
     */
    public void CopyDataBaseFromAsset() throws IOException {

            InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
        try {
            String outFileName = getDatabasePath();
            File f = new File(myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX);

            // Only the databases folder is created, because dataDir itself already exists for an
            // installed app.
            if (!f.exists())
                f.mkdir();
        OutputStream myOutput = new FileOutputStream(outFileName);
        try {
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Each pass writes only the length
        // bytes actually read.
        while ((length = myInput.read(buffer)) > 0)
        {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        } finally {
        myOutput.close();
        }
        } finally {
        myInput.close();
        }

    }

    private static String getDatabasePath() {
        return myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DATABASE_NAME;
    }

    /**
     * Opens nothing, despite its name. It only copies the asset when no database file exists yet,
     * so changes such as favorites survive later launches. IOException is rethrown unchecked, so a
     * failed copy stops the caller.
     */
    public void openDataBase() throws SQLException {
        File dbFile = myContext.getDatabasePath(DATABASE_NAME);
        if (!dbFile.exists()) {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");
            } catch (IOException e) {

                throw new RuntimeException("Error creating source database", e);
            }
        }
    }

    /**
     * Replaces the whole file with the asset, so favorites saved by UpdateFav are lost. A failed
     * copy is only printed, and the upgrade still logs success.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DatabaseHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        try {

            CopyDataBaseFromAsset();

        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.w(DatabaseHelper.class.getName(), "Data base is upgraded  ");
    }

    /**
     * Casting _id to REAL sorts numerically, so "10" comes after "2" rather than before it.
     * Columns are read by index 0 to 2, so the table's column order must match.
     */
    public List<Category> getCategory()
    {
        List<Category> Data = new ArrayList<>();
        String selectQuery = "SELECT * FROM Category ORDER BY cast(_id as REAL) ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Category main = new Category();
                    main.setId(cursor.getString(0));
                    main.setName(cursor.getString(1));
                    main.setImg(cursor.getString(2));
                    Data.add(main);
                } while (cursor.moveToNext());
            }
        }finally {
            // Closing the database here is safe for later calls, because getWritableDatabase
            // reopens it on the next query.
            cursor.close();
            db.close();
        }
        return Data;
    }

    /**
     * Reads columns 0, 2, 3 and 4 and skips column 1. A null ID is turned by String.valueOf into
     * the text "null", which is then bound as the category value.
     */
    public List<Item> getItemBy(String CategoryID)
    {
        List<Item> Data = new ArrayList<>();
        String selectQuery = "SELECT * FROM Itemes where id_cat = ? ORDER BY cast(_id as REAL) ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CategoryID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    Item main = new Item();
                    main.setId(cursor.getString(0));
                    main.setCatName(cursor.getString(2));
                    main.setItem(cursor.getString(3));
                    main.setFav(cursor.getString(4));
                    Data.add(main);
                } while (cursor.moveToNext());
            }
        }finally {
            cursor.close();
            db.close();
        }
        return Data;
    }

    /**
     * Runs the same query and the same row mapping as getItemBy.
     */
    public List<Item> getItemDetails(String CategoryID)
    {
        List<Item> Data = new ArrayList<>();
        String selectQuery = "SELECT * FROM Itemes where id_cat = ?  ORDER BY cast(_id as REAL) ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CategoryID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    Item main = new Item();
                    main.setId(cursor.getString(0));
                    main.setCatName(cursor.getString(2));
                    main.setItem(cursor.getString(3));
                    main.setFav(cursor.getString(4));
                    Data.add(main);
                } while (cursor.moveToNext());
            }
        }finally {
            cursor.close();
            db.close();
        }
        return Data;
    }

    public List<Item> getRandomItems(int limit)
    {
        List<Item> Data = new ArrayList<>();
        // limit is an int, so only digits reach the SQL. SQLite treats a negative LIMIT as no
        // limit. For example, 100 returns up to 100 rows in random order.
        String selectQuery = "SELECT * FROM Itemes ORDER BY RANDOM() LIMIT " + limit;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Item main = new Item();
                    main.setId(cursor.getString(0));
                    main.setCatName(cursor.getString(2));
                    main.setItem(cursor.getString(3));
                    main.setFav(cursor.getString(4));
                    Data.add(main);
                } while (cursor.moveToNext());
            }
        }finally {
            cursor.close();
            db.close();
        }
        return Data;
    }

    /**
     * Matches by prefix: a Search of "ab" is bound as "ab%". Any % or _ inside Search also acts as
     * a wildcard. SQLite's LIKE ignores ASCII case by default.
     */
    public List<Item> getItemSearch(String CategoryID, String Search)
    {
        List<Item> Data = new ArrayList<>();
        String selectQuery = "SELECT * FROM Itemes where id_cat = ? AND item LIKE ? ORDER BY cast(_id as REAL) ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CategoryID), Search + "%"});
        try {
            if (cursor.moveToFirst()) {
                do {
                    Item main = new Item();
                    main.setId(cursor.getString(0));
                    main.setCatName(cursor.getString(2));
                    main.setItem(cursor.getString(3));
                    main.setFav(cursor.getString(4));
                    Data.add(main);
                } while (cursor.moveToNext());
            }
        }finally {
            cursor.close();
            db.close();
        }
        return Data;
    }

    public List<Item> getFavorite()
    {
        List<Item> Data = new ArrayList<>();
        // Compares fav with the text '1' and lists the highest _id first.
        String selectQuery = "SELECT * FROM Itemes where fav = '1' ORDER BY cast(_id as REAL) DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Item main = new Item();
                    main.setId(cursor.getString(0));
                    main.setCatName(cursor.getString(2));
                    main.setItem(cursor.getString(3));
                    main.setFav(cursor.getString(4));
                    Data.add(main);
                } while (cursor.moveToNext());
            }
        }finally {
            cursor.close();
            db.close();
        }
        return Data;
    }

    /**
     * Writes fav as text, so callers pass 1 or 0 to match the '1' and '0' compared elsewhere.
     */
    public void UpdateFav(int fav,String itemID)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        String updateQuery = "UPDATE Itemes SET fav " +
                " = ? WHERE _id = ?";
        // itemID is bound as text and compared with _id. This method does not close the database.
        db.execSQL(updateQuery, new Object[]{String.valueOf(fav), String.valueOf(itemID)});
    }

    /**
     * Returns a live cursor over every item in random order. The database is left open because the
     * cursor reads from it, and the caller owns the cursor and must close it.
     */
    public Cursor getItemNotify()
    {
        String selectQuery = "SELECT * FROM Itemes ORDER BY RANDOM()";
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(selectQuery, null);
    }

}
