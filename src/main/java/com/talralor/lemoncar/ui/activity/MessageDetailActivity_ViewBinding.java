/*
 * Binds the title and content text views of MessageDetailActivity into the activity's fields and
 * clears them on unbind. Nothing here sets text; it only supplies the references.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        // Uses the decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        this.target = target;

        // Each call fails with IllegalStateException naming the field if the view is missing or is
        // not a TextView.
        target.messageDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.message_detail_title_tv, "field 'messageDetailTitleTv'", TextView.class);
        target.messageDetailContentTv = Utils.findRequiredViewAsType(source, R.id.message_detail_content_tv, "field 'messageDetailContentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageDetailTitleTv = null;
        target.messageDetailContentTv = null;
    }
}
