/*
 * Builds the print settings panel for an MRPUI's report, offering either all items filtered by
 * on-order, on-demand, short-by-month, orphaned and not-approved flags, or selected items with a
 * table number. It also offers a summary switch, a language and a print range. The constructor
 * builds the range pane from the parent's paging, lays out the controls in init, then registers
 * each control under an option key. The two radio buttons decide which group's controls are
 * active. The summary switch locks both groups, forces XLS output and rebuilds the outer layout.
 * checkInputAndGetData copies the parent's data only after both of its checks pass.
 */
package bb.gui.pur.mrp;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintFormatItem;
import bb.gui.print.PrintListSettingUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.YesNoComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class MrpPrintSettingPane extends PrintSettingPane {
	TableLayout layout = new TableLayout();
	JLabel lbPrintOnOrder = new JLabel(PurchasingUtil
			.getString("SingleMrpUITitle.PrintOnOrder"));
	JLabel lbPrintOnDemand = new JLabel(PurchasingUtil
			.getString("SingleMrpUITitle.PrintOnDemand"));
	JLabel lbPrintShortByMonth = new JLabel(PurchasingUtil
			.getString("SingleMrpUITitle.PrintShortByMonth"));
	JLabel lbPrintOrphaned = new JLabel(PurchasingUtil
			.getString("SingleMrpUITitle.PrintOrphaned"));
	JLabel lbPrintNotApproved = new JLabel(PurchasingUtil
			.getString("MrpPrintSettingPane.PrintNotApproved"));
	JLabel lbPrintTableTitle = new JLabel(PurchasingUtil
			.getString("MRPUIPartListTable.TableNumber"));
	YesNoComboBox checkBoxPrintOnOrder = new YesNoComboBox(true);
	YesNoComboBox checkBoxPrintOnDemand = new YesNoComboBox(true);
	YesNoComboBox checkBoxPrintShortByMonth = new YesNoComboBox(true);
	YesNoComboBox checkBoxPrintOrphaned = new YesNoComboBox(false);
	YesNoComboBox printSummary = new YesNoComboBox(false);
	YesNoComboBox cbPrintNotApproved = new YesNoComboBox(false);
	JRadioButton rbPrintSelectedItems = new JRadioButton(PurchasingUtil
			.getString("MrpPrintSettingPane.PrintSelectItem"));
	JRadioButton rbPrintAllItems = new JRadioButton(PurchasingUtil
			.getString("MrpPrintSettingPane.PrintAllItem"));
	ButtonGroup groupPrint = new ButtonGroup();
	JTextField txtTableTitle = new JTextField();

	JPanel allItemsPane = new JPanel();
	JPanel selectedItemsPane = new JPanel();
	JLabel lbLanguage = new JLabel();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	JLabel lbReportRange = new JLabel(PurchasingUtil
			.getString("MrpPrintSettingPane.PrintRange"));
	YesNoComboBox txtPrintEarliestTime = new YesNoComboBox();
	private JLabel lbEarlieastTime = new JLabel(PurchasingUtil.getString("MrpPrintSettingPane.PrintEarliestTime"));

	/**
	 * Created in the constructor from the parent's current page and page count.
	 */
	PrintListSettingUI.PrintRangePane printRangePane;
	MRPUI parent = null;

	public MrpPrintSettingPane(MRPUI parent) {
		super(true);
		this.parent = parent;

		// This must run before init, because init calls resetConponent, which adds printRangePane
		// to the panel.
		printRangePane = new PrintListSettingUI.PrintRangePane(parent.currentPage,
				parent.pageCount);

		init();
		// The language is set after init, so the panel opens on the client's locale.
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
		// Each control is registered with the inherited addPrintOption under a fixed string key,
		// and the keys are kept exactly as spelled.
		addPrintOption("TXTPAGETYPE", txtPageType);
		addPrintOption("TXTTABLETITLE", txtTableTitle);
		addPrintOption("PRINTONORDER", checkBoxPrintOnOrder);
		addPrintOption("PRINTONDEMAND", checkBoxPrintOnDemand);
		addPrintOption("PRINTSHORTBYMONTH", checkBoxPrintShortByMonth);
		addPrintOption("PRINTORPHANED", checkBoxPrintOrphaned);
		addPrintOption("PRINTSUMMARY", printSummary);
		addPrintOption("PRINTNOTAPPROVED", cbPrintNotApproved);
		addPrintOption("PRINTSELECTEDITEMS", rbPrintSelectedItems);
		addPrintOption("PRINTALLITEMS", rbPrintAllItems);
		addPrintOption("PRINTEARLISTTEMS", txtPrintEarliestTime);
	}
	
	protected String getID() {
		return "MRP";
	}

	void init() {
		// 设置打印内容布局 (-2.0 = preferred, -1.0 = fill)
		selectedItemsPane.setLayout(new TableLayoutEx(new double[] {
				-2.0, -1.0 }, new double[] {
				-2.0, -2.0 }, 5, 5));
		// Six rows: the all-items radio button in row 0 and the five filter flags in rows 1 to 5.
		allItemsPane.setLayout(new TableLayoutEx(new double[] {
				-2.0, -1.0 }, new double[] {
				-2.0, -2.0,
				-2.0, -2.0,
				-2.0, -2.0 }, 5, 5));

		allItemsPane.setBorder(ClientUtil.createTitleBorder(""));
		selectedItemsPane.setBorder(ClientUtil.createTitleBorder(""));
		lbLanguage.setText(PurchasingUtil.getString("SingleMrpUITitle.Language"));

		// The group makes the two radio buttons exclusive, and "all items" is the starting choice.
		rbPrintAllItems.setSelected(true);
		groupPrint.add(rbPrintAllItems);
		groupPrint.add(rbPrintSelectedItems);
		selectedItemsPane.add(rbPrintSelectedItems, "0,0");
		selectedItemsPane.add(lbPrintTableTitle, "0,1");
		selectedItemsPane.add(txtTableTitle, "1,1");
		allItemsPane.add(rbPrintAllItems, "0,0");
		allItemsPane.add(lbPrintOnOrder, "0,1");
		allItemsPane.add(checkBoxPrintOnOrder, "1,1");
		allItemsPane.add(lbPrintOnDemand, "0,2");
		allItemsPane.add(checkBoxPrintOnDemand, "1,2");
		allItemsPane.add(lbPrintShortByMonth, "0,3");
		allItemsPane.add(checkBoxPrintShortByMonth, "1,3");
		allItemsPane.add(lbPrintOrphaned, "0,4");
		allItemsPane.add(checkBoxPrintOrphaned, "1,4");
		allItemsPane.add(lbPrintNotApproved, "0,5");
		allItemsPane.add(cbPrintNotApproved, "1,5");
		txtTableTitle.setColumns(12);
		
		// The first call builds the outer layout. The summary listener calls it again whenever the
		// switch changes.
		resetConponent(printSummary.getValue()); //设置打印摘要

		rbPrintSelectedItems.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setComponentEditable();
			}
		});

		rbPrintAllItems.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setComponentEditable();
			}
		});
		
		// 选择打印摘要,只能打印xls格式是，其他格式禁止打印
		printSummary.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// In summary mode, every item-filter control and the report-type box are disabled.
				if (printSummary.getValue()) {
					cbReportType.setEnabled(false);
					checkBoxPrintOnOrder.setEnabled(false);
					checkBoxPrintOnDemand.setEnabled(false);
					checkBoxPrintShortByMonth.setEnabled(false);
					checkBoxPrintOrphaned.setEnabled(false);
					cbPrintNotApproved.setEnabled(false);
					txtTableTitle.setEditable(false);
					rbPrintAllItems.setEnabled(false);
					rbPrintSelectedItems.setEnabled(false);
					// The format is set after the box is disabled, so the user cannot change it
					// while summary is on.
					cbReportType.setSelectedItem(PrintFormatItem.XLS_FORMAT);
				} else {
					cbReportType.setEnabled(true);
					checkBoxPrintOnOrder.setEnabled(true);
					checkBoxPrintOnDemand.setEnabled(true);
					checkBoxPrintShortByMonth.setEnabled(true);
					checkBoxPrintOrphaned.setEnabled(true);
					cbPrintNotApproved.setEnabled(true);
					txtTableTitle.setEditable(true);
					rbPrintAllItems.setEnabled(true);
					rbPrintSelectedItems.setEnabled(true);
				}
				resetConponent(printSummary.getValue());
			}
		});
	}
	
	// 重新加载控件 单据打印摘要,添加Language,ReportRange
	private void resetConponent(boolean isPrintSummary){
		// The row count depends on the mode. Normal mode has five rows (0 to 4) with the range in
		// row 4. Summary mode has six rows, with the earliest-time row at 4 and the range at 5.
		int row = 5;
		if(isPrintSummary)
			++row;
		double[] rows = new double[row];
		for(int i=0;i<row;++i){
			rows[i] = -2.0;
		}
		// A fresh layout replaces the old one on every call. Swing's add takes a component out of
		// its current parent first, so re-adding moves controls rather than duplicating them.
		setLayout(new TableLayoutEx(new double[] { -2.0,
				-1.0 }, rows, 5, 5));

		add(allItemsPane, "0,0,1,0");
		add(selectedItemsPane, "0,1,1,1");
		add(new JLabel(PurchasingUtil.getString("MrpPrintSettingPane.PrintSummary")), "0,2");
		add(printSummary, "1,2");
		add(lbLanguage, "0,3");
		add(txtLanguage, "1,3");
		// The earliest-time row is inserted at row 4 only in summary mode, pushing the report
		// range from row 4 to row 5; otherwise it is taken out of the pane.
		int i = 4;
		if(isPrintSummary){
			add(lbEarlieastTime,"0,"+ i);
			add(txtPrintEarliestTime,"1,"+i);
			++i;
		}else{
			// Removing both controls keeps them from holding a cell in the five-row layout.
			remove(lbEarlieastTime);
			remove(txtPrintEarliestTime);
		}
		add(lbReportRange, "0," + i);
		add(printRangePane, "1," + i);

		// Without revalidate, the swapped layout and the added or removed rows would not show
		// until the next layout pass.
		revalidate();
	}

	/**
	 * Enables the filter flags only while "all items" is selected. The table title is editable
	 * only while "selected items" is chosen.
	 */
	private void setComponentEditable() {
		checkBoxPrintOnOrder.setEnabled(rbPrintAllItems.isSelected());
		checkBoxPrintOnDemand.setEnabled(rbPrintAllItems.isSelected());
		checkBoxPrintShortByMonth.setEnabled(rbPrintAllItems.isSelected());
		checkBoxPrintOrphaned.setEnabled(rbPrintAllItems.isSelected());
		cbPrintNotApproved.setEnabled(rbPrintAllItems.isSelected());
		txtTableTitle.setEditable(!rbPrintAllItems.isSelected());
	}

	/**
	 * The checks run in order. Fields are trimmed first, then a missing or empty parent data set
	 * shows the no-data message and fails. A null result from the range pane also fails, and only
	 * then is the data taken.
	 */
	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		if (parent.data == null || parent.data.isEmpty()) {
			CommonUI.showNoData(this);
			return false;
		}
		if (printRangePane.getPrintParas() == null) {
			return false;
		}
		// The inherited data field refers to the parent's own data object.
		data = parent.data;
		return true;
	}

	@Override
	public String getPrintFileName() {
		return "mrp";
	}

	/**
	 * Returns the locale chosen in the language box, which starts as the client locale.
	 */
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}
	
	@Override
	public String getPrintDialogTitle() {
		return PurchasingUtil.getString("MrpPrintSettingPane.MRPReportPrint");
	}

}
