package pos.report;

import bb.common.RunningAccountOrderVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.DefaultActionManager;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * Paged list of POS receipts (running account orders); subclasses supply the queries. The print
 * settings fetch the chosen pages again and group the receipts by payment method with subtotals.
 */
public abstract class ReceiptListUI extends AbstractListUI implements PrintableDetailUI {

	private ReceiptListPrintSettingPane settingPane;

	public ReceiptListUI() {
		super(false);
	}

	protected Class getVOClass() {
		return RunningAccountOrderVO.class;
	}

	/**
	 * The print button of the list opens the print settings of the receipt list.
	 */
	protected AbstractActionManager createActionManager() {
		return new DefaultActionManager(this) {
			public ActionListener getPrintAction() {
				return new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						PrintDetailSettingUI settingUI = new PrintDetailSettingUI(ReceiptListUI.this);
						settingUI.setPrintSettingPane(getConcretSettingPane());
						settingUI.pack();
						settingUI.setVisible(true);
					}
				};
			}
		};
	}

	/**
	 * The columns are the receipt number, date, payment method and the amounts that the printout
	 * totals.
	 */
	protected TTable createTable() {
		return createReceiptTable();
	}

	/**
	 * The receipt table, shared by the list and its printout.
	 */
	static HyperElementTable createReceiptTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(createAttribute("runningAccountOrderNumber", new CenteredRenderer()));
		attributes.add(createAttribute("salesDate", new DateRenderer()));
		attributes.add(createAttribute("payableMethod", new CenteredRenderer()));
		attributes.add(createAttribute("subTotal", new NumberwithTwoRenderer()));
		attributes.add(createAttribute("discTotal", new NumberwithTwoRenderer()));
		attributes.add(createAttribute("freight", new NumberwithTwoRenderer()));
		attributes.add(createAttribute("tax", new NumberwithTwoRenderer()));
		attributes.add(createAttribute("accountsReceivable", new NumberwithTwoRenderer()));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		return table;
	}

	private static ElementAttribute createAttribute(String key, TableCellRenderer renderer) {
		return HyperElementTable.createClientProperty("bb2." + key, AccountingUtil.getString("ReceiptListUI." + key), false, renderer);
	}

	/**
	 * The receipts of the page on screen.
	 */
	public Collection<RunningAccountOrderVO> getData() {
		return ((HyperElementTable) getTable()).getAllObjectToList();
	}

	public PrintSettingPane getConcretSettingPane() {
		settingPane = new ReceiptListPrintSettingPane(this);
		return settingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new ReceiptListPrintGenerator(settingPane);
	}

	public Object[] getTemplatePrintData() {
		return null;
	}
}
