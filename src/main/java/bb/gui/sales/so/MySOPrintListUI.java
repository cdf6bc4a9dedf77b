/*
 * Window that lists the user's own print list of sales orders, with a check box flag on each row.
 * Adding a typed order number first checks on the server that the order exists and is not already
 * listed; adding and deleting both finish by clicking Refresh to reload the rows. For printing,
 * getConcretSettingPane builds a setting pane from the checked order numbers and stores it in
 * printSettingPane. getConcretGenerator reads that stored pane, so it must be called after
 * getConcretSettingPane.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

public class MySOPrintListUI extends ClientUI implements DetailUI,
		PrintableDetailUI {
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh@false|close");
	/**
	 * The table's columns come from the XML resource, not from code.
	 */
	HyperElementTable table = new HyperElementTable(
			"/bb/gui/conf/resource/SalesOrderMyPrintList.xml");
	JPanel mainPane = new JPanel(new BorderLayout());
	JPanel tablePane = new JPanel(new BorderLayout());
	JPanel optionPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	BB2UIButton btnSelectAll = new BB2UIButton();
	BB2UIButton btnUnSelectAll = new BB2UIButton();

	JLabel lbSONumber = new JLabel();
	JTextField txtSONumber = new JTextField();
	BB2UIButton btnAdd = new BB2UIButton(IconStore.ADD_ICON);
	BB2UIButton btnDelete = new BB2UIButton();
	/**
	 * getConcretSettingPane sets this field, or sets it to null when no row is checked;
	 * getConcretGenerator reads it.
	 */
	SalesOrderPrintSettingPane printSettingPane = null;

	public MySOPrintListUI() {
		super();
		init();
		ClientUtil.setupWindow(this);
	}

	/**
	 * The data box is cleared first so that a reload replaces the rows instead of adding to them.
	 */
	public void setVO(ArrayList al) {
		table.getDataBox().clear();
		table.installTableData(al);
	}

	private void init() {
		this.setTitle(SalesUtil.getString("MySOPrintListUI.Printmysalesorderlist"));
		txtSONumber.setColumns(10);
		lbSONumber.setText(SalesUtil.getString("MySOPrintListUI.SONumber"));
		btnAdd.setText(SalesUtil.getString("MySOPrintListUI.2Add"));
		btnSelectAll.setText(SalesUtil.getString("MySOPrintListUI.SelectAll"));
		btnUnSelectAll.setText(SalesUtil.getString("MySOPrintListUI.UnSelectAll"));
		btnDelete.setText(SalesUtil.getString("MySOPrintListUI.DeletecheckedItemsFromMySOPrintList"));

		this.add(mainPane);
		this.add(windowButtonPane, BorderLayout.SOUTH);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.add(tablePane);
		mainPane.add(optionPane, BorderLayout.SOUTH);
		optionPane.add(lbSONumber);
		optionPane.add(txtSONumber);
		optionPane.add(btnAdd);
		optionPane.add(btnSelectAll);
		optionPane.add(btnUnSelectAll);
		optionPane.add(btnDelete);

		tablePane.add(new JScrollPane(table));

		table.setEditable(true);
		table.getDataBox().addDataBoxListener(new DataBoxListener() {

			public void elementAdded(DataBoxEvent event) {
				// Every row added to the data box starts checked, so after each reload all orders
				// are selected again.
				event.getElement().putClientProperty("checkedItem", Boolean.TRUE);

			}

			public void elementRemoved(DataBoxEvent event) {
			}

			public void elementsCleared(DataBoxEvent event) {
			}

		});
		// button click
		btnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnSelectAll_Action();
			}
		});
		btnUnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnUnSelectAll_Action();
			}
		});
		btnAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				addAction();
			}

		});
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				deleteAction();
			}
		});

		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Enter run addAction while focus is anywhere
		// inside mainPane, such as the order number field.
		InputMap imap = mainPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");

		ActionMap amap = mainPane.getActionMap();
		amap.put("Enter", new AbstractAction() {
			public void actionPerformed(ActionEvent event) {
				addAction();
			}
		});

	}

	/**
	 * Sets the checkedItem flag to TRUE on every row; btnUnSelectAll_Action below does the same
	 * with FALSE.
	 */
	void btnSelectAll_Action() {
		Iterator it = this.table.getDataBox().iterator();
		Element element = null;
		while (it.hasNext()) {
			element = (Element) it.next();
			element.putClientProperty("checkedItem", Boolean.TRUE);
		}
	}

	void btnUnSelectAll_Action() {
		Iterator it = this.table.getDataBox().iterator();
		Element element = null;
		while (it.hasNext()) {
			element = (Element) it.next();
			element.putClientProperty("checkedItem", Boolean.FALSE);
		}
	}

	/**
	 * Collects the order numbers of checked rows; Boolean.TRUE.equals treats a missing or null
	 * flag as unchecked. With nothing checked, a message is shown and the server is not called.
	 */
	private void deleteAction() {
		Iterator it = this.table.getDataBox().iterator();
		Element element = null;
		ArrayList<String> al = new ArrayList<String>();
		while (it.hasNext()) {
			element = (Element) it.next();
			if (Boolean.TRUE.equals(element.getClientProperty("checkedItem"))) {
				al.add(((SalesOrderListResult) element.getUserObject())
						.getSoNumber());
			}
		}
		try {
			if (al.size() == 0) {
				CommonUI.showMessage(this, WareHouseUtil
						.getString("MyReceiverPrintListUI.CheckItemsFirst"));
				return;
			}
			SalesServerActionManager.getInstance().deleteMyPrintList(al);
			windowButtonPane.getRefreshButton().doClick();
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}

	}

	private void addAction() {
		// Only an empty field is rejected here; text made of spaces still goes to the server
		// existence check.
		if ("".equalsIgnoreCase(this.txtSONumber.getText())) {
			CommonUI.showMessage(this, SalesUtil.getString("MySOPrintListUI.SOrequired"));
			return;
		}
		try {
			if (!SalesServerActionManager.getInstance().isSalesOrderExist(
					txtSONumber.getText())) {
				CommonUI.showMessage(this, SalesUtil.getString("MySOPrintListUI.SOdoesnotexist",
						txtSONumber.getText()));
				return;
			}
			// An order already in the list is not added again; a message names it instead.
			if (!SalesServerActionManager.getInstance()
					.isSalesOrderInMyPrintList(txtSONumber.getText())) {
				SalesServerActionManager.getInstance().addMyPrintList(
						txtSONumber.getText());
				windowButtonPane.getRefreshButton().doClick();
			} else {
				CommonUI.showMessage(this,SalesUtil.getString("MySOPrintListUI.duplicate")
						+ txtSONumber.getText() + "\"");
			}
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	/**
	 * Both retrieveVO methods return the whole print list from the server; the lookup key of the
	 * other one is not used.
	 */
	public Object retrieveVO() throws ServerActionException {
		return SalesServerActionManager.getInstance().findMySoPrintList();
	}

	public PrintSettingPane getConcretSettingPane() {
		Vector<String> ve = new Vector<String>();
		// Checked order numbers are gathered in the data box's reverse order, which is the order
		// they are passed to the setting pane.
		Iterator it = this.table.getDataBox().iteratorReverse();
		Element element = null;

		while (it.hasNext()) {
			element = (Element) it.next();
			if (Boolean.TRUE.equals(element.getClientProperty("checkedItem"))) {
				ve.addElement(((SalesOrderListResult) element.getUserObject())
						.getSoNumber());
			}
		}
		if (ve.size() != 0) {
			printSettingPane = new SalesOrderPrintSettingPane(ve);
		} else {
			// Setting the field to null when nothing is checked stops an earlier pane from being
			// printed with a stale selection.
			printSettingPane = null;
		}
		return printSettingPane;
	}

	/**
	 * Returns null after showing a message when no setting pane was built, that is, when no row
	 * was checked.
	 */
	public TemplateGenerator getConcretGenerator() {
		if (this.printSettingPane != null) {
			return new MySOPrintListUIPrintGenerator(this.printSettingPane);
		} else {
			CommonUI.showMessage(this, WareHouseUtil
					.getString("MyReceiverPrintListUI.CheckItemsFirst"));
			return null;
		}
	}

	public Object[] getTemplatePrintData() {
		return null;
	}

	public Object retrieveVO(Object lookupPK) throws ServerActionException {
		return SalesServerActionManager.getInstance().findMySoPrintList();
	}

	public Object getLookUpPK(String objectClassname) {
		return null;
	}

}
