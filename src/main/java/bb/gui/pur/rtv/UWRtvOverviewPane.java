/*
 * Shows the header fields of one ReturnToVendorVO across three side-by-side columns and writes the
 * edited fields back into that same object. The constructor copies values from the VO into the
 * fields. It then calls init, which sets labels and editability, lays the fields into left, middle
 * and right panes, and wires the browse button. As an UpdateStep, the pane's beforeLeave trims all
 * text and checks the bill-to, vendor and ship-to ids in that order. Only when all three checks
 * pass does it copy status, contact, PO, change order and comment into the VO, so the caller sees
 * those edits on the object it passed in.
 */
package bb.gui.pur.rtv;

import bb.common.Constant;
import bb.common.ReturnToVendorVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWRtvOverviewPane extends JPanel implements UpdateStep {
    /**
     * A no-argument GridLayout has one row, so once init sets three columns and a 10-pixel gap,
     * the three sub-panes sit side by side in that single row.
     */
    GridLayout layout = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel midPane = new JPanel(new TableLayout(10,0));
    JPanel rightPane = new JPanel(new TableLayout(10, 0));
    TableLayout leftPaneLayout = new TableLayout(10,0);
    JLabel jLabel1 = new JLabel();
    DisplayTextField txtRtvNumber = new DisplayTextField(true);
    /**
     * Starts with a fixed two-item list, which the constructor replaces whenever ClientUtil
     * returns a model for the VO's status.
     */
    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]
        {"OPEN", "CLOSED"});
    JLabel jLabel2 = new JLabel();
    JTextField txtRtvDate = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtContact = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField txtOldPONumber = new JTextField();
    JLabel jLabel6 = new JLabel();
    AddressBrowserAndPickPane txtVendorID = new AddressBrowserAndPickPane(true,Constant.CVAddressType.VENDOR);
    JTextField txtVendorName = new JTextField();
    AddressBrowserAndPickPane txtShipToID = new AddressBrowserAndPickPane(true,Constant.CVAddressType.VENDOR);
    JLabel jLabel7 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JTextField txtShipToName = new JTextField();
    /**
     * The record being shown and edited; when null, every field stays blank and beforeLeave saves
     * nothing.
     */
    ReturnToVendorVO vo = null;
    JLabel jLabel8 = new JLabel();
    AddressBrowserAndPickPane txtBillToID = new AddressBrowserAndPickPane(true,Constant.CVAddressType.VENDOR);
    JLabel jLabel11 = new JLabel();
    JTextField txtBillToName = new JTextField();
    JTextField txtApproved = new JTextField();
    JLabel jLabel13 = new JLabel();
    JTextField txtApprovedBy = new JTextField();
    JLabel jLabel14 = new JLabel();

    /**
     * Puts the read-only number in the centre with the browse button on its east edge, so both
     * take one cell in the left column.
     */
    JPanel RtvNumberPane = new JPanel(new BorderLayout());
    BrowserButton btnRtv = new BrowserButton();

    ChageOrderEditPane txtCO = new ChageOrderEditPane();
    JLabel lbCO =  new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ChangeOrder"));
    JTextField txtEnterBy = new DisplayTextField();

    /**
     * All values are copied before init runs. Any exception is shown through
     * ClientUtil.showException instead of being thrown, and an exception raised while copying also
     * skips init.
     */
    public UWRtvOverviewPane(ReturnToVendorVO vo) {
        try {
            this.vo = vo;
            if(vo != null){
                txtCO.setText(vo.getChangeOrder());
                txtCO.setCOComment(vo.getCoComments());
                DefaultComboBoxModel model = ClientUtil.getStatusComBoxModelByStatus(vo.getStatus(),
                    false);
                if (model != null)
                    txtStatus.setModel(model);
                txtVendorID.setText(vo.getVendorId());
                // Each name field is filled only when its address-info object exists; otherwise it
                // stays empty.
                if(vo.getVendorAddressInfo() != null)
                    txtVendorName.setText(vo.getVendorAddressInfo().getName());
                txtContact.setText(vo.getContact());
                txtOldPONumber.setText(vo.getPo());
                txtShipToID.setText(vo.getShipTo());
                if(vo.getShipToAddressInfo() != null)
                    txtShipToName.setText(vo.getShipToAddressInfo().getName());
                txtBillToID.setText(vo.getBillToId());
                if(vo.getBillToAddressInfo() != null)
                    txtBillToName.setText(vo.getBillToAddressInfo().getName());
                txtRtvNumber.setText(vo.getReturnToVendorNumber());
                // The entry date is shown as a local date string, while the approval date below
                // uses the time form.
                txtRtvDate.setText(ClientUtil.getDateLocalString(vo.getDateEntered()));
                txtStatus.setSelectedItem(vo.getStatus());
                txtApproved.setText(ClientUtil.getTimeLocalString(vo.getApprovedDate()));
                txtApprovedBy.setText(vo.getApprovedBy());
                txtEnterBy.setText(vo.getEnterBy());
            }
            init();
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    /**
     * Builds the layout. Fields left editable here, such as contact, old PO, status, change order
     * and the three ids, are the ones beforeLeave later validates or copies back; names, dates and
     * approval fields are display-only.
     */
    private void init() {
        layout.setColumns(3);
        layout.setHgap(10);
        setLayout(layout);

        leftPane.setLayout(leftPaneLayout);
        jLabel1.setText(PurchasingUtil.getString("UWRtvOverviewPane.RTVNumber"));
        txtRtvNumber.setEditable(false);
        jLabel2.setText(PurchasingUtil.getString("UWRtvOverviewPane.Status"));
        jLabel4.setText(PurchasingUtil.getString("UWRtvOverviewPane.RTVDate"));
        jLabel5.setText(PurchasingUtil.getString("UWRtvOverviewPane.Contact"));
        txtOldPONumber.setEditable(true);
        jLabel6.setText(PurchasingUtil.getString("UWRtvOverviewPane.OldPO"));
        txtVendorName.setEditable(false);
        jLabel7.setText(PurchasingUtil.getString("UWRtvOverviewPane.VendorName"));
        jLabel9.setText(PurchasingUtil.getString("UWRtvOverviewPane.VendorID"));
        jLabel10.setText(PurchasingUtil.getString("UWRtvOverviewPane.ShipToID"));
        jLabel12.setText(PurchasingUtil.getString("UWRtvOverviewPane.ShipToName"));
        txtShipToName.setEditable(false);
        jLabel8.setText(PurchasingUtil.getString("UWRtvOverviewPane.BillToID"));
        jLabel11.setText(PurchasingUtil.getString("UWRtvOverviewPane.BillToName"));
        txtBillToName.setEditable(false);
        txtApproved.setEditable(false);
        jLabel13.setText(PurchasingUtil.getString("UWRtvGeneralPane.Approved"));
        txtApprovedBy.setEditable(false);
        jLabel14.setText(PurchasingUtil.getString("UWRtvGeneralPane.ApprovedBy"));
        txtRtvDate.setEditable(false);

        // The order of these adds sets the column order, because the grid fills its single row
        // from left to right.
        this.add(leftPane, null);
        this.add(midPane,null);
        this.add(rightPane,null);
        // Each column alternates a label and its field, so adding or removing a component must
        // keep the pairs in step.
        leftPane.add(jLabel1, null);
        RtvNumberPane.add(txtRtvNumber,BorderLayout.CENTER);
        RtvNumberPane.add(btnRtv,BorderLayout.EAST);
        leftPane.add(RtvNumberPane, null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtRtvDate, null);
        leftPane.add(lbCO, null);
        leftPane.add(txtCO,null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtStatus, null);
        leftPane.add(jLabel5, null);
        leftPane.add(txtContact, null);
        midPane.add(jLabel9, null);
        midPane.add(txtVendorID, null);
        midPane.add(jLabel7, null);
        midPane.add(txtVendorName, null);
        midPane.add(jLabel10, null);
        midPane.add(txtShipToID, null);
        midPane.add(jLabel12, null);
        midPane.add(txtShipToName,null);
        midPane.add(jLabel6,null);
        midPane.add(txtOldPONumber,null);
        rightPane.add(jLabel8, null);
        rightPane.add(txtBillToID, null);
        rightPane.add(jLabel11, null);
        rightPane.add(txtBillToName, null);
        rightPane.add(jLabel13, null);
        rightPane.add(txtApproved,null);
        rightPane.add(jLabel14,null);
        rightPane.add(txtApprovedBy,null);
        rightPane.add(new JLabel(PurchasingUtil.getString("RTVUIGeneralInfoPane.EnterBy")),null);
        rightPane.add(txtEnterBy,null);

        // The listener reads vo when the button is clicked, not when init runs.
        btnRtv.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                  RTVActionManager.showRtv(UWRtvOverviewPane.this,vo.getReturnToVendorNumber());
            }
        });
        // Marks as required the same three ids that beforeLeave checks.
        ClientUtil.setRequisiteLabel(jLabel8);
        ClientUtil.setRequisiteLabel(jLabel9);
        ClientUtil.setRequisiteLabel(jLabel10);
    }

    /**
     * Nothing is refreshed when this step becomes active.
     */
    public void afterActive() {
    }

    /**
     * Leaves only when the warning dialog is answered Yes.
     */
    public boolean beforeCancel() {
        // Any answer other than Yes keeps the user on this step.
        int answer = CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION;
    }

    /**
     * Finishing is never blocked here; checks happen only in beforeLeave.
     */
    public boolean beforeFinish() {
        return true;
    }

    /**
     * The description embeds the VO's own number into the localized header text.
     */
    public String getDescription() {
        return PurchasingUtil.getString("UWRtvOverviewPane.HeaderDescription", vo.getReturnToVendorNumber());
    }

    public java.lang.String getTitle() {
        return PurchasingUtil.getString("UWRtvOverviewPane.ReturnText");
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    /**
     * Returns false to keep the user on this step. Trimming comes first so that the id checks and
     * the saved values both see trimmed text.
     */
    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        if(vo != null){
            // && short-circuits, so the first id that fails stops the chain and the later ids are
            // not checked. Each call receives the VO, a property name such as "billToId", and the
            // matching name field.
            if (CVAddressActionManager.checkName(this,PurchasingUtil.getString("UWRtvOverviewPane.BillToID"),txtBillToID.getTxtTextField(),Constant.CVAddressType.VENDOR,vo,"billToId",txtBillToName) &&
                CVAddressActionManager.checkName(this,PurchasingUtil.getString("UWRtvOverviewPane.VendorID"),txtVendorID.getTxtTextField(),Constant.CVAddressType.VENDOR,vo,"vendorId",txtVendorName) &&
                CVAddressActionManager.checkName(this,PurchasingUtil.getString("UWRtvOverviewPane.ShipToID"),txtShipToID.getTxtTextField(),Constant.CVAddressType.VENDOR,vo,"shipTo",txtShipToName)){
                // Status comes from the combo's selected item through toString, so it matches
                // whatever strings the current model holds.
                vo.setStatus(txtStatus.getSelectedItem().toString());
                vo.setContact(txtContact.getText());
                vo.setPo(txtOldPONumber.getText());
                vo.setChangeOrder(txtCO.getText());
                vo.setCoComments(txtCO.getCOComment());
            } else {
                return false;
            }
        }
        // Also reached when vo is null, so leaving is allowed with nothing written.
        return true;
    }
}
