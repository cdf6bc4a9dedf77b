/*
 * A Swing panel that shows and edits the general fields of one return-material-authorization item,
 * laid out in two side-by-side columns of label/field pairs. The constructor picks the status
 * list, then init builds both columns and wires three things: the price fields to one another, a
 * status listener, and the part picker to the fields it fills. setVO copies an item into the
 * widgets, with status set last. checkData trims the text fields and validates five numeric
 * inputs, stopping at the first one that fails.
 */
package bb.gui.sales.rma;

import bb.common.BB2Part;
import bb.common.ReturnMaterialAuthorizationItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.DiscountTextField;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UpdateRmaItemGeneralPane extends JPanel
{
	/**
	 * Holds the last item passed to setVO; it stays null until then, and a null argument to setVO
	 * leaves it unchanged.
	 */
	ReturnMaterialAuthorizationItemVO vo = null;
	/**
	 * The no-argument GridLayout starts with one row, so after init sets two columns the left and
	 * right panes sit side by side at equal widths.
	 */
	GridLayout layout = new GridLayout();
	/**
	 * Both columns receive their children as alternating label and field, so the order of add
	 * calls in init decides which label sits beside which field.
	 */
	TableLayout leftpaneLayout = new TableLayout(10, 0);
	TableLayout rightpaneLayout = new TableLayout(10, 0);
	JPanel leftPane = new JPanel();
	JPanel rightPane = new JPanel();

	JLabel lbItem = new JLabel();
	JLabel lbRma = new JLabel();
	JTextField txtRmaNumber = new JTextField();
	JTextField txtItemNumber = new JTextField();
	JLabel lbPart = new JLabel();
	PartEditBrowersPane txtPart = new PartEditBrowersPane();
	JLabel lbRevision = new JLabel();
	JTextField txtRevision = new JTextField();
	JLabel lbDwg = new JLabel();
	JPanel revisionPane = new JPanel();
	JLabel lbStatus = new JLabel();
	JTextField txtdwg = new JTextField();
	JLabel lbQty = new JLabel();
	JPanel dwgPane = new JPanel();
	JLabel lbQtyRec = new JLabel();
	/**
	 * These three choices apply unless the constructor swaps in another model; the status listener
	 * matches "CLOSED" and falls back to "OPEN", so any model used should hold those strings.
	 */
	JComboBox txtStatus = new GeneralStatusComboBox(new String[] {
			"OPEN", "NOT APPROVED",
			"CLOSED" });
	JLabel lbComments = new JLabel();
	JLabel lbUnit = new JLabel();
	NumberTextField txtQty = new NumberTextField();
	JLabel lbDescription = new JLabel();
	DisplayTextField txtQtyRec = new DisplayTextField();
	JLabel lbTaxRate = new JLabel();
	JTextField txtUnit = new JTextField();
	JLabel lbCost = new JLabel();
	JLabel lbDateReq = new JLabel();
	JTextField txtPricePerUnit = new JTextField();
	JTextField txtCurrentAvgCost = new DisplayTextField();
	/**
	 * Each cost field is wrapped in a PermissionPanel keyed to "VIEW_INVENTORY_COST", and the
	 * wrapper rather than the bare field is what init adds to the layout.
	 */
	PermissionPanel curAvgCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST", txtCurrentAvgCost);
	JTextField txtCurrentStdCost = new DisplayTextField();
	PermissionPanel curStdCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST", txtCurrentStdCost);
	JTextField txtSalesOrderCost = new JTextField();
	PermissionPanel soCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST", txtSalesOrderCost);

	JPanel spacePane1 = new JPanel();
	JTextArea txtDescription = new JTextArea(5, 1);
	JLabel lbPrivateNotes = new JLabel();

	JTextField txtTaxRate = new JTextField();
	JTextField txtTaxTotal = new DisplayTextField();
	JTextField txtItemGrandTotal = new DisplayTextField();

	JScrollPane notesScrollPane = new JScrollPane();
	JTextArea txtItemPrivateNotes = new JTextArea();
	BorderLayout revisionPaneLayout = new BorderLayout();
	JTextArea txtItemComments = new JTextArea(7, 1);
	JPanel spacePane2 = new JPanel();
	BorderLayout spacePane2Layout = new BorderLayout();
	JLabel lbDelay = new JLabel();
	DiscountTextField txtDiscount = new DiscountTextField();
	JTextField txtDiscountTotal = new DisplayTextField();
	BorderLayout dwgPaneLayout = new BorderLayout();
	JPanel spacePane3 = new JPanel();

	BorderLayout spacePane3Layout = new BorderLayout();
	JLabel lbSpare1 = new JLabel();
	JLabel lbSpare2 = new JLabel();
	JDatePicker txtDateReq = new JDatePicker();
	JPanel spacePane4 = new JPanel();
	BorderLayout spacePane4Layout = new BorderLayout();
	JTextField txtDelay = new JTextField(5);
	BorderLayout spacePane1Layout = new BorderLayout();
	JPanel spacePane5 = new JPanel();
	BorderLayout spacePane5Layout = new BorderLayout();
	JPanel dateReqPane = new JPanel();
	BorderLayout dateReqPaneLayout = new BorderLayout();
	JPanel delayPane = new JPanel();
	BorderLayout delayPaneLayout = new BorderLayout();
	JLabel lbPlus = new JLabel();
	JPanel discountPane = new JPanel();
	JPanel discountTotalPane = new JPanel();
	BorderLayout discountTotalPaneLayout = new BorderLayout();
	BorderLayout discountPaneLayout = new BorderLayout();
	JLabel lbExtPrice = new JLabel();
	DisplayTextField txtExtPrice = new DisplayTextField();
	JPanel taxPane = new JPanel();
	JPanel taxTotalPane = new JPanel();
	BorderLayout taxPaneLayout = new BorderLayout();
	BorderLayout taxTotalPaneLayout = new BorderLayout();
	/**
	 * Starts with "0.0000" as its text until the price wiring or other code changes it.
	 */
	JTextField txtNetPrice = new DisplayTextField("0.0000");
	/**
	 * Unlike the other labels, whose text init sets, this one gets its text when the field is
	 * created.
	 */
	JLabel lbNcr = new JLabel(SalesUtil.getString("UpdateRmaItemGeneralPane.NCR"));
	DisplayTextField txtNcr = new DisplayTextField();

	/**
	 * The status argument selects the combo model; if ClientUtil returns null, the three default
	 * choices stay.
	 */
	public UpdateRmaItemGeneralPane(String status)
	{
		DefaultComboBoxModel model = ClientUtil.getStatusComBoxModelByStatus(status, false);
		if (model != null)
		{
			txtStatus.setModel(model);
		}

		// init registers the status listener, so the model swap above happens before any listener
		// exists.
		init();
		ClientUtil.setHighlightComponent(txtRmaNumber);
	}

	private void init()
	{
		// Two columns with an 8-pixel horizontal gap between the left and right panes.
		layout.setColumns(2);
		layout.setHgap(8);
		this.setLayout(layout);
		leftPane.setLayout(leftpaneLayout);
		rightPane.setLayout(rightpaneLayout);
		dateReqPane.setLayout(dateReqPaneLayout);
		delayPane.setLayout(delayPaneLayout);
		lbPlus.setText("+");

		discountPane.setLayout(discountPaneLayout);
		discountTotalPane.setLayout(discountTotalPaneLayout);
		lbExtPrice.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.ExtPrice"));
		taxPane.setLayout(taxPaneLayout);
		taxTotalPane.setLayout(taxTotalPaneLayout);
		lbRma.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.RMA"));
		txtRmaNumber.setEditable(false);
		lbItem.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.Item"));
		txtItemNumber.setEditable(false);
		lbPart.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.Part"));
		lbDateReq.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.DateReq"));
		lbRevision.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.Revision"));
		lbDwg.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.DWG"));
		txtdwg.setPreferredSize(new Dimension(50, 22));
		txtdwg.setEditable(false);
		lbStatus.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.Status"));
		lbQty.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.QtyOrdered"));
		txtQty.setText("");
		lbQtyRec.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.QtyReceived"));
		lbComments.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.Comments"));
		txtItemComments.setLineWrap(true);
		txtItemComments.setWrapStyleWord(true);
		lbUnit.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.Unit"));
		lbDescription.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.Description"));
		lbTaxRate.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.TaxRate"));
		txtTaxRate.setHorizontalAlignment(JTextField.RIGHT);
		lbCost.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.PriceUnit"));
		lbPrivateNotes.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.PrivateNotes"));

		txtItemPrivateNotes.setLineWrap(true);
		txtItemPrivateNotes.setRows(4);
		txtItemPrivateNotes.setTabSize(8);
		txtItemPrivateNotes.setWrapStyleWord(true);
		revisionPane.setLayout(revisionPaneLayout);
		spacePane2.setLayout(spacePane2Layout);
		lbDelay.setText(SalesUtil.getString("UpdateRmaItemGeneralPane.Delay"));
		txtDelay.setText("");
		revisionPaneLayout.setHgap(5);
		spacePane2Layout.setHgap(5);
		dwgPane.setLayout(dwgPaneLayout);
		spacePane3.setLayout(spacePane3Layout);
		spacePane3Layout.setHgap(3);
		dwgPaneLayout.setHgap(3);
		spacePane4.setLayout(spacePane4Layout);
		spacePane4Layout.setHgap(5);
		spacePane1.setLayout(spacePane1Layout);
		spacePane5.setLayout(spacePane5Layout);
		spacePane5Layout.setHgap(5);
		spacePane1Layout.setHgap(5);

		this.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.GeneralInformation"), new Insets(3, 10, 10, 10)));

		// The left column is filled first (RMA, item, part, revision, description, status,
		// comments), then the right column with quantities, prices, costs, totals, date and notes.
		this.add(leftPane);
		leftPane.add(lbRma);
		leftPane.add(txtRmaNumber);
		leftPane.add(lbItem);
		leftPane.add(txtItemNumber);
		leftPane.add(lbPart);
		leftPane.add(txtPart);
		leftPane.add(lbRevision);
		leftPane.add(revisionPane);

		leftPane.add(lbDescription);
		// The description area is wrapped in a new scroll pane that no field keeps, so only
		// txtDescription is reachable later.
		leftPane.add(new JScrollPane(txtDescription));
		txtDescription.setLineWrap(true);
		// The revision row puts the revision field in the centre, with the drawing label and its
		// 50-pixel-wide field packed to the east.
		revisionPane.add(txtRevision, BorderLayout.CENTER);
		revisionPane.add(dwgPane, BorderLayout.EAST);
		dwgPane.add(lbDwg, BorderLayout.WEST);
		dwgPane.add(txtdwg, BorderLayout.CENTER);

		leftPane.add(lbStatus);
		leftPane.add(txtStatus);
		leftPane.add(lbComments);

		leftPane.add(new JScrollPane(txtItemComments));
		this.add(rightPane);
		rightPane.add(lbQty);
		rightPane.add(txtQty);
		rightPane.add(lbQtyRec);
		rightPane.add(txtQtyRec);
		rightPane.add(lbUnit);
		rightPane.add(txtUnit);
		rightPane.add(lbCost);
		// The unit price and the other money fields below are added through
		// PermissionPanel.getPricePanel rather than directly.
		rightPane.add(PermissionPanel.getPricePanel(txtPricePerUnit));

		rightPane.add(new JLabel(SalesUtil.getString("RmaItemUI.CurrentCost")));
		rightPane.add(curAvgCostPerPane);
		rightPane.add(new JLabel(SalesUtil.getString("RmaItemUI.CurrentStdCost")));
		rightPane.add(curStdCostPerPane);
		rightPane.add(new JLabel(SalesUtil.getString("RmaItemUI.CostWhenSold")));
		rightPane.add(soCostPerPane);

		rightPane.add(new JLabel(SalesUtil.getString("UpdateQuoteItemGeneralPane.Discount")));
		rightPane.add(discountPane);
		// The discount row nests two panes: the discount field in the centre, and a "total
		// discount" label plus a 120-pixel total field on the east.
		discountPane.add(PermissionPanel.getPricePanel(txtDiscount), BorderLayout.CENTER);
		discountPane.add(discountTotalPane, BorderLayout.EAST);
		discountTotalPane.add(new JLabel(SalesUtil.getString("UpdateQuoteItemGeneralPane.TotalDisc")), BorderLayout.WEST);
		discountTotalPane.add(PermissionPanel.getPricePanel(txtDiscountTotal), BorderLayout.CENTER);
		ClientUtil.setPreferredWidth(txtDiscountTotal, 120);

		rightPane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.NetPrice")));
		rightPane.add(PermissionPanel.getPricePanel(txtNetPrice));
		// Links quantity, unit price, discount, discount total, net, extended, tax rate, tax total
		// and grand total in one call; this must run after all nine fields exist, which holds
		// because they are instance fields.
		ClientUtil.setupPriceInteraction(txtQty, txtPricePerUnit, txtDiscount, txtDiscountTotal,
				txtNetPrice, txtExtPrice, txtTaxRate, txtTaxTotal, txtItemGrandTotal);

		rightPane.add(lbExtPrice);
		rightPane.add(PermissionPanel.getPricePanel(txtExtPrice));
		rightPane.add(new JLabel(SalesUtil.getString("UpdateQuoteItemGeneralPane.Taxnuber")));
		rightPane.add(taxPane);
		// The tax row mirrors the discount row: the rate field in the centre and a labelled
		// 120-pixel tax total on the east.
		taxPane.add(PermissionPanel.getPricePanel(txtTaxRate), BorderLayout.CENTER);
		taxPane.add(taxTotalPane, BorderLayout.EAST);
		taxTotalPane.add(new JLabel(SalesUtil.getString("UpdateQuoteItemGeneralPane.TotalTax")), BorderLayout.WEST);
		taxTotalPane.add(PermissionPanel.getPricePanel(txtTaxTotal), BorderLayout.CENTER);
		ClientUtil.setPreferredWidth(txtTaxTotal, 120);

		rightPane.add(new JLabel(SalesUtil.getString("UpdateQuoteItemGeneralPane.ItemGrandTotal")));
		rightPane.add(PermissionPanel.getPricePanel(txtItemGrandTotal));

		rightPane.add(lbDateReq);
		// The required-date row shows the date picker, then "+", the delay field and the delay
		// label, packed to the east.
		rightPane.add(dateReqPane);
		dateReqPane.add(txtDateReq, BorderLayout.CENTER);
		dateReqPane.add(delayPane, BorderLayout.EAST);
		delayPane.add(lbPlus, BorderLayout.WEST);
		delayPane.add(txtDelay, BorderLayout.CENTER);
		delayPane.add(lbDelay, BorderLayout.EAST);

		rightPane.add(lbNcr);
		rightPane.add(txtNcr);

		rightPane.add(lbPrivateNotes);
		rightPane.add(notesScrollPane);
		// The private-notes area is placed into the scroll pane's viewport instead of being passed
		// to the JScrollPane constructor.
		notesScrollPane.getViewport().add(txtItemPrivateNotes);

		// An item can only be closed once the received quantity equals the ordered quantity
		txtStatus.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				// A selection change fires a DESELECTED event for the old item as well, so the
				// check runs on the newly selected one alone.
				if (e.getStateChange() == ItemEvent.SELECTED)
				{
					// The match ignores case, so "closed" also triggers it; for example, with 10
					// ordered and 7 received the two numbers differ, so the message appears and
					// the status reverts.
					if (e.getItem().toString().equalsIgnoreCase("CLOSED") && txtQty.getTextNumberZero().compareTo(txtQtyRec.getTextNumberZero()) != 0)
					{
						CommonUI.showMessage(UpdateRmaItemGeneralPane.this, SalesUtil.getString("UpdateRmaItemGeneralPane.Quantityshippeddoesntequalorderedsoitcanbeclosed"));
						// Selecting "OPEN" fires another SELECTED event, but it fails the "CLOSED"
						// test, so the listener does not loop.
						txtStatus.getModel().setSelectedItem("OPEN");
					}
				}

			}
		});

		// The part picker is bound to the description, revision, drawing, unit price, average cost
		// and standard cost fields; the cost-when-sold field is not passed.
		txtPart.bindParentComponent(txtDescription, txtRevision, txtdwg, txtPricePerUnit, txtCurrentAvgCost,
                txtCurrentStdCost);
	}

	public void setVO(ReturnMaterialAuthorizationItemVO item)
	{
		// A null item returns at once, keeping the previous vo and every field's current text.
		if (item == null)
		{
			return;
		}
		this.vo = item;
		txtRmaNumber.setText(vo.getPk().getRmaNumber());
		txtItemNumber.setText(vo.getPk().getRmaItemNumber());
		// The part is rebuilt from the item's part number, type and source.
		txtPart.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()));
		txtRevision.setText(vo.getRevision());
		txtdwg.setText(vo.getDwg());
		txtDateReq.setSelectedDate(vo.getDelivery());
		txtItemComments.setText(vo.getRmaItemComments());
		txtUnit.setText(vo.getUnit());
		txtDescription.setText(vo.getDescription());
		// Extended price and received quantity go in as given, while quantity, tax rate and
		// discount go through getNumberString and the prices and costs through
		// getNumberStringControlledDecimal.
		txtExtPrice.setText(vo.getExtendPrice());
		txtQtyRec.setText(vo.getReceivedQuantity());

		txtQty.setText(ClientUtil.getNumberString(vo.getQuantity()));
		txtTaxRate.setText(ClientUtil.getNumberString(vo.getTaxRate()));
		txtPricePerUnit.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit()));

		txtCurrentAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCurrentCost()));
		txtCurrentStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCurrentStdCost()));
		txtSalesOrderCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getSalesCost()));

		txtDiscount.setText(ClientUtil.getNumberString(vo.getDiscount()));
		// Delay is turned into plain decimal text for its five-column field.
		txtDelay.setText(Integer.toString(vo.getDelay()));
		txtNcr.setText(vo.getNcrNumber());
		txtItemPrivateNotes.setText(vo.getRmaItemPrivateNotes());
		// Status is set last so the listener sees the item's quantities already filled in; setting
		// a CLOSED item whose quantity differs from its received quantity therefore shows the
		// message and falls back to OPEN. On an uneditable combo, a status absent from the model
		// leaves the selection unchanged.
		txtStatus.setSelectedItem(vo.getStatus());
	}

	public boolean checkData()
	{
		// Trimming first keeps leading or trailing spaces from failing the numeric checks below.
		ClientUtil.trimWindowTextFields(this);
		// Each check passes a label string and this panel to ClientUtil.isDoubleDigit and returns
		// false at the first failure, so the later fields are not checked.
		if (!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateRmaItemGeneralPane.QtyOrdered"), txtQty, this))
		{
			return false;
		}

		// The unit-price label is looked up through PurchasingUtil, unlike the other labels here.
		if (!ClientUtil.isDoubleDigit(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.PriceUnit"), txtPricePerUnit, this))
		{
			return false;
		}
		if (!ClientUtil.isDoubleDigit(SalesUtil.getString("RmaItemUI.CostWhenSold"), txtSalesOrderCost, this))
		{
			return false;
		}

		// Discount is checked with bounds of zero and TEN times TEN, which is 100, along with two
		// flags whose meaning is defined in ClientUtil.
		if (!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateQuoteItemGeneralPane.Discount"), txtDiscount, this, false, true,
				BigDecimal.ZERO, BigDecimal.TEN.multiply(BigDecimal.TEN)))
		{
			return false;
		}

		if (!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateRmaItemGeneralPane.TaxRate"), txtTaxRate, this))
		{
			return false;
		}

		// Reached only when quantity, unit price, cost when sold, discount and tax rate all pass.
		return true;
	}
}
