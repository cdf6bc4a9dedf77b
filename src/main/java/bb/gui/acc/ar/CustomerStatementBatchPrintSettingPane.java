/*
 * Print-setting pane for batch-printing every customer's statement; the statement-type combo
 * decides which fields are shown. Each change of type recomputes visibility, tells the base pane
 * the report kind and repacks the dialog. Before printing, checkInputAndGetData requires a month
 * when the summary type is selected and then takes the data set from the owning statements screen.
 * The getters expose the chosen type, month and address option to that screen.
 */
package bb.gui.acc.ar;

import bb.common.Constant;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.GLMonthComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.GeneralComboBox;
import bb.gui.swing.PrintAddressComboBox;
import bb.gui.swing.StatementTypeComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Locale;

import javax.swing.JLabel;

public class CustomerStatementBatchPrintSettingPane extends PrintSettingPane {
	TableLayout layout = new TableLayout();
	JLabel lbLanguage = new JLabel();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	JLabel lbArStatement = new JLabel(AccountingUtil
			.getString("CustomerStatementPrintSettingPane.ARStatement"));
	JLabel lbPrepayStatement = new JLabel(AccountingUtil
			.getString("CustomerStatementPrintSettingPane.PrepayStatement"));
	
	YesNoComboBox txtArStatement = new YesNoComboBox();
	YesNoComboBox txtPrepayStatement = new YesNoComboBox(false);

	private StatementTypeComboBox txtStatementType = new StatementTypeComboBox();
	private JLabel lbStatementType = new JLabel(AccountingUtil
			.getString("CustomerStatementPrintSettingPane.StatementType"));
	private JLabel lbPeriod = new JLabel(AccountingUtil
			.getString("GLHomePageSearchBalence.Month"));
	private GLMonthComboBox cbPeriod = new GLMonthComboBox();
	private JLabel lbPrintAddress = new JLabel(
			AccountingUtil
					.getString("ARInvoicePrintSettingPane.PrintCustomer"));
	private PrintAddressComboBox txtPrintCustomer = new PrintAddressComboBox();

	
	private JLabel lbOrientation=new JLabel(GeneralUtil.getString("CustomerStatementBatchPrintSettingPane.AROrientation"));
	GeneralComboBox comOrientation = new GeneralComboBox(new String[] { "Landscape",
			"Portrait" });
	/**
	 * Owning screen; its data is copied into this pane when input is accepted.
	 */
	AllCustomerStatementsUI parent;


	public CustomerStatementBatchPrintSettingPane(AllCustomerStatementsUI statementUI) {
		super(false);
		parent = statementUI;
		// init must run before the locale is preselected, because it builds the layout that holds
		// the language combo.
		init();
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	private void init() {
		this.setLayout(layout);

		lbLanguage.setText(AccountingUtil
				.getString("CustomerStatementPrintSettingPane.Language"));

		add(lbStatementType);
		add(txtStatementType);
		add(lbArStatement);
		add(txtArStatement);
		add(lbPrepayStatement);
		add(txtPrepayStatement);
		add(lbPeriod);
		add(cbPeriod);
		add(lbPrintAddress);
		add(txtPrintCustomer);
		
		add(lbOrientation);
		add(comOrientation);

		add(lbLanguage);
		add(txtLanguage);

		// Marks the month label as required.
		ClientUtil.setRequisiteLabel(lbPeriod);
		//Default do the summary
		lbPeriod.setVisible(false);
		cbPeriod.setVisible(false);

		// Changing the type shows and hides rows, so the window is packed again to fit the new
		// preferred size.
		txtStatementType.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changeStatement();
				ClientUtil.getWindowForComponent(CustomerStatementBatchPrintSettingPane.this).pack();
			}
		});
		// Registers the type combo as a print option under this key, so the print run can read the
		// chosen type.
		this.addPrintOption("PRINT_STATEMENT_TYPE", txtStatementType);
		// Runs once at build time so visibility matches the default type before the pane is first
		// shown.
		changeStatement();

	}
	

	private void changeStatement() {
		// The flag is true when the summary type is selected; then the AR and prepayment options
		// show and the month row hides, and any other type does the reverse.
		boolean detail = Constant.StatementType.SummaryStatement.equals(txtStatementType
				.getSelectedItem().toString());
		
		lbArStatement.setVisible(detail);
		txtArStatement.setVisible(detail);
		lbPrepayStatement.setVisible(detail);
		txtPrepayStatement.setVisible(detail);
		
		lbPeriod.setVisible(!detail);
		cbPeriod.setVisible(!detail);
		comOrientation.setVisible(!detail);
		
		
		// Passes the same flag to the base pane so it can set the report kind.
		this.operationReportType(detail);
		changeOrientation();
	}


	/**
	 * Makes the orientation label and combo visible; it runs at the end of changeStatement, so
	 * both are shown for every statement type.
	 */
	private void changeOrientation() {
				
		comOrientation.setVisible(true);
		lbOrientation.setVisible(true);
	}


	
	@Override
	public boolean checkInputAndGetData() throws Exception {
		// A missing month shows a message and returns false, so printing does not start.
		if (Constant.StatementType.SummaryStatement
				.equals(txtStatementType.getSelectedItem().toString())) {
			Date period = cbPeriod.getSelectedDate();
			if (ClientUtil.isNullObject(period)) {
				CommonUI.showMessage(this, AccountingUtil
						.getString("GLHomePageSearchBalence.Month"));
				return false;
			}
		}
		this.data = parent.data;
		return true;
	}

	@Override
	public String getPrintFileName() {
		// Fixed base name for the printed or exported file.
		return "All_Customer_Statements";
	}

	@Override
	public Locale getSelectedLocale() {
		return this.txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return AccountingUtil
				.getString("CustomerStatementPrintSettingPane.CustomerStatementPrint");
	}

	public String getStatementType() {
		return txtStatementType.getSelectedItem().toString();
	}

	public Date getPeriod() {
		return cbPeriod.getSelectedDate();
	}

	public String getPrintCustomer() {
		return txtPrintCustomer.getSelectedItem().toString();
	}
}
