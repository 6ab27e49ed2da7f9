package com.quasaria.Goodnightvideomakersongs.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;

// Base of the dynamic grid's adapters: works on the very list it is handed, so a reorder is seen by
// everyone who holds that list.
public abstract class ABaseGridAdapter extends BaseAdapter {
    private final List<String> items;
    private final int columnCount;
    // An item keeps its id while it moves, so the grid can follow the cell being dragged.
    private final HashMap<String, Long> idMap = new HashMap<>();
    private long nextId = 0;

    protected ABaseGridAdapter(Context context, List<String> items, int columnCount) {
        this.items = items;
        this.columnCount = columnCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Moves the item at originalPosition to newPosition; the items between shift by one.
     */
    public void reorderItems(int originalPosition, int newPosition) {
        // Nothing happens when newPosition is not below the size. Remove then add, e.g. [A,B,C,D]
        // moving 0 to 2 gives [B,C,A,D].
        if (newPosition < items.size()) {
            items.add(newPosition, items.remove(originalPosition));
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        // Ids are keyed by the item string, so equal paths share an id. Ids are never reused, and
        // the map only grows.
        String item = items.get(position);
        Long id = idMap.get(item);
        if (id == null) {
            id = nextId++;
            idMap.put(item, id);
        }
        return id;
    }
}
