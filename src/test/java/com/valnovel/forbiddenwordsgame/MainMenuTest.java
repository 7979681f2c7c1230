/*
 * Drives the main menu activity AnaEkran under Robolectric and checks its four buttons, the rate
 * prompt shown on back, and the list of other apps that the exit button opens. Each test builds
 * the activity with setup() and reaches its views through generated bindings on the first child of
 * the content root. Dialogs are found by fragment tag after pending transactions are flushed and
 * the main looper is idled. The other-apps test serves a local JSON file from an in-process HTTP
 * server and points the static ApplicationsFetcher.appsUrl at it. It puts the old URL back
 * afterwards because that field is shared across tests.
 */
package com.valnovel.forbiddenwordsgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.binding.ButtonOverlayBinding;
import app.binding.ItemLayoutBinding;
import app.binding.ListItemBinding;
import app.binding.MaterialCardBinding2;
import app.core.ApplicationsFetcher;
import net.sqlcipher.database.SQLiteDatabase;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest
{
    /**
     * Binds to the root view that setContentView placed under android.R.id.content, so it only
     * fits while the menu uses this layout; after a recreate it must be called again on the new
     * instance, because the old views belong to the destroyed one.
     */
    static ItemLayoutBinding menu(AnaEkran activity)
    {
        return ItemLayoutBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static DialogFragment dialog(AnaEkran activity, String tag)
    {
        // Without committing queued show() transactions and idling the looper, a dialog requested
        // by a click a moment ago may not be attached yet, and findFragmentByTag would return
        // null.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Polls at most 500 times with a 10 ms sleep, so about five seconds, idling the main looper
     * between checks so results posted from background threads are delivered; if the condition is
     * still false at the end the final assertion fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException
    {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void menuLabelsAndButtonsOpenTheirScreens()
    {
        ActivityController<AnaEkran> controller = Robolectric.buildActivity(AnaEkran.class).setup();
        AnaEkran activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        ItemLayoutBinding views = menu(activity);
        assertEquals("Play", views.playButton.getText().toString());
        assertEquals("Share", views.shareButton.getText().toString());
        assertEquals("Exit", views.exitButton.getText().toString());
        assertEquals("Settings", views.settingsButton.getText().toString());
        // capitalize upper-cases the first letter and lowercases the rest, so "pLAY" becomes
        // "Play"; an empty input comes back empty instead of failing on a missing first character.
        assertEquals("Play", activity.capitalize("pLAY"));
        assertEquals("", activity.capitalize(""));

        views.playButton.performClick();
        assertEquals(OyunAyarlari.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        views.shareButton.performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.appGameShare), share.getStringExtra(Intent.EXTRA_TEXT));

        views.exitButton.performClick();
        // Exit does not finish the activity; it opens the dialog tagged OtherAppDialog.
        assertTrue(dialog(activity, "OtherAppDialog").getDialog().isShowing());

        views.settingsButton.performClick();
        // Settings is started for a result, which is how the menu learns to react when it returns.
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Ayarlar.class.getName(), settings.intent.getComponent().getClassName());
        // A handle is taken before the result arrives so the test can later prove the activity
        // closed the database.
        SQLiteDatabase db = activity.database.getReadableDatabase("");
        // Delivering result code 1000 makes the activity rebuild itself: controller.get() then
        // returns a different instance whose freshly inflated menu still reads "Play".
        shadow.receiveResult(settings.intent, 1000, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get() != activity);
        assertEquals("Play", menu(controller.get()).playButton.getText().toString());
        // A query on the old handle must throw IllegalStateException; if it succeeds, the database
        // stayed open and the explicit AssertionError reports that.
        try
        {
            db.rawQuery("SELECT 1", null);
            throw new AssertionError("database still open");
        }
        catch (IllegalStateException closed)
        {
            // closeDatabase() ran before the rebuild
        }
    }

    @Test
    public void backShowsRateDialogUntilRatedThenFinishes()
    {
        AnaEkran activity = Robolectric.buildActivity(AnaEkran.class).setup().get();
        // While the app is not rated, the first back press shows the rate prompt instead of
        // finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        DialogFragment rate = dialog(activity, "RateAppDialog");
        assertTrue(rate.getDialog().isShowing());
        assertFalse(activity.isFinishing());

        // Rating records the flag in the application object and opens the store listing for this
        // package through a market: URI; after that a back press finishes directly.
        ButtonOverlayBinding.bind(rate.requireView()).rateButton.performClick();
        assertTrue(activity.app.isRated());
        Intent listing = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), listing.getDataString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogExitClosesApp()
    {
        AnaEkran activity = Robolectric.buildActivity(AnaEkran.class).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The prompt's exit button finishes the activity without recording a rating.
        ButtonOverlayBinding.bind(dialog(activity, "RateAppDialog").requireView()).exitButton.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.app.isRated());
    }

    static List<String> names(RecyclerView list)
    {
        // A fixed 1000 by 3000 pixel measure and layout pass makes the RecyclerView create its
        // rows; without a layout pass it has no children to read. Only rows that fit in that area
        // are collected, in adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
        {
            names.add(MaterialCardBinding2.bind(list.getChildAt(i)).nameText.getText().toString());
        }
        return names;
    }

    static ListItemBinding openOtherApps(AnaEkran activity, String language) throws InterruptedException
    {
        // The language is set before the dialog opens because the dialog picks each app's text for
        // that language when the list arrives.
        activity.app.setAppLanguage(language);
        menu(activity).exitButton.performClick();
        ListItemBinding views = ListItemBinding.bind(dialog(activity, "OtherAppDialog").requireView());
        // The fetch has finished either way once an adapter is set (online) or the offline image
        // shows (offline).
        waitFor(() -> views.recyclerView.getAdapter() != null || views.offlineImage.getVisibility() == View.VISIBLE);
        return views;
    }

    @Test
    public void otherAppsListsServedAppsInAppLanguageAndOpensTheirListing() throws Exception
    {
        // The fixture path is relative to the working directory, so the test expects to run from
        // the module directory.
        byte[] json = Files.readAllBytes(Paths.get("stubs/apps/myapplications.json"));
        // Port 0 lets the system pick a free port, which is read back from getAddress() when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/myapplications.json", exchange ->
        {
            // The length is sent first, then the body is written and the exchange closed so the
            // client receives a complete response.
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
        // The field is static, so its old value is saved here and restored in finally even when an
        // assertion fails.
        String oldUrl = ApplicationsFetcher.appsUrl;
        ApplicationsFetcher.appsUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/myapplications.json";
        try
        {
            AnaEkran activity = Robolectric.buildActivity(AnaEkran.class).setup().get();

            // German: the German text where there is one, English for the app marked english
            ListItemBinding views = openOtherApps(activity, "de");
            RecyclerView list = views.recyclerView;
            assertEquals(List.of("Wortkette", "Colour Match"), names(list));
            // Clicking a row opens that app's store listing, which differs from this app's own.
            list.getChildAt(0).performClick();
            assertEquals("market://details?id=com.valnovel.wordchain",
                    shadowOf(activity).getNextStartedActivity().getDataString());
            // The dialog is closed so that the next lookup by the same tag finds the newly shown
            // one.
            views.closeButton.performClick();

            // English: this app's own entry is left out
            views = openOtherApps(activity, "en");
            assertEquals(List.of("Word Chain", "Colour Match"), names(views.recyclerView));
            assertEquals(View.GONE, views.offlineImage.getVisibility());
            views.closeButton.performClick();

            // Offline when the list arrives: the offline image and no list
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network the arriving list is treated as offline, so the offline image
            // shows and no adapter is set, even though the local server still answers.
            shadowOf(cm).setActiveNetworkInfo(null);
            views = openOtherApps(activity, "en");
            assertEquals(View.VISIBLE, views.offlineImage.getVisibility());
            assertNull(views.recyclerView.getAdapter());
        }
        finally
        {
            ApplicationsFetcher.appsUrl = oldUrl;
            server.stop(0);
        }
    }
}
