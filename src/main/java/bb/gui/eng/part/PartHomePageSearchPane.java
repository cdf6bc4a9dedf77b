/*
 * Home-page search pane with a part-number browse field and a part-type box that opens a paged
 * list of parts matching both. getSearchResultUI reads the trimmed part-number pattern and the
 * selected type once, so editing the fields later does not change a list that is already open. The
 * list's quick search calls the same server methods with the typed text but keeps the type that
 * was captured.
 */
package bb.gui.eng.part;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class PartHomePageSearchPane extends HomePageDoubleRowSearchPane {
	public PartHomePageSearchPane() {
		// A null default leaves the part-number field as the browse pane created it.
		this(null);
	}

	public PartHomePageSearchPane(String defaultPartNumber) {
		super(EngineeringUtil.getString("PartHomePageSearchPane.Part_Number"), EngineeringUtil.getString("PartHomePageSearchPane.Part_Type"), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), EngineeringUtil.getString("PartHomePageSearchPane.Search_by_Part"));
		if (defaultPartNumber != null) {
			((PartNumberBrowsePane) getComponentOne()).setText(defaultPartNumber);
		}
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// getText must return non-null here. The trimmed value is used for the first query, the
		// quick-search text and both titles.
		final String partNumberRegex = ((PartNumberBrowsePane) getComponentOne()).getText().trim();
		// Uses toString of the selected item, so the combo box must have a selection.
		final String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
		PartListUI ui = new PartListUI() {
			public Collection queryFromServer(int startRow, int pageRowCount) throws ServerActionException {
				return EngServerActionManager.getInstance().findPartsByPartLike(partNumberRegex, partType, startRow, pageRowCount);
			}

			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getPartsCountByPartLike(partNumberRegex, partType);
			}

			public Collection getDataOnQuickSearch(String searchText, int startRow, int pageRowCount) throws ServerActionException {
				return EngServerActionManager.getInstance().findPartsByPartLike(searchText, partType, startRow, pageRowCount);
			}

			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return EngServerActionManager.getInstance().getPartsCountByPartLike(searchText, partType);
			}
		};

		ui.setSearchText(partNumberRegex);
		ui.setTitle(EngineeringUtil.getString("PartHomePageSearchPane.ResultUI.Title", new String[] { partNumberRegex, partType }));
		ui.setHeaderTitle(EngineeringUtil.getString("PartHomePageSearchPane.ResultUI.HeaderTitle", new String[] { partNumberRegex, partType }));
		return ui;
	}
}
