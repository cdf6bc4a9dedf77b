/*
 * Builds and validates a two-column Swing panel for one receiver item's general data. The left
 * column holds identity and descriptive fields; the right column holds quantities, pricing and
 * reference documents. The constructor lays everything out through init; setVO then copies a
 * ReceiverItemVO into the fields and keeps the prior snapshot. checkData validates the numeric
 * entries, limits the received quantity to the remaining PO balance (rolling locations and
 * trackings back to the snapshot when it is exceeded), and stamps that quantity onto every
 * second-list reference document. checkData reads vo and oldVo, so setVO with a non-null item must
 * run first.
 */
package bb.gui.ware.receiving;

import bb.common.PartPK;
import bb.common.ReceiverItemVO;
import bb.common.RefdocVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.ReceiveConditonComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Fields are package-visible Swing components; only the two VO references are private state.
 */
public class UpdateReceiverItemGeneralPane extends JPanel
{
	GridLayout layout = new GridLayout();

	JPanel leftPane = new JPanel();

	JPanel rightPane = new JPanel();

	TableLayout leftPaneLayout = new TableLayout(10, 0, true);

	TableLayout rightPaneLayout = new TableLayout(10, 0, true);

	JLabel jLabel1 = new JLabel();

	JTextField txtReceiverNumber = new JTextField();

	JLabel jLabel2 = new JLabel();

	DisplayTextField txtItemNumber = new DisplayTextField();

	JLabel jLabel3 = new JLabel();

	PartPKPane txtPart = new PartPKPane();

	JLabel jLabel4 = new JLabel();

	JPanel jPanel1 = new JPanel();

	JLabel jLabel5 = new JLabel();

	JTextArea txtDescription = new JTextArea();

	JLabel jLabel6 = new JLabel();

	JPanel jPanel2 = new JPanel();

	JLabel lbStatus = new JLabel();

	JLabel lbCondition = new JLabel();

	/**
	 * The status choice is limited to the two values passed here, so setVO only selects a status
	 * that matches one of them.
	 */
	GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] { "RECEIVED", "CLOSED" });
	ReceiveConditonComboBox txtCondition = new ReceiveConditonComboBox();
	JLabel lbComments = new JLabel();

	JTextArea txtComments = new JTextArea();

	JLabel jLabel11 = new JLabel();

	JTextField txtUnit = new JTextField();

	JLabel lbPrice = new JLabel();

	JPanel discountPane = new JPanel();

	JLabel lbExtPrice = new JLabel();

	JPanel taxPane = new JPanel();

	JLabel jLabel15 = new JLabel();

	/**
	 * Second reference-document list: it is filled, tied to the received-quantity field and made
	 * read-only in setVO, and checkData reads it back and rewrites it.
	 */
	BB2RefDocListPane txtRefDoc2 = new BB2RefDocListPane(false, false, false, false,
			WareHouseUtil.getString("UpdateReceiverItemGeneralPane.IR"));

	JLabel jLabel16 = new JLabel();

	JScrollPane jScrollPane2 = new JScrollPane();

	JTextArea txtPrivateNotes = new JTextArea();

	BorderLayout borderLayout1 = new BorderLayout();

	DisplayTextField txtRevision = new DisplayTextField();
	BorderLayout borderLayout3 = new BorderLayout();
	JDatePicker txtPOReqDate = new JDatePicker();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JLabel jLabel18 = new JLabel();
	JTextField txtDays = new JTextField();
	JLabel jLabel19 = new JLabel();
	BorderLayout borderLayout5 = new BorderLayout();
	JTextField txtPricePerUnit = new JTextField();
	JPanel discountTotalPane = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	JLabel jLabel20 = new JLabel();
	JTextField txtDiscount = new JTextField();
	NumberDisplayTextField txtDiscountTotal = new NumberDisplayTextField();
	BorderLayout borderLayout7 = new BorderLayout();
	NumberDisplayTextField txtExtPrice = new NumberDisplayTextField();
	JPanel txtTotalPane = new JPanel();
	BorderLayout borderLayout8 = new BorderLayout();
	JLabel jLabel21 = new JLabel();
	JTextField txtTaxRate = new JTextField();
	NumberDisplayTextField txtTaxTotal = new NumberDisplayTextField();
	NumberDisplayTextField txtItemGrandTotal = new NumberDisplayTextField();

	JLabel lbpoqty = new JLabel();

	NumberDisplayTextField txtPOQty = new NumberDisplayTextField();

	JLabel lbrecqty = new JLabel();

	/**
	 * Received-quantity editor, given both the current and old item in setVO.
	 */
	ReceiverOrShipperItemQtyPane qtyPane = new ReceiverOrShipperItemQtyPane();

	/**
	 * The same text field object as the one inside qtyPane, so edits there, the price wiring and
	 * checkData's limit check all act on one component.
	 */
	NumberTextField txtQtyRec = qtyPane.getTextField();

	/**
	 * First reference-document list, loaded from getRefDocOnes in setVO with its button pane
	 * removed.
	 */
	BB2RefDocListPane txtRefDoc1 = new BB2RefDocListPane(true);

	JLabel lbRefDoc1 = new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.RefDoc1"));

	/**
	 * Item being edited; checkData computes the balance from it and restores its maps on
	 * rejection.
	 */
	private ReceiverItemVO vo;

	/**
	 * Snapshot supplied with vo; its locations and trackings are copied back into vo when
	 * checkData rejects the received quantity.
	 */
	private ReceiverItemVO oldVo;

	public UpdateReceiverItemGeneralPane()
	{
		init();
		// Marks the item-number field with the client's highlight style.
		ClientUtil.setHighlightComponent(txtItemNumber);
	}

	private void init()
	{
		txtDescription.setRows(3);
		txtDescription.setWrapStyleWord(true);
		txtDescription.setLineWrap(true);

		// Two grid columns, filled in add order: leftPane first, then rightPane.
		layout.setColumns(2);
		layout.setHgap(10);

		this.setLayout(layout);
		leftPane.setLayout(leftPaneLayout);
		rightPane.setLayout(rightPaneLayout);

		// rightPane

		lbpoqty.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.POQty"));

		lbrecqty.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.QTYRec"));

		// leftPane

		jLabel1.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Receiver"));

		txtReceiverNumber.setEditable(false);
		txtReceiverNumber.setText("");

		jLabel2.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.ItemNumber"));

		jLabel3.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Part"));

		jLabel4.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Revision"));

		jLabel5.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Description"));

		jLabel6.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.ShipDate"));

		lbStatus.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Status"));

		lbCondition.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Condition"));

		lbComments.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Comments"));

		jLabel11.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Unit"));

		txtUnit.setText("");

		lbPrice.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.PriceUnit"));

		lbExtPrice.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.ExtPrice"));

		jLabel15.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.RefDoc2"));

		jLabel16.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.PrivateNotes"));

		txtComments.setText("");
		txtComments.setLineWrap(true);
		txtComments.setRows(3);
		txtComments.setWrapStyleWord(true);

		txtPrivateNotes.setText("");
		txtPrivateNotes.setLineWrap(true);
		txtPrivateNotes.setRows(3);
		txtPrivateNotes.setTabSize(8);
		txtPrivateNotes.setWrapStyleWord(true);

		jPanel1.setLayout(borderLayout1);
		borderLayout1.setHgap(5);

		jPanel2.setLayout(borderLayout3);
		jPanel6.setLayout(borderLayout4);
		jLabel18.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Days"));
		jLabel19.setText("+");
		// The days box is narrow (30 px) and right-aligned because it only holds a small day
		// offset next to the date picker.
		txtDays.setPreferredSize(new Dimension(30, 22));
		txtDays.setHorizontalAlignment(SwingConstants.RIGHT);
		borderLayout4.setHgap(3);
		borderLayout3.setHgap(3);
		discountPane.setLayout(borderLayout5);

		discountTotalPane.setLayout(borderLayout6);
		jLabel20.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Disc"));
		txtDiscount.setPreferredSize(new Dimension(60, 22));
		txtDiscount.setHorizontalAlignment(SwingConstants.RIGHT);
		borderLayout6.setHgap(5);
		borderLayout5.setHgap(5);
		taxPane.setLayout(borderLayout7);

		txtTotalPane.setLayout(borderLayout8);
		jLabel21.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Tax"));
		txtTaxRate.setPreferredSize(new Dimension(60, 22));
		txtTaxRate.setHorizontalAlignment(SwingConstants.RIGHT);
		borderLayout8.setHgap(5);
		borderLayout7.setHgap(5);
		setBorder(ClientUtil.createTitleBorder(WareHouseUtil
				.getString("UpdateReceiverItemGeneralPane.GeneralInformation"), new Insets(3, 10, 10, 10)));
		// Left column: each label is added just before its field, so the order of these add calls
		// is the on-screen row order.
		this.add(leftPane, null);

		leftPane.add(jLabel1, null);
		leftPane.add(txtReceiverNumber, null);

		leftPane.add(jLabel2, null);
		leftPane.add(txtItemNumber, null);

		leftPane.add(jLabel3, null);
		leftPane.add(txtPart, null);

		leftPane.add(jLabel4, null);
		leftPane.add(jPanel1, null);
		jPanel1.add(txtRevision, BorderLayout.CENTER);

		leftPane.add(jLabel5, null);
		leftPane.add(new JScrollPane(txtDescription), null);

		leftPane.add(jLabel6, null);
		leftPane.add(jPanel2, null);
		// Date row: the picker takes the center and a "+ days" cluster sits to its east, built as
		// "+", the days box, then the days label.
		jPanel2.add(txtPOReqDate, BorderLayout.CENTER);
		jPanel2.add(jPanel6, BorderLayout.EAST);
		jPanel6.add(jLabel18, BorderLayout.EAST);
		jPanel6.add(txtDays, BorderLayout.CENTER);
		jPanel6.add(jLabel19, BorderLayout.WEST);

		leftPane.add(lbStatus, null);
		leftPane.add(txtStatus, null);

		leftPane.add(lbCondition, null);
		leftPane.add(txtCondition, null);

		leftPane.add(lbComments, null);
		leftPane.add(new JScrollPane(txtComments), null);

		// right pane
		this.add(rightPane, null);
		rightPane.add(lbpoqty, null);
		rightPane.add(txtPOQty, null);

		rightPane.add(lbrecqty, null);
		rightPane.add(qtyPane, null);

		rightPane.add(jLabel11, null);
		rightPane.add(txtUnit, null);

		rightPane.add(lbPrice, null);
		// Cost values are placed through PermissionPanel.getCostPanel instead of being added
		// directly.
		rightPane.add(PermissionPanel.getCostPanel(txtPricePerUnit), null);

		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Discount")), null);
		rightPane.add(discountPane, null);
		discountPane.add(txtDiscount, BorderLayout.CENTER);
		discountPane.add(discountTotalPane, BorderLayout.EAST);

		discountTotalPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.TotalDisc")),
				BorderLayout.WEST);
		discountTotalPane.add(PermissionPanel.getCostPanel(txtDiscountTotal), BorderLayout.CENTER);
		// Fixed preferred width keeps the discount total from stretching beside the discount
		// field; the tax total below gets the same 120 px.
		ClientUtil.setPreferredWidth(txtDiscountTotal, 120);

		rightPane.add(lbExtPrice, null);

		rightPane.add(PermissionPanel.getCostPanel(txtExtPrice), null);

		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Tax")), null);
		rightPane.add(taxPane, null);
		taxPane.add(txtTaxRate, BorderLayout.CENTER);
		taxPane.add(txtTotalPane, BorderLayout.EAST);
		txtTotalPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.TotalTax")),
				BorderLayout.WEST);
		txtTotalPane.add(PermissionPanel.getCostPanel(txtTaxTotal), BorderLayout.CENTER);
		ClientUtil.setPreferredWidth(txtTaxTotal, 120);

		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.ItemGrandTotal")), null);
		rightPane.add(PermissionPanel.getCostPanel(txtItemGrandTotal), null);

		rightPane.add(jLabel15, null);
		rightPane.add(txtRefDoc2, null);

		rightPane.add(jLabel16, null);
		rightPane.add(jScrollPane2, null);
		jScrollPane2.getViewport().add(txtPrivateNotes, null);

		// Links received qty, price, discount, discount total, extended price, tax rate, tax total
		// and grand total for price recalculation; the fresh JTextField fills the sixth slot with
		// a field that appears nowhere on screen.
		ClientUtil.setupPriceInteraction(txtQtyRec, txtPricePerUnit, txtDiscount, txtDiscountTotal, new JTextField(),
				txtExtPrice, txtTaxRate, txtTaxTotal, txtItemGrandTotal);
	}

	public void setVO(ReceiverItemVO vo, ReceiverItemVO oldVo)
	{
		// A null item is ignored and the fields keep whatever they showed before.
		if (vo == null)
		{
			return;
		}
		this.vo = vo;
		this.oldVo = oldVo;

		// The quantity pane gets both items plus the ordered quantity.
		qtyPane.setItem(vo, oldVo, vo.getQuantity());
		// Shows the ordered quantity, the same value checkData starts its balance from.
		txtPOQty.setText(vo.getQuantity());// the PO Quantity
		txtQtyRec.setText(vo.getQuantityReceived());

		txtRefDoc1.setOrderNumber(vo.getPk().getReceiverNumber(), vo.getPk().getReceiverItemNumber());
		txtRefDoc1.removeBtnPane();
		txtRefDoc2.setOrderNumber(vo.getPk().getReceiverNumber(), vo.getPk().getReceiverItemNumber());

		txtRefDoc1.setRefDoc(vo.getRefDocOnes());
		txtRefDoc2.setRefDoc(vo.getRefDocTwoes());

		// Ties the reference list to the received-quantity field inside qtyPane.
		txtRefDoc2.setTextField(qtyPane.getTextField());

		// Caps reference quantities at the received quantity as loaded, not at later edits.
		txtRefDoc2.setMaxQty(vo.getQuantityReceived());
		txtComments.setText(vo.getComments());
		// The day offset is not stored on the item and restarts at 0 on every load.
		txtDays.setText(Integer.toString(0));
		txtDescription.setText(vo.getDescription());
		// A null discount is shown as "0.000" and a null tax rate as "0.0000", both passed through
		// getStringNumber for display.
		txtDiscount.setText(ClientUtil.getStringNumber(vo.getDiscount() == null ? "0.000" : vo.getDiscount().toString()));
		txtExtPrice.setText(vo.getExtendPrice() == null ? "0.000" : vo.getExtendPrice().toString());
		txtItemNumber.setText(vo.getPk().getReceiverItemNumber());
		txtPart.setPK(new PartPK(vo.getPartNumber(), vo.getPartType()));

		// A null cost shows "0.000"; otherwise the cost is formatted with the client's controlled
		// decimal places.
		txtPricePerUnit
				.setText(vo.getCostPerUnit() == null ? "0.000" : ClientUtil.getNumberStringControlledDecimal(vo
						.getCostPerUnit()));
		txtPrivateNotes.setText(vo.getPrivateNotes());
		txtRevision.setText(vo.getRevision());
		txtReceiverNumber.setText(vo.getPk().getReceiverNumber());
		txtStatus.setSelectedItem(vo.getStatus());
		txtCondition.setSelectedItem(vo.getCondition());
		txtTaxRate.setText(ClientUtil.getStringNumber(vo.getTaxRate() == null ? "0.0000" : vo.getTaxRate().toString()));
		txtUnit.setText(vo.getUnit());

		// All three edit buttons are disabled, so the second reference list can't be edited from
		// this panel.
		txtRefDoc2.setUpdateBtnEditable(false);
		txtRefDoc2.setAddBtnEditable(false);
		txtRefDoc2.setDeleteBtnEditable(false);
	}

	public boolean checkData()
	{
		// Trims every text field first so stray spaces don't fail the number checks below.
		ClientUtil.trimWindowTextFields(this);
		// 1. check the number type
		if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(WareHouseUtil
				.getString("UpdateReceiverItemGeneralPane.QTYRec")), txtQtyRec, this))
			return false;

		// Error labels for price, days, tax rate and discount come from the purchase-order
		// resource strings, with the trailing colon removed.
		if (!ClientUtil.isDoubleDigit(
				StringUtil.removeLastColon(PurchasingUtil
						.getString("UpdatePurchaseOrderItemGeneralPane.PriceUnit")), txtPricePerUnit, this))
			return false;
		// Days must be a whole number, unlike the decimal fields around it.
		if (!ClientUtil.isInteger(
				StringUtil.removeLastColon(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Days")),
				txtDays, this))
			return false;
		if (!ClientUtil.isDoubleDigit(
				StringUtil.removeLastColon(PurchasingUtil
						.getString("UpdatePurchaseOrderItemGeneralPane.TaxRate")), txtTaxRate, this))
			return false;
		if (!ClientUtil.isDoubleDigit(
				StringUtil.removeLastColon(PurchasingUtil
						.getString("UpdatePurchaseOrderItemGeneralPane.Discount")), txtDiscount, this))
			return false;
		// 2. check the QTY Rec cannot be larger than the PO balance
		BigDecimal qtyRec = new BigDecimal(txtQtyRec.getText().replaceAll(",", ""));
		// Balance = ordered − getBb2PoRecQty + this item's stored received qty. Adding back the
		// stored amount lets the user re-enter it. Example: ordered 100, getBb2PoRecQty 60, stored
		// received 20 gives balance 60, so 60 passes and 61 is rejected.
		BigDecimal balance = vo.getQuantity().subtract(vo.getBb2PoRecQty()).add(vo.getQuantityReceived());
		if (qtyRec.compareTo(balance) > 0)
		{
			CommonUI
					.showMessage(
							this,
							WareHouseUtil
									.getString(
											"UpdateReceiverItemGeneralPane.QtyRecCannotmorethanQtyOrdered",
											new String[] { ClientUtil.getNumberString(qtyRec),
													ClientUtil.getNumberString(balance) }));
			// On rejection the maps are cleared before refilling from oldVo, so entries added
			// since load are dropped. The field then goes back to the loaded quantity and takes
			// focus.
			vo.getTrackings().clear();
			vo.getLocations().clear();
			vo.getLocations().putAll(oldVo.getLocations());
			vo.getTrackings().putAll(oldVo.getTrackings());
			txtQtyRec.setText(vo.getQuantityReceived());
			txtQtyRec.requestFocus();
			return false;
		}
		// Each reference must carry an order number starting with "IR"; the first that doesn't
		// stops validation with a message.
		Set<RefdocVO> set = txtRefDoc2.getRefDocs();
		Set<RefdocVO> setResult = new HashSet<RefdocVO>();
		// A null or empty reference set skips the loop and validation succeeds.
		if (set != null && set.size() > 0)
		{
			for (Iterator<RefdocVO> it = set.iterator(); it.hasNext();)
			{
				RefdocVO ref = it.next();
				if (!ref.getTorderNumber().startsWith("IR"))
				{
					CommonUI.showMessage(this, WareHouseUtil.getString("UpdateReceiverItemGeneralPane.OrderDoesNotExist"));
					return false;
				}
				// Every accepted reference takes the current received quantity, read through
				// getTextNumberZero.
				ref.setQty(txtQtyRec.getTextNumberZero());
				setResult.add(ref);
			}
			// Replaces the list contents with the restamped references, only after all of them
			// passed the "IR" check.
			txtRefDoc2.setRefDoc(setResult);
		}
		return true;
	}
}
