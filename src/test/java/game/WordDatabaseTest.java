/*
 * Robolectric tests of WordDatabase against the bundled taboo asset, which these checks expect to
 * hold 12 words in each of languages 1 to 8. They cover the first-run copy, per-language counts,
 * shuffled word lists with their banned words, marking and resetting shown words, the upgrade of a
 * version-1 file, and a wrong password. Because the instance is a static singleton, freshStart and
 * forgetInstance make every test begin with no instance and no file. The query helper checks
 * results against the file itself.
 */
package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.AppDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WordDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File file;

    // The app start (Uygulama) may already have copied the file; each test starts again from no file.
    @Before
    public void freshStart() throws Exception {
        // The instance is closed and dropped before the file is deleted, so the test's getInstance
        // opens the new file and does not reuse a connection to the old one.
        forgetInstance();
        file = context.getDatabasePath("taboo");
        SQLiteDatabase.deleteDatabase(file);
    }

    // The static instance outlives a test's app; the next app must make its own.
    @After
    public void forgetInstance() throws Exception {
        WordDatabase.getInstance(context).close();
        // mInstance is private, so reflection clears it; the null receiver works because the field
        // is static.
        Field instance = WordDatabase.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void firstRunCopiesTheBundledFile_andCountsEachLanguage() throws Exception {
        WordDatabase db = WordDatabase.getInstance(context);
        db.createIfMissing();

        try (InputStream asset = context.getAssets().open("taboo")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        // Each language's count is read straight from the file and must equal both 12 and
        // countRemaining, which returns the count as a string.
        for (int language = 1; language <= 8; language++) {
            String expected = query("SELECT COUNT(*) FROM tbKelime WHERE ulke = ?", language).get(0);
            assertEquals("12", expected);
            assertEquals(expected, db.countRemaining(String.valueOf(language)));
        }
        // A language with no words counts "0" rather than failing.
        assertEquals("0", db.countRemaining("9"));
    }

    @Test
    public void aFailedCopyLeavesNoFile_soTheNextStartCopiesAgain() throws Exception {
        // The framework's assets hold no "taboo", so this copy fails after the helper made the file.
        WordDatabase.getInstance(new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        }).createIfMissing();
        // The half-made file must be gone: a start copies only when the file is missing, so a
        // leftover would be kept as the database.
        assertFalse(file.exists());

        // The instance bound to the wrapper is dropped, so the next instance reads the real
        // assets.
        forgetInstance();
        WordDatabase db = WordDatabase.getInstance(context);
        db.createIfMissing();
        assertEquals("12", db.countRemaining("1"));
    }

    @Test
    public void shuffledWordsHoldEachUnshownWordWithItsFiveBannedWords() {
        WordDatabase db = WordDatabase.getInstance(context);
        db.createIfMissing();
        List<AppDetails> all = db.getShuffledWords("4");
        assertEquals(12, all.size());
        int shownId = all.get(0).getId();
        db.markShown(String.valueOf(shownId));

        List<AppDetails> words = db.getShuffledWords("4");
        // Marking one word shown removes only that word from the next list, so 12 becomes 11.
        assertEquals(11, words.size());
        for (AppDetails word : words) {
            assertFalse(word.getId() == shownId);
            // The title must be the kelime stored under the word's number for language 4, and the
            // five banned-word fields must be exactly its tbYasakliKelime rows.
            assertEquals(query("SELECT kelime FROM tbKelime WHERE no = ? AND ulke = 4", word.getId()),
                    Arrays.asList(word.getTitle()));
            Set<String> banned = banned(word);
            assertEquals(new HashSet<>(query("SELECT kelime FROM tbYasakliKelime WHERE kelimeNo = ?",
                    word.getId())), banned);
            // Because banned is a set, a size of 5 also shows that the five words are distinct.
            assertEquals(5, banned.size());
        }
    }

    @Test
    public void markShownAndResetShownMoveOnlyThatLanguagesCount() {
        WordDatabase db = WordDatabase.getInstance(context);
        db.createIfMissing();
        List<AppDetails> words = db.getShuffledWords("2");
        db.markShown(String.valueOf(words.get(0).getId()));
        db.markShown(String.valueOf(words.get(1).getId()));
        // Two words shown in language 2 take its count from 12 to 10, while language 7 keeps 12.
        assertEquals("10", db.countRemaining("2"));
        assertEquals("12", db.countRemaining("7"));

        // A second start keeps the file and so what was shown.
        db.createIfMissing();
        assertEquals("10", db.countRemaining("2"));

        words = db.getShuffledWords("7");
        db.markShown(String.valueOf(words.get(0).getId()));
        // Resetting language 2 brings it back to 12 but leaves the one word shown in language 7,
        // so that language stays at 11.
        db.resetShown("2");
        assertEquals("12", db.countRemaining("2"));
        assertEquals("11", db.countRemaining("7"));
    }

    @Test
    public void aVersionOneFileIsUpgradedAndTheListedWordsGo() {
        // No tbCizim table: the first step fails half way and the later steps must still run.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE tbKelime (no INTEGER, kelime TEXT, ulke INTEGER, gosterildi INTEGER)");
        old.execSQL("CREATE TABLE tbYasakliKelime (kelimeNo INTEGER, kelime TEXT)");
        // Five language-2 words, each with five banned words; only number 7 is expected to survive
        // the upgrade.
        for (int no : new int[]{7, 30769, 52609, 5004, 50317}) {
            old.execSQL("INSERT INTO tbKelime VALUES (?, ?, 2, 0)", new Object[]{no, "Word" + no});
            for (int i = 1; i <= 5; i++)
                old.execSQL("INSERT INTO tbYasakliKelime VALUES (?, ?)", new Object[]{no, "Ban" + no + "x" + i});
        }
        // Version 1 makes the next open run the upgrade steps, which end at version 5.
        old.setVersion(1);
        old.close();

        WordDatabase db = WordDatabase.getInstance(context);
        db.createIfMissing();
        // Only word 7 is left, so the other four numbers are among those the upgrade deletes.
        assertEquals("1", db.countRemaining("2"));
        List<AppDetails> words = db.getShuffledWords("2");
        assertEquals(1, words.size());
        assertEquals("Word7", words.get(0).getTitle());
        assertEquals(new HashSet<>(Arrays.asList("Ban7x1", "Ban7x2", "Ban7x3", "Ban7x4", "Ban7x5")), banned(words.get(0)));
        db.close();

        // The banned words of the deleted words are removed with them.
        assertEquals(Arrays.asList("7"), query("SELECT DISTINCT kelimeNo FROM tbYasakliKelime"));
        // The upgrade leaves exactly these two indexes, listed in name order.
        assertEquals(Arrays.asList("kUlkeIndex", "yKelimeNoIndex"),
                query("SELECT name FROM sqlite_master WHERE type = 'index' ORDER BY name"));
        SQLiteDatabase upgraded = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(5, upgraded.getVersion());
        upgraded.close();
    }

    // A key the file doesn't take: the queries fail, the count is "0" and the list empty.
    @Test
    public void aWrongPasswordGivesNoWords() {
        WordDatabase db = WordDatabase.getInstance(context);
        db.createIfMissing();
        // The password is set after the file was opened and still takes effect, so it is read when
        // each query runs; both calls must fail quietly.
        WordDatabase.password = "secret";
        try {
            assertEquals("0", db.countRemaining("1"));
            assertTrue(db.getShuffledWords("1").isEmpty());
        } finally {
            // password is static, so it must be put back for the tests that follow.
            WordDatabase.password = "";
        }
        // With the key restored, the same instance reads all 12 words again.
        assertEquals("12", db.countRemaining("1"));
    }

    /**
     * AppDetails carries a word's five banned words in its subtitle, author, url, imageUrl and
     * link fields; the set ignores their order.
     */
    private static Set<String> banned(AppDetails word) {
        return new HashSet<>(Arrays.asList(word.getSubtitle(), word.getAuthor(), word.getUrl(),
                word.getImageUrl(), word.getLink()));
    }

    /**
     * Runs the SQL on its own read-only connection and returns the first column of each row as
     * text, so a COUNT gives ["12"]. The arguments become strings because rawQuery binds String
     * values.
     */
    private List<String> query(String sql, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++)
            values[i] = String.valueOf(args[i]);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<String> rows = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, values)) {
            while (c.moveToNext())
                rows.add(c.getString(0));
        }
        db.close();
        return rows;
    }
}
