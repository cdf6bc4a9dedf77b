/*
 * Builds a four-row asset search form and a paged asset list driven by it. getSearchResultUI
 * returns an anonymous CustomAssetListUI whose getTotalCount and queryFromServer read the form
 * values through getValue. Both pass the same four filters to HRServerActionManager, so the count
 * and each page describe one result set.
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

public class SynthesisManageHomepageSearchAssetPane extends
		HomePageMultiRowSearchPane {

	public SynthesisManageHomepageSearchAssetPane() {
		// The label and component arrays are parallel, and getValue(i) below reads position i.
		// Reordering either array means changing the getter indexes to match.
		super(new String[] {
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchAssetPane.AssetNumber"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchAssetPane.AssetName"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchAssetPane.Department"),
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchAssetPane.LastReceiver")},
				new JComponent[] {
					new JTextField(),
					new JTextField(),
					new CustomDepartmentWithAllComboBox(),
					new JTextField(),
				},
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchAssetPane.2SearchAsset"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		return new CustomAssetListUI() {

			// Number and name fall back to an empty string when their field value is null, while
			// department and receiver are cast and passed on as they are.
			private String getAssetNumber() {
				return getValue(0) == null ? "" : getValue(0).toString();
			}
			
			private String getAssetName() {
				return getValue(1) == null ? "" : getValue(1).toString();
			}
			
			private String getCustomDepartment() {
				return (String) getValue(2);
			}
			
			private String getLastReceiver() {
				return (String) getValue(3);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// The server methods take the name before the number, which is the reverse of the
				// form order.
				return HRServerActionManager.getInstance()
						.getCustomAssetCountByName(getAssetName(), getAssetNumber(), getCustomDepartment(), getLastReceiver());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return HRServerActionManager.getInstance()
						.findCustomAssetByName(getAssetName(), getAssetNumber(), getCustomDepartment(), getLastReceiver(), firstIndex,
								maxLength);
			}

			@Override
			public String getHeaderTitle() {
				return HumanResourceUtil
						.getString("SynthesisManageHomepageSearchAssetPane.Assets");
			}
		};
	}

}
