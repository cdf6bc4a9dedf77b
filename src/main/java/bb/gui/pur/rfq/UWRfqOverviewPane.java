/*
 * Shows one request-for-quote header as a wizard step in three columns, and writes the editable
 * values back into the VO when the user leaves the step. The constructor picks the status combo
 * model from the VO's current status, builds the layout through init, then copies VO values into
 * the widgets. beforeLeave trims the text fields and checks the bill-to, vendor and ship-to IDs in
 * that order. It asks for confirmation when the status is newly set to CLOSED, and only then
 * writes status, contact, respond-by date and change order data into the same VO object the
 * constructor received.
 */
package bb.gui.pur.rfq;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.RequestForQuoteVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.GeneralUtil;
import bb.gui.help.HelpTarget;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Overview step of the rfq wizard.
 */
public class UWRfqOverviewPane extends JPanel implements UpdateStep, HelpTarget{
	/**
	 * Set to three columns in init, so leftPane, midPane and rightPane sit side by side at equal
	 * width.
	 */
	GridLayout layout = new GridLayout();
	JPanel leftPane = new JPanel();
	JPanel midPane = new JPanel(new TableLayout(10, 0));
	JPanel rightPane = new JPanel(new TableLayout(10, 0));  
	TableLayout leftPaneLayout = new TableLayout(10, 0);
	JLabel jLabel1 = new JLabel();
	DisplayTextField txtRfqNumber = new DisplayTextField(true);
	GeneralStatusComboBox txtStatus = new GeneralStatusComboBox();
	JLabel jLabel2 = new JLabel();
	JTextField txtRfqDate = new JTextField();
	JLabel jLabel4 = new JLabel();
	JTextField txtContact = new JTextField();
	JLabel jLabel6 = new JLabel();
    AddressBrowserAndPickPane txtVendorID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.VENDOR);
	JTextField txtVendorName = new JTextField();
    AddressBrowserAndPickPane txtBillToID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.DEPARTMENT);
    AddressBrowserAndPickPane txtShipToID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.DEPARTMENT);
	JLabel jLabel7 = new JLabel();
	JTextField txtBillToName = new JTextField();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JLabel lbRespondBy = new JLabel(PurchasingUtil.getString("RfqUIGeneralPane.RespondBy"));
	JDatePicker txtRespondBy = new JDatePicker();
	JTextField txtShipToName = new JTextField();
    /**
     * May be null; then every field stays empty, beforeLeave writes nothing back and
     * getDescription uses an empty number.
     */
    RequestForQuoteVO vo = null;
	JTextField txtReviewed = new JTextField();
	JLabel jLabel13 = new JLabel();
	JTextField txtReviewedBy = new JTextField();
	JLabel jLabel14 = new JLabel();
	CustomerVendorAddressVO cv = null;
	JPanel RfqNumberPane = new JPanel(new BorderLayout());
	BrowserButton btnRfq = new BrowserButton();
	ChageOrderEditPane txtCO = new ChageOrderEditPane();
	JLabel lbCO = new JLabel(PurchasingUtil.getString("RfqUIGeneralPane.ChangeOrder"));
    /**
     * The order of steps matters: the status model must be in place before init adds the combo,
     * and the VO values are copied only after init has set editability and layout.
     */
    public UWRfqOverviewPane(RequestForQuoteVO vo) {
        super();
        if (vo != null){
            // Builds the model from the VO's current status so the combo lists the choices for
            // that status; a null model leaves the combo's default model in place.
            DefaultComboBoxModel model = ClientUtil.getStatusComBoxModelByStatus(vo.getStatus(), false);
            if (model != null){
                txtStatus.setModel(model);
            }
        }
        init();
        // Assigned after init, but the Rfq button listener reads vo only when clicked, so it sees
        // this value.
        this.vo = vo;
        if (vo != null){
            txtBillToID.setText(vo.getBillToId());
            // Falls back to an empty name when the VO carries no address info for that ID; the
            // same pattern repeats for vendor and ship-to.
            txtBillToName.setText(vo.getBillToAddressInfo() != null ? vo.getBillToAddressInfo().getName() : "");
            txtVendorID.setText(vo.getVendorId());
            txtVendorName.setText(vo.getVendorAddressInfo() != null ? vo.getVendorAddressInfo().getName() : "");
            txtContact.setText(vo.getContact());
            txtShipToID.setText(vo.getShipToId());
            txtShipToName.setText(vo.getShipToAddressInfo() != null ? vo.getShipToAddressInfo().getName() : "");
            txtRfqNumber.setText(vo.getRequestForQuoteNumber());
            txtRfqDate.setText(ClientUtil.getDateLocalString(vo.getRfqDate()));
		    txtRespondBy.setSelectedDate(vo.getPleaseRespondBy());
		    txtReviewed.setText(ClientUtil.getTimeLocalString(vo.getApprovedDate()));
		    txtReviewedBy.setText(vo.getApprovedBy());
            txtCO.setText(vo.getChangeOrder());
            txtCO.setCOComment(vo.getCoComments());            
        }
    }
    
    /**
     * Sets label texts from resource keys, makes the derived or display-only fields read-only, and
     * adds each label before its field so each column is a run of label/field pairs.
     */
    private void init() {
        layout.setColumns(3);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        jLabel1.setText(PurchasingUtil.getString("RfqUIGeneralPane.RFQ"));
        txtRfqNumber.setEditable(false);
        jLabel2.setText(PurchasingUtil.getString("UWRfqOverviewPane.Status"));
        jLabel4.setText(PurchasingUtil.getString("RfqUIGeneralPane.RFQDate"));
        jLabel6.setText(PurchasingUtil.getString("UWRfqOverviewPane.Contact"));
        txtVendorName.setEditable(false);
        jLabel7.setText(PurchasingUtil.getString("UWRfqOverviewPane.VendorName"));
        txtBillToName.setEditable(false);
        jLabel8.setText(PurchasingUtil.getString("UWRfqOverviewPane.BillToID"));
        jLabel9.setText(PurchasingUtil.getString("UWRfqOverviewPane.VendorID"));
        jLabel10.setText(PurchasingUtil.getString("UWRfqOverviewPane.ShipToID"));
        jLabel11.setText(PurchasingUtil.getString("UWRfqOverviewPane.BillToName"));
        jLabel12.setText(PurchasingUtil.getString("UWRfqOverviewPane.ShipToName"));
        txtShipToName.setEditable(false);
        txtReviewed.setEditable(false);
        jLabel13.setText(PurchasingUtil.getString("UWRfqGeneralPane.Approved"));
        txtReviewedBy.setEditable(false);
        jLabel14.setText(PurchasingUtil.getString("UWRfqGeneralPane.ApprovedBy"));
        txtRfqDate.setEditable(false);
        // The order of these adds fixes the column order: left, middle, right.
        this.add(leftPane, null);
        this.add(midPane, null);
        this.add(rightPane, null);
        leftPane.add(jLabel1, null);

        // The number field fills the row and the browse button sits at its east edge, so both take
        // one cell of the left column.
        RfqNumberPane.add(txtRfqNumber, BorderLayout.CENTER);
        RfqNumberPane.add(btnRfq, BorderLayout.EAST);
        leftPane.add(this.RfqNumberPane,null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtRfqDate, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtStatus, null);
        leftPane.add(jLabel13, null);
        leftPane.add(txtReviewed, null);
        leftPane.add(jLabel14, null);
        leftPane.add(txtReviewedBy, null);

        midPane.add(lbCO, null);
        midPane.add(txtCO, null);
        midPane.add(jLabel6, null);
        midPane.add(txtContact, null);
        midPane.add(lbRespondBy, null);
        midPane.add(txtRespondBy, null);
        midPane.add(jLabel9, null);
        midPane.add(txtVendorID, null);
        midPane.add(jLabel7, null);
        midPane.add(txtVendorName, null);

        rightPane.add(jLabel8, null);
        rightPane.add(txtBillToID, null);
        rightPane.add(jLabel11, null);
        rightPane.add(txtBillToName, null);
        rightPane.add(jLabel10, null);
        rightPane.add(txtShipToID, null);
        rightPane.add(jLabel12, null);
        rightPane.add(txtShipToName, null);


        // Opens the RFQ whose number is read from vo at the moment of the click.
        btnRfq.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                RfqActionManager.showRfq(UWRfqOverviewPane.this, vo.getRequestForQuoteNumber());
            }
        });
    }

    public void afterActive() {

    }

    /**
     * Returns true only for a YES answer to the cancel warning; any other answer returns false.
     */
    public boolean beforeCancel() {
        int answer = CommonUI.showCancelWarningMessage(this);
        return (answer == JOptionPane.YES_OPTION);
    }

    /**
     * Always accepts; the VO write-back happens in beforeLeave, not here.
     */
    public boolean beforeFinish() {
        return true;
    }

    /**
     * Fills the header text with the RFQ number, or with an empty string when there is no VO.
     */
    public String getDescription() {
        if (vo == null)
            return PurchasingUtil.getString(
                "UWRfqOverviewPane.HeaderDescription", "");
        return PurchasingUtil.getString("UWRfqOverviewPane.HeaderDescription",
            vo.getRequestForQuoteNumber());
    }

    public String getTitle() {
        return PurchasingUtil.getString("UWRfqOverviewPane.ReturnText");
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
        ClientUtil.trimWindowTextFields(this);
        if (vo != null) {
            // Each checkName call gets a label, the ID text field, an address type, vo, a property
            // name and the matching name field. A false return ends the method with false before
            // any VO field is written, so the first failing check (bill-to, then vendor, then
            // ship-to) stops the step.
            if ((!CVAddressActionManager.checkName(this,
                PurchasingUtil.getString("UWRfqOverviewPane.BillToID"),
                txtBillToID.getTxtTextField(), Constant.CVAddressType.DEPARTMENT, vo,
                "billToId", txtBillToName))) {
                return false;
            }
            if ((!CVAddressActionManager.checkName(this,
                PurchasingUtil.getString("UWRfqOverviewPane.VendorID"),
                txtVendorID.getTxtTextField(), Constant.CVAddressType.VENDOR, vo, "vendorId",
                txtVendorName))) {
                return false;
            }
            if ((!CVAddressActionManager.checkName(this,
                PurchasingUtil.getString("UWRfqOverviewPane.ShipToID"),
                txtShipToID.getTxtTextField(), Constant.CVAddressType.DEPARTMENT, vo,
                "shipToId", txtShipToName))) {
                return false;
            }
            // reconfirm if to CLOSED all items manually
            String strStatus = txtStatus.getSelectedItem().toString();
            // The comparison ignores case and asks only on a change into CLOSED. For example, VO
            // status OPEN with CLOSED in the combo shows the dialog, while a VO already CLOSED
            // goes straight to the write-back.
            if ("CLOSED".equalsIgnoreCase(strStatus)
                && !"CLOSED".equalsIgnoreCase(vo.getStatus())) {
                // Finds an owner for the dialog. Both tests check this pane's own grandparent, so
                // when that exists, parent climbs two levels to this pane's great-grandparent. If
                // the climb ends at null, the pane itself is used.
                Component parent = this.getParent();
                
                if (this.getParent() != null
                    && this.getParent().getParent() != null)
                    parent = parent.getParent();
                if (this.getParent() != null
                    && this.getParent().getParent() != null)
                    parent = parent.getParent();
                if (parent == null)
                    parent = this;

                int yesOrNo = JOptionPane.showConfirmDialog(parent,
                    PurchasingUtil.getString("UWRfqOverviewPane.CloseAllItem"),
                    (GeneralUtil.getString("AddUICancelButton.Confirm")),
                    JOptionPane.YES_NO_OPTION);
                // Only the YES answer goes on. NO and closing the dialog keep the user on this
                // step and leave the VO unchanged.
                if (JOptionPane.YES_OPTION != yesOrNo)
                    return false;
            }
            // Reached only after all three ID checks pass and any CLOSED confirmation is answered
            // YES, so a refused step leaves the VO untouched.
            vo.setStatus(txtStatus.getSelectedItem().toString());
            vo.setContact(txtContact.getText());
		    vo.setPleaseRespondBy(txtRespondBy.getSelectedDate());
            vo.setChangeOrder(txtCO.getText());
            vo.setCoComments(txtCO.getCOComment());
        }
        return true;
    }
    
	@Override
	public String getHelpKey() {
        // Chooses the help topic from the number prefix, ignoring case. For example, "mrfq-7"
        // becomes "MRFQ-7", which starts with "MRFQ", so the key is "MRfqOverview"; "RFQ-7" gets
        // "RfqOverview".
        if(vo.getRequestForQuoteNumber().toUpperCase().startsWith("MRFQ"))
        {
        	return "MRfqOverview";
        }
		return "RfqOverview";
	}
}
