/*
 * Maps list actions on label templates to dialogs and server calls. Add opens an add dialog.
 * Detail and edit fetch the template by its ii key from the warehouse server and build either a
 * detail view or a one-step update wizard. Delete removes the template by the same key. The static
 * factories are also called from the add pane and the id renderer, so on server failure they show
 * the error and return null instead of throwing.
 */
package bb.gui.print.template;

import bb.common.LabelTemplateVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.Vector;

public class LabelTemplateActionManager extends AbstractActionManager
{
	public LabelTemplateActionManager(LabelTemplateListUI listUI)
	{
		super(listUI);
	}

	protected ClientUI getAddUI()
	{
		return createAddUI();
	}

	protected ClientUI getDetailUI(Object vo) throws ServerActionException
	{
		// The row object must be a LabelTemplateVO; any other type fails with a
		// ClassCastException.
		return createDetailUI(getListUI(), ((LabelTemplateVO) vo).getIi());
	}

	protected ClientUI getEditUI(Object vo) throws ServerActionException
	{
		return createUpdateUI(getListUI(), ((LabelTemplateVO) vo).getIi());
	}

	protected void deleteVO(Object vo) throws ServerActionException
	{
		WarehouseServerActionManager.getInstance().deleteLabelTemplate(((LabelTemplateVO) vo).getIi());
	}

	protected boolean isDeletable()
	{
		return true;
	}

	public static ClientUI createDetailUI(Component parent, Integer ii)
	{
		try
		{
			LabelTemplateUI ui = new LabelTemplateUI();
			LabelTemplateVO vo = WarehouseServerActionManager.getInstance().getLabelTemplate(ii);
			ui.setVO(vo);
			return ui;
		}
		catch (ServerActionException e)
		{
			// The error is shown against the parent component and null is returned, so every
			// caller must accept a null UI.
			ClientUtil.showException(parent, e);
			return null;
		}
	}

	public static ClientUI createAddUI()
	{
		return AddUI.createAddDialog(new LabelTemplateAddPane(), WareHouseUtil.getString("LabelTemplateActionManager.AddLabelTemplate"));
	}

	/**
	 * ii is final because the anonymous finish action below reads it after this method has
	 * returned.
	 */
	public static ClientUI createUpdateUI(Component parent, final Integer ii)
	{
		try
		{
			LabelTemplateVO vo = WarehouseServerActionManager.getInstance().getLabelTemplate(ii);
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.add(new UWLabelTemplatePane(vo));
			// On finish the wizard's vo is sent to the server, then the template is fetched again
			// by ii and that fresh copy is returned.
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
			{
				public Object submitToServer() throws Exception
				{
					WarehouseServerActionManager.getInstance().updateLabelTemplate((LabelTemplateVO) this.vo);
					return WarehouseServerActionManager.getInstance().getLabelTemplate(ii);
				}

				public ClientUI getDetailUI() throws Exception
				{
					return new LabelTemplateUI();
				}
			};
			// The title is built from the template's name as it was loaded, before any edit.
			return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("LabelTemplateActionManager.UpdateTitle", vo.getName()), steps, finishAction);
		}
		catch (ServerActionException e)
		{
			ClientUtil.showException(parent, e);
			return null;
		}
	}
}
