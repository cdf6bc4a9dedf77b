package pos.report;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;

/**
 * Report page of the point of sale, opened from the POS module of the POS window: the items of
 * the receipts, the receipt list, the deposit summary, the sales tax exemption schedule and the
 * parts below their minimum quantity. The schedule is printed from this page; it prints the run
 * tax payment result, which no server call of the client fetches, so its sections print empty.
 */
public class PosReportUI extends BaseHomePage implements PrintableDetailUI {

	private RunTaxPaymentSettingPane taxSettingPane;

	public PosReportUI() {
		super(2);
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(new PosReportUIMakeSOPane(Constant.PosOrderType.ALL), AccountingUtil.getString("PosReportUIMakeSOPane.Title"));
		group.addSearchPane(new HomePageBaseSearchPane(AccountingUtil.getString("ReceiptListUI.ReceiptList")) {
			public ClientUI getSearchResultUI() throws ServerActionException {
				ReceiptListUI ui = new ReceiptListUI() {
				};
				ui.setTitle(AccountingUtil.getString("ReceiptListUI.ReceiptList"));
				return ui;
			}
		});

		group = getTabPane(0).getGroupPane(1);
		group.addSearchPane(new HomePageBaseSearchPane(AccountingUtil.getString("DepositSummaryUI.DepositSummary")) {
			public ClientUI getSearchResultUI() throws ServerActionException {
				return new DepositSummaryUI();
			}
		});
		group.addSearchPane(new HomePageBaseSearchPane(CompanySettingsUtil.getString("RunTaxPaymentUI.SalesTaxExemptionSchedule")) {
			public ClientUI getSearchResultUI() throws ServerActionException {
				PrintDetailSettingUI settingUI = new PrintDetailSettingUI(PosReportUI.this);
				settingUI.setPrintSettingPane(getConcretSettingPane());
				settingUI.pack();
				settingUI.setVisible(true);
				return null;
			}
		});
		group.addSearchPane(new InventoryHomePageSearchPartOnHandLessThanMinQty());
		setTitle(AccountingUtil.getString("PosReportUI.PosReport"));
	}

	public Object[] getTemplatePrintData() {
		return null;
	}

	public PrintSettingPane getConcretSettingPane() {
		taxSettingPane = new RunTaxPaymentSettingPane(new Object[7]);
		return taxSettingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new TaxExemptionPrintGenerator(taxSettingPane);
	}
}
