/*
 * A form for a new custom search that collects id, module and name, and sends them to the server
 * as a CustomSearchVO. After a successful add, the update wizard for the same id is opened next so
 * the rest of the record can be edited.
 */
package bb.gui.company.customsearch;

import bb.common.CustomSearchVO;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class CustomSearchAddPane extends AddActionPane {
	
	/**
	 * This stays null until add() runs. getFollowingUI relies on it to know which record to open.
	 */
	CustomSearchVO vo = null;
	
	private JTextField 	txtId = new JTextField(), 
						txtModule = new JTextField(), 
						txtName = new JTextField();

	public CustomSearchAddPane() {
		setLayout(new TableLayout(5, 5));
		
		add(new JLabel(CompanySettingsUtil.getString("CustomSearchAddPane.Id")));
		add(txtId);
		
		add(new JLabel("Module:"));
		add(txtModule);
		
		add(new JLabel(CompanySettingsUtil.getString("CustomSearchAddPane.Name")));
		add(txtName);
		
	}

	@Override
	public boolean add() throws Exception {
		vo = new CustomSearchVO();
		// Field text is sent as typed, with no trimming or empty check.
		vo.setId(txtId.getText());
		vo.setModule(txtModule.getText());
		vo.setName(txtName.getText());
		CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();
		manager.addCustomSearch(vo);
		// Success is reported unconditionally; server failures surface only as exceptions.
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		// This is null if add() was never called or threw before assigning vo.
		if (vo != null) {
			return CustomSearchActionManager.createUpdateUI(this, vo.getId());
		}
		return null;
	}
	
	public static String getTitle(){
		return CompanySettingsUtil.getString("CustomSearchAddPane.2AddCustomSearch");
	}
	

}
