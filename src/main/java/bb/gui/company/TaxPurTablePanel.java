/*
 * Panel holding a TaxAccountTable with an add button below it. The button opens an AddSaleTaxPane
 * dialog bound to this table in a main-window tab. It differs from TaxSaleTablePanel by passing
 * false to the table and 1 to the add pane, and by offering a layout without scrolling.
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

public class TaxPurTablePanel extends JPanel {
	
	// 数据表格
	private TaxAccountTable table = null;
	
	
	
	/**
	 * 构造函数
	 * 
	 * @param editable
	 *            指示TablePanel是否可修改
	 */
	public TaxPurTablePanel(boolean editable) {
		this(editable, true);
	}
	
	/**
	 * 构造函数
	 * 
	 * @param editable
	 *            指示TablePanel是否可修改
	 */
	public TaxPurTablePanel(boolean editable, boolean needScroll) {
		table = new TaxAccountTable(editable, false);
		this.setLayout(new BorderLayout());
		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		AddButton btnAdd = new AddButton();
		btnAdd.setText(CompanySettingsUtil.getString("TaxPurTablePanel.2add"));
		
		// Without a JScrollPane, Swing does not show a JTable's header on its own, so in the other
		// branch the header is placed in the north by hand.
		if (needScroll) {
			this.add(new JScrollPane(table));
		}
		else {
			this.add(table, BorderLayout.CENTER);
			this.add(table.getTableHeader(), BorderLayout.NORTH);
		}
		this.add(buttonPane, BorderLayout.SOUTH);

		buttonPane.add(btnAdd);

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				AddSaleTaxPane addPane = new AddSaleTaxPane(table, 1);
				AbstractMainUI.getInstance().showTab(
						AddUI.createAddDialog(addPane, CompanySettingsUtil
							.getString("TaxPurTablePanel.2AddPurchaseTax")));
			}
		});
	}
	
	public TaxAccountTable getTable() {
		return table;
	}
}
