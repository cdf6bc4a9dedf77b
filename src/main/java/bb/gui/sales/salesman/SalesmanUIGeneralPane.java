/*
 * Read-only form for a salesman's work details: a header on top, a grid of labels and display
 * fields in the centre and a picture on the right. The fields are package-visible so that
 * SalesmanUI.setVO can fill them directly; the pane itself holds no salesman data and loads
 * nothing. The email field shares its row with a button that SalesmanUI hands the address to.
 */
package bb.gui.sales.salesman;

import bb.gui.hr.HumanResourceUtil;
import bb.gui.hr.PictureLabel;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EmailButton;
import bb.gui.swing.EmployeeLevelTextField;
import bb.gui.swing.EmployeeStatusTextField;
import bb.gui.swing.TabPaneHeader;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SalesmanUIGeneralPane extends JPanel
{
    JPanel mainPane = new JPanel();

    /**
     * mainPane gets its components in label-then-field pairs below; keep each pair together when
     * adding or moving a row.
     */
    TableLayout paneTwoLayout = new TableLayout();
    TabPaneHeader headerPane = new TabPaneHeader();
    BorderLayout layout = new BorderLayout();

    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JTextField txtFirstName = new DisplayTextField();
    JLabel jLabel12 = new JLabel();

    JTextField txtID = new DisplayTextField();
    JLabel jLabel14 = new JLabel();
    JTextField txtLastName = new DisplayTextField();
    JTextField txtWorkAddress = new DisplayTextField();
    JLabel jLabel1 = new JLabel();
    JTextField txtDepartment = new DisplayTextField();

    /**
     * Unlike the other labels, this one gets its text at construction, from the update wizard
     * pane's resource key.
     */
    JLabel lbComUnit = new JLabel(SalesUtil.getString("UWSalesmanGeneralPane.CompanyUnit"));
    DisplayTextField txtComUnit = new DisplayTextField();

    JLabel jLabel2 = new JLabel();
    JTextField txtPhone = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    JTextField txtExtension = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    JPanel emailPane = new JPanel(new BorderLayout());
    JTextField txtEmail = new DisplayTextField();
    EmailButton btnEmail = new EmailButton();
    JLabel jLabel5 = new JLabel();
    JTextField txtStartDate = new DisplayTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtUserName = new DisplayTextField();
    JLabel jLabel13 = new JLabel();
    /**
     * Status and security level use their own text field subclasses instead of DisplayTextField.
     */
    JTextField txtStatus = new EmployeeStatusTextField();
    JLabel jLabel15 = new JLabel();
    JTextField txtSecurityLevel = new EmployeeLevelTextField();

    /**
     * Right-hand picture; SalesmanUI.setVO supplies its image and caption.
     */
    PictureLabel lbPicture = new PictureLabel();

    public SalesmanUIGeneralPane()
    {
        try
        {
            // An exception in init is printed, and the pane keeps whatever components were added
            // before it.
            init();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void init()
    {
        this.setLayout(layout);
        jLabel9.setText(SalesUtil.getString("SalesmanUIGeneralPane.SalesmanFirstName"));
        jLabel10.setText(SalesUtil.getString("SalesmanUIGeneralPane.SalesmanWorkAddress"));
        jLabel12.setText(SalesUtil.getString("SalesmanUIGeneralPane.SalesmanIDNumber"));
        txtID.setToolTipText("");
        // The last-name label uses the HR module's resource key, the same one SalesmanAddPane
        // uses.
        jLabel14.setText(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeeLastName"));
        jLabel1.setText(SalesUtil.getString("SalesmanUIGeneralPane.SalesmanDepartment"));

        jLabel2.setText(SalesUtil.getString("SalesmanUIGeneralPane.SalesmanPhone"));
        jLabel3.setText(SalesUtil.getString("SalesmanUIGeneralPane.SalesmanExtension"));
        jLabel4.setText(SalesUtil.getString("SalesmanUIGeneralPane.SalesmanEmail"));
        jLabel5.setText(SalesUtil.getString("SalesmanUIGeneralPane.SalesmanStartDate"));
        jLabel11.setText(SalesUtil.getString("SalesmanUIGeneralPane.SalesmanSystemUserName"));
        jLabel13.setText(SalesUtil.getString("SalesmanUIGeneralPane.SalesmanStatus"));
        jLabel15.setText(SalesUtil.getString("SalesmanUIGeneralPane.SalesmanSecurityLevel"));


        this.add(headerPane, BorderLayout.NORTH);
        mainPane.setLayout(paneTwoLayout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

        mainPane.add(jLabel12, null);
        mainPane.add(txtID, null);
        mainPane.add(jLabel14, null);
        mainPane.add(txtLastName, null);
        mainPane.add(jLabel9, null);
        mainPane.add(txtFirstName, null);
        mainPane.add(jLabel10, null);
        mainPane.add(txtWorkAddress, null);
        mainPane.add(jLabel1, null);
        mainPane.add(txtDepartment, null);
        mainPane.add(lbComUnit, null);
        mainPane.add(txtComUnit, null);
        mainPane.add(jLabel2, null);
        mainPane.add(txtPhone, null);
        mainPane.add(jLabel3, null);
        mainPane.add(txtExtension, null);
        mainPane.add(jLabel4, null);
        // The email row is a nested BorderLayout panel, so the text field takes the centre and the
        // email button stays at its right edge.
        mainPane.add(emailPane, null);

        emailPane.add(txtEmail, BorderLayout.CENTER);
        emailPane.add(btnEmail, BorderLayout.EAST);
        mainPane.add(jLabel5, null);
        mainPane.add(txtStartDate, null);
        mainPane.add(jLabel11, null);
        mainPane.add(txtUserName, null);
        mainPane.add(jLabel13, null);
        mainPane.add(txtStatus, null);
        mainPane.add(jLabel15, null);
        mainPane.add(txtSecurityLevel, null);


        this.add(mainPane, BorderLayout.CENTER);
        // The picture sits east of the grid, outside mainPane's empty side border.
        this.add(lbPicture, BorderLayout.EAST);

        headerPane.setTitle(SalesUtil.getString("SalesmanUIGeneralPane.Title"));

    }

}
