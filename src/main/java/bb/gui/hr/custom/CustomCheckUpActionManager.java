/*
 * Action manager for the custom check-up list: it opens the add dialog, a detail window and a
 * one-step update wizard for a check-up employee record. Both detail and edit reload the record
 * from the HR server by its ii instead of using the list's copy.
 */
package bb.gui.hr.custom;

import bb.common.CustomCheckUpEmployeeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class CustomCheckUpActionManager extends AbstractActionManager
{

	public CustomCheckUpActionManager(AbstractListUI ui)
	{
		super(ui);
	}

	protected ClientUI getAddUI()
	{
		return AddUI.createAddDialog(new AddCustomCheckUpPane(), AddCustomCheckUpPane
				.getTitle());
	}

	protected ClientUI getDetailUI(Object vo) throws ServerActionException
	{
		CustomCheckUpDetailUI ui = new CustomCheckUpDetailUI();
		// The list row is used only for its ii; the detail window shows the server's copy.
		CustomCheckUpEmployeeVO o = HRServerActionManager.getInstance().getCustomCheckUpEmployee(
				((CustomCheckUpEmployeeVO) vo).getIi());
		ui.setVO(o);
		return ui;
	}

	protected ClientUI getEditUI(Object vo) throws ServerActionException
	{
		return createUpdateUI(getListUI(), ((CustomCheckUpEmployeeVO) vo).getIi());
	}

	public static ClientUI createUpdateUI(Component parent, Long ii)
	{
		try
		{
			// If this load throws a ServerActionException, the error is shown against parent and
			// null is returned instead of a UI.
			CustomCheckUpEmployeeVO vo = HRServerActionManager.getInstance().getCustomCheckUpEmployee(ii);

			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.add(new UWCustomCheckUpEmployeePane(vo));

			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
			{
				public ClientUI getDetailUI() throws Exception
				{

					return new CustomCheckUpDetailUI();
				}

				// After the update, the record is read again by ii and that fresh copy is
				// returned.
				public Object submitToServer() throws Exception
				{
					HRServerActionManager.getInstance().updateCustomCheckUpEmployee(
							(CustomCheckUpEmployeeVO) this.vo);
					return HRServerActionManager.getInstance().getCustomCheckUpEmployee(
							((CustomCheckUpEmployeeVO) this.vo).getIi());
				}
			};
			return UpdateUIFactory.createUpdateUI(
					HumanResourceUtil.getString("UWCustomCheckUpEmployeePane.UpdateCustomCheckUp"),
					steps, finishAction);
		}
		catch (ServerActionException se)
		{
			ClientUtil.showException(parent, se);
			return null;
		}

	}

}
