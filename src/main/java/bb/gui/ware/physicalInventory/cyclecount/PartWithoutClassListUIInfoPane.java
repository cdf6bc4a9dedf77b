/*
 * Control strip under PartWithoutClassListUI that sets one part class on every selected part. The
 * table's operation pane fills the centre; on the right sit a part class combo box and a button.
 * The button collects the selected rows' part keys, sends them with the chosen class to the server
 * and refreshes the list.
 */
package bb.gui.ware.physicalInventory.cyclecount;

import bb.common.PartClassInfoResult;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.OKWithoutCloseButton;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PartWithoutClassListUIInfoPane extends JPanel implements ListUIInfoPane {
	private JButton btnOk = new OKWithoutCloseButton();
	private PartClassComboBox cbPartClass = new PartClassComboBox();
	private HyperElementTable table = null;
	private PartWithoutClassListUI listUI = null;


	public PartWithoutClassListUIInfoPane(PartWithoutClassListUI listUI) {
		this.listUI = listUI;
		// listUI.getTable() must already return the HyperElementTable built by createTable,
		// because the cast and getOperationPane depend on it.
		table = (HyperElementTable)listUI.getTable();
		this.setLayout(new BorderLayout());
		JPanel operationPane = table.getOperationPane();
		add(operationPane);

		JPanel rightPane = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		add(rightPane, BorderLayout.EAST);
		rightPane.add(new JLabel(WareHouseUtil.getString("PartWithoutClassListUIInfoPane.PartClass")));
		rightPane.add(cbPartClass);
		rightPane.add(btnOk);
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okAction();
			}
		});
		btnOk.setText(WareHouseUtil.getString("PartWithoutClassListUIInfoPane.SetPartClass"));
	}


	public void setData(Object data) throws Exception {

	}

	/**
	 * Tells the list screen to place this pane below the table.
	 */
	public String getLayoutLocation() {
		return BorderLayout.SOUTH;
	}

	private void okAction(){
		// Stops when the check reports the combo box empty, which covers the blank first entry
		// PartClassComboBox selects by default.
		if(ClientUtil.isNullString(WareHouseUtil.getString("PartWithoutClassListUIInfoPane.PartClass"),cbPartClass,this)){
			return;
		}
		Vector result = table.getSelectedObjects();
		if (result.isEmpty()) {
			CommonUI.showMessage(this, WareHouseUtil.getString("PartWithoutClassListUIInfoPane.NoSelection"));
			return;
		}
    
		try {
			// A set, so two selected rows for the same part key send that key only once.
			HashSet<PartPK> set = new HashSet<PartPK>();
			for (Object o: result) {
				PartClassInfoResult item = (PartClassInfoResult) o;
				set.add(item.getPart().getPartPk());
			}
		
			WarehouseServerActionManager.getInstance().updatePartPartClass(set,cbPartClass.getSelectedItem().toString());
			// Refreshes only after the update call returns; on a ServerActionException the list is
			// left as it was and the error is shown.
			listUI.refresh();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

}
