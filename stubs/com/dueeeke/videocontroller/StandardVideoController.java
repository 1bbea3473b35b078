// Stand-in for the dueeeke video player library (not served): plays through the framework.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;

public class StandardVideoController extends MediaController {
    public final TextView titleView;

    public StandardVideoController(Context context) {
        super(context);
        titleView = new TextView(context);
    }

    /** Shows the title over the controls; a live stream has no seek bar to hide here. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        // isLive is ignored here, whereas the library picks live or on-demand controls from it.
        titleView.setText(title);
    }

    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        addView(titleView);
    }
}
