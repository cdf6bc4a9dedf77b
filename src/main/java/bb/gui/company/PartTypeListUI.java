/*
 * Defines the part-type list screen. It delegates add, view, edit and delete to
 * PartTypeActionManager and makes the first column a link to the detail view. Quick search is
 * backed by two server calls on the same search text. getCountOnQuickSearch returns how many types
 * match. getDataOnQuickSearch returns one page of matches, starting at firstIndex and holding up
 * to length rows.
 */
package bb.gui.company;

import bb.common.PartTypeVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class PartTypeListUI extends AbstractListUI{
  PartTypeActionManager actionManager=new PartTypeActionManager(this);

  protected AbstractActionManager createActionManager(){
    return new PartTypeActionManager(this);
  }

  public String getHeaderTitle(){
    return CompanySettingsUtil.getString("PartTypeListUI.ReturnText");
  }
  
	protected Class getVOClass(){
		return PartTypeVO.class;
	}

  public TTable createTable(){
    BaseListTable table=(BaseListTable)super.createTable();
    table.setHyperAction(0, new HyperLinkAction(){
      public void hyperLinkClicked(int row, int col, Object value){
        // The handler ignores the clicked row, column and value and runs the manager's detail
        // action with a null event.
        PartTypeActionManager actionManager=(PartTypeActionManager)getActionManager();
        actionManager.getDetailAction().actionPerformed(null);
      }});
    return table;
  }

  public int getCountOnQuickSearch(String searchText) throws ServerActionException{
    return CompanySettingServerActionManager.getInstance().getPartTypeCountByTypeLike(searchText);
  }

  public String getQuickSearchTitle(String searchText){
    // For search text AB, the title is the resource text followed by AB, a closing double quote
    // and a period.
    return CompanySettingsUtil.getString("PartTypeListUI.AllPartTypesthatstartwith")+searchText+ "\".";
  }

  public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException{
    return CompanySettingServerActionManager.getInstance().findPartTypeByTypeLike(searchText, firstIndex, length);
  }
}
