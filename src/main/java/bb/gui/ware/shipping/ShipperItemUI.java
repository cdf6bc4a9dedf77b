/*
 * Shows one shipper item in a display-only window. init builds a titled form in two side-by-side
 * columns. The left column holds shipper, item, status, part, description and ship date. The right
 * column holds serial number, quantities, reference document, cost, price, tax and unit. Below the
 * form sit two tabs, for comments and private notes. The constructor builds the layout, and setVO
 * then fills every field from a ShipperItemVO, as the item table's renderer does after creating
 * the window.
 */
package bb.gui.ware.shipping;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.ShipperItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Displays the shipper item informations.
 */
public class ShipperItemUI extends ClientUI
{
    BorderLayout layout=new BorderLayout();
    JPanel mainPane=new JPanel();
    /**
     * Only help and close buttons are offered, so the window cannot change the item.
     */
    ButtonPane windowButtonPane=ButtonPaneFactory.createButtonPane("help|close");

    JLabel jLabel1=new JLabel();
    JTextField txtShipperNumber=new DisplayTextField();
    JLabel lbDoc=new JLabel();
    JTextField txtDocument=new DisplayTextField();
    JLabel jLabel5=new JLabel();
    StatusTextField txtStatus=new StatusTextField();
    JPanel jPanel1=new JPanel();
    BorderLayout borderLayout1=new BorderLayout();
    JLabel jLabel7=new JLabel();
    JTextField txtItem=new DisplayTextField();
    JPanel jPanel2=new JPanel();
    BorderLayout borderLayout2=new BorderLayout();
    BrowserButton btnDocument=new BrowserButton();
    JLabel jLabel4=new JLabel();
    JLabel jLabel9=new JLabel();
    PartPKPane partPkPane=new PartPKPane();
    JLabel jLabel10=new JLabel();
    JTextField txtSOQuantity=new DisplayTextField();
    JLabel jLabel11=new JLabel();
    JTextField txtQuantityShip=new DisplayTextField();
    JLabel jLabel12=new JLabel();
    JTextField txtSerialNumber=new DisplayTextField();

    JTextArea txtComment=new JTextArea();
    JTextArea txtPrivateNote=new JTextArea();
    JScrollPane jScrollPane4=new JScrollPane();
    JScrollPane jScrollPane3=new JScrollPane();
    JTabbedPane tab=new JTabbedPane();

    /**
     * Holds the item last passed to setVO; btnPart_actionPerformed reads the part number and type
     * from it.
     */
    ShipperItemVO vo=null;
    JPanel rightPane=new JPanel();
    JPanel leftPane=new JPanel();
    TableLayout leftLayout=new TableLayout(10, 5);
    TableLayout rightLayout=new TableLayout(10, 5);
    BorderLayout borderLayout3=new BorderLayout();

    JPanel pane=new JPanel();
    GridLayout gridLayout1=new GridLayout();
    JPanel descPane=new JPanel();
    JScrollPane jScrollPane1=new JScrollPane();
    JTextArea txtPartDescription=new JTextArea();

    /**
     * These labels get their text when the field is created, while the earlier labels get theirs
     * in init.
     */
    JLabel lbCost=new JLabel(WareHouseUtil.getString("WorkOrderIssueItemPane.Cost"));
    JTextField txtCost=new DisplayTextField();
    JLabel lbShipDate=new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ShipDate"));
    JTextField txtShipDate=new DisplayTextField();
    JLabel lbPrice=new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.PriceUnit"));
    JTextField txtPrice=new DisplayTextField();
    JLabel lbTaxRate=new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Tax"));
    JTextField txttaxRate=new DisplayTextField();
    JLabel lbUnit=new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Unit"));
    JTextField txtUnit=new DisplayTextField();
    
    /**
     * Construct an instance of this class.
     */
    public ShipperItemUI()
    {
        // If init throws, the trace is printed and the window is still set up, possibly with a
        // partly built form.
        try
        {
            init();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        ClientUtil.setupWindow(this);

    }

    private void init()
    {
        this.setTitle(WareHouseUtil.getString("ShipperItemUI.Title"));
        this.setLayout(layout);
        // The General Information border wraps the two-column form, with the given insets around
        // the title.
        mainPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("ShipperItemUI.GeneralInformation"),new Insets(3,10,10,10)));
        mainPane.setLayout(borderLayout3);
        jLabel1.setText(WareHouseUtil.getString("ShipperItemUI.Shipper"));
        lbDoc.setText(WareHouseUtil.getString("ShipperItemUI.RefDoc"));
        jLabel5.setText(WareHouseUtil.getString("ShipperItemUI.Status"));
        jPanel1.setLayout(borderLayout1);
        jPanel1.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        jLabel7.setText(WareHouseUtil.getString("ShipperItemUI.Item"));
        jPanel2.setLayout(borderLayout2);
        jLabel4.setText(WareHouseUtil.getString("ShipperItemUI.Part"));
        jLabel9.setText(WareHouseUtil.getString("ReceiverItemUI.Description"));
        jLabel10.setText(WareHouseUtil.getString("ShipperItemUI.SOQty"));
        jLabel11.setText(WareHouseUtil.getString("ShipperItemUI.QtyShip"));
        jLabel12.setText(WareHouseUtil.getString("ShipperItemUI.Serial"));

        // Comments and private notes wrap at word boundaries, show four rows, start empty and
        // cannot be edited.
        txtComment.setWrapStyleWord(true);
        txtComment.setRows(4);
        txtComment.setLineWrap(true);
        txtComment.setText("");
        txtComment.setEditable(false);
        txtPrivateNote.setWrapStyleWord(true);
        txtPrivateNote.setRows(4);
        txtPrivateNote.setLineWrap(true);
        txtPrivateNote.setText("");
        txtPrivateNote.setEditable(false);
        leftPane.setLayout(leftLayout);
        rightPane.setLayout(rightLayout);
        // pane places the left and right panes side by side with a 10 pixel horizontal gap.
        pane.setLayout(gridLayout1);
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        descPane.setLayout(new BorderLayout());
        // The part description is read-only, wraps at words and starts two rows tall inside its
        // own scroll pane.
        txtPartDescription.setEditable(false);
        txtPartDescription.setLineWrap(true);
        txtPartDescription.setRows(2);
        txtPartDescription.setWrapStyleWord(true);
        borderLayout3.setVgap(5);
        pane.add(leftPane);
        // Labels and their fields are added in pairs, in the order they are displayed down the
        // left column.
        leftPane.add(jLabel1);
        leftPane.add(txtShipperNumber);
        leftPane.add(jLabel7);
        leftPane.add(txtItem);
        leftPane.add(jLabel5);
        leftPane.add(txtStatus);
        leftPane.add(jLabel4);
        leftPane.add(partPkPane);
        leftPane.add(jLabel9);
        leftPane.add(descPane);
        leftPane.add(lbShipDate);
        leftPane.add(txtShipDate);
        pane.add(rightPane);
        // The right column follows the same label-then-field pairing, starting with the serial
        // number.
        rightPane.add(jLabel12);
        rightPane.add(txtSerialNumber);
        rightPane.add(jLabel11);
        rightPane.add(txtQuantityShip);
        rightPane.add(jLabel10);
        rightPane.add(txtSOQuantity);
        rightPane.add(lbDoc);
        rightPane.add(jPanel2);
        rightPane.add(lbCost);
        rightPane.add(txtCost);
        rightPane.add(lbPrice);
        rightPane.add(txtPrice);
        rightPane.add(lbTaxRate);
        rightPane.add(txttaxRate);
        rightPane.add(lbUnit);
        rightPane.add(txtUnit);       

        // The reference document text fills the row, with its browser button at the right end.
        jPanel2.add(txtDocument, BorderLayout.CENTER);
        jPanel2.add(btnDocument, BorderLayout.EAST);
        // The window buttons sit along the bottom. jPanel1 fills the rest, with the form at its
        // top and the tabs taking the remaining height.
        this.add(windowButtonPane, BorderLayout.SOUTH);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(mainPane, BorderLayout.NORTH);
        jPanel1.add(tab, BorderLayout.CENTER);

        // The comments tab is added first, so it is the tab selected when the window opens.
        tab.add(jScrollPane3, WareHouseUtil.getString("ShipperItemUI.Comments"));
        tab.add(jScrollPane4, WareHouseUtil.getString("ShipperItemUI.PrivateNote"));
        jScrollPane4.getViewport().add(txtPrivateNote, null);
        jScrollPane3.getViewport().add(txtComment, null);
        jScrollPane1.getViewport().add(txtPartDescription);
        descPane.add(jScrollPane1);
        mainPane.add(pane, BorderLayout.CENTER);
    }

    /**
     * Sets the vo.
     * 
     * @param vo the vo.
     */
    public void setVO(ShipperItemVO vo)
    {
        // The item is stored even when it is null; a null item leaves every field showing what it
        // showed before.
        this.vo=vo;
        if(vo!=null)
        {
            // Both the shipper number and the item number come from the item's primary key.
            txtShipperNumber.setText(vo.getPk().getShipperNumber());
            txtItem.setText(vo.getPk().getShipperItemNumber());
            txtStatus.setText(vo.getStatus());
            // Part number, type and origin are combined into a BB2Part so the part pane can
            // display them together.
            BB2Part part = new BB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom());
            partPkPane.setBB2Part(part);
            txtPartDescription.setText(vo.getDescription());
            // Quantities and ship date are converted with toString; a null value is shown as empty.
            txtSOQuantity.setText(ClientUtil.getNullString(vo.getSoQuantity()));
            txtQuantityShip.setText(ClientUtil.getNullString(vo.getQuantityShip()));
            txtSerialNumber.setText(vo.getSerialNumber());
            txtDocument.setText(vo.getReferenceDoc1());
            // Cost and price use controlled-decimal number formatting, while the tax rate uses
            // plain number formatting.
            txtCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getAverageCost()));
            txtShipDate.setText(ClientUtil.getNullString(vo.getDateShipped()));
            txtPrice.setText(ClientUtil.getNumberStringControlledDecimal(vo.getListPrice()));
            txttaxRate.setText(ClientUtil.getNumberString(vo.getTaxRate()));
            txtUnit.setText(vo.getUnit());
            // With no first reference document, the browse button is disabled so nothing can be
            // opened.
            if(ClientUtil.stringIsEmpty(vo.getReferenceDoc1())) btnDocument.setEnabled(false);
            txtComment.setText(vo.getShipperItemComments());
            txtPrivateNote.setText(vo.getShipperItemPrivateNotes());
        }
    }

    /**
     * Opens the part window from the stored item's part number and type; setVO must have been
     * called with an item first.
     */
    void btnPart_actionPerformed(ActionEvent e)
    {
        PartPK pk=new PartPK();
        pk.setPartNumber(vo.getPartNumber());
        pk.setPartType(vo.getPartType());
        PartActionManager.showPart(this, pk);
    }
}
