package bb.gui.pur.rtv;

import bb.common.ReturnToVendorCheckListResult;
import bb.common.ReturnToVendorVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Vector;

import twaver.table.TTable;

/**
 * List of RTVs waiting to be checked. The concrete subclass supplies the list details, while a
 * hyperlink column approves the RTV of a row right from the list.
 */
public abstract class RtvCheckListUI extends AbstractListUI
{

	/**
	 * @see bb.gui.base.AbstractListUI#createActionManager()
	 * @return AbstractActionManager
	 */
	public AbstractActionManager createActionManager()
	{
		return new RTVActionManager(this);
	}

	/**
	 * @see bb.gui.base.AbstractListUI#getHeaderTitle()
	 * @return String
	 */
	public String getHeaderTitle()
	{
		return PurchasingUtil.getString("RTVListUI.ReturnText");
	}

	/**
	 * @see bb.gui.base.AbstractListUI#getVOClass()
	 * @return Class
	 */
	public Class getVOClass()
	{
		return ReturnToVendorCheckListResult.class;
	}

	/**
	 * @see bb.gui.base.AbstractListUI#getConfFileName()
	 * @return String
	 */
	public String getConfFileName()
	{
		return "RtvCheckListConf.xml";
	}

	public TTable createTable()
	{
		BaseListTable table = (BaseListTable) super.createTable();
		// Column index 11 has to match the link column in RtvCheckListUI's conf file.
		table.setHyperAction(11, new HyperLinkAction()
		{
			/**
			 * Approves the return to vendor of the selected row and shows it.
			 *
			 * @param _row int
			 * @param _col int
			 * @param _value Object
			 */
			public void hyperLinkClicked(int _row, int _col, Object _value)
			{
				try
				{
					//only employees may approve
					if(!ClientUtil.isEmployee())
					{
						CommonUI.showWarning(ClientUtil.getWindowForComponent(RtvCheckListUI.this), BB2Translator.getString("StatusPane.NotEmployeeCannotApprove"));
						return;
					}

					// Selects the clicked row _row and uses it. The result object is taken from
					// the last cell of that row vector.
					getTable().setRowSelectionInterval(_row, _row);
					Vector currentRow = (Vector) getTable().getTableModel().getSelectedRows().get(0);
					Object o = currentRow.get(currentRow.size() - 1);
					ReturnToVendorCheckListResult result = (ReturnToVendorCheckListResult) o;
					// The full VO is loaded again so approval works on the current server state,
					// and the RTV is then shown after approval.
					ReturnToVendorVO vo = PurchasingServerActionManager.getInstance().getReturnToVendorByRtvNumber(result.getRtvNumber());
					PurchasingServerActionManager.getInstance().approveReturnToVendor(vo);
					RTVActionManager.showRtv(RtvCheckListUI.this, vo.getReturnToVendorNumber());
				}
				catch(ServerActionException ex)
				{
					ClientUtil.showException(ex);
				}
			}
		});
		return table;
	}
}
