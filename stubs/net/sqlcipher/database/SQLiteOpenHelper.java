// Stand-in for SQLCipher's SQLiteOpenHelper: hands on to android.database.sqlite; only an empty password opens a file.
package net.sqlcipher.database;

import android.content.Context;
import android.database.sqlite.SQLiteException;

public abstract class SQLiteOpenHelper
{
    private final android.database.sqlite.SQLiteOpenHelper helper;

    public SQLiteOpenHelper(Context context, String name, android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version)
    {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, factory, version)
        {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db)
            {
                SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion)
            {
                SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    /**
     * The password decrypts nothing here; SQLCipher would use it as the key to open an encrypted
     * file.
     */
    public synchronized SQLiteDatabase getReadableDatabase(String password)
    {
        checkPassword(password);
        return new SQLiteDatabase(helper.getReadableDatabase());
    }

    public synchronized SQLiteDatabase getWritableDatabase(String password)
    {
        checkPassword(password);
        return new SQLiteDatabase(helper.getWritableDatabase());
    }

    public synchronized void close()
    {
        helper.close();
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    private static void checkPassword(String password)
    {
        // The files here are plain SQLite: any key but the empty one fails as a wrong key would.
        if (!password.isEmpty())
            throw new SQLiteException("file is not a database");
    }
}
