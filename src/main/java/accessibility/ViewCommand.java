/*
 * A command run on a view with its arguments, giving a boolean result.
 */
package accessibility;

import android.view.View;

import command.ViewCommandArgs;

/**
 * A command performed on a view.
 */
public interface ViewCommand {
    boolean onClick(View view, ViewCommandArgs args);
}
