/*
 * Abstract list of the items in one vendor contract, shown as a table of part, list price,
 * discount, description and comments. It removes the quick-search pane and adds an extra button
 * that opens an add-BOM dialog for the current contract. It also relabels the standard add button
 * and hands row actions to a VendorContractPriceItemActionManager built on this list.
 */
package bb.gui.pur.vcp;

import bb.common.VendorContractPriceItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.PartRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class VendorContractPriceItemListUI extends AbstractListUI {

	VendorContractPriceUI ui;

	public VendorContractPriceItemListUI(VendorContractPriceUI ui) {
		this.ui = ui;

		this.getOperationPane().deleteQuickSearchPane();

		btnAdd.setText(SalesUtil
				.getString("ContractPriceItemListUI.2AddBOM"));
		// btnAdd is declared below, but Java runs field initializers before the constructor body,
		// so the button already exists here.
		this.getOperationPane().addRelationButton(btnAdd);
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// ui is the constructor parameter captured by this listener, not the field. It is
				// passed where a VendorContractPriceUIInterface is expected.
				ClientUI ui2 = getAddBomUI(ui);
				AbstractMainUI.getInstance().showTab(ui2);
			}
		});

		this.getOperationPane().getAddButton().setText(
				SalesUtil.getString("ContractPriceItemListUI.2AddItem"));
	}

	AddButton btnAdd = new AddButton();

	protected AbstractActionManager createActionManager() {
		return new VendorContractPriceItemActionManager(this);
	}

	protected Class getVOClass() {
		return VendorContractPriceItemVO.class;
	}

	public TTable createTable() {
		HyperElementTable table = new HyperElementTable();

		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();

		// Each column key is this prefix plus a property path. The part column key names PartPK
		// and builds it from pk.partNumber and pk.partType.
		String prefix = "bb2.";
		att.add(HyperElementTable
				.createClientProperty(prefix + "Object:bb.common.PartPK:pk.partNumber+pk.partType",
						SalesUtil.getString("ContractPriceItemListUI.part#"), false,
						new PartRenderer()));
		att
				.add(HyperElementTable.createClientProperty(prefix + "listPrice",
						SalesUtil.getString("ContractPriceItemListUI.LisPrice"), false,
						new ControlledDecimalRenderer()));

		att
				.add(HyperElementTable.createClientProperty(prefix + "discount",
						SalesUtil.getString("ContractPriceItemListUI.Discount"), false,
						new NumberRenderer()));
		// The description and comments columns pass a fourth argument, true, instead of a
		// renderer.
		att.add(HyperElementTable.createClientProperty(prefix + "description",
				SalesUtil.getString("ContractPriceItemListUI.Description"), false, true));
		att.add(HyperElementTable.createClientProperty(prefix + "comments",
				SalesUtil.getString("ContractPriceItemListUI.Comments"), false, true));

		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();

		return table;
	}

	/**
	 * Builds, without showing, an add dialog around a VendorContractPriceAddBomPane. The pane
	 * receives this list plus the contract number and name read from ui's value object, and the
	 * caller opens the dialog as a tab.
	 */
	public ClientUI getAddBomUI(VendorContractPriceUIInterface ui) {
		return AddUI
				.createAddDialog(new VendorContractPriceAddBomPane(this, ui.getVo()
						.getContractNumber(), ui.getVo().getContractName()),
						SalesUtil.getString("ContractPriceItemListUI.2AddBOM"));
	}
}
