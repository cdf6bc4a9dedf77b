/*
 * Counterpart of TaxPurTablePanel: the TaxAccountTable is built with true and always wrapped in a
 * scroll pane, and the add button opens an AddSaleTaxPane given this table and 0.
 */
package bb.gui.company;

import bb.gui.AbstractMainUI;
import bb.gui.base.AddUI;
import bb.gui.swing.AddButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TaxSaleTablePanel extends JPanel {

	// 数据表格
	TaxAccountTable table = null;

	/**
	 * 构造函数
	 * 
	 */
	public TaxSaleTablePanel(boolean editable) {
		table = new TaxAccountTable(editable, true);
		this.setLayout(new BorderLayout());
		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		AddButton btnAdd = new AddButton();
		// The button text reuses the TaxPurTablePanel key, so both panels show the same label.
		btnAdd.setText(CompanySettingsUtil.getString("TaxPurTablePanel.2add"));

		// Added without a constraint, so BorderLayout places the scroll pane in the centre.
		this.add(new JScrollPane(table));
		this.add(buttonPane, java.awt.BorderLayout.SOUTH);

		buttonPane.add(btnAdd);

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				AddSaleTaxPane addPane = new AddSaleTaxPane(table, 0);
				AbstractMainUI.getInstance().showTab(
						AddUI.createAddDialog(addPane, CompanySettingsUtil
							.getString("TaxSaleTablePanel.2AddSalesTax")));
			}
		});
	}
}
