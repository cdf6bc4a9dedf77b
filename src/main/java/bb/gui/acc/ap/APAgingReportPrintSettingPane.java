/*
 * Builds the print-settings form for the accounts-payable aging report. Each control starts from
 * the matching control on the report's control pane, and the print range starts from the list's
 * current page and page count. `checkInputAndGetData` copies the include and exclude IDs, the
 * as-of flag and the date into fields. A generator then reads those fields, the detail radio
 * buttons, the range pane and the page length through the getters. The language is not copied; it
 * is read from the combo box each time `getSelectedLocale` is called.
 */
package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.CustomerVendorIDsPane;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintListSettingUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.ComponentOrientation;
import java.awt.FlowLayout;
import java.awt.Label;
import java.util.Date;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class APAgingReportPrintSettingPane extends PrintSettingPane{
	/**
	 * Puts the None, Invoice and Line Item buttons in one group, so selecting one deselects the
	 * other two.
	 */
	private ButtonGroup buttonGroup = new ButtonGroup();
	private CustomerVendorIDsPane txtExclude;

	private CustomerVendorIDsPane txtInclude = new CustomerVendorIDsPane();
	
	private JCheckBox txtAsof = new JCheckBox();
	
	private LanguageComboBox txtLanguage = new LanguageComboBox();
	
	private JDatePicker txtDate = new JDatePicker();
	
	/**
	 * Loaded once per pane from the resource bundle and shown as the last row, under the print
	 * range.
	 */
	private String note = AccountingUtil.getString("APAgingReportPrintSettingPane.note");
	
	private JRadioButton txtNone = new JRadioButton();
	
	private JRadioButton txtInvoice = new JRadioButton();
	
	private JRadioButton txtLineItem = new JRadioButton();
	

	APAgingReportUI parent;
	PrintListSettingUI.PrintRangePane rangePane;
	int pageLength = 0;
	/**
	 * The four fields below stay null or false until `checkInputAndGetData` or a setter assigns
	 * them.
	 */
	private String[] includeIds;
	private String[] excludeIds;
	private boolean isAsof;
	private Date asDate;
	private int firstIndex;
	
	public APAgingReportPrintSettingPane(APAgingReportUI reportUI)
	{
		super(true);
		this.parent = reportUI;
		
		// Starts the range pane at the list's current page, with the list's page count as the
		// upper limit.
		rangePane = new PrintListSettingUI.PrintRangePane(reportUI.getList().getPagingPane().getCurrentPage(), reportUI.getList().getPagingPane().getPageCount(),true);
		
		JLabel includeCustomerIdLabel = new JLabel();
		includeCustomerIdLabel.setText(AccountingUtil.getString("APAgingReportPrintSettingPane.IncludeVendorID"));
		add(includeCustomerIdLabel);
		add(txtInclude);
		// Copies the ID text rather than sharing the field, so edits in this dialog do not change
		// the control pane.
		txtInclude.setText(parent.getUpPane().getTxtIncludeIDS().getText());
		
		JLabel excludeCustomerIdLabel = new JLabel();
		excludeCustomerIdLabel.setText(AccountingUtil.getString("APAgingReportPrintSettingPane.ExcludeVendorID"));
		add(excludeCustomerIdLabel);
		txtExclude = new CustomerVendorIDsPane();
		add(txtExclude);
		txtExclude.setText(parent.getUpPane().getTxtExcludeIDS().getText());
		
		// Right-to-left orientation draws the check box to the right of its text.
		txtAsof.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		txtAsof.setText(AccountingUtil.getString("APAgingReportPrintSettingPane.ASofDate"));
		txtAsof.setSelected(parent.getUpPane().getTxtASof().isSelected());
		add(txtAsof);
		
		txtDate.setSelectedDate(parent.getUpPane().getTxtDate().getSelectedDate());
		add(txtDate);
		
		JLabel detailLabel = new JLabel();
    	detailLabel.setText(AccountingUtil.getString("APAgingReportPrintSettingPane.Detail"));
    	add(detailLabel);
		
    	// A left-aligned flow panel with zero gaps keeps the three radio buttons in one row, so
    	// they sit in one slot next to the Detail label.
    	JPanel panel_1 = new JPanel();
    	FlowLayout flowLayout = new FlowLayout();
    	flowLayout.setVgap(0);
    	flowLayout.setHgap(0);
    	flowLayout.setAlignment(FlowLayout.LEFT);
    	panel_1.setLayout(flowLayout);
    	add(panel_1);
		
		txtNone.setText(AccountingUtil.getString("APAgingReportPrintSettingPane.None"));
		txtNone.setSelected(true);
		buttonGroup.add(txtNone);
		panel_1.add(txtNone);
		// Each button copies its state from the control pane's matching button; within the group,
		// whichever is set true last stays selected.
		txtNone.setSelected(parent.getUpPane().getTxtNone().isSelected());
		
		txtInvoice.setText(AccountingUtil.getString("APAgingReportPrintSettingPane.Invoice"));
		buttonGroup.add(txtInvoice);
		panel_1.add(txtInvoice);
		txtInvoice.setSelected(parent.getUpPane().getTxtInvoice().isSelected());
		
		txtLineItem.setText(AccountingUtil.getString("APAgingReportPrintSettingPane.LineItem"));
		buttonGroup.add(txtLineItem);
		panel_1.add(txtLineItem);
		txtLineItem.setSelected(parent.getUpPane().getTxtLineItem().isSelected());
		
		JLabel languageLabel = new JLabel();
    	languageLabel.setText(AccountingUtil.getString("APAgingReportPrintSettingPane.Language"));
    	add(languageLabel);
    	add(txtLanguage);
    	
    	//Add Print Range Pane
    	JLabel rangeLabel = new JLabel();
    	rangeLabel.setText(AccountingUtil.getString("APAgingReportPrintSettingPane.PrintRange"));
    	add(rangeLabel);
    	add(rangePane);
		
		// Read once at construction, so a later change to the list's page length is not seen
		// through `getPageLength`.
		pageLength = reportUI.getList().getPagingPane().getPageLength();
		
		// Components are added in label-then-control order, and the empty AWT `Label` below fills
		// the label slot for the note row.
		setLayout(new TableLayout());
		
    	JLabel label = new JLabel();
    	label.setText(note);
    	add(new Label(""));
    	add(label);
    	
	}
	
	@Override
	public String getPrintFileName() {
		// A fixed base name that does not depend on the chosen language, date or range.
		return "AccountsPayableAgingReport";
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		includeIds = txtInclude.getIDs();
		excludeIds = txtExclude.getIDs();
		isAsof = txtAsof.isSelected();
		asDate = txtDate.getSelectedDate();
		return true;
	}

	@Override
	public Locale getSelectedLocale() {
		// Read live at call time, unlike the fields captured by `checkInputAndGetData`.
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return AccountingUtil.getString("APAgingReportPrintSettingPane.AccountsPayableSummaryAgingReport");
	}

	
	public JRadioButton getTxtInvoice() {
		return txtInvoice;
	}

	/**
	 * Replaces only the field; the button built in the constructor stays in the panel and in
	 * `buttonGroup`.
	 */
	public void setTxtInvoice(JRadioButton txtInvoice) {
		this.txtInvoice = txtInvoice;
	}

	public JRadioButton getTxtLineItem() {
		return txtLineItem;
	}

	public void setTxtLineItem(JRadioButton txtLineItem) {
		this.txtLineItem = txtLineItem;
	}

	public JRadioButton getTxtNone() {
		return txtNone;
	}

	public void setTxtNone(JRadioButton txtNone) {
		this.txtNone = txtNone;
	}

	public Date getAsDate() {
		return asDate;
	}

	public void setAsDate(Date asDate) {
		this.asDate = asDate;
	}

	public String[] getExcludeIds() {
		return excludeIds;
	}

	public void setExcludeIds(String[] excludeIds) {
		this.excludeIds = excludeIds;
	}

	public int getFirstIndex() {
		return firstIndex;
	}

	public void setFirstIndex(int firstIndex) {
		this.firstIndex = firstIndex;
	}

	public String[] getIncludeIds() {
		return includeIds;
	}

	public void setIncludeIds(String[] includeIds) {
		this.includeIds = includeIds;
	}

	public boolean isAsof() {
		return isAsof;
	}

	public void setAsof(boolean isAsof) {
		this.isAsof = isAsof;
	}

	public int getPageLength() {
		return pageLength;
	}

	/**
	 * Exposes the range pane that the constructor seeded from the list's paging pane.
	 */
	public PrintListSettingUI.PrintRangePane getRangePane() {
		return rangePane;
	}
	
}
