/*
 * Provides the paged list of parts, fetched from EngServerActionManager by first index and length,
 * both for the full list and for a quick search on part number text. Rows are PartBasicInfo
 * records. A link click in column 0 or in columns 2 to 6 runs one action of the PartActionManager
 * this screen creates, so createActionManager and createTable must stay in step. The column layout
 * comes from one of two XML files, chosen by a company setting.
 */
package bb.gui.eng.part;

import bb.common.PartBasicInfo;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartListUI extends AbstractListUI {

	public PartListUI() {
		super();
	}

	public PartListUI(boolean needQuickSearch) {
		super(needQuickSearch);
	}

	/**
	 * Every link handler in createTable casts getActionManager() to PartActionManager, so an
	 * override must still return one or each click fails with a ClassCastException.
	 */
	protected AbstractActionManager createActionManager() {
		return new PartActionManager(this);
	}

	public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
		return EngServerActionManager.getInstance().findAllParts(firstIndex, length);
	}

	public String getHeaderTitle() {
		return EngineeringUtil.getString("PartListUI.HeaderTitle");
	}

	protected Class getVOClass() {
		return PartBasicInfo.class;
	}

	/**
	 * Relies on the superclass building a BaseListTable. Column 1 gets no link. Each handler
	 * ignores the clicked row, column and value and fires its action with a null event, so nothing
	 * about the clicked cell reaches the action.
	 */
	protected TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();

		table.setHyperAction(0, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				PartActionManager m = (PartActionManager) getActionManager();
				m.getPartAction().actionPerformed(null);
			}
		});

		table.setHyperAction(2, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				PartActionManager m = (PartActionManager) getActionManager();
				m.getRevisionAction().actionPerformed(null);
			}
		});

		table.setHyperAction(3, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				PartActionManager m = (PartActionManager) getActionManager();
				m.getDrawingAction().actionPerformed(null);
			}
		});

		table.setHyperAction(4, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				PartActionManager m = (PartActionManager) getActionManager();
				m.getBomAction().actionPerformed(null);
			}
		});

		table.setHyperAction(5, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				PartActionManager m = (PartActionManager) getActionManager();
				m.getTraceAction().actionPerformed(null);
			}
		});

		table.setHyperAction(6, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				PartActionManager m = (PartActionManager) getActionManager();
				m.getWIAction().actionPerformed(null);
			}
		});
		return table;

	}

	protected String getConfFileName() {
		// Decided on each call, so the column file follows the current company setting rather than
		// the one in force when the screen opened.
		return bb.gui.company.CompanySettingsUtil.isShowOrgAndLevelForPart(this) ? "MultiCompanyPartBasicInfo.xml" : "PartBasicInfo.xml";
	}

	public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
		// The same empty second argument goes to the count query below, so the page contents and
		// the total count use one filter.
		return EngServerActionManager.getInstance().findPartsByPartLike(searchText, "", firstIndex, length);
	}

	public int getCountOnQuickSearch(String searchText) throws ServerActionException {
		return EngServerActionManager.getInstance().getPartsCountByPartLike(searchText, "");
	}

	public String getQuickSearchTitle(String searchText) {
		return EngineeringUtil.getString("PartListUI.Partswhosepartnumbersstartwith") + searchText;
	}

	/**
	 * Builds a stand-alone table with the selection flags (true, false). It always uses the
	 * multi-company column file, whatever the setting that getConfFileName checks. Attributes are
	 * registered before initExtendColumn runs.
	 */
	public static HyperElementTable getHyperElementTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> att = table.getSelectableAttributes(true, false);
		att = ConfigurationBuilder.getElementTableAttribute(att, "MultiCompanyPartBasicInfo.xml");

		table.registerElementClassAttributes(att);
		table.initExtendColumn();
		return table;
	}
}
