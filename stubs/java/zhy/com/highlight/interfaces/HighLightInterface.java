// Stand-in for the Highlight guide overlay library (zhy.com.highlight): its click callback.
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    interface OnClickCallback {
        void onClick();
    }
}
