/*
 * Lists the inspection items of one operating-instructions type, page by page. The type id must be
 * set through setOperatingInstructionsTypeId before data is loaded, because both the count and the
 * paged query send it to the server. The screen builds a three-column table and hands add, view,
 * edit and delete to InspectionItemActionManager. The add pane reads the type id and the table
 * back from this screen.
 */
package bb.gui.man.oi.item;

import bb.common.InspectionItemVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**********************************************************
 * Class Name: 工艺规程_InspectionItemListUI
 * Function: 工艺规程主页面
 ***********************************************************/
public class InspectionItemListUI extends AbstractListUI
{
    /**
     * Type id sent with every server query here; null until the setter is called.
     */
    private Integer id = null;

    public InspectionItemListUI()
    {
        super(false);
    }

    public void setOperatingInstructionsTypeId(Integer id)
    {
        this.id = id;
    }

    public Integer getOperatingInstructionsTypeId()
    {
        return id;
    }

    /**
     * 返回实体javabean类型
     * @return class
     */
    protected Class getVOClass()
    {
        return InspectionItemVO.class;
    }

    /**
     * 主页面 头部名称
     * @return 
     */
    public String getHeaderTitle()
    {
        return ManufacturingUtil.getString("InspectionItemListUI.Title");
    }

    protected AbstractActionManager createActionManager()
    {
        // Each call creates a new manager bound to this screen.
        return new InspectionItemActionManager(this);
    }

    /**
     * 创建tTable
     * 参数和匹配的实体类型相同
     * @return 
     */
    protected TTable createTable()
    {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Only the item-number column gets InspectionItemRenderer, so clicking that cell opens the
        // item's detail tab.
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.itemNumber", ManufacturingUtil.getString("InspectionItemListUI.ItemNumber"), false, new InspectionItemRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.inspectionDescription", ManufacturingUtil.getString("InspectionItemListUI.InspectionDescription"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.inspectionRequest", ManufacturingUtil.getString("InspectionItemListUI.InspectionRequest"), false, true));
        // The three columns are registered for rows of type BB2Node.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        return table;
    }

    /**
     * 获得工艺规程总数量
     * @return 数量
     * @throws ServerActionException
     */
    public int getTotalCount() throws ServerActionException
    {
        // Counts only items of the current type id, the same filter the page query uses.
        return (ManServerActionManager.getInstance()).getAllInspectionItemCount(id);
    }

    /**
     * 分页查询
     * @param firstIndex
     * @param maxLength
     * @return 
     * @throws ServerActionException
     */
    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
    {
        // firstIndex and maxLength are passed to the server unchanged, together with the type id.
        return (ManServerActionManager.getInstance()).findAllInspectionItem(id, firstIndex, maxLength);
    }
}
