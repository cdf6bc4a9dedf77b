/*
 * Lists buyer codes page by page, and each row keeps its BuyerCodeVO in the last cell. A Replace
 * button opens a BuyerCodeReplaceUI tab. That tab is prefilled when exactly one row is selected
 * and empty otherwise, and it refreshes this list after a successful replace. Clicks on columns 0
 * and 3 run the action manager's detail and department actions, and columns 3 and 4 share a
 * grouped Department header. Quick search fetches both pages and a total count from the company
 * settings server manager.
 */
package bb.gui.company;

import bb.common.BuyerCodeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.ListUIOperationButton;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperLinkAction;

import free.FreeIconStore;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.table.TableColumnModel;

import twaver.table.TTable;

public abstract class BuyerCodeListUI extends AbstractListUI
{

	BuyerCodeActionManager actionManager = new BuyerCodeActionManager(this);

	/**
	 * Supplies the base class's action manager; the hyperlink handlers below read it back through
	 * getActionManager and cast it to BuyerCodeActionManager.
	 */
	protected AbstractActionManager createActionManager()
	{
		return new BuyerCodeActionManager(this);
	}

	@Override
	public String getHeaderTitle()
	{
		return CompanySettingsUtil.getString("BuyerCodeListUI.ReturnText");
	}

	protected Class getVOClass()
	{
		return BuyerCodeVO.class;
	}

	public BuyerCodeListUI()
	{
		ListUIOperationButton btn = new ListUIOperationButton(CompanySettingsUtil.getString("BuyerCodeListUI.Replace"));

		btn.setIcon(FreeIconStore.getIcon("replace.png"));
		this.getOperationPane().addRelationButton(btn);

		btn.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
                // Zero or several selected rows fall to the else branch, so the replace form opens
                // with no old code filled in.
                if (BuyerCodeListUI.this.getTable().getSelectedRowCount() == 1)
                {
                	Vector currentRow = (Vector) BuyerCodeListUI.this.getTable().getTableModel().getSelectedRows().get(0);
                	
                	// the row's value object is kept in the last cell
                	BuyerCodeVO vo = (BuyerCodeVO) currentRow.get(currentRow.size() - 1);
                	
                	BuyerCodeReplaceUI ui = new BuyerCodeReplaceUI(vo, BuyerCodeListUI.this);
                	AbstractMainUI.getInstance().showTab(ui);
                }else{
                	BuyerCodeReplaceUI ui = new BuyerCodeReplaceUI(null, BuyerCodeListUI.this);
                	AbstractMainUI.getInstance().showTab(ui);
                }
                	
			}

		});
		ClientUtil.setupWindow(btn);

	}

	public TTable createTable()
	{
		// The cast assumes the base class builds a BaseListTable, which provides the per-column
		// hyperlink hooks.
		BaseListTable table = (BaseListTable) super.createTable();

		table.setHyperAction(0, new HyperLinkAction()
		{
			public void hyperLinkClicked(int row, int col, Object value)
			{
				BuyerCodeActionManager actionManager = (BuyerCodeActionManager) getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}
		});

		table.setHyperAction(3, new HyperLinkAction()
		{
			public void hyperLinkClicked(int row, int col, Object value)
			{
				BuyerCodeActionManager actionManager = (BuyerCodeActionManager) getActionManager();
				actionManager.getDepartmentAction().actionPerformed(null);
			}
		});

		// Column groups can only be registered on a GroupableTableColumnModel, so the existing
		// columns are copied into one, keeping their order, before the model is swapped.
		GroupableTableColumnModel newModel = new GroupableTableColumnModel();
		TableColumnModel oldModel = table.getColumnModel();
		for (int i = 0; i < oldModel.getColumnCount(); i++)
		{
			newModel.addColumn(oldModel.getColumn(i));
		}
		table.setColumnModel(newModel);

		// The groupable header UI is what paints the group title row above the grouped columns.
		table.getTableHeader().setUI(new GroupableTableHeaderUI());

		ColumnGroup g_name = new ColumnGroup(CompanySettingsUtil.getString("BuyerCodeListUI.Department"));
		// Indices 3 and 4 refer to the copied model, so the table needs at least five columns in
		// this order.
		g_name.add(newModel.getColumn(3));
		g_name.add(newModel.getColumn(4));
		newModel.addColumnGroup(g_name);

		return table;
	}
	

	/**
	 * firstIndex and length pick which page of matches to fetch; getCountOnQuickSearch gives the
	 * total for the same text.
	 */
	public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException
	{
		return CompanySettingServerActionManager.getInstance().findBuyerCodeByBuyerCodeLike(searchText, firstIndex, length);
	}

	public int getCountOnQuickSearch(String searchText) throws ServerActionException
	{
		return CompanySettingServerActionManager.getInstance().getBuyerCodeCountByBuyerCodeLike(searchText);
	}

	public String getQuickSearchTitle(String searchText)
	{
		return CompanySettingsUtil.getString("BuyerCodeListUI.BuyerCodeStartingWith") + " " + searchText;
	}
}
