/*
 * Base list screen for AP check records. Subclasses supply only queryFromServer and getTotalCount.
 * This class fixes the action manager, the value-object class, the titles and the quick-search
 * queries. A quick search looks up checks by check number through the same server calls that
 * APCashierHomePageCheckSearchPane uses.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;

public abstract class APCheckListUI extends AbstractListUI
{
	/**
	 * Each list builds its own APCashierActionManager that is bound to this instance.
	 */
	protected AbstractActionManager createActionManager()
	{
		return new APCashierActionManager(this);
	}

	protected Class getVOClass()
	{
		return AccountPayableCheckVO.class;
	}
	public String getHeaderTitle()
	{
		return AccountingUtil.getString("APCheckListUI.APCheck");
	}
	/**
	 * The title is the same fixed label for every search text. The argument is not used.
	 */
	public String getQuickSearchTitle(String searchText)
	{
		return AccountingUtil.getString("APCheckListUI.APCheck");
	}

	/**
	 * The quick search pages through checks by check number. getCountOnQuickSearch uses the same
	 * text, so its total matches these pages.
	 */
	public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException
	{
		return AccountingServerActionManager.getInstance().findAccountPayableChecksByCheckNumber(searchText, firstIndex, length);
	}

	public int getCountOnQuickSearch(String searchText) throws ServerActionException
	{
		return AccountingServerActionManager.getInstance().getAccountPayableChecksCountByCheckNumber(searchText);
	}

}
