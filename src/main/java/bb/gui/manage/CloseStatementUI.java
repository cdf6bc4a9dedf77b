/*
 * Shows a closing statement for a chosen general-ledger month and company unit, and stores or
 * fetches a PDF copy of it. retrieveVO closes the ledger on the server, fetches the statement and
 * wraps it with the current checkbox states. setVO then restores those checkbox states, fills the
 * header, the general income table and the tree panes, and reapplies labels and filters. The
 * checkboxes drive the tree filters and the short or long naming through setFilter and
 * showDefinitions. Saving renders the view through the print setting pane and generator and
 * uploads the PDF; downloading fetches the stored PDF. Both read the shared result field, so setVO
 * must have run first.
 */
package bb.gui.manage;

import bb.common.BB2TimeFactory;
import bb.common.ClosingStatementResult;
import bb.common.ClosingStatementTotalResult;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.conf.node.ClosingStatementItemResultNode;
import bb.gui.main.MainTabCloseListener;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LookUpButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.table.TTable;
import twaver.table.TTableRowFilter;

/**
 * Implements the detail and printable-detail contracts, so it both retrieves and displays a result
 * and supplies print settings and a template generator.
 */
public class CloseStatementUI extends ClientUI implements DetailUI,
		PrintableDetailUI {

	/**
	 * Stays null until setVO runs; downloadDocument, saveAsDocument, getMonthYear, getCompanyUnit
	 * and getTemplatePrintData all dereference it.
	 */
	ClosingStatementResult result = null;

	/**
	 * Columns come from the XML resource and are looked up by the names bb2.name, bb2.longName,
	 * bb2.big1, bb2.previousMonth and bb2.changePct.
	 */
	private HyperElementTable generalTable = new HyperElementTable(
			"/bb/gui/conf/resource/ClosingStatementGeneral.xml");

	GLMonthComboBox txtMonth = new GLMonthComboBox();

	CompanyUnitComboBox txtCompanyUnit = new CompanyUnitComboBox(false);

	private JLabel label = new JLabel();

	private JCheckBox cbShowDefinition = new JCheckBox(ManagementUtil
			.getString("CloseStatementUI.ShowdefinitionsofReportLines"));

	private JCheckBox cbShowSubLevelsOfGLAccounts = new JCheckBox(ManagementUtil
			.getString("CloseStatementUI.ShowsublevelsofGLaccounts"));

	private JCheckBox cbShowInactiveGLAccount = new JCheckBox(ManagementUtil
			.getString("CloseStatementUI.ShowinactiveGLaccounts"));

	private LookUpButton btn2lookUp = new LookUpButton();

	/**
	 * Month string for the previous period, formatted by ClientUtil and used in the previous-month
	 * column header.
	 */
	String previousMonthYear;

	JPanel generalTablePanel = WindowUtil.getPanelfromTable(generalTable);

	Main16TreeTablePane mainTablePane = new Main16TreeTablePane(
			generalTablePanel);

	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh|close");

	/**
	 * Fetched once during construction; setFilter walks every entry, while showDefinitions
	 * relabels only the first tree's root nodes as the assets section.
	 */
	ClosingStatementItemResultNodeHyperTTreeTable[] balanceSheetTrees = mainTablePane
			.getBalanceSheetPane().getTrees();

	ClosingStatementItemResultNodeHyperTTreeTable expenseAndRevenueTree = mainTablePane
			.getYtdExpensePane().getTree();

	ClosingStatementItemResultNodeHyperTTreeTable glTree = mainTablePane
			.getGeneralLeaderPane().getTree();

	/**
	 * Created by getConcretSettingPane and passed on by getConcretGenerator, which hands over
	 * whatever this holds at that moment.
	 */
	ClosingStatementPrintSetting settingPane;

	BB2UIButton btnBackUp = new BB2UIButton(ManagementUtil
			.getString("CloseStatementUI.SaveAsDocument"));

	BB2UIButton btnDownLoad = new BB2UIButton(ManagementUtil
			.getString("CloseStatementUI.DownloadDocument"));

	/**
	 * Read by getConcretGenerator. saveAsDocument sets it to false only while it renders the PDF
	 * and sets it back to true afterwards.
	 */
	boolean showPrintType = true;

	@Override
	public PrintSettingPane getConcretSettingPane() {
		settingPane = new ClosingStatementPrintSetting(this);
		return settingPane;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new ClosingStatementPrintGenerator(settingPane, this,
				showPrintType);
	}

	/**
	 * init must run before the listeners are attached because it creates the layout, and
	 * setupWindow runs last on the finished component.
	 */
	public CloseStatementUI() {
		init();
		// The lookup button has no logic of its own; it forwards the click to the refresh button
		// in the button pane.
		btn2lookUp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonPane.getRefreshButton().doClick();
			}
		});
		cbShowInactiveGLAccount.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setFilter();
			}
		});
		cbShowSubLevelsOfGLAccounts.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setFilter();
			}
		});
		cbShowDefinition.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showDefinitions();
			}
		});
		ClientUtil.setupWindow(this);
	}

	/**
	 * Reads both checkboxes on every call, so any toggle reapplies both the inactive-account
	 * filter and the sub-level filter to every tree.
	 */
	private void setFilter() {
		for (int i = 0; i < balanceSheetTrees.length; i++) {
			balanceSheetTrees[i]
					.addInactiveAccountFilterForBS(cbShowInactiveGLAccount
							.isSelected());
		}
		expenseAndRevenueTree
				.addInactiveAccountFilterForYTDExpenseAndRevenue(cbShowInactiveGLAccount
						.isSelected());
		glTree
				.addInactiveAccountFilterForGL(cbShowInactiveGLAccount
						.isSelected());
		for (int i = 0; i < balanceSheetTrees.length; i++) {
			balanceSheetTrees[i]
					.addSubLevelFilter(cbShowSubLevelsOfGLAccounts
							.isSelected());
		}
		expenseAndRevenueTree
				.addSubLevelFilter(cbShowSubLevelsOfGLAccounts.isSelected());
		glTree.addSubLevelFilter(cbShowSubLevelsOfGLAccounts.isSelected());
	}

	private void init() {
		JPanel mainPane = new JPanel(new BorderLayout());
		mainPane
				.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		JScrollPane scroll = new JScrollPane(mainTablePane);
		mainPane.add(scroll);
		// A unit increment of 10 pixels makes wheel and arrow scrolling of the tall pane move
		// faster than the default.
		scroll.getVerticalScrollBar().setUnitIncrement(10);
		// -1.0 fills the remaining space, -2.0 uses the preferred size
		JPanel operationPane = new JPanel(new TableLayoutEx(new double[] {
				-1.0, -1.0, -1.0,
				-1.0, -1.0, -2.0 },
				new double[] { -2.0, -2.0,
						-2.0 }, 5, 5));
		// Row 0 holds the checkboxes, month, company unit and lookup button, one control per
		// column. Rows 1 and 2 hold labels spanning all six columns.
		mainPane.add(operationPane, BorderLayout.NORTH);
		operationPane.add(cbShowInactiveGLAccount, "0,0");
		operationPane.add(cbShowSubLevelsOfGLAccounts, "1,0");
		operationPane.add(cbShowDefinition, "2,0");
		operationPane.add(txtMonth, "3,0");
		operationPane.add(txtCompanyUnit, "4,0");
		operationPane.add(btn2lookUp, "5,0");
		operationPane.add(label, "0,1,5,1");
		operationPane.add(new JLabel(ManagementUtil
				.getString("CloseStatementUI.GENERALLEDGERINCOMESTATEMENT")),
				"0,2,5,2");

		this.add(mainPane);
		this.add(buttonPane, BorderLayout.SOUTH);
		// Applies the initial checkbox state before any data arrives, so the columns and filters
		// already match the unchecked defaults.
		showDefinitions();
		setFilter();

		buttonPane.getLeftButtonPane().add(btnBackUp);
		buttonPane.getLeftButtonPane().add(btnDownLoad);

		btnBackUp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The download button's visibility is used as the flag that a stored document
				// exists. When it is visible, saving would replace that document, so the user must
				// confirm first.
				if (btnDownLoad.isVisible()) {
					int count = JOptionPane
							.showConfirmDialog(
									CloseStatementUI.this,
									ManagementUtil
											.getString("CloseStatementUI.TheDocumentalreadyexistsoverwriteit"),
									"Confirm", JOptionPane.YES_NO_OPTION);
					if (count == JOptionPane.YES_OPTION) {
						saveAsDocument();
					}
				} else {
					saveAsDocument();
				}
			}

		});

		btnDownLoad.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				downloadDocument();
			}

		});

		this.addTabCloseListener(new MainTabCloseListener() {
			public void tabClosed() {
			}

			// Offers a backup only when no stored document is known. It always returns true, so
			// the tab closes whatever the user answers.
			public boolean tabClosing() {
				if (!btnDownLoad.isVisible()) {
					int count = CommonUI
							.showWarningConfirm(
									CloseStatementUI.this,
									ManagementUtil
											.getString("CloseStatementUI.DoYouWantToBackUp"),
									JOptionPane.YES_NO_OPTION);
					if (count == JOptionPane.YES_OPTION) {
						saveAsDocument();
					}
				}
				return true;
			}
		});
	}

	/**
	 * Looks the document up by type, company unit and month. A null or empty reply ends silently,
	 * and any failure is shown to the user instead of being thrown.
	 */
	private void downloadDocument() {
		MiscDocAgent agent = new MiscDocAgent();
		agent.setDocType("CLOSING_STATEMENT");
		agent.setCompanyUnitId(result.getCompanyUnitId());
		agent.setYearCode(result.getMonthYear());
		try {
			byte[] document = AccountingServerActionManager.getInstance()
					.downloadAccInfoDocument(agent);

			if (document == null || document.length == 0) {
				return;
			}

			// The suggested file name joins month, company unit and a fixed suffix with dots, for
			// a month string M and unit U giving M.U.Close_Statement as a pdf.
			OpenAndSaveDialog.showOpenAndSaveDialog(this, document, "pdf", result.getMonthYear()
					+ "." + result.getCompanyUnitId() + "." + "Close_Statement");

		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	private void saveAsDocument() {
		MiscDocAgent agent = new MiscDocAgent();
		agent.setDocType("CLOSING_STATEMENT");
		// Sets the flag to false so that getConcretGenerator, which getPdfAttachment may call,
		// builds the generator without the print-type option while rendering the attachment.
		showPrintType = false;
		byte[] doc = ClientUtil.getPdfAttachment(this);
		showPrintType = true;
		// With no rendered PDF, nothing is uploaded and the download button keeps its current
		// visibility.
		if (doc == null) {
			return;
		}
		agent.setCompanyUnitId(result.getCompanyUnitId());
		agent.setYearCode(result.getMonthYear());
		agent.setDocName(result.getCompanyUnitId() + "." + getMonthYear()
				+ "CLOSING_STATEMENT");
		agent.setDocument(doc);
		agent.setDocLength(doc.length);
		agent.setExtension("pdf");
		agent.setComments(result.getMonthYear() + "."
				+ result.getCompanyUnitId() + "." + "Close_Statement");
		agent.setDocDescription(result.getMonthYear() + "."
				+ result.getCompanyUnitId() + "." + "Close_Statement");

		try {
			AccountingServerActionManager.getInstance()
					.uploadOrUpdateAccInfoDocument(agent);
			CommonUI.showSuccess(this);
			// After a successful upload the download button is shown, so later saves ask before
			// overwriting and closing the tab no longer offers a backup.
			btnDownLoad.setVisible(true);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * When unchecked, shows short names and restores each root node of the first balance-sheet
	 * tree to its usual name. When checked, shows long names with formulas and appends each node's
	 * position in parentheses.
	 */
	protected void showDefinitions() {
		if (!cbShowDefinition.isSelected()) {
			generalTable.getColumnByName("bb2.name").setVisible(true);
			generalTable.getColumnByName("bb2.longName").setVisible(false);
			// Repacks after swapping which name column is visible so the newly shown column gets
			// its fitted width.
			generalTable.packColumns();
			mainTablePane
					.getBalanceSheetPane()
					.getLblAssetsa()
					.setText(
							ManagementUtil.getString("CloseStatementsStrings.ASSETS"));
			balanceSheetTrees[0].getDataBox().setName(
					ManagementUtil.getString("CloseStatementsStrings.ASSETS"));
			for (Iterator it = balanceSheetTrees[0].getDataBox()
					.getRootElements().iterator(); it.hasNext();) {
				ClosingStatementItemResultNode rootNode = (ClosingStatementItemResultNode) it
						.next();
				rootNode.setName(rootNode.getUsualName());
			}
		} else {
			generalTable.getColumnByName("bb2.longName").setVisible(true);
			generalTable.getColumnByName("bb2.name").setVisible(false);
			generalTable.packColumns();
			mainTablePane
					.getBalanceSheetPane()
					.getLblAssetsa()
					.setText(
							ManagementUtil
									.getString("CloseStatementsStrings.ASSETSA"));
			balanceSheetTrees[0].getDataBox()
					.setName(
							ManagementUtil
									.getString("CloseStatementsStrings.ASSETSA"));
			for (Iterator it = balanceSheetTrees[0].getDataBox()
					.getRootElements().iterator(); it.hasNext();) {
				ClosingStatementItemResultNode rootNode = (ClosingStatementItemResultNode) it
						.next();
				// Nodes without a position keep whatever name they currently have.
				if (rootNode.getPos() == null) {
					continue;
				}
				// For example, a usual name Cash with position A1 becomes Cash(A1), with no space,
				// since Left and Right are bare parentheses.
				rootNode.setName(rootNode.getUsualName() + Left
						+ rootNode.getPos() + Right);
			}
		}
	}

	/**
	 * Treats null as not zero, so missing values never hide a row. Numbers are compared after
	 * conversion to float.
	 */
	private boolean isZero(Object o) {
		if (o == null) {
			return false;
		}
		if (o instanceof Number) {
			float value = ((Number) o).floatValue();
			return value == 0;
		} else if (o instanceof String) {
			// The second prefix test already covers the first, so any string beginning with 0
			// counts as zero.
			return o.toString().startsWith("0.00")
					|| o.toString().startsWith("0");
		}
		return false;
	}

	/**
	 * Hides a general-table row only when both the month-to-date and year-to-date values count as
	 * zero. Blank separator rows hold nulls and therefore stay visible.
	 */
	TTableRowFilter generalTableFilter = new TTableRowFilter() {
		public boolean isVisible(TTable table, Vector rowData) {
			Element element = generalTable.getElementByRowData(rowData);
			if (isZero(element.getClientProperty("bb2.big1"))) {
				if (isZero(element.getClientProperty("bb2.big2"))) {
					return false;
				} else {
					return true;
				}
			}
			return true;
		}
	};

	/**
	 * The checkboxes are restored from the wrapped result before showDefinitions and setFilter
	 * run, so the saved view options are applied to the new data. The tree panes are loaded before
	 * showDefinitions, which renames their root nodes.
	 */
	public void setVO(ClosingStatementUIResult result) {
		this.result = result.getResult();
		cbShowDefinition.setSelected(result.isShowDefinition());
		cbShowInactiveGLAccount.setSelected(result.isShowInactiveGLAccount());
		cbShowSubLevelsOfGLAccounts.setSelected(result
				.isShowSubLevelsOfGLAccounts());
		txtMonth.setSelectedItem(this.result.getMonthYear());
		txtCompanyUnit.setSelectedCompanyUnitID(this.result.getCompanyUnitId());
		String monthYear = ClientUtil.getYearMonthString(this.result
				.getMonthYear());
		previousMonthYear = ClientUtil.getYearMonthString(this.result
				.getPreviousMonthYear());
		this.setTitle(monthYear + " "
				+ ManagementUtil.getString("CloseStatementUI.ClosingStatement"));
		label
				.setText(CompanySettingServerActionManager.getInstance()
						.getCompanyName()
						+ " "
						+ ManagementUtil
								.getString("CloseStatementUI.ClosingStatementfor")
						+ " "
						+ monthYear
						+ " "
						+ ManagementUtil.getString("CloseStatementUI.Run")
						+ " "
						+ ClientUtil.getTimeLocalString(BB2TimeFactory
								.getBB2Time()));
		// The month-to-date column header becomes the formatted month itself.
		generalTable.getColumnByName("bb2.big1").setDisplayName(monthYear);
		generalTable
				.getColumnByName("bb2.previousMonth")
				.setDisplayName(
						ManagementUtil
								.getString("CloseStatementUI.PreviousMonth")
								+ previousMonthYear + ")");
		generalTable
				.getColumnByName("bb2.changePct")
				.setDisplayName(
						ManagementUtil
								.getString("CloseStatementUI.ChangeFromPreviousMonth"));
		// Rebuilds the general table from scratch on every call; the rows are not merged with
		// earlier ones.
		setGeneralTable(this.result);
		mainTablePane.setVO(this.result);
		showDefinitions();
		setFilter();

		// Asks the server whether a PDF is already stored for this month and unit. If that check
		// fails, the error is shown and the button keeps its previous visibility.
		try {
			boolean docExist = AccountingServerActionManager.getInstance()
					.isClosingStatementDocumentExist(this.result.getMonthYear(),
							this.result.getCompanyUnitId());
			if (docExist) {
				btnDownLoad.setVisible(true);
			} else {
				btnDownLoad.setVisible(false);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Builds the income-statement rows in a fixed order, with calls that pass null inserting blank
	 * separators. Each long name appends the row's formula in account-class codes. The last
	 * argument names the ClosingStatementResult property that supplies the totals.
	 */
	private void setGeneralTable(ClosingStatementResult result) {
		Vector collection = new Vector();
		setRow(
				collection,
				ManagementUtil
						.getString("CloseStatementUI.GROSSREVENUE"),
				ManagementUtil
						.getString("CloseStatementUI.GROSSREVENUE")
						+ " (RN)", "grossRevenue");
		setRow(
				collection,
				ManagementUtil
						.getString("CloseStatementUI.COSTOFGOODSSOLD"),
				ManagementUtil
						.getString("CloseStatementUI.COSTOFGOODSSOLD")
						+ " (EG)", "costOfGoodsSold");
		setRow(collection, ManagementUtil
				.getString("CloseStatementUI.GROSSNETPROFIT"), ManagementUtil
				.getString("CloseStatementUI.GROSSNETPROFIT")
				+ " (RN-EG)", "grossNetProfit");
		setRow(collection, null, null, null);
		setRow(collection, ManagementUtil
				.getString("CloseStatementUI.COSTOFLABOR"), ManagementUtil
				.getString("CloseStatementUI.COSTOFLABOR") + " (EL) ",
				"costOfLabor");
		setRow(collection, ManagementUtil
				.getString("CloseStatementUI.OPERATINGEXPENSES"),
				ManagementUtil
						.getString("CloseStatementUI.OPERATINGEXPENSES")
						+ " (EN) ", "operatingExpenses");
		setRow(collection, ManagementUtil
				.getString("CloseStatementUI.NETPROFITBEFOREWRITEOFFS"),
				ManagementUtil
						.getString("CloseStatementUI.NETPROFITBEFOREWRITEOFFS")
						+ " (RN-EG-EL-EN) ", "netProfitBeforeWriteOffs");
		setRow(collection, null, null, null);
		setRow(collection, ManagementUtil
				.getString("CloseStatementUI.WRITEOFFEXPENSES"),
				ManagementUtil
						.getString("CloseStatementUI.WRITEOFFEXPENSES")
						+ " (EW) ", "writeOffExpenses");
		setRow(collection, ManagementUtil
				.getString("CloseStatementUI.NETPROFITBEFOREOTHERINCOME"),
				ManagementUtil
						.getString("CloseStatementUI.NETPROFITBEFOREOTHERINCOME")
						+ " (RN-EG-EL-EN-EW)", "netProfitBeforeOtherIncome");
		setRow(collection, null, null, null);
		setRow(
				collection,
				ManagementUtil
						.getString("CloseStatementUI.OTHERINCOME"),
				ManagementUtil
						.getString("CloseStatementUI.OTHERINCOME")
						+ " (RO)", "otherIncome");
		setRow(
				collection,
				ManagementUtil
						.getString("CloseStatementUI.OTHEREXPENSES"),
				ManagementUtil
						.getString("CloseStatementUI.OTHEREXPENSES")
						+ " (EO)", "otherExpenses");
		setRow(
				collection,
				ManagementUtil
						.getString("CloseStatementUI.NETPROFITBEFOREINCOMETAXES"),
				ManagementUtil
						.getString("CloseStatementUI.NETPROFITBEFOREINCOMETAXES")
						+ " (RN+RO-EG-EL-EN-EW-EO)", "netProfiteBeforeIncomeTax");
		setRow(collection, null, null, null);
		setRow(
				collection,
				ManagementUtil
						.getString("CloseStatementUI.INCOMETAXES"),
				ManagementUtil
						.getString("CloseStatementUI.INCOMETAXES")
						+ " (ET)", "incomeTax");
		setRow(collection, ManagementUtil
				.getString("CloseStatementUI.NETPROFIT"), ManagementUtil
				.getString("CloseStatementUI.NETPROFIT")
				+ " (RN+RO-EG-EL-EN-EW-EO-ET)", "netProfit");
		generalTable.installTableData(collection);
	}

	/**
	 * A null fields argument produces a blank row. Otherwise the property name is turned into a
	 * getter, which is called reflectively on the current result.
	 */
	private void setRow(Vector collection, String shortName,
			String longName, String fields) {
		CloseStatementGeneralData one = new CloseStatementGeneralData();
		if (fields == null) {
			collection.add(one);
			return;
		}
		one.setName(shortName);
		one.setLongName(longName);
		Method method = null;
		// Capitalises the first letter and prefixes get, so grossRevenue becomes getGrossRevenue.
		fields = "get" + fields.substring(0, 1).toUpperCase()
				+ fields.substring(1);
		try {
			method = ClosingStatementResult.class.getMethod(fields);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		ClosingStatementTotalResult tempResult = null;
		try {
			// Reads the shared result field, not a parameter, so setVO must store the new result
			// before setGeneralTable is called.
			tempResult = (ClosingStatementTotalResult) method.invoke(result);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		// Month-to-date goes to big1 and year-to-date to big2, the two values the row filter
		// tests.
		one.setBig1(tempResult.getMonthToDate());
		one.setBig2(tempResult.getYearToDate());
		one.setPreviousMonth(tempResult.getPreviousMonthTotal());
		one.setChangePct(tempResult.getChangePercent());
		collection.add(one);
	}

	public HyperElementTable getGeneralTable() {
		return generalTable;
	}

	public String getMonthYear() {
		return result.getMonthYear();
	}

	public String getCompanyUnit() {
		return result.getCompanyUnitId();
	}

	public boolean isShowInactiveGLAccount() {
		return cbShowInactiveGLAccount.isSelected();
	}

	public boolean isShowSubLevelsOfGLAccounts() {
		return cbShowSubLevelsOfGLAccounts.isSelected();
	}

	public boolean isShowDefinition() {
		return cbShowDefinition.isSelected();
	}

	/**
	 * No text lookup is supported. retrieveVO ignores its key and uses the month and company unit
	 * selectors instead.
	 */
	@Override
	public Object getLookUpPK(String text) {
		return null;
	}

	/**
	 * Uses an empty company unit id when none is selected. It closes the general ledger on the
	 * server before every fetch, and returns null when no statement exists.
	 */
	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		String companyUnit = txtCompanyUnit.getSelectedCompanyUnitVO() == null ? ""
				: txtCompanyUnit.getSelectedCompanyUnitVO().getId();
		AccountingServerActionManager.getInstance().closeGeneralLedger();
		ClosingStatementResult tempResult = AccountingServerActionManager
				.getInstance().findClosingStatement(
						(String) txtMonth.getSelectedItem(), companyUnit);
		if (tempResult == null) {
			return null;
		}
		// Captures the current checkbox states with the result so that setVO can reapply them.
		return new ClosingStatementUIResult(tempResult,
				isShowInactiveGLAccount(), isShowSubLevelsOfGLAccounts(),
				isShowDefinition());
	}

	/**
	 * The print template receives a one-element array holding the current result.
	 */
	@Override
	public Object[] getTemplatePrintData() {
		return new Object[] { this.result };
	}

	/**
	 * Parentheses placed around a root node's position when definitions are shown.
	 */
	private static String Left = "(";

	private static String Right = ")";

}
