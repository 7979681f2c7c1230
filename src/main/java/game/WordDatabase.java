/*
 * Singleton SQLCipher helper around a prebuilt database that ships as the asset "taboo".
 * createIfMissing copies it into the databases directory when the file is absent, and each query
 * method opens it with the public static password. Rows of tbKelime are selected by ulke and by
 * the gosterildi flag, which markShown sets to 1 and resetShown sets back to 0; getShuffledWords
 * and countRemaining read only rows where it is 0. onUpgrade adds indexes and deletes fixed id
 * lists, driven by the version 5 passed to the helper. getInstance sets dbPath, so it must run
 * before createIfMissing.
 */
package game;

import app.model.AppDetails;

import android.content.Context;
import android.database.Cursor;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class WordDatabase extends SQLiteOpenHelper
{
    /**
     * Created once by the synchronized getInstance and shared by every caller.
     */
    private static WordDatabase mInstance = null;
    /**
     * Kept from the first caller of getInstance; copyDatabase uses it to open the asset.
     */
    private Context context;
    /**
     * Set once in getInstance; checkDatabase, copyDatabase and the cleanup in createIfMissing
     * build the file path from it.
     */
    private static String dbPath = "";

    public static String password = "";
    public static String encKey   = "";

    public WordDatabase(Context context)
    {
        // A stored version lower than 5 makes the next open run onUpgrade.
        super(context, "taboo", null, 5);
        this.context = context;
    }

    private boolean checkDatabase()
    {
        // Checks only that the file exists, not what it contains.
        return new File(dbPath + "taboo").exists();
    }

    private void copyDatabase() throws IOException
    {
        // try-with-resources closes both streams even when a read or write fails, and the output
        // stream overwrites any existing file.
        try (InputStream is = context.getAssets().open("taboo");
             OutputStream os = new FileOutputStream(dbPath + "taboo"))
        {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; 1 KB is copied per pass.
            while ((length = is.read(buffer)) > 0) { os.write(buffer, 0, length); }

            os.flush();
        }
    }

    public static synchronized WordDatabase getInstance(Context context)
    {
        if (mInstance == null)
        {
            // The app's data directory plus "/databases/", the location where the helper keeps its
            // database files.
            dbPath = context.getApplicationInfo().dataDir + "/databases/";
            mInstance = new WordDatabase(context);
        }
        return mInstance;
    }

    private SQLiteDatabase openReadableDatabase()
    {
        return getReadableDatabase(password);
    }

    private SQLiteDatabase openWritableDatabase()
    {
        return getWritableDatabase(password);
    }

    /**
     * Opening first makes the helper create the databases directory and a file there; closing
     * releases that file so the asset bytes can overwrite it. onCreate does nothing, so the opened
     * file has no tables until the copy completes.
     */
    public void createIfMissing()
    {
        boolean dbExist = checkDatabase();

        if (!dbExist)
        {
            try
            {
                openReadableDatabase();
                close();
                copyDatabase();
            }
            catch (IOException e)
            {
                // A failed copy leaves no file behind, so the next start copies again.
                new File(dbPath + "taboo").delete();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Returns one entry per tbKelime row that has a matching ulke and gosterildi 0, joined to
     * tbYasakliKelime with GROUP_CONCAT merging the joined kelime values into one comma-separated
     * string. The inner join drops words that have no joined rows. On any error the method returns
     * whatever it has gathered so far, unshuffled and possibly empty.
     */
    public List getShuffledWords(String country)
    {
        List<AppDetails> appList = new ArrayList<>();

        try (Cursor cursor = openReadableDatabase().rawQuery("SELECT tbKelime.no, tbKelime.kelime, ulke, " +
                             "gosterildi, " +
                             "GROUP_CONCAT(tbYasakliKelime.kelime) " +
                             "FROM tbKelime INNER JOIN tbYasakliKelime ON tbKelime.no = " +
                             "tbYasakliKelime.kelimeNo WHERE ulke = ? AND gosterildi = 0 " +
                             "GROUP BY tbKelime.no ORDER BY tbKelime.no ASC", new String[]{String.valueOf(country)}))
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    AppDetails game = new AppDetails();
                    // Each column is read as a string and parsed; a non-numeric value throws and
                    // ends the whole read.
                    game.setId(Integer.parseInt(cursor.getString(0)));
                    game.setTitle(cursor.getString(1));
                    game.setCount(Integer.parseInt(cursor.getString(2)));
                    game.setIndex(Integer.parseInt(cursor.getString(3)));

                    // At least three parts are required, or index 1 or 2 throws and ends the read;
                    // a fourth and fifth part are optional and default to empty. For example,
                    // "a,b,c" gives subtitle a, author b and url c. A comma inside a value splits
                    // it in two.
                    String[] bannedWord = cursor.getString(4).split(",");
                    game.setSubtitle(bannedWord[0]);
                    game.setAuthor(bannedWord[1]);
                    game.setUrl(bannedWord[2]);
                    game.setImageUrl(bannedWord.length>3?bannedWord[3]:"");
                    game.setLink(bannedWord.length>4?bannedWord[4]:"");

                    appList.add(game);
                } while (cursor.moveToNext());
            }
            // Shuffles only after every row has been read, so the caller gets a random order of
            // the unseen words.
            Collections.shuffle(appList);
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return appList;
    }

    /**
     * Returns the count as a string, or "0" if the query fails.
     */
    public String countRemaining(String country)
    {
        String count = "0";
        try (Cursor cursor = openReadableDatabase().rawQuery("SELECT COUNT(*) FROM tbKelime WHERE gosterildi = 0 and ulke = ? ", new String[]{String.valueOf(country)}))
        {
            cursor.moveToNext();
            count = cursor.getString(0);

        }
        catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }

        return count;
    }

    /**
     * Setting the flag to 1 removes the word from getShuffledWords and countRemaining. An unknown
     * number updates no rows and raises no error.
     */
    public void markShown(String wordNumber)
    {
        try
        {
            String sqlcommand = "UPDATE tbKelime SET gosterildi = 1 WHERE no = ? ";

            SQLiteDatabase db = openWritableDatabase();
            db.execSQL(sqlcommand, new Object[]{wordNumber});
        }
        catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
    }

    /**
     * Clears the flag for every word of the given ulke, so all of them become eligible again.
     */
    public void resetShown(String country)
    {
        try
        {
            String sqlcommand = "UPDATE tbKelime SET gosterildi = 0 WHERE ulke = ? ";

            SQLiteDatabase db = openWritableDatabase();
            db.execSQL(sqlcommand, new Object[]{country});
        }
        catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
    }

    /**
     * Nothing is created here, because the tables come from the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {

    }

    /**
     * The steps are cumulative by old version: upgrading from 1 runs all four blocks in order,
     * while upgrading from 3 runs only the last two. Each block has its own try/catch, so a
     * failing step, such as an index that already exists, is logged and the later steps still run.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVer, int newVer)
    {
        if (oldVer < 2)
        {
            try
            {
                sqLiteDatabase.execSQL("CREATE INDEX kUlkeIndex ON tbKelime (ulke ASC)");
                sqLiteDatabase.execSQL("CREATE INDEX cUlkeIndex ON tbCizim (ulke ASC)");
            }
            catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
        }

        if (oldVer < 3)
        {
            try
            {
                sqLiteDatabase.execSQL("CREATE INDEX yKelimeNoIndex " +
                                               "ON tbYasakliKelime (kelimeNo ASC)");
            }
            catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
        }

        if (oldVer < 4)
        {
            try
            {
                // The same ids are deleted from tbKelime by no and from tbYasakliKelime by
                // kelimeNo, so no joined rows remain without their word.
                sqLiteDatabase.execSQL("DELETE FROM tbKelime WHERE no IN(30769,29162,18297," +
                        "19300,30883,30453,51534,29212,10616,29290,51806,28441,27713,48239," +
                        "20021,27131,29973,29692,38505,27411,27576,2110,49395,26805,29520,29974," +
                        "30644,29618,30571,604,39490,11210,42718,30321,52234,29163,7541,27755," +
                        "26682,28631,30169,11846,3774,17086,27021,30846,28127,29641,46796,50440," +
                        "29819,8144,29670,48688,19561,49968,30304,119,47503,2616,45547,45163," +
                        "48005,28356,51963,29891,28829,28918,21576,37496,30834,29223,4470,24006," +
                        "27432,5463,26976,28145,30102,20481,50620,30261,26459,27832,29822," +
                        "30811,26911,26579,18006,12125,34403,30180,26523,29961,30565,50018," +
                        "28203,26746,35894,28841,29200,52694,28513,30092,18468,29926,29047," +
                        "29210,29167,30815,26678,39732,29558,30104,29070,29197,3905,48524," +
                        "17173,29766,40815,29420,29274,41673,28745,29807,46121,52076,3315," +
                        "29401,27648,29886,27365,51660,28659,21882,30807,27726,26610,29346," +
                        "30946,27625,27026,49250,27251,11335,29407,28004,27698,30712,30781," +
                        "28345,16795,30325,26806,30149,29962,27524,28348,29725,30849,27566," +
                        "29139,26734,7659,28676,28713,26453,30295,51596,28532,48262,30682," +
                        "49277,28111,30307,26547,26557,26923,27835,30329,49350,29490,29713," +
                        "27696,29972,48043,51243,26500,26515,29870,52609)");
                sqLiteDatabase.execSQL("DELETE FROM tbYasakliKelime WHERE kelimeNo IN(30769," +
                        "29162,18297,19300,30883,30453,51534,29212,10616,29290,51806,28441," +
                        "27713,48239,20021,27131,29973,29692,38505,27411,27576,2110,49395," +
                        "26805,29520,29974,30644,29618,30571,604,39490,11210,42718,30321," +
                        "52234,29163,7541,27755,26682,28631,30169,11846,3774,17086,27021," +
                        "30846,28127,29641,46796,50440,29819,8144,29670,48688,19561,49968," +
                        "30304,119,47503,2616,45547,45163,48005,28356,51963,29891,28829," +
                        "28918,21576,37496,30834,29223,4470,24006,27432,5463,26976,28145," +
                        "30102,20481,50620,30261,26459,27832,29822,30811,26911,26579,18006," +
                        "12125,34403,30180,26523,29961,30565,50018,28203,26746,35894,28841," +
                        "29200,52694,28513,30092,18468,29926,29047,29210,29167,30815,26678," +
                        "39732,29558,30104,29070,29197,3905,48524,17173,29766,40815,29420," +
                        "29274,41673,28745,29807,46121,52076,3315,29401,27648,29886,27365," +
                        "51660,28659,21882,30807,27726,26610,29346,30946,27625,27026,49250," +
                        "27251,11335,29407,28004,27698,30712,30781,28345,16795,30325,26806," +
                        "30149,29962,27524,28348,29725,30849,27566,29139,26734,7659,28676," +
                        "28713,26453,30295,51596,28532,48262,30682,49277,28111,30307,26547," +
                        "26557,26923,27835,30329,49350,29490,29713,27696,29972,48043,51243," +
                        "26500,26515,29870,52609)");
            }
            catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
        }

        if (oldVer < 5)
        {
            try
            {
                // Same two-table delete as the previous step, for a shorter id list.
                sqLiteDatabase.execSQL("DELETE FROM tbKelime WHERE no IN(5004, 5763, 6414, 6608, " +
                        "7144, 8045, 16580, 27442, 28255, 29184, 35801, 36885, 37487, 40983, 5074, " +
                        "6553, 17836, 35400, 35456, 38899, 40366, 50317)");
                sqLiteDatabase.execSQL("DELETE FROM tbYasakliKelime WHERE kelimeNo IN(5004, 5763, " +
                        "6414, 6608, 7144, 8045, 16580, 27442, 28255, 29184, 35801, 36885, 37487, " +
                        "40983, 5074, 6553, 17836, 35400, 35456, 38899, 40366, 50317)");
            }
            catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
        }
    }
}
