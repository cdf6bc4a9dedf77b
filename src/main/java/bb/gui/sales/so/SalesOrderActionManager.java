/*
 * Serves the sales order list: it gives the shared list machinery the add dialog, the detail view
 * and the edit wizard for a selected row, and offers a listener that opens the selected row's
 * customer address. Static helpers, usable without an instance, open a sales order tab by number,
 * open filtered lists or searches of one customer's orders, and build update wizards for a sales
 * order and for an AR prepay made from a sales order. Another helper warns when a customer PO is
 * already used on another order. Server work goes through the singleton server action managers.
 * Most helpers catch ServerActionException, show it, and return null or an empty string instead of
 * throwing.
 */
package bb.gui.sales.so;

import bb.common.ArPrepayVO;
import bb.common.BizboxUserVO;
import bb.common.EmployeeCardVO;
import bb.common.OrderApprovalVO;
import bb.common.PrepayAgent;
import bb.common.SalesOrderListResult;
import bb.common.SalesOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.arprepay.ArPrepayUI;
import bb.gui.acc.arprepay.UWArPrepayGeneralPane;
import bb.gui.acc.arprepay.UWArPrepayItemPane;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.SearchDialog;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.server.ServerActionUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.tools.importdata.AbstractImportDataFromFileUI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * This is the Sales Order action management, for adding, editing or viewing the sales
 * order list.
 * 
 */
public class SalesOrderActionManager extends AbstractActionManager {

    /**
     * Built once in the constructor and handed out by getCustomerAction; it reads the list UI's
     * current selection each time it fires.
     */
    private ActionListener customerAction = null;

    public SalesOrderActionManager(AbstractListUI ui) {
        super(ui);
        customerAction = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                AbstractListUI ui = getListUI();
                // Only one selected row counts; with zero or several rows the action does nothing.
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    // Each table row vector keeps its SalesOrderListResult in the last column,
                    // after the displayed cells.
                    Object o = currentRow.get(currentRow.size() - 1);
                    SalesOrderListResult vo = (SalesOrderListResult) o;
                    String customerID = vo.getCustomerId();
                    CVAddressActionManager.showCustomerVendorAddress(ui, customerID, false);
                }
            }
        };
    }

    /**
     * Override this method to give your own addition UI class to be invoked.
     */
    @Override
    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new SalesOrderAddPane(), SalesUtil.getString("SalesOrderActionManager.AddNewSalesOrder"));
    }

    @Override
    protected ClientUI getDetailUI(Object o) throws ServerActionException {
        // The list row only carries summary fields, so the full order is fetched again by its SO
        // number before the detail view is filled.
        SalesOrderListResult vo = (SalesOrderListResult) o;
        SalesOrderVO infoVo = SalesServerActionManager.getInstance().getSalesOrderById(vo.getSoNumber());
        SalesOrderUI detailUI = new SalesOrderUI();
        detailUI.setVO(infoVo);
        return detailUI;
    }

    /**
     * Returns true when the PO may be used: either no match is found or the user picks Yes. Button
     * indexes follow the array: 0 is Yes, 1 is No, 2 opens the clashing order, which is also the
     * default button.
     */
    public static boolean isCustomerPONotExistInSalesOrderForSameCustomer(Component parent, String so, String po, String customerId) {
        String salesOrder = getSalesOrderFromCustomerPO(so, po, customerId);
        if (salesOrder != null && !salesOrder.isEmpty()) {
            int yes_option = 0;
            int go_to_so = 2;
            String[] buttons = { GeneralUtil.getString("YesNoTextField.YES"), GeneralUtil.getString("YesNoTextField.NO"),
                    SalesUtil.getString("SalesOrderActionManager.2LookupSO") };
            int rc = JOptionPane.showOptionDialog(ClientUtil.getClientUIForComponent(parent), SalesUtil.getString(
                    "SalesOrderAddPane.CustomerPOalreadyusedcountinue", new String[] { po, salesOrder }),
                    BB2Translator.getString("CommonUI.Warning"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null, buttons,
                    buttons[go_to_so]);

            if (rc == go_to_so) {
                SalesOrderActionManager.showSalesOrder(parent, salesOrder);
                return false;
            }
            // No, and closing the dialog (which returns -1), both land here and refuse the PO.
            if (rc != yes_option) {
                return false;
            }
        }
        // No other SO of the same customer uses this PO, or the user chose to continue.
        return true;
    }

    /**
     * @param so the SO to exclude from the search
     * @param po
     * @param customerId
     * @return Empty => No Same PO could be found
     * @return Otherwise => a SO number which using the same PO.
     */

    @SuppressWarnings("unchecked")
    private static String getSalesOrderFromCustomerPO(String so, String po, String customerId) {
        // Any exception is shown and treated like "no match", so the caller goes on as if the PO
        // were free.
        try {
            if (po == null || po.isEmpty()) {
                return "";
            }

            HashMap parameters = new HashMap();
            // Named parameters are filled into the map as each clause is added; for so "SO100", po
            // "P1" and customer "C1" the query ends "and so.so != :SO and so.id = :ID" with SO, ID
            // and PO set.
            String sql = "select so.so as so from so where so.po = :PO and so.status !='CANCELLED'";
            // Exclude the given SO itself
            if (so != null && !"".equals(so.trim())) {
                sql += " and so.so != :SO ";
                parameters.put("SO", so);
            }

            // Customer check, in case two records with same po but in different customers. No need to
            // warn them.
            if (customerId != null && !"".equals(customerId)) {
                sql += " and so.id = :ID ";
                parameters.put("ID", customerId);
            }

            parameters.put("PO", po);
            // Only the first row returned is read; its "so" column is the alias set in the select.
            Collection<Map> results = CompanySettingServerActionManager.getInstance()
                    .findAppDataBySql(sql, parameters, 0, 1);
            Iterator<Map> it = results.iterator();
            if (!it.hasNext()) {
                return "";
            }
            Map map = it.next();
            // A null value in that column reaches the caller as null, which
            // isCustomerPONotExistInSalesOrderForSameCustomer also treats as no match.
            return (String) map.get("so");
        } catch (Exception e) {
            ClientUtil.showException(e);
            return "";
        }

    }

    @Override
    protected ClientUI getEditUI(Object vo) {
        SalesOrderListResult listVO = (SalesOrderListResult) vo;
        // The wizard is parented on the list UI; a null result from a failed load is passed on as
        // is.
        return SalesOrderActionManager.createUpdateUI(getListUI(), listVO.getSoNumber());
    }

    @Override
    protected void deleteVO(Object vo) throws ServerActionException {
    }

    public ActionListener getCustomerAction() {
        return customerAction;
    }

    /**
     * The number is passed through StringUtil.removeVOID before the lookup; failures are shown
     * here and nothing is thrown.
     */
    public static void showSalesOrder(Component parentComp, String soNumber) {
        soNumber = StringUtil.removeVOID(soNumber);
        try {
            SalesOrderVO vo = SalesServerActionManager.getInstance().getSalesOrderById(soNumber);
            if (vo == null) {
                CommonUI.showNoData(parentComp);
            } else {
                SalesOrderUI ui = new SalesOrderUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * The search pane covers the first day of the current month up to now, for OPEN orders of this
     * customer by ship date; clicking its search button runs the query at once.
     */
    public static void showAllOpenSO(String id) {
        SalesOrderHomePageByDateSearchPane pane = new SalesOrderHomePageByDateSearchPane(ClientUtil.getMonthFirstDay(), new Date(
                System.currentTimeMillis()), "", "", "OPEN", "SHIP DATE", id);
        pane.getSearchButton().doClick();
    }

    public static void showAllSO(final String id) {
        // The anonymous list replaces both paging calls so the rows and the total count come from
        // the same customer's orders.
        SalesOrderListUI ui = new SalesOrderListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // The dynamic search filter is set again before each call, with the id passed
                // through filtrateSQL, so the rows and the count use the same customer clause.
                ServerActionUtil.setDynamicSearchFilter(" and so.customerId = '" + AbstractImportDataFromFileUI.filtrateSQL(id) + "'");
                return SalesServerActionManager.getInstance().findAllSalesOrdersByAddressId(id, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                ServerActionUtil.setDynamicSearchFilter(" and so.customerId = '" + AbstractImportDataFromFileUI.filtrateSQL(id) + "'");
                return SalesServerActionManager.getInstance().getAllSalesOrdersCountByAddressId(id);
            }
        };
        ui.setTitle(SalesUtil.getString("SalesOrderActionManager.AllTitle", id));
        ui.setHeaderTitle(SalesUtil.getString("SalesOrderActionManager.AllHeaderTitle", id));
        AbstractMainUI.getInstance().showTab(ui);
    }

    public static void showAllDueSO(final String id) {
        SalesOrderListUI ui = new SalesOrderListUI() {
            // Due orders use their own server calls and set no dynamic filter.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findDueSalesOrdersByAddressId(id, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getDueSalesOrdersCountByAddressId(id);
            }
        };
        ui.setTitle(SalesUtil.getString("SalesOrderActionManager.AllDueTitle", id));
        ui.setHeaderTitle(SalesUtil.getString("SalesOrderActionManager.AllDueHeaderTitle", id));
        AbstractMainUI.getInstance().showTab(ui);
    }

    public static void showAllOpenSOByShipVia(Component parent, String id) {
        SearchDialog.showSearchDialog(parent, new SalesOrderSearchOpenSoByShipViaPane(id));
    }

    /**
     * Returns a four-step wizard (overview, general, items, description) for one sales order, or
     * null after showing a server error.
     */
    public static ClientUI createUpdateUI(Component parent, String soNumber) {
        try {
            SalesOrderVO vo = null;
            // When the order has an order approval, the order is loaded through that approval's
            // getIi() value; otherwise it is loaded directly by its number.
            OrderApprovalVO oaVO = WorkOrderServerActionManager.getInstance().getOrderApprovalByOrder(soNumber);
            if (oaVO != null) {
                vo = SalesServerActionManager.getInstance().getSalesOrderWithOrderApplyByWo(oaVO.getIi());
            } else
                vo = SalesServerActionManager.getInstance().getSalesOrderById(soNumber);

            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            UpdateStep step = new UWSalesOrderOverviewPane(vo);
            steps.add(step);
            step = new UWSalesOrderGeneralPane(vo);
            steps.add(step);
            step = new UWSalesOrderItemPane(vo);
            steps.add(step);
            step = new UWSalesOrderDescriptionPane(vo);
            steps.add(step);

            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                // The server returns the saved order's number, and the order is read back by that
                // number so the detail view shows what was stored.
                public Object submitToServer() throws Exception {
                    String soNumber = SalesServerActionManager.getInstance().updateSalesOrder((SalesOrderVO) this.vo);
                    SalesOrderVO svo = SalesServerActionManager.getInstance().getSalesOrderById(soNumber);
                    return svo;
                }

                public ClientUI getDetailUI() throws Exception {
                    return new SalesOrderUI();
                }
            };

            return UpdateUIFactory
                    .createUpdateUI(SalesUtil.getString("SalesOrderActionManager.Wizard", soNumber), steps, finishAction);
        } catch (ServerActionException se) {
            ClientUtil.showException(parent, se);
            return null;
        }

    }

    /**
     * The parent must be a JComponent, since it is cast for invokeRefresh below.
     */
    public static void showMakePayableWithSOPrepayUI(final Component parent, final String so) {
        // Anything other than Yes, including closing the dialog, cancels the
        // action.
        if (JOptionPane.YES_OPTION != CommonUI.showWarningConfirm(parent, SalesUtil.getString("SalesOrderUI.SureCreateARPrepayOrderForSO"),
                JOptionPane.YES_NO_OPTION)) {
            return;
        }
        try {
            SalesOrderVO vo = SalesServerActionManager.getInstance().getSalesOrderById(so);
            // The prepay is built from the sales order with the customer in the vendor fields; the
            // vendor name is empty when the order has no customer address info.
            PrepayAgent pa = new PrepayAgent();
            pa.setOrderNumber(vo.getSalesOrderNumber());
            pa.setChangeOrder(vo.getChangeOrder());
            pa.setCurrency(vo.getCurrency());
            pa.setTotal(vo.getGrantTotal());
            pa.setVendorId(vo.getCustomerId());
            pa.setVendorName(vo.getCustomerAddressInfo() == null ? "" : vo.getCustomerAddressInfo().getName());
            final String prepayNumber = AccountingServerActionManager.getInstance().makeSalesOrderPrepayNumber(pa);
            // A null or empty prepay number means the server made no prepay, so the user is told
            // none is needed and no wizard opens.
            if (ClientUtil.isNullObject(prepayNumber)) {
                CommonUI.showMessage(parent, SalesUtil.getString("SalesOrderActionManager.Noneedtoprepay"));
                return;
            }

            // The wizard is opened through invokeRefresh on the parent, with a RefreshAction whose
            // actionPerformed shows the prepay update wizard as a new tab.
            ClientUtil.invokeRefresh((JComponent) parent, new RefreshAction() {
                public void actionPerformed() {
                    AbstractMainUI.getInstance().showTab(SalesOrderActionManager.showPrepayUpdateUI(parent, prepayNumber));
                }
            });

        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Builds a two-step wizard (general, then items) for an existing AR prepay, or returns null
     * after showing a server error.
     */
    public static ClientUI showPrepayUpdateUI(Component parent, String prepayNumber) {
        try {
            ArPrepayVO vo = AccountingServerActionManager.getInstance().getArPrepayByPK(prepayNumber);

            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            UpdateStep general = new UWArPrepayGeneralPane(vo);
            steps.add(general);
            UpdateStep item = new UWArPrepayItemPane(vo);
            steps.add(item);

            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public Object submitToServer() throws ServerActionException {
                    // The update returns the prepay key, which is used to read the stored prepay
                    // back for the detail view.
                    String arp = AccountingServerActionManager.getInstance().updateArPrepay((ArPrepayVO) this.vo);
                    return AccountingServerActionManager.getInstance().getArPrepayByPK(arp);
                }

                public ClientUI getDetailUI() throws Exception {
                    return new ArPrepayUI();
                }
            };
            return UpdateUIFactory.createUpdateUI(AccountingUtil.getString("ArPrepayEditUI.UpdateARPrepay") + " " + prepayNumber,
                    steps, finishAction);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }

    /**
     * Loads the prepay by its number and shows it read-only in a new tab; server errors are shown
     * instead of thrown.
     */
    public static void showArPrepayUI(Component parent, String arpNumber) {
        try {
            ArPrepayVO prepay = AccountingServerActionManager.getInstance().getArPrepayByPK(arpNumber);
            ArPrepayUI ui = new ArPrepayUI();
            ui.setVO(prepay);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    /*
     * Returns the current user's department and user name, separated by a comma, or an empty string if no employee card is found.
     */
    public static String findDepartmentAndTrueName() {
        try {
            BizboxUserVO userVO = SecurityServerActionManager.getInstance().getUserBySelf();
            // The employee card is looked up by the logged-in user's reference id.
            EmployeeCardVO vo = HRServerActionManager.getInstance().getEmployeeCardById(userVO.getRefId());
            if (vo == null) {
                return "";
            } else {
                // String concatenation prints null fields as "null", so a card with no department
                // gives "null,name".
                return vo.getDepartment() + "," + vo.getUserName();
            }
        } catch (ServerActionException e) {
            // A server error is shown and gives the same empty string as a missing card.
            ClientUtil.showException(e);
            return "";
        }
    }
}
