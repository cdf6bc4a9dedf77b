/*
 * Edits one return-to-vendor shipper item, stored as the user object of a twaver Element, in a
 * dialog built around UpdateRTVShipperItemGeneralPane. The constructor lays out the window, reads
 * the item and an earlier copy kept under the client property "oldItem", fills the general pane
 * with both, and snapshots the item's locations and trackings. OK checks the numeric fields,
 * writes every field of the general pane back into the same item object, closes the dialog and
 * refreshes the node. Cancel hands the snapshots to ClientUtil.resetLocationAndTrack. Because the
 * item is changed in place, the node and the owning pane's table pick up the edit without a new
 * object.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.common.RtvShipperItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import twaver.Element;

public class UpdateRTVShipperItemUI extends ClientUI{
	
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();

	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditUIButtonPane();
	
	BorderLayout mainPaneLayout  = new BorderLayout();
	
	UpdateRTVShipperItemGeneralPane generalInfoPane = new UpdateRTVShipperItemGeneralPane();
	
	JTabbedPane tab = new JTabbedPane();
	
	JPanel pane = new JPanel();
	BorderLayout paneLayout = new BorderLayout();
	JScrollPane scroll = new JScrollPane();
		
	/**
	 * Item being edited, taken from the node's user object; when it is null the general pane is
	 * not filled and OK writes nothing after the checks.
	 */
	RtvShipperItemVO vo = null;
	
	/**
	 * Owning item pane; its table is used to place the window relative to the node and is scrolled
	 * to the last edited row after OK.
	 */
	UWRTVShipperItemPane itemPane = null;
	
	JPanel qtyInfoPane = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JTextField txtSOQty = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField txtQtyShipped = new JTextField();
	JLabel jLabel3 = new JLabel();
	JTextField txtTotalOnhand = new JTextField();
	JLabel jLabel4 = new JLabel();
	JTextField txtQtyThisTime = new JTextField();
	
	/**
	 * Element whose user object is the item; updateUI on it after OK redraws it with the new
	 * values.
	 */
	Element node;
	
	/**
	 * Insertion-ordered snapshots of the item's locations and trackings, taken when the dialog
	 * opens; Cancel passes them with vo to ClientUtil.resetLocationAndTrack.
	 */
	private Map locations = new LinkedHashMap();
	private Map trackings = new LinkedHashMap();
	 
	public UpdateRTVShipperItemUI(Element node, UWRTVShipperItemPane itemPane){
		super();
		init();
		setTitle(WareHouseUtil.getString("UpdateShipperItemUI.Title"));
		ClientUtil.setupWindow(this);
		this.itemPane = itemPane;
		this.node = node;
		ClientUtil.getRelativeHeightForNode(itemPane.table,node);
		vo = (RtvShipperItemVO)node.getUserObject();
		
		// Earlier state of the item kept on the node under "oldItem"; it may be null and is handed
		// to the general pane next to the current item.
		RtvShipperItemVO oldVo = (RtvShipperItemVO) node.getClientProperty("oldItem");
		
		if(vo != null){
			generalInfoPane.setVO(vo,oldVo);
			// putAll copies the entries into separate maps, so later changes to the item's own
			// maps do not change the snapshot, though the entry values are shared.
			locations.putAll(vo.getLocations());
			trackings.putAll(vo.getTrackings());
		}
	}
	
	private void init(){
		
		this.setLayout(layout);
		mainPane.setLayout(mainPaneLayout);
		pane.setLayout(paneLayout);
		
		mainPane.setBorder(BorderFactory.createEmptyBorder(3,10,0,10));
		
		qtyInfoPane.setLayout(gridLayout1);
		jPanel1.setLayout(borderLayout1);
		jPanel4.setLayout(borderLayout2);
		jPanel3.setLayout(borderLayout3);
		jPanel2.setLayout(borderLayout4);
		jLabel1.setText(WareHouseUtil.getString("UpdateShipperItemUI.SOQty"));
		jLabel2.setText(WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"));
		jLabel3.setText(WareHouseUtil.getString("UpdateShipperItemUI.TotalOnhand"));
		jLabel4.setText(WareHouseUtil.getString("UpdateShipperItemUI.QtyThisTime"));
		
		txtSOQty.setText("");
		txtQtyShipped.setText("");
		txtTotalOnhand.setText("");
		txtQtyThisTime.setText("");
		
		qtyInfoPane.setBorder(BorderFactory.createEmptyBorder(3,0,5,0));
		gridLayout1.setHgap(5);
		borderLayout1.setHgap(5);
		borderLayout2.setHgap(5);
		borderLayout3.setHgap(5);
		borderLayout4.setHgap(5);
		
		this.add(mainPane,BorderLayout.CENTER);
		
		mainPane.add(generalInfoPane,BorderLayout.CENTER);
		
		this.add(buttonPane,BorderLayout.SOUTH);
		
		pane.add(scroll,BorderLayout.CENTER);
		pane.add(qtyInfoPane,BorderLayout.NORTH);
		
		
		qtyInfoPane.add(jPanel1, null);
		jPanel1.add(jLabel1, BorderLayout.WEST);
		jPanel1.add(txtSOQty, BorderLayout.CENTER);
		qtyInfoPane.add(jPanel4, null);
		jPanel4.add(jLabel2, BorderLayout.WEST);
		jPanel4.add(txtQtyShipped, BorderLayout.CENTER);
		qtyInfoPane.add(jPanel3, null);
		jPanel3.add(jLabel3, BorderLayout.WEST);
		jPanel3.add(txtTotalOnhand, BorderLayout.CENTER);
		qtyInfoPane.add(jPanel2, null);
		jPanel2.add(jLabel4, BorderLayout.WEST);
		jPanel2.add(txtQtyThisTime, BorderLayout.CENTER);
		

		// OK runs the checks and the save; nothing is written unless every numeric check passes.
		buttonPane.getOkButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
            	confirmAction(e);
            }
        });
		
		// Cancel only restores locations and trackings; the item's other fields are written only
		// by OK, so they stay as they were.
		buttonPane.getCancelButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				resetLocationAndTrack();
			}
		});
		
	}
	
	private void resetLocationAndTrack(){
		try {
			// Any failure is shown in a dialog over this window instead of leaving the button
			// handler as an exception.
			ClientUtil.resetLocationAndTrack(vo,locations,trackings);
		} catch (Exception e) {
			ClientUtil.showException(this,e);
		}
	}
	
	private void confirmAction(ActionEvent e){
		
		// Text fields of the general pane are trimmed before they are checked and read.
		ClientUtil.trimWindowTextFields(generalInfoPane);
		// A price, discount, tax or quantity that is no number is refused before the first field
		// is written, so the item stays as it was. The discount takes the limits of getDiscount.
		if(!ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateShipperItemGeneralPane.PriceUnit"), generalInfoPane.txtPrice, this, true)
				|| !ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Discount"), generalInfoPane.txtDiscount, this, false, true, BigDecimal.ZERO, new BigDecimal(100))
				|| !ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Tax"), generalInfoPane.txtTaxRate, this, true)
				|| !ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"), generalInfoPane.txtQtyShipped, this, true)){
			return;
		}
		// With no item the dialog stays open after the checks pass.
		if(vo != null) {
			vo.setDescription(generalInfoPane.txtDescription.getText());
			vo.setDateShipped(generalInfoPane.txtShipDate.getSelectedDate());
			vo.setStatus(generalInfoPane.txtStatus.getSelectedItem().toString());
			vo.setComments(generalInfoPane.txtComments.getText());
			vo.setUnit(generalInfoPane.txtUnit.getText());
			
			// Price, tax rate and shipped quantity went through the checks above; each text goes
			// through ClientUtil.getStringNumber before BigDecimal parses it.
			vo.setListPrice(new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtPrice.getText())));
			// The discount comes from the field's own getDiscount, not from its text.
			vo.setDiscount(generalInfoPane.txtDiscount.getDiscount());
			vo.setApNet(new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtExtPrice.getText())));
			vo.setTaxRate(new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtTaxRate.getText())));
			vo.setNotes(generalInfoPane.txtPrivateNotes.getText());
			vo.setQtyShip(new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtQtyShipped.getText())));
			vo.setItemGrandTotal(ClientUtil.getStringBigDeciaml((generalInfoPane.txtItemGrandTotal.getText())));
			// dispose comes before node.updateUI and the scroll, so the node is redrawn with the
			// edited values once the dialog has closed.
			dispose();
			node.updateUI();
			
			// Brings the edited row back into view in the owning pane's table.
			ClientUtil.scrollToLastEditRow(itemPane.table);
		}
	
	}
	
}
