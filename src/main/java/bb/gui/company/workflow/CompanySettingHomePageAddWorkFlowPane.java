/*
 * Home-page entry that opens an AddWorkFlowPane, with its button text and dialog title read from
 * the same resource key.
 */
package bb.gui.company.workflow;

import bb.gui.base.AddActionPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class CompanySettingHomePageAddWorkFlowPane extends HomePageAddPane {
	public CompanySettingHomePageAddWorkFlowPane() {
		super();
	}

	public AddActionPane getAddActionPane() {
		// A new pane for each call, so no typed name or created record carries over between uses.
		return new AddWorkFlowPane();
	}

	public String getAddUiTitle() {
		return CompanySettingsUtil
				.getString("CompanySettingHomePageAddWorkFlowPane.AddWorkFlow");
	}

	public String getButtonText() {
		return CompanySettingsUtil
				.getString("CompanySettingHomePageAddWorkFlowPane.AddWorkFlow");
	}
}
