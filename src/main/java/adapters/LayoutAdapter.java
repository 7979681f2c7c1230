/*
 * Serves one ViewPager2 page per layout resource id, in array order. The layout id doubles as the
 * view type, so onCreateViewHolder receives the id and inflates it directly. Binding does nothing
 * because each page is only its layout.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewPager2 pages, one layout each, in the order given.
 */
public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.PageHolder>
{
    private final int[] layoutIds;

    public LayoutAdapter(int[] layoutIds)
    {
        this.layoutIds = layoutIds;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Positions with the same layout id share a view type, so they share recycled holders.
        return layoutIds[position];
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    /**
     * There is no data to bind: the inflated layout is the whole page.
     */
    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position)
    {
    }

    @Override
    public int getItemCount()
    {
        return layoutIds.length;
    }

    static class PageHolder extends RecyclerView.ViewHolder
    {
        PageHolder(View view)
        {
            super(view);
        }
    }
}
