/*
 * A wizard step panel that shows and edits the header of an accounts receivable value object in
 * three side-by-side columns: receivable number, status, change order and date; customer PO, sales
 * order and customer; then bill-to and ship-to. The constructor builds the layout, copies the
 * object's values into the fields and remembers the three address IDs as loaded. On leaving the
 * step, beforeLeave writes changed IDs back and refreshes their names. It then validates bill-to,
 * customer and ship-to in that order, copying status, change order, comments and customer PO into
 * the object only when all three pass.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.SOBrowserPane;

import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWAROverviewPane extends JPanel implements UpdateStep {
    GridLayout layout = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel();
    JPanel rightPane2 = new JPanel();
    /**
     * rightPaneLayout is set on both rightPane and rightPane2 in init, so a single layout object
     * serves two containers.
     */
    TableLayout leftPaneLayout = new TableLayout(5, 0);
    TableLayout rightPaneLayout = new TableLayout(5, 0);
    JLabel jLabel1 = new JLabel();
    /**
     * Starts with OPEN and CLOSED only; the constructor swaps in a CANCELLED-only model for a
     * cancelled receivable.
     */
    GeneralStatusComboBox txtStatus =
        new GeneralStatusComboBox(new String[] { "OPEN", "CLOSED" });
    JLabel jLabel2 = new JLabel();
    ChageOrderEditPane txtChangeOrder = new ChageOrderEditPane();
    JLabel jLabel3 = new JLabel();
    JTextField txtARDate = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtCustomerPO = new JTextField();
    JLabel jLabel5 = new JLabel();
    SOBrowserPane txtSONumber = new SOBrowserPane();
    JLabel jLabel6 = new JLabel();
    AddressBrowserAndPickPane txtCustomerID =
        new AddressBrowserAndPickPane(1,
                                      Constant.CVAddressType.CUSTOMER);
    JTextField txtCustomerName = new JTextField();
    AddressBrowserAndPickPane txtBillToID =
        new AddressBrowserAndPickPane(true, Constant.CVAddressType.CUSTOMER);
    AddressBrowserAndPickPane txtShipToID =
        new AddressBrowserAndPickPane(true, Constant.CVAddressType.CUSTOMER);
    JLabel jLabel7 = new JLabel();
    JTextField txtBillToName = new JTextField();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JTextField txtARNumber = new DisplayTextField();
    JTextField txtShipToName = new JTextField();

    /**
     * May be null, in which case the fields stay empty and beforeLeave lets the step be left
     * without writing anything.
     */
    AccountsReceivableVO vo = null;
    /**
     * These three hold the ID last known to be in vo; beforeLeave compares field text against
     * them, so a name lookup happens only when an ID has actually changed.
     */
    private String customerId;
    private String billToId;
    private String shipToId;


    public UWAROverviewPane(AccountsReceivableVO vo) {
        try {
            // Layout and labels are built first; values are filled in only when a value object was
            // given.
            init();
            this.vo = vo;
            if (vo != null) {
                this.txtBillToID.setText(vo.getBillTo());
                billToId = vo.getBillTo();
                // Name fields are filled only when the matching address info is present, otherwise
                // they stay blank.
                if (vo.getBillToAddressInfo() != null)
                    this.txtBillToName.setText(vo.getBillToAddressInfo().getName());
                this.txtCustomerID.setText(vo.getCustomerId());
                if (vo.getCustomerAddressInfo() != null)
                    this.txtCustomerName.setText(vo.getCustomerAddressInfo().getName());
                this.txtCustomerPO.setText(vo.getCustomerPoNumber());
                customerId = vo.getCustomerId();
                this.txtSONumber.setText(vo.getSalesOrderNumber());
                this.txtChangeOrder.setText(vo.getChangeOrder());
                this.txtChangeOrder.setCOComment(vo.getCoComments());
                this.txtShipToID.setText(vo.getShipTo());
                shipToId = vo.getShipTo();
                if (vo.getShipToAddressInfo() != null)
                    this.txtShipToName.setText(vo.getShipToAddressInfo().getName());
                this.txtARNumber.setText(vo.getInvoiceNumber());
                this.txtARDate.setText(ClientUtil.getDateLocalString(vo.getDateInvoiced()));
                // A cancelled receivable offers only its own status
                if ("CANCELLED".equalsIgnoreCase(vo.getStatus())) {
                    txtStatus.setModel(new DefaultComboBoxModel(new String[] { "CANCELLED" }));
                }
                txtStatus.setSelectedItem(vo.getStatus());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        // Three columns with a 10-pixel horizontal gap, holding leftPane, rightPane and rightPane2
        // in the order they are added below.
        layout.setColumns(3);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        rightPane2.setLayout(rightPaneLayout);
        jLabel1.setText(AccountingUtil.getString("UWAROverviewPane.ARNumber"));
        txtARNumber.setEditable(false);
        jLabel2.setText(AccountingUtil.getString("UWAROverviewPane.ARStatus"));
        jLabel3.setText(AccountingUtil.getString("UWAROverviewPane.ChangeOrder"));
        jLabel4.setText(AccountingUtil.getString("UWAROverviewPane.ARDate"));
        jLabel5.setText(AccountingUtil.getString("UWAROverviewPane.CustomerPO"));

        jLabel6.setText(AccountingUtil.getString("UWAROverviewPane.SONumber"));
        // Name fields are read-only because beforeLeave derives them from the IDs.
        txtCustomerName.setEditable(false);
        jLabel7.setText(AccountingUtil.getString("UWAROverviewPane.CustomerName"));
        txtBillToName.setEditable(false);
        jLabel8.setText(AccountingUtil.getString("UWAROverviewPane.BillToID"));
        jLabel9.setText(AccountingUtil.getString("UWAROverviewPane.CustomerID"));
        jLabel10.setText(AccountingUtil.getString("UWAROverviewPane.ShipToID"));
        jLabel11.setText(AccountingUtil.getString("UWAROverviewPane.BillToName"));
        jLabel12.setText(AccountingUtil.getString("UWAROverviewPane.ShipToName"));
        this.txtShipToName.setEditable(false);
        this.add(leftPane, null);
        this.add(rightPane, null);
        this.add(rightPane2, null);

        // Each pane receives label/field pairs in the order they should appear.
        leftPane.add(jLabel1, null);
        leftPane.add(txtARNumber, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtStatus, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtChangeOrder, null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtARDate, null);

        rightPane.add(jLabel5, null);
        rightPane.add(txtCustomerPO, null);
        rightPane.add(jLabel6, null);
        rightPane.add(txtSONumber, null);

        rightPane.add(jLabel9, null);
        rightPane.add(txtCustomerID, null);
        rightPane.add(jLabel7, null);
        rightPane.add(txtCustomerName, null);

        rightPane2.add(jLabel8, null);
        rightPane2.add(txtBillToID, null);
        rightPane2.add(jLabel11, null);
        rightPane2.add(txtBillToName, null);

        rightPane2.add(jLabel10, null);
        rightPane2.add(txtShipToID, null);
        rightPane2.add(jLabel12, null);
        rightPane2.add(txtShipToName, null);
    }

    /**
     * Looks up the customer/vendor address record for the ID; when none is found the empty string
     * is returned, so an unknown ID such as one with no record clears its name field.
     */
    private String getName(String id) {
        String name = "";
        CustomerVendorAddressInfoVO cv =
            CVAddressActionManager.getCustomerVendorAddressInfoVO(id);
        if (cv != null)
            name = cv.getName();
        return name;
    }

    @Override
    public void afterActive() {
    }

    /**
     * Leaving by cancel proceeds only when the user answers Yes to the warning; any other answer
     * keeps the step open.
     */
    public boolean beforeCancel() {
        int answer = CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION ? true : false;
    }

    @Override
    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        // The description text takes the sales order number of vo as its argument.
        return AccountingUtil.getString("UWAROverviewPane.Description", vo.getSalesOrderNumber());
    }

    public String getTitle() {
        return AccountingUtil.getString("UWAROverviewPane.Title");
    }


    @Override
    public void doHelp() {
    }

    /**
     * Both cancel and finish are always offered on this step.
     */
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
        // Trimming first means surrounding spaces typed into an ID are not seen as a change.
        ClientUtil.trimWindowTextFields(this);
        if (vo != null) {
            String id = "";
            // The ID is uppercased before storing and compared ignoring case, so a loaded "abc"
            // and a typed "ABC" count as unchanged and leave vo and the name untouched.
            id = txtBillToID.getText().toUpperCase();
            if (!id.equalsIgnoreCase(billToId)) {
                billToId = id;
                vo.setBillTo(id);
                this.txtBillToName.setText(getName(id));
            }
            // Same change check for the customer ID, refreshing the customer name on change.
            id = txtCustomerID.getText().toUpperCase();
            if (!id.equalsIgnoreCase(customerId)) {
                customerId = id;
                vo.setCustomerId(id);
                this.txtCustomerName.setText(getName(id));
            }
            // Same change check for the ship-to ID.
            id = txtShipToID.getText().toUpperCase();
            if (!id.equalsIgnoreCase(shipToId)) {
                shipToId = id;
                vo.setShipTo(id);
                this.txtShipToName.setText(getName(id));
            }
            // The checks run bill-to, then customer, then ship-to; the first that fails ends the
            // chain, so later IDs are not checked. The ID changes written above stay in vo even
            // when a check fails.
            if (CVAddressActionManager.checkName(this,
                                                 AccountingUtil.getString("UWAROverviewPane.BillToID"),
                                                 this.txtBillToID.getTxtTextField(),
                                                 txtBillToID.getType(), vo,
                                                 "billTo", txtBillToName)) {
                if (CVAddressActionManager.checkName(this,
                                                     AccountingUtil.getString("UWAROverviewPane.CustomerID"),
                                                     this.txtCustomerID.getTxtTextField(),
                                                     txtCustomerID.getType(),
                                                     vo, "customerId",
                                                     txtCustomerName)) {
                    if (CVAddressActionManager.checkName(this,
                                                         AccountingUtil.getString("UWAROverviewPane.ShipToID"),
                                                         this.txtShipToID.getTxtTextField(),
                                                         txtShipToID.getType(),
                                                         vo, "shipTo",
                                                         txtShipToName)) {
                        // Status, change order, its comments and customer PO reach vo only after
                        // all three address checks pass.
                        vo.setStatus(this.txtStatus.getSelectedItem().toString());
                        vo.setChangeOrder(this.txtChangeOrder.getText());
                        vo.setCoComments(txtChangeOrder.getCOComment());
                        vo.setCustomerPoNumber(this.txtCustomerPO.getText());
                        return true;
                    }

                }
            }
            // Reached when any address check fails.
            return false;
        }
        // Without a value object there is nothing to save, so leaving is allowed.
        return true;
    }
}
