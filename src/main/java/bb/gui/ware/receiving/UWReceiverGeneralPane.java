/*
 * Wizard step for a receiver's shipping and accounting header. Its fields cover project, ship-via,
 * tracking, incoterm and place/port, carrier and carrier account, requestor, terms and debit
 * account, plus buyer, language and currency. The pane centres a two-column grid, and each half is
 * filled with label and field pairs in add order. The constructor builds the components and, when
 * a receiver is given, fills the fields and primes the carrier combo box. beforeLeave copies the
 * edited values back into the same receiver object. Cancelling asks for confirmation, and
 * finishing is always allowed.
 */
package bb.gui.ware.receiving;

import bb.common.ReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWReceiverGeneralPane extends JPanel implements UpdateStep
{
    BorderLayout        layout=new BorderLayout();
    
    JPanel        leftPane=new JPanel();
    BorderLayout        leftPaneLayout=new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JTextField  txtBuyer=new JTextField();
    JTextField txtProject=new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtShipVia=new JTextField();
    JTextField txtTracking=new JTextField();
    JLabel jLabel3 = new JLabel();
    JComboBox   txtIncoterm=new IncotermComboBox();
    JLabel jLabel4 = new JLabel();
    JTextField txtPlacePort=new JTextField();
    JLabel jLabel5 = new JLabel();
    /**
     * Carrier picker; the carrier value stored on the receiver comes from the write-in field
     * txtWriteIn, not from this combo box.
     */
    CarrierComboBox  txtCarrier=new CarrierComboBox();
    JLabel lbWriteIn=new JLabel();
    JTextField txtWriteIn=new JTextField();
    JLabel jLabel6 = new JLabel();
    JTextField txtCarrierAccount=new JTextField();
    JLabel jLabel7 = new JLabel();
    JTextField txtRequestor=new JTextField();
    JLabel jLabel11 = new JLabel();
    LanguageComboBox txtLanguage=new LanguageComboBox();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JTextField txtCurrency=new DisplayTextField();
    TermsBrowsePane    txtTerms=new TermsBrowsePane();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    CompanyUnitAccountPickPane   txtChartOfAccount=new CompanyUnitAccountPickPane();
    /**
     * Receiver being edited; null leaves the fields empty and beforeLeave writes nothing, but
     * getDescription reads its receiver number and needs it non-null.
     */
    ReceiverVO    vo=null;
    /**
     * One row and two columns: panel2 on the left, panel3 on the right, with the 10-pixel gap set
     * in init.
     */
    GridLayout    layout1=new GridLayout(1,2);
    /**
     * Used as the layout of both panel2 and panel3.
     */
    TableLayout layout2=new TableLayout(10,0);
    JPanel panel1=new JPanel();
    JPanel panel2=new JPanel();
    JPanel panel3=new JPanel();
    public UWReceiverGeneralPane(ReceiverVO    vo)
    {
        init();
        this.vo=vo;
        // Without a receiver no field is filled and the carrier combo box gets no data or
        // listener.
        if (vo!=null)
        {
            txtWriteIn.setText(vo.getCarrier());
            txtCarrierAccount.setText(vo.getCarrierAccount());
            // The company unit is set before the chart of account, and beforeLeave reads both back
            // from the same picker.
            txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
            txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
            txtCurrency.setText(vo.getCurrency());
            txtIncoterm.setSelectedItem(vo.getIncoterm());
            txtPlacePort.setText(vo.getIncotermPlacePort());
            txtProject.setText(vo.getProjectName());
            txtRequestor.setText(vo.getRequester());
            txtShipVia.setText(vo.getShippedVia());
            txtTracking.setText(vo.getTracking());
            txtTerms.setText(vo.getTerms());
            // The carrier list is seeded with the receiver's vendor ID and the company ID from the
            // CompanySettingServerActionManager singleton.
            txtCarrier.setData(new String[]{vo.getVendorId(),CompanySettingServerActionManager.getInstance().getCompanyId()});
            // The receiver's stored carrier and carrier account are added to the combo box and
            // selected.
            txtCarrier.addAndSelectItem(vo.getCarrier(),vo.getCarrierAccount());
            // The listener tying the combo box to the write-in and account fields is registered
            // last, after the initial selection above.
            txtCarrier.addActionListener(txtWriteIn,txtCarrierAccount);
        }
    }
    private void init()
    {
        panel1.setLayout(layout1);
        layout1.setHgap(10);
        panel2.setLayout(layout2);
        panel3.setLayout(layout2);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        jLabel1.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Buyer"));
        jLabel2.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Project"));
        jLabel3.setText(WareHouseUtil.getString("UWReceiverGeneralPane.ShipVia"));
        jLabel4.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Incoterm"));
        jLabel5.setText(WareHouseUtil.getString("UWReceiverGeneralPane.PlacePort"));
        jLabel6.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Carrier"));
        lbWriteIn.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Writein"));
        jLabel7.setText(WareHouseUtil.getString("UWReceiverGeneralPane.CarrierAccount"));
        jLabel11.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Requestor"));
        jLabel15.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Language"));
        jLabel14.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Currency"));
        jLabel8.setText(WareHouseUtil.getString("UWReceiverGeneralPane.DebitAccount"));
        jLabel9.setText(WareHouseUtil.getString("UWReceiverGeneralPane.TrackingNumber"));
        
        this.add(leftPane,BorderLayout.CENTER);
        leftPane.add(panel1,BorderLayout.CENTER);
        // GridLayout ignores the BorderLayout.CENTER constraint, so panel2 and panel3 take the
        // grid's two columns in the order they are added.
        panel1.add(panel2,BorderLayout.CENTER);
        panel1.add(panel3,BorderLayout.CENTER);
        //left Pane
        panel2.add(jLabel1,null);
        panel2.add(txtBuyer,null);
        panel2.add(jLabel2,null);
        panel2.add(txtProject,null);
        panel2.add(jLabel3,null);
        panel2.add(txtShipVia,null);
        panel2.add(jLabel9,null);
        panel2.add(txtTracking,null);
        panel2.add(jLabel4,null);
         panel2.add(txtIncoterm,null);
        panel2.add(jLabel5,null);
        panel2.add(txtPlacePort,null);
        panel2.add(jLabel6,null);
        panel2.add(txtCarrier,null);
//right pane
        panel3.add(lbWriteIn);
        panel3.add(txtWriteIn);
        panel3.add(jLabel7,null);
        panel3.add(txtCarrierAccount,null);
        panel3.add(jLabel11,null);
        panel3.add(txtRequestor,null);
        panel3.add(jLabel15,null);
            panel3.add(txtLanguage,null);
        panel3.add(jLabel14,null);
        panel3.add(txtCurrency,null);
        // The Terms label is created here instead of being held in a field.
        panel3.add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Terms")),null);
            panel3.add(txtTerms,null);
        panel3.add(jLabel8,null);
        panel3.add(txtChartOfAccount,null);
        
    }
    
    public void afterActive()
    {
    }
    
    public boolean beforeCancel()
    {
        // The step may be cancelled only when the warning dialog is answered Yes.
        int answer = CommonUI.showCancelWarningMessage(this);
        return (answer == JOptionPane.YES_OPTION);
    }
    
    public boolean beforeFinish()
    {
        return true;
    }
    
    public String getDescription()
    {
        // The receiver number is inserted into the localized description text.
        return WareHouseUtil.getString("UWReceiverGeneralPane.Description",vo.getReceiverNumber());
    }
    
    public String getTitle()
    {
        return WareHouseUtil.getString("UWReceiverGeneralPane.ReturnText");
    }
    
    public void doHelp()
    {
        
    }
    
    public boolean isCancelable()
    {
        return true;
    }
    
    public boolean isFinishable()
    {
        return true;
    }
    
    public boolean beforeLeave()
    {
        // ClientUtil.trimWindowTextFields is applied to this pane before any text is read, so the
        // stored values are those left after that call.
        ClientUtil.trimWindowTextFields(this);
        if (vo!=null)
        {
            // Buyer, language and currency are not written back here; only the fields
            // set below reach vo.
            vo.setProjectName(txtProject.getText());
            // The cast needs the incoterm combo box's selected item to be a String or null.
            vo.setIncoterm((String)txtIncoterm.getSelectedItem());
            vo.setShippedVia(txtShipVia.getText());
            vo.setTracking(txtTracking.getText());
            vo.setIncotermPlacePort(txtPlacePort.getText());
            // The carrier is taken from the write-in field, which the constructor filled from this
            // same property.
            vo.setCarrier(txtWriteIn.getText());
            vo.setCarrierAccount(txtCarrierAccount.getText());
            vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
            // The debit account is the picker's text, the counterpart of setChartOfAccount in the
            // constructor.
            vo.setDebitAccount(txtChartOfAccount.getText());
            vo.setRequester(txtRequestor.getText());
            vo.setTerms(txtTerms.getText());
        }
        // Returns true with or without a receiver.
        return true;
    }
}
