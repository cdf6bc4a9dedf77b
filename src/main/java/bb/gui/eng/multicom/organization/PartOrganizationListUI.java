/*
 * A paged list of every engineering group. The list base asks getTotalCount for the size and
 * queryFromServer for each page, given a first index and a length. Row actions are handed to the
 * group action manager.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;

import java.util.Collection;

public class PartOrganizationListUI extends AbstractListUI
{
    public PartOrganizationListUI()
    {
        super(false);
    }

    public String getHeaderTitle()
    {
        return EngineeringUtil.getString("PartOrganizationListUI.Title");
    }

    public int getTotalCount() throws ServerActionException
    {
        // This must count the same set that queryFromServer pages through. Otherwise the count and
        // the pages disagree at the end of the list.
        return EngServerActionManager.getInstance().getAllEngGroupCount();
    }

    protected Class getVOClass()
    {
        return EngGroupVO.class;
    }

    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
    {
        return EngServerActionManager.getInstance().findAllEngGroup(firstIndex, maxLength);
    }

    protected AbstractActionManager createActionManager()
    {
        return new PartOrganizationActionManger(this);
    }
}
