/*
 * Shows an edit window for one on-loan receiver item chosen in an item table. The constructor
 * fills the general pane from the item and from the pre-edit copy kept on the selected table node,
 * and snapshots the item's location and tracking maps. OK checks the received quantity against the
 * loan's remaining balance, fetched from the warehouse server. If the check passes, OK copies the
 * pane's fields back into the same item object and refreshes the table row. Cancel restores
 * locations and trackings from the snapshot.
 */
package bb.gui.ware.receiving;

import bb.common.OnloanReceiverItemListResult;
import bb.common.OnloanReceiverItemVO;
import bb.common.OnloanShipperVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class UpdateOnLoanReceiverItemUI extends ClientUI
{
//  	Instance Variables
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane =
	ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    BorderLayout mainPaneLayout = new BorderLayout();
    UpdateOnloanReceiverItemGeneralPane generalInfoPane =
	new UpdateOnloanReceiverItemGeneralPane();

    JTabbedPane tab = new JTabbedPane();
    JPanel pane = new JPanel();
    BorderLayout paneLayout = new BorderLayout();
    JScrollPane scroll = new javax.swing.JScrollPane();

    /**
     * The item being edited; confirmAction writes into this object directly, so the table node
     * sees the changes.
     */
    OnloanReceiverItemVO vo = null;
    UWOnLoanReceiverItemPane itemPane = null;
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
    BB2Node node = null;
    /**
     * Copies of the item's location map taken at construction; resetLocationAndTrack uses them to
     * restore the item's state.
     */
    private Map locations = new LinkedHashMap();
    private Map trackings = new LinkedHashMap();

    public UpdateOnLoanReceiverItemUI(OnloanReceiverItemVO vo,
				      UWOnLoanReceiverItemPane itemPane)
    {
	init();
	this.setTitle(
	    WareHouseUtil.getString("UpdateOnloanReceiverItemUI.UpdateOnloanReceiverItem"));
	ClientUtil.setupWindow(this);

	this.itemPane = itemPane;
	this.vo = vo;
	// Takes the last node in the item table's selection; its "oldItem" client property holds the
	// item as it was before editing and is passed to the general pane with the current item.
	node =(BB2Node)itemPane.table.getDataBox().getSelectionModel().lastElement();
	OnloanReceiverItemVO oldVo = (OnloanReceiverItemVO)node.getClientProperty("oldItem");
	// With a null item the pane stays unfilled, both snapshots stay empty, and OK simply reports
	// success.
	if (vo != null)
	{
	    generalInfoPane.setVO(vo, oldVo);
	    // save the location and tracking info
	    locations.putAll(vo.getLocations());
	    trackings.putAll(vo.getTrackings());
	}
    }

    private void init()
    {
	this.setLayout(layout);
	mainPane.setLayout(mainPaneLayout);
	pane.setLayout(paneLayout);
	mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
	qtyInfoPane.setLayout(gridLayout1);
	jPanel1.setLayout(borderLayout1);
	jPanel4.setLayout(borderLayout2);
	jPanel3.setLayout(borderLayout3);
	jPanel2.setLayout(borderLayout4);
	jLabel1.setText(WareHouseUtil.getString("UpdateReceiverItemUI.SOQty"));
	jLabel2.setText(WareHouseUtil.getString("UpdateReceiverItemUI.QtyShipped"));
	jLabel3.setText(WareHouseUtil.getString("UpdateReceiverItemUI.TotalOnhand"));
	jLabel4.setText(WareHouseUtil.getString("UpdateReceiverItemUI.QtyThisTime"));
	txtSOQty.setText("");
	txtQtyShipped.setText("");
	txtTotalOnhand.setText("");
	txtQtyThisTime.setText("");
	qtyInfoPane.setBorder(BorderFactory.createEmptyBorder(3, 0, 5, 0));
	gridLayout1.setHgap(5);
	borderLayout1.setHgap(5);
	borderLayout2.setHgap(5);
	borderLayout3.setHgap(5);
	borderLayout4.setHgap(5);
	this.add(mainPane, BorderLayout.CENTER);
	mainPane.add(generalInfoPane);
	this.add(buttonPane, BorderLayout.SOUTH);
	tab.add(pane, WareHouseUtil.getString("UpdateReceiverItemUI.InventoryInformation"));
	pane.add(scroll, BorderLayout.CENTER);
	pane.add(qtyInfoPane, BorderLayout.NORTH);
	qtyInfoPane.add(jPanel1, null);
	jPanel1.add(jLabel1,  BorderLayout.WEST);
	jPanel1.add(txtSOQty,  BorderLayout.CENTER);
	qtyInfoPane.add(jPanel4, null);
	jPanel4.add(jLabel2,  BorderLayout.WEST);
	jPanel4.add(txtQtyShipped,  BorderLayout.CENTER);
	qtyInfoPane.add(jPanel3, null);
	jPanel3.add(jLabel3,  BorderLayout.WEST);
	jPanel3.add(txtTotalOnhand,  BorderLayout.CENTER);
	qtyInfoPane.add(jPanel2, null);
	jPanel2.add(jLabel4,  BorderLayout.WEST);
	jPanel2.add(txtQtyThisTime,  BorderLayout.CENTER);
	// The window stays open whenever confirmAction returns false, so the user can correct the
	// input.
	buttonPane.getOkButton().addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		boolean success = confirmAction();
		if (success)
		{
		    dispose();
		}
	    }
	});
	// Cancel only puts back the saved locations and trackings; field edits are not written to the
	// item until OK.
	buttonPane.getCancelButton().addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		resetLocationAndTrack();
	    }
	});
    }

    /**
     * Failures are shown in a dialog instead of being thrown, so a failed restore does not break
     * the event thread.
     */
    private void resetLocationAndTrack()
    {
	try
	{
	    ClientUtil.resetLocationAndTrack(vo, locations, trackings);
	}
	catch (Exception e)
	{
	    ClientUtil.showException(this, e);
	}
    }

    private boolean confirmAction()
    {
	// Trimming first lets the number parsing below see values without surrounding spaces.
	ClientUtil.trimWindowTextFields(generalInfoPane);
	if (vo != null)
	{
	    try
	    {
		String lnShipperNumber = vo.getLnShipperNumber();
		OnloanShipperVO onloanShipper = WarehouseServerActionManager.getInstance().getOnloanShipperById(lnShipperNumber);
		// If no shipper is found, the loan number stays empty and the server is queried with "".
		String lnNumber = "";
		if (onloanShipper != null)
		{
		    lnNumber = onloanShipper.getLoanNumber();
		}
		Collection<OnloanReceiverItemListResult> receiverList =
		WarehouseServerActionManager.getInstance().findOnloanReceiverItemListResultsByLnNumber(lnNumber, 0, Integer.MAX_VALUE);
		// Sums what has already been received across the whole loan, including this item's
		// previously saved quantity.
		BigDecimal recQty = BigDecimal.ZERO;
		for (OnloanReceiverItemListResult itemVO : receiverList)
		{
		    recQty = recQty.add(itemVO.getQuantityReceived());
		}
		BigDecimal qtyRec =
		new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtQtyRec.getText()));
		// balance = ordered − total received on the loan + this item's own saved receipt, so the
		// item's old amount is not counted against it. Example: ordered 10, loan total received 7,
		// of which this item had 3 → balance 6. Entering 6 passes and 7 is rejected.
		BigDecimal balance =
		vo.getQuantity().subtract(recQty).add(vo.getQuantityReceived());
		// The ordered quantity used here is the one stored before this edit; the edited value is
		// only set below.
		if (qtyRec.compareTo(balance) > 0)
		{
		    CommonUI.showMessage(this,
					 WareHouseUtil.getString("UpdateReceiverItemGeneralPane.QtyRecCannotmorethanQtyOrdered", new String[]
								   {ClientUtil.getNumberString(qtyRec),
								    ClientUtil.getNumberString(balance)}));
		    generalInfoPane.txtQtyRec.requestFocus();
		    return false;
		}
	    }
	    catch (Exception e)
	    {
		ClientUtil.showException(e);
		return false;
	    }
	    // Setters run in order, so if a later field fails to parse, the fields before it have
	    // already been written to the item.
	    try
	    {
		vo.setDescription(generalInfoPane.txtDescription.getText());
		vo.setDatePaid(generalInfoPane.txtPOReqDate.getSelectedDate());
		vo.setQuantity(new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtPOQty.getText())));
		vo.setStatus(generalInfoPane.txtStatus.getSelectedItem().toString());
		vo.setComments(generalInfoPane.txtComments.getText());
		vo.setUnit(generalInfoPane.txtUnit.getText());
		vo.setCostPerUnit(new BigDecimal(ClientUtil.getStringControlledDecimal(generalInfoPane.txtPricePerUnit.getText())));
		vo.setDiscount(generalInfoPane.txtDiscount.getTextNumberZero());
		vo.setApSub(new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtExtPrice.getText())));
		vo.setTaxRate(generalInfoPane.txtTaxRate.getTextNumberZero());
		vo.setQuantityReceived(generalInfoPane.txtQtyRec.getTextNumberZero());
		vo.setApTotal(
		    new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtItemGrandTotal.getText())));
		vo.setApDiscount(
		    new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtDiscountTotal.getText())));
		vo.setApTax(
		    new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtTaxTotal.getText())));
		vo.setReferenceDoc2(generalInfoPane.txtRefDoc2.getText());
		vo.setStatus(generalInfoPane.txtStatus.getSelectedItem().toString());
		vo.setPrivateNotes(generalInfoPane.txtPrivateNotes.getText());
		vo.setComments(generalInfoPane.txtComments.getText());
		// Repaints the edited row and scrolls the item table to it before the window closes.
		node.updateUI();
		ClientUtil.scrollToLastEditRow(itemPane.table);
		dispose();
	    }
	    catch (NumberFormatException ex)
	    {
		CommonUI.showMessage(this,
				     WareHouseUtil.getString("UpdateRMAReceiverItemUI.Illegalnumberinput"));
		return false;
	    }
	}
	// Also reached when the item is null, so OK then closes the window without checks.
	return true;
    }

}
