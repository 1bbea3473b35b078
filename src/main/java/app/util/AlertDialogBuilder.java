/*
 * A Dialog that hands its layout to a DialogController. The constructor resolves the theme and
 * creates the controller, and callers set the controller's fields. onCreate then builds the views
 * from those fields, and it runs once, so fields set after the dialog is first created are not
 * laid out.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;

/**
 * An alert dialog whose parts TaggedValue.buildDialog sets on its controller.
 */
public class AlertDialogBuilder extends Dialog {
    public final DialogController controller;

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, resolveTheme(context, themeResId));
        controller = new DialogController(this);
    }

    /** A theme id is kept as given; anything else resolves to the theme's alert dialog theme. */
    public static int resolveTheme(Context context, int resId) {
        // A resource id holds its package in the top byte, so a nonzero top byte marks a real
        // theme id. For example, 0x7f0f0001 is kept, while 0 resolves the alertDialogTheme
        // attribute.
        if (((resId >>> 24) & 0xFF) >= 1) {
            return resId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true);
        // If the theme has no alertDialogTheme, resourceId stays 0 and the Dialog constructor
        // falls back to its default theme.
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before install sets the content, because requesting a window feature
        // after setContentView throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        controller.install();
    }
}
