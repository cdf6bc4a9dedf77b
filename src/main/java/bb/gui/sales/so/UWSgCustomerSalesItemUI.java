/*
 * Edits one SGSaleItemVO in a single bordered form. The constructor lays out the fields and then
 * fills them from the item, and beforeLeave validates the input and copies it back into that same
 * item. The layout is a TableLayoutEx grid of four label-and-field column pairs and six rows, with
 * the description and comments stretched across several columns. The item given to the constructor
 * or to setVO is kept in vo, so beforeLeave writes into whichever item was set last.
 */
package bb.gui.sales.so;

import bb.common.SGSaleItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Only beforeLeave can refuse the step; the other UpdateStep methods either accept unconditionally
 * or do nothing.
 */
public class UWSgCustomerSalesItemUI extends JPanel implements UpdateStep {

    private JTextField txtID = new DisplayTextField();

    private JLabel lbCustID = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.CustomerID"));
    private AddressBrowserPickPane txtCustID = new AddressBrowserPickPane();

    private JLabel lbSalesOrderNumber = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.SO"));
    private JTextField txtSalesOrderNumber = new JTextField();

    private JLabel lbSOItemNumber = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.SOItem"));
    private JTextField txtSOItemNumber = new JTextField();

    private JLabel lbWorkOrderNumber = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.WO"));
    private JTextField txtWorkOrderNumber = new JTextField();

    private JLabel lbWOItemNumber = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.WOItem"));
    private JTextField txtWOItemNumber = new JTextField();

    private JLabel lbCustPO = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.CustomerPO"));
    private JTextField txtCustPO = new JTextField();

    private JLabel lbDataShipped = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.ShipDate"));
    private JDatePicker txtDateShipped = new JDatePicker();

    private JLabel lbPartNumber = new JLabel(SalesUtil.getString( "PartCatalogAddPane.Part"));
    private PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();

    private JLabel lbPartType =new JLabel(SalesUtil.getString("PartCatalogAddPane.PartType"));
    private PartTypeComboBox txtPartType= new PartTypeComboBox();

    private JLabel lbPartFrom =new JLabel(SalesUtil.getString("PartCatalogAddPane.PartFrom"));
    private PartFromComboBox txtPartFrom= new PartFromComboBox();

    private JLabel lbModelNumber = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.Model"));
    private JTextField txtModelNumber = new JTextField();

    private JLabel lbUnit =new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.Unit"));
    private JTextField txtUnit= new JTextField();

    private JLabel lbQty =new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.Quantiy"));
    private JTextField txtQty= new JTextField();

    private JLabel lbRevision =new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.Revision"));
    private JTextField txtRevision= new JTextField();

    private JLabel lbMfg =new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.MFG"));
    private JTextField txtMfg= new JTextField();

    private JLabel lbMpn =new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.MPN"));
    private JTextField txtMpn= new JTextField();

    private JLabel lbSerialNumber =new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.Serial"));
    private JTextField txtSerialNumber= new JTextField();

    private JLabel lbDescription =new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.Description"));
    private JTextField txtDescription= new JTextField();

    private JLabel lbComments =new JLabel(SalesUtil.getString("PartCatalogAddPane.Comment"));
    private JTextArea txtComments= new JTextArea();

    // -2.0 = preferred size, -1.0 = fill remaining space
    double cols[] = {-2.0,-1.0,
                     -2.0,-1.0,
                     -2.0,-1.0,
                     -2.0,-1.0
    };
    /**
     * Six rows, all at preferred height, matching the row indices 0 to 5 used in init; a component
     * placed in a further row would need another entry here.
     */
    double rows[] = {-2.0,-2.0,-2.0,
                     -2.0,-2.0,
                     -2.0

    };

    TableLayoutEx tablelayout = new TableLayoutEx(cols, rows, 5, 5);

    SGSaleItemVO vo = null;

    /**
     * init runs first so every component is already in the layout when setVO gives it a value and
     * stores the item.
     */
    public UWSgCustomerSalesItemUI(SGSaleItemVO vo) {
        init();
        setVO(vo);
    }

    private void init(){
        this.setLayout(tablelayout);
        this.setBorder(ClientUtil.createGeneralTitleBorder());

        // Columns 0-1 hold the sales and work order numbers, 2-3 part data, 4-5 model, unit,
        // serial and ship date, and 6-7 customer data. Row 4 pairs quantity with a description
        // spanning columns 3 to 7, and row 5 gives comments columns 1 to 7.
        this.add(lbSalesOrderNumber,"0,0");
        this.add(txtSalesOrderNumber,"1,0");

        this.add(lbSOItemNumber,"0,1");
        this.add(txtSOItemNumber,"1,1");

        this.add(lbWorkOrderNumber,"0,2");
        this.add(txtWorkOrderNumber,"1,2");

        this.add(lbWOItemNumber,"0,3");
        this.add(txtWOItemNumber,"1,3");

        this.add(lbDescription,"2,4");
        this.add(txtDescription,"3,4,7,4");

        this.add(lbComments,"0,5");
        this.add(new JScrollPane(txtComments),"1,5,7,5");
        // Comments get three visible rows and wrap at word boundaries, and the scroll pane added
        // above handles longer text.
        txtComments.setRows(3);
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtComments.setEditable(true);

        this.add(lbPartNumber,"2,0");
        this.add(txtPartNumber,"3,0");
        this.add(lbPartType,"2,1");
        this.add(txtPartType,"3,1");
        this.add(lbPartFrom,"2,2");
        this.add(txtPartFrom,"3,2");
        this.add(lbRevision,"2,3");
        this.add(txtRevision,"3,3");
        
        this.add(lbQty,"0,4");
        this.add(txtQty,"1,4");

        this.add(lbModelNumber,"4,0");
        this.add(txtModelNumber,"5,0");
        this.add(lbUnit,"4,1");
        this.add(txtUnit,"5,1");
        this.add(lbSerialNumber,"4,2");
        this.add(txtSerialNumber,"5,2");
        this.add(lbDataShipped,"4,3");
        this.add(txtDateShipped,"5,3");

        this.add(lbCustID,"6,0");
        this.add(txtCustID,"7,0");
        this.add(lbCustPO,"6,1");
        this.add(txtCustPO,"7,1");
        this.add(lbMfg,"6,2");
        this.add(txtMfg,"7,2");
        this.add(lbMpn,"6,3");
        this.add(txtMpn,"7,3");


    }

    /**
     * Replaces the item being edited and loads all of its values into the fields; nothing is read
     * back first, so edits not yet saved by beforeLeave are overwritten.
     */
    public void setVO(SGSaleItemVO vo){
        this.vo = vo;

        txtID.setText(vo.getIi().toString());
        txtPartNumber.setText(vo.getPartNumber());
        txtPartType.setSelectedItem(vo.getPartType());
        txtPartFrom.setSelectedItem(vo.getPartFrom());
        txtComments.setText(vo.getComments());
        txtCustID.setText(vo.getCustID());
        txtCustPO.setText(vo.getCustPONumber());
        txtDateShipped.setSelectedDate(vo.getDateShipped());
        txtDescription.setText(vo.getDescription());
        txtMfg.setText(vo.getMfg());
        txtModelNumber.setText(vo.getModelNumber());
        txtMpn.setText(vo.getMpn());
        // Quantity is shown through ClientUtil.getNumberString, and beforeLeave turns the text
        // back with ClientUtil.getStringNumber.
        txtQty.setText(ClientUtil.getNumberString(vo.getQuantity()));
        txtRevision.setText(vo.getRevision());
        txtSalesOrderNumber.setText(vo.getSalesOrderNumber());
        txtSerialNumber.setText(vo.getSerialNumber());
        txtSOItemNumber.setText(vo.getSalesOrderItemNumber());
        txtUnit.setText(vo.getUnit());
        txtWOItemNumber.setText(vo.getWorkOrderItemNumber());
        txtWorkOrderNumber.setText(vo.getWorkOrderNumber());

        // Marks the sales order, sales order item and customer ID labels as required, the same
        // three fields beforeLeave insists on; this runs on every setVO call.
        ClientUtil.setRequisiteLabel(new JLabel[] {lbSalesOrderNumber,lbSOItemNumber,lbCustID});
    }

    @Override
    public void afterActive() {
    }

    @Override
    public boolean beforeFinish() {
        return true;
    }

    @Override
    public boolean beforeLeave() {
        // If CommonUI.showInputRequired rejects any of the three required fields, which it names
        // by label text without the trailing colon, the step stays open and the item is not
        // touched.
        if(!CommonUI.showInputRequired(new JTextField[] {txtSalesOrderNumber,txtSOItemNumber,txtCustID.getTextField()},
                               new String[] {
                               StringUtil.removeLastColon(SalesUtil.getString(
                                "UWSgCustomerSalesItemUI.SO")),
                               StringUtil.removeLastColon(SalesUtil.getString(
                                "UWSgCustomerSalesItemUI.SOItem")),
                               StringUtil.removeLastColon(SalesUtil.getString(
                                "UWSgCustomerSalesItemUI.CustomerID"))
                               }))
            return false;

        // Fields are copied into the item in sequence. A bad quantity returns false after part,
        // comments, customer, ship date, description, MFG, model and MPN have already been written
        // into the item.
        vo.setPartNumber(txtPartNumber.getText());
        vo.setPartType(txtPartType.getSelectedItem().toString());
        vo.setPartFrom(txtPartFrom.getSelectedItem().toString());
        vo.setComments(txtComments.getText());
        vo.setCustID(txtCustID.getText());
        vo.setCustPONumber(txtCustPO.getText());
        vo.setDateShipped(txtDateShipped.getSelectedDate());
        vo.setDescription(txtDescription.getText());
        vo.setMfg(txtMfg.getText());
        vo.setModelNumber(txtModelNumber.getText());
        vo.setMpn(txtMpn.getText());
        // The quantity text goes through ClientUtil.getStringNumber and then into a BigDecimal. A
        // string BigDecimal cannot parse is reported to the user and the step is not left.
        try {
            vo.setQuantity(new BigDecimal(ClientUtil.getStringNumber(txtQty.getText())));
        } catch (NumberFormatException e) {
            CommonUI.showWarning(this, StringUtil.removeLastColon(lbQty.getText()) + ": " + txtQty.getText());
            txtQty.requestFocusInWindow();
            return false;
        }
        // These remaining fields are written only once the quantity has parsed.
        vo.setRevision(txtRevision.getText());
        vo.setSalesOrderItemNumber(txtSOItemNumber.getText());
        vo.setSalesOrderNumber(txtSalesOrderNumber.getText());
        vo.setSerialNumber(txtSerialNumber.getText());
        vo.setUnit(txtUnit.getText());
        vo.setWorkOrderItemNumber(txtWOItemNumber.getText());
        vo.setWorkOrderNumber(txtWorkOrderNumber.getText());
        
        return true;
    }

    @Override
    public void doHelp() {
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isFinishable() {
        return true;
    }
}
