// Stand-in for SlantedTextView (com.haozhang.lib): only its class is named (in a binding), so this is
// a plain TextView usable from XML.
package com.haozhang.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Draws no slanted band, unlike the library.
 */
public class SlantedTextView extends TextView {

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
