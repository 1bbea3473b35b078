/*
 * Drives the dialog that a TaggedValue builds from its DialogParams payload, under Robolectric.
 * params fills in a title, a two-item adapter and an item listener. show builds the dialog, shows
 * it and runs the main looper. Each test then inspects the views held by the DialogController. The
 * got array records the which value: slot 0 from the positive button listener, slot 1 from the
 * item listener.
 */
package app.util;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import videocrop.nocropvideo.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaggedValueDialogTest {
    /**
     * The application is wrapped in AppTheme so that theme attributes resolve from it, including
     * the alert dialog theme that the last test checks.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final int[] got = {0, 0};

    private DialogParams params(TaggedValue value) {
        DialogParams params = (DialogParams) value.payload;
        params.title = "Title";
        params.adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"a", "b"});
        params.itemClickListener = (dialog, which) -> got[1] = which;
        return params;
    }

    private AlertDialogBuilder show(TaggedValue value) {
        AlertDialogBuilder dialog = value.buildDialog();
        dialog.show();
        // Runs the tasks queued on the main looper, so the dialog's posted setup has finished
        // before any view is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsWhatTheParamsAsk() {
        TaggedValue value = new TaggedValue(context, 0);
        DialogParams params = params(value);
        params.message = "Message";
        params.positiveButtonText = "OK";
        params.positiveButtonListener = (dialog, which) -> got[0] = which;
        AlertDialogBuilder dialog = show(value);
        DialogController controller = dialog.controller;
        assertEquals("Title", controller.titleView.getText().toString());
        assertEquals(View.GONE, controller.iconView.getVisibility());
        assertEquals("Message", controller.messageView.getText().toString());
        ListView list = controller.listView;
        assertTrue(list.isShown());
        assertEquals(2, list.getCount());
        ViewGroup root = (ViewGroup) list.getParent();
        // The button is taken as the last child of the list's parent. This only works while the
        // buttons are laid out after the list in that container.
        TextView button = (TextView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("OK", button.getText().toString());
        button.performClick();
        // -1 is DialogInterface.BUTTON_POSITIVE. The click is also expected to dismiss the dialog.
        assertEquals(-1, got[0]);
        assertFalse(dialog.isShowing());
        // The dialog is shown again to check that a plain item click also reports its position and
        // dismisses the dialog.
        dialog.show();
        shadowOf(list).performItemClick(1);
        assertEquals(1, got[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customTitleWinsAndSingleChoiceStaysOpen() {
        TaggedValue value = new TaggedValue(context, 0, null);
        DialogParams params = params(value);
        params.customTitleView = new TextView(context);
        params.singleChoice = true;
        params.checkedItem = 1;
        AlertDialogBuilder dialog = show(value);
        assertTrue(params.customTitleView.isShown());
        // With a custom title view, the built-in title view is expected to be null rather than
        // just hidden.
        assertNull(dialog.controller.titleView);
        ListView list = dialog.controller.listView;
        assertEquals(ListView.CHOICE_MODE_SINGLE, list.getChoiceMode());
        assertEquals(1, list.getCheckedItemPosition());
        // In single-choice mode the click reports which=0 but leaves the dialog open.
        shadowOf(list).performItemClick(0);
        assertEquals(0, got[1]);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void resolvesTheAlertDialogTheme() {
        int alertTheme = androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog_Alert;
        // A theme id of 0 falls back to the context theme's AppCompat alert overlay, while a
        // nonzero id is returned unchanged.
        assertEquals(alertTheme, AlertDialogBuilder.resolveTheme(context, 0));
        assertEquals(R.style.AppDialogTheme, AlertDialogBuilder.resolveTheme(context, R.style.AppDialogTheme));
    }
}
