/*
 * Supplies the add, detail and edit windows for goods-breed records in a list view. Detail and
 * edit both reload the record from HRServerActionManager by id instead of using the list row.
 * Editing is a one-step update wizard whose finish action sends the changed VO to the server and
 * then reloads it. The two public static helpers let other components open the detail view or the
 * update wizard for an id directly.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsBreedVO;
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

public class CustomGoodsBreedActionManager extends
		AbstractActionManager
{

	public CustomGoodsBreedActionManager(AbstractListUI listUI)
	{
		super(listUI);
	}

	@Override
	protected ClientUI getAddUI()
	{
		// The add pane validates and saves the record itself; this only wraps it in a dialog with
		// its title.
		return AddUI.createAddDialog(new CustomGoodsBreedAddPane(),
				CustomGoodsBreedAddPane.getTitle());
	}

	@Override
	protected ClientUI getDetailUI(Object vo) throws ServerActionException
	{
		CustomGoodsBreedVO selected = (CustomGoodsBreedVO)vo;

		// 从数据库重新获得数据显示，保证数据是最新的
		CustomGoodsBreedVO detail = HRServerActionManager.getInstance()
				.getCustomGoodsBreedByPk(selected.getId());

		CustomGoodsBreedDetailUI ui = new CustomGoodsBreedDetailUI();
		ui.setVO(detail);

		return ui;
	}

	/**
	 * Shows the detail view for an id; a server failure is reported against component c and no
	 * window opens.
	 */
	public static void showDetailUI(Component c, String id)
	{
		try
		{
			CustomGoodsBreedVO oo = HRServerActionManager
					.getInstance().getCustomGoodsBreedByPk(id);
			CustomGoodsBreedDetailUI ui = new CustomGoodsBreedDetailUI();
			ui.setVO(oo);
			ui.setVisible();
		} catch (ServerActionException e)
		{
			ClientUtil.showException(c, e);
		}
	}

	@Override
	protected ClientUI getEditUI(Object vo) throws ServerActionException
	{

		// Edit goes through createUpdateUI with the list view as parent, so it also works from a
		// freshly loaded record.
		return createUpdateUI(getListUI(), ((CustomGoodsBreedVO)vo)
				.getId());
	}

	/**
	 * Returns null, after showing the error, if loading the record or building the wizard throws.
	 */
	public static ClientUI createUpdateUI(Component c, String id)
	{
		try
		{

			CustomGoodsBreedVO vo = HRServerActionManager
					.getInstance().getCustomGoodsBreedByPk(id);

			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			// The wizard has a single step, the edit pane, built on the freshly loaded VO.
			steps.addElement(new UWCustomGoodsBreedPane(vo));
			UpdateFinishAction finishAction = new AbstractFinishAction(
					vo, c)
			{
				@Override
				public ClientUI getDetailUI() throws Exception
				{
					return new CustomGoodsBreedDetailUI();
				}

				@Override
				public Object submitToServer() throws Exception
				{
					// After the update, the record is read back by the same id, so the finish
					// action receives the server's current state.
					HRServerActionManager.getInstance()
							.updateCustomGoodsBreed((CustomGoodsBreedVO)this.vo);
					return HRServerActionManager
							.getInstance()
							.getCustomGoodsBreedByPk(
									((CustomGoodsBreedVO)this.vo)
											.getId());
				}
			};
			return UpdateUIFactory
					.createUpdateUI(
							HumanResourceUtil
									.getString(
											"CustomGoodsBreed.2UpdateCustomGoodsBreed", id), //$NON-NLS-1$
							steps, finishAction);
		} catch (Exception e)
		{
			ClientUtil.showException(e);
		}
		return null;
	}

}
