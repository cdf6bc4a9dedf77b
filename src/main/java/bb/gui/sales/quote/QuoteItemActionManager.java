/*
 * Handles the actions of quote item lists. Detail and edit act on the item's parent quote, found
 * through its quote number. Add opens a new-quote dialog, and delete performs no server call. Two
 * listeners, built in the constructor and exposed through getters, open the customer or the part
 * or tool of the single selected row. A static helper opens a tab of open quote items for a part,
 * with a button that opens a second tab of all quote items for that part.
 */
package bb.gui.sales.quote;

import bb.common.PartPK;
import bb.common.QuoteItemListResult;
import bb.common.QuoteVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

/**
 * When show quote item list, the item list table will be linked to show its parents--quote and its customer-vendor
 * information
 */
public class QuoteItemActionManager extends AbstractActionManager {

    /**
     * Both listeners act only when exactly one row is selected; otherwise a click does nothing.
     */
    private ActionListener customerAction = null;
    private ActionListener partAction = null;

    public QuoteItemActionManager(QuoteItemListUI ui) {
        super(ui);
        customerAction = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                AbstractListUI ui = getListUI();
                if (ui.getTable().getSelectedRowCount() == 1) {
                    // Takes the last element of the selected row's Vector as the row's
                    // QuoteItemListResult. The cast throws if the table model stores something
                    // else there.
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    QuoteItemListResult vo = (QuoteItemListResult) o;
                    String customerID = vo.getCustomerId();
                    CVAddressActionManager.showCustomerVendorAddress(ui, customerID, false);
                }
            }
        };

        partAction = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                AbstractListUI ui = getListUI();
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    QuoteItemListResult vo = (QuoteItemListResult) o;
                    PartPK pk = vo.getPartPk();
                    // A part source of "INVENTORY", in any case, opens the part view. Any other
                    // value, including null, opens the tool view with the same key.
                    if ("INVENTORY".equalsIgnoreCase(vo.getPartFrom())) {
                        PartActionManager.showPart(ui, pk);
                    } else { // ToolPart
                        ToolActionManager.showTool(ui, pk);
                    }

                }
            }
        };

    }

    @Override
    protected ClientUI getAddUI() {
        // Ignores the selection and opens a dialog wrapping a fresh QuoteAddPane.
        return AddUI.createAddDialog(new QuoteAddPane(), SalesUtil.getString("QuoteActionManager.AddNewQuote"));
    }

    /**
     * Detail opens the parent quote of the item, not the item itself. Any failure is printed, shown
     * to the user and yields null.
     */
    @Override
    protected ClientUI getDetailUI(Object o) {
        QuoteItemListResult itemInfoVO = (QuoteItemListResult) o;
        String qtNumber = itemInfoVO.getQtNumber();
        try {
            QuoteVO vo = SalesServerActionManager.getInstance().getQuoteById(qtNumber);
            QuoteUI ui = new QuoteUI();
            ui.setVO(vo);
            return ui;
        } catch (Exception ex) {
            ex.printStackTrace();
            ClientUtil.showException(getListUI(), ex);
            return null;
        }
    }

    @Override
    protected ClientUI getEditUI(Object vo) {
        QuoteItemListResult itemInfoVO = (QuoteItemListResult) vo;
        // Editing an item opens the update UI of its whole quote, keyed by quote number.
        return QuoteActionManager.createUpdateUI(getListUI(), itemInfoVO.getQtNumber());
    }

    @Override
    protected void deleteVO(Object o) throws ServerActionException {}

    public ActionListener getPartAction() {
        return partAction;
    }

    public ActionListener getCustomerAction() {
        return customerAction;
    }

    /**
     * Opens a tab listing open quote items for the given part. The part key is captured by the
     * anonymous classes below, so every query uses its part type.
     */
    public static void showQuoteItemsOfPart(final PartPK partPk) {
        QuoteItemListUI ui = new QuoteItemListUI() {

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findOpenQuoteItemByPartPk(partPk, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getOpenQuoteItemCountByPartPk(partPk);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                // Quick search keeps the part type and swaps only the part number. For example,
                // with key ("P-1", T), typing "P-2" queries PartPK("P-2", T).
                return SalesServerActionManager.getInstance().getOpenQuoteItemCountByPartPk(new PartPK(searchText, partPk.getPartType()));
            }


            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
                    throws ServerActionException {
                return SalesServerActionManager.getInstance().findOpenQuoteItemByPartPk(new PartPK(searchText, partPk.getPartType()), firstIndex,
                        length);
            }


            public String getQuickSearchTitle(String searchText) {
                // The text is the label, then the search text, ",", the type and "]". For example,
                // "P-2" with type T gives the label followed by "P-2,T]".
                return SalesUtil.getString("QuoteActionManager.OpenQuoteSearchbyPN") +//$NON-NLS-1$
                        searchText + "," + partPk.getPartType() + "]";//$NON-NLS-1$//$NON-NLS-2$
            }
        };

        // Prefills quick search with the part number, so it starts out matching the initial query.
        ui.setSearchText(partPk.getPartNumber());
        ui.setTitle(SalesUtil.getString("QuoteActionManager.OpenQuoteSearchbyPN") + partPk.getPartNumber() + "," + partPk.getPartType() + "]");//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
        ui.setHeaderTitle(SalesUtil.getString("QuoteActionManager.OpenQuoteSearchbyPN") + partPk.getPartNumber() + "," + partPk.getPartType() + "]");//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$


        ListUIOperationButton btn = new ListUIOperationButton(SalesUtil.getString("QuoteActionManager.AllQuote"));//$NON-NLS-1$
        // Each click builds a new list of all quote items for the same part, not only open ones,
        // and opens it in another tab.
        btn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                QuoteItemListUI ui = new QuoteItemListUI() {

                    public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                        return SalesServerActionManager.getInstance().findQuoteItemByPartPk(partPk, firstIndex, length);
                    }

                    public int getTotalCount() throws ServerActionException {
                        return SalesServerActionManager.getInstance().getQuoteItemCountByPartPK(partPk);
                    }

                    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                        return SalesServerActionManager.getInstance().getQuoteItemCountByPartPK(new PartPK(searchText, partPk.getPartType()));
                    }


                    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
                            throws ServerActionException {
                        return SalesServerActionManager.getInstance().findQuoteItemByPartPk(new PartPK(searchText, partPk.getPartType()), firstIndex,
                                length);
                    }


                    public String getQuickSearchTitle(String searchText) {
                        return SalesUtil.getString("QuoteActionManager.AllQuoteSearchbyPN") +//$NON-NLS-1$
                                searchText + "," + partPk.getPartType() + "]";//$NON-NLS-1$//$NON-NLS-2$
                    }
                };

                ui.setSearchText(partPk.getPartNumber());
                ui.setTitle(SalesUtil.getString("QuoteActionManager.AllQuoteSearchbyPN") + partPk.getPartNumber() + "," + partPk.getPartType() + "]");//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
                ui.setHeaderTitle(SalesUtil.getString("QuoteActionManager.AllQuoteSearchbyPN") + partPk.getPartNumber() + "," + partPk.getPartType() + "]");//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
                AbstractMainUI.getInstance().showTab(ui);
            }

        });
        // Adds the all-quotes button to the open-items list before the tab is shown.
        ui.getOperationPane().addRelationButton(btn);


        AbstractMainUI.getInstance().showTab(ui);
    }
}
