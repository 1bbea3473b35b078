/*
 * Caller-filled dialog settings, copied by TaggedValue.buildDialog into an AlertDialogBuilder's
 * controller. The inflater is taken from the context at construction, so both belong to the same
 * context.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * What a caller asks of a dialog; TaggedValue.buildDialog turns it into an AlertDialogBuilder.
 */
public class DialogParams {
    public final Context context;
    public final LayoutInflater inflater;
    public View customTitleView;
    public CharSequence title, message, positiveButtonText;
    public Drawable icon;
    public DialogInterface.OnClickListener positiveButtonListener, itemClickListener;
    public DialogInterface.OnKeyListener onKeyListener;
    public ListAdapter adapter;
    /**
     * When true, tapping an item leaves the dialog open, as ItemClickListener shows.
     */
    public boolean singleChoice;
    public boolean cancelable = true;
    /**
     * -1 means no item is checked.
     */
    public int checkedItem = -1;

    public DialogParams(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
