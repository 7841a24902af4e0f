/*
 * On first open, creates faran.db at version 1 with a category table and a clip table, then seeds
 * them with three categories and four clips. onUpgrade does nothing, so the schema stays as
 * created.
 */
package ir.lorsarix.faran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "faran.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category (id INTEGER PRIMARY KEY, title TEXT)");
        // category holds a category id; stared is 1 for starred clips and 0 otherwise, which
        // matches ClipAdapter's WHERE stared = 1.
        db.execSQL("CREATE TABLE clip (title TEXT, category INTEGER, stared INTEGER)");
        for (String title : new String[]{"طنز", "موسیقی", "ورزشی"}) {
            db.execSQL("INSERT INTO category (title) VALUES (?)", new Object[]{title});
        }
        // Category numbers 1 to 3 match the ids the three inserts above receive, in order.
        Object[][] clips = {{"خنده بازار", 1, 1}, {"کمدی شب", 1, 0}, {"ترانه باران", 2, 1}, {"گل فینال", 3, 0}};
        for (Object[] clip : clips) {
            db.execSQL("INSERT INTO clip (title, category, stared) VALUES (?, ?, ?)", clip);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
