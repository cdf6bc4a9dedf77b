/*
 * Searches manufacturer engineering changes by part number and part type, read from two input
 * components. At search time the trimmed part text and the combo box's selected item, as a string,
 * are captured. Both are fixed into an EcnListUI subclass that takes its counts and pages of rows
 * from the server using both filters.
 */
package bb.gui.man.mecn;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecn.EcnListUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class MEcnHomePageByPartSearchPane extends HomePageDoubleRowSearchPane
{

	public MEcnHomePageByPartSearchPane()
	{
		super(EngineeringUtil.getString("EcnHomePageByPNSearchPane.PartNumber"), EngineeringUtil
				.getString("EcnHomePageByPNSearchPane.Type"), new ToolPickPane(), new PartTypeWithAllComboBox(),
				EngineeringUtil.getString("EcnHomePageByPNSearchPane.2SearchbyPN"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{
		// Trimmed so surrounding spaces typed in the picker never reach the server query: for
		// input "  AB12 " the query text is "AB12".
		final String partNumberRegex = ((ToolPickPane) this.getComponentOne()).getText().trim();
		// The selected item's toString value is the type filter passed to the server.
		final String partType = ((PartTypeWithAllComboBox) this.getComponentTwo()).getSelectedItem().toString();

		EcnListUI ui = new EcnListUI(true, true)
		{

			public int getTotalCount() throws ServerActionException
			{
				return ManServerActionManager.getInstance().getManufacturerEngineeringChangesCountByPartLike(partNumberRegex,
						partType);
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
			{
				return ManServerActionManager.getInstance().findManufacturerEngineeringChangeByPartLike(partNumberRegex,
						partType, ClientContext.getLanguageCode(), firstIndex, length);
			}

			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException
			{
				// Quick search filters only by the newly typed text and passes an empty type, so
				// it ignores the type chosen in the combo box.
				return ManServerActionManager.getInstance().findManufacturerEngineeringChangeByPartLike(searchText, "",
						ClientContext.getLanguageCode(), firstIndex, length);
			}

			public int getCountOnQuickSearch(String searchText) throws ServerActionException
			{
				return ManServerActionManager.getInstance().getManufacturerEngineeringChangesCountByPartLike(searchText, "");
			}

			public String getQuickSearchTitle(String searchText)
			{
				return "MECN's whose Part numbers start with " + searchText;
			}
		};

		ui.setSearchText(partNumberRegex);
		// Both title keys receive the part text and then the type, in that array order.
		ui.setTitle(EngineeringUtil.getString("MEcnHomePageByPNSearchPane.Title", new String[] { partNumberRegex, partType }));
		ui.setHeaderTitle(EngineeringUtil.getString("MEcnHomePageByPNSearchPane.HeaderTitle", new String[] { partNumberRegex, partType }));
		return ui;
	}

}
