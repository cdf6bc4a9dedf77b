/*
 * Builds the two-column general-information panel of an on-loan shipper item and fills it from an
 * OnloanShipperItemVO. The constructor lays out every widget once through init. setVO then copies
 * one item's values into the fields, and UpdateOnloanShipperItemUI reads those same
 * package-visible fields back when the user confirms. Numbers missing from the VO are shown as
 * 0.0000. The shipped-quantity field belongs to a ReceiverOrShipperItemQtyPane, which also
 * receives the item, its previous version and the loan quantity.
 */
package bb.gui.ware.shipping;

import bb.common.BB2Part;
import bb.common.OnloanShipperItemVO;
import bb.gui.ClientUtil;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartRevDwgPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.ReceiverOrShipperItemQtyPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * This class is to display the general information of an onloan shipper item.
 */
public class UpdateOnloanShipperItemGeneralPane extends JPanel {

	/**
	 * Left and right columns: init adds the shipper, part, date, status and comment rows to the
	 * left one, and the quantity, price, discount, tax, total and private-note rows to the right
	 * one.
	 */
	JPanel leftPane = new JPanel(new TableLayout(10, 0, true));
	JPanel rightPane = new JPanel(new TableLayout(10, 0, true));

	JTextField txtShipperNumber = new JTextField();
	DisplayTextField txtItemNumber = new DisplayTextField();
	PartRevDwgPane txtPart =new PartRevDwgPane();
	JTextAreaLabel txtDescription = new JTextAreaLabel();
	JPanel shipDatePane = new JPanel();
	/**
	 * Status choices offered in the combo box; setVO selects the VO's status string among them,
	 * and the dialog's confirmAction stores the text of the selected item back.
	 */
	GeneralStatusComboBox txtStatus = new GeneralStatusComboBox( new String[]{"OPEN", "SHIPPED", "CLOSED"} );
	JTextArea txtComments = new JTextArea();
	JTextField txtUnit = new JTextField();
	JPanel discountPane = new JPanel();
	JPanel taxPane = new JPanel();
	JTextArea txtPrivateNotes = new JTextArea();
	BorderLayout shipDateLayout = new BorderLayout();
	JDatePicker txtShipDate = new JDatePicker();
	JPanel daysPane = new JPanel();
	BorderLayout daysLayout = new BorderLayout();
	JTextField txtDays = new JTextField();
	JLabel plusLabel = new JLabel();
	BorderLayout discountLayout = new BorderLayout();
	JTextField txtPrice = new JTextField();
	JPanel discountTotalPane = new JPanel();
	BorderLayout discountTotalLayout = new BorderLayout();
	JTextField txtDiscount = new JTextField();
	JTextField txtDiscountTotal = new DisplayTextField();
	JTextField txtExtPrice = new DisplayTextField();
	JPanel taxTotalPane = new JPanel();
	JLabel taxLabel = new JLabel();
	JTextField txtTaxRate = new JTextField();
	JTextField txtTaxTotal = new DisplayTextField();
	JTextField txtItemGrandTotal = new DisplayTextField();
	
	JLabel lbSOQty = new JLabel(WareHouseUtil.getString("UpdateShipperItemUI.SOQty"));
	DisplayTextField txtSOQty = new DisplayTextField();
	JLabel lbQtyShipped = new JLabel(WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"));
	/**
	 * Reference-document lists for the item; setVO points both at the shipper and item number and
	 * links both to txtSOQty, while only the first has its button pane removed.
	 */
	BB2RefDocListPane txtRefDoc1 = new BB2RefDocListPane(true);
	BB2RefDocListPane txtRefDoc2 = new BB2RefDocListPane(false);
	JLabel lbRefDoc1 = new JLabel(WareHouseUtil.getString("OnLoanItemsTable.RefDoc1"));
	JLabel lbRefDoc2 = new JLabel(WareHouseUtil.getString("OnLoanItemsTable.RefDoc2"));

	ReceiverOrShipperItemQtyPane qtyPane = new ReceiverOrShipperItemQtyPane(false);
	/**
	 * The shipped-quantity text field is taken from qtyPane rather than created here, so writing
	 * to it writes into that pane, and it is qtyPane itself that init places in the right column.
	 */
	JTextField txtQtyShipped = qtyPane.getTextField();
	
	/**
	 * A failure inside init is only printed to standard error, so the panel is still created,
	 * possibly with part of its layout, and the item-number field is highlighted in either case.
	 */
	public UpdateOnloanShipperItemGeneralPane() {
		try {
			init();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		ClientUtil.setHighlightComponent(txtItemNumber);
	}

	private void init() {
		// One row and two columns with a 10-pixel horizontal gap: leftPane fills the first cell
		// and rightPane the second, in the order they are added below.
		this.setLayout(new GridLayout(1, 2, 10, 0));
		txtDescription.setRows(3);
		txtShipperNumber.setEditable(false);

		txtUnit.setText("");
		txtComments.setText("");
		txtComments.setLineWrap(true);
		txtComments.setRows(3);
		txtComments.setWrapStyleWord(true);
		txtPrivateNotes.setText("");
		txtPrivateNotes.setLineWrap(true);
		txtPrivateNotes.setRows(3);
		txtPrivateNotes.setTabSize(8);
		txtPrivateNotes.setWrapStyleWord(true);
		shipDatePane.setLayout(shipDateLayout);
		daysPane.setLayout(daysLayout);
		plusLabel.setText("+");
		txtDays.setPreferredSize(new Dimension(30, 22));
		txtDays.setHorizontalAlignment(SwingConstants.RIGHT);
		daysLayout.setHgap(3);
		shipDateLayout.setHgap(3);
		discountPane.setLayout(discountLayout);
		discountTotalPane.setLayout(discountTotalLayout);
		txtDiscount.setPreferredSize(new Dimension(60, 22));
		txtDiscount.setHorizontalAlignment(SwingConstants.RIGHT);
		discountTotalLayout.setHgap(5);
		discountLayout.setHgap(5);
		taxPane.setLayout(new BorderLayout(5,0));
		taxTotalPane.setLayout(new BorderLayout(5,0));
		taxLabel.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Tax"));
		txtTaxRate.setPreferredSize(new Dimension(60, 22));
		txtTaxRate.setHorizontalAlignment(SwingConstants.RIGHT);

		// Components are added as alternating label and field pairs, with each label followed by
		// the widget it names.
		this.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("UpdateShipperItemGeneralPane.GeneralInformation"), new Insets(3, 10, 10, 10)));
		this.add(leftPane, null);
		leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Shipper")), null);
		leftPane.add(txtShipperNumber, null);
		leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ItemNumber")), null);
		leftPane.add(txtItemNumber, null);
		leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Part")), null);
		leftPane.add(txtPart, null);
		leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Description")), null);
		leftPane.add(new JScrollPane(txtDescription), null);
		leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ShipDate")), null);
		leftPane.add(shipDatePane, null);
		// The ship-date row holds only the date picker; the plus sign, days field and days label
		// are assembled into daysPane separately.
		shipDatePane.add(txtShipDate, BorderLayout.CENTER);
		daysPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Days")), BorderLayout.EAST);
		daysPane.add(txtDays, BorderLayout.CENTER);
		daysPane.add(plusLabel,BorderLayout.WEST) ;
		leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Status")), null);
		leftPane.add(txtStatus, null);
		leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Comments")), null);
		leftPane.add(new JScrollPane(txtComments), null);

		this.add(rightPane, null);
		rightPane.add(lbSOQty, null);
		rightPane.add(txtSOQty, null);
		rightPane.add(lbQtyShipped, null);
		rightPane.add(qtyPane, null);
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Unit")), null);
		rightPane.add(txtUnit, null);
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.PriceUnit")), null);
		// Price, discount total, extended price, tax total and grand total are each added wrapped
		// by PermissionPanel.getCostPanel instead of directly.
		rightPane.add(PermissionPanel.getCostPanel(txtPrice), null);
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Discount")), null);
		rightPane.add(discountPane, null);
		discountPane.add(txtDiscount, BorderLayout.CENTER);
		discountPane.add(discountTotalPane, BorderLayout.EAST);
		discountTotalPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.TotalDisc")), BorderLayout.WEST);
		discountTotalPane.add( PermissionPanel.getCostPanel(txtDiscountTotal), BorderLayout.CENTER);
		// Sets a preferred width of 120 pixels on the discount total after it has been wrapped;
		// the tax total gets the same width below.
		ClientUtil.setPreferredWidth(txtDiscountTotal, 120);
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ExtPrice")), null);
		rightPane.add(PermissionPanel.getCostPanel(txtExtPrice), null);
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Tax")), null);
		rightPane.add(taxPane, null);
		taxPane.add(txtTaxRate, BorderLayout.CENTER);
		taxPane.add(taxTotalPane, BorderLayout.EAST);
		taxTotalPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.TotalTax")), BorderLayout.WEST);
		taxTotalPane.add(PermissionPanel.getCostPanel(txtTaxTotal), BorderLayout.CENTER);
		ClientUtil.setPreferredWidth(txtTaxTotal, 120);
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.ItemGrandTotal")), null);
		rightPane.add(PermissionPanel.getCostPanel(txtItemGrandTotal), null);
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.PrivateNotes")), null);
		rightPane.add(new JScrollPane(txtPrivateNotes), null);
	}

	/**
	 * Copies one item into the fields; vo supplies every displayed value, and oldVo is only handed
	 * on to qtyPane.setItem together with the loan quantity.
	 */
	public void setVO(OnloanShipperItemVO vo,OnloanShipperItemVO oldVo) {
		// With no item, every field keeps whatever it held before.
		if (vo == null) {
			return;
		}
		// Both reference lists are keyed by the shipper number plus the item number from the VO's
		// primary key.
		txtRefDoc1.setOrderNumber(vo.getPk().getLnShipperNumber(),vo.getPk().getLnShipperItemNumber());
		txtRefDoc1.removeBtnPane();
		txtRefDoc2.setOrderNumber(vo.getPk().getLnShipperNumber(),vo.getPk().getLnShipperItemNumber());
		txtRefDoc1.setTextField(txtSOQty);
		txtRefDoc2.setTextField(txtSOQty);
		
		txtComments.setText(vo.getShipperItemComments());
		txtPrivateNotes.setText(vo.getShipperItemPrivateNotes());
		txtDescription.setText(vo.getDescription());
		// A null number falls back to the text 0.0000. For example, a null discount sends "0.0000"
		// through ClientUtil.getStringNumber, while a set discount sends its BigDecimal string.
		txtDiscount.setText(ClientUtil.getStringNumber(vo.getDiscount()==null  ? "0.0000" : vo.getDiscount().toString()));
		// The extended price is shown from its plain toString, without the getStringNumber step
		// used for discount and tax rate.
		txtExtPrice.setText(vo.getArNet()==null ? "0.0000" : vo.getArNet().toString());
		txtItemNumber.setText(vo.getPk().getLnShipperItemNumber());
		txtPart.setData(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()), vo.getRevision(), "");
		// The list price alone is formatted by ClientUtil.getNumberStringControlledDecimal when
		// present.
		txtPrice.setText(vo.getListPrice()==null ? "0.0000" : ClientUtil.getNumberStringControlledDecimal(vo.getListPrice()));
		txtShipDate.setSelectedDate(vo.getDateShipped());
		txtShipperNumber.setText(vo.getPk().getLnShipperNumber());
        txtStatus.setSelectedItem(vo.getStatus());
		txtTaxRate.setText(ClientUtil.getStringNumber(vo.getTaxRate()==null ? "0.0000" : vo.getTaxRate().toString()));
		txtUnit.setText(vo.getUnit());
		txtSOQty.setText(vo.getLoanQuantity());
		// The shipped quantity is written into qtyPane's own text field before qtyPane.setItem
		// receives the item, the previous item and the loan quantity.
		txtQtyShipped.setText(ClientUtil.getStringNumber(vo.getQuantityShip().toString()));
		qtyPane.setItem(vo,oldVo,vo.getLoanQuantity());
	}
}
