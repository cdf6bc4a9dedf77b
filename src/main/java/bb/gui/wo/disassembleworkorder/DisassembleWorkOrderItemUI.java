/*
 * Read-only window for one disassemble work order item. It shows identifiers, part, description,
 * revision, drawing and related document on the left and dates, statuses, quantities, unit and
 * costs on the right, with comments below. The constructor builds the layout once through init.
 * setVO then fills every field from a value object and drops the comment area when the item has
 * neither comments nor a private note. Both cost fields sit inside panels keyed to the
 * inventory-cost permission.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.BB2Part;
import bb.common.DisassembleWorkOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class DisassembleWorkOrderItemUI extends ClientUI {

	JPanel mainPane = new JPanel(new BorderLayout(0, 5)); 
	/**
	 * Four columns alternate label and value over ten rows. Rows 0 to 8 are used, and the
	 * description spans rows 3 and 4.
	 */
	JPanel generalPane = new JPanel(new TableLayoutEx (
			new double[] { -2, -1, -2, -1 },
			new double[] { -2,-2,-2,-2,-2,-2,-2,-2,-2,-2,}, 5,5)); 

	/**
	 * Offers only help and close buttons.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|close");

	JTextAreaLabel txtDescription = new JTextAreaLabel();

	PartPKPane txtPart = new PartPKPane();
	DisplayTextField txtWOItemNumber = new DisplayTextField();
	DisplayTextField txtPartRevision = new DisplayTextField();
	DWGBrowserPane txtDwg = new DWGBrowserPane();

	DisplayTextField txtUnit = new DisplayTextField();
	DisplayTextField txtStatus = new DisplayTextField();
	DisplayTextField txtStartDate = new DisplayTextField();
	DisplayTextField txtDateReq = new DisplayTextField();
	DisplayTextField txtMfgStatus = new DisplayTextField();

	DisplayTextField txtQty = new DisplayTextField();
	DisplayTextField txtQtyAsm = new DisplayTextField();

	DisplayTextField txtPartDetail = new DisplayTextField();
	DisplayTextField txtTimeDetail = new DisplayTextField();

	DisplayTextField txtWONumber = new DisplayTextField();
	DisplayTextField txtRelateDoc = new DisplayTextField();

	DisplayTextField txtAvgCost = new DisplayTextField();
	/**
	 * The average cost field is wrapped in a panel keyed to the VIEW_INVENTORY_COST permission,
	 * and the standard cost below it is wrapped the same way.
	 */
	PermissionPanel avgCostPerPane = new PermissionPanel(
			"VIEW_INVENTORY_COST", txtAvgCost);
	DisplayTextField txtStdCost = new DisplayTextField();
	PermissionPanel stdCostPerPane = new PermissionPanel(
			"VIEW_INVENTORY_COST", txtStdCost);

	CommentNotePane commentPane = new CommentNotePane(true);

	
	public DisassembleWorkOrderItemUI() {
		// Components are built and laid out before the shared window setup runs.
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {

		this.setLayout(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		this.add(mainPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);

		generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
		mainPane.add(generalPane, BorderLayout.NORTH);
		// The comment pane takes the centre so it gets the remaining height, and setVO may remove
		// it.
		mainPane.add(commentPane, BorderLayout.CENTER);

		// row 1

		generalPane.add(new JLabel(WorkOrderUtil
				.getString("DWODocumentAddPane.DWO")), "0,0");
		generalPane.add(txtWONumber, "1,0");
		

		generalPane.add(new JLabel(WorkOrderUtil
				.getString("DisassembleWorkOrder.DWOItem")), "0,1");
		generalPane.add(txtWOItemNumber, "1,1");

		// row 3
		generalPane.add(new JLabel(WorkOrderUtil
				.getString("WorkOrderItemUI.Part")), "0,2");
		generalPane.add(txtPart, "1,2");
		

		// row 4,5
		generalPane
				.add(new JLabel(
						WorkOrderUtil
								.getString("WorkOrderItemPartDetailItemEditUI.Description")),
						"0,3,0,4,l,t");
		// The description scrolls within rows 3 and 4, and its label is pinned to the top left of
		// that span.
		generalPane.add(new JScrollPane(txtDescription), "1,3,1,4");
		txtDescription.setRows(2);

		// row 6
		generalPane.add(new JLabel(WorkOrderUtil
				.getString("WorkOrderItemUI.PartRev")), "0,5");
		generalPane.add(txtPartRevision, "1,5");

		// row 7
		generalPane.add(new JLabel(WorkOrderUtil
				.getString("WorkOrderItemUI.DWG")), "0,6");
		generalPane.add(txtDwg, "1,6");

		// row 8
		generalPane.add(new JLabel(WorkOrderUtil
				.getString("WorkOrderItemsTable.RelateDoc")
				+ ":"), "0,7");
		generalPane.add(txtRelateDoc, "1,7");

		// column 2
		// row 1
		generalPane.add(new JLabel(WorkOrderUtil
				.getString("WorkOrderItemUI.StartDate")), "2,0");
		generalPane.add(txtStartDate, "3,0");

		// row 2
		generalPane.add(new JLabel(WorkOrderUtil
				.getString("WorkOrderItemUI.DateReq")), "2,1");
		generalPane.add(txtDateReq, "3,1");

		// row 3
		generalPane.add(new JLabel(WorkOrderUtil
				.getString("WorkOrderItemUI.MfgStatus")), "2,2");
		generalPane.add(txtMfgStatus, "3,2");

		// row 4
		generalPane.add(new JLabel(WorkOrderUtil
				.getString("WorkOrderItemUI.Status")), "2,3");
		generalPane.add(txtStatus, "3,3");

		// row 5
		generalPane.add(new JLabel(WorkOrderUtil
				.getString("WorkOrderItemUI.Qty")), "2,4");
		generalPane.add(txtQty, "3,4");

		// row 6
		generalPane.add(new JLabel(WareHouseUtil
				.getString("WorkOrderIssueItemPane.QtyIssued")), "2,5");
		// The issued-quantity row is filled from the item's ship quantity in setVO.
		generalPane.add(txtQtyAsm, "3,5");

		// row 7
		generalPane.add(new JLabel(WorkOrderUtil
				.getString("WorkOrderItemUI.Unit")), "2,6");
		generalPane.add(txtUnit, "3,6");
		// row 8
		generalPane.add(new JLabel(WorkOrderUtil
				.getString("UpdateWorkOrderItemUI.AvgCostPerUnit")), "2,7");
		generalPane.add(avgCostPerPane, "3,7");
		// row 9
		generalPane.add(new JLabel(WorkOrderUtil
				.getString("UpdateWorkOrderItemUI.StdCostPerUnit")), "2,8");
		generalPane.add(stdCostPerPane, "3,8");

		txtDescription.setBorder(null);

	}

	public void setVO(DisassembleWorkOrderItemVO item) {
		// A null item leaves every field and the title unchanged.
		if (item == null)
			return;
		// The title takes the key as number.item; for example, 1001 and 3 give "1001.3".
		setTitle(WorkOrderUtil.getString("WorkOrderItemUI.ItemProperties",
				item.getPk().getDisassembleWorkOrderNumber() + "." + item.getPk().getDisassembleWorkOrderItemNumber()));
		txtDateReq.setText(ClientUtil.getDateLocalString(item
				.getDateRequired()));
		txtDescription.setText(item.getDescription());
		// The drawing pane and the part pane get the same part number, type and origin.
		txtDwg.setBB2Part(new BB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom()),item.getDwg());
		txtMfgStatus.setText(GeneralStatusComboBox.getLabelString(item.getMfgStatus()));
		txtPart.setBB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom());
		txtPartRevision.setText(item.getRevision());
		txtQty.setText(ClientUtil.getNumberString(item.getQuantity()));
		txtQtyAsm.setText(ClientUtil.getNumberString(item.getQuantityShip()));
		// Costs use the controlled-decimal format, while the quantities above use the plain number
		// format.
		txtAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(item.getCostPerUnit()));
		txtStdCost.setText(ClientUtil.getNumberStringControlledDecimal(item.getStdCostPerUnit()));
		txtRelateDoc.setText(item.getRelatedDoc());
		txtStartDate.setText(ClientUtil.getDateLocalString(item
				.getStartDate()));
		txtStatus.setText(GeneralStatusComboBox.getLabelString(item.getStatus()));
		txtUnit.setText(item.getUnit());
		txtWOItemNumber.setText(item.getPk().getDisassembleWorkOrderItemNumber());
		txtWONumber.setText(item.getPk().getDisassembleWorkOrderNumber());

		commentPane.setComments(item.getDisassembleWorkOrderItemComments());
		commentPane.setPrivateNote((item.getDisassembleWorkOrderItemPrivateNotes()));
		// When both comments and private note are empty, the main pane is cleared and the general
		// pane is re-added with no constraint. BorderLayout places it in the centre, so the
		// comment area is no longer shown.
		if (ClientUtil.isNullObject(commentPane.getComments())
				&& ClientUtil.isNullObject(commentPane.getPrivateNote())) {
			mainPane.removeAll();
			mainPane.add(generalPane);
		}

	}
}
