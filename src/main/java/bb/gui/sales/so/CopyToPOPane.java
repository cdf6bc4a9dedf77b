/*
 * Asks for a vendor, ship-via text and a yes/no choice on copying MPNs, then has the server build
 * a purchase order from the sales order whose number the constructor received. add() needs a
 * vendor id that CVAddressActionManager accepts as a vendor before it sends an SO2POAgent. The
 * returned PurchaseOrderVO is kept in poVo, and getFollowingUI() opens that order for editing or
 * shows a no-data message when poVo is null.
 */
package bb.gui.sales.so;

import bb.common.Constant;
import bb.common.PurchaseOrderVO;
import bb.common.SO2POAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import javax.swing.JLabel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class CopyToPOPane extends AddActionPane {
    String soNumber;

    JLabel lbVendorId = new JLabel(SalesUtil.getString("SalesOrderActionManager.VendorID"));
    JLabel lbShipVia = new JLabel(SalesUtil.getString("CopyToPOPane.ShipVia"));
    JTextField txtShipVia = new JTextField();

    AddressBrowserPickPane txtVendorId = new AddressBrowserPickPane(Constant.CVAddressType.VENDOR);
    YesNoComboBox txtCopyMpn = new YesNoComboBox();

    /**
     * Null until the server copy call in add() returns.
     */
    PurchaseOrderVO poVo;
    
    public CopyToPOPane(String soNumber) {
        this.soNumber = soNumber;
        
        setLayout(new TableLayout());
        add(lbVendorId);
        add(txtVendorId);  
        add(lbShipVia);
        add(txtShipVia);  
        add(new JLabel(SalesUtil.getString("CopyToPOPane.CopyMPN")));
        add(txtCopyMpn);
        ClientUtil.setRequisiteLabel(lbVendorId);
    }

    @Override
    public boolean add() throws Exception {
        String vendorId = txtVendorId.getText();
        // A missing vendor id gets a message and focus; no server call is made.
        if (ClientUtil.isNullObject(vendorId)) {
            CommonUI.showMessage(CopyToPOPane.this, SalesUtil.getString("SalesOrderActionManager.VendorIDrequired"));
            txtVendorId.requestFocus();
            return false;
        } else if(!CVAddressActionManager.isVendor(CopyToPOPane.this, vendorId)) {
            txtVendorId.requestFocus();
            return false;
        } else {
            SO2POAgent agent = new SO2POAgent();
            agent.setVendorId(vendorId);
            agent.setSoNumber(soNumber);
            // Ship-via is sent trimmed, while the vendor id is sent exactly as typed.
            agent.setShipVia(txtShipVia.getText().trim());
            agent.setIncludeMPNs(txtCopyMpn.getValue());
            
            poVo = PurchasingServerActionManager.getInstance().copyPurchaseOrderFromSalesOrder(agent);
            
            return true;
        }
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        if(poVo != null) {
            return PurchaseOrderActionManager.createUpdateUI(this, poVo.getPurchaseOrderNumber());
        } else {
            CommonUI.showNoData(this);
            return null;
        }
    }
}
