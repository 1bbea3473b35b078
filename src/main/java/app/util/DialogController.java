/*
 * Holds the dialog's parts as public fields that TaggedValue.buildDialog fills. install builds a
 * vertical LinearLayout from whichever parts are set: a custom title or an icon-and-title bar,
 * then a message, a list and one button. install runs from the dialog's onCreate after the window
 * feature request. The views it creates are kept in the view fields so they can be reached later.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The parts of an AlertDialogBuilder, laid out when the dialog is created.
 */
public class DialogController {
    public final AlertDialogBuilder dialog;
    public View customTitleView;
    public CharSequence title, message, buttonText;
    public TextView titleView, messageView;
    public Drawable icon;
    public int iconId, buttonWhich;
    public ImageView iconView;
    public DialogInterface.OnClickListener buttonListener;
    public int listLayout = androidx.appcompat.R.layout.abc_select_dialog_material;
    public int listItemLayout = androidx.appcompat.R.layout.select_dialog_item_material;
    public int singleChoiceItemLayout = androidx.appcompat.R.layout.select_dialog_singlechoice_material;
    public ListAdapter adapter;
    /**
     * -1 means no checked row; install checks and scrolls to a row only when the value is 0 or
     * more.
     */
    public int checkedItem = -1;
    public ListView listView;

    public DialogController(AlertDialogBuilder dialog) {
        this.dialog = dialog;
    }

    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener, Message message,
                          Drawable icon) {
        // Only one button is kept, so a later call replaces the earlier which, text and listener.
        buttonWhich = which;
        buttonText = text;
        buttonListener = listener;
    }

    void install() {
        Context context = dialog.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A custom title view takes the place of both title and icon, which are then not shown.
        if (customTitleView != null) {
            root.addView(customTitleView);
        } else if (title != null || icon != null) {
            LinearLayout titleBar = new LinearLayout(context);
            iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
            titleView = new TextView(context);
            titleView.setText(title);
            titleBar.addView(iconView);
            titleBar.addView(titleView);
            root.addView(titleBar);
        }
        if (message != null) {
            messageView = new TextView(context);
            messageView.setText(message);
            root.addView(messageView);
        }
        // The list appears only if listView was created beforehand; install sets its adapter but
        // never creates the ListView.
        if (listView != null) {
            listView.setAdapter(adapter);
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                // setSelection scrolls the list so that the checked row is in view.
                listView.setSelection(checkedItem);
            }
            root.addView(listView);
        }
        if (buttonText != null) {
            Button button = new Button(context);
            button.setText(buttonText);
            // buttonListener and buttonWhich are read at click time, so changes made after install
            // still apply.
            button.setOnClickListener(v -> {
                if (buttonListener != null) {
                    buttonListener.onClick(dialog, buttonWhich);
                }
                // The dialog is dismissed after every click, even when there is no listener.
                dialog.dismiss();
            });
            root.addView(button);
        }
        // This replaces any earlier content; the root holds the parts in the order title, message,
        // list, button.
        dialog.setContentView(root);
    }
}
