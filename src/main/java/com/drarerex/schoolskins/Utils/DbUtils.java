/*
 * Stores favorite skins in a private SQLite file, in a favorites table with title, preview and
 * image text columns. The constructor opens or creates both the file and the table, so every
 * instance is usable at once. addToDb refuses a row whose preview value is already stored, found
 * by a full-table scan in isExists, and getSkins reads the rows back into Skin objects in column
 * order.
 */
package com.drarerex.schoolskins.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drarerex.schoolskins.Models.Skin;

import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    private SQLiteDatabase db;

    public DbUtils(ContextWrapper context) {
        db = context.openOrCreateDatabase("my.db", Context.MODE_PRIVATE, null);
        createTable();
    }

    public void createTable() {
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites (title VARCHAR(200), preview VARCHAR(250), image VARCHAR(250))");
    }

    public boolean addToDb(String title, String preview, String image) {
        // Duplicates are judged by preview alone: a new title or image with an already stored
        // preview is still refused and returns false.
        if (!isExists(preview)) {
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("preview", preview);
            values.put("image", image);
            db.insert("favorites", null, values);
            return true;
        } else
            return false;
    }

    private boolean isExists(String previewUrl) {
        Cursor cursor = db.rawQuery("SELECT * FROM favorites", null);
        while (cursor.moveToNext()) {
            // Column index 1 is preview; the cursor is closed at the first match and also after a
            // scan that finds none.
            String preview = cursor.getString(1);
            if (previewUrl.equals(preview)) {
                cursor.close();
                return true;
            }
        }
        cursor.close();
        return false;
    }

    public List<Skin> getSkins() {
        Cursor cursor = db.rawQuery("SELECT * FROM favorites", null);
        List<Skin> skins = new ArrayList<>();
        // Returns null, not an empty list, when the table has no rows, so callers must check for
        // null.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        } else {
            while (cursor.moveToNext()) {
                Skin sk = new Skin(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                skins.add(sk);
            }
            cursor.close();
            return skins;
        }
    }

    public void clearSkins() {
        db.execSQL("DELETE FROM favorites");
    }

    public void close() {
        db.close();
    }
}
