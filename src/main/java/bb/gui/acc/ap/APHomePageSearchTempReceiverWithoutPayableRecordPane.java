/*
 * Home-page search pane that works in one of two modes chosen by saveDate: without one it lists
 * the saved receiver-without-payable record sets, and with one it lists the receivers stored under
 * that save time. In list mode each row carries Detail and Delete link columns whose renderers act
 * on the row's TempReceiverWithoutAPInfo. Detail builds a new pane for the row's save date and
 * clicks its search button, so the details arrive through the same getSearchResultUI path in the
 * second mode. Delete asks for confirmation, removes the records for that save date on the server
 * and refreshes the enclosing list.
 */
package bb.gui.acc.ap;

import bb.common.TempReceiverWithoutAPInfo;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JOptionPane;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * Lists the saved receiver-without-payable records, or the details of one saved record.
 */
public class APHomePageSearchTempReceiverWithoutPayableRecordPane extends HomePageBaseSearchPane {
    /**
     * if saveDate == null, list all save records
     * if saveDate != null, search by one saveDate
     */
    Date saveDate = null;

    /**
     * With no save date, a search lists the save records themselves.
     */
    public APHomePageSearchTempReceiverWithoutPayableRecordPane() {
        super(AccountingUtil.getString("APHomePageSearchTempReceiverWithoutPayableRecordPane.2Search"));
    }

    /**
     * The given date keys both the detail count and the detail query and appears in the header
     * title; it is stored as given, without a copy.
     */
    public APHomePageSearchTempReceiverWithoutPayableRecordPane(Date saveDate) {
        super(AccountingUtil.getString("APHomePageSearchTempReceiverWithoutPayableRecordPane.2Search"));
        this.saveDate = saveDate;
    }

    /**
     * The mode is fixed by saveDate when the search runs; each branch returns a
     * TempReceiverWithoutAPListUI whose count and paged query call the matching pair of server
     * methods, so the row count and the pages describe the same set.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        if (saveDate == null) {
            TempReceiverWithoutAPListUI ui = new TempReceiverWithoutAPListUI() {
                public int getTotalCount() throws ServerActionException {
                    return AccountingServerActionManager.getInstance().getReceiverWithoutAPSaveRecordsCount();
                }

                public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                    return AccountingServerActionManager.getInstance().findReceiverWithoutAPSaveRecords(firstIndex, maxLength);
                }

                // Column keys are prefix plus a row property name; the last two use a "text:" key
                // built from a localized word and are drawn by the Detail and Delete renderers,
                // which give each row its links.
                protected TTable createTable() {
                    HyperElementTable table = new HyperElementTable();
                    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
                    attributes.add(HyperElementTable.createClientProperty(prefix + "dateSave", AccountingUtil.getString("TempReceiverWithoutAPInfoListUI.DateSave"), false, new TimeRenderer()));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "searchDateFrom", AccountingUtil.getString("TempReceiverWithoutAPInfoListUI.SearchDateFrom"), false, new DateRenderer()));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "searchDateTo", AccountingUtil.getString("TempReceiverWithoutAPInfoListUI.SearchDateTo"), false, new DateRenderer()));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "searchId", AccountingUtil.getString("TempReceiverWithoutAPInfoListUI.SearchId"), false));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "searchBuyer", AccountingUtil.getString("TempReceiverWithoutAPInfoListUI.SearchBuyer"), false));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "searchCurrency", AccountingUtil.getString("TempReceiverWithoutAPInfoListUI.SearchCurrency"), false));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "text:" + AccountingUtil.getString("ARInvoiceItemBYPartAndDateListUI.Detail"), AccountingUtil.getString("ARInvoiceItemBYPartAndDateListUI.Detail"), false, new ReceiverWithoutAPSaveRecordDetailRenderer(), false, true));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "text:" + AccountingUtil.getString("ARInvoiceItemBYPartAndDateListUI.Delete"), AccountingUtil.getString("ARInvoiceItemBYPartAndDateListUI.Delete"), false, new ReceiverWithoutAPSaveRecordDeleteRenderer(), false, true));
                    table.registerElementClassAttributes(attributes);
                    table.initExtendColumn();
                    return table;
                }

                public String getHeaderTitle() {
                    return AccountingUtil.getString("APHomePageSearchTempReceiverWithoutPayableRecordPane.2Search");
                }
            };
            return ui;
        } else {
            TempReceiverWithoutAPListUI ui = new TempReceiverWithoutAPListUI() {
                public int getTotalCount() throws ServerActionException {
                    return AccountingServerActionManager.getInstance().getReceiverWithoutAPSaveRecordDetailsCount(saveDate);
                }

                public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                    return AccountingServerActionManager.getInstance().findReceiverWithoutAPSaveRecordDetails(saveDate, firstIndex, maxLength);
                }

                // Receiver, PO and vendor columns go through their own renderers, as do net
                // amount, receive date and status; the grand total, currency, vendor name and
                // received-by columns use the table's default display.
                protected TTable createTable() {
                    HyperElementTable table = new HyperElementTable();
                    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
                    attributes.add(HyperElementTable.createClientProperty(prefix + "receiverNumber", AccountingUtil.getString("Generailedger.Receiver"), false, new ReceiverRenderer()));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "purchaseOrderNumber", AccountingUtil.getString("ReceiverInfoVO.PO"), false, new PoRenderer()));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "vendorId", AccountingUtil.getString("ReceiverInfoVO.Vendor"), false, new VendorRenderer()));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "vendorName", AccountingUtil.getString("ReceiverInfoVO.VendorName"), false));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "subTotal", AccountingUtil.getString("ReceiverInfoVO.ApNet"), false, new NumberRenderer()));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "grantTotal", AccountingUtil.getString("ReceiverInfoVO.apTotal"), false));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "currency", AccountingUtil.getString("ReceiverInfoVO.currency"), false));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "dateReceived", AccountingUtil.getString("ReceiverInfoVO.DateReceived"), false, new DateRenderer()));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "receivedBy", AccountingUtil.getString("ReceiverInfoVO.ReceivedBy"), false));
                    attributes.add(HyperElementTable.createClientProperty(prefix + "status", AccountingUtil.getString("ReceiverInfoVO.Status"), false, new StatusRenderer()));
                    table.registerElementClassAttributes(attributes);
                    table.initExtendColumn();
                    return table;
                }

                public String getHeaderTitle() {
                    // The title includes the save time in local format, so different history pages
                    // can be told apart.
                    return AccountingUtil.getString("APHomePageSearchTempReceiverWithoutPayableRecordPane.HistoryRecord", ClientUtil.getTimeLocalString(saveDate));
                }
            };
            return ui;
        }
    }


    /**
     * Acts only on TempReceiverWithoutAPInfo values that carry a save date; any other value, or a
     * null save date, is ignored.
     */
    public static class ReceiverWithoutAPSaveRecordDetailRenderer extends CenteredHyperRenderer implements CustomRenderer {
        public void actionPerformed(Component parent, Object value) {
            if (value instanceof TempReceiverWithoutAPInfo) {
                TempReceiverWithoutAPInfo info = (TempReceiverWithoutAPInfo) value;
                if (info.getDateSave() == null) {
                    return;
                }
                // Passes a new Date with the same milliseconds, so the new pane holds its own Date
                // object; clicking its search button then starts the detail search as a user click
                // would.
                APHomePageSearchTempReceiverWithoutPayableRecordPane pane = new APHomePageSearchTempReceiverWithoutPayableRecordPane(new Date(info.getDateSave().getTime()));
                pane.getSearchButton().doClick();
            }

        }
    }

    /**
     * Any exception from the dialog, the delete or the refresh is caught and shown, so the
     * renderer never throws back into the table.
     */
    public static class ReceiverWithoutAPSaveRecordDeleteRenderer extends CenteredHyperRenderer implements CustomRenderer {
        public void actionPerformed(Component parent, Object value) {
            try {
                if (!(value instanceof TempReceiverWithoutAPInfo)) {
                    return;
                }
                TempReceiverWithoutAPInfo info = (TempReceiverWithoutAPInfo) value;
                if (info.getDateSave() == null) {
                    return;
                }
                // Deletion runs only on a YES answer; all records for that save date are removed
                // in one server call, passed as a new Date with the same milliseconds.
                int option = CommonUI.showWarningConfirm(parent, GeneralUtil.getString("PartUIDocumentPane.DeleteConfirm"), JOptionPane.YES_NO_OPTION);
                if (option == JOptionPane.YES_OPTION) {
                    AccountingServerActionManager.getInstance().deleteReceiverWithoutAPSaveRecords(new Date(info.getDateSave().getTime()));
                    // The list holding the clicked link is looked up from parent and refreshed so
                    // the deleted row disappears; if no list is found, nothing is refreshed.
                    AbstractListUI listUI = ClientUtil.getListUIForComponent(parent);
                    if (listUI != null) {
                        listUI.refresh();
                    }
                }
            } catch (Exception e) {
                ClientUtil.showException(e);
            }

        }
    }
}
