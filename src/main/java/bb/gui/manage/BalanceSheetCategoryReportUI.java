/*
 * Shows one category report (balance sheet "BS", tax payable "TAX" or profit and loss) as a tree
 * table for a chosen month. retrieveVO loads amounts and categories for the month selected in the
 * combo box. setVO installs the category tree, attaches each amount row's month and year balances
 * to its element as client properties, and rolls them up into parent elements, where
 * BalanceSheetCategoryAmountRenderer reads them. For balance sheets the PDF can be stored on the
 * server as a document, and the download button's visibility records whether one exists for the
 * loaded month. Printing goes through BalanceSheetCategoryReportPrintGenerator.
 */
package bb.gui.manage;

import bb.common.AccountsChartCategoryListResult;
import bb.common.AccountsChartCategoryVO;
import bb.common.BB2TimeFactory;
import bb.common.MiscDocAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.main.MainTabCloseListener;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.LookUpButton;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;

public class BalanceSheetCategoryReportUI extends ClientUI implements DetailUI,
        PrintableDetailUI {

    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,|close");

    private BalanceSheetReportTreeTable table = null;

    private GLMonthComboBox txtMonth = new GLMonthComboBox();

    private LookUpButton btnLookUp = new LookUpButton();

    BB2UIButton btnBackUp = new BB2UIButton(ManagementUtil
            .getString("CloseStatementUI.SaveAsDocument"));

    /**
     * Its visibility is the only record of whether a stored document exists, and the save handler
     * and the tab-closing check both read it.
     */
    BB2UIButton btnDownLoad = new BB2UIButton(ManagementUtil
            .getString("CloseStatementUI.DownloadDocument"));

    /**
     * Null until setVO gets a non-null value; saving, downloading and printing read its month.
     */
    BalanceSheetByCategoryVO vo = null;

    String categoryReportType = "";

    public BalanceSheetCategoryReportUI() {
        this("BS");
    }

    public BalanceSheetCategoryReportUI(String categoryReportType) {
        this.categoryReportType = categoryReportType;
        // The table is created before init because init wraps it in the scroll pane.
        table = new BalanceSheetReportTreeTable(categoryReportType);
        init();

        ClientUtil.setupWindow(this);
    }

    private void init() {
        add(buttonPane, BorderLayout.SOUTH);

        JPanel centerPane = new JPanel(new BorderLayout());
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        JScrollPane scrollPane = new JScrollPane(table);
        centerPane.add(scrollPane, BorderLayout.CENTER);
        add(centerPane, BorderLayout.CENTER);

        btnLookUp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Pressing look-up reuses the refresh button's action to reload the report for the
                // selected month.
                buttonPane.getRefreshButton().doClick();
            }

        });

        buttonPane.getLeftButtonPane().add(txtMonth);
        buttonPane.getLeftButtonPane().add(btnLookUp);
        // Storing a document is offered only for balance sheets; the download button is shown or
        // hidden later by setVO.
        btnBackUp.setVisible(categoryReportType.equalsIgnoreCase("BS"));
        buttonPane.getLeftButtonPane().add(btnBackUp);
        buttonPane.getLeftButtonPane().add(btnDownLoad);

        btnBackUp.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // A visible download button means a document already exists for this month, so
                // overwriting it needs confirmation.
                if (btnDownLoad.isVisible()) {
                    int count = JOptionPane.showConfirmDialog(BalanceSheetCategoryReportUI.this,
                            ManagementUtil
                                    .getString("CloseStatementUI.TheDocumentalreadyexistsoverwriteit"),
                            "Confirm", JOptionPane.YES_NO_OPTION);
                    // Only a yes answer overwrites the document.
                    if (count == JOptionPane.YES_OPTION) {
                        try {
                            if (saveAsDocument()) {
                                CommonUI.showSuccess(BalanceSheetCategoryReportUI.this);
                                // After a successful upload the stored document can be downloaded.
                                btnDownLoad.setVisible(true);
                            }
                        } catch (ServerActionException se) {
                            ClientUtil.showException(se);
                            return;
                        }

                    }
                } else {
                    try {
                        if (saveAsDocument()) {
                            CommonUI.showSuccess(BalanceSheetCategoryReportUI.this);
                            btnDownLoad.setVisible(true);
                        }
                    } catch (ServerActionException se) {
                        ClientUtil.showException(se);
                        return;
                    }

                }

            }
        });
        btnDownLoad.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                downloadDocument();
            }
        });

        addTabCloseListener(new MainTabCloseListener() {
            public void tabClosed() {

            }

            // Closing is never blocked: the method returns true even if the backup is declined or
            // fails.
            public boolean tabClosing() {
                // offer to back up the balance sheet if no document is stored yet
                if (!btnDownLoad.isVisible()
                        && categoryReportType.equalsIgnoreCase("BS")) {
                    int count = CommonUI.showWarningConfirm(
                            BalanceSheetCategoryReportUI.this, GeneralUtil.getString("Gener.BackUp"), JOptionPane.YES_NO_OPTION);

                    if (count == JOptionPane.YES_OPTION) {
                        try {
                            // The result is ignored, so a null PDF simply skips the upload.
                            saveAsDocument();
                        } catch (ServerActionException e) {
                            ClientUtil.showException(e);
                        }
                    }
                }

                return true;
            }
        });
    }

    /**
     * Fetches the stored PDF for the loaded month using the same type and unit as saveAsDocument;
     * a null or empty result shows nothing.
     */
    private void downloadDocument() {
        MiscDocAgent agent = new MiscDocAgent();
        agent.setDocType("BALANCE_SHEET");
        agent.setYearCode(vo.getMonthYear());
        agent.setCompanyUnitId("0");

        try {
            byte[] document = AccountingServerActionManager.getInstance().downloadAccInfoDocument(
                    agent);
            if (document != null && document.length != 0) {
                OpenAndSaveDialog.showOpenAndSaveDialog(this, document, "pdf", "BALANCE_SHEET."
                        + vo.getMonthYear());
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * A null PDF from getPdfAttachment ends the save silently without any upload, and false is
     * returned.
     */
    public boolean saveAsDocument() throws ServerActionException {
        MiscDocAgent agent = new MiscDocAgent();
        agent.setDocType("BALANCE_SHEET");

        byte[] doc = ClientUtil.getPdfAttachment(this, false);

        if (doc == null) {
            return false;
        }
        // Name, comments and description all use the same month-based label that downloadDocument
        // uses for the file name.
        agent.setDocument(doc);
        agent.setCompanyUnitId("0");
        agent.setYearCode(vo.getMonthYear());
        agent.setDocName("BALANCE_SHEET." + vo.getMonthYear());
        agent.setDocLength(doc.length);
        agent.setExtension("pdf");
        agent.setComments("BALANCE_SHEET." + vo.getMonthYear());
        agent.setDocDescription("BALANCE_SHEET." + vo.getMonthYear());
        AccountingServerActionManager.getInstance().uploadOrUpdateAccInfoDocument(agent);
        return true;
    }

    /**
     * A null argument is ignored and leaves the window unchanged.
     */
    public void setVO(BalanceSheetByCategoryVO vo) {
        if (vo != null) {
            this.vo = vo;
            // A type other than the three known values keeps the current title.
            if (categoryReportType.equals("BS")) {
                setTitle(ManagementUtil.getString("BalanceSheetByCategoryUI.Title") +  " " + getTitle(vo.getMonthYear()));
            } else if (categoryReportType.equals("TAX")) {
                setTitle(ManagementUtil.getString("BalanceSheetByCategoryUI.TaxPayable") +  " " + getTitle(vo.getMonthYear()));
            } else if(categoryReportType.equals("PL")) {
                setTitle(AccountingUtil.getString("BalanceSheetByCategoryUI.ProfitLoss") +  " " + getTitle(vo.getMonthYear()));
            }

            txtMonth.setSelectedItem(vo.getMonthYear());
            String monthName = ClientUtil.getMonthYearLocaleString(vo.getMonthYear());
            // Column 1 shows the month balance, so its header becomes the localized month name.
            table.getColumnByIndex(1)
                    .setDisplayName(monthName);

            // The categories must be installed first, because amounts are attached by looking up
            // elements by id.
            table.installData(vo.getCategories());

            Collection<AccountsChartCategoryListResult> amounts = vo.getAmountData();
            if (amounts != null) {
                Iterator<AccountsChartCategoryListResult> it = amounts.iterator();
                while (it.hasNext()) {
                    AccountsChartCategoryListResult item = it.next();
                    BigDecimal amount = item.getBalance();
                    BigDecimal yearAmount = item.getYearBalance();
                    Long id = item.getIi();

                    Element element = table.getDataBox().getElementByID(id);
                    if (element != null) {
                        element.putClientProperty("amount", amount);
                        element.putClientProperty("yearAmount", yearAmount);
                    }
                }
            }
            // parent nodes get the sum of their children
            Iterator iterator = table.getDataBox().iterator();
            while (iterator.hasNext()) {
                BB2Node element = (BB2Node) iterator.next();
                if (!element.isEmpty()) {
                    BigDecimal amount = BigDecimal.ZERO;
                    BigDecimal yearAmount = BigDecimal.ZERO;
                    for (Object o : element.getChildren()) {
                        Element child = (Element) o;
                        if (child.getClientProperty("amount") != null) {
                            amount = amount.add((BigDecimal) child.getClientProperty("amount"));
                            yearAmount = yearAmount.add((BigDecimal) child
                                    .getClientProperty("yearAmount") == null ? BigDecimal.ZERO
                                    : (BigDecimal) child.getClientProperty("yearAmount"));

                        }
                    }
                    element.putClientProperty("amount", amount);
                    element.putClientProperty("yearAmount", yearAmount);
                }
            }

            try {

                // Decides from the server whether the download button is shown for this month; if
                // the check fails the button keeps its previous state.
                boolean docExist = AccountingServerActionManager.getInstance()
                        .isBalanceSheetDocumentExist(vo.getMonthYear(), "BALANCE_SHEET");
                if (docExist) {
                    btnDownLoad.setVisible(true);
                } else {
                    btnDownLoad.setVisible(false);
                }

            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }

    }

    /**
     * The key is ignored; the month comes from the combo box, and any type other than BS or TAX
     * uses the profit-and-loss queries.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        String lastMonth = (String) txtMonth.getSelectedItem();
        if (categoryReportType.equalsIgnoreCase("BS")) {
            Collection<AccountsChartCategoryListResult> amountData = AccountingServerActionManager
                    .getInstance().findBalanceSheetOfCategory(lastMonth);

            Collection<AccountsChartCategoryVO> categories = AccountingServerActionManager
                    .getInstance().findAccountsChartCategoryForBalanceSheetByCategoryName("", 0,
                            Integer.MAX_VALUE);

            BalanceSheetByCategoryVO vo = new BalanceSheetByCategoryVO();
            vo.setCategories(categories);
            vo.setAmountData(amountData);
            vo.setMonthYear(lastMonth);
            return vo;
        } else if (categoryReportType.equalsIgnoreCase("TAX")) {
            Collection<AccountsChartCategoryListResult> amountData = AccountingServerActionManager
                    .getInstance().getTaxOfCategory(lastMonth);

            Collection<AccountsChartCategoryVO> categories = AccountingServerActionManager
                    .getInstance().findAccountsChartCategoryForTaxDetailByCategoryName("", 0,
                            Integer.MAX_VALUE);

            BalanceSheetByCategoryVO vo = new BalanceSheetByCategoryVO();
            vo.setCategories(categories);
            vo.setAmountData(amountData);
            vo.setMonthYear(lastMonth);
            return vo;
        } else {
            Collection<AccountsChartCategoryListResult> amountData = AccountingServerActionManager
                    .getInstance().findProfitLossOfCategory(lastMonth);

            Collection<AccountsChartCategoryVO> categories = AccountingServerActionManager
                    .getInstance().findAccountsChartCategoryForProfitLossByCategoryName("", 0,
                            Integer.MAX_VALUE);

            BalanceSheetByCategoryVO vo = new BalanceSheetByCategoryVO();
            vo.setCategories(categories);
            vo.setAmountData(amountData);
            vo.setMonthYear(lastMonth);
            return vo;
        }

    }

    public Object getLookUpPK(String str) {
        return null;
    }

    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

    public TemplateGenerator getConcretGenerator() {
        // The generator gets the type so addCustomInfo can choose the matching print step.
        return new BalanceSheetCategoryReportPrintGenerator(this, categoryReportType);
    }

    public BalanceSheetReportTreeTable getTable() {
        return table;
    }

    /**
     * Opens a balance sheet window for the current period; setVO also selects that month in the
     * combo box, so later refreshes start from it.
     */
    public static void showBalanceSheetCategoryReportUI(Component parent) {
        try {
            String lastMonth = AccountingServerActionManager.getInstance().getYearMonth(
                    BB2TimeFactory.getBB2Time());
            Collection<AccountsChartCategoryListResult> amountData = AccountingServerActionManager
                    .getInstance().findBalanceSheetOfCategory(lastMonth);

            Collection<AccountsChartCategoryVO> categories = AccountingServerActionManager
                    .getInstance().findAccountsChartCategoryForBalanceSheetByCategoryName("", 0,
                            Integer.MAX_VALUE);

            BalanceSheetByCategoryVO vo = new BalanceSheetByCategoryVO();
            vo.setCategories(categories);
            vo.setAmountData(amountData);
            vo.setMonthYear(lastMonth);
            BalanceSheetCategoryReportUI ui = new BalanceSheetCategoryReportUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }

    }

    /**
     * For example, a name whose first three characters are the month key looks up "Accounting."
     * followed by those characters and passes the rest as the argument; a name shorter than three
     * characters throws StringIndexOutOfBoundsException.
     */
    private String getTitle(String name) {
        // first three characters are the month key, the rest is the year
        int count = 3;
        String month = name.substring(0, count);
        String year = name.substring(count, name.length());
        return AccountingUtil.getString("Accounting." + month, year);
    }

    /**
     * The print data is only the currently loaded VO, which is null before setVO runs.
     */
    public Object[] getTemplatePrintData() {
        return new Object[] { vo };
    }
}
