/*
 * Shows a user group's id, owner, global flag and description from a UserGroupVO. On leaving, it
 * copies only the flag and the description back into that object. No field is checked, so leaving
 * always succeeds.
 */
package bb.gui.company;

import bb.common.UserGroupVO;
import bb.gui.base.SystemUserGroupTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWUserGroupPane extends JPanel implements UpdateStep{
    private SystemUserGroupTextField txtId = new SystemUserGroupTextField();

    private JTextField txtOwner = new DisplayTextField();

    private JTextArea txtDescription = new JTextArea(5, 5);
    
    private JCheckBox cbGloble = new JCheckBox();
    
    /**
     * The caller's object, which beforeLeave updates in place.
     */
    private UserGroupVO vo = null;
	public UWUserGroupPane(UserGroupVO vo){
		super();
		this.vo = vo;
		setLayout(new TableLayout(5, 5, true));
        add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.UserGroup")));
        add(txtId);
        add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.Owner")));
        add(txtOwner);
        add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.Globle")));
        add(cbGloble);
        add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.Description")));
        add(new JScrollPane(txtDescription));
        
        // The id and owner are only shown: beforeLeave never reads them back, so any change to
        // these fields does not reach vo.
        txtId.setText(vo.getId());
        txtOwner.setText(vo.getOwner());
        cbGloble.setSelected(vo.isGlobal());
        txtDescription.setText(vo.getDescription());
    }
	/* (non-Javadoc)
	 * @see bb.gui.swing.UpdateStep#isCancelable()
	 */
	@Override
	public boolean isCancelable() {
		return true;
	}
	/* (non-Javadoc)
	 * @see bb.gui.swing.UpdateStep#isFinishable()
	 */
	@Override
	public boolean isFinishable() {
		return true;
	}
	/* (non-Javadoc)
	 * @see bb.gui.swing.UpdateStep#afterActive()
	 */
	@Override
	public void afterActive() {
		
	}
	
	@Override
	public boolean beforeFinish() {
		return true;
	}
	/* (non-Javadoc)
	 * @see bb.gui.swing.UpdateStep#beforeLeave()
	 */
	@Override
	public boolean beforeLeave() {
		// There is no validation, so whatever the text area holds is stored, including an empty
		// string.
		vo.setDescription(txtDescription.getText());
		vo.setGlobal(cbGloble.isSelected());
		return true;
	}
	/* (non-Javadoc)
	 * @see bb.gui.swing.UpdateStep#doHelp()
	 */
	@Override
	public void doHelp() {
		
	}

}
