/*
 * Lays out a read-only customer panel for an incident: a titled border around a four-column grid
 * of label and value pairs. The left half holds customer identity, contact and part, and the right
 * half holds the reporter and the original invoice, sales order, work order, shipper and serial.
 * The constructor sets each label from CustomerServiceUtil strings and places each widget by a
 * "column,row" constraint, ending with a part description that spans the last row. No value is
 * filled in here; the display fields and browser panes are package-private, so other classes in
 * the package can set them.
 */
package bb.gui.cs.incident;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.EmailBrowserPane;
import bb.gui.swing.browserpane.InvoiceBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.swing.browserpane.SOBrowserPane;
import bb.gui.swing.browserpane.ShipperBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IncidentUICustomerPane extends JPanel {
    JPanel partDescriptionPane = new JPanel();
    JPanel jPanel2 = new JPanel();
    TableLayout borderLayout2 = new TableLayout(10, 2);
    JPanel northPane = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JLabel lbID = new JLabel();
    JLabel lbLocation = new JLabel();
    JLabel lbEmail = new JLabel();
    EmailBrowserPane emailPane = new EmailBrowserPane();
    JTextField txtLocation = new DisplayTextField();
    JLabel lbPartRev = new JLabel();
    RevisionBrowserPane partRevisionPane = new RevisionBrowserPane();
    TableLayout borderLayout3 = new TableLayout(10, 2);
    JLabel lbPart = new JLabel();
    InvoiceBrowserPane txtOriginalInvoice = new InvoiceBrowserPane();
    JLabel lbInvoice = new JLabel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    DisplayTextField txtPartDescription = new DisplayTextField();
    JLabel lbPartDescription = new JLabel();
    JLabel lbReportor = new JLabel();
    JTextField txtReportor = new DisplayTextField();
    JLabel lbSerial = new JLabel();
    JTextField txtSerialNumber = new DisplayTextField();
    JLabel lbSO = new JLabel();
    JLabel lbWO = new JLabel();
    PartPKPane partPKPane = new PartPKPane();
    BorderLayout borderLayout6 = new BorderLayout();

    /**
     * Created with Constant.CVAddressType.CUSTOMER, the address type this browser pane is given
     * for the customer ID.
     */
    AddressBrowserPane customerPane = new AddressBrowserPane(Constant.CVAddressType.CUSTOMER);
    JPanel jPanel6 = new JPanel();
    SOBrowserPane txtOriginalSONumber = new SOBrowserPane();
    WOBrowserPane txtOriginalWONumber = new WOBrowserPane();
    /**
     * Owning incident window, stored by the constructor; nothing else in this class reads it.
     */
    IncidentUI ui;
    JLabel lbName = new JLabel();
    JTextField txtName = new DisplayTextField();
    /**
     * This label gets its text when the field is initialized, unlike the other labels, whose text
     * is set in the constructor body.
     */
    JLabel lbShipperNumber = new JLabel(CustomerServiceUtil.getString("IncidentUICustomerPane.OriginalShipperNumber"));
    ShipperBrowserPane txtShipperNumber = new ShipperBrowserPane();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    
    public IncidentUICustomerPane(IncidentUI ui) {
    	
        this.ui = ui;
        
        // Seven rows, indices 0 to 6: six rows of paired fields and one row for the part
        // description.
        double[] rows =new double[]{-2.0,-2.0,-2.0,
        		-2.0, -2.0,-2.0,-2.0
        		};
        // Four columns in label, value, label, value order; the constraints below put labels in
        // columns 0 and 2 and values in columns 1 and 3.
        double[] columns=new double[]{-2.0,-1.0,-2.0,-1.0};
        TableLayoutEx layout = new TableLayoutEx(columns,rows);
        // A gap of 10 between columns keeps the right-hand labels apart from the left-hand values.
        layout.setHGap(10);
        this.setLayout(layout);
        
        this.setBorder(ClientUtil.createTitleBorder(CustomerServiceUtil.getString("IncidentUICustomerPane.CustomerInformation")));
        lbID.setText(CustomerServiceUtil.getString("IncidentUICustomerPane.ID"));
        lbLocation.setText(CustomerServiceUtil.getString("IncidentUICustomerPane.Location"));
        lbEmail.setText(CustomerServiceUtil.getString("IncidentUICustomerPane.EMail"));
        lbPartRev.setText(CustomerServiceUtil.getString("IncidentUICustomerPane.Revision"));
        lbPart.setText(CustomerServiceUtil.getString("IncidentUICustomerPane.PartNumber"));
        lbInvoice.setText(CustomerServiceUtil.getString("IncidentUICustomerPane.OriginalInvoice"));
        lbPartDescription.setText(CustomerServiceUtil.getString("IncidentUICustomerPane.PartDescription"));
        lbReportor.setText(CustomerServiceUtil.getString("IncidentUICustomerPane.Reportor"));
        lbSerial.setText(CustomerServiceUtil.getString("IncidentUICustomerPane.Serial"));
        lbSO.setText(CustomerServiceUtil.getString("IncidentUICustomerPane.OriginalSO"));
        lbWO.setText(CustomerServiceUtil.getString("IncidentUICustomerPane.OriginalWO"));
        lbName.setText(CustomerServiceUtil.getString("IncidentUICustomerPane.Name"));

        // Constraints read column first, then row, so "1,0" is column 1 of row 0; rows 0 to 5 of
        // the left half hold the customer and part fields.
        this.add(lbID, "0,0");
        this.add(customerPane, "1,0");
        
        this.add(lbName, "0,1");
        this.add(txtName, "1,1");
        
        this.add(lbLocation, "0,2");
        this.add(txtLocation, "1,2");
        
        this.add(lbEmail,"0,3");
        this.add(emailPane,"1,3");

        this.add(lbPart,"0,4");
        this.add(partPKPane,"1,4");
        
        this.add(lbPartRev,"0,5");
        this.add(partRevisionPane,"1,5");
        // The right half, columns 2 and 3, reuses rows 0 to 5 for the reporter and original
        // document numbers, so each row shows two pairs side by side.
        this.add(lbReportor,"2,0");
        this.add(txtReportor,"3,0");
        this.add(lbInvoice,"2,1");
        this.add(txtOriginalInvoice,"3,1");
        this.add(lbSO,"2,2");
        this.add(txtOriginalSONumber,"3,2");
        this.add(lbWO,"2,3");
        this.add(txtOriginalWONumber,"3,3");
        
        this.add(lbShipperNumber,"2,4");
        this.add(txtShipperNumber,"3,4");
        this.add(lbSerial,"2,5");
        this.add(txtSerialNumber,"3,5");
        // Row 6 holds only the description pair, so its value can take the rest of the width.
        this.add(lbPartDescription, "0,6");
        // description spans columns 1 to 3 of the last row
        this.add(txtPartDescription,"1,6,3,6");
    }

    
}
