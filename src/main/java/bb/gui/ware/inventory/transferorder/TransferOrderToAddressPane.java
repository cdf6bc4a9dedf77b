/*
 * Read-only panel showing a transfer order's destination address. It lays out nine label and field
 * rows in a two-column table, and setVO fills them from the order's to-address info.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderVO;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TransferOrderToAddressPane extends JPanel{
    private JTextField txtId=new DisplayTextField();
    private JTextField txtName=new DisplayTextField();
    private JTextField txtAddress=new DisplayTextField();
    private JTextField txtAddress2=new DisplayTextField();
    private JTextField txtCity=new DisplayTextField();
    private JTextField txtState=new DisplayTextField();
    private JTextField txtZip=new DisplayTextField();
    private JTextField txtCountry=new DisplayTextField();
    private JTextField txtCountryCode=new DisplayTextField();
    public TransferOrderToAddressPane(){
        // The row array has exactly nine entries, one per label and field pair below; adding a
        // pair means adding a row entry here as well.
        setLayout(new TableLayoutEx(new double[]{-2,-1},new double[]{-2,-2,-2,-2,-2,-2,-2,-2,-2},5,5));
        // Each label goes at column and its field at column+1. The post-increment on the field
        // moves to the next row, so the first pair sits at "0,0" and "1,0" and the next pair at
        // "0,1" and "1,1".
        int row=0;
        int column=0;
        
        add(new JLabel(WareHouseUtil.getString("TransferOrderToAddressPane.Id")),column+","+row);
        add(txtId,column+1+","+row++);
        
        add(new JLabel(WareHouseUtil.getString("TransferOrderToAddressPane.Name")),column+","+row);
        add(txtName,column+1+","+row++);
        
        add(new JLabel(WareHouseUtil.getString("TransferOrderToAddressPane.Address")),column+","+row);
        add(txtAddress,column+1+","+row++);
        
        add(new JLabel(WareHouseUtil.getString("TransferOrderToAddressPane.Address2")),column+","+row);
        add(txtAddress2,column+1+","+row++);
        
        add(new JLabel(WareHouseUtil.getString("TransferOrderToAddressPane.City")),column+","+row);
        add(txtCity,column+1+","+row++);
        
        add(new JLabel(WareHouseUtil.getString("TransferOrderToAddressPane.State")),column+","+row);
        add(txtState,column+1+","+row++);
        
        add(new JLabel(WareHouseUtil.getString("TransferOrderToAddressPane.Zip")),column+","+row);
        add(txtZip,column+1+","+row++);
        
        add(new JLabel(WareHouseUtil.getString("TransferOrderToAddressPane.Country")),column+","+row);
        add(txtCountry,column+1+","+row++);
        
        add(new JLabel(WareHouseUtil.getString("TransferOrderToAddressPane.CountryCode")),column+","+row);
        add(txtCountryCode,column+1+","+row++);
        
    }
    /**
     * A null VO leaves the fields as they are. Otherwise getToAddressInfo is called once per field
     * and must not return null.
     */
    public void setVO(TransferOrderVO vo){
        if(vo!=null){
            txtId.setText(vo.getToAddressInfo().getId());
            txtName.setText(vo.getToAddressInfo().getName());
            txtAddress.setText(vo.getToAddressInfo().getAddress());
            txtAddress2.setText(vo.getToAddressInfo().getAddress2());
            txtCity.setText(vo.getToAddressInfo().getCity());
            txtState.setText(vo.getToAddressInfo().getState());
            txtZip.setText(vo.getToAddressInfo().getZip());
            txtCountry.setText(vo.getToAddressInfo().getCountry());
            txtCountryCode.setText(vo.getToAddressInfo().getCountryCode());
        }
    }
}
