/*
 * The info pane of the on-hand audit list. It holds a button pane whose OK button is relabeled as
 * the audit action. Pressing it runs an AbstractDetailThread whose queryFromServer asks the server
 * to audit all on-hand quantities and then clicks the list's refresh button. Its actionPerformed
 * then shows the completion message. The pane sits at the south of the list and ignores any data
 * passed to setData.
 */
package bb.gui.ware.inventory;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class PartOnHandAuditUIInfoPane extends JPanel implements ListUIInfoPane {
    private ButtonPane btnPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
    /**
     * Used only to reach the owning list's refresh button after an audit.
     */
    PartOnHandAuditListUI ui;

    public PartOnHandAuditUIInfoPane(PartOnHandAuditListUI ui) {
	this.ui = ui;
	setLayout(new BorderLayout());
	btnPane.setBorder(BorderFactory.createEmptyBorder());
	add(btnPane, BorderLayout.CENTER);
	btnPane.getOkButton().setText(WareHouseUtil.getString("InventoryHomePage.Audit"));
	btnPane.getOkButton().addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		auditAction();
	    }
	});
    }

    private void auditAction() {
	new AbstractDetailThread(this) {
	    public void actionPerformed(Object vo) throws Exception {
		CommonUI.showMessage(PartOnHandAuditUIInfoPane.this, WareHouseUtil.getString("InventoryHomePage.AuditComplete"));
	    }

	    // The audit call comes before the refresh click, so the refreshed list reflects the audit.
	    // The null result is what actionPerformed receives, and it does not use it.
	    public Object queryFromServer() throws ServerActionException {
		WarehouseServerActionManager.getInstance().auditAllOnHand();
		ui.getOperationPane().getRefreshButton().doClick();
		return null;
	    }
	}.execute();
    }

    public String getLayoutLocation() {
	return BorderLayout.SOUTH;
    }

    public void setData(Object data) throws Exception {
    }
}
