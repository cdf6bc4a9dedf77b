/*
 * Shows one work order item's properties in a window that has no editing controls. The fields,
 * layout and permission-wrapped cost fields are all built once when the window is constructed.
 * init places a four-column label/value grid above a comment pane, with a help/close button pane
 * along the bottom. After construction, setVO copies the item's values into every field and sets
 * the window title. If the item has neither comments nor private notes, setVO removes the comment
 * pane and leaves only the grid.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Part;
import bb.common.WorkOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * WorkOrderItemUI
 * 
 */
public class WorkOrderItemUI extends ClientUI {
	// main pane
	JPanel mainPane = new JPanel(new BorderLayout(0, 5));
    // general properties (-2.0 = preferred size, -1.0 = fill)
    JPanel generalPane = new JPanel(new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0 }, new double[] {
            -2.0, -2.0,
            -2.0, -2.0,
            -2.0, -2.0,
            -2.0, -2.0,
            -2.0, -2.0
            
    }, 5, 5));
    // button pane
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|close");
    // item description
	JTextAreaLabel txtDescription = new JTextAreaLabel();
	// part
	PartPKPane txtPart = new PartPKPane();
	// work order item number
	DisplayTextField txtWOItemNumber = new DisplayTextField();
	// part revision
	DisplayTextField txtPartRevision = new DisplayTextField();
	// dwg
	DWGBrowserPane txtDwg = new DWGBrowserPane();
	// wi
	DisplayTextField txtWI = new DisplayTextField();
	// unit
	DisplayTextField txtUnit = new DisplayTextField();
	// status
	DisplayTextField txtStatus = new DisplayTextField();
	// start date
	DisplayTextField txtStartDate = new DisplayTextField();
	// date required
	DisplayTextField txtDateReq = new DisplayTextField();
	// reference document 1
	BB2RefDocListPane txtRefDoc = new BB2RefDocListPane(true);
	// manufacturing status
	DisplayTextField txtMfgStatus = new DisplayTextField();
	// quantity
	DisplayTextField txtQty = new DisplayTextField();
	// assembly usage quantity
	DisplayTextField txtQtyAsm = new DisplayTextField();
	// work order part detail number
	DisplayTextField txtPartDetail = new DisplayTextField();
	// work order time detail number
	DisplayTextField txtTimeDetail = new DisplayTextField();
	// work order number
	DisplayTextField txtWONumber = new DisplayTextField();
	// reference document 2
	BB2RefDocListPane txtRefDoc2 = new BB2RefDocListPane(false);
	// relate doc
	DisplayTextField txtRelateDoc = new DisplayTextField();
	// average cost per unit
	DisplayTextField txtAvgCost = new DisplayTextField();
	// average cost per unit, shown only with the cost permission
	PermissionPanel avgCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST", txtAvgCost);
	// cost std
	DisplayTextField txtStdCost = new DisplayTextField();
	// std cost per unit, shown only with the cost permission
	PermissionPanel stdCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST", txtStdCost);
	// comment pane
	CommentNotePane commentPane = new CommentNotePane(true);
	/**
	 * the constructor
	 */
	public WorkOrderItemUI() {
	    // init must run first, so the window is set up with all of its content already added.
	    init();
        // set up the window
        ClientUtil.setupWindow(this);
	}
	private void init() {
        // set up layout
        setLayout(new BorderLayout());
        // display general properties
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        // The button pane sits at the bottom edge of the window, and mainPane fills the rest of
        // the space above it.
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        // Placing the grid NORTH keeps it at its preferred height, so the comment pane in CENTER
        // takes whatever vertical space remains.
        mainPane.add(generalPane, BorderLayout.NORTH);
        // add comment pane
        mainPane.add(commentPane, BorderLayout.CENTER);
        // then put all of the fields here
        generalPane.add(new JLabel(WorkOrderUtil
                .getString("WorkOrderItemUI.WorkOrderID")), "0,0");
        generalPane.add(txtWONumber, "1,0");
        generalPane.add(new JLabel(WorkOrderUtil
                .getString("WorkOrderItemUI.WOItemID")), "0,1");
        generalPane.add(txtWOItemNumber, "1,1");
        generalPane.add(
                new JLabel(
                        WorkOrderUtil
                                .getString("WorkOrderItemUI.Part")),
                "0,2");
        generalPane.add(txtPart, "1,2");
        // The constraint puts this label in column 0 across rows 3 and 4, aligned to the top left,
        // so it sits level with the first line of the two-row description.
        generalPane
                .add(new JLabel(
                        WorkOrderUtil.getString("WorkOrderItemPartDetailItemEditUI.Description")),
                        "0,3,0,4,l,t");
        // The description is wrapped in a scroll pane that spans the same two rows, so longer text
        // scrolls instead of making the grid taller.
        generalPane.add(new JScrollPane(txtDescription), "1,3,1,4");
        txtDescription.setRows(2);
        generalPane.add(new JLabel(WorkOrderUtil
                .getString("WorkOrderItemUI.PartRev")), "0,5");
        generalPane.add(txtPartRevision, "1,5");

        // Column 0 holds labels and column 1 holds values: rows 0 to 9 of the left half run from
        // the work order number down to the first reference document.
        generalPane.add(new JLabel(WorkOrderUtil
                .getString("WorkOrderItemUI.DWG")), "0,6");
        generalPane.add(txtDwg, "1,6");
        generalPane.add(new JLabel(WorkOrderUtil
                .getString("WorkOrderItemUI.WI")), "0,7");
        generalPane.add(txtWI, "1,7");
        
        // a line for relate doc
        generalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemsTable.RelateDoc")+":"), "0,8");
        generalPane.add(txtRelateDoc, "1,8");
        
        // The reference document list can be taller than one line, so its label is top-aligned in
        // the same way as the description label.
        generalPane.add(new JLabel(WorkOrderUtil
                .getString("WorkOrderItemUI.RefDoc")), "0,9,l,t");
        generalPane.add(txtRefDoc, "1,9");
        // The right half of the grid uses columns 2 and 3 for rows 0 to 9, from the start date
        // down to the second reference document.
        generalPane.add(new JLabel(WorkOrderUtil
                .getString("WorkOrderItemUI.StartDate")), "2,0");
        generalPane.add(txtStartDate, "3,0");
        generalPane.add(new JLabel(WorkOrderUtil
                .getString("WorkOrderItemUI.DateReq")), "2,1");
        generalPane.add(txtDateReq, "3,1");
        generalPane.add(
                new JLabel(
                        WorkOrderUtil
                                .getString("WorkOrderItemUI.MfgStatus")),
                "2,2");
        generalPane.add(txtMfgStatus, "3,2");
        generalPane.add(
                new JLabel(
                        WorkOrderUtil
                                .getString("WorkOrderItemUI.Status")),
                "2,3");
        generalPane.add(txtStatus, "3,3");
        generalPane.add(
                new JLabel(
                        WorkOrderUtil.getString("WorkOrderItemUI.Qty")),
                "2,4");
        generalPane.add(txtQty, "3,4");
        generalPane.add(new JLabel(WorkOrderUtil
                .getString("WorkOrderItemUI.QtyAsm")), "2,5");
        generalPane.add(txtQtyAsm, "3,5");
        generalPane.add(new JLabel(WorkOrderUtil
                .getString("WorkOrderItemUI.Unit")), "2,6");
        generalPane.add(txtUnit, "3,6");
        
        // add std cost price and cost avg price
        generalPane.add(new JLabel(WorkOrderUtil.getString("UpdateWorkOrderItemUI.AvgCostPerUnit")), "2,7");
        // The cost fields are added through their PermissionPanel wrappers rather than directly,
        // so the permission check controls what appears in these two cells.
        generalPane.add(avgCostPerPane, "3,7");
        generalPane.add(new JLabel(WorkOrderUtil.getString("UpdateWorkOrderItemUI.StdCostPerUnit")), "2,8");
        generalPane.add(stdCostPerPane, "3,8");
        
        generalPane
                .add(new JLabel(
                        WorkOrderUtil.getString("WorkOrderItemUI.RefDoc2")), "2,9,l,t");
        generalPane.add(txtRefDoc2, "3,9");

        // The border is removed because the enclosing scroll pane already draws one.
        txtDescription.setBorder(null);
        // no more button panes
        txtRefDoc.removeBtnPane();
        txtRefDoc2.removeBtnPane();
	}
	/**
	 * set value object
	 * @param item <code>WorkOrderItemVO</code>
	 */
	public void setVO(WorkOrderItemVO item) {
	    // A null item returns at once, so the title and every field keep whatever they showed
	    // before.
	    if (item == null) return;
	    // The title argument joins the work order number and the item number with a dot; for
	    // example, order "W100" with item "3" gives "W100.3".
	    setTitle(WorkOrderUtil.getString("WorkOrderItemUI.ItemProperties",
	            item.getPk().getWorkOrderNumber() +"."+item.getPk().getWorkOrderItemNumber()));
	    txtDateReq.setText(ClientUtil.getDateLocalString(item
				.getDateRequired()));
	    txtDescription.setText(item.getDescription());
	    // The drawing pane and the part pane at the next setter both get the same number, type and
	    // source fields, so they refer to the same part.
	    txtDwg.setBB2Part(new BB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom()), item.getDwg());
	    txtMfgStatus.setText(item.getMfgStatus());
	    txtPart.setBB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom());
	    txtPartRevision.setText(item.getRevision());
	    txtQty.setText(ClientUtil.getNumberString(item.getQuantity()));
	    txtQtyAsm.setText(ClientUtil.getNumberString(item
				.getQuantityAsm()));
	    // Both costs use the controlled-decimal formatter, while the quantities above use the
	    // plain number formatter.
	    txtAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(item.getCostPerUnit()));
	    txtStdCost.setText(ClientUtil.getNumberStringControlledDecimal(item.getStdCostPerUnit()));
	    
	    txtRelateDoc.setText(item.getRelatedDoc());
	    txtRefDoc.setRefDoc(item.getRefDocOnes());
	    txtStartDate.setText(ClientUtil.getDateLocalString(item.getStartDate()));
	    txtStatus.setText(item.getStatus());
	    txtUnit.setText(item.getUnit());
	    txtRefDoc2.setRefDoc(item.getRefDocTwoes());
	    txtWI.setText(item.getSetId());
        txtWOItemNumber.setText(item.getPk().getWorkOrderItemNumber());
        txtWONumber.setText(item.getPk().getWorkOrderNumber());
        // The comments and notes are stored in the pane first, and the test below reads them back
        // from the pane rather than from the item.
        commentPane.setComments(item.getWorkOrderItemComments());
        commentPane.setPrivateNote(item.getWorkOrderItemPrivateNotes());
        // if comments and private notes are null, hide the pane
        if (ClientUtil.isNullObject(commentPane.getComments()) && ClientUtil.isNullObject(commentPane.getPrivateNote())) {
            // removeAll also takes the grid out of the panel. Re-adding the grid without a
            // constraint puts it in BorderLayout's CENTER, so it fills the space the comment pane
            // used. Once removed, the comment pane is not added back by any later call to setVO.
            mainPane.removeAll();
            mainPane.add(generalPane);
        }
	}
    /**
     * Returns the live grid panel, not a copy, so anything a caller changes in it appears in this
     * window.
     */
    public JPanel getGeneralPane() {
        return generalPane;
    }
}
