/*
 * Builds the titled header block for an incident: a two-row, eight-column grid with four label and
 * value pairs per row, showing number, type, priority, status, origin, and the open, close and due
 * dates. The grid panel is added at NORTH of a BorderLayout, so it keeps its preferred height at
 * the top. Priority and status use StatusTextField while the other values use DisplayTextField,
 * and no value text is set in this class.
 */
package bb.gui.cs.incident;

import bb.gui.ClientUtil;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IncidentUIGeneralPane extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel tablePane = new JPanel();
    /**
     * Declared above tablePaneLayout because its initializer reads these arrays; field
     * initializers run in textual order, and moving the arrays below it would not compile.
     */
    double[] rows =new double[]{-2.0,-2.0};
    double[] columns=new double[]{-2.0,-1.0,-2.0,-1.0
    ,-2.0,-1.0,-2.0,-1.0};
    TableLayoutEx tablePaneLayout = new TableLayoutEx(columns,rows);

    JLabel lbIncidentNumber = new JLabel();
    JLabel lbStatus = new JLabel();
    JLabel lbPriority = new JLabel();
    JTextField txtPriority = new StatusTextField();
    JTextField txtOrigin = new DisplayTextField();
    JTextField txtStatus = new StatusTextField();
    JTextField txtIncidentNumber = new DisplayTextField();
    JLabel lbDueDate = new JLabel();
    JTextField txtDueDate = new DisplayTextField();
    JTextField txtType = new DisplayTextField();
    JLabel lbOpenDate = new JLabel();
    JTextField txtCloseDate = new DisplayTextField();
    JLabel lbCloseDate = new JLabel();
    JTextField txtOpenDate = new DisplayTextField();
    
    
    public IncidentUIGeneralPane() {
        this.setBorder(ClientUtil.createTitleBorder(CustomerServiceUtil.getString("IncidentUIGeneralPane.GeneralInformation")));
        
        this.setLayout(borderLayout1);

        tablePane.setLayout(tablePaneLayout);
        // No vertical gap between the two rows and a gap of 5 between columns keep the header
        // compact.
        tablePaneLayout.setVGap(0);
        tablePaneLayout.setHGap(5);
        
        lbIncidentNumber.setText(CustomerServiceUtil.getString("IncidentUIGeneralPane.Incident"));
        lbStatus.setText(CustomerServiceUtil.getString("IncidentUIGeneralPane.Status"));
        lbPriority.setText(CustomerServiceUtil.getString("IncidentUIGeneralPane.Priority"));
        lbDueDate.setText(CustomerServiceUtil.getString("IncidentUIGeneralPane.DueDate"));
        lbOpenDate.setText(CustomerServiceUtil.getString("IncidentUIGeneralPane.OpenDate"));
        lbCloseDate.setText(CustomerServiceUtil.getString("IncidentUIGeneralPane.CloseDate"));

        // At NORTH the grid panel gets its preferred height rather than the leftover space.
        this.add(tablePane, BorderLayout.NORTH);
        
        borderLayout1.setHgap(10);
        borderLayout1.setVgap(3);
        
        //1st row
        tablePane.add(lbIncidentNumber, "0,0");
        tablePane.add(txtIncidentNumber, "1,0");
        // This label and the origin label below are created inline and kept in no field; the type
        // label's key comes from UWIncidentGeneralPane.
        tablePane.add(new JLabel(CustomerServiceUtil.getString("UWIncidentGeneralPane.IncidentType")), "2,0");
        tablePane.add(txtType, "3,0");
        tablePane.add(lbPriority, "4,0");
        tablePane.add(txtPriority, "5,0");

        tablePane.add(lbStatus, "6,0");
        tablePane.add(txtStatus, "7,0");
        
        //2nd row
        tablePane.add(new JLabel(CustomerServiceUtil.getString("IncidentUIGeneralPane.origin")), "0,1");
        tablePane.add(txtOrigin, "1,1");
        tablePane.add(lbOpenDate, "2,1");
        tablePane.add(txtOpenDate, "3,1");
        tablePane.add(lbCloseDate, "4,1");
        tablePane.add(txtCloseDate, "5,1");
        tablePane.add(lbDueDate, "6,1");
        tablePane.add(txtDueDate, "7,1");
    }
}
