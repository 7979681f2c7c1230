/*
 * Binds each AppDetails to an ItemCardBinding card. Each of its six text fields is passed through
 * Crypto.decrypt and shown as the word or one of the five banned words. The card then shows either
 * the hint label or the banned-words label, depending on host.app.isHintsEnabled(). The setting is
 * read on every bind, so a rebind picks up a changed setting.
 */
package app.adapters;

import app.binding.ItemCardBinding;
import app.core.Crypto;
import app.model.AppDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnovel.forbiddenwordsgame.OyunTasarim;
import com.valnovel.forbiddenwordsgame.R;

import java.util.List;

/**
 * The word cards: the word and its five banned words. With hints on, the swipe hint shows in
 * place of the banned-words label.
 */
public class WordCardAdapter extends RecyclerView.Adapter<WordCardAdapter.ViewHolder> {
    private final OyunTasarim host;
    private final List<AppDetails> words;

    public WordCardAdapter(OyunTasarim host, List<AppDetails> words) {
        this.host = host;
        this.words = words;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppDetails word = words.get(position);
        ItemCardBinding binding = holder.binding;

        // Fields map by order, not by name: title is the word, and subtitle, author, url, imageUrl
        // and link are banned words one to five.
        binding.wordText.setText(Crypto.decrypt(word.getTitle()));
        binding.bannedOne.setText(Crypto.decrypt(word.getSubtitle()));
        binding.bannedTwo.setText(Crypto.decrypt(word.getAuthor()));
        binding.bannedThree.setText(Crypto.decrypt(word.getUrl()));
        binding.bannedFour.setText(Crypto.decrypt(word.getImageUrl()));
        binding.bannedFive.setText(Crypto.decrypt(word.getLink()));

        // The same two views that OyunTasarim.updateControls switches on the top card.
        boolean hints = host.app.isHintsEnabled();
        // INVISIBLE rather than GONE keeps the hidden label's space, so the card layout does not
        // shift when hints are toggled.
        binding.getRoot().findViewById(R.id.hint_label).setVisibility(hints ? View.VISIBLE : View.INVISIBLE);
        binding.getRoot().findViewById(R.id.words_label).setVisibility(hints ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCardBinding binding;

        ViewHolder(ItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
