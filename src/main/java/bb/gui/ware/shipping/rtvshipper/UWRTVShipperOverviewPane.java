/*
 * Shows and edits the header of a return-to-vendor shipper as one step of a step-based update
 * flow. The constructor first lays out the labels and fields in a four-column grid, then copies
 * the shipper value object into the fields. That value object stays in this pane and is the state
 * shared with beforeLeave. When the user leaves the step, beforeLeave trims the text, checks the
 * vendor, bill-to and ship-to names, and only if all three pass writes the vendor ID, status, PO
 * number, change order and change-order comment back into that same object. The other step
 * callbacks return fixed values or do nothing.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.common.Constant;
import bb.common.RtvShipperVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.RefDocBrowserPane;
import bb.gui.swing.browserpane.ShipperBrowserPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWRTVShipperOverviewPane 
        extends JPanel 
        implements UpdateStep 
{
    private ShipperBrowserPane txtShipperNumber = new ShipperBrowserPane();// no need to check the name

    /**
     * Offers only SHIPPED and CLOSED; the constructor selects the value object's status, and
     * beforeLeave writes the selected item's string back as the status.
     */
    private JComboBox txtShipperStatus = new GeneralStatusComboBox(new String[] {"SHIPPED","CLOSED"});

    private JTextField txtDate = new DisplayTextField();

    private RefDocBrowserPane txtRTVNumber = new RefDocBrowserPane();
    
    private AddressBrowserAndPickPane txtVendorID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.VENDOR);

    private AddressBrowserAndPickPane txtBillToID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.VENDOR);

    private AddressBrowserAndPickPane txtShipToID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.VENDOR);

    private JTextField txtBillToName = new DisplayTextField();

    private JTextField txtPONumber = new JTextField();

    private JTextField txtShipToName = new DisplayTextField();

    private JTextField txtVendorName = new DisplayTextField();
    
    private ChageOrderEditPane txtCO = new ChageOrderEditPane();
    
    /**
     * When this is null, the fields stay empty and beforeLeave skips all checks and allows
     * leaving.
     */
    private RtvShipperVO vo = null;

    public UWRTVShipperOverviewPane(RtvShipperVO vo) {
        // init runs first so every component is already placed in the grid before any value is set
        // into it.
        init();
        this.vo = vo;
        if(vo != null) {
            txtShipperNumber.setText(vo.getRtvShipperNumber());
            txtRTVNumber.setText(vo.getRtvNumber());
            // The date is shown as a local time string in a display field and is never read back
            // into the value object.
            txtDate.setText(ClientUtil.getTimeLocalString(vo.getDateShipped()));
            txtShipperStatus.setSelectedItem(vo.getStatus());
            txtPONumber.setText(vo.getPoNumber());
            txtVendorID.setText(vo.getVendorId());
            txtBillToID.setText(vo.getBilltoId());
            txtShipToID.setText(vo.getShipToId());
            txtCO.setText(vo.getChangeOrder());
            txtCO.setCOComment(vo.getCoComments());
            
            // Each name field is filled only when its address info is present; otherwise it stays
            // blank while the ID field may still show an ID.
            if(vo.getBillToAddressInfo() != null) {
                txtBillToName.setText(vo.getBillToAddressInfo().getName());
            }

            if(vo.getShipToAddressInfo() != null) {
                txtShipToName.setText(vo.getShipToAddressInfo().getName());
            }
            
            if(vo.getVendorAddressInfo() != null) {
                txtVendorName.setText(vo.getVendorAddressInfo().getName());
            }
        }
    }

    private void init() {
        // The four column sizes and six row sizes define the grid; every add below places a
        // component at "column,row", with label/field pairs in columns 0-1 and 2-3.
        this.setLayout(new TableLayoutEx(
                        new double[] {-2,-1,-2,-1},
                        new double[] {-2,-2,-2,-2,-2,-2}, 5, 0));
        
        this.add( new JLabel(WareHouseUtil.getString("RTVShipperUIGeneralPane.RTVShipper")),"0,0" );
        this.add( txtShipperNumber,"1,0" );
        
        this.add( new JLabel(PurchasingUtil.getString("RTVUIGeneralInfoPane.RTV")),"0,1"  );
        this.add( txtRTVNumber,"1,1" );

        this.add( new JLabel(WareHouseUtil.getString("UWShipperOverviewPane.Date")),"0,2" );
        this.add( txtDate,"1,2" );
        
        this.add( new JLabel(WareHouseUtil.getString("UWShipperOverviewPane.ShipperStatus")),"0,3" );
        this.add( txtShipperStatus,"1,3" );
                
        this.add( new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.CO")),"0,4" );
        this.add( txtCO,"1,4" );
                
        this.add( new JLabel(WareHouseUtil.getString("UWRTVShipperOverviewPane.OurPO")),"0,5" );
        this.add( txtPONumber,"1,5" );
        
        // The three ID labels go through getRequisiteLabelString, which sets them apart from the
        // name labels that do not.
        this.add(new JLabel(
                ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("UWRTVShipperOverviewPane.VendorID")) ), 
                "2,0" );
        this.add( txtVendorID, "3,0" );

        this.add(new JLabel(
                WareHouseUtil.getString("UWRTVShipperOverviewPane.VendorName")), 
                "2,1" );
        this.add( txtVendorName, "3,1" );
        
        this.add(new JLabel(
                ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("UWShipperOverviewPane.BillToID")) ), 
                "2,2" );
        this.add( txtBillToID, "3,2" );

        this.add(new JLabel(
                WareHouseUtil.getString("UWShipperOverviewPane.BillToName")), 
                "2,3" );
        this.add( txtBillToName, "3,3" );
        
        this.add(new JLabel(
            ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("UWShipperOverviewPane.ShipToID")) ), 
            "2,4" );
        this.add( txtShipToID, "3,4" );
        
        this.add(new JLabel(
                WareHouseUtil.getString("UWShipperOverviewPane.ShipToName")), 
                "2,5" );
        this.add( txtShipToName, "3,5" );
        
        // Only the shipper number's inner text field is registered for highlighting.
        ClientUtil.setHighlightComponent(txtShipperNumber.getTextField());
    }

    public String getDescription() {
        // The description embeds the shipper number from the value object passed to the
        // constructor.
        return WareHouseUtil.getString("UWShipperOverviewPane.Description",vo.getRtvShipperNumber());
    }
    
    public String getTitle() {
        return WareHouseUtil.getString("UWShipperOverviewPane.ReturnText");
    }
    
    public void doHelp() {
    }
    
    public boolean isCancelable() {
        return true;
    }
    
    public boolean isFinishable() {
        return true;
    }
    
    /**
     * do the name check
     */
    public boolean beforeLeave() {
        // Trimming happens before the checks so that both the name checks and the values copied
        // into the value object see the trimmed text.
        ClientUtil.trimWindowTextFields(this);
        if(vo != null) {
            // The && chain stops at the first failing check, so for example a failed vendor check
            // means bill-to and ship-to are never checked; any failure returns false and keeps the
            // user on this step.
            if(CVAddressActionManager.checkName(this, 
                    WareHouseUtil.getString("UWRTVShipperOverviewPane.VendorID"), 
                    txtVendorID.getTxtTextField(),
                    Constant.CVAddressType.VENDOR, vo,"vendorId", txtVendorName)
               && CVAddressActionManager.checkName(this, 
                       WareHouseUtil.getString("UWShipperOverviewPane.BillToID"), 
                       txtBillToID.getTxtTextField(),
                       Constant.CVAddressType.VENDOR,vo,"billtoId", txtBillToName)
                       && CVAddressActionManager.checkName(this, 
                               WareHouseUtil.getString("UWShipperOverviewPane.ShipToID"), 
                               txtShipToID.getTxtTextField(),
                               Constant.CVAddressType.VENDOR, vo,"shipToId", txtShipToName)) {
                vo.setVendorId(txtVendorID.getText());
                vo.setStatus(txtShipperStatus.getSelectedItem().toString());
                vo.setPoNumber(txtPONumber.getText());
                vo.setChangeOrder(txtCO.getText());
                vo.setCoComments(txtCO.getCOComment());
            } else {
                return false;
            }
        }
        return true;
    }

    public boolean beforeFinish() {
        return true;
    }
    
    public void afterActive() {
    }
}
