/*
 * An ArrayAdapter of dialog items: resource is the row layout and textViewResourceId the TextView
 * inside it that shows each item.
 */
package app.util;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The items of a dialog's list.
 */
public class ListAdapterImpl extends ArrayAdapter<CharSequence> {
    public ListAdapterImpl(Context context, int resource, int textViewResourceId, CharSequence[] items) {
        super(context, resource, textViewResourceId, items);
    }
}
