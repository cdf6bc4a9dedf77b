/*
 * A wizard step panel that shows and edits the overview of a proforma invoice: its number, ship
 * date, status, review details, customer PO, and the customer, bill-to, ship-to and ship-from
 * addresses. The constructor narrows the status choices to fit the invoice's current status,
 * builds the layout through init, then copies values from the invoice into the fields. When the
 * step is left, beforeLeave trims the text fields and passes each address ID field to
 * CVAddressActionManager.checkName, stopping at the first false result. Only after all four checks
 * pass does it write the status, customer PO and ship date back into the same invoice object.
 */
package bb.gui.ware.invoice;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.ProformaInvoiceVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWInvoiceOverviewPane
        extends JPanel implements UpdateStep {

    /**
     * Invoice being shown. The constructor reads from it, getDescription reads its number, and
     * beforeLeave writes status, customer PO and ship date back into it.
     */
    ProformaInvoiceVO vo = null;

    BorderLayout layout = new BorderLayout();
    JPanel leftPane = new JPanel();
    BorderLayout leftPaneLayout = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JTextField txtPFNumber = new DisplayTextField(true);
    /**
     * This four-entry model stays in place only when the invoice status matches none of the
     * constructor's branches; otherwise the constructor replaces it with a two-entry model.
     */
    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(
            new String[] {"NOT REVIEWED", "OPEN", "CLOSED", "SHIPPED"});
    JLabel jLabel2 = new JLabel();
    JDatePicker txtDateShipped = new JDatePicker();
    JLabel jLabel4 = new JLabel();
    JTextField txtCustomerPO = new JTextField();
    JLabel jLabel5 = new JLabel();
    AddressBrowserAndPickPane txtCustomerID =
            new AddressBrowserAndPickPane(true ,Constant.CVAddressType.CUSTOMER);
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
    JTextField txtShipToName = new JTextField();
    CustomerVendorAddressVO cv = null;
    JTextField txtReviewed = new JTextField();
    JLabel jLabel13 = new JLabel();
    JTextField txtReviewedBy = new JTextField();
    JLabel jLabel14 = new JLabel();
    JPanel panel1 = new JPanel();
    JPanel pangl2 = new JPanel();
    JPanel panel3 = new JPanel();
    /**
     * Places pangl2 and panel3 side by side in equal-width columns; init sets the 10-pixel gap
     * between them.
     */
    GridLayout layout1 = new GridLayout(1, 2);
    /**
     * One TableLayout instance serves as the layout for both pangl2 and panel3 (see init).
     */
    TableLayout layout2 = new TableLayout(10,0);
    JLabel lbShipFromID = new JLabel(WareHouseUtil.getString("UWInvoiceOverviewPane.ShipFromID"));

    AddressBrowserAndPickPane txtShipFromID =
            new AddressBrowserAndPickPane(true, Constant.CVAddressType.DEPARTMENT);


    JLabel lbShipFromName = new JLabel(WareHouseUtil.getString("UWInvoiceOverviewPane.ShipFromName"));
    JTextField txtShipFromName = new DisplayTextField();

    public UWInvoiceOverviewPane(ProformaInvoiceVO vo) {
        this.vo = vo;
        // Offer only the statuses reachable from the current one
        if (vo.getStatus().equalsIgnoreCase("NOT REVIEWED")) {
            // For example, a NOT REVIEWED invoice can stay as it is or be set to CLOSED, so OPEN
            // and SHIPPED cannot be picked from this step.
            txtStatus.setModel(new DefaultComboBoxModel<>(
                    new String[] {"NOT REVIEWED", "CLOSED" }));
        } else if (vo.getStatus().equalsIgnoreCase("OPEN")) {
            txtStatus.setModel(new DefaultComboBoxModel<>(
                    new String[] {"OPEN", "CLOSED"}));
        } else if (vo.getStatus().equalsIgnoreCase("CLOSED")) {
            txtStatus.setModel(new DefaultComboBoxModel<>(
                    new String[] {"SHIPPED", "CLOSED"}));
        } else if(vo.getStatus().equals("SHIPPED")){
            txtStatus.setModel(new DefaultComboBoxModel<>(
                    new String[] {"SHIPPED", "CLOSED"}));
        }
        try {
            // init must run before the fields are filled, because it sets them to empty text and
            // would otherwise wipe the invoice values.
            init();
            if (vo != null) {
                // The current status is one of the two entries in each narrowed model, so it can
                // be preselected.
                txtStatus.setSelectedItem(vo.getStatus());
                txtBillToID.setText(vo.getBillTo());
                // The name fields are filled only when the matching address info is present;
                // otherwise they keep the empty text set by init.
                if (vo.getBillToAddressInfo() != null) {
                    txtBillToName.setText(vo.getBillToAddressInfo().getName());
                }
                txtCustomerID.setText(vo.getCustomerId());
                if(vo.getCustomerAddressInfo() != null) {
                    txtCustomerName.setText(vo.getCustomerAddressInfo().getName());
                }
                txtCustomerPO.setText(vo.getCustomerPO());

                txtShipToID.setText(vo.getShipTo());
                if(vo.getShipToAddressInfo() != null) {
                    txtShipToName.setText(vo.getShipToAddressInfo().getName());
                }
                txtShipFromID.setText(vo.getShipFromId());
                if(vo.getShipFromAddressInfo() != null) {
                    txtShipFromName.setText(vo.getShipFromAddressInfo().getName());
                }

                txtPFNumber.setText(vo.getPfInvoiceNumber());
                // The Reviewed field shows the invoiced date formatted by ClientUtil, and the
                // Reviewed By field shows the invoicing user.
                txtReviewed.setText(ClientUtil.getTimeLocalString(vo.getInvoicedDate()));
                txtReviewedBy.setText(vo.getInvoicedBy());
                txtDateShipped.setSelectedDate(vo.getDateShipped());
            }
        } catch (Exception ex) {
            // Any exception from layout or filling is printed and swallowed, so the pane is still
            // created but may be only partly filled.
            ex.printStackTrace();
        }
    }

    /**
     * Builds the two-column form, sets every text to empty, and makes the name and review fields
     * read-only because they only display stored data.
     */
    private void init() {
        panel1.setLayout(layout1);
        layout1.setHgap(10);
        pangl2.setLayout(layout2);
        panel3.setLayout(layout2);

        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        jLabel1.setText(WareHouseUtil.getString("UWInvoiceOverviewPane.PFSHIPPER"));
        txtPFNumber.setEditable(false);
        txtPFNumber.setText("");
        jLabel2.setText(WareHouseUtil.getString("UWInvoiceOverviewPane.Status"));
        jLabel4.setText(WareHouseUtil.getString("UWInvoiceOverviewPane.PFDate"));
        txtCustomerPO.setText("");
        jLabel5.setText(SalesUtil.getString("UWSalesOrderOverviewPane.CustomerPO"));
        txtCustomerID.setText("");

        txtCustomerName.setEditable(false);
        txtCustomerName.setText("");

        txtBillToID.setText("");
        txtShipToID.setText("");
        jLabel7.setText(SalesUtil.getString("UWSalesOrderOverviewPane.CustomerName"));
        txtBillToName.setEditable(false);
        txtBillToName.setText("");
        jLabel8.setText(SalesUtil.getString("UWSalesOrderOverviewPane.BillToID"));
        jLabel9.setText(SalesUtil.getString("UWSalesOrderOverviewPane.CustomerID"));
        jLabel10.setText(SalesUtil.getString("UWSalesOrderOverviewPane.ShipToID"));
        jLabel11.setText(SalesUtil.getString("UWSalesOrderOverviewPane.BillToName") );
        jLabel12.setText(SalesUtil.getString("UWSalesOrderOverviewPane.ShipToName"));
        txtShipToName.setEditable(false);
        txtShipToName.setText("");
        txtReviewed.setText("");
        txtReviewed.setEditable(false);

        jLabel13.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Reviewed"));
        txtReviewedBy.setText("");
        txtReviewedBy.setEditable(false);

        jLabel14.setText(SalesUtil.getString("UWSalesOrderGeneralPane.ReviewedBy"));

        this.add(leftPane, BorderLayout.CENTER);
        leftPane.add(panel1, BorderLayout.CENTER);
        panel1.add(pangl2);
        panel1.add(panel3);

        // Within each TableLayout panel, the add order sets where each label and field appears, so
        // each label goes directly before its field.
        pangl2.add(jLabel1, null);
        pangl2.add(txtPFNumber, null);
        pangl2.add(jLabel4, null);
        pangl2.add(txtDateShipped, null);

        pangl2.add(jLabel2, null);
        pangl2.add(txtStatus, null);
        pangl2.add(jLabel13, null);
        pangl2.add(txtReviewed, null);
        pangl2.add(jLabel14, null);
        pangl2.add(txtReviewedBy, null);


        pangl2.add(jLabel5, null);
        pangl2.add(txtCustomerPO, null);

        panel3.add(jLabel9, null);
        panel3.add(txtCustomerID, null);
        panel3.add(jLabel7, null);
        panel3.add(txtCustomerName, null);
        panel3.add(jLabel8, null);
        panel3.add(txtBillToID, null);
        panel3.add(jLabel11, null);
        panel3.add(txtBillToName, null);
        panel3.add(jLabel10, null);
        panel3.add(txtShipToID, null);
        panel3.add(jLabel12, null);
        panel3.add(txtShipToName, null);
        panel3.add(lbShipFromID,null);
        panel3.add(txtShipFromID,null);
        panel3.add(lbShipFromName,null);
        panel3.add(txtShipFromName,null);


        // Marks the customer, bill-to, ship-to and ship-from ID labels as required. These match
        // the four IDs that beforeLeave checks.
        ClientUtil.setRequisiteLabel(jLabel9);
        ClientUtil.setRequisiteLabel(jLabel8);
        ClientUtil.setRequisiteLabel(jLabel10);
        ClientUtil.setRequisiteLabel(lbShipFromID);
    }

    /**
     * No work is needed when the step becomes active, since the fields are filled once in the
     * constructor.
     */
    public void afterActive() {
    }

    /**
     * Cancelling goes ahead only when the user confirms with Yes. Any other answer keeps the wizard
     * open.
     */
    public boolean beforeCancel() {
        int answer = CommonUI.showCancelWarningMessage(this);
        return (answer == JOptionPane.YES_OPTION);
    }

    /**
     * Finishing needs no extra checks here; validation runs in beforeLeave.
     */
    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        // The number is appended to the resource text, followed by a closing quote and a period.
        return
                WareHouseUtil.getString("UWInvoiceOverviewPane.ProformaOverviewof") + vo.getPfInvoiceNumber() + '\'' + '.';
    }

    public String getTitle() {
        return WareHouseUtil.getString("UWInvoiceOverviewPane.ProformaOverview");
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    public boolean beforeLeave() {
        // Trimming runs first so that the address checks and the values saved below see trimmed
        // text.
        ClientUtil.trimWindowTextFields(this);
        if (vo != null) {
            // The checks run in the order customer, bill-to, ship-to, then ship-from. The first
            // false result returns false, which keeps the user on this step, skips the later
            // checks and leaves status, PO and ship date unsaved.
            if (!CVAddressActionManager.checkName(
                    this, WareHouseUtil.getString("UWInvoiceOverviewPane.Customer"), txtCustomerID.getTxtTextField(), true, vo, "customerId",
                    txtCustomerName)) {
                return false;
            }
            if (!CVAddressActionManager.checkName(
                    this, WareHouseUtil.getString("UWInvoiceOverviewPane.BillTo"), txtBillToID.getTxtTextField(), true, vo, "billTo", txtBillToName)) {
                return false;
            }
            if (!CVAddressActionManager.checkName(
                    this, WareHouseUtil.getString("UWInvoiceOverviewPane.ShipTo"), txtShipToID.getTxtTextField(), true, vo, "shipTo", txtShipToName)) {
                return false;
            }
            if (!CVAddressActionManager.checkName(
                    this, WareHouseUtil.getString("UWInvoiceOverviewPane.ShipFrom"), txtShipFromID.getTxtTextField(), true, vo, "shipFromId",
                    txtShipFromName)) {
                return false;
            }

           // These three values are copied into the invoice only after every address check has
           // passed.
           vo.setStatus(txtStatus.getSelectedItem().toString());
            vo.setCustomerPO(txtCustomerPO.getText());
            vo.setDateShipped(txtDateShipped.getSelectedDate());

        }
        return true;
    }
}
