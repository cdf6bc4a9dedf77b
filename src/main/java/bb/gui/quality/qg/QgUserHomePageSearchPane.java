/*
 * Home page search pane that lists every quality group user in a paged table. getSearchResultUI
 * builds an AbstractListUI whose hooks fetch one page and the total count from the server, choose
 * the action manager, and define the table columns. QgUserRenderer opens a user's detail view from
 * the name column.
 */
package bb.gui.quality.qg;

import bb.common.QualityGroupVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.EmailRenderer;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 显示QGUsuer list 页面
 * 
 */

public class QgUserHomePageSearchPane  extends HomePageBaseSearchPane{

	public QgUserHomePageSearchPane(){
		super(QualityUtil.getString("QgUserHomepageSearchPane.Super"));
	}
	
    public ClientUI getSearchResultUI() throws ServerActionException{
    	//调用listUi方法连接服务器显示界面
        AbstractListUI ui = new AbstractListUI(false){
            
        	//从服务器查询要显示的集合
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException{
                // firstIndex and maxLength select one page of the full list; with 0 and 50, the
                // server is asked for the first 50 groups.
                return QualityServerActionManager.getInstance().findAllQualityGroups(firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException{
                return QualityServerActionManager.getInstance().getAllQualityGroupsCount();
            }

            protected AbstractActionManager createActionManager(){
                return new QgUserActionManger(this);
            }

            public TTable createTable(){
                HyperElementTable table = new HyperElementTable();
                ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
                // Each column key is this prefix plus a path of property names such as pk.addId,
                // which reads the customer ID inside the key object. The first three columns are
                // 200 wide, and the email column passes true instead of a width.
                String prefix="bb2.";
                att.add(HyperElementTable.createClientProperty(prefix+"pk.addId", QualityUtil.getString("QgUserHomePageSearchPane.CustomerID"), false, new CVAddressRenderer(),200));
                att.add(HyperElementTable.createClientProperty(prefix+"pk.userName", QualityUtil.getString("QgUserHomePageSearchPane.Name"), false, new QgUserRenderer(),200));
                att.add(HyperElementTable.createClientProperty(prefix+"createTime", QualityUtil.getString("QgUserHomePageSearchPane.CreateTime"), false, new DateRenderer(),200));
                att.add(HyperElementTable.createClientProperty(prefix+"email", QualityUtil.getString("QgUserHomePageSearchPane.Email"), false, new EmailRenderer(),true));
                table.registerElementClassAttributes(BB2Node.class, att);
                table.initExtendColumn();
                return table;
            }

            protected Class getVOClass(){
                return QualityGroupVO.class;
            }

            public String getHeaderTitle(){
                return QualityUtil.getString("QgUserHomepageSearchPane.Title");
            }
        };
        return ui;
    }
    
    /**
     * Renders the name as a link. A click casts the cell value to QualityGroupVO and opens a
     * detail window for it, so the value handed in must be the whole record rather than the name
     * text.
     */
    public static class QgUserRenderer extends CenteredHyperRenderer implements CustomRenderer{
        public void actionPerformed(Component parent, Object value){
            QgUserUI ui = new QgUserUI();
            ui.setVO((QualityGroupVO)value);
            ui.setVisible();
        }
    }

}
