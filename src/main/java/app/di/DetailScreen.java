package app.di;

import android.content.Context;

/**
 * The detail screen's object graph: its context and the MainScreen it belongs to.
 */
public final class DetailScreen {
    private final Context context;
    private final MainScreen mainScreen;

    public DetailScreen(Context context, MainScreen mainScreen) {
        this.context = context;
        this.mainScreen = mainScreen;
    }

    public Context getContext() {
        return this.context;
    }

    public MainScreen getMainScreen() {
        return this.mainScreen;
    }
}
