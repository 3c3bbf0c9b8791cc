/*
 * Wraps a list in an ArrayAdapter, passing 0 as the layout resource. It is also Iterable, so a
 * for-each loop walks its items through a new AdapterIterator that reads getCount and getItem.
 */
package com.alriza.lib;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.Iterator;
import java.util.List;

public class ItemListAdapter extends ArrayAdapter implements Iterable {

    public ItemListAdapter(Context context, List sections) {
        super(context, 0, sections);
    }

    public final AdapterIterator createIterator() {
        return new AdapterIterator(this);
    }

    @Override
    public Iterator iterator() {
        return createIterator();
    }

}
