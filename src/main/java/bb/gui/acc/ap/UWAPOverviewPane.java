/*
 * One step of a payable or debit memo wizard that shows the header fields in three side-by-side
 * columns. The constructor fills the fields from the value object once. beforeLeave trims the text
 * fields, validates the vendor total, detects a vendor change and runs the vendor name check, and
 * only then copies status, change order, vendor invoice data, total, package and batch into the
 * value object. On a vendor change it also refreshes the name field and revalidates whichever
 * general and item steps were registered through setCallbackObject.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableVO;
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
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Overview step of a payable (or debit memo) wizard: shows the payable's header fields and, on
 * leaving, copies the edited ones back into the shared value object. With a null value object
 * every field stays empty and leaving always succeeds.
 */
public class UWAPOverviewPane extends JPanel implements UpdateStep {
    GridLayout layout = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel();
    JPanel rightPane2 = new JPanel();
    TableLayout leftPaneLayout = new TableLayout(5, 0);
    TableLayout rightPaneLayout = new TableLayout(5, 0);
    JLabel jLabel1 = new JLabel();
    JTextField txtAPNumber = new DisplayTextField();
    JLabel jLabel2 = new JLabel();
    /**
     * Only OPEN and CLOSED can be chosen; the constructor gives a cancelled payable a model of its
     * own.
     */
    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] { "OPEN", "CLOSED" });
    JLabel jLabel3 = new JLabel();
    ChageOrderEditPane txtChangeOrder = new ChageOrderEditPane();
    JLabel jLabel4 = new JLabel();
    JTextField txtAPDate = new DisplayTextField();
    JLabel jLabel5 = new JLabel();
    AddressBrowserAndPickPane txtVendorID = new AddressBrowserAndPickPane(1, Constant.CVAddressType.VENDOR);
    JLabel jLabel6 = new JLabel();
    JTextField txtVendorName = new DisplayTextField();
    JLabel jLabel7 = new JLabel();
    JTextField txtVendorInvoice = new JTextField();
    JLabel jLabel8 = new JLabel();
    JDatePicker txtVendorInvoiceDate = new JDatePicker();
    JLabel jLabel9 = new JLabel();
    JTextField txtVendorTotal = new JTextField();
    JLabel jLabel10 = new JLabel();
    JTextField txtVendorPackage = new JTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtBatch = new JTextField();
    JLabel jLabel12 = new JLabel();
    JTextField txtReceiver = new DisplayTextField();
    JLabel jLabel13 = new JLabel();
    JTextField txtPONumber = new DisplayTextField();

    /**
     * Shared with the rest of the wizard; beforeLeave writes into it directly.
     */
    AccountsPayableVO vo = null;
    /**
     * True for debit memos; five labels switch to their debit memo keys.
     */
    private boolean isDM = false;
    /**
     * Vendor id last written to the payable; beforeLeave compares the field against it to detect a
     * change.
     */
    private String vendorId;
    private UWAPGeneralPane generalPane = null;
    private UWAPItemPane itemPane = null;

    public UWAPOverviewPane(AccountsPayableVO vo, boolean isDM) {
        // Must be assigned before init, which reads it to choose the labels.
        this.isDM = isDM;
        init();
        this.vo = vo;
        if (vo != null) {
            txtAPNumber.setText(vo.getApNumber());
            // A cancelled payable gets a one-entry CANCELLED model, so its status has a matching
            // entry and cannot be switched to OPEN or CLOSED in this step.
            if ("CANCELLED".equalsIgnoreCase(vo.getStatus())) {
                txtStatus.setModel(new DefaultComboBoxModel(new String[] { "CANCELLED" }));
            }
            txtStatus.setSelectedItem(vo.getStatus());
            txtChangeOrder.setText(vo.getChangeOrder());
            txtChangeOrder.setCOComment(vo.getCoComments());
            txtAPDate.setText(ClientUtil.getDateLocalString(vo.getApDate()));
            txtVendorID.setText(vo.getVendorId());
            vendorId = vo.getVendorId();
            // The vendor name stays empty when the payable has no address info.
            if (vo.getCustomerAddressInfo() != null)
                txtVendorName.setText(vo.getCustomerAddressInfo().getName());
            txtVendorInvoice.setText(vo.getVendorInvoice());
            txtVendorInvoiceDate.setSelectedDate(vo.getVendorInvoiceDate());
            txtVendorTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getVendorTotal()));
            txtVendorPackage.setText(vo.getVendorPackage());
            txtBatch.setText(vo.getBatch());
            txtReceiver.setText(vo.getReceiverNumber());
            txtPONumber.setText(vo.getPoNumber());
        }
    }

    private void init() {
        // GridLayout() starts with one row, so the three panes are laid out in a single row with
        // 10px gaps.
        layout.setColumns(3);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        rightPane2.setLayout(rightPaneLayout);
        jLabel1.setText(AccountingUtil.getString(isDM ? "UWAPOverviewPane.DMNumber" : "UWAPOverviewPane.APNumber"));
        jLabel2.setText(AccountingUtil.getString("UWAPOverviewPane.Status"));
        jLabel3.setText(AccountingUtil.getString("UWAPOverviewPane.ChangeOrder"));
        jLabel4.setText(AccountingUtil.getString(isDM ? "APDetailUIGeneralPane.DMDate" : "UWAPOverviewPane.APDate"));
        jLabel5.setText(AccountingUtil.getString("UWAPOverviewPane.VendorID"));
        jLabel6.setText(AccountingUtil.getString("UWAPOverviewPane.VendorName"));
        jLabel7.setText(AccountingUtil.getString(isDM ? "UWAPOverviewPane.CM" : "UWAPOverviewPane.VendorInvoice"));
        jLabel8.setText(AccountingUtil.getString("UWAPOverviewPane.VendorInvoiceDate"));
        jLabel9.setText(AccountingUtil.getString("UWAPOverviewPane.VendorTotal"));
        jLabel10.setText(AccountingUtil.getString("UWAPOverviewPane.VendorPackage"));
        jLabel11.setText(AccountingUtil.getString("UWAPOverviewPane.Batch"));
        jLabel12.setText(AccountingUtil.getString(isDM ? "DMDetailUIGeneralPane.RTVShipper" : "APDetailUIGeneralPane.receiverNumber"));
        jLabel13.setText(AccountingUtil.getString(isDM ? "DMDetailUIGeneralPane.RTV" : "APDetailUIGeneralPane.poNumber"));
        this.add(leftPane, null);
        this.add(rightPane, null);
        this.add(rightPane2, null);

        leftPane.add(jLabel1, null);
        leftPane.add(txtAPNumber, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtStatus, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtChangeOrder, null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtAPDate, null);

        rightPane.add(jLabel5, null);
        rightPane.add(txtVendorID, null);
        rightPane.add(jLabel6, null);
        rightPane.add(txtVendorName, null);
        rightPane.add(jLabel12, null);
        rightPane.add(txtReceiver, null);
        rightPane.add(jLabel13, null);
        rightPane.add(txtPONumber, null);

        rightPane2.add(jLabel7, null);
        rightPane2.add(txtVendorInvoice, null);
        rightPane2.add(jLabel8, null);
        rightPane2.add(txtVendorInvoiceDate, null);
        rightPane2.add(jLabel9, null);
        rightPane2.add(txtVendorTotal, null);
        rightPane2.add(jLabel10, null);
        rightPane2.add(txtVendorPackage, null);
        rightPane2.add(jLabel11, null);
        rightPane2.add(txtBatch, null);
    }

    /**
     * The general and item steps of the same wizard; they are revalidated when this step changes
     * the vendor.
     */
    public void setCallbackObject(UWAPGeneralPane generalPane, UWAPItemPane itemPane) {
        this.generalPane = generalPane;
        this.itemPane = itemPane;
    }

    /**
     * Looks up the vendor's address record and returns an empty string when the lookup gives null.
     */
    private String getName(String id) {
        CustomerVendorAddressInfoVO cv = CVAddressActionManager.getCustomerVendorAddressInfoVO(id);
        return cv == null ? "" : cv.getName();
    }

    public void afterActive() {
    }

    public boolean beforeCancel() {
        // Cancelling goes ahead only on YES; any other answer keeps the wizard open.
        int answer = CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION;
    }

    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        // The AP number is the argument of the localized description, with an empty string used
        // when there is no value object.
        return AccountingUtil.getString("UWAPOverviewPane.Description", vo == null ? "" : vo.getApNumber());
    }

    public String getTitle() {
        return AccountingUtil.getString("UWAPOverviewPane.Title");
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
        // Trimming first means a field holding only spaces counts as empty below. With no value
        // object, nothing is checked or written.
        ClientUtil.trimWindowTextFields(this);
        if (vo == null) {
            return true;
        }
        BigDecimal total = null;
        // An empty vendor total is allowed and stores null into the payable. A non-numeric one
        // fails validation and keeps the user on this step, with the payable untouched.
        if (txtVendorTotal.getText().length() > 0) {
            if (!ClientUtil.isDoubleDigit(AccountingUtil.getString("UWAPOverviewPane.VendorTotal"), txtVendorTotal, this, true)) {
                return false;
            }
            total = new BigDecimal(ClientUtil.getStringNumber(txtVendorTotal.getText()));
        }
        // Ids are compared ignoring case, so typing "abc" for a stored "ABC" is not a change,
        // while a null stored id always counts as changed; the uppercased id is what gets stored.
        String id = txtVendorID.getText().toUpperCase();
        if (!id.equalsIgnoreCase(vendorId)) {
            vendorId = id;
            vo.setVendorId(id);
            txtVendorName.setText(getName(id));
            if (generalPane != null) {
                generalPane.revalidate();
            }
            if (itemPane != null) {
                itemPane.revalidate();
            }
        }
        // By the time this check runs, a vendor change has already been written to the payable and
        // the name field, so if the check fails the new id stays in vo even though leaving is
        // refused.
        if (!CVAddressActionManager.checkName(this, AccountingUtil.getString("UWAPOverviewPane.VendorID"),
                txtVendorID.getTxtTextField(), txtVendorID.getType(), vo, "vendorId", txtVendorName)) {
            return false;
        }
        // The remaining fields are copied only after both checks pass.
        vo.setStatus(txtStatus.getSelectedItem().toString());
        vo.setChangeOrder(txtChangeOrder.getText());
        vo.setCoComments(txtChangeOrder.getCOComment());
        vo.setVendorInvoice(txtVendorInvoice.getText());
        vo.setVendorInvoiceDate(txtVendorInvoiceDate.getSelectedDate());
        vo.setVendorTotal(total);
        vo.setVendorPackage(txtVendorPackage.getText());
        vo.setBatch(txtBatch.getText());
        return true;
    }
}
