/*
 * Assembles the general-ledger home page by filling tab and group panes with search panes, some of
 * them chosen from the accounting configuration fetched from the server. The first tab is filled
 * first. Then, only with GL approval on, a Details tab is added, followed by the Reports, Account
 * Category, info-center, Overcarrying and In WIP Log tabs, and, again only with approval on, a
 * Control tab. Each configuration read sits in its own try block, so a ServerActionException is
 * shown and skips only the rest of that block while the page goes on building. A caption is added
 * as addSearchPane(null, text) ahead of the panes it introduces.
 */
package bb.gui.acc.gl;

import bb.app.lite2.acc.gl.GLHomepageSearchByCreditDebit;
import bb.common.AccountingConfigurationVO;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingInfoDocumentByFiscalYearHomePage;
import bb.gui.acc.AccountingSearchBackUpDocumentHomePage;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.GLHomePageLookUpTransForAP;
import bb.gui.acc.GLHomePageLookUpTransForAR;
import bb.gui.acc.ProfitLossSearchBackUpDocumentHomePage;
import bb.gui.base.BaseHomePage;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.manage.ManagementHomePageAccountingPane;
import bb.gui.quality.QualityUtil;
import bb.gui.quality.ncr.NcrHomePageCreateScrapGlSearchPane;
import bb.gui.quality.ncr.NcrHomePageScrappedGlSearchPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.wo.disassembleworkorder.AddDisassembleWorkOrderItemGLAddPane;

public class GLHomePage extends BaseHomePage{
    public GLHomePage() {
        super(2);

        // Group 0 of the first tab holds the add-voucher, search and inventory-to-GL panes.
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new GLHomePageAddGLPane());

        group.addSearchPane(null, AccountingUtil.getString("GLHomePage.GeneralLedger"));
        group.addSearchPane(new GLHomePageSearchPane());

        group.addSearchPane(null, AccountingUtil.getString("GLHomePage.Accounting"));
        group.addSearchPane(new GLHomePageSearchGLbyIDPane());
        group.addSearchPane(new GLHomePageLookUpTrans());

        group.addSearchPane(null, AccountingUtil.getString("GLHomePage.2SearchGLCreditDebit"));
        group.addSearchPane(new GLHomepageSearchByCreditDebit());

        try {

	        // The all-accounts balance search goes here unless both journal accounts and GL
	        // approval are on. When they are, it is added to the Details tab instead, so it
	        // appears in exactly one of the two places.
	        AccountingConfigurationVO vo = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
	        // For example, with journal accounts on and approval off the condition holds and the
	        // balance search is added here; with both on, only the block at the Details tab adds
	        // it.
	        if( ! vo.isUseJournalAccount() || ! vo.isUseApprovalGl() ) {
		        group.addSearchPane(null, AccountingUtil.getString("GLHomePageSearchJounalEntry.AccountBalance"));
		        group.addSearchPane(new GLHomePageSearchAllBalance());
	        } 
        } catch (ServerActionException e1) {
        	ClientUtil.showException(e1);
        }
        group.addSearchPane(new AddDisassembleWorkOrderItemGLAddPane());
        
        
        group.addSearchPane(new GLHomePageNPItemListReportPane());
        
        group.addSearchPane(new GLHomePagePhysicalInventoryMakeGLPane());
        group.addSearchPane(new GLHomePageCycleCountMakeGLPane());
        
        // The second group of the first tab collects balance, transaction-search and
        // bank-reconciliation panes.
        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(null, AccountingUtil.getString("GLHomePage.CurrentBalanceForSpecifiedGLAccount"));

        group.addSearchPane(new GLHomePageSearchBalance());

        group.addSearchPane(null, AccountingUtil.getString("GLHomePage.CurrentBalanceForID"));
        group.addSearchPane(new GLHomePageSearchBalanceForEmployee());

        group.addSearchPane(null, AccountingUtil.getString("GLHomePage.2SearchGLTransaction"));
        group.addSearchPane(new GLHomePageSearchGLWithDebitAndDebit());
        group.addSearchPane(new GLHomePageSearchGLByAmount());
        
        group.addSearchPane(new GLHomePageSearchCheckRegisterPane());
        group.addSearchPane(new BankReconciliationHomePage());
        group.addSearchPane(new BankReconciliationReportHomePagePane());
        // Decided by GLActionManager rather than by the configuration read, so it is outside any
        // try block.
        if(GLActionManager.isCNglStyle())
        	group.addSearchPane(new GLHomePageSearchGLByConditions());

        // If a later call in this block throws, the Details tab, already added at the first step,
        // stays on the page with only the panes added before the failure.
        try {

		        AccountingConfigurationVO vo = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
		        if( vo.isUseApprovalGl() ) {
			        // Only group panes 0 and 1 are used: approval, cancel, posting and closing
			        // panes go in 0, and journal searches go in 1.
			        HomePageTabPane dealPane = new HomePageTabPane(1, 2);
			        addTabPane(dealPane, AccountingUtil.getString("GLHomePage.Details"));
			
			        group = dealPane.getGroupPane(0);
			        group.addSearchPane(null, AccountingUtil.getString("GLHomePage.ApprovalGeneralLedger"));
			        group.addSearchPane(new GLHomepageApprovalGeneralLedgerPane());
			
			        group.addSearchPane(null, AccountingUtil.getString("GLHomePage.CancelGeneralLedger"));
			        group.addSearchPane(new GLHomepageCancelGeneralLedgerPane());
			        
			        // The configuration is fetched again; the post and cancel-post panes appear
			        // only when GL posting is on.
			        vo = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
				        if(vo.isUsePostGl()){
				            group.addSearchPane(null, AccountingUtil.getString("GLHomePagePostGLPane.postGL"));
				
				            group.addSearchPane(new GLHomePagePostGLPane());
				            group.addSearchPane(null, AccountingUtil.getString("GLHomePageCancelPostGLPane.title"));
				            group.addSearchPane(new GLHomePageCancelPostGLPane());
				        }
				
			        // The carry-over profit-and-loss pane depends on its own flag, read by another
			        // configuration fetch.
			        if (CompanySettingServerActionManager.getInstance().getAccountingConfiguration().isUseCarryOverPL()) {
			        	group.addSearchPane(new GLHomePageOverCarryPLPane());
					}
	            // Monthly closing is offered only when the current fiscal year uses accounting
	            // periods, as reported by the accounting server rather than the configuration.
	            if(AccountingServerActionManager.getInstance().isCurrentFYUseAccountingPeriod())
	            	group.addSearchPane(new GLHomePageMonthlyClosingEntryPane());
				
	            // Only here does group switch to pane 1, so the address account info pane below
	            // lands in group 1 with journal accounts on and in group 0 otherwise.
	            if( CompanySettingServerActionManager.getInstance().getAccountingConfiguration().isUseJournalAccount() ) {
					  group = dealPane.getGroupPane(1);
				      group.addSearchPane(null, AccountingUtil.getString("GLHomePage.SearchBankCashStatement"));
				      group.addSearchPane(new GLHomePageSearchJounalEntry());
				      group.addSearchPane(null, AccountingUtil.getString("GLHomePage.SearchDetailGLTranaction"));
				      group.addSearchPane(new GLHomePageDetailAccountTransaction());
				      group.addSearchPane(null, AccountingUtil.getString("GLHomePageSearchJounalEntry.searchCategoriesGL"));
				      group.addSearchPane(new GLHomePageCategoriesGLTransaction());
				      group.addSearchPane(null, AccountingUtil.getString("GLHomePageSearchJounalEntry.AccountBalance"));
				      group.addSearchPane(new GLHomePageSearchAllBalance());
	            }
	            group.addSearchPane(new GLHomePageSearchAddressAccountInfoPane());
	        }
        
        } catch (ServerActionException e) {
        	ClientUtil.showException(e);
        }

        // The Reports tab fills three groups: chart of accounts, others and transaction lookups.
        HomePageTabPane reportPane = new HomePageTabPane(1, 3);
        addTabPane(reportPane, AccountingUtil.getString("GLHomePage.Reports"));
        group = reportPane.getGroupPane(0);
        group.addSearchPane(null, AccountingUtil.getString("GLHomePage.ChartofAccounts"));
        group.addSearchPane(new GLHomePageChartOfAccountsPane());
        
        group.addSearchPane(new GLHomePageCompanyUnitChartOfAccountsPane());
        try {
	        // GL category and system GL type searches appear only for the CN GL style; a server
	        // failure leaves just the two chart-of-accounts panes in this group.
	        if( CompanySettingServerActionManager.getInstance().getAccountingConfiguration().getGlStyle().equals(Constant.GLStyle.CNSTYLE)) {
		        group.addSearchPane(null, CompanySettingsUtil.getString("CompanySettingHomePage.GLCategory"));
		        group.addSearchPane(new AllGLCategorySearchPane());
		        group.addSearchPane(null, AccountingUtil.getString("GLHomePage.SystemGLType"));
		        group.addSearchPane(new AllAutoGLApprovedBySearchPane());
	        }
        } catch (ServerActionException e){
        	ClientUtil.showException(e);
        }

        group = reportPane.getGroupPane(1);
        group.addSearchPane(null, AccountingUtil.getString("GLHomePage.Others"));
        group.addSearchPane(new GLHomePageTransactionTypesPane());
        group.addSearchPane(null, QualityUtil.getString("NcrHomePage.SearchNCRstoCreateScrapGL"));
        group.addSearchPane(new NcrHomePageCreateScrapGlSearchPane());
        group.addSearchPane(new NcrHomePageScrappedGlSearchPane());

        group = reportPane.getGroupPane(2);
        // New instances of the lookup panes already placed on the first tab are created here
        // instead of reusing those objects.
        group.addSearchPane(new GLHomePageSearchGLbyIDPane());
        group.addSearchPane(new GLHomePageLookUpTrans());
        group.addSearchPane(new GLHomePageLookUpTransForAP());
        group.addSearchPane(new GLHomePageLookUpTransForAR());

        HomePageTabPane categoryPane = new HomePageTabPane(1, 1);
        addTabPane(categoryPane, AccountingUtil.getString("GLHomePage.AccountCategory"));
        group = categoryPane.getGroupPane(0);
        group.addSearchPane(new GLHomePageBalanceSheetAccountCategoryPane());
        group.addSearchPane(new GLHomePageProfitLossAccountCategoryPane());
        // The extra category panes depend on CompanySettingsUtil.isChinaAccount, which needs no
        // try block.
        if(CompanySettingsUtil.isChinaAccount()){
            group.addSearchPane(new GLHomePageAccountCategoryPane());
            group.addSearchPane(new GLHomePageAccountCategoryReportPane());
        }

        // addInfoCenterTab returns the group that receives the fiscal-year and backup document
        // panes.
        group = addInfoCenterTab(this, new ManagementHomePageAccountingPane());
        group.addSearchPane(new AccountingInfoDocumentByFiscalYearHomePage());
        group.addSearchPane(new AccountingSearchBackUpDocumentHomePage());
        group.addSearchPane(new ProfitLossSearchBackUpDocumentHomePage());
        
        HomePageTabPane overCarryingPane = new HomePageTabPane(1, 1);
        addTabPane(overCarryingPane, AccountingUtil.getString("GLHomePage.Overcarrying"));
        group = overCarryingPane.getGroupPane(0);
        group.addSearchPane(new GLHomePageDealwithVariancePane());
        group.addSearchPane(new GLHomePageAuditExchangePane());
        
        HomePageTabPane inWipLogPane = new HomePageTabPane(1, 1);
        addTabPane(inWipLogPane, AccountingUtil.getString("GLHomePage.InWipLog"));
        group = inWipLogPane.getGroupPane(0);
        group.addSearchPane(new GLHomePageWOItemInWipListReportPane());
        group.addSearchPane(new GLHomePageWOItemInWipLogReportPane());
        
        
        // The Control tab, holding the GL approval setup panes, is added last and only when GL
        // approval is on.
        try {
        	AccountingConfigurationVO config = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
        	
			if( config.isUseApprovalGl() ) {
				HomePageTabPane controlPane = new HomePageTabPane(1, 1);
				addTabPane(controlPane, AccountingUtil.getString("GLHomePage.Control"));//控制
				group = controlPane.getGroupPane(0);
				group.addSearchPane(new GLHomePageAddGLApprovalPane());
				group.addSearchPane(new GLHomePageSearchAllGLApprovalPane());	
			}
        } catch (ServerActionException e) {
	        	ClientUtil.showException(e);
        }

        setTitle(AccountingUtil.getString("GLHomePage.GeneralLedger"));
    }
}
