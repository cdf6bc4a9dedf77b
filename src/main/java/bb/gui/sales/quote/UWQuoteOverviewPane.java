/*
 * Builds a three-column panel from the QuoteVO passed in: quote number and status on the left,
 * customer in the middle, bill-to and ship-to on the right. The constructor fills the fields from
 * that VO, and init lays them out. When the wizard leaves the step, beforeLeave writes the chosen
 * status back into the same VO. It also hands each address pick field, together with the VO and a
 * property name, to CVAddressActionManager.checkName. The other step callbacks allow the action at
 * once or do nothing, except cancelling, which asks the user first.
 */
package bb.gui.sales.quote;

import bb.common.Constant;
import bb.common.QuoteVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * First wizard step of a quote update: quote number, status and the customer, bill-to and ship-to
 * addresses. The addresses are checked before the step is left.
 */
public class UWQuoteOverviewPane extends JPanel implements UpdateStep {
    /**
     * init sets three columns and a 10-pixel horizontal gap; with the default single row, the
     * three sub-panels sit side by side.
     */
    GridLayout layout = new GridLayout();
    TableLayout leftPaneLayout = new TableLayout(10,0);
    JPanel leftPane = new JPanel();
    TableLayout rightPaneLayout = new TableLayout(10,0);
    JPanel rightPane = new JPanel();
    TableLayout middlePaneLayout=new TableLayout(10,0);
    JPanel middlePane=new JPanel();
    JLabel jLabel1 = new JLabel();
    JTextField txtQuoteNumber = new DisplayTextField(true);
    /**
     * The OPEN/CLOSED list is only the starting model; the constructor may swap it for one that
     * fits the quote's current status.
     */
    JComboBox txtStatus = new GeneralStatusComboBox(
        new String[] {"OPEN", "CLOSED"});
    JLabel jLabel2 = new JLabel();
    JLabel lbCustomerID = new JLabel(SalesUtil.getString("UWQuoteOverviewPane.CustomerID"));
    JLabel lbBillToID = new JLabel(SalesUtil.getString("UWQuoteOverviewPane.BillToID"));
    JLabel lbShipToID = new JLabel(SalesUtil.getString("UWQuoteOverviewPane.ShipToID"));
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
     * The quote being edited, shared with the wizard. beforeLeave writes the status into it, and
     * checkName receives it along with a property name. A null argument fails in the constructor
     * at vo.getStatus().
     */
    QuoteVO vo = null;

    public UWQuoteOverviewPane(QuoteVO vo) {
        this.vo = vo;
        // A status model for the quote's status replaces the initial OPEN/CLOSED choices.
        DefaultComboBoxModel model = ClientUtil.getStatusComBoxModelByStatus(
            vo.getStatus(), true);
        // If no model is returned for the status, the initial OPEN/CLOSED choices stay.
        if (model != null) {
            txtStatus.setModel(model);
        }
        init();
        txtCustomerID.setText(vo.getCustomerId());
        // Address info may be missing; the ID is still shown, and the name field is left blank.
        if (vo.getCustomerAddressInfo() != null) {
            txtCustomerName.setText(vo.getCustomerAddressInfo().getName());
        }
        txtBillToID.setText(vo.getBillToId());
        if (vo.getBillToAddressInfo() != null) {
            txtBillToName.setText(vo.getBillToAddressInfo().getName());
        }
        txtShipToID.setText(vo.getShipToId());
        if (vo.getShipToAddressInfo() != null) {
            txtShipToName.setText(vo.getShipToAddressInfo().getName());
        }
        // Done after the model swap, so the status is selected in the model actually shown.
        txtStatus.setSelectedItem(vo.getStatus());
        txtQuoteNumber.setText(vo.getQuoteNumber());
    }

    private void init() {
        layout.setColumns(3);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        middlePane.setLayout(middlePaneLayout);

        jLabel1.setText(SalesUtil.getString("UWQuoteOverviewPane.QuoteNumber"));
        txtQuoteNumber.setEditable(false);
        jLabel2.setText(SalesUtil.getString("UWQuoteOverviewPane.Status"));
        jLabel7.setText(SalesUtil.getString("UWQuoteOverviewPane.CustomerName"));
        jLabel11.setText(SalesUtil.getString("UWQuoteOverviewPane.BillToName"));
        jLabel12.setText(SalesUtil.getString("UWQuoteOverviewPane.ShipToName"));

        this.add(leftPane, null);
        this.add(middlePane,null);
        this.add(rightPane, null);

        leftPane.add(jLabel1, null);
        leftPane.add(txtQuoteNumber, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtStatus, null);

        middlePane.add(lbCustomerID, null);
        middlePane.add(txtCustomerID, null);
        middlePane.add(jLabel7,null);
        middlePane.add(txtCustomerName,null);

        rightPane.add(lbBillToID,null);
        rightPane.add(txtBillToID,null);
        rightPane.add(jLabel11,null);
        rightPane.add(txtBillToName,null);
        rightPane.add(lbShipToID,null);
        rightPane.add(txtShipToID,null);
        rightPane.add(jLabel12,null);
        rightPane.add(txtShipToName,null);

        // The three address IDs are marked as required, matching the three checks in beforeLeave.
        ClientUtil.setRequisiteLabel(lbBillToID);
        ClientUtil.setRequisiteLabel(lbCustomerID);
        ClientUtil.setRequisiteLabel(lbShipToID);
    }

    @Override
    public void afterActive() {
    }

    /**
     * Cancelling goes ahead only when the user answers Yes to the warning.
     */
    public boolean beforeCancel() {
        // Any answer other than Yes keeps the wizard open.
        int answer = CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION;
    }

    @Override
    public boolean beforeFinish() {
        return true;
    }

    /**
     * The description carries the quote number, for example the number shown in txtQuoteNumber.
     */
    public String getDescription() {
        return SalesUtil.getString("UWQuoteOverviewPane.ReturnTextMessage",
                                   vo.getQuoteNumber());
    }

    public String getTitle() {
        return SalesUtil.getString("UWQuoteOverviewPane.ReturnText");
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

    /**
     * Bill-to, customer and ship-to are checked in that order; the first failure keeps the user
     * here and nothing is written back.
     */
    @Override
    public boolean beforeLeave() {
        // Trimming comes first, so the checks see IDs without surrounding spaces.
        ClientUtil.trimWindowTextFields(this);
        // If vo is null, the step is left without any checks.
        if (vo != null) {
            // Each check gets the pick field's inner text field, its address type, the VO, the VO
            // property name and the matching name field. The label text passed first names the
            // field in question.
            if (!CVAddressActionManager.checkName(this,
                    SalesUtil.getString("UWQuoteOverviewPane.BillToID"),
                    txtBillToID.getTxtTextField(), txtBillToID.getType(), vo,
                    "billToId", txtBillToName)) {
                return false;
            }
            if (!CVAddressActionManager.checkName(this,
                    SalesUtil.getString("UWQuoteOverviewPane.CustomerID"),
                    txtCustomerID.getTxtTextField(), txtCustomerID.getType(), vo,
                    "customerId", txtCustomerName)) {
                return false;
            }
            if (!CVAddressActionManager.checkName(this,
                    SalesUtil.getString("UWQuoteOverviewPane.ShipToID"),
                    txtShipToID.getTxtTextField(), txtShipToID.getType(), vo,
                    "shipToId", txtShipToName)) {
                return false;
            }
            // The status is written only after all three address checks pass; an early return
            // leaves the VO's status unchanged.
            vo.setStatus(txtStatus.getSelectedItem().toString());
        }
        return true;
    }
}
