// Stand-in for SQLCipher's SQLiteDatabase: hands each call on to an android.database.sqlite.SQLiteDatabase.
package net.sqlcipher.database;

import android.database.Cursor;

/**
 * Unlike SQLCipher, reads and writes go to an unencrypted SQLite file.
 */
public class SQLiteDatabase
{
    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db)
    {
        this.db = db;
    }

    public Cursor rawQuery(String sql, String[] selectionArgs)
    {
        return db.rawQuery(sql, selectionArgs);
    }

    public void execSQL(String sql)
    {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs)
    {
        db.execSQL(sql, bindArgs);
    }
}
