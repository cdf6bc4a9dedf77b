/*
 * Lists the AR invoices on the user's print list, as returned by findMyARPrintList. Each element
 * added to the data box gets the client property checkedItem set to TRUE. Checking is this
 * property, not the table's selection model. Add takes the typed invoice number, from the button
 * or from Enter. It checks that the invoice exists and is not already listed, then asks the server
 * to add it and reloads by clicking Refresh. Delete and print both collect the invoice numbers of
 * checked rows. Delete sends them to the server and reloads. Print builds an
 * ARInvoicePrintSettingPane, which is kept in printSettingPane for getConcretGenerator.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableInfoVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

/**
 * Window listing the user's AR invoice print list. Rows whose "checkedItem" client property is
 * TRUE are the ones deleted or printed.
 */
public class MyARPrintListUI extends ClientUI implements DetailUI,
		PrintableDetailUI {

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh|close");

	/**
	 * Columns come from this XML resource. Each row's user object is an AccountsReceivableInfoVO,
	 * which the delete and print code cast to.
	 */
	HyperElementTable table = new HyperElementTable(
			"/bb/gui/conf/resource/AccountsReceivableInfoVO.xml");

	JPanel mainPane = new JPanel(new BorderLayout());

	JPanel tablePane = new JPanel(new BorderLayout());

	/**
	 * Right-aligned with no gaps, so the invoice field and its buttons sit together at the right
	 * edge.
	 */
	JPanel optionPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

	JPanel southPane = new JPanel(new BorderLayout());

	JLabel lbMessage = new JLabel(AccountingUtil
			.getString("MyARPrintListUI.Allcheckeditemswillbeprint")); //$NON-NLS-1$

	BB2UIButton btnSelectAll = new BB2UIButton();

	BB2UIButton btnUnSelectAll = new BB2UIButton();

	JLabel lbARNumber = new JLabel();

	JTextField txtARNumber = new JTextField();

	BB2UIButton btnAdd = new BB2UIButton(IconStore.ADD_ICON);

	BB2UIButton btnDelete = new BB2UIButton();

	public MyARPrintListUI() {
		try {
			init();
			setTitle(AccountingUtil.getString("MyARPrintListUI.MyARprintList")); //$NON-NLS-1$
			// Any exception from building the window is shown to the user and not thrown, so
			// construction still returns.
			ClientUtil.setupWindow(this);
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}

	public void setVO(ArrayList result) {
		// Rows that reach the data box are checked by the listener set up in init.
		table.installTableData(result);
	}

	private void init() {
		txtARNumber.setColumns(10);
		lbARNumber.setText(AccountingUtil.getString("MyARPrintListUI.AR")); //$NON-NLS-1$
		btnAdd.setText(AccountingUtil.getString("MyARPrintListUI.2Add")); //$NON-NLS-1$
		btnSelectAll.setText(AccountingUtil
				.getString("MyARPrintListUI.SelectAll")); //$NON-NLS-1$
		btnUnSelectAll.setText(AccountingUtil
				.getString("MyARPrintListUI.UnSelectAll")); //$NON-NLS-1$

		btnDelete
				.setText(AccountingUtil
						.getString("MyARPrintListUI.DeletecheckedItemsFromMyARPrintList")); //$NON-NLS-1$

		this.add(mainPane);
		this.add(windowButtonPane, BorderLayout.SOUTH);

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		mainPane.add(tablePane);
		mainPane.add(southPane, BorderLayout.SOUTH);

		southPane.add(lbMessage, BorderLayout.WEST);
		southPane.add(optionPane, BorderLayout.CENTER);

		optionPane.add(lbARNumber);
		optionPane.add(txtARNumber);
		optionPane.add(btnAdd);
		optionPane.add(btnSelectAll);
		optionPane.add(btnUnSelectAll);
		optionPane.add(btnDelete);

		tablePane.add(new JScrollPane(table));

		table.setEditable(true);

		// rows added to the table start out checked
		table.getDataBox().addDataBoxListener(new DataBoxListener() {

			public void elementAdded(DataBoxEvent event) {
				// Stored as Boolean.TRUE, the value that the delete and print code test with
				// equals. A row without the property counts as unchecked.
				event.getElement().putClientProperty("checkedItem", Boolean.TRUE);
			}

			// The checked state lives on the element itself, so removing or clearing rows needs no
			// extra bookkeeping.
			public void elementRemoved(DataBoxEvent event) {
			}

			public void elementsCleared(DataBoxEvent event) {
			}
		});

		btnSelectAll.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				btnSelectAll_Action();
			}

		});

		btnUnSelectAll.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				btnUnSelectAll_Action();
			}

		});

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				addAction();
			}

		});

		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				deleteAction();
			}

		});

		// Bound on the ancestor-of-focused map so Enter pressed in the invoice number field (or
		// any child) adds that invoice, the same as the Add button.
		InputMap imap = mainPane.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter"); //$NON-NLS-1$
		ActionMap amap = mainPane.getActionMap();

		amap.put("Enter", new AbstractAction() { //$NON-NLS-1$
					@Override
					public void actionPerformed(ActionEvent event) {
						addAction();
					}
				});
	}

	/**
	 * Every element is overwritten whatever its current value. Only client state changes; the
	 * server is not called.
	 */
	void btnSelectAll_Action() {
		Iterator it = table.getDataBox().iterator();
		while (it.hasNext()) {
			Element element = (Element) it.next();
			element.putClientProperty("checkedItem", Boolean.TRUE);
		}
	}

	void btnUnSelectAll_Action() {
		Iterator it = table.getDataBox().iterator();
		while (it.hasNext()) {
			Element element = (Element) it.next();
			element.putClientProperty("checkedItem", Boolean.FALSE);
		}
	}

	/**
	 * Sends the invoice numbers of all checked rows to the server in one call, then reloads the table.
	 */
	private void deleteAction() {

		// Walks the data box forward, so invoice numbers are collected in its own order.
		Iterator it = table.getDataBox().iterator();
		ArrayList<String> list = new ArrayList<String>();
		while (it.hasNext()) {
			Element element = (Element) it.next();
			if (Boolean.TRUE.equals(element.getClientProperty("checkedItem"))) { //$NON-NLS-1$
				list.add(((AccountsReceivableInfoVO) element.getUserObject())
						.getInvoiceNumber());
			}
		}
		try {

			// The check comes after collecting. With nothing checked the user gets a message and
			// no server call is made.
			if (list.size() == 0) {
				CommonUI.showMessage(this, WareHouseUtil
						.getString("MyReceiverPrintListUI.CheckItemsFirst"));
				return;
			}
			AccountingServerActionManager.getInstance().deleteMyPrintList(list);
			// Reloads by simulating a click on Refresh instead of removing rows locally, so the
			// table shows the server's list after the delete.
			windowButtonPane.getRefreshButton().doClick();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}

	}

	/**
	 * Order of checks: the invoice must exist, then it must not already be in the list, and only then
	 * is it added. Existence failure and duplicate each show their own message and add nothing.
	 */
	private void addAction() {
		try {
			// The field text is passed as typed, untrimmed, and is read again for each call that
			// follows.
			if (ARInvoiceActionManager.isInvoiceExist(this, txtARNumber
					.getText())) {
				if (AccountingServerActionManager.getInstance()
						.isARInMyPrintList(txtARNumber.getText())) {
					// The message ends with the invoice number followed by a closing quote.
					CommonUI.showMessage(
							this,
							AccountingUtil.getString("MyARPrintListUI.duplicateAR") //$NON-NLS-1$
									+ txtARNumber.getText() + "\""); //$NON-NLS-1$
					return;
				}
				AccountingServerActionManager.getInstance().addMyPrintList(
						txtARNumber.getText());
				// Reload so the newly added invoice appears as a row, checked by default.
				windowButtonPane.getRefreshButton().doClick();
			} else {
				// The typed number is passed as an argument and placed into the not-found message.
				CommonUI.showMessage(this, AccountingUtil.getString(
						"MyARPrintListUI.arisnotexist", txtARNumber.getText()));
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}

	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		// The key is ignored; the whole print list is fetched each time.
		return AccountingServerActionManager.getInstance().findMyARPrintList();
	}

	@Override
	public Object getLookUpPK(String information) {
		return null;
	}

	ARInvoicePrintSettingPane printSettingPane = null;

	/**
	 * Builds the print settings from the checked rows, collected in table order. The
	 * result is also kept in printSettingPane, which getConcretGenerator reads, so this must run
	 * first.
	 */
	@Override
	public PrintSettingPane getConcretSettingPane() {
		Vector<String> result = new Vector<String>();
		// iteratorReverse walks the data box in the reverse of its own order, unlike deleteAction,
		// which walks it forward. The Vector therefore holds the checked invoice numbers in that
		// reversed order.
		Iterator it = table.getDataBox().iteratorReverse();
		while (it.hasNext()) {
			Element element = (Element) it.next();
			if (Boolean.TRUE.equals(element.getClientProperty("checkedItem"))) { //$NON-NLS-1$
				result.addElement(((AccountsReceivableInfoVO) element
						.getUserObject()).getInvoiceNumber());
			}
		}
		if (result.size() != 0) {
			// The pane receives only the invoice numbers, not the row objects.
			printSettingPane = new ARInvoicePrintSettingPane(result);

		} else {
			CommonUI.showMessage(this,
					WareHouseUtil.getString("MyReceiverPrintListUI.CheckItemsFirst")); //$NON-NLS-1$
			// Resetting to null makes getConcretGenerator return null, so a pane from an earlier
			// print is never reused.
			printSettingPane = null;
		}

		return printSettingPane;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// A new generator is built from the kept pane on each call.
		if (printSettingPane != null) {
			return new ARHomePagePrintPOByVendorIDPrintGenerator(
					printSettingPane);
		} else
			return null;
	}

	@Override
	public Object[] getTemplatePrintData() {
		// Nothing is passed here; the invoice numbers reach printing through the setting pane.
		return null;
	}
}
