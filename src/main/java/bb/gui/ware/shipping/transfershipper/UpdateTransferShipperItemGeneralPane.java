/*
 * Lays out the fields for one transfer shipper item as two columns side by side. The left column
 * holds the shipper and item numbers, the part, the description, the ship date and comments. The
 * right column holds the quantities, costs, status, reference documents and private notes. setVO
 * fills every field from an item VO. UpdateTransferShipperItemUI then reads these package-visible
 * fields directly when its OK button is pressed, so renaming or retyping them breaks that class.
 * The shipped-quantity text field belongs to the quantity pane and is also handed to the
 * reference-document pane.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.BB2Part;
import bb.common.TransferShipperItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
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

import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UpdateTransferShipperItemGeneralPane extends JPanel
{
    JPanel leftPane = new JPanel(new TableLayout(10, 0, true));
    JPanel rightPane = new JPanel(new TableLayout(10, 0, true));
    
    /**
     * Shown but made non-editable in init.
     */
    JTextField txtShipperNumber = new JTextField();
    DisplayTextField txtItemNumber = new DisplayTextField();
    PartRevDwgPane txtPart = new PartRevDwgPane();

    public UpdateTransferShipperItemGeneralPane()
    {
        // Runs after every field initializer in the class, including those declared below the
        // constructor, so init can add them all.
        init();

        // set high light component
        ClientUtil.setHighlightComponent(txtItemNumber);
    }

    /**
     * Although these are declared after the constructor, Java runs field initializers before the
     * constructor body, so they already exist when init runs.
     */
    JTextAreaLabel txtDescription = new JTextAreaLabel();
    JDatePicker txtShipDate = new JDatePicker();

    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]
{ "OPEN", "CLOSED" });
    JTextArea txtComments = new JTextArea();
    JTextArea txtPrivateNotes = new JTextArea();
    /**
     * Display-only, yet UpdateTransferShipperItemUI parses it both for its quantity check and to
     * write the transfer quantity back.
     */
    DisplayTextField txtTransferQty = new DisplayTextField();
    JLabel lbQtyShipped = new JLabel(WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"));
    JTextField txtAvgCost = new DisplayTextField();
    JTextField txtStdCost = new DisplayTextField();
    
    BB2RefDocListPane txtRefDoc2 = new BB2RefDocListPane(false, false, false, false);

    ReceiverOrShipperItemQtyPane qtyPane = new ReceiverOrShipperItemQtyPane(false);
    /**
     * Not a separate component: this is the field inside qtyPane, so text set here appears in the
     * quantity pane. This is also the field that confirmAction parses as the shipped quantity.
     */
    JTextField txtQtyShipped = qtyPane.getTextField();
    
    private void init()
    {
        // One row of two equal cells with a 10 pixel horizontal gap, holding leftPane and
        // rightPane in that order.
        setLayout(new GridLayout(1, 2, 10, 0));

        txtDescription.setRows(3);

        txtShipperNumber.setEditable(false);

        // Both text areas wrap at word boundaries and show three rows.
        txtComments.setText("");
        txtComments.setLineWrap(true);
        txtComments.setRows(3);
        txtComments.setWrapStyleWord(true);
        txtPrivateNotes.setText("");
        txtPrivateNotes.setLineWrap(true);
        txtPrivateNotes.setRows(3);
        txtPrivateNotes.setTabSize(8);
        txtPrivateNotes.setWrapStyleWord(true);

        setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("UpdateShipperItemGeneralPane.GeneralInformation"),
                new Insets(3, 10, 10, 10)));
        add(leftPane, null);
        add(rightPane, null);

        // Each label is added just before the component it describes, so the labels and fields
        // alternate in add order.
        leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Shipper")), null);
        leftPane.add(txtShipperNumber, null);
        leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ItemNumber")), null);
        leftPane.add(txtItemNumber, null);
        leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Part")), null);
        leftPane.add(txtPart, null);
        leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Description")), null);
        leftPane.add(new JScrollPane(txtDescription), null);

        leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ShipDate")), null);
        leftPane.add(txtShipDate, null);
        leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Comments")), null);
        leftPane.add(new JScrollPane(txtComments), null);
        
        rightPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.TransferQty")), null);
        rightPane.add(txtTransferQty, null);
        rightPane.add(lbQtyShipped, null);
        rightPane.add(qtyPane, null);
        rightPane.add(new JLabel(GeneralUtil.getString("General.AvgCostColon")));
        // The cost fields are added wrapped by PermissionPanel.getCostPanel, not directly.
        rightPane.add(PermissionPanel.getCostPanel(txtAvgCost));
        rightPane.add(new JLabel(GeneralUtil.getString("General.StdCostColon")));
        rightPane.add(PermissionPanel.getCostPanel(txtStdCost));
        rightPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Status")), null);
        rightPane.add(txtStatus, null);
        
        rightPane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.RefDoc2")));
        rightPane.add(txtRefDoc2);

        rightPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.PrivateNotes")), null);
        rightPane.add(new JScrollPane(txtPrivateNotes), null);
    }
    
    /**
     * Does nothing for a null VO. oldVo is passed only to the quantity pane, together with the
     * VO's transfer quantity.
     */
    public void setVO(TransferShipperItemVO vo, TransferShipperItemVO oldVo)
    {
        if (vo != null)
        {
            // Gives the reference-document pane the shipper number, the item number and the part
            // key before any fields are filled.
            txtRefDoc2.setOrderNumber(vo.getPk().getTransferShipperNumber(), vo.getPk().getTransferShipperItemNumber());
            txtRefDoc2.setPartPK(vo.getPartNumber(), vo.getPartType());
            
            txtShipperNumber.setText(vo.getPk().getTransferShipperNumber());
            txtItemNumber.setText(vo.getPk().getTransferShipperItemNumber());
            // Builds the part from its number, type and origin, and passes the revision and an
            // empty string alongside.
            txtPart.setData(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()), vo.getRevision(), "");
            txtComments.setText(vo.getItemComments());
            txtPrivateNotes.setText(vo.getItemPrivateNotes());
            txtStatus.setSelectedItem(vo.getStatus());
            txtDescription.setText(vo.getDescription());
            txtShipDate.setSelectedDate(vo.getShippedDate());
            // Quantities and costs are all formatted through getNumberStringControlledDecimal,
            // which is the counterpart of the parser used on confirm.
            txtTransferQty.setText(ClientUtil.getNumberStringControlledDecimal(vo.getTransferQty()));
            txtQtyShipped.setText(ClientUtil.getNumberStringControlledDecimal(vo.getShippedQty()));
            txtAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getAvgCost()));
            txtStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getStdCost()));
            // The reference-document pane gets the shipped quantity as its maximum and the
            // shipped-quantity field to work with, then gets the current reference documents.
            txtRefDoc2.setMaxQty(vo.getShippedQty());
            txtRefDoc2.setTextField(txtQtyShipped);
            txtRefDoc2.setRefDoc(vo.getRefDocTwoes());
            
            // Called last, after the shipped-quantity text has been set.
            qtyPane.setItem(vo, oldVo, vo.getTransferQty());
        }
    }

}
