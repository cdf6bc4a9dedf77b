/*
 * Issues parts to a disassemble work order from a window. setVO fills the header from an issuing
 * result and builds one item pane per item, leaving out flush materials. The OK button then
 * collects the items with a nonzero issued quantity. When company settings demand it, it checks
 * the vendor's password, sends the items to the warehouse server, reloads the work order into a
 * DisassembleWorkOrderUI, and closes the window. The result field is shared by the title, okAction
 * and retrieveVO, so setVO must receive a non-null result before OK or retrieveVO runs.
 */
package bb.gui.ware.shipping.dwoshipper;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.DisassembleWorkOrderIssuingItemResult;
import bb.common.DisassembleWorkOrderIssuingResult;
import bb.common.DisassembleWorkOrderVO;
import bb.common.IssueItemAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.disassembleworkorder.DisassembleWorkOrderActionManager;
import bb.gui.wo.disassembleworkorder.DisassembleWorkOrderUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

public class DisassembleWorkOrderIssueUI extends ClientUI implements DetailUI {
    private JPanel mainPane = new JPanel(new BorderLayout(0, 3));
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|okWithoutClose,addCancel");
    /**
     * Two rows by six columns; initGeneralInfoPane places labels and values in this grid with
     * "column,row" constraints such as "3,0".
     */
    private double[] rows = {-2, -2};
    private double[] columns = {-2, -2, -2, -1, -2, -1};
    private TableLayoutEx generalInfoPaneLayout = new TableLayoutEx(columns, rows, 10, 2);
    private JPanel generalInfoPane = new JPanel(generalInfoPaneLayout);
    private DisplayTextField txtDWONumber = new DisplayTextField();
    private JButton btnDWODetail = new BrowserButton();
    private DisplayTextField txtChangeOrder = new DisplayTextField();

    private DisplayTextField txtVendorId = new DisplayTextField();
    private DisplayTextField txtVendorName = new DisplayTextField();
    private JButton btnCustomer = new BrowserButton();
    private JDatePicker txtReceiveDate = new JDatePicker();
    private CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();

    /**
     * Issuing result last passed to setVO; null until then, and its order number drives okAction
     * and retrieveVO.
     */
    private DisassembleWorkOrderIssuingResult result = null;
    /**
     * Set only when the opener is a DisassembleWorkOrderUI; okAction refreshes it after issuing,
     * or creates and shows a new one when it is null.
     */
    private DisassembleWorkOrderUI disassembleWorkOrderUI;
    JPanel addItemPane = new JPanel(new TableLayoutEx(new double[]{-1, -1},
            new double[]{-2, -2}, 5, 5));
    JScrollPane scroll = new JScrollPane();
    /**
     * Holds one DisassembleWorkOrderIssueItemPane per issuable item; getIssueItemAgent casts every
     * child to that type, so no other component may be added here.
     */
    JPanel pane = new JPanel(new VerticalLayout(10));

    public DisassembleWorkOrderIssueUI() {
        init();
    }

    public DisassembleWorkOrderIssueUI(Component parent) {
        if (parent instanceof DisassembleWorkOrderUI) {
            disassembleWorkOrderUI = (DisassembleWorkOrderUI) parent;
        }
        init();
    }

    /**
     * A null vo leaves all fields as they were but still runs the window setup at the end.
     */
    public void setVO(DisassembleWorkOrderIssuingResult vo) {
        result = vo;
        if (result != null) {
            //Title with the disassemble work order number
            this.setTitle(WareHouseUtil.getString("DisassembleWorkOrderReceiveUI.IssueDisassembleWorkOrder") + result.getOrderNumber() + "'");

            //General infor
            txtDWONumber.setText(result.getOrderNumber());
            txtChangeOrder.setText(result.getChangeOrder());
            txtVendorId.setText(result.getVendorId());
            // A blank or whitespace-only vendor name shows nothing, so no dangling " - " follows
            // the vendor id.
            if (result.getVendorName() == null || result.getVendorName().trim().isEmpty()) {
                txtVendorName.setText("");
            } else {
                txtVendorName.setText(" - " + result.getVendorName());
            }
            // Shown as unit and account joined by a dot, e.g. unit "U1" and account "5000" give
            // "U1.5000".
            txtChartOfAccount.setText(result.getCompanyUnitId() + "." + result.getDebitAccount());

            Collection items = result.getDisassembleIssuingItems();
            // Clears earlier item panes so that calling setVO again replaces the list instead of
            // appending to it.
            pane.removeAll();

            boolean hasTraceableItem = false;
            DisassembleWorkOrderIssueItemPane itemPane;
            for (Iterator it = items.iterator(); it.hasNext(); ) {
                DisassembleWorkOrderIssuingItemResult item = (DisassembleWorkOrderIssuingItemResult) it.next();
                //skip flush material
                if (PartActionManager.checkFlushMaterial(item.getPartPk(), true, false, false)) {
                    continue;
                }
                itemPane = new DisassembleWorkOrderIssueItemPane();

                ClientUtil.setTextFieldBorderAndTextAreaAction(itemPane);
                itemPane.setUIData(item);
                pane.add(itemPane);
                if (item.isTraceable()) {
                    hasTraceableItem = true;
                }
            }

            // Children changed after the pane may already be visible, so layout and painting are
            // redone explicitly.
            pane.revalidate();
            pane.repaint();
            ClientUtil.scrollOnTop(scroll);
            bb.gui.WindowUtil.setBackground(scroll);
        }

        ClientUtil.setupWindow(this);
    }
    
    /**
     * Trims the window's text fields first, so each item pane reads trimmed input. Items whose
     * total issued quantity compares equal to zero are dropped. compareTo is used because a
     * quantity of 0.00 is not equals() to BigDecimal.ZERO but compares as 0. The HashSet keeps no
     * pane order.
     */
    private Set<IssueItemAgent> getIssueItemAgent(){
        ClientUtil.trimWindowTextFields(this);
        Set<IssueItemAgent> result = new HashSet<IssueItemAgent>();

        for (int i = 0; i < pane.getComponentCount(); i++) {
            DisassembleWorkOrderIssueItemPane itemPane = (DisassembleWorkOrderIssueItemPane) pane.getComponent(i);
            IssueItemAgent itemAgent = itemPane.getItemFromUI();
            if(itemAgent.getTotalIssuedQty().compareTo(BigDecimal.ZERO) != 0)
                result.add(itemAgent);
        }
        
        return result;
    }

    /**
     * DWO number with its detail button and the change order sit in columns 0–1. Vendor id, name
     * and browse button, plus the receive date, sit in columns 2–3. The debit account sits in
     * columns 4–5, with an empty label filling cell 4,1.
     */
    private void initGeneralInfoPane() {
        Border border = ClientUtil.createTitleBorder(WareHouseUtil.getString("WorkOrderReceiveUI.GeneralInformation"), new Insets(3, 10, 0, 10));
        generalInfoPane.setBorder(border);

        generalInfoPane.add(new JLabel(WorkOrderUtil.getString("DWODocumentAddPane.DWO")), "0,0");

        JPanel orderPane = new JPanel();
        orderPane.setLayout(new BorderLayout());
        orderPane.add(txtDWONumber, BorderLayout.WEST);
        orderPane.add(btnDWODetail, BorderLayout.EAST);

        generalInfoPane.add(orderPane, "1,0");
        generalInfoPane.add(new JLabel(WareHouseUtil.getString("WorkOrderReceiveUI.CO")), "0,1");
        generalInfoPane.add(txtChangeOrder, "1,1");

        generalInfoPane.add(new JLabel(WareHouseUtil.getString("WorkOrderReceiveUI.VendorID")), "2,0");
        JPanel customerPane = new JPanel(new BorderLayout());
        customerPane.add(txtVendorId, BorderLayout.WEST);
        customerPane.add(txtVendorName, BorderLayout.CENTER);
        customerPane.add(btnCustomer, BorderLayout.EAST);
        generalInfoPane.add(customerPane, "3,0");

        generalInfoPane.add(new JLabel(WareHouseUtil.getString("WorkOrderReceiveUI.ReceiveDate")), "2,1");
        generalInfoPane.add(txtReceiveDate, "3,1");

        generalInfoPane.add(new JLabel(WareHouseUtil.getString("WorkOrderReceiveUI.DebitAccount")), "4,0");
        generalInfoPane.add(txtChartOfAccount, "5,0");
        generalInfoPane.add(new JLabel(""), "4,1");
    }

    //Initialize
    private void init() {
        this.setLayout(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        pane.setBackground(Color.gray);
        pane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));

        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(generalInfoPane, BorderLayout.NORTH);
        initGeneralInfoPane();

        mainPane.add(scroll, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);

        // The item list scrolls inside the centre of the main pane; a unit increment of 10 makes
        // each scroll-arrow step move 10 pixels.
        scroll.getViewport().add(pane, null);
        scroll.getVerticalScrollBar().setUnitIncrement(10);

        // Hovering over OK moves focus to it, so any text field being edited loses focus before
        // the click.
        buttonPane.getOkButton().addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                buttonPane.getOkButton().requestFocus();
            }
        });
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The button stays disabled while okAction runs, including any password dialog it
                // opens; okAction's finally block also re-enables it.
                buttonPane.getOkButton().setEnabled(false);
                okAction();
                buttonPane.getOkButton().setEnabled(true);
            }
        });

        btnDWODetail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toDwoDetailUI();
            }
        });
        
        btnCustomer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toCustomerDetailUI();
            }
        });
    }
    
    /**
     * Opens the vendor's address only when the vendor id field holds text.
     */
    private void toCustomerDetailUI(){
        String customerId = txtVendorId.getText();
        if(customerId != null
                && !"".equals(customerId))
            CVAddressActionManager.showCustomerVendorAddress(this, customerId, false, Constant.CVAddressType.VENDOR);
    }
    
    /**
     * Opens the work order only when the DWO number field holds text.
     */
    private void toDwoDetailUI(){
        String dwoNumber = txtDWONumber.getText();
        if(dwoNumber != null  && !"".equals(dwoNumber))
            DisassembleWorkOrderActionManager.showDisassembleWorkOrder(this, dwoNumber);
    }

    /**
     * Goes through the refresh button, so whatever action is attached to that button does the
     * work.
     */
    public void refresh() {
        buttonPane.getRefreshButton().doClick();
    }

    private void okAction() {
        Set<IssueItemAgent> itemAgents = getIssueItemAgent();
        try {
            // With no nonzero quantities, nothing is sent to the server and the window stays open.
            if (itemAgents.isEmpty()) {
                CommonUI.showNoData(this);
                return;
            }

            //need password check
            CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
            // A password is required only when both the separate customer/vendor address setting
            // and the company's issuing-password flag are on.
            boolean needPass = CompanySettingsUtil.isSeparateCVAddress(this) && company.isNeedPassforIssuingWO();
            
            CustomerVendorAddressVO cv = null;
            String id = txtVendorId.getText();
            if(needPass){
                cv = CVAddressActionManager.getAddressVO(this, Constant.CVAddressType.VENDOR, id);
                
                // A missing vendor record, or one without a stored password, blocks the issue
                // entirely instead of skipping the check.
                if(cv == null
                        || cv.getPassword() == null
                        || "".equals(cv.getPassword())){
                    CommonUI.showMessage(this, WareHouseUtil.getString("WorkOrderIssueUI.NoPasswordFor", id));
                    return;
                }
                
                JPasswordField txtPassword = new JPasswordField(10);
                int answer = JOptionPane.showConfirmDialog(ClientUtil.getClientUIForComponent(this),
                                new Object[]{txtPassword},
                                WareHouseUtil.getString("WorkOrderIssueUI.InputPassword"),
                                JOptionPane.OK_CANCEL_OPTION);
                String pass = "";
                if (answer != JOptionPane.OK_OPTION) {
                    return;
                } else{
                    pass = new String(txtPassword.getPassword());
                    // An empty entry is rejected; otherwise the typed text must equal the vendor's
                    // stored password exactly.
                    if(pass == null || pass.isEmpty() || !pass.equals(cv.getPassword())){
                        CommonUI.showMessage(this, WareHouseUtil.getString("WorkOrderIssueUI.PasswordError"));
                        return;
                    }
                }
            }
            
            // The set is copied into a list for the server call; the work order is re-read
            // afterwards so the UI shows the updated state.
            WarehouseServerActionManager.getInstance().issuePartsToDisassembleWorkOrder(new ArrayList(itemAgents));
            DisassembleWorkOrderVO vo = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderByDwo(result.getOrderNumber());
            // Without an opener window, a new work order tab is created and shown only when the
            // reload found the order; an existing window is updated in place.
            if (disassembleWorkOrderUI == null) {
                disassembleWorkOrderUI = new DisassembleWorkOrderUI();
                if (vo != null) {
                    disassembleWorkOrderUI.setVO(vo);
                    AbstractMainUI.getInstance().showTab(disassembleWorkOrderUI);
                }
            } else {
                if (vo != null) {
                    disassembleWorkOrderUI.setVO(vo);
                }
            }

            // The window closes only after a successful issue; a ServerActionException shows the
            // error and leaves it open for another try.
            dispose();
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        } finally {
            buttonPane.getOkButton().setEnabled(true);
        }
    }

    /**
     * Ignores the key and reloads the issuing result for the order number held in result.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        DisassembleWorkOrderIssuingResult issresult = WarehouseServerActionManager.getInstance().getDisassembleWorkOrderItemIssuingResult(result.getOrderNumber());
        return issresult;
    }

    /**
     * Always returns null, so this window offers no lookup by text.
     */
    public Object getLookUpPK(String text) {
        return null;
    }
}
