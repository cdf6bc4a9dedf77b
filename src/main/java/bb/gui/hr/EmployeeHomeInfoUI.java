/*
 * Shows one employee's home contact details as read-only fields, with buttons that open the
 * general employee card, an update tab for this record, or an add-employee dialog. setVO stores an
 * EmployeeHomeVO in the field vo and copies its values into the display fields. getVO copies the
 * field text back into that same object. retrieveVO fetches a record from the HR server by key and
 * replaces vo without refreshing the form. The button listeners and the print methods all read vo,
 * so one of setVO or retrieveVO must have supplied a non-null record first. For printing,
 * getConcretSettingPane creates the settings pane that getConcretGenerator later hands to the
 * print generator, so it has to be called first.
 */
package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.common.EmployeeHomeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TabPaneHeader;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * EmployeeHomeInfoUI is an DetailUI to view and update the employee's home information.
 * 
 * @see bb.common.EmployeeHomeVO
 * @see bb.gui.base.DetailUI
 */
public class EmployeeHomeInfoUI extends ClientUI implements DetailUI, PrintableDetailUI
{
    /**
     * Holds the label and field pairs of the form. It is placed in the center of this component's
     * BorderLayout.
     */
    JPanel mainPane = new JPanel();
    TableLayout paneTwoLayout = new TableLayout(true);
    TabPaneHeader headerPane = new TabPaneHeader();
    BorderLayout layout = new BorderLayout();
    JLabel lbID = new JLabel(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.EmployeeID"));
    JTextField txtID = new DisplayTextField();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JTextField txtAddress2 = new DisplayTextField();
    JLabel jLabel12 = new JLabel();
    JTextField txtHomeAddress = new DisplayTextField();
    JLabel jLabel14 = new JLabel();
    JTextField txtAddress1 = new DisplayTextField();
    JTextField txtCity = new DisplayTextField();
    JLabel jLabel1 = new JLabel();
    JTextField txtState = new DisplayTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtZip = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    JTextField txtCountry = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtHomePhone = new DisplayTextField();
    JLabel jLabel5 = new JLabel();
    JTextField txtEmergencyContact = new DisplayTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtSpouseName = new DisplayTextField();
    JLabel jLabel13 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtComment = new JTextArea();
    /**
     * Placed on the east side of the layout, beside the form.
     */
    PictureLabel lbPicture = new PictureLabel();
    /**
     * The record currently shown. It stays null until setVO or retrieveVO sets it, and the
     * listeners and print methods dereference it without a null check.
     */
    EmployeeHomeVO vo;
    /**
     * Built from a spec string. The update and add buttons and the lookup pane taken from it are
     * wired in init and setVO, and the general-information button is added to its left-hand pane.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh@false,edit,add,lookup|close");
    /**
     * Stays null until getConcretSettingPane runs, and getConcretGenerator reads it.
     */
    EmployeePrintSettingPane printSettingPane;

    /**
     * Creates a new EmployeeHomeInfoUI object.
     */
    public EmployeeHomeInfoUI()
    {
        // All components and listeners are built once here. The fields stay empty until setVO is
        // called.
        init();
    }

    /**
     * Initializes user interface.
     */
    private void init()
    {
        // The BorderLayout places the header north, the picture east, the form in the center and
        // the buttons south.
        setLayout(layout);
        jLabel9.setText(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.Address2"));
        jLabel10.setText(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.City"));
        jLabel12.setText(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.HomeAddress"));
        txtHomeAddress.setToolTipText("");
        jLabel14.setText(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.Address1"));
        jLabel1.setText(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.State"));
        jLabel2.setText(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.Zip"));
        jLabel3.setText(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.Country"));
        jLabel4.setText(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.HomePhone"));
        jLabel5.setText(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.EmergencyContact"));
        jLabel11.setText(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.SpouseName"));
        jLabel13.setText(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.Comment"));
        // The comment area is read-only, like the DisplayTextFields, so this view cannot change
        // any value.
        txtComment.setEditable(false);
        txtComment.setText("");
        txtComment.setRows(3);
        add(headerPane, "North");
        add(lbPicture, "East");
        mainPane.setBorder(new EmptyBorder(10, 10, 10, 10));
        // Components are added as label-then-field pairs, in the order they appear on screen.
        mainPane.setLayout(paneTwoLayout);
        mainPane.add(lbID, null);
        mainPane.add(txtID, null);
        mainPane.add(jLabel12, null);
        mainPane.add(txtHomeAddress, null);
        mainPane.add(jLabel14, null);
        mainPane.add(txtAddress1, null);
        mainPane.add(jLabel9, null);
        mainPane.add(txtAddress2, null);
        mainPane.add(jLabel10, null);
        mainPane.add(txtCity, null);
        mainPane.add(jLabel1, null);
        mainPane.add(txtState, null);
        mainPane.add(jLabel2, null);
        mainPane.add(txtZip, null);
        mainPane.add(jLabel3, null);
        mainPane.add(txtCountry, null);
        mainPane.add(jLabel4, null);
        mainPane.add(txtHomePhone, null);
        mainPane.add(jLabel5, null);
        mainPane.add(txtEmergencyContact, null);
        mainPane.add(jLabel11, null);
        mainPane.add(txtSpouseName, null);
        mainPane.add(jLabel13, null);
        mainPane.add(jScrollPane1, null);
        // The text area sits inside the scroll pane's viewport, so long comments scroll instead of
        // growing the form.
        jScrollPane1.getViewport().add(txtComment, null);
        add(mainPane, "Center");
        headerPane.setTitle(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.Title"));
        add(windowButtonPane, "South");

        //create general info button
        JButton btnShowGeneral = new BB2UIButton(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.GeneralInformation"));
        windowButtonPane.getLeftButtonPane().add(btnShowGeneral);
        btnShowGeneral.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                try
                {
                    // Looks up the full employee card using the id of the current vo, then opens
                    // it in a new tab with this view passed as the second argument. A server
                    // failure is shown to the user through ClientUtil instead of being propagated.
                    EmployeeCardVO cardInfoVO = HRServerActionManager.getInstance().getEmployeeCardById(vo.getId());
                    EmployeeUI ui = new EmployeeUI();
                    ui.setVO(cardInfoVO);
                    AbstractMainUI.getInstance().showTab(ui, EmployeeHomeInfoUI.this);
                }
                catch (ServerActionException e1)
                {
                    ClientUtil.showException(e1);
                }
            }
        });

        windowButtonPane.getUpdateButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Opens an update tab built for this view and the current record's id, so vo must
                // be set before the button is used.
                ClientUI ui = EmployeeActionManager.createUpdateHomeInfoUI(EmployeeHomeInfoUI.this,
                                                                           vo.getId());
                AbstractMainUI.getInstance().showTab(ui);
            }
        });

        windowButtonPane.getAddButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Opens a blank add-employee dialog. It does not depend on the current record.
                ClientUI ui = AddUI.createAddDialog(new EmployeeAddPane(),
                                                    HumanResourceUtil.getString("EmployeeActionManager.AddanEmployeeCard"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
    }

    /**
     * Sets the vo value to user interface. The updating should be rendered
     * in this method.
     *
     * @param homeInfoVO an EmployeeHomeVO.
     */
    public void setVO(EmployeeHomeVO homeInfoVO)
    {
        // vo is assigned before the null check. setVO(null) therefore clears the record but leaves
        // the fields showing the previous values.
        vo = homeInfoVO;
        if (homeInfoVO == null)
        {
            return;
        }
        // The window title, the id field and the lookup text all show the same employee id.
        setTitle(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.UITitle", new String[] {vo.getId()} ));
        txtID.setText(vo.getId());
        windowButtonPane.getLookUpPane().setLookupText(vo.getId());
        txtHomeAddress.setText(homeInfoVO.getHomeAddress());
        txtAddress1.setText(homeInfoVO.getAddressOne());
        txtAddress2.setText(homeInfoVO.getAddressTwo());
        txtCity.setText(homeInfoVO.getCity());
        txtState.setText(homeInfoVO.getState());
        txtZip.setText(homeInfoVO.getZip());
        txtCountry.setText(homeInfoVO.getCountry());
        txtHomePhone.setText(homeInfoVO.getHomePhone());
        txtEmergencyContact.setText(homeInfoVO.getEmergencyContact());
        txtSpouseName.setText(homeInfoVO.getSpouseName());
        txtComment.setText(homeInfoVO.getComment());
        // Called only after every field has been filled.
        ClientUtil.setupWindow(this);
    }

    /**
     * Returns the VO object representing the information displayed in the UI.
     *
     * @return vo is the EmployeeHomeVO.
     *
     * @see bb.common.EmployeeHomeVO
     */
    public EmployeeHomeVO getVO()
    {
        // If no record exists yet, a new one is created. In both cases every field is overwritten
        // from the text fields, so the caller receives the same object held in vo, not a copy.
        if (vo == null)
        {
            vo = new EmployeeHomeVO();
        }
        vo.setId(txtID.getText());
        vo.setHomeAddress(txtHomeAddress.getText());
        vo.setAddressOne(txtAddress1.getText());
        vo.setAddressTwo(txtAddress2.getText());
        vo.setCity(txtCity.getText());
        vo.setState(txtState.getText());
        vo.setZip(txtZip.getText());
        vo.setCountry(txtCountry.getText());
        vo.setHomePhone(txtHomePhone.getText());
        vo.setEmergencyContact(txtEmergencyContact.getText());
        vo.setSpouseName(txtSpouseName.getText());
        vo.setComment(txtComment.getText());
        return vo;
    }

    /**
     * This method retrieves VO object according to the given object. It will invoke the server
     * action to retrieve the VO object.
     *
     * @param key an employee ID.
     *
     * @return The vo is an EmployeeHomeVO.
     *
     * @exception bb.gui.ServerActionException If any exception has been thrown by server, the exception will
     *            be rethrown to the caller.
     *
     * @see bb.common.EmployeeHomeVO
     * @see bb.gui.ServerActionException
     */
    public Object retrieveVO(Object key) throws ServerActionException
    {
        // A null key means the current record is reloaded by its own id, which requires vo to be
        // non-null. Any other key is cast to String.
        String pk = null;
        if (key == null)
        {
            pk = vo.getId();
        }
        else
        {
            pk = (String)key;
        }

        // A ServerActionException from this call is not caught here and passes straight to the
        // caller.
        EmployeeHomeVO tempvo = HRServerActionManager
            .getInstance().getEmployeeHomeByPk(pk);

        // vo is replaced only when the server returns a record. A null result leaves the old vo in
        // place and is returned as null. The form is not redrawn here, and a caller has to pass
        // the result to setVO for that.
        if (tempvo != null)
        {
            vo = tempvo;
            return vo;
        }
        else
        {
            return null;
        }
    }

    /**
     * Looks up for an object according to an input string. The result is usually
     * the primary key for the object. For example, code is a good solution to
     * find an employee by code, but id is the primary key in the database.
     *
     * @param text the input string for the look up.
     *
     * @return primary key of the look up object.
     */
    public Object getLookUpPK(String text)
    {
        // The lookup text is used unchanged as the key, and retrieveVO then casts it to String.
        return text;
    }

    public PrintSettingPane getConcretSettingPane()
    {
        // Each call creates a new settings pane for the current vo and keeps it for
        // getConcretGenerator.
        printSettingPane = new EmployeePrintSettingPane(this, false, vo);
        return printSettingPane;
    }

    public TemplateGenerator getConcretGenerator()
    {
        // Uses the pane stored by getConcretSettingPane. It is null if that method has not been
        // called yet.
        return new EmployeePrintGenerator(printSettingPane);
    }

    public Object[] getTemplatePrintData()
    {
        // The print data is a single-element array holding the current record.
        return new Object[] {vo};
    }
}
