/*
 * Provides a home page search box for disassemble work orders by number. The text field starts
 * with a year-based "DW" prefix. getSearchResultUI builds a paged list whose count and page
 * queries both send the typed text with the statuses OPEN and NOT APPROVED, and quick search
 * applies the same filter to its own text. A button on that list opens a second tab listing
 * disassemble work order items for the same number, with no status filter.
 */
package bb.gui.wo.disassembleworkorder;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

public class DiassembleWorkOrderHomePageByDWOSearchOpenPane  extends HomePageSingleTextFieldSearchPane
{
	public DiassembleWorkOrderHomePageByDWOSearchOpenPane()
	{
		super(WorkOrderUtil.getString("DiassembleWorkOrderHomePageByDWOSearchOpenPane.AllOpenDWO"), true);
		
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("DW"));		
	}

	@Override
	protected ClientUI getSearchResultUI(String input) throws ServerActionException
	{
		// The count and the page query must use the same text and status filter, or the paging
		// total would not match the rows fetched.
		DisassembleWorkOrderListUI ui = new DisassembleWorkOrderListUI()
		{
			@Override
			public int getTotalCount() throws ServerActionException
			{
				// input is the method parameter, captured by the anonymous class. Every page and
				// count reuses the text entered when the search ran.
				return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderListResultByIdCount(input, new String[]{"OPEN" , "NOT APPROVED"}, null);
			}
			
			@SuppressWarnings("rawtypes")
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				return WorkOrderServerActionManager.getInstance().findDisassembleWorkOrderListResultById(input, new String[]{"OPEN" , "NOT APPROVED"}, null , firstIndex, maxLength);
			}

			@Override
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException
			{
				// Quick search uses the text typed into the list, not the original input, but
				// keeps the same two statuses.
				return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderListResultByIdCount(searchText, new String[]{"OPEN" , "NOT APPROVED"}, null);
			}

			@SuppressWarnings("rawtypes")
			@Override
			public Collection getDataOnQuickSearch(String searchText,
					int firstIndex, int length) throws ServerActionException
			{
				return WorkOrderServerActionManager.getInstance().findDisassembleWorkOrderListResultById(searchText, new String[]{"OPEN" , "NOT APPROVED"}, null , firstIndex, length);
			}

			@Override
			public String getQuickSearchTitle(String searchText) {
				return WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.HeaderTitle", searchText);
			}
		};
		
		// The button is added as a relation button on the list's operation pane, so it appears
		// with the search results rather than on the home page.
		ListUIOperationButton btn=new ListUIOperationButton(WorkOrderUtil.getString("DiassembleWorkOrderHomePageByDWOSearchOpenPane.AllDWO"));
		ui.getOperationPane().addRelationButton(btn);
		btn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// This item list sends only the number, with no status array, so items of work
				// orders in any status can appear.
				DisassembleWorkOrderItemListUI ui=new DisassembleWorkOrderItemListUI(){
					public Collection queryFromServer(int firstIndex, int length)throws ServerActionException{
						return WorkOrderServerActionManager.getInstance().findDisassembleWorkOrderListResultsByDwoNumber(input, firstIndex, length);
					}
					public int getTotalCount()throws ServerActionException{
						return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderListResultsCountByDwoNumber(input);
					}
					@Override
					public String getQuickSearchTitle(String searchText) {
						return WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.HeaderTitle", searchText);
					}
					@Override
					public int getCountOnQuickSearch(String searchText)throws ServerActionException {
						return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderListResultsCountByDwoNumber(searchText);
					}
					@SuppressWarnings("rawtypes")
					@Override
					public Collection getDataOnQuickSearch(String searchText,int firstIndex, int maxLength) throws ServerActionException {
						return WorkOrderServerActionManager.getInstance().findDisassembleWorkOrderListResultsByDwoNumber(searchText, firstIndex, maxLength);
					}
				};
				// Both the tab title and the header use the original input, not any later
				// quick-search text.
				ui.setTitle(WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.HeaderTitle", input));
				ui.setHeaderTitle(WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.HeaderTitle", input));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		ui.setTitle(WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.HeaderTitle", input));
		ui.setHeaderTitle(WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.HeaderTitle", input));
		return ui;
	}

	
}
