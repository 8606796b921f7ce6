// Stand-in for SQLCipher's database (net.sqlcipher.database.SQLiteDatabase), whose native library
// cannot load on the JVM. It hands every call on to Android's own SQLite; nothing is encrypted.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public final class SQLiteDatabase {

    /** Makes cursors for queries; handed on to Android's SQLite as it is. */
    public interface CursorFactory extends android.database.sqlite.SQLiteDatabase.CursorFactory {
    }

    final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** Android's SQLite is part of the platform, so there is no library to load. */
    public static void loadLibs(Context context) {
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public void close() {
        database.close();
    }
}
