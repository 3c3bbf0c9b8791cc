/*
 * Walks an ItemListAdapter by index. hasNext compares a cursor with getCount, and next returns
 * getItem at the cursor and then advances it. remove steps the cursor back before removing that
 * item, so the next call to next returns the item that has moved down into the freed slot.
 */
package com.alriza.lib;

import java.util.Iterator;

public final class AdapterIterator implements Iterator {

    final ItemListAdapter adapter;
    /**
     * Index of the item the next call to next will return; it starts at 0.
     */
    private int position;

    public AdapterIterator(final ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean hasNext() {
        return (position < adapter.getCount());
    }

    @Override
    public Object next() {
        return adapter.getItem(position++);
    }

    @Override
    public void remove() {
        // removes the item last returned by next()
        if (position > 0)
            adapter.remove(adapter.getItem(--position));
    }

}
