/*
 * Abstract list of work order boilerplates. It tells the base list which VO class to show,
 * supplies the header and quick-search titles, and creates the WOBoilerPlateActionManager that
 * handles the list's actions.
 */
package bb.gui.wo.boilerplate;

import bb.common.WorkOrderBoilerplateVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.wo.WorkOrderUtil;

import java.util.Vector;

public abstract  class WOBoilerPlateListUI  extends AbstractListUI{
    public WOBoilerPlateListUI(){}
    public WOBoilerPlateListUI(Vector dataArray){
        super(dataArray);
    }
    protected Class getVOClass(){
        return WorkOrderBoilerplateVO.class;
    }
    public String getHeaderTitle(){
         return WorkOrderUtil.getString("WorkOrderHomePage.WOBoilerPlatesList");
    }
    /**
     * The search text is appended as is to the localized prefix, so "AB" gives the prefix followed
     * directly by AB.
     */
    public  String getQuickSearchTitle(String searchText){
            return WorkOrderUtil.getString("WorkOrderHomePage.WOBoilerPlatesListwithBoilerPlateIDlike") + searchText;
    }
    protected AbstractActionManager createActionManager(){
           return new WOBoilerPlateActionManager(this);
    }
}
