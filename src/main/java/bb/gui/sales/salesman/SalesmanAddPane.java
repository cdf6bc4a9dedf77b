/*
 * Dialog content that creates a salesman from nothing more than a last name chosen in an employee
 * picker. add() validates the trimmed name, asks the server to create the record and keeps the VO
 * it returns. getFollowingUI then opens the full update wizard for that VO's id, so a follow-up
 * screen exists only after add() has succeeded.
 */
package bb.gui.sales.salesman;

import bb.common.SalesmanVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JLabel;

public class SalesmanAddPane extends AddActionPane
{
    TableLayout borderLayout1 = new TableLayout(5, 5);
    JLabel jLabel2 = new JLabel();
    EmployeePickerPane txtLastName = new EmployeePickerPane();

    /**
     * Set only by a successful add(); it stays null until then, which makes getFollowingUI return
     * null.
     */
    SalesmanVO vo;


    public SalesmanAddPane()
    {
        try
        {
            init();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    private void init()
    {
        setLayout(borderLayout1);
        jLabel2.setText(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeeLastName"));
        txtLastName.setPreferredSize(new Dimension(120, 22));
        add(jLabel2, null);
        add(txtLastName, null);
        // Marks the label as required input, matching the empty-name check in add().
        ClientUtil.setRequisiteLabel(jLabel2);
    }


    /**
     * Returns false to keep the dialog open, with focus on the picker, when no name is given; true
     * means the server call returned without throwing. Exceptions from addSalesman propagate to
     * the caller and leave vo unchanged.
     */
    public boolean add() throws Exception
    {
        ClientUtil.trimWindowTextFields(this);

        // The extra trim also covers the picker's own text; for example "  Smith " becomes
        // "Smith", while "   " becomes empty and is rejected below.
        String lastName = txtLastName.getText().trim();

        if (lastName.equalsIgnoreCase(""))
        {
            CommonUI.showMessage(this, SalesUtil.getString("SalesmanAddPane.PleaseinputLastName"));
            txtLastName.requestFocus();
            return false;
        }

        vo = SalesServerActionManager.getInstance().addSalesman(lastName);
        return true;
    }

    public ClientUI getFollowingUI() throws Exception
    {
        if (vo != null)
        {
            return SalesmanActionManager.createUpdateUI(this, vo.getSalesmanId());
        }
        else return null;
    }


    //--------------------------------------------------------------------------------------------------//
    // constants
    //--------------------------------------------------------------------------------------------------//
    public static final String ADD_TITLE = SalesUtil.getString("SalesmanActionManager.AddNewSalesman");




    //--------------------------------------------------------------------------------------------------//
    // some relevant methods
    //--------------------------------------------------------------------------------------------------//
    public EmployeePickerPane getTxtLastName()
    {
        return txtLastName;
    }


}
