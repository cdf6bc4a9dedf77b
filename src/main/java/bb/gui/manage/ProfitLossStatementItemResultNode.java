/*
 * Adapts one ProfitLossStatementItemResult to a tree-table element. It is named by account number
 * and gets a folder icon when its item count is nonzero, otherwise a file icon. Amount getters
 * format with two digits and percent getters with getNumberString; the tree table's filters
 * compare these strings.
 */
package bb.gui.manage;

import bb.common.ProfitLossStatementItemResult;
import bb.gui.ClientUtil;
import bb.gui.IconStore;

import twaver.BaseElement;

/**
 * 
 * 树表的一个节点及一行
 * 
 */
public class ProfitLossStatementItemResultNode extends BaseElement{

	private ProfitLossStatementItemResult vo = null;
	public ProfitLossStatementItemResultNode(ProfitLossStatementItemResult vo){
		super();
		this.vo = vo;
		// The vo must be non-null. The name set here is the key setVO uses with getElementByName
		// to find parents.
		setName(vo.getAccountNumber());
		
		if(vo.getItems()!=0){
			putClientProperty("element.tree.icon", IconStore.FOLDER_ICON);
		}else{
			putClientProperty("element.tree.icon", IconStore.FILE_ICON);
		}
		
	}
	
	/**
	 * 子项数为0时返回空串
	 */
	
	public String getItems(){
		// For example, an item count of 3 gives "3" and a count of 0 gives "", so leaf rows show a
		// blank cell.
		return (vo.getItems()==0)?"":String.valueOf(vo.getItems());
	}
	
	public String getDescription(){
		return vo.getDescription();
	}
	
	public String getPriorPeriod(){
		return ClientUtil.getNumberStringWithTwoDigits(vo.getPriorPeriod());
	}
	
	public String getBudget(){
		return ClientUtil.getNumberStringWithTwoDigits(vo.getBudget());
	}
	
	public String getCurrentPeriod(){
		return ClientUtil.getNumberStringWithTwoDigits(vo.getCurrentPeriod());
	}
	
	public String getSalesPercent(){
		return ClientUtil.getNumberString(vo.getSalesPercent());
	}
	
	public String getChangePercent(){
		return ClientUtil.getNumberString(vo.getChangePercent());
	}
	
	public String getChangePercentOfBudget(){
		return ClientUtil.getNumberString(vo.getChangePercentOfBudget());
	}

	public ProfitLossStatementItemResult getVo() {
		return vo;
	}
}
