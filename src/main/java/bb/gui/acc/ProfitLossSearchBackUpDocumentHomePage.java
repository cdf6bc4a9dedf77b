/*
 * A home-page search row where the user picks a company unit and gets a paged list of
 * profit-and-loss accounting documents for it. getSearchResultUI reads the chosen unit and returns
 * an AccountingInfoDocumentListUI. That list takes its total count and its pages from the
 * accounting server, and builds its own table of document columns. Column titles are looked up
 * through getI18NString.
 */
package bb.gui.acc;

import bb.common.CompanyUnitVO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.MiscDocTypeRenderer;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountingDocumentDownloadRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;
import bb.gui.swing.renderer.CompanyUnitRenderer;
import bb.gui.swing.renderer.UserRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class ProfitLossSearchBackUpDocumentHomePage extends HomePageSingleRowSearchPane {

    public ProfitLossSearchBackUpDocumentHomePage() {
        // The row has a label, a company unit combo box and the pane title.
        super(AccountingUtil.getString("AccountingSearchBackUpDocumentHomePage.CompanyUnit"), new CompanyUnitComboBox(),AccountingUtil.getString("AccountingSearchBackUpDocumentHomePage.2SearchProfitLossDocument"));
    }

    /**
     * A unit must be selected: the selected item is cast to CompanyUnitVO and its id is read at
     * once. The id is captured as final so the anonymous list can use it for every later query.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        CompanyUnitComboBox box = (CompanyUnitComboBox) getComponent();
        final CompanyUnitVO companyUnit = (CompanyUnitVO) box.getSelectedItem();
        final String companyUnitID = companyUnit.getId();
        AccountingInfoDocumentListUI ui = new AccountingInfoDocumentListUI() {

            @Override
            public int getTotalCount() throws ServerActionException {
                // The count and the page query pass the same arguments, an empty first argument,
                // the unit id and "PROFIT_LOSS", so the total matches the rows that paging
                // returns.
                return AccountingServerActionManager.getInstance().getAccountingInfoDocument("", companyUnitID,
                        "PROFIT_LOSS");
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findAccountingInfoDocument("", companyUnitID,
                        "PROFIT_LOSS", firstIndex, maxLength);
            }

            @Override
            protected TTable createTable() {
                // The columns appear in the order they are added. Dates, the company unit, the
                // last user and the report type get dedicated renderers; the remaining columns use
                // the default from createClientProperty.
                HyperElementTable table = new HyperElementTable();
                ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
                // prefix is prepended to every column name except download.
                att.add(HyperElementTable.createClientProperty(prefix + "currentPeriodFrom",
                        ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("currentPeriodFrom"), false, new DateRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "currentPeriodTo",
                        ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("currentPeriodTo"), false, new DateRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "priorPeriodFrom",
                        ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("priorPeriodFrom"), false, new DateRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "priorPeriodTo",
                        ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("priorPeriodTo"), false, new DateRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "userName", ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("userName")));
                att.add(HyperElementTable.createClientProperty(prefix + "companyUnitId", ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("companyUnitId"),
                        false, new CompanyUnitRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "documentDate",
                        ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("documentDate"), false, new DateRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "lastUser", ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("lastUser"),
                        false, new UserRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "lastChangeDate",
                        ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("lastChangeDate"), false, new DateRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "docName",
                        ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("docName")));
                att.add(HyperElementTable.createClientProperty(prefix + "extension", ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("extension")));
                att.add(HyperElementTable.createClientProperty(prefix + "docLength", ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("docLength")));
                att.add(HyperElementTable.createClientProperty(prefix + "accountingReportType",
                        ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("accountingReportType"), false, new MiscDocTypeRenderer()));
                // The extra boolean on comments is passed only here among the prefixed columns.
                att.add(HyperElementTable.createClientProperty(prefix + "comments", ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("comments"), false, true));
                // The download column has no prefix and uses a renderer for downloading the
                // document, with two extra flags set.
                att.add(HyperElementTable.createClientProperty("download", ProfitLossSearchBackUpDocumentHomePage.this.getI18NString("download"), false,
                        new AccountingDocumentDownloadRenderer(), false, true));
                // initExtendColumn runs after the attributes are registered so that the columns
                // are built from them.
                table.registerElementClassAttributes(att);
                table.initExtendColumn();
                return table;
            }

            @Override
            public String getHeaderTitle() {
                return AccountingUtil.getString("AccountingSearchBackUpDocumentHomePage.AccountingDocumentList");
            }
        };
        return ui;
    }

    /**
     * Looks titles up under the "AccountingInfoDocumentListUI." namespace; for example, "docName"
     * reads "AccountingInfoDocumentListUI.docName".
     */
    private String getI18NString(String key) {
        return AccountingUtil.getString("AccountingInfoDocumentListUI." + key);
    }
}
