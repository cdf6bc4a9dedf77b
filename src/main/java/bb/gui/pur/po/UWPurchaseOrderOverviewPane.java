/*
 * Shows a purchase order's header fields in three columns as one step of a multi-step update, and
 * writes the user's edits back into the PurchaseOrderVO when the step is left. The constructor
 * chooses the status combo's choices from the order's current status, builds the layout through
 * init, and then fills the fields from the VO. beforeLeave trims the text fields and checks the
 * bill-to, vendor and ship-to IDs through CVAddressActionManager.checkName, where any failed check
 * blocks leaving. It then copies four editable values into the same VO instance. getDescription
 * and getHelpKey read that VO's order number.
 */
package bb.gui.pur.po;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.help.HelpTarget;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <p>
 * Description: PurchaseOrder Info
 * </p>
 * 
 */
public class UWPurchaseOrderOverviewPane extends JPanel implements UpdateStep,
		HelpTarget
{
	/**
	 * init sets this grid to three columns, one for each of the left, middle and right panes.
	 */
	GridLayout layout = new GridLayout();
	JPanel leftPane = new JPanel(new TableLayout(10, 0));
	JPanel midPane = new JPanel(new TableLayout(10, 0));
	JPanel rightPane = new JPanel(new TableLayout(10, 0));

	JLabel lbPONumber = new JLabel(
			PurchasingUtil.getString("UWPurchaseOrderOverviewPane.PONumber"));
	DisplayTextField txtPONumber = new DisplayTextField(true);

	/**
	 * The constructor always replaces this initial OPEN/CLOSED model through setModel, so these
	 * choices are never what the user sees.
	 */
	GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]
	{ "OPEN", "CLOSED" });
	JLabel lbPOStatus = new JLabel(
			PurchasingUtil.getString("UWPurchaseOrderOverviewPane.POStatus"));

	DisplayTextField txtPODate = new DisplayTextField();
	JLabel lbPODate = new JLabel(
			PurchasingUtil.getString("UWPurchaseOrderOverviewPane.PODate"));

	JTextField txtContact = new JTextField();
	JLabel lbContact = new JLabel(
			PurchasingUtil.getString("UWPurchaseOrderOverviewPane.Contact"));

	AddressBrowserAndPickPane txtVendorID = new AddressBrowserAndPickPane(true,
			Constant.CVAddressType.VENDOR);
	JTextField txtVendorName = new JTextField();
	AddressBrowserAndPickPane txtBillToID = new AddressBrowserAndPickPane(true,
			Constant.CVAddressType.DEPARTMENT);
	AddressBrowserAndPickPane txtShipToID = new AddressBrowserAndPickPane(true,
			Constant.CVAddressType.DEPARTMENT);

	JLabel lbVendorName = new JLabel(
			PurchasingUtil.getString("UWPurchaseOrderOverviewPane.VendorName"));
	JTextField txtBillToName = new JTextField();
	JLabel lbBillToID = new JLabel(
			PurchasingUtil.getString("UWPurchaseOrderOverviewPane.BillToID"));
	JLabel lbVendorID = new JLabel(
			PurchasingUtil.getString("UWPurchaseOrderOverviewPane.VendorID"));
	JLabel lbShipToID = new JLabel(
			PurchasingUtil.getString("UWPurchaseOrderOverviewPane.ShipToID"));
	JLabel lbBillToName = new JLabel(
			PurchasingUtil.getString("UWPurchaseOrderOverviewPane.BillToName"));
	JLabel lbShipToName = new JLabel(
			PurchasingUtil.getString("UWPurchaseOrderOverviewPane.ShipToName"));
	JTextField txtShipToName = new JTextField();

	/**
	 * Assigned after init runs. beforeLeave writes edits into this instance, and getDescription
	 * and getHelpKey read its order number.
	 */
	PurchaseOrderVO vo = null;
	JTextField txtReviewed = new JTextField();
	JLabel lbApproved = new JLabel(PurchasingUtil
			.getString("UWPurchaseOrderGeneralPane.ApprovedDate"));
	JLabel lbVendorSO = new JLabel(
			PurchasingUtil.getString("UWPurchaseOrderOverviewPane.VendorSO"));
	JTextField txtSo = new JTextField();

	JTextField txtReviewedBy = new JTextField();
	JLabel lbApprovedBy = new JLabel(PurchasingUtil
			.getString("UWPurchaseOrderGeneralPane.ApprovedBy"));
	CustomerVendorAddressVO cv = null;
	String title = PurchasingUtil
			.getString("UWPurchaseOrderOverviewPane.Title");
	/**
	 * The key is looked up with the order number as its argument in getDescription, and
	 * setDescriptionKey can swap it.
	 */
	String descriptionKey = "UWPurchaseOrderOverviewPane.Desc";
	JLabel lbRelateDoc = new JLabel(PurchasingUtil
			.getString("UWPurchaseOrderOverviewPane.RelateDoc"));
	JTextField txtRelateDoc = new JTextField();

	public UWPurchaseOrderOverviewPane(PurchaseOrderVO vo)
	{
		// If ClientUtil gives no model for the current status, the choices depend on approval
		// instead: with no approved date they are CLOSED and NOT APPROVED, and with one they are
		// CLOSED and OPEN.
		DefaultComboBoxModel model = ClientUtil.getStatusComBoxModelByStatus(
				vo.getStatus(), false);
		if (model != null)
			txtStatus.setModel(model);
		else
		{
			if (ClientUtil.isNullObject(vo.getApprovedDate()))
				txtStatus.setModel(new DefaultComboBoxModel(new String[]
				{ "CLOSED", "NOT APPROVED" }));
			else
				txtStatus.setModel(new DefaultComboBoxModel(new String[]
				{ "CLOSED", "OPEN" }));
		}
		init();
		this.vo = vo;
		if (vo != null)
		{
			CustomerVendorAddressInfoVO info = vo.getBillToAddressInfo();

			txtPONumber.setText(vo.getPurchaseOrderNumber());
			txtBillToID.setText(vo.getBillToId());
			txtVendorID.setText(vo.getVendorId());
			txtContact.setText(vo.getContact());
			txtShipToID.setText(vo.getShipToId());

			// Each address-info object may be null. A null one leaves its name field blank instead
			// of failing.
			if (info != null)
				txtBillToName.setText(vo.getBillToAddressInfo().getName());

			if (vo.getShipToAddressInfo() != null)
				txtShipToName.setText(vo.getShipToAddressInfo().getName());

			if (vo.getVendorAddressInfo() != null)
				txtVendorName.setText(vo.getVendorAddressInfo().getName());

			// The approved date is shown as a local time string produced by ClientUtil.
			txtReviewed.setText(ClientUtil.getTimeLocalString(vo
					.getApprovedDate()));
			txtReviewedBy.setText(vo.getApprovedBy());
			txtRelateDoc.setText(vo.getRelatedDoc());
			txtPODate.setText(vo.getPoDate());
			txtSo.setText(vo.getVendorSalesOrder());

		}
	}

	private void init()
	{

		layout.setColumns(3);
		layout.setHgap(10);

		this.setLayout(layout);

		// The name fields and the approval date and approver can be seen but not edited here.
		txtVendorName.setEditable(false);
		txtBillToName.setEditable(false);
		txtShipToName.setEditable(false);
		txtReviewed.setEditable(false);
		txtReviewedBy.setEditable(false);

		this.add(leftPane, null);
		this.add(midPane, null);
		this.add(rightPane, null);

		// Each pane receives label and field pairs in order, so reordering these add calls moves
		// the rows on screen.
		leftPane.add(lbPONumber, null);
		leftPane.add(txtPONumber, null);
		leftPane.add(lbPODate, null);
		leftPane.add(txtPODate, null);
		leftPane.add(lbPOStatus, null);
		leftPane.add(txtStatus, null);
		leftPane.add(lbApproved, null);
		leftPane.add(txtReviewed, null);
		leftPane.add(lbVendorSO, null);
		leftPane.add(txtSo, null);

		midPane.add(lbApprovedBy, null);
		midPane.add(txtReviewedBy, null);
		midPane.add(lbContact, null);
		midPane.add(txtContact, null);
		midPane.add(lbVendorID, null);
		midPane.add(txtVendorID, null);
		midPane.add(lbVendorName, null);
		midPane.add(txtVendorName, null);
		midPane.add(lbRelateDoc, null);
		midPane.add(txtRelateDoc, null);

		rightPane.add(lbBillToID, null);
		rightPane.add(txtBillToID, null);
		rightPane.add(lbBillToName, null);
		rightPane.add(txtBillToName, null);
		rightPane.add(lbShipToID, null);
		rightPane.add(txtShipToID, null);
		rightPane.add(lbShipToName, null);
		rightPane.add(txtShipToName, null);

		// These three labels are marked as required, which matches the three ID checks made in
		// beforeLeave.
		ClientUtil.setRequisiteLabel(lbVendorID);
		ClientUtil.setRequisiteLabel(lbBillToID);
		ClientUtil.setRequisiteLabel(lbShipToID);

	}

	public void afterActive()
	{

	}

	public boolean beforeFinish()
	{
		return true;
	}

	public String getDescription()
	{
		return PurchasingUtil.getString(descriptionKey, vo
				.getPurchaseOrderNumber());

	}

	public void setDescriptionKey(String key)
	{
		descriptionKey = key;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void doHelp()
	{

	}

	public boolean isCancelable()
	{
		return true;
	}

	/**
	 * This step cannot finish the sequence, although beforeFinish always agrees.
	 */
	public boolean isFinishable()
	{
		return false;
	}

	/**
	 * Returns false to keep the user on this step. The checks run in the order bill-to, vendor,
	 * ship-to and stop at the first failure, so no field is written back to the VO unless all
	 * three pass.
	 */
	public boolean beforeLeave()
	{
		ClientUtil.trimWindowTextFields(this);
		if (vo != null)
		{
			if (!CVAddressActionManager.checkName(this, PurchasingUtil
					.getString("UWPurchaseOrderOverviewPane.BillToID"),
					txtBillToID.getTxtTextField(), txtBillToID.getType(), vo,
					"billToId", txtBillToName))
				return false;
			// The vendor check passes the fixed VENDOR type, while the bill-to and ship-to checks
			// pass their pick pane's own type.
			if (!CVAddressActionManager.checkName(this, PurchasingUtil
					.getString("UWPurchaseOrderOverviewPane.VendorID"),
					txtVendorID.getTxtTextField(), Constant.CVAddressType.VENDOR, vo,
					"VendorId", txtVendorName))
				return false;
			if (!CVAddressActionManager.checkName(this, PurchasingUtil
					.getString("UWPurchaseOrderOverviewPane.ShipToID"),
					txtShipToID.getTxtTextField(), txtShipToID.getType(), vo,
					"shipToId", txtShipToName))
				return false;

			// Only these four values are copied here. The order number and PO date are shown but
			// not written back by this step.
			vo.setVendorSalesOrder(txtSo.getText());
			vo.setStatus(txtStatus.getSelectedItem().toString());
			vo.setContact(txtContact.getText());
			vo.setRelatedDoc(txtRelateDoc.getText());
		}
		return true;
	}

	/**
	 * An order number starting with "MP", in any case, picks a separate help topic. For example,
	 * "mp1002" gives UpdateMPurchaseOrderOverview.
	 */
	public String getHelpKey()
	{
		if(vo.getPurchaseOrderNumber().toUpperCase().startsWith("MP"))
		   return "UpdateMPurchaseOrderOverview";
		else
		   return "UpdatePurchaseOrderOverview";

	}

}
