/*
 * Shows a list of items in a RecyclerView, loaded through an ApplicationsFetcher that
 * onViewCreated builds with this dialog. showItems is public and receives the list to display. It
 * checks connectivity and then either shows the offline image or installs an ItemListAdapter with
 * a LinearLayoutManager. The close button plays the ok sound and dismisses.
 */
package app.dialogs;

import adapters.ItemListAdapter;
import base.BaseDialog;
import app.binding.ListItemBinding;
import app.core.ApplicationsFetcher;
import game.BaseActivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnovel.forbiddenwordsgame.R;

import java.util.List;

public class OnlineListDialog extends BaseDialog {

    /**
     * Assigned in onViewCreated before the fetcher is created; showItems and isNetworkAvailable
     * read it.
     */
    public BaseActivity host;
    private ListItemBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ListItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        host = (BaseActivity) getActivity();

        binding.closeButton.setOnClickListener(this::onCancelClicked);

        ApplicationsFetcher applicationsFetcher = new ApplicationsFetcher(this);

        applicationsFetcher.load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Dialog;
    }

    private void onCancelClicked(View v) {
        host.playSound(R.raw.ok);
        dismiss();
    }

    /**
     * Connectivity is checked when the list arrives, not when loading starts. When offline,
     * offlineImage is shown, dataList is ignored and the list stays empty.
     */
    public void showItems(List dataList) {

        if (!isNetworkAvailable()) {
            binding.offlineImage.setVisibility(View.VISIBLE);
        } else {
            // The list is passed to ItemListAdapter as received; a null or empty list is not
            // checked here.
            ItemListAdapter adapter = new ItemListAdapter(host, dataList);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(host));
        }
    }

    /**
     * Returns true only when there is an active network that reports both available and
     * connected-or-connecting. With no active network, the null check returns false and
     * short-circuits before the other two calls.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = ((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
