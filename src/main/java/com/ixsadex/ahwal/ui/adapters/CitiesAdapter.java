/*
 * Renders the caller's list of City objects, each as its name plus a selection marker. A tap goes
 * through ViewHolder to selectItem, which clears the last selected city it finds, flags the tapped
 * one, refreshes both rows and reports the move to the CityMoveListener. removeItem deletes a row
 * and reports it through the CityClickListener. Both change the list and the City objects in
 * place, so the caller that passed the list sees the changes.
 */
package com.ixsadex.ahwal.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.storage.entity.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the stored cities. A tap moves the selection to the tapped city and reports the move;
 * removeItem drops a city from the list and reports it to the click listener.
 */
public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.ViewHolder> {
    private final Context context;
    /**
     * Must be a mutable list, because removeItem calls remove on it; a list from Arrays.asList or
     * Collections.unmodifiableList would throw.
     */
    private List<City> cities = new ArrayList<>();
    private CityClickListener cityClickListener;
    private CityMoveListener cityMoveListener;

    public CitiesAdapter(Context context) {
        this.context = context;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
        // A full refresh with no diffing, so no per-row animations run.
        notifyDataSetChanged();
    }

    public void setCityClickListener(CityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    public void setCityMoveListener(CityMoveListener cityMoveListener) {
        this.cityMoveListener = cityMoveListener;
    }

    /**
     * True only for positions outside the list, such as NO_POSITION (-1) for a row that is being
     * removed; every real row may be swiped.
     */
    public boolean isSwipeLocked(int position) {
        return position < 0 || position >= cities.size();
    }

    public void removeItem(int position) {
        // The removal happens first, so the listener receives the removed City with its old
        // position. An out-of-range position throws IndexOutOfBoundsException.
        City city = cities.remove(position);
        notifyItemRemoved(position);
        if (cityClickListener != null) {
            cityClickListener.onCityClick(position, city);
        }
    }

    /**
     * Moves the selection from the selected city to the one at position.
     */
    void selectItem(int position) {
        // Scans the whole list; if several cities are flagged, from ends up as the last of them
        // and only that one is cleared.
        int from = -1;
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).isSelected()) {
                from = i;
            }
        }
        // Tapping the already selected city does nothing and notifies no listener.
        if (from == position) {
            return;
        }
        if (from >= 0) {
            cities.get(from).setSelected(false);
            notifyItemChanged(from);
        }
        cities.get(position).setSelected(true);
        notifyItemChanged(position);
        if (cityMoveListener != null) {
            // With no previous selection the move is reported as from equal to to: tapping row 2
            // when nothing was selected gives onCityMoved(2, 2).
            cityMoveListener.onCityMoved(from >= 0 ? from : position, position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        City city = cities.get(position);
        holder.name.setText(city.getName());
        // INVISIBLE keeps the marker's space, so names line up whether or not a row is selected.
        holder.selected.setVisibility(city.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * An inner, non-static class, so the click handler can call the adapter's selectItem.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView selected;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.city_name);
            selected = itemView.findViewById(R.id.city_selected);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row is being removed or the data changed before the
                    // next layout; the tap is ignored then.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        selectItem(position);
                    }
                }
            });
        }
    }

    public interface CityClickListener {
        void onCityClick(int position, City city);
    }

    public interface CityMoveListener {
        void onCityMoved(int from, int to);
    }
}
