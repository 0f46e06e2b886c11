// Stand-in for the Highlight guide overlay library (zhy.com.highlight): base of the callbacks that
// place a tip next to its highlighted view, with an offset in px.
package zhy.com.highlight.position;

import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback implements HighLight.OnPosCallback {

    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }
}
