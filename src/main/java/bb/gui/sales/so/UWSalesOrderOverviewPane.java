/*
 * Shows one sales order as a three-pane form and writes a few edited values back into it when the
 * step is left. The constructor picks the status choices, builds the layout through init, then
 * fills every field from the order. For an order that is NOT REVIEWED or OPEN, it also asks the
 * server whether the bill-to customer is over its credit limit or on hold, and paints that field
 * red. The order passed to the constructor is kept in vo, and beforeLeave validates against that
 * same object and updates it. The other UpdateStep methods only answer the host's questions about
 * cancelling, finishing, title and description.
 */
package bb.gui.sales.so;

import bb.common.Constant;
import bb.common.CustomerCLimitResult;
import bb.common.CustomerVendorAddressVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Implements UpdateStep so a host can consult it before leaving, finishing or cancelling; only
 * beforeLeave and beforeCancel can refuse.
 */
public class UWSalesOrderOverviewPane extends JPanel implements UpdateStep {
    GridLayout layout = new GridLayout();
    TableLayout leftPaneLayout = new TableLayout(10,0);
    JPanel leftPane = new JPanel();
    TableLayout rightPaneLayout = new TableLayout(10,0);
    JPanel rightPane = new JPanel();
    TableLayout middlePaneLayout=new TableLayout(10,0);
    JPanel middlePane=new JPanel();
    JLabel jLabel1 = new JLabel();
    JTextField txtSONumber = new DisplayTextField(true);
    /**
     * Default choices only: the constructor either gives this combo box a status-specific model or
     * replaces it with a new instance.
     */
    JComboBox txtStatus = new GeneralStatusComboBox(
        new String[] {"OPEN", "CLOSED"});
    JLabel jLabel2 = new JLabel();
    JTextField txtSODate = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtCustomerPO = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField txtCustomerType = new JTextField();
    JLabel jLabel6 = new JLabel();
    JLabel lbCustomerID = new JLabel(SalesUtil.getString("UWSalesOrderOverviewPane.CustomerID"));
    JLabel lbBillToID = new JLabel(SalesUtil.getString("UWSalesOrderOverviewPane.BillToID"));
    JLabel lbShipToID = new JLabel(SalesUtil.getString("UWSalesOrderOverviewPane.ShipToID"));
    AddressBrowserAndPickPane txtCustomerID = new AddressBrowserAndPickPane(true,
        Constant.CVAddressType.CUSTOMER);
    DisplayTextField txtCustomerName = new DisplayTextField();
    AddressBrowserAndPickPane txtBillToID = new AddressBrowserAndPickPane(true,
        Constant.CVAddressType.CUSTOMER);
    DisplayTextField txtBillToName = new DisplayTextField();
    AddressBrowserAndPickPane txtShipToID = new AddressBrowserAndPickPane(true,
        Constant.CVAddressType.CUSTOMER);
    DisplayTextField txtShipToName = new DisplayTextField();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    /**
     * The order being shown; it is assigned once in the constructor and modified in place by
     * beforeLeave.
     */
    SalesOrderVO vo = null;
    CustomerVendorAddressVO cv = null;
    JTextField txtReviewed=new JTextField();
    JLabel jLabel13=new JLabel();
    JTextField txtReviewedBy=new JTextField();
    JLabel jLabel14=new JLabel();
    ChageOrderEditPane txtCO=new ChageOrderEditPane();
    JLabel lbCO=new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.CO"));
    JLabel lbRelateDoc=new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.RelateDoc")+":");
    JTextField txtRelateDoc=new JTextField();
    /**
     * The order reference itself is stored, not a copy, so whoever passed it in sees the changes
     * beforeLeave makes.
     */
    public UWSalesOrderOverviewPane(SalesOrderVO vo) {
        this.vo = vo;

        // The model is chosen from the order's current status; a null result means ClientUtil has
        // no model for it, and a new combo box is then built from the review date instead.
        DefaultComboBoxModel model = ClientUtil.getStatusComBoxModelByStatus(
            vo.getStatus(), true);
        if (model != null) {
            txtStatus.setModel(model);
        }
        else {
            // A missing review date gives CLOSED and NOT REVIEWED; a set one gives CLOSED and
            // OPEN. Replacing the field works only because init, which adds txtStatus to the
            // panel, runs afterwards.
            if (ClientUtil.isNullObject(vo.getReviewedDate())) {
                txtStatus = new GeneralStatusComboBox(new String[] {"CLOSED", "NOT REVIEWED"});
            }
            else {
                txtStatus = new GeneralStatusComboBox(new String[] {"CLOSED", "OPEN"});
            }
        }

        // init must follow the status choice above, so that the final combo box is the one placed
        // in the left pane.
        init();
        if (vo != null) {
            txtCustomerID.setText(vo.getCustomerId());
            if (vo.getCustomerAddressInfo() != null) {
                txtCustomerName.setText(vo.getCustomerAddressInfo().getName());
            }
            txtBillToID.setText(vo.getBillToId());

            // Credit checks run only for orders that are NOT REVIEWED or OPEN, ignoring case; any
            // other status shows the bill-to ID without highlighting.
            if (vo.getStatus().equalsIgnoreCase("NOT REVIEWED")||vo.getStatus().equalsIgnoreCase("OPEN")) {
                boolean isTotalDue = false;
                boolean isHold = false;
                // If the server call fails, the error is shown and both flags stay false, so the
                // pane still opens with the field unmarked.
                try {
                    CustomerCLimitResult result = AddressServerActionManager.getInstance().
                        isCustomerHold(vo.getBillToId());

                    if (result != null) {
                        isTotalDue = result.isCclimit();
                        isHold = result.isCHold();
                    }
                }
                catch (ServerActionException e) {
                    ClientUtil.showException(e);
                }
                // Over the credit limit: the bill-to ID turns red, loses its border and gets the
                // credit-limit tooltip.
                if (isTotalDue) {
                    txtBillToID.setBackground(Color.red);
                    txtBillToID.setBorder(null);
                    txtBillToID.setToolTipText(SalesUtil.getString(
                        "SalesOrderUI.Customerovercreditlimit"));
                }

                // Checked after the credit limit, so when both flags are set the hold tooltip
                // replaces the credit-limit one; the background is red either way.
                if (isHold) {
                    txtBillToID.setBackground(Color.red);
                    txtBillToID.setBorder(null);
                    txtBillToID.setToolTipText(SalesUtil.getString(
                        "SalesOrderUI.CustomerIsHold"));
                }

            }

            if (vo.getBillToAddressInfo() != null) {
                txtBillToName.setText(vo.getBillToAddressInfo().getName());
            }
            txtShipToID.setText(vo.getShipToId());
            if (vo.getShipToAddressInfo() != null) {
                txtShipToName.setText(vo.getShipToAddressInfo().getName());
            }
            if (vo.getCustomerAddressInfo() != null) {
                txtCustomerType.setText(vo.getCustomerAddressInfo().getCustomerFlag());
            }
            // Selects the stored status in whichever status model was set up above.
            txtStatus.setSelectedItem(vo.getStatus());
            txtCustomerPO.setText(vo.getCustomerPo());
            txtSONumber.setText(vo.getSalesOrderNumber());
            // Review time, reviewer and order date are shown in read-only fields, and beforeLeave
            // never copies them back into the order.
            txtReviewed.setText(ClientUtil.getTimeLocalString(vo.getReviewedDate()));
            txtReviewedBy.setText(vo.getReviewedBy());
            txtSODate.setText(ClientUtil.getDateLocalString(vo.getSalesOrderDate()));
            txtCO.setText(vo.getChangeOrder());
            txtCO.setCOComment(vo.getCoComments());
            txtRelateDoc.setText(vo.getRelatedDocument());
        }
    }

    private void init() {
        // The three panes go into this grid with a 10-pixel horizontal gap: order details on the
        // left, review and customer data in the middle, customer type and bill-to and ship-to
        // addresses on the right.
        layout.setColumns(4);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        middlePane.setLayout(middlePaneLayout);

        jLabel1.setText(SalesUtil.getString("UWSalesOrderOverviewPane.SONumber"));
        txtSONumber.setEditable(false);
        jLabel2.setText(SalesUtil.getString("UWSalesOrderOverviewPane.SOStatus"));
        jLabel4.setText(SalesUtil.getString("UWSalesOrderOverviewPane.SODate"));
        jLabel5.setText(SalesUtil.getString("UWSalesOrderOverviewPane.CustomerPO"));
        txtCustomerType.setEditable(false);
        jLabel6.setText(SalesUtil.getString("UWSalesOrderOverviewPane.CustomerType"));
        jLabel7.setText(SalesUtil.getString("UWSalesOrderOverviewPane.CustomerName"));
        jLabel11.setText(SalesUtil.getString("UWSalesOrderOverviewPane.BillToName"));
        jLabel12.setText(SalesUtil.getString("UWSalesOrderOverviewPane.ShipToName"));
        txtReviewed.setEditable(false);
        jLabel13.setText(SalesUtil.getString("SalesOrderUIGeneralPane.ReviewDate"));
        txtReviewedBy.setEditable(false);
        jLabel14.setText(SalesUtil.getString("SalesOrderUIGeneralPane.ReviewedBy"));
        txtSODate.setEditable(false);

        this.add(leftPane, null);
        this.add(middlePane,null);
        this.add(rightPane, null);

        // Each label is added directly before the component it names.
        leftPane.add(jLabel1, null);
        leftPane.add(txtSONumber, null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtSODate, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtStatus, null);
        leftPane.add(lbCO,null);
        leftPane.add(txtCO, null);
        leftPane.add(lbRelateDoc,null);
        leftPane.add(txtRelateDoc,null);

        middlePane.add(jLabel13, null);
        middlePane.add(txtReviewed, null);
        middlePane.add(jLabel14, null);
        middlePane.add(txtReviewedBy, null);
        middlePane.add(jLabel5, null);
        middlePane.add(txtCustomerPO, null);
        middlePane.add(lbCustomerID, null);
        middlePane.add(txtCustomerID, null);
        middlePane.add(jLabel7,null);
        middlePane.add(txtCustomerName,null);

        rightPane.add(jLabel6, null);
        rightPane.add(txtCustomerType, null);

        rightPane.add(lbBillToID,null);
        rightPane.add(txtBillToID,null);
        rightPane.add(jLabel11,null);
        rightPane.add(txtBillToName,null);

        rightPane.add(lbShipToID,null);
        rightPane.add(txtShipToID,null);
        rightPane.add(jLabel12,null);
        rightPane.add(txtShipToName,null);

        // The three address-ID labels are marked as required through ClientUtil; the IDs
        // themselves are checked in beforeLeave through CVAddressActionManager.checkName.
        ClientUtil.setRequisiteLabel(lbBillToID);
        ClientUtil.setRequisiteLabel(lbCustomerID);
        ClientUtil.setRequisiteLabel(lbShipToID);

    }

    @Override
    public void afterActive() {

    }

    /**
     * Asks the user to confirm cancelling; any answer other than JOptionPane.YES_OPTION keeps the
     * step open.
     */
    public boolean beforeCancel() {
        int answer = CommonUI.showCancelWarningMessage(this);

        return answer == JOptionPane.YES_OPTION;
    }

    @Override
    public boolean beforeFinish() {
        return true;
    }

    /**
     * Inserts the order number into the localized message, so it relies on vo having been set by
     * the constructor.
     */
    public String getDescription() {
        return SalesUtil.getString("UWSalesOrderOverviewPane.ReturnTextMessage",
                                   vo.getSalesOrderNumber());
    }

    public String getTitle() {
        return SalesUtil.getString("UWSalesOrderOverviewPane.ReturnText");
    }

    @Override
    public void doHelp() {
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isFinishable() {
        return true;
    }

    @Override
    public boolean beforeLeave() {
        // Text fields are trimmed first, so the ID checks and the customer PO comparison below see
        // values without surrounding blanks.
        ClientUtil.trimWindowTextFields(this);
        if (vo != null) {

            // Bill-to, customer and ship-to IDs are checked in that order. Each call gets the
            // order, the property name and the matching name field, and the first failure returns
            // at once, so nothing is written into the order.
            if (!CVAddressActionManager.checkName(this,
                                                  SalesUtil.getString(
                    "UWSalesOrderOverviewPane.BillToID"),
                                                  txtBillToID.getTxtTextField(),
                                                  txtBillToID.getType(), vo,
                                                  "billToId", txtBillToName)) {
                return false;
            }
            if (!CVAddressActionManager.checkName(this,
                                                  SalesUtil.getString(
                    "UWSalesOrderOverviewPane.CustomerID"),
                                                  txtCustomerID.getTxtTextField(),
                                                  txtCustomerID.getType(), vo,
                                                  "customerId", txtCustomerName)) {
                return false;
            }

            if (!CVAddressActionManager.checkName(this,
                                                  SalesUtil.getString(
                    "UWSalesOrderOverviewPane.ShipToID"),
                                                  txtShipToID.getTxtTextField(),
                                                  txtShipToID.getType(), vo,
                                                  "shipToId", txtShipToName)) {
                return false;
            }

            String customerPO = txtCustomerPO.getText().trim();
            // The duplicate-PO lookup runs only when the PO differs from the stored one, ignoring
            // case. For example, a stored abc123 and a typed ABC123 skip the lookup but still save
            // ABC123. A null stored PO never matches, so the lookup then always runs.
            if (!customerPO.equalsIgnoreCase(vo.getCustomerPo())) {
                if (!SalesOrderActionManager.isCustomerPONotExistInSalesOrderForSameCustomer(this,
                    vo.getSalesOrderNumber(), customerPO, txtCustomerID.getText())) {
                    return false;
                }
            }

            // Only status, customer PO, change order, its comments and the related document are
            // written here, and only after every check above has passed.
            vo.setStatus(txtStatus.getSelectedItem().toString());
            vo.setCustomerPo(customerPO);
            vo.setChangeOrder(txtCO.getText());
            vo.setCoComments(txtCO.getCOComment());
            vo.setRelatedDocument(txtRelateDoc.getText());

        }

        // When there is no order, the step is left without any checks.
        return true;
    }
}
