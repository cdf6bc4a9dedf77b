/*
 * Read-only window that shows one engineering group user in a single "General" tab: user name,
 * group, employee and comments, with help, edit and close buttons below. setVO fills the fields
 * and keeps the record. The edit button builds an edit window from that record's key and opens it
 * as a main tab. setVO therefore has to receive a non-null record before edit is pressed, because
 * the button handler reads vo.getPk() directly.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupUserVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.EmployeeBrowserPane;
import bb.gui.swing.browserpane.EngGroupBrowserPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class PartOrganizationUserUI extends ClientUI {
	
	private 
		JLabel lbUserName 
			= new JLabel(EngineeringUtil.getString("UWPartOrganizationUserPane.UserName"));	
	private 
		JLabel lbEngGroup
			= new JLabel(EngineeringUtil.getString("UWPartOrganizationUserPane.EngGroup"));	
	private 
		JLabel lbEmployeeID
			= new JLabel(EngineeringUtil.getString("UWPartOrganizationUserPane.EmployeeID"));	
	private
		JLabel lbComment 
			= new JLabel(EngineeringUtil.getString("UWPartOrganizationUserPane.Comments"));	
	
	private 
		DisplayTextField txtUserName 
			= new DisplayTextField();	
	private 
		EngGroupBrowserPane txtEngGroup	
			= new EngGroupBrowserPane();	
	private 
		EmployeeBrowserPane txtEmployee	
			= new EmployeeBrowserPane();	
	private 
		JTextArea txtComment
			= new JTextArea();
	
	private JScrollPane scrollPane 
		= new JScrollPane();
	
	/**
	 * The edit button made from this layout string is the one reached later through
	 * getUpdateButton.
	 */
	private ButtonPane windowButtonPane 
		= ButtonPaneFactory.createButtonPane("help,edit|close");
	
	/**
	 * Set only by setVO and read by the edit button handler, so it is null until setVO has been
	 * called.
	 */
	private EngGroupUserVO vo;

	private JPanel generalPane = new JPanel();
	private JTabbedPane tabPane = new JTabbedPane();	
	
	public PartOrganizationUserUI() {
		
		init();		
		
		setTitle(EngineeringUtil.getString("PartOrganizationUserUI.EngGroupUser"));
		ClientUtil.setupWindow(this);
	}
	
	private void init () {
		
		setLayout(new BorderLayout());
		add(tabPane,BorderLayout.CENTER);
		
		tabPane.add(generalPane,CompanySettingsUtil.getString("PartTypeUI.General"));
		
		add(windowButtonPane,BorderLayout.SOUTH);
		
		// Labels and value components are added in alternating pairs, so each label sits just
		// before its value in the layout order.
		generalPane.setLayout(new TableLayout(10, 10));
		
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        windowButtonPane.setBorder(BorderFactory.createEmptyBorder());
        generalPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        
        generalPane.add(lbUserName, null);
		generalPane.add(txtUserName, null);

		generalPane.add(lbEngGroup, null);
		generalPane.add(txtEngGroup, null);
		
		generalPane.add(lbEmployeeID, null);
		generalPane.add(txtEmployee, null);
		
		generalPane.add(lbComment, null);
		generalPane.add(scrollPane, null);	
		
		// Enabled but not editable, so the comment text keeps its normal look and can still be
		// selected and copied, but cannot be changed in this view.
		txtComment.setEnabled(true);
		txtComment.setEditable(false);
		txtComment.setLineWrap(true);
		txtComment.setWrapStyleWord(true);
		txtComment.setRows(3);
		// The text area is placed in the scroll pane's viewport, so a comment longer than three
		// wrapped rows scrolls instead of growing the form.
		scrollPane.getViewport().add(txtComment);

		// Passes this window as the parent and the current record's key to the edit window
		// factory, and opens the returned window as a main tab.
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(
					PartOrganizationUserActionManager.createEditUI(PartOrganizationUserUI.this,vo.getPk()));	
			}
		});		
		
	}
	
	/**
	 * A null record is stored as the current one but leaves the fields showing whatever they held
	 * before.
	 */
	public void setVO(EngGroupUserVO vo) {
		this.vo = vo;
		if (vo!=null) {
			txtUserName.setText(vo.getUserName());
			// Group and employee ids come from the record's composite key, not from plain fields
			// on the record.
			txtEngGroup.setText(vo.getPk().getEngGroupId());
			txtEmployee.setText(vo.getPk().getEmpId());
			txtComment.setText(vo.getComments());
		}
	}	
	

}
