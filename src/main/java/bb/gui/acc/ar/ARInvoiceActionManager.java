/*
 * Drives the AR invoice list screen and gives other screens static ways to open, edit and look up
 * invoices and customer statements. Most entries fetch from AccountingServerActionManager and show
 * a no-data message and return nothing when the server finds nothing. They show server errors to
 * the user instead of throwing; the exceptions are getDetailUI, which lets ServerActionException
 * propagate, and getAllBP, which only prints it. List views are anonymous ARInvoiceListUI or
 * ARInvoiceItemListUI subclasses whose count, page and total queries carry the same filter.
 * Boilerplates are kept in a static map after the first non-empty fetch.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableInfoVO;
import bb.common.AccountsReceivableVO;
import bb.common.ARBoilerplateVO;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.StatementData;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * List actions for AR invoices, and the static entry points other screens use to open, update and
 * look up an invoice. Each row's object is an AccountsReceivableInfoVO.
 */
public class ARInvoiceActionManager extends AbstractActionManager {

    /**
     * AR boilerplates by id; null until getAllBP() succeeds with a non-empty result.
     */
    private static HashMap<String, ARBoilerplateVO> BPCache = null;

    public ARInvoiceActionManager(AbstractListUI ui) {
        super(ui);
    }

    protected ClientUI getDetailUI(Object o) throws ServerActionException {
        AccountsReceivableInfoVO info = (AccountsReceivableInfoVO) o;
        // The list row carries only the invoice number, so the full invoice is fetched again. A
        // missing invoice returns null without a message, and server errors propagate to the
        // caller.
        AccountsReceivableVO vo = AccountingServerActionManager.getInstance().findARByPk(info.getInvoiceNumber());
        if (vo == null) {
            return null;
        }
        ARInvoiceUI ui = new ARInvoiceUI();
        ui.setVO(vo);
        return ui;
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new ARAddPane(), AccountingUtil.getString("ARInvoiceUI.AddARwithoutSOShipper"));
    }

    protected ClientUI getEditUI(Object vo) {
        AccountsReceivableInfoVO info = (AccountsReceivableInfoVO) vo;
        // Uses the list screen as the dialog parent; returns null, after a message has been shown,
        // when the invoice is gone or the server fails.
        return createUpdateUI(getListUI(), info.getInvoiceNumber());
    }

    /**
     * Builds the four-step update wizard of an invoice. On a server error it shows the exception
     * and returns null.
     */
    public static ClientUI createUpdateUI(Component parent, String arNumber) {
        try {
            AccountsReceivableVO vo = AccountingServerActionManager.getInstance().findARByPk(arNumber);
            if (vo == null) {
                CommonUI.showNoData(parent);
                return null;
            }
            // The steps are handed to UpdateUIFactory in this order: overview, general, items,
            // description. All four are given the same vo that the finish action below receives.
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWAROverviewPane(vo));
            steps.add(new UWARGeneralPane(vo));
            steps.add(new UWARItemPane(vo));
            steps.add(new UWARDescriptionPane(vo));

            // On finish, the edited vo is sent with updateAR.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public Object submitToServer() throws ServerActionException {
                    AccountingServerActionManager.getInstance().updateAR((AccountsReceivableVO) this.vo);
                    // Reloaded after saving so the detail view shows what the server stored.
                    return AccountingServerActionManager.getInstance().findARByPk(
                            ((AccountsReceivableVO) this.vo).getInvoiceNumber());
                }

                // Screen class used for the detail view after a successful update.
                public ClientUI getDetailUI() {
                    return new ARInvoiceUI();
                }
            };

            // The wizard title message is formatted with the invoice number.
            return UpdateUIFactory.createUpdateUI(AccountingUtil.getString("ARInvoiceActionManager.UpdateMessage",
                    vo.getInvoiceNumber()), steps, finishAction);
        } catch (ServerActionException se) {
            ClientUtil.showException(parent, se);
        }
        return null;
    }

    /**
     * Opens the invoice in a new tab; a missing invoice shows the no-data message.
     */
    public static void showARInvoice(Component parent, String arNumber) {
        // Passes the number through StringUtil.removeVOID before the lookup, unlike createUpdateUI
        // and isInvoiceExist, which use it as given.
        arNumber = StringUtil.removeVOID(arNumber);
        try {
            AccountsReceivableVO vo = AccountingServerActionManager.getInstance().findARByPk(arNumber);
            if (vo == null) {
                CommonUI.showNoData(parent);
                return;
            }
            ARInvoiceUI ui = new ARInvoiceUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
    }

    /**
     * A server error is shown and counts as not existing.
     */
    public static boolean isInvoiceExist(Component parent, String arNumber) {
        try {
            return AccountingServerActionManager.getInstance().isInvoiceExist(arNumber);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
        return false;
    }

    /**
     * Lists the open invoice items of the part.
     */
    public static void showArInvoiceItemsOfPart(Component parent, final PartPK partPk) {
        // The three queries pass the same part, "OPEN" and "INVOICEDATE" arguments; a filter
        // change must go into all three, or the count and totals will not match the listed rows.
        // getInfoPaneData takes an extra leading "" before the part number.
        ARInvoiceItemListUI ui = new ARInvoiceItemListUI() {
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getInvoiceByDateCount(partPk.getPartNumber(), false,
                        partPk.getPartType(), "", "", true, "", "OPEN", "INVOICEDATE", "", "0", true, null, null, null, null);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findInvoiceByDate(partPk.getPartNumber(), false,
                        partPk.getPartType(), "", "", true, "", "OPEN", "INVOICEDATE", "", "0", true, null, null, null, null,
                        firstIndex, length);
            }

            public Object getInfoPaneData() throws ServerActionException {
                return AccountingServerActionManager.getInstance().findARTotalMoneyByDate("", partPk.getPartNumber(), false,
                        partPk.getPartType(), "", true, "", "OPEN", "INVOICEDATE", "", "0", true, null, null, null, null);
            }

            public boolean isShowMar() {
                return false;
            }
        };
        // initData runs once the anonymous overrides are in place; the title and disabled buttons
        // are then set before the tab is shown.
        ui.initData();
        ui.setTitle(AccountingUtil.getString("ARInvoiceActionManager.OpenInvoicesOfPart") + " ["
                + partPk.getPartNumber() + "," + partPk.getPartType() + "]");
        // Add and edit are turned off on this part-filtered list.
        ui.getOperationPane().getAddButton().setEnabled(false);
        ui.getOperationPane().getEditButton().setEnabled(false);
        AbstractMainUI.getInstance().showTab(ui);
    }

    /**
     * Lists every invoice of the customer, of any date and status; includeCM adds its credit memos.
     */
    public static void showAllInvoice(final String customerId, final boolean includeCM) {
        ARInvoiceListUI ui = new ARInvoiceListUI() {
            public int getTotalCount() throws ServerActionException {
                // The same customerId, includeCM, null dates and "ALL" go to the count, page and
                // total queries, so all three describe one set of rows.
                return AccountingServerActionManager.getInstance().getARsCountByDate(customerId, false, includeCM,
                        null, null, "ALL");
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findARsByDate(customerId, false, includeCM, null,
                        null, "ALL", firstIndex, length);
            }

            public Object getInfoPaneData() throws ServerActionException {
                return AccountingServerActionManager.getInstance().findARsTotalMoneyByDate(customerId, false, includeCM,
                        null, null, "ALL");
            }
        };
        ui.initData();
        ui.setTitle(AccountingUtil.getString("ARInvoiceActionManager.AllInvoices") + " [" + customerId + "]");
        AbstractMainUI.getInstance().showTab(ui);
    }

    /**
     * Lists the past-due invoices of the customer, credit memos left out.
     */
    public static void showPastDueInvoice(final String customerId) {
        ARInvoiceListUI ui = new ARInvoiceListUI() {
            public int getTotalCount() throws ServerActionException {
                // The count, page and total calls pass the same customerId and false, so the
                // counts and totals match the listed rows.
                return AccountingServerActionManager.getInstance().getPastDueARsCountByVendor(customerId, false);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findPastDueARsByVendor(customerId, false,
                        firstIndex, length);
            }

            public Object getInfoPaneData() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getPastDueARsTotalMoneyByVendor(customerId, false);
            }
        };
        ui.initData();
        ui.setTitle(AccountingUtil.getString("ARInvoiceActionManager.PastDueInvoices") + " [" + customerId + "]");
        AbstractMainUI.getInstance().showTab(ui);
    }

    /**
     * Statement of a customer; asOf null means up to today.
     */
    public static ClientUI showCustomerStatementUI(Component parent, String id, Date asOf, String currency) {
        // Always uses the CUSTOMER id type.
        return showCustomerStatementUI(parent, id, "CUSTOMER", asOf, currency);
    }

    /**
     * Shows the statement of a customer ("CUSTOMER") or of a bill-to address ("BILLTO") and returns
     * its screen. With neither AR nor prepay lines a message is shown and null returned.
     */
    public static ClientUI showCustomerStatementUI(Component parent, String id, String idType, Date asOf, String currency) {
        // A null idType falls back to "CUSTOMER", the same as the shorter overload.
        if (idType == null) {
            idType = "CUSTOMER";
        }
        try {
            // Rows are fetched from index 0 with length Integer.MAX_VALUE, so the whole statement
            // is loaded in one call. The list queries take currency before asOf, while the two
            // total queries take asOf before currency; keep that order when editing.
            Collection result = AccountingServerActionManager.getInstance().findStatementById(id, idType, currency, asOf,
                    0, Integer.MAX_VALUE);
            Collection money = AccountingServerActionManager.getInstance().findCustomerStatementsTotal(id, idType, asOf,
                    currency);
            Collection prepayResult = AccountingServerActionManager.getInstance().findCustomerPrepayStatementById(id,
                    idType, currency, asOf, 0, Integer.MAX_VALUE);
            Collection prepayMoney = AccountingServerActionManager.getInstance().findCustomerPrepayStatementsTotal(id,
                    idType, asOf, currency);
            // The statement is shown when either AR or prepay rows exist, so a customer with only
            // prepay lines still gets one. All four queries have already run at this point.
            if ((result == null || result.size() <= 0) && (prepayResult == null || prepayResult.size() <= 0)) {
                CommonUI.showNoData(parent);
                return null;
            }
            // asOf is set on the data separately; a null asOf is passed through unchanged.
            StatementData data = new StatementData(id, idType, currency, result, money, prepayResult, prepayMoney);
            data.setAsOf(asOf);
            CustomerStatementUI ui = new CustomerStatementUI();
            ui.setVO(data);
            AbstractMainUI.getInstance().showTab(ui);
            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
        return null;
    }

    /**
     * AR boilerplates keyed by id, fetched once; an empty result or a server error gives null.
     */
    public static HashMap getAllBP() {
        try {
            // The cached map itself is returned, so all callers share it and any change they make
            // alters the cache.
            if (BPCache != null) {
                return BPCache;
            }
            Collection result = AccountingServerActionManager.getInstance().findAllArBP(0, Integer.MAX_VALUE);
            // An empty or null result leaves the cache null, so the next call asks the server
            // again.
            if (result != null && result.size() > 0) {
                BPCache = new HashMap<String, ARBoilerplateVO>();
                Iterator it = result.iterator();
                while (it.hasNext()) {
                    ARBoilerplateVO vo = (ARBoilerplateVO) it.next();
                    // For a duplicate boilerplate id, the last one in the result's iteration order
                    // is kept.
                    BPCache.put(vo.getBoilerplateId(), vo);
                }
                return BPCache;
            }
        } catch (ServerActionException e) {
            // Unlike the other methods, a server error is only printed, not shown to the user, and
            // null is returned.
            e.printStackTrace();
        }
        return null;
    }
}
