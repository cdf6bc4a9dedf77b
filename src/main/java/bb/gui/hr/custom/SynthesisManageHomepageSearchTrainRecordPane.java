/*
 * Builds a home-page search pane with three text fields for training title, certificate name and
 * certification id. On search it returns a paged training-record list whose count query and page
 * query both send those three values to HRServerActionManager. The list reads the field values on
 * every call, not once when it is created.
 */
package bb.gui.hr.custom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SynthesisManageHomepageSearchTrainRecordPane
		extends HomePageMultiRowSearchPane {
	public SynthesisManageHomepageSearchTrainRecordPane() {
		super(
				new String[] {
						HumanResourceUtil
								.getString("CustomEmployeeTrainAddUI.Title"),
						HumanResourceUtil
								.getString("CustomEmployeeTrainAddUI.CertificateName"),
						HumanResourceUtil
								.getString("CustomEmployeeTrainAddUI.CertificationId"),
				},
				new JComponent[] {
				new JTextField(), new JTextField(), new JTextField() },
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchTrainRecordPane.2SearchTrainRecord"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The anonymous subclass supplies the server calls, and getTotalCount and queryFromServer
		// must pass the same three filters so the total matches the rows the pages return.
		CustomTrainRecordListUI ui = new CustomTrainRecordListUI() {

			private String getContentTitle() {
				// Index 0 is the first label and text field given to the constructor, and indexes
				// 1 and 2 follow the same order.
				return  (String) getValue(0);
			}
			
			private String getCertificateName() {
				return  (String) getValue(1);
			}
			private String getCertificationId() {
				return  (String) getValue(2);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return HRServerActionManager
						.getInstance()
						.getCustomEmployeeTrainCount(getContentTitle(),
								getCertificateName(), getCertificationId());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return HRServerActionManager.getInstance()
						.findCustomEmployeeTrain(getContentTitle(),
								getCertificateName(), getCertificationId(),
								firstIndex, maxLength);
			}

			@Override
			public String getHeaderTitle() {
				return HumanResourceUtil
						.getString("SynthesisManageHomepageSearchTrainRecordPane.2SearchTrainRecord");
			}
		};
		return ui;
	}
}
