/*
 * Abstract Swing panel that holds an order value object, its owning AbstractImportExcelOrderUI and
 * an AbstractImportOrderItemsTable. parent and table stay null until setParent and setTable are
 * called.
 */
package bb.gui.tools.importdata;

import bb.common.VO;

import javax.swing.JPanel;

public abstract class ImportOrderGeneralInfoPane extends JPanel {
	
	protected VO vo=null;
	protected AbstractImportExcelOrderUI parent;
	public void setParent(AbstractImportExcelOrderUI parent) {
		this.parent = parent;
	}
	protected AbstractImportOrderItemsTable table=null;    
	
	public void setTable(AbstractImportOrderItemsTable table) {
		this.table = table;
	}
	public AbstractImportOrderItemsTable getTable() {
		return table;
	}
	public boolean isAllDataOK(){
		return false;
	};
	
	public VO getVO() {
		return vo;
	}
	
	public void setVO(VO vo) {
		
	}
	
	public VO addOrder(){
		return null;
	};
	/**
	 * Returns the same parent that setParent stored.
	 */
	public AbstractImportExcelOrderUI getFather(){
		return this.parent;
	};
	

}
