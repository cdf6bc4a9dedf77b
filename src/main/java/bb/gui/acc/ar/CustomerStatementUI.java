/*
 * Shows one customer's or bill-to party's statement: a header pane, an AR table and a prepayment
 * table, each with an aging-totals table below it. retrieveVO asks the accounting server for the
 * AR rows, AR totals, prepay rows and prepay totals, using the id, idType, currency and as-of date
 * that the last setVO stored, and wraps them in a StatementData. setVO spreads a StatementData
 * into the fields and loads the header and all four tables. The two mail buttons set isSelected
 * and call sendMail_action, which asks for print settings, builds a PDF and opens the email
 * window. getConcretGenerator reads the stored settingPane, so one of the setting-pane getters
 * must run before it.
 */
package bb.gui.acc.ar;

import bb.common.Constant;
import bb.common.CustomerStatementListResult;
import bb.common.CustomerStatementTotalResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.StatementData;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CheckBoxTableHeaderRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.table.TTableColumn;

public class CustomerStatementUI extends ClientUI implements
		PrintableDetailUI, DetailUI {
	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh|close");

	HyperElementTable arTable = new HyperElementTable(
			"/bb/gui/conf/resource/CustomerStatementListResult.xml");

	HyperElementTable prepayTable = new HyperElementTable(
			"/bb/gui/conf/resource/CustomerPrepayStatementListResult.xml");

	CustomerStatementUIInfoPane infoPane1 = new CustomerStatementUIInfoPane();

	/**
	 * One column and two rows: init puts arPane in cell "0,0" and prepayPane in cell "0,1".
	 */
	JPanel mainPane = new JPanel(new TableLayoutEx(new double[] { -1 },
			new double[] { -1, -1 }));

	JPanel arPane = new JPanel();
	JPanel prepayPane = new JPanel();
	JScrollPane tablePane = new JScrollPane();

	/**
	 * These four fields are the query keys that retrieveVO sends to the server, so a refresh
	 * repeats the query of the last setVO call.
	 */
	String id;
	String idType = "";
	String currency;
	Date asOf = null;
	Collection result;
	Collection money;

	Collection prepayResult;
	Collection prepayMoney;

	StatementData data;

	CustomerStatementUINumberTable arNumberPane = new CustomerStatementUINumberTable();
	CustomerStatementUINumberTable prepayNumberPane = new CustomerStatementUINumberTable();

	CustomerStatementPrintSettingPane settingPane = null;

	JButton btnSendMail = new BB2UIButton(AccountingUtil
			.getString("CustomerStatementUI.SendMail"));

	JButton btnEmailSelectedInvoices = new BB2UIButton(
			AccountingUtil
					.getString("CustomerStatementUI.EmailSelectedInvoices"));

	/**
	 * True only while mailing ticked invoices; it decides which setting pane
	 * getIsSelectedSettingPane builds and whether getConcretGenerator keeps only the selected AR
	 * rows.
	 */
	Boolean isSelected = false;

	public CustomerStatementUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		arPane.setLayout(new BorderLayout(0, 5));
		arPane.setBorder(ClientUtil.createTitleBorder(AccountingUtil
				.getString("CustomerStatementUI.ARStatement"), new Insets(0, 3,
				0, 3)));
		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.setBorder(BorderFactory.createEmptyBorder());
		buttonPane.getLeftButtonPane().add(btnSendMail);
		buttonPane.getLeftButtonPane().add(btnEmailSelectedInvoices);
		this.add(infoPane1, BorderLayout.NORTH);
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(arPane, "0,0");
		mainPane.add(prepayPane, "0,1");

		arPane.add(WindowUtil.getPanelfromTable(arNumberPane),
				BorderLayout.SOUTH);
		arPane.add(tablePane, BorderLayout.CENTER);

		arTable.getSelectableAttributes(true, true);
		arTable.setEditable(true);
		tablePane.getViewport().add(arTable);

		prepayPane.setLayout(new BorderLayout(0, 5));
		prepayPane.setBorder(ClientUtil.createTitleBorder(AccountingUtil
				.getString("CustomerStatementUI.PrepayStatement"), new Insets(
				0, 3, 0, 3)));
		prepayPane
				.add(new JScrollPane(prepayTable), java.awt.BorderLayout.CENTER);
		prepayPane.add(WindowUtil.getPanelfromTable(prepayNumberPane),
				BorderLayout.SOUTH);

		// Clears isSelected so that an earlier send of selected invoices does not narrow this full
		// statement.
		btnSendMail.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				CustomerStatementUI.this.isSelected = false;
				CustomerStatementUI.this.sendMail_action();

			}
		});

		btnEmailSelectedInvoices.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Only rows selected in the AR table count; with none selected a message is shown
				// and no email window opens.
				ArrayList<Element> elements = arTable.getSelectedElements();
				if (elements.size() > 0) {
					if (!elements.isEmpty()) {
						CustomerStatementUI.this.isSelected = true;
						CustomerStatementUI.this.sendMail_action();
					}
				} else {
					ClientUtil
							.showMessage(CustomerStatementUI.this, AccountingUtil
									.getString("CustomerStatementUI.NoItemSelected"));
				}
			}
		});
	}

	/**
	 * A failure while building the PDF is shown to the user, but the email window still opens with
	 * a null document and the attachment flag false. Cancelling the print dialog gives the same
	 * result without an error.
	 */
	private void sendMail_action() {
		byte[] document = null;
		try {
			document = getPdfAttachment();
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		CustomerStatementEmailUI ui = new CustomerStatementEmailUI(this, id,
				document, idType, document != null, isSelected);
		ui.setVisible();
	}

	private byte[] getPdfAttachment() throws Exception {
		// Builds a new setting pane for the current isSelected value and stores it in
		// this.settingPane, where getConcretGenerator later reads it.
		PrintSettingPane settingPane = getIsSelectedSettingPane();
		PrintDetailSettingUI settingUI = new PrintDetailSettingUI(this, true);
		settingUI.setPrintSettingPane(settingPane);
		settingUI.setVisible(true);
		// The print-button state is read right after setVisible(true). If the button was not
		// clicked, the method returns null and no PDF is made.
		if (settingUI.isPrintButtonClicked()) {
			TemplateGenerator generator = this.getConcretGenerator();
			generator.generate(this, true);
			return generator.getBytePdf();
		}
		return null;
	}

	public TemplateGenerator getConcretGenerator() {
		// Only a summary statement uses CustomerStatementPrintGenerator. Every other statement
		// type falls through to the total generator, whatever isSelected is.
		if (Constant.StatementType.SummaryStatement.equals(this.settingPane
				.getStatementType())) {
			// Replaces the AR rows in the pane's StatementData with the user objects of the
			// selected table elements, in the order the table returns them. The data is then set
			// back on the pane.
			if (this.isSelected) {
				CustomerStatementPrintSettingPane selectedSettingPane = this.settingPane;

				// Get selected rows
				ArrayList<Element> elements = this.arTable
						.getSelectedElements();
				// Convert Elements to List<T>
				ArrayList<CustomerStatementListResult> result = new ArrayList<CustomerStatementListResult>();
				for (Element element : elements) {
					result
							.add((CustomerStatementListResult) element
									.getUserObject());
				}

				// Set selected elements to be printed.
				StatementData data = (StatementData) selectedSettingPane.getData();
				data.setArResult(result);
				selectedSettingPane.setData(data);

				return new CustomerStatementPrintGenerator(selectedSettingPane,
						this.isSelected);
			} else {
				// Print all rows in summary type, in reverse table order
				ArrayList<CustomerStatementListResult> elements = this.arTable
						.getAllObjectToList();
				ArrayList<CustomerStatementListResult> result = new ArrayList<CustomerStatementListResult>();
				// Walks the table backwards, so rows A, B, C in the table reach the printout as C,
				// B, A.
				for (int i = elements.size() - 1; i >= 0; i--) {
					CustomerStatementListResult csl = elements.get(i);
					result.add(csl);
				}
				StatementData data = (StatementData) this.settingPane.getData();
				data.setArResult(result);
				return new CustomerStatementPrintGenerator(this.settingPane,
						false);
			}

		}
		return new CutomerStatementTotalPrintGenertor(this.settingPane);
	}

	/**
	 * Replaces the stored pane with one built by the two-argument constructor and false, whatever
	 * isSelected is.
	 */
	public PrintSettingPane getConcretSettingPane() {
		this.settingPane = new CustomerStatementPrintSettingPane(this, false);
		return this.settingPane;
	}

	/**
	 * If isSelected is false, the pane comes from the three-argument constructor with false,
	 * false. If it is true, it comes from the two-argument constructor with true. Either way it
	 * replaces the stored settingPane.
	 */
	public PrintSettingPane getIsSelectedSettingPane() {
		if (!this.isSelected) {
			this.settingPane = new CustomerStatementPrintSettingPane(this,
					false, false);
		} else {
			this.settingPane = new CustomerStatementPrintSettingPane(this,
					true);
		}

		return this.settingPane;
	}

	/**
	 * Returns null for every field name.
	 */
	public Object getLookUpPK(String fieldName) {
		return null;
	}

	/**
	 * Ignores pk and queries with the stored keys, passing 0 and Integer.MAX_VALUE as the range so
	 * all rows come back together. A ServerActionException from any of the four calls ends the
	 * method.
	 */
	public Object retrieveVO(Object pk) throws ServerActionException {

		Collection result = AccountingServerActionManager.getInstance()
				.findStatementById(this.id, this.idType, this.currency, this.asOf,
						0, Integer.MAX_VALUE);
		Collection<CustomerStatementTotalResult> money = AccountingServerActionManager.getInstance()
				.findCustomerStatementsTotal(this.id, this.idType, this.asOf,
						this.currency);

		Collection prepayResult = AccountingServerActionManager.getInstance()
				.findCustomerPrepayStatementById(this.id, this.idType,
						this.currency, this.asOf, 0, Integer.MAX_VALUE);
		Collection<CustomerStatementTotalResult> prepayMoney = AccountingServerActionManager.getInstance()
				.findCustomerPrepayStatementsTotal(this.id, this.idType, this.asOf,
						this.currency);

		// The as-of date is not a constructor argument, so it is set afterwards to keep it with
		// the data.
		StatementData data = new StatementData(this.id, idType, this.currency, result,
				money, prepayResult, prepayMoney);
		data.setAsOf(asOf);
		return data;
	}

	/**
	 * data.getIdType() must not be null, because equalsIgnoreCase is called on it to pick the
	 * title. Any value other than "CUSTOMER", compared without regard to case, gives the bill-to
	 * title.
	 */
	public void setVO(StatementData data) {
		this.data = data;
		this.id = data.getId();
		this.idType = data.getIdType();
		this.currency = data.getCurrency();
		this.asOf = data.getAsOf();
		this.result = data.getArResult();
		this.money = data.getArMoney();
		this.prepayMoney = data.getPrepayMoney();
		this.prepayResult = data.getPrepayResult();

		this.infoPane1.setVO(this.id, this.money, data.getIdType(),
				this.currency, data.getAsOf());
		String title = data.getIdType().equalsIgnoreCase("CUSTOMER") ? AccountingUtil
				.getString("CustomerStatementUI.CustomerStatement")
				: AccountingUtil.getString("CustomerStatementUI.BillToStatement");
		if (asOf != null) {
			// The date is joined by string concatenation, so it appears in Date.toString form
			// after the as-of label.
			setTitle(title + " "
					+ AccountingUtil.getString("CustomerStatementUIInfoPane.Asof")
					+ asOf);
		} else {

			setTitle(title);
		}

		arTable.installTableData(result);

		// After the rows are loaded, this sets only the header check box of the select column to
		// checked. It does so only when that column exists and its header uses
		// CheckBoxTableHeaderRenderer.
		TTableColumn tableColumn = arTable
				.getColumnByName("HyperElementTable.Select");
		if (tableColumn != null) {
			TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();
			if (headerRenderer instanceof CheckBoxTableHeaderRenderer) {
				CheckBoxTableHeaderRenderer checkRenderer = (CheckBoxTableHeaderRenderer) headerRenderer;
				checkRenderer.getCheckBox().setSelected(true);

			}
		}
		this.prepayTable.installTableData(this.prepayResult);
		this.arNumberPane.installTableData(this.money);

		// Of the two totals tables, only the prepay one is given the statement id.
		this.prepayNumberPane.setId(this.id);
		this.prepayNumberPane.installTableData(this.prepayMoney);
	}

	public StatementData getData() {
		return this.data;
	}

	/**
	 * Returns the StatementData from the last setVO call, which is null before the first call.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[] { data };
	}

}
