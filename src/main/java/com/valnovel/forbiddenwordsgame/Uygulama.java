/*
 * Holds every user setting in one private SharedPreferences file and exposes typed getters and
 * setters over it. Each setter writes with apply, so the next getter sees the value at once while
 * the disk write happens in the background. On creation it seeds the app and game language from
 * the device locale the first time, and it makes sure the word database exists. Keys never written
 * read as fixed defaults, so a fresh install reads two teams, empty team names, and sound,
 * vibration, hints and ads on.
 */
package com.valnovel.forbiddenwordsgame;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import game.WordDatabase;

/**
 * Every setting the screens read and write, kept in SharedPreferences.
 */
public class Uygulama extends Application
{
    public static final String PREFS = "settings";
    public static final String APP_LANGUAGE = "appLanguage";
    private static final String GAME_LANGUAGE = "gameLanguage";
    /**
     * Languages the app supports; deviceLanguage falls back to English for any other locale.
     */
    private static final List<String> LANGUAGES = Arrays.asList("tr", "en", "de", "fr", "it", "pt", "es", "pl");

    /**
     * Set in onCreate; every accessor reads through it, so none may run before the application is
     * created.
     */
    private SharedPreferences preferences;

    /**
     * The device language when the app has it, else English.
     */
    public static String deviceLanguage()
    {
        // Example: a device set to Japanese gives "ja", which is not in the list, so "en" is
        // returned; a German device gives "de".
        String language = Locale.getDefault().getLanguage();
        return LANGUAGES.contains(language) ? language : "en";
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        preferences = getSharedPreferences(PREFS, MODE_PRIVATE);
        // Both languages are fixed on the first run, so a later app-language change leaves the game language alone.
        if (!preferences.contains(GAME_LANGUAGE))
        {
            // One editor writes both keys, so they are stored together.
            preferences.edit().putString(APP_LANGUAGE, deviceLanguage()).putString(GAME_LANGUAGE, deviceLanguage()).apply();
        }
        // Runs on every process start, after the language defaults are stored.
        WordDatabase.getInstance(this).createIfMissing();
    }

    private int getInt(String key, int defaultValue) { return preferences.getInt(key, defaultValue); }

    private void putInt(String key, int value) { preferences.edit().putInt(key, value).apply(); }

    private boolean getBoolean(String key, boolean defaultValue) { return preferences.getBoolean(key, defaultValue); }

    private void putBoolean(String key, boolean value) { preferences.edit().putBoolean(key, value).apply(); }

    /**
     * Missing string keys read as the empty string rather than null.
     */
    private String getString(String key) { return preferences.getString(key, ""); }

    private void putString(String key, String value) { preferences.edit().putString(key, value).apply(); }

    public String getAppLanguage() { return preferences.getString(APP_LANGUAGE, "en"); }

    public void setAppLanguage(String language) { putString(APP_LANGUAGE, language); }

    public String getGameLanguage() { return preferences.getString(GAME_LANGUAGE, "en"); }

    public void setGameLanguage(String language) { putString(GAME_LANGUAGE, language); }

    /**
     * The team count and its picker index are stored under separate keys; nothing here keeps the
     * two in step.
     */
    public int getTeamCount() { return getInt("teamCount", 2); }

    public void setTeamCount(int count) { putInt("teamCount", count); }

    public int getTeamCountIndex() { return getInt("teamCountIndex", 0); }

    public void setTeamCountIndex(int index) { putInt("teamCountIndex", index); }

    public int getTimeIndex() { return getInt("timeIndex", 0); }

    public void setTimeIndex(int index) { putInt("timeIndex", index); }

    public int getPassIndex() { return getInt("passIndex", 0); }

    public void setPassIndex(int index) { putInt("passIndex", index); }

    public int getScoreIndex() { return getInt("scoreIndex", 0); }

    public void setScoreIndex(int index) { putInt("scoreIndex", index); }

    /**
     * Seconds per turn; the defaults below are what OyunAyarlari makes of indexes 0.
     */
    public int getRoundTime() { return getInt("roundTime", 60); }

    public void setRoundTime(int seconds) { putInt("roundTime", seconds); }

    public int getPassLimit() { return getInt("passLimit", 0); }

    public void setPassLimit(int limit) { putInt("passLimit", limit); }

    public int getScoreLimit() { return getInt("scoreLimit", 25); }

    public void setScoreLimit(int limit) { putInt("scoreLimit", limit); }

    /**
     * An empty name stands for the default team name.
     */
    public String getTeam1Name() { return getString("team1Name"); }

    public void setTeam1Name(String name) { putString("team1Name", name); }

    public String getTeam2Name() { return getString("team2Name"); }

    public void setTeam2Name(String name) { putString("team2Name", name); }

    public String getTeam3Name() { return getString("team3Name"); }

    public void setTeam3Name(String name) { putString("team3Name", name); }

    public String getTeam4Name() { return getString("team4Name"); }

    public void setTeam4Name(String name) { putString("team4Name", name); }

    /**
     * Raw Lottie ids, from the ten that CategoryDialog offers.
     */
    public int getTeam1Animation() { return getInt("team1Animation", 2131820547); }

    public void setTeam1Animation(int animation) { putInt("team1Animation", animation); }

    public int getTeam2Animation() { return getInt("team2Animation", 2131820557); }

    public void setTeam2Animation(int animation) { putInt("team2Animation", animation); }

    public int getTeam3Animation() { return getInt("team3Animation", 2131820551); }

    public void setTeam3Animation(int animation) { putInt("team3Animation", animation); }

    public int getTeam4Animation() { return getInt("team4Animation", 2131820562); }

    public void setTeam4Animation(int animation) { putInt("team4Animation", animation); }

    /**
     * Ads stay on until setAdsEnabled(false) has been stored.
     */
    public boolean isAdsEnabled() { return getBoolean("adsEnabled", true); }

    public void setAdsEnabled(boolean enabled) { putBoolean("adsEnabled", enabled); }

    public boolean isRated() { return getBoolean("rated", false); }

    public void setRated(boolean rated) { putBoolean("rated", rated); }

    public boolean isRulesShown() { return getBoolean("rulesShown", false); }

    public void setRulesShown(boolean shown) { putBoolean("rulesShown", shown); }

    public boolean isSoundEnabled() { return getBoolean("soundEnabled", true); }

    public void setSoundEnabled(boolean enabled) { putBoolean("soundEnabled", enabled); }

    public boolean isVibrationEnabled() { return getBoolean("vibrationEnabled", true); }

    public void setVibrationEnabled(boolean enabled) { putBoolean("vibrationEnabled", enabled); }

    public boolean isHintsEnabled() { return getBoolean("hintsEnabled", true); }

    public void setHintsEnabled(boolean enabled) { putBoolean("hintsEnabled", enabled); }
}
