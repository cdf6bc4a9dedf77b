/*
 * Browser pane that, when its action fires, shows the work center named by its current text.
 */
package bb.gui.swing;

import bb.gui.man.workcenter.WorkCenterActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WorkCenterGroupBrowserPane extends BrowserPane {

    public WorkCenterGroupBrowserPane() {
        super();
        this.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent E) {
                browse();
            }
        });
    }

    /**
     * Passes the pane's text as typed, without trimming, to the work center view.
     */
    private void browse() {
        WorkCenterActionManager.showWorkCenter(this, getText());
    }

}
