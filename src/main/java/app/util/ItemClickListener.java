/*
 * Passes the ListView's item clicks on to the params' DialogInterface listener, together with the
 * controller's dialog and the row position.
 */
package app.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a tapped item of a dialog's list to the params' item listener, and dismisses the dialog
 * unless it is single-choice.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final DialogController controller;
    public final int type;

    public ItemClickListener(DialogParams params, DialogController controller, int type) {
        this.params = params;
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // itemClickListener must be set before any click, or this throws NullPointerException; the
        // listener always runs before the dismiss.
        params.itemClickListener.onClick(controller.dialog, position);
        if (!params.singleChoice) {
            controller.dialog.dismiss();
        }
    }
}
