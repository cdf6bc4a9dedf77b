/*
 * Drives the general-ledger list screen and offers static helpers that other screens call to open,
 * edit and look up ledger entries. The constructor builds six row actions. Each one reads the
 * GeneralLedgerListResult held in the selected row and opens the related transaction type,
 * purchase order, receiver, sales order, shipper or invoice. Editing and adding go through
 * createUpdateUI, which loads or creates a GeneralLedgerVO, wraps it in a one-step wizard and
 * saves it through the accounting server. Non-"J" transaction types are cached in two static
 * fields, read by getTransactionType and getGLTypeDescByID and reset by clearCache.
 */
package bb.gui.acc.gl;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountingTransactionTypeVO;
import bb.common.Constant;
import bb.common.GeneralLedgerListResult;
import bb.common.GeneralLedgerVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.receiving.ReceiverActionManager;
import bb.gui.ware.shipping.ShipperActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class GLActionManager extends AbstractActionManager {

    static {
        // Registers the static clearCache method below by its name, so the cached types can be
        // reset through CacheManager.
        CacheManager.registerCache(GLActionManager.class,
                                   "clearCache");
    }
    private ActionListener tranTypeAction = null;
    private ActionListener poAction = null;
    private ActionListener receiverAction = null;
    private ActionListener soAction = null;
    private ActionListener shipperAction = null;
    private ActionListener invoiceAction = null;

    /**
     * Returns false here and in isUpdateable, telling the base class that this list supports
     * neither adding nor updating.
     */
    protected boolean isAddable() {
        return false;
    }

    protected boolean isUpdateable() {
        return false;
    }

    public GLActionManager(GLListUI ui) {
        super(ui);
        // Each listener acts only when exactly one row is selected. It relies on the last element
        // of the row vector being the GeneralLedgerListResult for that row, so a different row
        // layout would break the cast.
        tranTypeAction = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
        if (ui.getTable().getSelectedRowCount() == 1) {
        Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
        Object o = currentRow.get(currentRow.size() - 1);
        GeneralLedgerListResult info = (GeneralLedgerListResult) o;
        showTransactionTypesUI(info.getTransactionType());
        }
        }
        };
        poAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    GeneralLedgerListResult info = (GeneralLedgerListResult) o;
                    PurchaseOrderActionManager.showPurchaseOrder(ui, info.getPurchaseOrderNumber());
                }
            }
        };
        receiverAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                      Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                      Object o = currentRow.get(currentRow.size() - 1);
                      GeneralLedgerListResult info = (GeneralLedgerListResult) o;
                      // The receiver screen is created here and opened directly as a main tab,
                      // while the other actions delegate to a show method.
                      AbstractMainUI.getInstance().showTab(ReceiverActionManager.createReceiver(ui, info.getReceiverNumber()));
                }
            }
        };
        soAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    GeneralLedgerListResult info = (GeneralLedgerListResult) o;
                    SalesOrderActionManager.showSalesOrder(ui, info.getSalesOrderNumber());
                }
            }
        };
        shipperAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    GeneralLedgerListResult info = (GeneralLedgerListResult) o;
                    ShipperActionManager.showShipper(ui, info.getShipperNumber());
                }
            }
        };
        invoiceAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    GeneralLedgerListResult info = (GeneralLedgerListResult) o;
                    ARInvoiceActionManager.showARInvoice(ui, info.getInvoiceNumber());
                }
            }
        };
    }

    public ActionListener getTranTypeAction() {
        return tranTypeAction;
    }

    public ActionListener getPoAction() {
        return poAction;
    }

    public ActionListener getReceiverAction() {
        return receiverAction;
    }

    public ActionListener getSoAction() {
        return soAction;
    }

    public ActionListener getShipperAction() {
        return shipperAction;
    }

    public ActionListener getInvoiceAction() {
        return invoiceAction;
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new GLAddPane(), AccountingUtil.getString("GLActionManager.AddGeneralLedger"));
    }

    /**
     * Reloads the full entry by transaction number and does not use the list row. It returns null
     * when the server has no such entry, and also after showing a server error.
     */
    protected ClientUI getDetailUI(Object vo) {
        try {
            GeneralLedgerVO result = AccountingServerActionManager.getInstance().getGeneralLedgerByPk(
                    ((GeneralLedgerListResult) vo).getTransactionNumber());

            if (result == null) {
                return null;
            }
            // isCNglStyle makes a server call each time and picks the detail layout from the
            // company's GL style.
            GLDetailUI ui = new GLDetailUI(isCNglStyle());

            ui.setVO(result);
            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return null;
        }
    }

    protected ClientUI getEditUI(Object vo) {
        GeneralLedgerListResult info = (GeneralLedgerListResult) vo;

        // Edits use the same wizard as adds, with the list screen as parent.
        return createUpdateUI(getListUI(), info.getTransactionNumber());
    }

    /**
     * Edit entry point: the type and customer are passed empty because the existing entry is
     * loaded by its number.
     */
    public static ClientUI createUpdateUI(Component parent, String glNumber) {
        return createUpdateUI(parent, glNumber, "", "", isCNglStyle(), false);
    }

    /**
     * Add entry point: it passes an empty ledger number and always opens the wizard in add mode.
     */
    public static ClientUI createUpdateUI(Component parent, String transactionType, String customerId, boolean isAdd) {
        return createUpdateUI(parent, "", transactionType, customerId, isCNglStyle(), true);
    }

    /**
     * In add mode a fresh VO gets only the transaction type and customer id. In edit mode the
     * entry is fetched by number, and a missing entry shows a no-data message and returns null.
     * Both modes then wrap the VO in a one-step wizard built around UWGLDebitCreditPane. A server
     * error while loading shows the error and returns null.
     */
    public static ClientUI createUpdateUI(Component parent, String glNumber, String transactionType, String customerId,
                                          boolean chinaAccount, final boolean isAdd) {
        try {
          GeneralLedgerVO vo = null;
          if (isAdd) {
              vo = new GeneralLedgerVO();
              vo.setTransactionType(transactionType);
              vo.setCustomerId(customerId);
          }
          else {
              vo = AccountingServerActionManager.getInstance().getGeneralLedgerByPk(glNumber);
              if (vo == null) {
                  CommonUI.showNoData(parent);
                  return null;
              }
          }

            Vector<UpdateStep> steps = new Vector<UpdateStep>();

            steps.add(new UWGLDebitCreditPane(vo, chinaAccount, isAdd));

            // On finish the VO is added or updated depending on isAdd. The number the server
            // returns is then used to reload the saved entry, so the detail screen shows what the
            // server stored.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                    public Object submitToServer() throws ServerActionException {
                    String glNumber = "";
                    if (isAdd) {
                    glNumber = AccountingServerActionManager.getInstance().
                    addNewGeneralLedger((GeneralLedgerVO) this.vo);
                    }
                    else {
                    glNumber = AccountingServerActionManager.getInstance().
                    updateGeneralLedger((GeneralLedgerVO) this.vo);
                    }
                    return AccountingServerActionManager.getInstance().getGeneralLedgerByPk(glNumber);
                }

                public ClientUI getDetailUI() {
                    return new GLDetailUI(GLActionManager.isCNglStyle());
                }
            };

            return UpdateUIFactory.createUpdateUI(AccountingUtil.getString("GLActionManager.UpdateMessage", vo.getTransactionNumber()), steps, finishAction);
        }
        catch (ServerActionException se) {
            ClientUtil.showException(se);

            return null;
        }
    }

    /**
     * 获得一个应付帐号下的交易笔数
     * @param apNumber String 应付帐号
     */
    public static Collection getTransactionCountByAPNumber(String apNumber) {
        // Returns the transactions themselves, not a count, for the payable number, excluding void
        // ones.
        return getTransactionCountByAPNumber(apNumber, false, 0, Integer.MAX_VALUE);
    }

    /**
     * 获得应付帐号下所有交易记录
     * @param apNumber String 应付帐号
     * @param showVoid boolean 是否包括作废的记录
     */
    public static Collection getTransactionCountByAPNumber(String apNumber, boolean showVoid) {
        return getTransactionCountByAPNumber(apNumber, showVoid, 0, Integer.MAX_VALUE);
    }

    
    /**
     * Queries findTransactionByDMNumber from index 0 with no upper limit. On a server error it
     * shows the error and returns null, so callers must handle null.
     */
    public static Collection getTransactionCountByAPNumber(String apNumber, boolean showVoid, int firstIndex, int maxLength) {
        try {
            return AccountingServerActionManager.getInstance().findTransactionByDMNumber(apNumber, showVoid, 0, Integer.MAX_VALUE);
        }
        catch (ServerActionException ex) {
            ClientUtil.showException(ex);
            return null;
        }
    }

    /**
     * 获得采购订单里所有交易记录
     * @param poNumber String 采购订单
     * @return Collection
     */
    public static Collection getTransactionCountByPONumber(String poNumber) {
        try {
            // Follows the same pattern for purchase orders: it covers the full range and returns
            // null after showing a server error.
            return AccountingServerActionManager.getInstance().findTransactionByPONumber(poNumber, 0, Integer.MAX_VALUE);
        }
        catch (ServerActionException ex) {
            ClientUtil.showException(ex);
            return null;
        }
    }
    
    /**
     * 获得mpo里所有交易记录
     * @param poNumber String mpo
     * @return Collection
     */
    public static Collection getTransactionCountByMPONumber(String poNumber) {
        try {
            // Follows the same full-range, null-on-error pattern for the given mpo number.
            return AccountingServerActionManager.getInstance().findTransactionByMPONumber(poNumber, 0, Integer.MAX_VALUE);
        }
        catch (ServerActionException ex) {
            ClientUtil.showException(ex);
            return null;
        }
    }

    /**
     * 获得销售订单下所有交易记录
     * @param soNumber String 销售订单
     * @return Collection
     */
    public static Collection getTransactionCountBySONumber(String soNumber) {
        try {
            // Follows the same full-range, null-on-error pattern for sales orders.
            return AccountingServerActionManager.getInstance().findTransactionBySONumber(soNumber, 0, Integer.MAX_VALUE);
        }
        catch (ServerActionException ex) {
            ClientUtil.showException(ex);
            return null;
        }
    }

        /**
     * 显示会计交易码详细页面
     * @param id String
     */
    public static void showTransactionTypesUI(String id) {
        TransactionTypesDetailUI ui = new TransactionTypesDetailUI();
        // Passing true loads every transaction type, "J" types included, without the cache, so the
        // detail page can show any id.
        ui.setVO(getTransactionType(true), id);
        AbstractMainUI.getInstance().showTab(ui);
    }

    /**
     * Cached transaction types with "J" types removed, filled by the first
     * getTransactionType(false) call. Null means the types are not loaded yet.
     */
    private static Collection ALL_GL_TYPE = null;
    /**
     * Maps each type code to its description for the same cached types. It is built together with
     * ALL_GL_TYPE and cleared with it.
     */
    private static Map<String, String> ALL_GL_TYPE_MAP = null;

    /**
     * With showJType true, every call goes to the server and nothing is cached. With false, the
     * first call loads the types, strips "J" types and builds the map. Later calls return that
     * same collection object until clearCache runs, so callers must not modify it.
     */
    public static Collection getTransactionType(boolean showJType) {
        try {
            if (showJType) {
                return AccountingServerActionManager.getInstance().findAllAccountingTransactionTypes(showJType, 0, Integer.MAX_VALUE);
            }
            if (ALL_GL_TYPE == null) {
                // A failed or null load caches an empty list. Later calls then return empty
                // without retrying until the cache is cleared.
                try {
                    Collection result = AccountingServerActionManager.getInstance().findAllAccountingTransactionTypes(showJType, 0, Integer.MAX_VALUE);
                    if (result != null) {
                        ALL_GL_TYPE = result;
                    }
                    else {
                        ALL_GL_TYPE = new ArrayList();
                    }
                }
                catch (ServerActionException ex) {
                    ClientUtil.showException(ex);
                    ALL_GL_TYPE = new ArrayList();
                }

                ALL_GL_TYPE_MAP = new HashMap<String, String>();

                // Iterator.remove drops "J" types while walking the list, which requires the
                // loaded collection to support removal.
                Iterator it = ALL_GL_TYPE.iterator();
                while (it.hasNext()) {
                    AccountingTransactionTypeVO type = (AccountingTransactionTypeVO) it.next();
                    if (type.getTransactionType().equals("J")) {
                        it.remove();
                    }
                    else {
                        ALL_GL_TYPE_MAP.put(type.getTransactionType(), type.getDescription());
                    }
                }
            }
            return ALL_GL_TYPE;
        }
        catch (ServerActionException ex) {
            ClientUtil.showException(ex);
            return new ArrayList();
        }
    }

    public static String getGLTypeDescByID(String glType) {
        if (ClientUtil.isNullObject(glType)) {
            return "";
        }
        // Called only to make sure ALL_GL_TYPE_MAP is filled; the returned collection is not
        // needed here.
        getTransactionType(false);
        // "J" types are not in the map, so their codes return an empty description, the same as
        // unknown codes.
        String result = ALL_GL_TYPE_MAP.get(glType);
        if (ClientUtil.isNullObject(result)) {
            return "";
        }
        else {
            return result;
        }
    }

    /**
     * 检查会计科目是否存在
     * @param accountNumber String
     * @return boolean
     */
    public static boolean isAccountsExist(String accountNumber) {
        // A null lookup result from AccountPickPane means the account is unknown.
        return AccountPickPane.getAccount(accountNumber) != null;
    }

    /**
     * 检查会计科目是否存在，如果否，提示
     * @param accountNumber AccountPickPane
     * @param parent Component
     * @return boolean
     */
    public static boolean isAccountsExistAndShowMessage(AccountPickPane accountNumber, Component parent) {
        boolean result = AccountPickPane.getAccount(accountNumber.getText()) != null;
        if (!result) {
            // When the account is missing, the message includes the typed text and focus returns
            // to the pick pane's text field for correction.
            CommonUI.showMessage(parent, AccountingUtil.getString("GLActionManager.ChartAccountsdoesnotexist", accountNumber.getText()));
            accountNumber.getTextField().requestFocus();
        }
        return result;
    }

    /**
     * 显示GL详情页面
     * @param parent Component
     * @param glNumber String
     */
    public static void showGLDetailUI(Component parent, String glNumber) {
        try {
            GeneralLedgerVO vo = AccountingServerActionManager.getInstance().
                                 getGeneralLedgerByPk(glNumber);
            // A missing entry shows a no-data message and opens no tab. A server error is shown
            // relative to the parent component.
            if (vo == null) {
                CommonUI.showNoData(parent);
                return;
            }
            GLDetailUI ui = new GLDetailUI(isCNglStyle());
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
            return;
        }
        catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return;
        }
    }

    /**
     * 显示GL台帐页面
     * @param accountNumber String
     * @param compayUnit String
     * @param month String
     */
    public static void showGLLedgerUI(String accountNumber, String compayUnit, String month) {
        // The pane is used to run its search: clicking its search button programmatically triggers
        // whatever action the pane defines for it.
        GLHomePageSearchBalance pane = new GLHomePageSearchBalance(accountNumber, compayUnit, month);
        pane.getSearchButton().doClick();
    }
    
    public static void clearCache() {
        // Both caches are reset together, so the next getTransactionType(false) call reloads from
        // the server.
        ALL_GL_TYPE = null;
        ALL_GL_TYPE_MAP = null;
    }

    /**
     * Returns true only when the configuration exists and its GL style equals
     * Constant.GLStyle.CNSTYLE. A missing configuration gives false, and so does a server error
     * after it is shown. Nothing is cached, so each call queries the server.
     */
    public static boolean isCNglStyle() {
        AccountingConfigurationVO conf;
        try {
            conf = CompanySettingServerActionManager.getInstance().
                          getAccountingConfiguration();
          
            if (conf == null) {
                return false;
            }
            else {
                if (!conf.getGlStyle().equals(Constant.GLStyle.CNSTYLE)) {
                    return false;
                }
            }
        }
        catch (ServerActionException e) {
            ClientUtil.showException(e);
            return false;
        }
        return true;
    }

}
