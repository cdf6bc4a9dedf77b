/*
 * Shows a read-only summary of one NCR in a grid of label and value pairs, with small browser
 * buttons that open the linked vendor, work order, sales order, purchase order or receiver. The
 * constructor calls init once, which sets label texts, wires the buttons and places every
 * component in a table layout of six columns and eight rows. The three column pairs 0–1, 2–3 and
 * 4–5 each hold one label and its value. Each browser button handler reads the trimmed text of its
 * field and passes it to the action manager for that record type. Nothing in this class writes the
 * displayed values: the fields have package access and start empty.
 */
package bb.gui.quality.ncr;

import bb.common.Constant;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.RMABrowserPane;
import bb.gui.swing.browserpane.RTVBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.swing.browserpane.SwapOrderBrowserPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.OnloanReceiverActionManager;
import bb.gui.ware.receiving.ReceiverActionManager;
import bb.gui.ware.receiving.rmareceiving.RMAReceiverActionManager;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NcrUIGeneralPane extends JPanel {
	JPanel mainPane = new JPanel();
	JPanel woPane = new JPanel();
	JPanel txtEnteredByPane = new JPanel();
	JPanel receiverNumberPane = new JPanel();
	JLabel lbSO = new JLabel();
	JTextField txtReceiverNumber = new DisplayTextField();
	JLabel lbNCRDueDate = new JLabel();
	JPanel vendorPane = new JPanel();
	JLabel lbReceiver = new JLabel();
	JLabel lbPartDesc = new JLabel();
	JTextField txtEnteredBy = new DisplayTextField();
	JTextField txtPONumber = new DisplayTextField();
	JLabel lbNCRStatus = new JLabel();
	DWGBrowserPane txtDwg = new DWGBrowserPane();
	JLabel lbNCR = new JLabel();
	JLabel lbRevision = new JLabel();
	JLabel lbPO = new JLabel();
	JTextField txtVendor = new DisplayTextField();
	JButton btnSO = new BrowserButton();
	JLabel lbEnteredBy = new JLabel();
	JLabel lbDWG = new JLabel();
	JButton btnVendor = new BrowserButton();
	JButton btnReceiverNumber = new BrowserButton();
	JLabel lbPart = new JLabel();
	JTextField txtNCRNumber = new DisplayTextField();
	JTextField txtDueDate = new DisplayTextField();
    JTextField txtWONumber = new DisplayTextField();
	JTextField txtNCRStatus = new StatusTextField();
	JButton btnWO = new BrowserButton();
	JButton btnPO = new BrowserButton();
	JLabel lbVendor = new JLabel();
	JLabel lbNCRDate = new JLabel();
	JPanel poPane = new JPanel();
	JTextField txtPartDesc = new DisplayTextField();
	JPanel soPane = new JPanel();
	JPanel generalPane = new JPanel();
	PartPKPane partPane = new PartPKPane();
	JTextField txtNCRDate = new DisplayTextField();
	JTextField txtSONumber = new DisplayTextField();
	JLabel lbWO = new JLabel();
	JLabel lbResponsibility = new JLabel();
	JTextField txtResponsibility = new DisplayTextField();
	/**
	 * The RTV, RMA and buyer labels get their text at construction, unlike the others, whose text
	 * is set in init.
	 */
	JLabel lbRtv = new JLabel(QualityUtil.getString("NcrUIGeneralPane.RTV"));
	RTVBrowserPane txtRtv = new RTVBrowserPane();
	
	JLabel lbRma = new JLabel(QualityUtil.getString("NcrUIGeneralPane.RMA"));
	RMABrowserPane txtRma = new RMABrowserPane(); 
	
	DisplayTextField txtLastChangeUser = new DisplayTextField();
	DisplayTextField txtLastChangeDate = new DisplayTextField();
    private JLabel lbBuyer = new JLabel(QualityUtil.getString("NcrUIGeneralPane.Buyer"));
    DisplayTextField txtBuyer = new DisplayTextField();
    RevisionBrowserPane revPane = new RevisionBrowserPane();
    JPanel dwgPane = new JPanel();
    /**
     * Eight rows and six columns. Label columns and value columns alternate, and the value columns
     * get a different size value than the label columns, so cell strings such as "1,7,5,7" index
     * into these two arrays.
     */
    double[] rows = {-2, -2, -2, -2, -2, -2, -2, -2};
    double[] columns = {-2, -1, -2, -1, -2, -1};
    TableLayoutEx layout = new TableLayoutEx(columns,rows,5,0);
    
    /**
     * Shown in row 6 of the first column pair, next to the label taken from the warehouse resource
     * bundle.
     */
    SwapOrderBrowserPane txtSwap = new SwapOrderBrowserPane();
	
	public NcrUIGeneralPane() {
		init();
	}
	
	private void init() {
		// The titled border with 10-pixel side insets frames the whole grid, because generalPane
		// ends up in the center of mainPane.
		mainPane.setBorder(ClientUtil.createTitleBorder(QualityUtil.getString("NcrUIGeneralPane.GeneralInformation"),new Insets(0,10,0,10)));
		this.lbWO.setText(QualityUtil.getString("NcrUIGeneralPane.WO"));
		generalPane.setLayout(layout);
		soPane.setLayout(new BorderLayout());
		poPane.setLayout(new BorderLayout());
		lbNCRDate.setText(QualityUtil.getString("NcrUIGeneralPane.NCRDate"));
		lbVendor.setText(QualityUtil.getString("NcrUIGeneralPane.Vendor"));
		// Each browser button listener hands off to a package-level handler method below, so the
		// handlers can also be called directly.
		btnPO.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnPO_actionPerformed(e);
			}
		});
		btnWO.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnWO_actionPerformed(e);
			}
		});
		lbPart.setText(QualityUtil.getString("NcrUIGeneralPane.Part"));
		btnReceiverNumber.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnReceiverNumber_actionPerformed(e);
			}
		});
		btnVendor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnVendor_actionPerformed(e);
			}
		});
		lbDWG.setText(QualityUtil.getString("NcrUIGeneralPane.DWG"));
		lbEnteredBy.setText(QualityUtil.getString("NcrUIGeneralPane.EnteredBy"));
		btnSO.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnSO_actionPerformed(e);
			}
		});
		
		lbResponsibility.setText(QualityUtil.getString("NcrUIGeneralPane.Responsibility"));
		lbPO.setText(QualityUtil.getString("NcrUIGeneralPane.PO"));
		lbRevision.setText(QualityUtil.getString("NcrUIGeneralPane.Revision"));
		lbNCR.setText(QualityUtil.getString("NcrUIGeneralPane.NCR"));
		lbNCRStatus.setText(QualityUtil.getString("NcrUIGeneralPane.NCRStatus"));
		lbPartDesc.setText(QualityUtil.getString("NcrUIGeneralPane.PartDesc"));
		lbReceiver.setText(QualityUtil.getString("NcrUIGeneralPane.Receiver"));
		vendorPane.setLayout(new BorderLayout());
		lbNCRDueDate.setText(QualityUtil.getString("NcrUIGeneralPane.NCRDueDate"));
		lbSO.setText(QualityUtil.getString("NcrUIGeneralPane.SO"));
		receiverNumberPane.setLayout(new BorderLayout());
		txtEnteredByPane.setLayout(new BorderLayout());
		woPane.setLayout(new BorderLayout());
		mainPane.setLayout(new BorderLayout());
		
		this.setLayout(new BorderLayout());
		this.add(mainPane);

		// A constraint string is "column,row". The first column pair holds the NCR's identity,
		// dates and part data in rows 0–7.
		generalPane.add(lbNCR, "0,0");
		generalPane.add(txtNCRNumber, "1,0");		
		generalPane.add(lbNCRStatus, "0,1");
		generalPane.add(txtNCRStatus, "1,1");
		generalPane.add(this.lbNCRDate, "0,2");
		generalPane.add(txtNCRDate, "1,2");
		generalPane.add(lbPart, "0,3");
		generalPane.add(partPane, "1,3");
		generalPane.add(lbRevision, "0,4");
		generalPane.add(revPane, "1,4");
		generalPane.add(lbDWG, "0,5");
		generalPane.add(dwgPane, "1,5");	
		generalPane.add(lbPartDesc, "0,7");
		// The four-number constraint gives a start cell and an end cell, so the part description
		// spans columns 1 through 5 of the last row.
		generalPane.add(txtPartDesc, "1,7,5,7");
		// Cells come from the constraint, not from the order of add calls, so row 6 can be filled
		// after row 7.
		generalPane.add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.SwapOrderNumber")), "0,6");
		generalPane.add(txtSwap,"1,6");
		
		// The second column pair holds responsibility, entry and change-tracking details. Row 3 is
		// the vendor and row 4 the due date, even though they are added in a different order.
		generalPane.add(lbResponsibility, "2,0");
		generalPane.add(txtResponsibility, "3,0");
		generalPane.add(lbEnteredBy, "2,1");
		generalPane.add(txtEnteredByPane, "3,1");	
		generalPane.add(new JLabel(GeneralUtil.getString("General.LastUserColon")), "2,2");
		generalPane.add(txtLastChangeUser, "3,2");		
		generalPane.add(lbNCRDueDate, "2,4");
		generalPane.add(txtDueDate, "3,4");

		
		generalPane.add(lbVendor, "2,3");
		generalPane.add(vendorPane, "3,3");	
		generalPane.add(new JLabel(GeneralUtil.getString("General.LastChangeDateColon")), "2,5");
		generalPane.add(txtLastChangeDate, "3,5");
		// The third column pair holds the buyer and the linked document numbers in rows 0–5.
		generalPane.add(lbBuyer,"4,0");
		generalPane.add(txtBuyer,"5,0");
		generalPane.add(lbWO, "4,1");
		generalPane.add(woPane, "5,1");
		generalPane.add(lbSO, "4,2");
		generalPane.add(soPane, "5,2");
		generalPane.add(lbPO, "4,3");
		generalPane.add(poPane, "5,3");
		generalPane.add(lbReceiver, "4,4");
		generalPane.add(receiverNumberPane, "5,4");
		generalPane.add(lbRma, "4,5");
		generalPane.add(txtRma,"5,5");
		
		
		// RTV fills row 6 of the second pair, beside the swap order row of the first pair.
		generalPane.add(lbRtv, "2,6");
		generalPane.add(txtRtv,"3,6");
		
		
		// Each wrapper pane puts its text field in the center and, where there is one, its browser
		// button on the east, so the button keeps its size while the field stretches.
		txtEnteredByPane.add(txtEnteredBy, BorderLayout.CENTER);
		vendorPane.add(txtVendor, BorderLayout.CENTER);
		vendorPane.add(btnVendor, BorderLayout.EAST);
		this.dwgPane.setLayout(new BorderLayout());
		this.dwgPane.add(txtDwg, BorderLayout.CENTER);
		woPane.add(txtWONumber, BorderLayout.CENTER);
		woPane.add(btnWO, BorderLayout.EAST);
		soPane.add(txtSONumber, BorderLayout.CENTER);
		soPane.add(this.btnSO, BorderLayout.EAST);
		poPane.add(this.txtPONumber, BorderLayout.CENTER);
		poPane.add(btnPO, BorderLayout.EAST);
		receiverNumberPane.add(txtReceiverNumber, BorderLayout.CENTER);
		receiverNumberPane.add(btnReceiverNumber, BorderLayout.EAST);
		mainPane.add(generalPane,BorderLayout.CENTER);

	} //init
	
	/**
	 * The vendor id is passed unchanged after trimming, with the false flag and the ALL address
	 * type, so the address lookup isn't narrowed to customers or vendors.
	 */
	void btnVendor_actionPerformed(ActionEvent e) {
		String vendorId = txtVendor.getText().trim();
		CVAddressActionManager.showCustomerVendorAddress(this, vendorId, false, Constant.CVAddressType.ALL);
	}

	/**
	 * The WO field can hold an order number together with an item number. ClientUtil extracts the
	 * order part before the work order is opened. The SO and PO handlers below do the same for
	 * their fields.
	 */
	void btnWO_actionPerformed(ActionEvent e) {		
        String wo = txtWONumber.getText().trim();
        WorkOrderActionManager.showWorkOrder(this, ClientUtil.getOrderNumberFromOrderAndItemNumber(wo));
    }
	void btnSO_actionPerformed(ActionEvent e) {
		String so = txtSONumber.getText().trim();
		SalesOrderActionManager.showSalesOrder(this, ClientUtil.getOrderNumberFromOrderAndItemNumber(so));
	}
	void btnPO_actionPerformed(ActionEvent e) {
		String po = txtPONumber.getText().trim();
		PurchaseOrderActionManager.showPurchaseOrder(this, ClientUtil.getOrderNumberFromOrderAndItemNumber(po));
	}
	/**
	 * Chooses the receiver type from the number's prefix, ignoring case. "RMAR" has to be checked
	 * before "R", because every RMA receiver number also starts with R and would otherwise open as
	 * a plain receiver. For example, "rmar12" opens the RMA receiver, "R100" opens a receiver and
	 * "LNR5" opens the on-loan detail. An empty field or any other prefix opens nothing.
	 */
	void btnReceiverNumber_actionPerformed(ActionEvent e) {
		String recNumber = txtReceiverNumber.getText().trim();		
		if (recNumber.toUpperCase().startsWith("RMAR")) {		            
			// The RMA and plain receiver results are passed to showTab, while the on-loan branch
			// calls only showDetailUI.
			AbstractMainUI.getInstance()
			.showTab(RMAReceiverActionManager.showRMAReceiver(this,recNumber));		            
		} else if (recNumber.toUpperCase().startsWith("R")) {			
			AbstractMainUI.getInstance()
			.showTab(ReceiverActionManager.createReceiver(this, recNumber));
        } else if (recNumber.toUpperCase().startsWith("LNR")) {
            OnloanReceiverActionManager.showDetailUI(this, recNumber);
        }
		
	}
	/**
	 * Takes the part key currently held by partPane and asks PartActionManager to show that part's
	 * drawing.
	 */
	void btnDwg_actionPerformed(ActionEvent e) {
		PartPK partPk = partPane.getPartPK();
		PartActionManager.showPartDrawing(partPk);
	}
}
