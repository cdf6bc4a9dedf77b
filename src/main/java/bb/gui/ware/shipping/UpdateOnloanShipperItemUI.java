/*
 * Opens an edit window for one on-loan shipper item, held as the user object of a table node, and
 * shows it in an UpdateOnloanShipperItemGeneralPane. On OK it writes the edited values back into
 * that same VO. The constructor builds the layout, reads the VO and the "oldItem" client property
 * from the node, fills the pane, and copies the item's location and tracking maps. OK validates
 * the numeric fields, updates the VO, closes the window and refreshes the owning table. Cancel
 * hands the VO and the copied maps to ClientUtil.resetLocationAndTrack.
 */
package bb.gui.ware.shipping;

import bb.common.OnloanShipperItemVO;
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

public class UpdateOnloanShipperItemUI extends ClientUI {

	JPanel mainPane = new JPanel(new BorderLayout());
	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditUIButtonPane();
	UpdateOnloanShipperItemGeneralPane generalInfoPane = new UpdateOnloanShipperItemGeneralPane();
	JTabbedPane tab = new JTabbedPane();
	JPanel pane = new JPanel(new BorderLayout());
	JScrollPane scroll = new JScrollPane();
	/**
	 * The item being edited is the node's own user object, so confirmAction changes the row's data
	 * in place.
	 */
	OnloanShipperItemVO vo = null;
	UWOnloanShipperItemPane itemPane = null;
	JPanel qtyInfoPane = new JPanel();
	GridLayout qtyInfoLayout = new GridLayout();
	JPanel soQtyPane = new JPanel();
	JPanel qtyShippedPane = new JPanel();
	JPanel totalOnhandPane = new JPanel();
	JPanel qtyThisTimePane = new JPanel();
	BorderLayout soQtyLayout = new BorderLayout();
	BorderLayout qtyShippedLayout = new BorderLayout();
	BorderLayout totalOnhandLayout = new BorderLayout();
	BorderLayout qtyThisTimeLayout = new BorderLayout();
	JLabel soQtyLabel = new JLabel();
	JTextField txtSOQty = new JTextField();
	JLabel qtyShippedLabel = new JLabel();
	JTextField txtQtyShipped = new JTextField();
	JLabel totalOnhandLabel = new JLabel();
	JTextField txtTotalOnhand = new JTextField();
	JLabel qtyThisTimeLabel = new JLabel();
	JTextField txtQtyThisTime = new JTextField();
	Element node ;
	/**
	 * Location and tracking entries as they were when the window opened; they stay empty when the
	 * node has no item and are read only by the Cancel handler.
	 */
	private Map locations = new LinkedHashMap();
	private Map trackings = new LinkedHashMap();
	
	/**
	 * init runs first, so every component exists before setVO writes into the general pane.
	 */
	public UpdateOnloanShipperItemUI(Element node, UWOnloanShipperItemPane itemPane) {
		init();
		this.setTitle(WareHouseUtil.getString("UpdateShipperItemUI.Title"));
		ClientUtil.setupWindow(this);
		this.itemPane = itemPane;
		this.node = node;
		ClientUtil.getRelativeHeightForNode(itemPane.table, node);
		vo =(OnloanShipperItemVO) node.getUserObject();
		OnloanShipperItemVO oldVo=(OnloanShipperItemVO) node.getClientProperty("oldItem");
		if (vo != null) {
			generalInfoPane.setVO(vo,oldVo);
			// putAll copies the current mappings into this window's own maps, so entries the vo
			// gains or loses later do not change them.
			locations.putAll(vo.getLocations());
			trackings.putAll(vo.getTrackings());
		}
	}

	/**
	 * mainPane, holding the general pane, goes in the centre and the button pane at the bottom;
	 * the quantity summary rows are assembled into pane, each label west of its field with a
	 * 5-pixel gap.
	 */
	private void init() {
		this.setLayout(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		qtyInfoPane.setLayout(qtyInfoLayout);
		soQtyPane.setLayout(soQtyLayout);
		qtyThisTimePane.setLayout(qtyThisTimeLayout);
		qtyShippedPane.setLayout(qtyShippedLayout);
		totalOnhandPane.setLayout(totalOnhandLayout);
		soQtyLabel.setText(WareHouseUtil.getString("UpdateShipperItemUI.SOQty"));
		qtyShippedLabel.setText(WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"));
		totalOnhandLabel.setText(WareHouseUtil.getString("UpdateShipperItemUI.TotalOnhand"));
		qtyThisTimeLabel.setText(WareHouseUtil.getString("UpdateShipperItemUI.QtyThisTime"));
		txtSOQty.setText("");
		txtQtyShipped.setText("");
		txtTotalOnhand.setText("");
		txtQtyThisTime.setText("");
		qtyInfoPane.setBorder(BorderFactory.createEmptyBorder(3, 0, 5, 0));
		qtyInfoLayout.setHgap(5);
		soQtyLayout.setHgap(5);
		qtyShippedLayout.setHgap(5);
		totalOnhandLayout.setHgap(5);
		qtyThisTimeLayout.setHgap(5);
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(generalInfoPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
		pane.add(scroll, BorderLayout.CENTER);
		pane.add(qtyInfoPane, BorderLayout.NORTH);
		qtyInfoPane.add(soQtyPane, null);
		soQtyPane.add(soQtyLabel, BorderLayout.WEST);
		soQtyPane.add(txtSOQty, BorderLayout.CENTER);
		qtyInfoPane.add(qtyShippedPane, null);
		qtyShippedPane.add(qtyShippedLabel, BorderLayout.WEST);
		qtyShippedPane.add(txtQtyShipped, BorderLayout.CENTER);
		qtyInfoPane.add(totalOnhandPane, null);
		totalOnhandPane.add(totalOnhandLabel, BorderLayout.WEST);
		totalOnhandPane.add(txtTotalOnhand, BorderLayout.CENTER);
		qtyInfoPane.add(qtyThisTimePane, null);
		qtyThisTimePane.add(qtyThisTimeLabel, BorderLayout.WEST);
		qtyThisTimePane.add(txtQtyThisTime, BorderLayout.CENTER);
		// OK runs the validation and write-back, and Cancel restores locations and tracking from
		// the copies made in the constructor.
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				confirmAction(e);
			}
		});
		
		buttonPane.getCancelButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				resetLocationAndTrack();
			}
		});
		
	}

	/**
	 * A failure while restoring is reported through ClientUtil.showException with this window as
	 * owner, instead of propagating out of the button listener.
	 */
	private void resetLocationAndTrack() {
		try {
			ClientUtil.resetLocationAndTrack(vo, locations, trackings);
		} catch (Exception e) {
			ClientUtil.showException(this, e);
		}
	}

	private void confirmAction(ActionEvent e) {
		// Trims the general pane's text fields first, so the number checks and the stored values
		// both see the trimmed text.
		ClientUtil.trimWindowTextFields(generalInfoPane);
		// A price, discount, tax or quantity that is no number is refused before the first field
		// is written, so the item stays as it was.
		if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateShipperItemGeneralPane.PriceUnit"), generalInfoPane.txtPrice, this, true)
				|| !ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Discount"), generalInfoPane.txtDiscount, this, true)
				|| !ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Tax"), generalInfoPane.txtTaxRate, this, true)
				|| !ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"), generalInfoPane.txtQtyShipped, this, true)) {
			return;
		}
		// With no item, nothing is written and the window stays open.
		if (vo != null) {
			vo.setDescription(generalInfoPane.txtDescription.getText());
			vo.setDateShipped(generalInfoPane.txtShipDate.getSelectedDate());
			vo.setStatus(generalInfoPane.txtStatus.getSelectedItem().toString());
			vo.setShipperItemComments(generalInfoPane.txtComments.getText());
			vo.setUnit(generalInfoPane.txtUnit.getText());
			// Each number passes through ClientUtil.getStringNumber before new BigDecimal; the
			// extended price and SO quantity are not among the four checked fields and come from
			// text that setVO filled.
			vo.setListPrice(new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtPrice.getText())));
			vo.setDiscount(new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtDiscount.getText())));
			vo.setArNet(new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtExtPrice.getText())));
			vo.setTaxRate(new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtTaxRate.getText())));
			vo.setShipperItemPrivateNotes(generalInfoPane.txtPrivateNotes.getText());
			vo.setLoanQuantity(new BigDecimal(ClientUtil.getStringNumber(generalInfoPane.txtSOQty.getText())));
			// The shipped quantity is converted by ClientUtil.getStringBigDeciaml instead of the
			// BigDecimal constructor used for the other numbers.
			vo.setQuantityShip(ClientUtil.getStringBigDeciaml(generalInfoPane.txtQtyShipped.getText()));
			// The window is closed first; then the node refreshes its row, and the item table
			// scrolls to the last edited row and has packColumns called on it.
			this.dispose();
			this.node.updateUI();
			ClientUtil.scrollToLastEditRow(this.itemPane.table);
			this.itemPane.table.packColumns();
		}
	}
}
