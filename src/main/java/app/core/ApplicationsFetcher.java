/*
 * Downloads a JSON catalogue of apps from appsUrl on a one-thread background executor, then parses
 * it on the main thread and hands the entries that suit the user's language to the owning
 * OnlineListDialog. load creates the executor and a main-looper Handler. downloadApplications
 * stores the response text in json and posts parseApplications, which turns each "applications"
 * entry into an AppList of AppInfo descriptions and filters them through collectMatches. The json
 * field is the only state passed from the background step to the main-thread step.
 */
package app.core;

import app.dialogs.OnlineListDialog;

import app.model.AppInfo;
import app.model.AppList;
import com.annimon.stream.Stream;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import game.BaseActivity;

public class ApplicationsFetcher {
    /**
     * Static and mutable, so whatever value it holds when downloadApplications runs is the address
     * fetched.
     */
    static public String appsUrl = "https://apps.example/myapplications.json";
    private final OnlineListDialog dialog;
    private String json;
    private ExecutorService executor;
    private Handler handler;
    public ApplicationsFetcher(OnlineListDialog dialog) {
        this.dialog = dialog;
    }

    public void load() {
        try {
            // Each call builds a fresh executor and handler. Shutdown in the finally block stops
            // the executor from accepting more work but still lets the submitted download run to
            // completion.
            executor = Executors.newSingleThreadExecutor();
            handler = new Handler(Looper.getMainLooper());
            executor.execute(this::downloadApplications);
        } finally {
            executor.shutdown();
        }
    }

    private void downloadApplications() {
        URL url;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            url = new URL(appsUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            InputStream stream = connection.getInputStream();
            // Reads with the platform default charset; lines are rejoined with "\n", which the
            // JSON parser treats as whitespace.
            reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder buffer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
                buffer.append("\n");
            }
            json = buffer.toString();
        } catch (IOException e) {
            // A failed download leaves json unset; parsing then shows nothing.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ignored) {
            }
        }
        // Posted after the finally block, so parsing runs on the main thread whether or not the
        // download succeeded.
        handler.post(this::parseApplications);
    }

    private void parseApplications() {
        try {
            // Fills the dialog only while it is resumed; a response that arrives after the dialog
            // has been paused or closed is dropped.
            if (dialog.isResumed()) {
                BaseActivity host = dialog.host;
                JSONObject obj = new JSONObject(json);
                List<AppList> list = new ArrayList<>();
                // Any missing key or wrong type throws, and the catch below swallows it, so one
                // malformed entry discards the whole list rather than just that app.
                JSONArray applications = obj.getJSONArray("applications");
                for (int i = 0; i < applications.length(); i++) {
                    JSONObject application = applications.getJSONObject(i);
                    JSONArray descriptions = application.getJSONArray("descriptions");
                    AppList appList = new AppList();
                    appList.setId(application.getInt("id"));
                    appList.setName(application.getString("name"));
                    appList.setEnglish(application.getBoolean("english"));
                    appList.setPlayStore(application.getString("playStore"));
                    List<AppInfo> internalList = new ArrayList<>();
                    for (int j = 0; j < descriptions.length(); j++) {
                        JSONObject description = descriptions.getJSONObject(j);
                        AppInfo appInfo = new AppInfo();
                        appInfo.setName(description.getString("name"));
                        appInfo.setLanguage(description.getString("language"));
                        appInfo.setDescription(description.getString("description"));
                        appInfo.setImage(description.getString("image"));
                        // Each description inherits its parent app's playStore value, because the
                        // description objects are not read for one.
                        appInfo.setPlayStore(appList.getPlayStore());
                        internalList.add(appInfo);
                    }
                    appList.setApplicationList(internalList);
                    list.add(appList);
                }
                // collectMatches appends into this shared list in the order in which apps and
                // descriptions appear in the JSON.
                final List<AppInfo> newList = new ArrayList<>();
                Stream.of(list)
                        .forEach(appList -> collectMatches(host, newList, appList));
                dialog.showItems(newList);
            }
        } catch (Exception ignored) {
        }
    }

    // Adds the descriptions of every other app in the host's language; apps marked as english
    // fall back to their English descriptions when none match that language.
    static private void collectMatches(BaseActivity host, final List<AppInfo> newList, AppList appList) {
        if (!"com.valnovel.forbiddenwordsgame".equals(appList.getPlayStore())) {
            if (appList.getEnglish()) {
                // For apps marked english, first count the descriptions in the host language.
                // Example: host language "DE" becomes "de"; descriptions en and fr give a count of
                // 0, so isInLanguageOrEnglish keeps only the en one. If a de description is
                // present, the count is 1 and only de entries are kept.
                long count = Stream.of((List<AppInfo>) appList.getApplicationList())
                        .filter(item -> ApplicationsFetcher.isInLanguage(host, item))
                        .count();
                Stream.of((List<AppInfo>) appList.getApplicationList())
                        .filter(item -> isInLanguageOrEnglish(count, host, item))
                        .forEach(newList::add);
            } else {
                Stream.of((List<AppInfo>) appList.getApplicationList())
                        .filter(item -> isInLanguageOnly(host, item))
                        .forEach(newList::add);
            }
        }
    }

    static private boolean isInLanguage(BaseActivity host, AppInfo item) {
        // Compares against the lowercased app language, so description languages must be lowercase
        // codes to match.
        return item.getLanguage().equals(host.app.getAppLanguage().toLowerCase());
    }

    static private boolean isInLanguageOrEnglish(long count, BaseActivity host, AppInfo item) {
        return item.getLanguage().equals(count > 0 ? host.app.getAppLanguage().toLowerCase() : "en");
    }

    static private boolean isInLanguageOnly(BaseActivity host, AppInfo item) {
        return item.getLanguage().equals(host.app.getAppLanguage().toLowerCase());
    }
}
