/*
 * Specializes the list UI for rows whose value objects are Maps: getVOClass reports Map. Both
 * nested table types route putNodeUserObject to putNodeMapUserObject, so each node's user object
 * is filled from a map. Subclasses choose the table by implementing createTable, which here is
 * narrowed to return a HyperElementTable.
 */
package bb.gui.base;

import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PagingCheckHyperElementTable;

import java.util.ArrayList;
import java.util.Map;

import twaver.ElementAttribute;

/**
 * 用于使用Map作为视图Java UI的封装对象的列表用户界面
 * 
 */
public abstract class AbstractMapNodeListUI extends AbstractListUI
{
    @Override
    protected Class getVOClass()
    {
        return Map.class;
    }

    public class MapNodeHyperElementTable extends HyperElementTable
    {
        @Override
        protected void putNodeUserObject(BB2Node element, Object vo)
        {
            putNodeMapUserObject(element, vo);
        }
    }

    public class PagingCheckMapNodeHyperElementTable extends PagingCheckHyperElementTable
    {
        @Override
        protected void putNodeUserObject(BB2Node element, Object vo)
        {
            putNodeMapUserObject(element, vo);
        }

        @Override
        public ArrayList<ElementAttribute> getElementAttribute()
        {
            return null;
        }
    }

    @Override
    protected abstract HyperElementTable createTable();
}
