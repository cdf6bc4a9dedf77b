/*
 * Shows one RMA item in a read-only property window. The constructor builds the layout once
 * through init. setVO then fills each display field from a ReturnMaterialAuthorizationItemVO and
 * enables or disables the description button according to whether a description was filled in. A
 * general-information block splits into a left column of identity fields and a right column of
 * quantities, prices and costs, above a tabbed area for public comments and private notes. The
 * three cost fields sit inside permission panels tied to VIEW_INVENTORY_COST.
 */
package bb.gui.sales.rma;

import bb.common.ReturnMaterialAuthorizationItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class RmaItemUI extends ClientUI {
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    /**
     * The button pane holds only help and close, so nothing typed into the display fields is ever
     * saved back from this window.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|close");
    JPanel generalInfoPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    GridLayout generalInfoPaneLayout = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel();
    /**
     * Both columns are filled in label-then-field pairs, so the order of the add calls in init
     * decides which label sits beside which field.
     */
    TableLayout leftPaneLayout = new TableLayout(10,3);
    TableLayout rightPaneLayout = new TableLayout(10,3);
    JLabel jLabel1 = new JLabel();
    JTextField txtDateReq = new DisplayTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtStatus = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    JTextField txtUnit = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    PartPKPane txtPart = new PartPKPane();
    JLabel jLabel5 = new JLabel();
    JTextField txtRmaItemNumber = new DisplayTextField();
    JLabel jLabel6 = new JLabel();
    JTextField txtRmaNumber = new DisplayTextField();
    JLabel jLabel7 = new JLabel();
    JTextField txtQty = new DisplayTextField();
    JLabel jLabel8 = new JLabel();
    JTextField txtQtyRec = new DisplayTextField();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JTextField txtPricePerUnit = new DisplayTextField();
    JTextField txtCurrentCost = new DisplayTextField();
    /**
     * The panel, not the bare field, is what gets added to the layout. Because it is given the
     * VIEW_INVENTORY_COST permission name, whether each cost shows depends on that permission.
     */
    PermissionPanel curCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST", txtCurrentCost);
    JTextField txtCurrentStdCost = new DisplayTextField();
    PermissionPanel stdCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST", txtCurrentStdCost);
    JTextField txtSalesOrderCost = new DisplayTextField();
    PermissionPanel soCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST", txtSalesOrderCost);
    JLabel jLabel11 = new JLabel();
    JTextField txtDiscount = new DisplayTextField();
    JTextField txtExtPrice = new DisplayTextField();
    /**
     * Assigned in init as an empty border of 3, 10, 0, 10 for mainPane, matching the insets of the
     * general-information title border.
     */
    Border border1;
    JTabbedPane commentPane = new JTabbedPane();
    JTextAreaLabel txtComment = new JTextAreaLabel();
    JTextAreaLabel txtNote = new JTextAreaLabel();
    BorderLayout borderLayout8 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JLabel lbDescription = new JLabel();
    JButton btnPartDesc = new BrowserButton();
    JTextField txtPartDescription = new DisplayTextField();
    
    public RmaItemUI() {
        init();
        // Called after init, so the window setup applies to the finished component tree.
        ClientUtil.setupWindow(this);
    }

    private void init() {
        border1 = BorderFactory.createEmptyBorder(3,10,0,10);
        this.setLayout(layout);
        mainPane.setLayout(mainPaneLayout);
        generalInfoPane.setLayout(generalInfoPaneLayout);
        // Two columns with 10-pixel gaps. leftPane is added before rightPane, so it becomes the
        // first column.
        generalInfoPaneLayout.setColumns(2);
        generalInfoPaneLayout.setHgap(10);
        generalInfoPaneLayout.setVgap(10);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        // Label numbers don't follow screen order. jLabel1 is the RMA label and jLabel6 the Status
        // label, while jLabel2 is the date-required label.
        jLabel1.setText(SalesUtil.getString("RmaItemUI.Rma"));
        jLabel2.setText(SalesUtil.getString("RmaItemUI.DateReq"));
        jLabel3.setText(SalesUtil.getString("RmaItemUI.Unit"));
        jLabel4.setText(SalesUtil.getString("RmaItemUI.Part"));
        jLabel5.setText(SalesUtil.getString("RmaItemUI.RmaItem"));
        jLabel6.setText(SalesUtil.getString("RmaItemUI.Status"));
        jLabel7.setText(SalesUtil.getString("RmaItemUI.Qty"));
        jLabel8.setText(SalesUtil.getString("RmaItemUI.QtyRec"));
        jLabel9.setText(SalesUtil.getString("RmaItemUI.CostUnit"));
        jLabel10.setText(SalesUtil.getString("RmaItemUI.Discount"));
        jLabel11.setText(SalesUtil.getString("RmaItemUI.ExtPrice"));
        generalInfoPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("RmaItemUI.GeneralInformation"), new Insets(3, 10, 0, 10)));
        mainPane.setBorder(border1);
        jPanel4.setLayout(borderLayout8);
        lbDescription.setText(SalesUtil.getString("RmaItemUI.PartDescription"));
        // The description can be too long for its field, so the button opens the full text through
        // CommonUI.showTextArea. The button is only enabled when text is present, as decided after
        // setVO.
        btnPartDesc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                CommonUI.showTextArea(txtPartDescription);
            }
        });
        this.add(mainPane, java.awt.BorderLayout.CENTER);
        mainPane.add(generalInfoPane, java.awt.BorderLayout.NORTH);
        this.add(buttonPane, java.awt.BorderLayout.SOUTH);
        // Left column order: RMA number, RMA item number, part, description, unit, date required,
        // status.
        leftPane.add(jLabel1, null);
        leftPane.add(txtRmaNumber, null);
        leftPane.add(jLabel5, null);
        leftPane.add(txtRmaItemNumber, null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtPart, null);
        leftPane.add(lbDescription, null);
        // jPanel4 puts the description field in the center and its button to the east, so both
        // together fill one field cell of leftPane.
        leftPane.add(jPanel4, null);
        jPanel4.add(txtPartDescription, java.awt.BorderLayout.CENTER);
        jPanel4.add(btnPartDesc,java.awt.BorderLayout.EAST);
        leftPane.add(jLabel3, null);
        leftPane.add(txtUnit, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtDateReq, null);
        leftPane.add(jLabel6, null);
        leftPane.add(txtStatus, null);
        generalInfoPane.add(leftPane, null);
        generalInfoPane.add(rightPane, null);
        // Right column order: quantity, received quantity, price per unit, the three
        // permission-guarded costs, discount, extended price. jLabel9 uses the CostUnit text key
        // but labels txtPricePerUnit.
        rightPane.add(jLabel7, null);
        rightPane.add(txtQty, null);
        rightPane.add(jLabel8, null);
        rightPane.add(txtQtyRec, null);
        rightPane.add(jLabel9, null);
        rightPane.add(txtPricePerUnit, null);
        rightPane.add(new JLabel(SalesUtil.getString("RmaItemUI.CurrentCost")), null);
        rightPane.add(curCostPerPane, null);
        rightPane.add(new JLabel(SalesUtil.getString("RmaItemUI.CurrentStdCost")), null);
        rightPane.add(stdCostPerPane, null);
        rightPane.add(new JLabel(SalesUtil.getString("RmaItemUI.CostWhenSold")), null);
        rightPane.add(soCostPerPane, null);
        rightPane.add(jLabel10, null);
        rightPane.add(txtDiscount, null);
        rightPane.add(jLabel11, null);
        rightPane.add(txtExtPrice, null);
        mainPane.add(commentPane, java.awt.BorderLayout.CENTER);
        // Each text area is wrapped in a scroll pane, so long comments scroll inside their tab.
        commentPane.add(new JScrollPane(txtComment), SalesUtil.getString("RmaItemUI.Comments"));
        commentPane.add(new JScrollPane(txtNote), SalesUtil.getString("RmaItemUI.PrivateNotes"));
    }

    public void setVO(ReturnMaterialAuthorizationItemVO vo) {
        // A null VO leaves the window unchanged, including its title and the enabled state of the
        // description button.
        if(vo == null) {
            return;
        }
        // Example: RMA number 1001 and item number 2 give "1001.2" followed directly by the
        // localized ItemProperties text, with no separator added.
        this.setTitle(vo.getPk().getRmaNumber()+"."+
                vo.getPk().getRmaItemNumber()+
                SalesUtil.getString("RmaItemUI.ItemProperties"));
        txtComment.setText(vo.getRmaItemComments());
        // Costs use the controlled-decimal formatter, the discount uses the plain number formatter
        // and the extended price uses the two-digit formatter, so these fields can show different
        // numbers of decimal places.
        txtPricePerUnit.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit()));
        txtCurrentCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCurrentCost()));
        txtCurrentStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCurrentStdCost()));
        txtSalesOrderCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getSalesCost()));
        txtDateReq.setText(ClientUtil.getDateLocalString(vo.getDelivery()));
        txtDiscount.setText(ClientUtil.getNumberString(vo.getDiscount()));
        txtExtPrice.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getExtendPrice()));
        // The part pane takes the number, type and origin separately rather than one combined
        // string.
        txtPart.setBB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
        txtPartDescription.setText(vo.getDescription());
        txtNote.setText(vo.getRmaItemPrivateNotes());
        txtQty.setText(ClientUtil.getNumberString(vo.getQuantity()));
        txtQtyRec.setText(ClientUtil.getNumberString(vo.getReceivedQuantity()));
        txtRmaItemNumber.setText(vo.getPk().getRmaItemNumber());
        txtRmaNumber.setText(vo.getPk().getRmaNumber());
        txtStatus.setText(vo.getStatus());
        txtUnit.setText(vo.getUnit());
        
        // Must run after txtPartDescription is filled, because it reads that field's current text.
        setComponentPropertiesAfterSettingData();
    }
    
    private void setComponentPropertiesAfterSettingData() {
        // Only an exactly empty string disables the button; whitespace-only text keeps it enabled.
        if(!"".equals(txtPartDescription.getText())) {
            btnPartDesc.setEnabled(true);
        }else {
            btnPartDesc.setEnabled(false);
        }
    }
}
