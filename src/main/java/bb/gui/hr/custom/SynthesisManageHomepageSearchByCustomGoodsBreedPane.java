/*
 * Offers a two-field search on goods breeds by id and name and returns a paged
 * CustomGoodsBreedListUI over the matches. The list's getTotalCount and queryFromServer forward
 * the same id and name values, read from the form through getValue, to HRServerActionManager.
 * queryFromServer also passes the page window, firstIndex and maxLength.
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

public class SynthesisManageHomepageSearchByCustomGoodsBreedPane extends HomePageMultiRowSearchPane {

	public SynthesisManageHomepageSearchByCustomGoodsBreedPane() {
		// The labels reuse the job category id and name keys. Index 0 is the id field and index 1
		// is the name field, which matches getID and getBreedName.
		super(new String[] {
				HumanResourceUtil.getString("CustomJobCategoryGeneralPane.Id"),
				HumanResourceUtil
						.getString("CustomJobCategoryGeneralPane.Name") },
				new JComponent[] { new JTextField(), new JTextField()},
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchByCustomGoodsBreedPane.2SearchCustomGoodsBreed"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		CustomGoodsBreedListUI ui = new CustomGoodsBreedListUI() {
			private String getID() {
				return (String) getValue(0);
			}

			private String getBreedName() {
				return (String) getValue(1);
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return HRServerActionManager.getInstance().findCustomGoodsBreedById(getID(), getBreedName(), firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				 return HRServerActionManager.getInstance().getCustomGoodsBreedByIdCount(getID(), getBreedName());
			}

			@Override
			public String getHeaderTitle() {
				return HumanResourceUtil.getString(
						"SynthesisManageHomepageSearchByCustomGoodsBreedPane.CustomGoodsBreed");
			}
		};
		return ui;
	}
}
