/*
 * Shows an on-loan receiver's header as a form of label and field pairs and writes the editable
 * values back. The constructor builds a four-column grid with labels in columns 0 and 2 and inputs
 * in columns 1 and 3. It then fills every field from the receiver value object. Receiver number,
 * shipper number, customer name and received-by are display fields that beforeleave does not copy
 * back. Status, change-order comment, related document, customer ID, the three dates, customer
 * invoice and its total are copied back there.
 */
package bb.gui.ware.receiving;

import bb.common.Constant;
import bb.common.OnloanReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStepPane;
import bb.gui.ware.WareHouseUtil;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class UWOnLoanReceiverOverviewPane extends UpdateStepPane
{
    /**
     * Receiver shown and edited; setData needs it non-null, while beforeleave writes nothing when
     * it is null.
     */
    OnloanReceiverVO vo=null;
    JTextField      txtOnLoanReceiver= new DisplayTextField();
    JTextField      txtOnLoanShipper= new DisplayTextField();
    /**
     * The status choices offered are exactly OPEN, RECEIVED and CLOSED, and the chosen one is
     * stored back as its string.
     */
    GeneralStatusComboBox    txtStatus=new GeneralStatusComboBox(new String[]{"OPEN","RECEIVED","CLOSED"});
    ChageOrderEditPane      txtChangeOrder=new ChageOrderEditPane();
    JTextField              txtRelatedDoc=new JTextField();
    AddressBrowserAndPickPane txtCustID=new AddressBrowserAndPickPane(true,Constant.CVAddressType.ALL,new String[]{Constant.CVAddressType.CUSTOMER,Constant.CVAddressType.VENDOR,Constant.CVAddressType.DEPARTMENT});
    JTextField               txtCustName=new DisplayTextField();
    JTextField               txtReceivedBy= new DisplayTextField();
    
    JDatePicker               txtCustShipDate=new JDatePicker();
    JDatePicker               txtCustInvoiceDate=new JDatePicker();
    JTextField              txtCustInvoice=new JTextField();
    JTextField              txtCustInvoiceTotal=new JTextField();
    JDatePicker                 txtReceiveDate=new JDatePicker();
    
    public UWOnLoanReceiverOverviewPane(OnloanReceiverVO    vo)
    {
        this.vo=vo;
        init();
        setData();
    }
    private void init()
    {
        // -2.0 = preferred size, -1.0 = fill
        TableLayoutEx        layout=new TableLayoutEx(new double[]{-2.0,-1.0,-2.0,-1.0},
        new double[]{-2.0,-2.0,-2.0,-2.0,-2.0,-2.0,-2.0},5,5);
        // Constraints below read "column,row": labels on the left use column 0 for rows 0 to 6,
        // labels on the right use column 2 for rows 0 to 5, so cells 2,6 and 3,6 stay empty.
        this.setLayout(layout);
        add(new JLabel(WareHouseUtil.getString("OnloanReceiverUIGeneralPane.OnloanReceiver")),"0,0");
        add(txtOnLoanReceiver,"1,0");
        
        add(new JLabel(WareHouseUtil.getString("OnloanReceiverUIGeneralPane.OnloanShipper")),"0,1");
        add(txtOnLoanShipper,"1,1");
        add(new JLabel(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverStatus")),"0,2");
        add(txtStatus,"1,2");
        
            add(new JLabel(WareHouseUtil.getString("ReceiverUIGeneralPane.ChangeOrder")),"0,3");
            add(txtChangeOrder,"1,3");
            add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.RelatedDoc")),"0,4");
            add(txtRelatedDoc,"1,4");
        add(new JLabel(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverDate")),"0,5");
        add(txtReceiveDate,"1,5");
        add(new JLabel(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceivedBy")),"0,6");
        add(txtReceivedBy,"1,6");
        
        add(new JLabel(AddressUtil.getString("CVAddressHomePageSearchPane.AddressID")),"2,0");
        add(txtCustID,"3,0");
        
        add(new JLabel(AddressUtil.getString("CVAddressHomePageSearchPane.Name")),"2,1");
        add(txtCustName,"3,1");
        // customer invoice
        add(new JLabel(WareHouseUtil.getString("RMAReceiverUIGeneralPane.CustomerInvoiceDM")),"2,2");
        add(txtCustInvoice,"3,2");
        add(new JLabel(WareHouseUtil.getString("RMAReceiverUIGeneralPane.CustomerInvoiceDMdate")),"2,3");
        add(txtCustInvoiceDate,"3,3");
        add(new JLabel(WareHouseUtil.getString("RMAReceiverUIGeneralPane.CustomerInvoiceDMTotal")),"2,4");
        add(txtCustInvoiceTotal,"3,4");
        //customer ship date
        add(new JLabel(WareHouseUtil.getString("RMAReceiverUIGeneralPane.CustomerShipDate")),"2,5");
        add(txtCustShipDate,"3,5");
        
    }
    private void setData()
    {
        txtOnLoanReceiver.setText(vo.getReceiverNumber());
        txtOnLoanShipper.setText(vo.getLnShipperNumber());
        txtStatus.setSelectedItem(vo.getStatus());
        txtChangeOrder.setCOComment(vo.getCoComments());
        txtRelatedDoc.setText(vo.getRelatedDoc());
        txtCustID.setText(vo.getCustID());
        // The customer address info may be absent; the name stays empty then.
        txtCustName.setText(vo.getCustomerAddressInfo() == null ? "" : vo.getCustomerAddressInfo().getName());
        txtReceivedBy.setText(vo.getReceivedBy());
        txtCustShipDate.setSelectedDate(vo.getCusShipDate());
        txtCustInvoice.setText(vo.getCusInvoice());
        // The total is shown as a two-digit number string through ClientUtil; beforeleave parses
        // this text back.
        txtCustInvoiceTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getCusTotal()));
        txtCustInvoiceDate.setSelectedDate(vo.getCusInvoiceDate());
        
        txtReceiveDate.setSelectedDate(vo.getDateReceived());

    }
    public boolean beforeleave()
    {
        if (vo!=null)
        {
            // toString needs a selected item; the selected status string is stored as it is.
            vo.setStatus(txtStatus.getSelectedItem().toString());
            vo.setCoComments(txtChangeOrder.getCOComment());
            vo.setRelatedDoc(txtRelatedDoc.getText());
            vo.setCustID(txtCustID.getText());
            vo.setDateReceived(txtReceiveDate.getDate());
            vo.setCusInvoice(txtCustInvoice.getText());
            // Reverses the display formatting: the text goes through ClientUtil.getStringNumber
            // and then into new BigDecimal, which throws NumberFormatException when that string is
            // not a valid decimal, so a bad total stops the copy after status through customer
            // invoice are already set.
            vo.setCusTotal(new BigDecimal(ClientUtil.getStringNumber(txtCustInvoiceTotal.getText())));
            vo.setCusShipDate(txtCustShipDate.getSelectedDate());
            vo.setCusInvoiceDate(txtCustInvoiceDate.getSelectedDate());
            
        }
        // Returns true whether or not a receiver was present.
        return true;
    }
    

}
