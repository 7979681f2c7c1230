/*
 * Loads a shuffled word list off the main thread for a ProgressDialog's host. Back on the main
 * thread it installs the list in the card stack, resumes the game and closes the dialog. The
 * host's wordCards field carries the result from the background step to the main-thread step.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.adapters.WordCardAdapter;
import app.dialogs.ProgressDialog;

public class DialogDataLoader {
    private final ProgressDialog dialog;
    private ExecutorService executor;
    private Handler handler;
    public DialogDataLoader(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    public void start() {
        try {
            executor = Executors.newSingleThreadExecutor();
            handler = new Handler(Looper.getMainLooper());
            executor.execute(this::loadData);
        } finally {
            executor.shutdown();
        }
    }

    private void loadData() {
        // Runs on the executor thread; the language index is passed to the database as a string.
        this.dialog.host.wordCards = this.dialog.host.database.getShuffledWords(Integer.toString(this.dialog.host.languageIndex));
        handler.post(this::updateAdapter);
    }

    private void updateAdapter() {
        WordCardAdapter adapter = new WordCardAdapter(this.dialog.host, this.dialog.host.wordCards);
        this.dialog.host.binding.cardStack.setAdapter(adapter);
        this.dialog.host.resumeOrShowChangeTeam(false);
        // The loaded flag is set even when the dialog is not resumed. In that case dismiss is
        // skipped and the dialog stays open.
        this.dialog.loaded = true;
        if (this.dialog.isResumed()) {
            this.dialog.dismiss();
        }
    }
}
