/*
 * Builds the company control panel as a set of tabs, each holding search panes that open a
 * settings, approval, audit or management screen when used. The constructor fills the first tab's
 * two group panes, then creates further HomePageTabPanes, fills their group panes in order and
 * attaches each with addTabPane under a localized title. A few panes are added only when server
 * settings allow it: the GL style or the company's BOM approval flag. If fetching those settings
 * fails, the error is shown and construction goes on without them. The nested classes are the
 * search panes used here; each builds its result UI only when getSearchResultUI is called, and
 * list UIs page server data through queryFromServer and getTotalCount.
 */
package bb.gui.company;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APHomePageAuditSearchPane;
import bb.gui.acc.ar.ARHomePageAuditSearchPane;
import bb.gui.acc.gl.AllAutoGLApprovedBySearchPane;
import bb.gui.acc.gl.AllGLCategorySearchPane;
import bb.gui.acc.gl.GLHomePageChartOfAccountsPane;
import bb.gui.acc.gl.GLHomePageCompanyUnitChartOfAccountsPane;
import bb.gui.acc.gl.GLHomePageTransactionTypesPane;
import bb.gui.base.AddUI;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.company.customsearch.CompanySettingHomePageImportAppPane;
import bb.gui.company.license.LicenseUI;
import bb.gui.company.printlogo.AllPrintLogoSearchPane;
import bb.gui.company.printlogo.PrintLogoAddPane;
import bb.gui.company.unit.HomePageCompanyUnitTopoSearchPane;
import bb.gui.company.unit.HomepageAddCompanyUnitPane;
import bb.gui.company.unit.HomepageCompanyUnitSearchAllPane;
import bb.gui.company.unit.HomepageCompanyUnitSearchPane;
import bb.gui.eng.EngineeringHomePageManagementPane;
import bb.gui.eng.bom.BomHomePageAuditEmptyBillPane;
import bb.gui.eng.bom.BomHomePageAuditRecursiveBillPane;
import bb.gui.eng.bom.BomHomePageSearchAllBomApprovalPane;
import bb.gui.eng.part.PartHomePageAuditBomPane;
import bb.gui.eng.part.PartHomePageAuditDrawingPane;
import bb.gui.eng.part.PartHomePageAuditDwgPane;
import bb.gui.eng.part.PartHomePageAuditWiPane;
import bb.gui.man.wi.WorkInstructionHomePageAuditWiAvgHoursSearchPane;
import bb.gui.man.wi.WorkInstructionHomePageZeroRuntimeSeqSearchPane;
import bb.gui.man.wi.wiapproval.WorkInstructionApprovalHomePageSearchPane;
import bb.gui.manage.ManagementHomePageAccountingPane;
import bb.gui.manage.ManagementHomePagePurchasingPane;
import bb.gui.manage.ManagementHomePageQualityPane;
import bb.gui.manage.ManagementHomePageSalesPane;
import bb.gui.manage.ManagementHomePageWarehousingPane;
import bb.gui.manage.ManagementHomePageWorkOrderPane;
import bb.gui.manage.ManagementUtil;
import bb.gui.pur.control.POReviewHomePageSearchAllPane;
import bb.gui.pur.mrp.MRPHomePageOnDemandSearchPane;
import bb.gui.pur.rtv.RTVReviewHomePageSearchAllPane;
import bb.gui.pur.swap.SwapOrderHomepageSearchBySWOApprovalPane;
import bb.gui.quality.ncr.NcrReviewHomePageSearchAllPane;
import bb.gui.sales.control.SOReviewHomePageAllSearchPane;
import bb.gui.sales.rma.RMAReviewHomePageSearchAllPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.inventory.InventoryHomePageSearchAuditAllOnHandPane;
import bb.gui.ware.inventory.InventoryHomePageSearchInQANeedtobeAuditReportPane;
import bb.gui.ware.inventory.InventoryHomePageSearchInSIPNeedtobeAuditReportPane;
import bb.gui.ware.inventory.InventoryHomePageSearchNeedtobeAuditReportPane;
import bb.gui.ware.inventory.InventoryHomePageSearchPartOnHandLessThanMinQty;
import bb.gui.ware.inventory.transferorder.TransferOrderHomepageSearchByTransferOrderApprovalPane;
import bb.gui.ware.loan.OnLoanHomePageSearchAllOnLoanApprovals;
import bb.gui.ware.nonproductivePicking.NonproductivePickingHomePageSearchByNonproPickingApprovalPane;
import bb.gui.ware.physicalInventory.PhysicalInventoryHomePageSearchNeedtobeAuditReportPane;
import bb.gui.ware.warehouse.WarehouseHomePageAuditLastinventoryPane;
import bb.gui.wo.approval.WOApprovalHomePageSearchAllPane;

import java.util.ArrayList;
import java.util.Collection;

public class CompanySettingHomePage extends BaseHomePage {

  public CompanySettingHomePage() {
    // The base page is created with arguments (1, 2), and the code below fills its first tab
    // through group panes 0 and 1.
    super(1, 2);

    // group is reused as the current target for every addSearchPane call below, so each
    // reassignment switches which column or tab later panes land in.
    HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);

    // An entry with a null pane carries only localized text and comes before the panes it belongs
    // with; the same pattern recurs throughout the constructor.
    group.addSearchPane(
        null, CompanySettingsUtil.getString("CompanySettingHomePage.CompanySettings"));
    group.addSearchPane(new CompanySettingSearchPane());
    group.addSearchPane(null, CompanySettingsUtil.getString("CompanySettingHomePage.WeightUnits"));
    group.addSearchPane(new AllWeightUnitSearchPane());
    group.addSearchPane(
        new AllPartAndToolUOMSearchPane(),
        CompanySettingsUtil.getString("CompanySettingHomePage.AllPartToolUOMs"));
    group.addSearchPane(
        new AllPartTypeSearchPane(),
        CompanySettingsUtil.getString("CompanySettingHomePage.AllPartTypes"));

    group.addSearchPane(
        new CompanyUISecurityPaneSearchPane(),
        CompanySettingsUtil.getString("CompanyUI.SecurityPolicy"));

    group.addSearchPane(
        new CompanyHomeMailSetting(),
        CompanySettingsUtil.getString("CompanySettingHomePage.MailSettings"));
    group.addSearchPane(new HelpManualSettingsPane());
    // From here on, panes go into the second group of the first tab.
    group = this.getTabPane(0).getGroupPane(1);

    group.addSearchPane(
        new AllBuyerCodeLikeSearchPane(),
        CompanySettingsUtil.getString("CompanySettingHomePage.2SearchBuyerCodesLike"));

    group.addSearchPane(
        new AllPrintLogoSearchPane(),
        CompanySettingsUtil.getString("CompanySettingHomePage.AllPrintLogos"));
    group.addSearchPane(
        new AllTermsSearchPane(),
        CompanySettingsUtil.getString("CompanySettingHomePage.AllTermsConditions"));

    group.addSearchPane(
        new OperationCodePane(),
        CompanySettingsUtil.getString("CompanySettingHomePage.OperateCode"));
    group.addSearchPane(new CustomPropertyHomePage(), GeneralUtil.getString("General.CustomProperties"));
    group.addSearchPane(new DataFilterHomePage(), GeneralUtil.getString("General.DataFilter"));

    // The accounting tab is built fully before it is attached with addTabPane further down.
    HomePageTabPane accountingTab = new HomePageTabPane(1, 2);
    group = accountingTab.getGroupPane(0);
    group.addSearchPane(
        new AllCurrencySearchPane(),
        CompanySettingsUtil.getString("CompanySettingHomePage.AllCurrency"));

    group.addSearchPane(null, CompanySettingsUtil.getString("CompanySettingHomePage.Terms"));
    group.addSearchPane(new AllTermSearchPane());
    group.addSearchPane(new InitOldTermsHomePagePane());

    group.addSearchPane(null, CompanySettingsUtil.getString("CompanySettingHomePage.TaxAccounts"));
    group.addSearchPane(new AllTaxAccountsSearchPane());

    group.addSearchPane(null, CompanySettingsUtil.getString("CompanySettingHomePage.ZipCodes"));
    group.addSearchPane(new AllZipCodeSearchPane());

    // The GL category entries appear only when the server's accounting configuration uses the
    // CNSTYLE GL style. If the server call throws ServerActionException, the exception is shown
    // and these two entries are left out, but the rest of the page is still built.
    try {
      if (CompanySettingServerActionManager.getInstance()
              .getAccountingConfiguration()
              .getGlStyle()
              .equals(Constant.GLStyle.CNSTYLE)
          == true) {
        group.addSearchPane(null, CompanySettingsUtil.getString("CompanySettingHomePage.GLCategory"));
        group.addSearchPane(new AllGLCategorySearchPane());
      }
    } catch (ServerActionException ex) {
      ClientUtil.showException(ex);
    }
    // The preferred width is set after the conditional entries, so it applies whether or not the
    // GL category panes were added.
    ClientUtil.setPreferredWidth(group, 300);

    group = accountingTab.getGroupPane(1);
    group.addSearchPane(
        null, AccountingUtil.getString("GLHomePage.ChartofAccounts"));
    group.addSearchPane(new GLHomePageChartOfAccountsPane());
    group.addSearchPane(new GLHomePageCompanyUnitChartOfAccountsPane());

    // The accounting configuration is requested again here; the same CNSTYLE test decides whether
    // the system GL type entries are shown in the second column. A failure here affects only this
    // block.
    try {
      if (CompanySettingServerActionManager.getInstance()
              .getAccountingConfiguration()
              .getGlStyle()
              .equals(Constant.GLStyle.CNSTYLE)
          == true) {
        group.addSearchPane(
            null, AccountingUtil.getString("GLHomePage.SystemGLType"));
        group.addSearchPane(new AllAutoGLApprovedBySearchPane());
      }
    } catch (ServerActionException ex) {
      ClientUtil.showException(ex);
    }
    // The transaction types pane is added outside the try block, so it appears even when the GL
    // style lookup fails.
    group.addSearchPane(new GLHomePageTransactionTypesPane());
    group.addSearchPane(
        null,
        CompanySettingsUtil.getString(
            "CompanySettingHomePage.CompanyAccountingSettingsInitialization"));
    group.addSearchPane(new AccountChartSetupSearchPane());
    group.addSearchPane(new AccountParameterSetupSearchPane());
    group.addSearchPane(new AccountBalanceSetupSearchPane());
    group.addSearchPane(new TaxAccountSettingSetupPane());

    addTabPane(accountingTab, CompanySettingsUtil.getString("CompanySettingHomePage.Accounting"));

    // The import panels are produced by
    // CompanySettingHomePageImportDataPane.generateImportDataPanel and split between the two
    // columns of this tab.
    HomePageTabPane importDataTab = new HomePageTabPane(1, 2);
    group = importDataTab.getGroupPane(0);
    CompanySettingHomePageImportDataPane[] panels =
        CompanySettingHomePageImportDataPane.generateImportDataPanel();
    // i counts panels already placed and is compared with mid to decide the column.
    int i = 0;
    // spread the import panels over the two columns
    for (CompanySettingHomePageImportDataPane panel : panels) {
      // mid is half the count rounded up, so the first column gets the extra panel when the count
      // is odd. For 5 panels mid is 3: indexes 0 to 2 go to column 0 and 3 and 4 to column 1. For
      // 4 panels mid is 2. An empty array skips the loop and leaves both columns empty.
      int mid = (panels.length % 2) == 0 ? (panels.length / 2) : (panels.length / 2 + 1);
      // Once i reaches mid, group is switched and never switched back, so every later panel also
      // goes to the second column.
      if (i >= mid) {
        group = importDataTab.getGroupPane(1);
      }
      group.addSearchPane(panel);
      i++;
    }

    addTabPane(importDataTab, CompanySettingsUtil.getString("CompanySettingHomePage.ImportData"));

    // The task tab has a single group, so both task panes stack in one column.
    HomePageTabPane taskTab = new HomePageTabPane(1, 1);
    group = taskTab.getGroupPane(0);
    group.addSearchPane(new TaskHomePageSearchPane());
    group.addSearchPane(new TasksLogHomePage());

    addTabPane(taskTab, CompanySettingsUtil.getString("CompanySettingHomePage.TaskSetting"));

    // The approval tab collects approval search panes from purchasing, sales, work orders and work
    // instructions in the first column, and the rest in the second.
    HomePageTabPane approvalTab = new HomePageTabPane(1, 2);
    group = approvalTab.getGroupPane(0);

    group.addSearchPane(new POReviewHomePageSearchAllPane());

    group.addSearchPane(new RTVReviewHomePageSearchAllPane());

    group.addSearchPane(new SOReviewHomePageAllSearchPane());

    group.addSearchPane(new RMAReviewHomePageSearchAllPane());

    group.addSearchPane(new WOApprovalHomePageSearchAllPane());

    group.addSearchPane(new WorkInstructionApprovalHomePageSearchPane());
    group = approvalTab.getGroupPane(1);

    try {
      // The BOM approval pane is added only if the company settings exist and have BOM approval
      // turned on. A null settings object or a ServerActionException leaves it out, and the
      // exception case also shows the error.
      CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
      if (company != null && company.isUseBomApproval()) {
        group.addSearchPane(new BomHomePageSearchAllBomApprovalPane());
      }
    } catch (ServerActionException ex) {
      ClientUtil.showException(ex);
    }

    group.addSearchPane(new SwapOrderHomepageSearchBySWOApprovalPane());

    // An anonymous subclass with an instance initializer relabels the search button; the
    // initializer runs after the superclass constructor, so the new text replaces whatever that
    // constructor set.
    group.addSearchPane(
        new NcrReviewHomePageSearchAllPane() {

          {
            this.getSearchButton()
                .setText(CompanySettingsUtil.getString("CompanySettingHomePage.AllNCRApproval"));
          }
        });
    // Same relabelling technique as the NCR pane, using this page's own label for the on-loan
    // approvals button.
    group.addSearchPane(
        new OnLoanHomePageSearchAllOnLoanApprovals() {

          {
            this.getSearchButton()
                .setText(CompanySettingsUtil.getString("CompanySettingHomePage.AllOnLoadApproval"));
          }
        });
    group.addSearchPane(new TransferOrderHomepageSearchByTransferOrderApprovalPane());
    group.addSearchPane(new NonproductivePickingHomePageSearchByNonproPickingApprovalPane());

    addTabPane(approvalTab, CompanySettingsUtil.getString("CompanySettingHomePage.Approval"));

    // The audit tab groups part, inventory and BOM audits in the first column and accounting, work
    // instruction, MRP, warehouse and inventory checks in the second.
    HomePageTabPane auditTab = new HomePageTabPane(1, 2);
    group = auditTab.getGroupPane(0);

    group.addSearchPane(new PartHomePageAuditBomPane());

    group.addSearchPane(new PartHomePageAuditDwgPane());

    group.addSearchPane(new PartHomePageAuditWiPane());

    group.addSearchPane(new PartHomePageAuditDrawingPane());

    group.addSearchPane(new InventoryHomePageSearchNeedtobeAuditReportPane());

    group.addSearchPane(new InventoryHomePageSearchInSIPNeedtobeAuditReportPane());

    group.addSearchPane(new InventoryHomePageSearchAuditAllOnHandPane());
    group.addSearchPane(new BomHomePageAuditEmptyBillPane());
    group.addSearchPane(new BomHomePageAuditRecursiveBillPane());

    group = auditTab.getGroupPane(1);
    group.addSearchPane(new ARHomePageAuditSearchPane());
    group.addSearchPane(new APHomePageAuditSearchPane());

    group.addSearchPane(new WorkInstructionHomePageZeroRuntimeSeqSearchPane());
    group.addSearchPane(new WorkInstructionHomePageAuditWiAvgHoursSearchPane());

    group.addSearchPane(new MRPHomePageOnDemandSearchPane());
    group.addSearchPane(new InventoryHomePageSearchPartOnHandLessThanMinQty());
    group.addSearchPane(new WarehouseHomePageAuditLastinventoryPane());

    group.addSearchPane(new PhysicalInventoryHomePageSearchNeedtobeAuditReportPane());
    group.addSearchPane(new InventoryHomePageSearchInQANeedtobeAuditReportPane());

    addTabPane(auditTab, CompanySettingsUtil.getString("CompanySettingHomePage.Audit"));

    // The management tab holds one summary pane per area, split over two columns, and is titled
    // with a ManagementUtil string rather than a CompanySettingsUtil one.
    HomePageTabPane Management = new HomePageTabPane(1, 2);
    group = Management.getGroupPane(0);
    group.addSearchPane(new ManagementHomePageSalesPane());
    group.addSearchPane(new EngineeringHomePageManagementPane());
    group.addSearchPane(new ManagementHomePageAccountingPane());

    group.addSearchPane(new ManagementHomePageWorkOrderPane());
    group = Management.getGroupPane(1);
    group.addSearchPane(new ManagementHomePagePurchasingPane());
    group.addSearchPane(new ManagementHomePageQualityPane());

    group.addSearchPane(new ManagementHomePageWarehousingPane());

    addTabPane(Management, ManagementUtil.getString("ManagementHomePage.ManagementBox"));

    HomePageTabPane companyUnitTab = new HomePageTabPane(1, 2);
    group = companyUnitTab.getGroupPane(0);

    // The same HomepageAddCompanyUnitPane instance is both registered as the page's add pane and
    // placed in the company unit tab, so both uses share one object.
    HomepageAddCompanyUnitPane addCompanyUnitPane = new HomepageAddCompanyUnitPane();
    this.setAddPane(addCompanyUnitPane);
    group.addSearchPane(addCompanyUnitPane);

    group.addSearchPane(new HomepageCompanyUnitSearchAllPane());

    group.addSearchPane(new HomePageCompanyUnitTopoSearchPane());
    group = companyUnitTab.getGroupPane(1);

    group.addSearchPane(
        null,
        CompanySettingsUtil.getString("CompanySettingHomePage.SearchCompanyUnit"));
    group.addSearchPane(new HomepageCompanyUnitSearchPane());
    addTabPane(companyUnitTab, CompanySettingsUtil.getString("CompanySettingHomePage.CompanyUnit"));

    HomePageTabPane userGroupTab = new HomePageTabPane(1, 1);
    group = userGroupTab.getGroupPane(0);

    // The user group creation pane is styled as an add action: it gets the add background colour,
    // and its button ends up with NEW_ICON because the later setIcon call replaces ADD_ICON.
    HomePageUserGroupCreatePane pane = new HomePageUserGroupCreatePane();
    group.addSearchPane(pane);
    pane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
    pane.getSearchButton().setIcon(IconStore.ADD_ICON);
    pane.getSearchButton().setIcon(IconStore.NEW_ICON);
    group.addSearchPane(new HomePageAllSystemUserGroupPane());

    addTabPane(
        userGroupTab,
        CompanySettingsUtil.getString("CompanySettingHomePage.SystemUserGroup"));

    // The last tab holds the import app pane and the license pane in one column.
    HomePageTabPane customTabPane = new HomePageTabPane(1, 1);

    group = customTabPane.getGroupPane(0);
    group.addSearchPane(new CompanySettingHomePageImportAppPane());
    group.addSearchPane(new LicenseSearchPane());
    addTabPane(customTabPane, CompanySettingsUtil.getString("CompanySettingHomePage.App"));

    // The page title is set last, after all tabs have been attached.
    this.setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.ControlPanel"));
  }

  /**
   * Search pane that opens the fiscal year settings screen filled with every fiscal year setting
   * from the accounting server.
   */
  static class CompanyFiscalYearSearchPane extends HomePageBaseSearchPane {

    public CompanyFiscalYearSearchPane() {
      super(CompanySettingsUtil.getString("CompanySettingHomePage.CompanyFiscalYears"));
    }

    /**
     * All rows are requested in one call, from index 0 up to Integer.MAX_VALUE, instead of being
     * paged. The result is cast to ArrayList, so a different collection type returned by the
     * server would throw ClassCastException here.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
      CompanySettingFiscalYearDetailUI ui = new CompanySettingFiscalYearDetailUI(false);
      ui.setVO(
          (ArrayList)
              AccountingServerActionManager.getInstance().findAllFiscalYearSettings(0, Integer.MAX_VALUE));
      return ui;
    }
  }

  /**
   * Search pane whose button opens an add dialog for a document server instead of running a
   * search; the NEW_ICON marks it as a create action.
   */
  static class CompanyHomeAddDocumentServerPane extends HomePageBaseSearchPane {

    CompanyHomeAddDocumentServerPane() {
      super(CompanySettingsUtil.getString("CompanySettingHomePage.AddDocumentServer"));
      this.getSearchButton().setIcon(IconStore.NEW_ICON);
    }

    /**
     * A new DocmentServerAddpane is built on each call, so every click starts from an empty form.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
      return AddUI.createAddDialog(
          new DocmentServerAddpane(),
          CompanySettingsUtil.getString("CompanySettingHomePage.AddDocumentServer"));
    }
  }

  /**
   * Search pane that opens an add dialog for a weight unit, with a fresh WeightUnitAddPane on each
   * call.
   */
  static class CompanyHomeAddWeightUnitPane extends HomePageBaseSearchPane {

    CompanyHomeAddWeightUnitPane() {
      super(CompanySettingsUtil.getString("CompanySettingHomePage.AddWeightUnit"));
      this.getSearchButton().setIcon(IconStore.NEW_ICON);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
      return AddUI.createAddDialog(
          new WeightUnitAddPane(),
          CompanySettingsUtil.getString("CompanySettingHomePage.AddWeightUnit"));
    }
  }

  /**
   * Search pane that opens an add dialog for a part type, with a fresh PartTypeAddPane on each
   * call.
   */
  static class CompanyHomeAddPartTypePane extends HomePageBaseSearchPane {

    CompanyHomeAddPartTypePane() {
      super(CompanySettingsUtil.getString("CompanySettingHomePage.AddPartType"));
      this.getSearchButton().setIcon(IconStore.NEW_ICON);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
      return AddUI.createAddDialog(
          new PartTypeAddPane(),
          CompanySettingsUtil.getString("CompanySettingHomePage.AddPartType"));
    }
  }

  /**
   * Search pane that opens an add dialog for a currency, with a fresh CurrencyAddPane on each
   * call.
   */
  static class CompanyHomeAddCurrencyPane extends HomePageBaseSearchPane {

    CompanyHomeAddCurrencyPane() {
      super(CompanySettingsUtil.getString("CompanySettingHomePage.AddCurrency"));
      this.getSearchButton().setIcon(IconStore.NEW_ICON);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
      return AddUI.createAddDialog(
          new CurrencyAddPane(),
          CompanySettingsUtil.getString("CompanySettingHomePage.AddCurrency"));
    }
  }

  /**
   * Search pane that opens an add dialog for a buyer code, with a fresh BuyerCodeAddPane on each
   * call.
   */
  static class CompanyHomeAddBuyerCodePane extends HomePageBaseSearchPane {

    CompanyHomeAddBuyerCodePane() {
      super(CompanySettingsUtil.getString("CompanySettingHomePage.AddBuyerCode"));
      this.getSearchButton().setIcon(IconStore.NEW_ICON);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
      return AddUI.createAddDialog(
          new BuyerCodeAddPane(),
          CompanySettingsUtil.getString("CompanySettingHomePage.AddBuyerCode"));
    }
  }

  /**
   * Search pane that opens the company settings screen for the single company record returned by
   * the server.
   */
  public static class CompanySettingSearchPane extends HomePageBaseSearchPane {

    public CompanySettingSearchPane() {
      super(CompanySettingsUtil.getString("CompanySettingHomePage.Super1"));
    }

    /**
     * If the server returns no company settings, a message is shown and null is returned in place
     * of a UI; otherwise a new CompanyUI is filled with the fetched record.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
      CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
      if (vo == null) {
        CommonUI.showMessage(
            this, CompanySettingsUtil.getString("CompanySettingHomePage.NotExist"));
        return null;
      }
      CompanyUI ui = new CompanyUI();
      ui.setVO(vo);
      return ui;
    }
  }

  /**
   * Search pane that opens the license screen, passing the main UI instance from
   * AbstractMainUI.getInstance() to its constructor.
   */
  public static class LicenseSearchPane extends HomePageBaseSearchPane {

    public LicenseSearchPane() {
      super(CompanySettingsUtil.getString("CompanySettingHomePage.License"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {

      return new LicenseUI(AbstractMainUI.getInstance());
    }
  }

  /**
   * Search pane that opens the security policy screen. It reads the same company settings record
   * as CompanySettingSearchPane and handles a missing record the same way, with a message and a
   * null result.
   */
  public static class CompanyUISecurityPaneSearchPane extends HomePageBaseSearchPane {

    public CompanyUISecurityPaneSearchPane() {
      super(CompanySettingsUtil.getString("CompanyUI.SecurityPolicy"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {

      CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
      if (vo == null) {
        CommonUI.showMessage(
            this, CompanySettingsUtil.getString("CompanySettingHomePage.NotExist"));
        return null;
      }
      CompanySecurityPolicyUI ui = new CompanySecurityPolicyUI();
      ui.setVO(vo);

      return ui;
    }
  }

  /**
   * Search pane listing all buyer codes. The anonymous list UI fetches each page with firstIndex
   * and maxLength and gets the total from a separate count call, so the two server calls must
   * agree on which rows they cover.
   */
  static class AllBuyerCodeSearchPane extends HomePageBaseSearchPane {

    AllBuyerCodeSearchPane() {
      super(CompanySettingsUtil.getString("CompanySettingHomePage.Super2"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
      BuyerCodeListUI ui = new BuyerCodeListUI() {

        public Collection queryFromServer(int firstIndex, int maxLength)
            throws ServerActionException {
          return CompanySettingServerActionManager.getInstance().findAllBuyerCode(firstIndex, maxLength);
        }

        public int getTotalCount() throws ServerActionException {
          return CompanySettingServerActionManager.getInstance().getAllBuyerCodeCount();
        }
      };
      ui.setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.Title1"));
      ui.setHeaderTitle(CompanySettingsUtil.getString("CompanySettingHomePage.HeaderTitle1"));
      return ui;
    }
  }

  /**
   * Filtered search over part and tool units of measure, driven by the text in the pane's field.
   */
  public static class AllPartAndToolUOMSearchPane extends HomePageSingleTextFieldSearchPane {

    public AllPartAndToolUOMSearchPane() {
      super(
          CompanySettingsUtil.getString("CompanySettingHomePage.AllPartToolUOMs"),
          true);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {

      // The field text is read once and captured as a final local, so edits typed after the search
      // starts do not change the filter used by later page or count requests.
      final String input = this.getTextField().getText();
      PartToolUOMListUI ui = new PartToolUOMListUI() {

        // Page and count requests both pass the same input, keeping the total consistent with the
        // rows shown.
        public Collection queryFromServer(int firstIndex, int maxLength)
            throws ServerActionException {
          return EngServerActionManager.getInstance().findUnit(input, firstIndex, maxLength);
        }

        public int getTotalCount() throws ServerActionException {
          return EngServerActionManager.getInstance().getUnitsCount(input);
        }
      };

      ui.setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.AllPartToolUOMs"));
      ui.setHeaderTitle(CompanySettingsUtil.getString("CompanySettingHomePage.AllPartToolUOMs"));

      return ui;
    }
  }

  /**
   * Search pane listing all part types, paged from the company settings server with a matching
   * total count.
   */
  public static class AllPartTypeSearchPane extends HomePageBaseSearchPane {

    public AllPartTypeSearchPane() {
      super(CompanySettingsUtil.getString("CompanySettingHomePage.Super4"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
      PartTypeListUI ui = new PartTypeListUI() {

        public Collection queryFromServer(int firstIndex, int maxLength)
            throws ServerActionException {
          return CompanySettingServerActionManager.getInstance().findAllPartType(firstIndex, maxLength);
        }

        public int getTotalCount() throws ServerActionException {
          return CompanySettingServerActionManager.getInstance().getAllPartTypeCount();
        }
      };
      ui.setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.Title3"));
      ui.setHeaderTitle(CompanySettingsUtil.getString("CompanySettingHomePage.HeaderTitle4"));
      return ui;
    }
  }

  /**
   * Search pane listing currencies. Its title and header name the company and its currency, so
   * company settings are needed as well.
   */
  public static class AllCurrencySearchPane extends HomePageBaseSearchPane {

    public AllCurrencySearchPane() {
      super(CompanySettingsUtil.getString("CompanySettingHomePage.Super5"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
      CurrencyListUI ui = new CurrencyListUI() {

        public Collection queryFromServer(int firstIndex, int maxLength)
            throws ServerActionException {
          // Pages come from findAllCurrentCurrency while the total comes from getAllCurrencyCount,
          // so paging relies on both calls covering the same rows.
          return CompanySettingServerActionManager.getInstance().findAllCurrentCurrency(firstIndex, maxLength);
        }

        public int getTotalCount() throws ServerActionException {
          return CompanySettingServerActionManager.getInstance().getAllCurrencyCount();
        }

        // Quick search titles are the localized prefix, a space and the typed text; for input "US"
        // the title is the prefix followed by " US".
        public String getQuickSearchTitle(String searchText) {
          return CompanySettingsUtil.getString("CompanySettingHomePage.CurrencyStartingWith") + " "
              + searchText;
        }
      };
      // The list UI above is built before this check; if the company settings are missing, a
      // message is shown and null is returned, and that list UI is not used.
      CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
      if (company == null) {
        CommonUI.showMessage(
            this, CompanySettingsUtil.getString("CompanySettingHomePage.NotExist"));
        return null;
      }

      // Title and header use the same key, CurrencyListUI.HeaderTitle, with the company name and
      // company currency as its two parameters, so both show identical text.
      ui.setTitle(
          CompanySettingsUtil.getString(
              "CurrencyListUI.HeaderTitle",
              new String[] {
                company.getCompanyName(),
                company.getCurrency()
              }));
      ui.setHeaderTitle(
          CompanySettingsUtil.getString(
              "CurrencyListUI.HeaderTitle",
              new String[] {
                company.getCompanyName(),
                company.getCurrency()
              }));
      return ui;
    }
  }

  /**
   * Search pane listing weight units, with paging, a total count, and a quick search filtered by
   * the typed text.
   */
  public static class AllWeightUnitSearchPane extends HomePageBaseSearchPane {

    public AllWeightUnitSearchPane() {
      super(CompanySettingsUtil.getString("CompanySettingHomePage.Super6"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
      WeightUnitListUI ui = new WeightUnitListUI() {

        public Collection queryFromServer(int firstIndex, int maxLength)
            throws ServerActionException {
          return CompanySettingServerActionManager.getInstance().findAllWeightUnit(firstIndex, maxLength);
        }

        public int getTotalCount() throws ServerActionException {
          return CompanySettingServerActionManager.getInstance().getAllWeightUnitCount();
        }

        // Quick search uses overloads that take searchText, so the count and the data pages are
        // both limited to the same filter.
        public int getCountOnQuickSearch(String searchText) throws ServerActionException {
          return CompanySettingServerActionManager.getInstance().getAllWeightUnitCount(searchText);
        }

        public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
            throws ServerActionException {
          return CompanySettingServerActionManager.getInstance().findAllWeightUnit(
              searchText,
              firstIndex,
              length);
        }

        // Quick search title is the localized prefix, a space and the search text.
        public String getQuickSearchTitle(String searchText) {
          return CompanySettingsUtil.getString("CompanySettingHomePage.WeightUnitStartingWith") + " "
              + searchText;
        }
      };
      ui.setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.Title6"));
      ui.setHeaderTitle(CompanySettingsUtil.getString("CompanySettingHomePage.HeaderTitle6"));
      return ui;
    }
  }

  /**
   * Search pane that opens an add dialog for a print logo, using the same string key for the
   * button label and the dialog title.
   */
  static class CompanyHomeAddPrintLogoPane extends HomePageBaseSearchPane {

    CompanyHomeAddPrintLogoPane() {
      super(CompanySettingsUtil.getString("PrintLogoAddPane.2AddPrintLogo"));
      this.getSearchButton().setIcon(IconStore.NEW_ICON);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
      return AddUI.createAddDialog(
          new PrintLogoAddPane(),
          CompanySettingsUtil.getString("PrintLogoAddPane.2AddPrintLogo"));
    }
  }

  /**
   * Search pane that opens an add dialog for terms. The button label comes from
   * PrintLogoAddPane.2AddTermsConditions, but the dialog title uses TermsAddPane.2AddTerms, so the
   * two texts can differ.
   */
  static class CompanyHomeAddTermsPane extends HomePageBaseSearchPane {

    CompanyHomeAddTermsPane() {
      super(CompanySettingsUtil.getString("PrintLogoAddPane.2AddTermsConditions"));
      this.getSearchButton().setIcon(IconStore.NEW_ICON);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
      return AddUI.createAddDialog(
          new TermsAddPane(),
          CompanySettingsUtil.getString("TermsAddPane.2AddTerms"));
    }
  }
}
