/*
 * Lays out read-only packing box details in two titled grids: general information above and box
 * measurements below. This class only builds the layout and never sets the field values. The
 * fields have package access and no setters.
 */
package bb.gui.ware.invoice;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PackingBoxGeneralInfoPane extends JPanel {
    JPanel infoPane = new JPanel();
    JTextField txtPackingBox = new DisplayTextField();
    /**
     * The invoice number field is the only one built with the true argument.
     */
    JTextField txtPFNumber = new DisplayTextField(true);
    StatusTextField txtStatus = new StatusTextField();
    JTextField txtShipVia = new DisplayTextField();
    JTextField txtShipToID = new DisplayTextField();
    JTextField txtShipToName = new DisplayTextField();
    
    JPanel boxinfoPane = new JPanel();
    JTextField txtDims = new DisplayTextField();
    JTextField txtNetWeight = new DisplayTextField();
    JTextField txtGrossWeight = new DisplayTextField();
    JTextField txtWtUnits = new DisplayTextField();
    
    public PackingBoxGeneralInfoPane() {
        init();        
    }
    private void init() {
    	this.setLayout(new BorderLayout());
        
        infoPane.setBorder(ClientUtil.createTitleBorder(BB2Translator.getString("PackingBoxGeneralInfoPane.GeneralInformation"),new Insets(0,10,0,10)));
        // Four columns that alternate label and field, in three rows; each constraint is
        // "column,row", so "3,2" puts the ship-to name in the fourth column of the third row.
        infoPane.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0},new double[]{-2.0, -2.0, -2.0},5,0));
        infoPane.add(new JLabel(WareHouseUtil.getString("PackingBoxGeneralInfoPane.PFInvoice")),"0,0");
        infoPane.add(txtPFNumber, "1,0");
        infoPane.add(new JLabel(WareHouseUtil.getString("PackingBoxGeneralInfoPane.ShipVia")),"2,0");
        infoPane.add(txtShipVia, "3,0");
        infoPane.add(new JLabel(WareHouseUtil.getString("PackingBoxGeneralInfoPane.PackingBox")),"0,1");
        infoPane.add(txtPackingBox, "1,1");
        infoPane.add(new JLabel(WareHouseUtil.getString("PackingBoxGeneralInfoPane.ShipToID")),"2,1");
        infoPane.add(txtShipToID, "3,1");
        infoPane.add(new JLabel(WareHouseUtil.getString("PackingBoxGeneralInfoPane.Status")),"0,2");
        infoPane.add(txtStatus, "1,2");
        infoPane.add(new JLabel(WareHouseUtil.getString("PackingBoxGeneralInfoPane.ShipToName")),"2,2");
        infoPane.add(txtShipToName, "3,2");
        
        boxinfoPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("PackingBoxGeneralInfoPane.BoxInfo"),new Insets(0,10,0,10)));
        // One row of eight columns that holds four label and field pairs: dimensions, net weight,
        // gross weight and weight units.
        boxinfoPane.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0},new double[]{-1.0},5,0));
        boxinfoPane.add(new JLabel(WareHouseUtil.getString("PackingBoxGeneralInfoPane.Dims")),"0,0");
        boxinfoPane.add(txtDims, "1,0");
        boxinfoPane.add(new JLabel(WareHouseUtil.getString("PackingBoxGeneralInfoPane.NetWeight")),"2,0");
        boxinfoPane.add(txtNetWeight, "3,0");
        boxinfoPane.add(new JLabel(WareHouseUtil.getString("PackingBoxGeneralInfoPane.GrossWeight")),"4,0");
        boxinfoPane.add(txtGrossWeight, "5,0");
        boxinfoPane.add(new JLabel(WareHouseUtil.getString("PackingBoxGeneralInfoPane.WtUnits")),"6,0");
        boxinfoPane.add(txtWtUnits, "7,0");
        
        // General information takes the CENTER and the box measurements the SOUTH, so any extra
        // height goes to the upper grid.
        this.add(infoPane, BorderLayout.CENTER);
        this.add(boxinfoPane, BorderLayout.SOUTH);
    }
}
