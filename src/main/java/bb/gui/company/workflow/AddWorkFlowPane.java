/*
 * Form pane that creates a new workflow from just a name. add() rejects an empty name, a name that
 * is predefined for the current language, and a name the server already holds, in that order. Only
 * then does it send a new WorkFlowVO to the server. getFollowingUI then reloads that record by
 * name and opens it in a WorkFlowUI.
 */
package bb.gui.company.workflow;

import bb.common.WorkFlowVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddWorkFlowPane extends AddActionPane {
	JTextField txtName = new JTextField();
	WorkFlowVO vo = null;

	public AddWorkFlowPane() {

		setLayout(new BorderLayout());
		add(
				new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil
						.getString("AddWorkFlowPane.WorkFlowName"))),
				BorderLayout.NORTH);
		add(txtName);
	}

	public boolean add() throws Exception {
		String name = txtName.getText();
		if ("".equals(name)) {
			CommonUI.showInputRequied(txtName, CompanySettingsUtil
					.getString("AddWorkFlowPane.WorkFlowName"));
			return false;
		}
		// Uses the current language only; when the map holds nothing for it, for example after a
		// cache clear, the predefined-name check is skipped.
		ArrayList<String> predefinedWorkFlowName = WorkFlowActionManager.predefinedWorkFlowNameMap
				.get(ClientContext.getLanguageCode());
		if (predefinedWorkFlowName != null
				&& predefinedWorkFlowName.contains(name)) {
			CommonUI.showMessage(this,
					"This is the Predefine Work Flow,please change the Name");
			return false;
		}
		boolean exist = CompanySettingServerActionManager.getInstance()
				.isWorkFlowExist(name);

		if (exist) {
			CommonUI.showMessage(this, "Work Flow '" + name
					+ "' alread Exist");
			return false;
		}
		// vo is set only after every check passes, so getFollowingUI returns null when no workflow
		// was created.
		vo = new WorkFlowVO();
		vo.setWorkFlowName(name);

		CompanySettingServerActionManager.getInstance().addWorkFlow(vo);
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		if (vo != null) {
			// Reloads the record from the server so that the editor receives the stored copy
			// rather than the local one, which carries only the name.
			vo = CompanySettingServerActionManager.getInstance()
					.getWorkFlowByName(vo.getWorkFlowName());

			WorkFlowUI ui = new WorkFlowUI();
			ui.setVO(vo);
			return ui;
		}
		return null;
	}

	public static String getTitle() {
		return CompanySettingsUtil
				.getString("CompanySettingHomePageAddWorkFlowPane.AddWorkFlow");
	}
}
