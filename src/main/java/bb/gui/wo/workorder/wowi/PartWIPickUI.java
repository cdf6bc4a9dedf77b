/*
 * Shows a table of work instructions in a window, lets the user tick one, and on OK writes that
 * row's set id back into the browser pane that opened it. setVO loads the rows and pre-ticks the
 * one whose set id matches the parent's current text. A property listener on the table's data box
 * records the set id of each row that becomes ticked in selectedID, which the OK listener and
 * getSelectedID then read.
 */
package bb.gui.wo.workorder.wowi;

import bb.common.WorkInstructionListResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.browserpane.WOItemWIBrowserPane;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class PartWIPickUI extends ClientUI {

	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|ok,cancel");
	WOItemWIBrowserPane parentPanel;
	JPanel mainPane = new JPanel();
	JScrollPane scrollPane = new JScrollPane();
	HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/PickWIforWO.xml");
	private String selectedID;

	public PartWIPickUI(WOItemWIBrowserPane parentPanel) {
		this.parentPanel = parentPanel;
		this.init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		mainPane.setLayout(new BorderLayout());
		mainPane.setBorder(new EmptyBorder(10, 10, 0, 10));
		scrollPane.setViewportView(table);
		table.setEditable(true);

		mainPane.add(scrollPane);
		this.add(mainPane);
		this.add(buttonPane, BorderLayout.SOUTH);
		this.setTitle(WorkOrderUtil.getString("PartWIPickUI.PickaWI"));

		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent evt) {
				if ( !evt.getPropertyName().equalsIgnoreCase("CP:isSelect"))
					return;

				// Skips the first event of a row that starts out unticked (no old value, new value
				// false); otherwise the node's current isSelect decides, and unticking a row
				// leaves selectedID at the last ticked set id.
				if (evt.getOldValue() == null && (Boolean) evt.getNewValue() == false) {
					return;
				}

				BB2Node bb2Node = (BB2Node) evt.getSource();
				Boolean isSelect = (Boolean) bb2Node.getClientProperty("isSelect");
				String setId = (String) bb2Node.getClientProperty("bb2.setId");

				if (isSelect) {
					selectedID = setId;
				}
			}
		});

		buttonPane.getOkButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// selectedID is null if no row was ever ticked.
				parentPanel.setText(selectedID);
			}
		});
	}

	public void setVO(Collection c) {
		table.installTableData(c);

		// Compares each row's set id case-insensitively with the parent's text and ticks only the
		// first match.
		for (Object o : table.getDataBox().getAllElements()) {
			BB2Node node = (BB2Node) o;
			WorkInstructionListResult vo = (WorkInstructionListResult) node.getUserObject();
			if (vo.getSetId().equalsIgnoreCase(parentPanel.getText())) {
				node.putClientProperty("isSelect", true);
				break;
			}
		}
	}

	public String getSelectedID() {
		return selectedID;
	}
}
