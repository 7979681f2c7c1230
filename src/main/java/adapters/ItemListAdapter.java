/*
 * Binds each AppInfo in the given list to a card inflated from MaterialCardBinding2. It fills the
 * name and description text and makes a click on the card call the host activity's
 * openStoreListing with the item's getPlayStore value. RecyclerView creates holders through
 * onCreateViewHolder, then calls onBindViewHolder for each position below getItemCount.
 */
package adapters;

import app.binding.MaterialCardBinding2;
import app.model.AppInfo;
import game.BaseActivity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the other-apps list; a tap opens the app's store listing.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {

    private final BaseActivity host;
    /**
     * The list is held as passed, not copied, so the adapter must be notified of any later change
     * to it.
     */
    private final List<AppInfo> items;

    public ItemListAdapter(BaseActivity host, List<AppInfo> items) {
        this.host = host;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MaterialCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppInfo item = items.get(position);
        holder.binding.nameText.setText(item.getName());
        holder.binding.descriptionText.setText(item.getDescription());
        // The listener captures this position's item, so rebinding a recycled holder replaces it
        // with the new row's item.
        holder.binding.card.setOnClickListener(v -> host.openStoreListing(item.getPlayStore()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MaterialCardBinding2 binding;

        ViewHolder(MaterialCardBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
