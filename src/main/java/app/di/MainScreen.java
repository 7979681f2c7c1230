package app.di;

import android.content.Context;

import app.support.Dependency;

/**
 * The main screen's object graph: its context and the two dependencies it was built with.
 */
public final class MainScreen {
    private final Context context;
    private final Dependency primary;
    private final Dependency secondary;

    public MainScreen(Context context, Dependency primary, Dependency secondary) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
    }

    public Context getContext() {
        return this.context;
    }

    public Dependency getPrimary() {
        return this.primary;
    }

    public Dependency getSecondary() {
        return this.secondary;
    }
}
