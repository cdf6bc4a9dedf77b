/*
 * Abstract list screen for RTV approval records: it supplies the header title, tells the base list
 * to build its rows as RTVApprovalVO, and turns the first two table columns into hyperlinks. A
 * click on column 0 fires the action manager's detail action and a click on column 1 fires its
 * employee action.
 */
package bb.gui.pur.rtv;

import bb.common.RTVApprovalVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class RTVReviewListUI extends AbstractListUI
{
	/**
	 * Built when the object is created, separate from the one createActionManager returns; the
	 * hyperlink handlers below fetch the manager through getActionManager() instead.
	 */
	RTVReviewActionManager actionManager = new RTVReviewActionManager(this);


	public RTVReviewListUI()
	{
		super();
	}

	protected AbstractActionManager createActionManager()
	{
		return new RTVReviewActionManager(this);
	}

	public String getHeaderTitle()
	{
		return PurchasingUtil.getString("RTVReviewListUI.RTVApproval");
	}

	protected Class getVOClass()
	{
		return RTVApprovalVO.class;
	}

	public TTable createTable()
	{
		BaseListTable table = (BaseListTable)super.createTable();

		// The clicked row, column and value are not passed on; the action receives only a null
		// event.
		table.setHyperAction(0, new HyperLinkAction(){
			public void hyperLinkClicked(int row, int col, Object value){
				RTVReviewActionManager actionManager = (RTVReviewActionManager)getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}
		});

		table.setHyperAction(1, new HyperLinkAction(){
			public void hyperLinkClicked(int row, int col, Object value){
				RTVReviewActionManager actionManager = (RTVReviewActionManager)getActionManager();
				actionManager.getEmployeeAction().actionPerformed(null);
			}
		});

		return table;
	}

}
