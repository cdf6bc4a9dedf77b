/*
 * Edits an employee's home details as one step of an update wizard. The constructor fills the text
 * fields from an EmployeeHomeVO, and beforeLeave writes the edited text back into that same
 * object. getHomeInfo runs beforeLeave first, so callers get the current field contents rather
 * than the values from construction. Finishing passes without any check, while cancelling asks the
 * user to confirm.
 */
package bb.gui.hr;

import bb.common.EmployeeHomeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWEmployeeHomeInfoUI extends ClientUI implements UpdateStep{
    private BorderLayout layout = new BorderLayout();
    private JTextArea txtComment = new JTextArea();
    private JLabel jLabel4 = new JLabel();
    private JTextField txtHomePhone = new DisplayTextField();
    private JLabel jLabel12 = new JLabel();
    private JScrollPane jScrollPane1 = new JScrollPane();
    private JLabel jLabel1 = new JLabel();
    private JLabel jLabel13 = new JLabel();
    private JLabel jLabel3 = new JLabel();
    private JLabel jLabel2 = new JLabel();
    private JLabel jLabel14 = new JLabel();
    private JTextField txtSpouseName = new DisplayTextField();
    private JLabel jLabel9 = new JLabel();
    private JTextField txtCountry = new DisplayTextField();
    private JTextField txtHomeAddress = new DisplayTextField();
    private JLabel jLabel11 = new JLabel();
    private JTextField txtCity = new DisplayTextField();
    private JPanel mainPane = new JPanel();
    private JTextField txtState = new DisplayTextField();
    private JTextField txtAddress2 = new DisplayTextField();
    private JTextField txtZip = new DisplayTextField();
    private JTextField txtAddress1 = new DisplayTextField();
    private JTextField txtEmergencyContact = new DisplayTextField();
    private JLabel jLabel10 = new JLabel();
    private JLabel jLabel5 = new JLabel();
    /**
     * The object this form edits in place. It may be null until beforeLeave creates one.
     */
    private EmployeeHomeVO home=null;
    private JLabel lbId = new JLabel(HumanResourceUtil.getString("EmployeeUIHomeInfoUI.EmployeeID"));
    private JTextField txtID = new DisplayTextField();
    public UWEmployeeHomeInfoUI(EmployeeHomeVO home) {
    	// init runs first so the fields are laid out before they are filled. A null home leaves
    	// every field empty.
    	init();
    	this.home=home;
    	if(home!=null)
    	{
    		// The id is shown here, but beforeLeave never copies it back.
    		txtID.setText(home.getId());
    		txtAddress1.setText(home.getAddressOne());
    		txtAddress2.setText(home.getAddressTwo());
    		txtCity.setText(home.getCity());
    		txtComment.setText(home.getComment());
    		txtCountry.setText(home.getCountry());
    		txtEmergencyContact.setText(home.getEmergencyContact());
    		txtHomeAddress.setText(home.getHomeAddress());
    		txtHomePhone.setText(home.getHomePhone());
    		txtSpouseName.setText(home.getSpouseName());
    		txtState.setText(home.getState());
    		txtZip.setText(home.getZip());
    	}
       
    }
    private void init()
    {
        jLabel12.setText(HumanResourceUtil.getString("UWEmployeeHomeInfoUI.HomeAddress"));
        jLabel4.setText(HumanResourceUtil.getString("UWEmployeeHomeInfoUI.HomePhone"));
        // The comment area is three rows tall and sits inside jScrollPane1, so longer text
        // scrolls.
        txtComment.setRows(3);
        txtComment.setText("");
        setLayout(layout);
        jLabel1.setText(HumanResourceUtil.getString("UWEmployeeHomeInfoUI.State"));
        jLabel13.setText(HumanResourceUtil.getString("UWEmployeeHomeInfoUI.Comment"));
        jLabel3.setText(HumanResourceUtil.getString("UWEmployeeHomeInfoUI.Country"));
        jLabel2.setText(HumanResourceUtil.getString("UWEmployeeHomeInfoUI.Zip"));
        jLabel14.setText(HumanResourceUtil.getString("UWEmployeeHomeInfoUI.Address1"));
        jLabel9.setText(HumanResourceUtil.getString("UWEmployeeHomeInfoUI.Address2"));
        txtHomeAddress.setToolTipText("");
        txtHomeAddress.setEditable(true);
        jLabel11.setText(HumanResourceUtil.getString("UWEmployeeHomeInfoUI.SpouseName"));
        // Components are added below as label and field pairs, so the order of the add calls sets
        // the order of the rows.
        mainPane.setLayout(new TableLayout(true));
        jLabel10.setText(HumanResourceUtil.getString("UWEmployeeHomeInfoUI.City"));
        jLabel5.setText(HumanResourceUtil.getString("UWEmployeeHomeInfoUI.EmergencyContact"));
        // txtID is left out of these setEditable(true) calls, so it keeps DisplayTextField's
        // default editability.
        txtAddress1.setEditable(true);
        txtAddress2.setEditable(true);
        txtCity.setEditable(true);
       
       
        txtState.setEditable(true);
        txtZip.setEditable(true);
        txtCountry.setEditable(true);
        txtHomePhone.setEditable(true);
        txtEmergencyContact.setEditable(true);
        txtSpouseName.setEditable(true);
        mainPane.add(lbId);
        mainPane.add(txtID);
        mainPane.add(jLabel12);
        mainPane.add(txtHomeAddress);
        mainPane.add(jLabel14);
        mainPane.add(txtAddress1);
        mainPane.add(jLabel9);
        mainPane.add(txtAddress2);
        mainPane.add(jLabel10);
        mainPane.add(txtCity);
        mainPane.add(jLabel1);
        mainPane.add(txtState);
        mainPane.add(jLabel2);
        mainPane.add(txtZip);
        mainPane.add(jLabel3);
        mainPane.add(txtCountry);
        mainPane.add(jLabel4);
        mainPane.add(txtHomePhone);
        mainPane.add(jLabel5);
        mainPane.add(txtEmergencyContact);
        mainPane.add(jLabel11);
        mainPane.add(txtSpouseName);
        mainPane.add(jLabel13);
        // The comment area is placed through the scroll pane's viewport rather than added to
        // mainPane directly.
        mainPane.add(jScrollPane1);
        jScrollPane1.getViewport().add(txtComment, "0,0");
        add(mainPane, BorderLayout.CENTER);
    }
	@Override
	public void afterActive() {
		
	}
	/**
	 * Returns true only when the warning dialog is answered Yes.
	 */
	public boolean beforeCancel() {
		int answer = CommonUI.showCancelWarningMessage(this);
        return (answer == JOptionPane.YES_OPTION);
	}
	@Override
	public boolean beforeFinish() {
		return true;
	}
	public String getDescription() {
		String key = "UWEmployeeHomeInfoUI.Description";
		// A null home gives an empty string as the id argument of the description.
		String text = HumanResourceUtil.getString(key, home == null ? "" : home.getId());
		return text;
	}
	@Override
	public String getTitle() {
		return HumanResourceUtil.getString("UWEmployeeHomeInfoUI.Title");
	}
	@Override
	public void doHelp() {
		
	}
	@Override
	public boolean isCancelable() {
		return true;
	}
	@Override
	public boolean isFinishable() {
		return true;
	}
	@Override
	public boolean beforeLeave() {
		// Text fields are trimmed first, so the stored values carry no leading or trailing
		// whitespace.
		ClientUtil.trimWindowTextFields(this);
		if(home==null)
		{
			// A new VO is created when none was given. Later calls then keep editing that same
			// object.
			home=new EmployeeHomeVO();
		}
		// Every field except the id is copied. Text is taken as it stands, so an empty field
		// stores an empty string.
		home.setAddressOne(txtAddress1.getText());
		home.setAddressTwo(txtAddress2.getText());
		home.setCity(txtCity.getText());
		home.setComment(txtComment.getText());
		home.setCountry(txtCountry.getText());
		home.setEmergencyContact(txtEmergencyContact.getText());
		home.setHomeAddress(txtHomeAddress.getText());
		home.setHomePhone(txtHomePhone.getText());
		home.setSpouseName(txtSpouseName.getText());
		home.setState(txtState.getText());
		home.setZip(txtZip.getText());
		// Leaving this step is always allowed.
		return true;
	}
	public EmployeeHomeVO getHomeInfo()
	{
		// Collecting the fields here makes the returned object match the screen, even if the
		// wizard never moved off this step.
		beforeLeave();
		return home;
	}

}
