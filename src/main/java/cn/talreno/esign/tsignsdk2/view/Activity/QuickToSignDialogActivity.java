/*
 * Reuses the whole signing screen; overriding isDialog alone changes which views onCreate shows.
 */
package cn.talreno.esign.tsignsdk2.view.Activity;

/** The signing screen as a dialog: no title, with a button to the full screen. */
public class QuickToSignDialogActivity extends QuickToSignFullActivity {
    @Override
    protected boolean isDialog() {
        return true;
    }
}
