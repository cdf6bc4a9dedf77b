/*
 * Base table for spreadsheet-imported order item rows: subclasses supply the columns and copy row
 * values into a VO. A property listener re-validates a row through checkData whenever one of its
 * properties changes, and stores the result under the node's "error" client property.
 * DeleteRenderer draws a delete link in a cell and removes the selected row when it is clicked.
 */
package bb.gui.sales.so;

import bb.common.VO;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.importdata.AbstractImportDataTable;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.JTable;

import twaver.ElementAttribute;

/**
 * 处理Excel引入订单的各个字段在Table里的显示效果
 */
public abstract class AbstractImportOrderItemsTable extends AbstractImportDataTable
{
    /**
     * Writing the "error" property can raise another change event on the same node; while this
     * flag is set, such nested events return at once instead of validating again.
     */
    private boolean isAdjusting = false;

    AbstractImportOrderItemsTable()
    {
        getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
        {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                // 如果正在调整，则不再执行
                if (isAdjusting)
                {
                    return;
                }
                isAdjusting = true;
                BB2Node node = (BB2Node) evt.getSource();
                String error = checkData(node);
                // A null or blank result is stored as "", so "error" always holds a string; a
                // message like "  " becomes "", while a non-blank message is stored untrimmed.
                if (error != null && !"".equals(error.trim()))
                {
                    node.putClientProperty("error", error);
                }
                else
                {
                    node.putClientProperty("error", "");
                }
                isAdjusting = false;
            }
        });
    }

    /**
     * 所有字段的属性
     * 
     * @return 字段属性列表
     */
    @Override
    public abstract ArrayList<ElementAttribute> getElementAttributes();

    /**
     * 将用户填写的数据填入VO中
     * 
     * @param vo
     *            从表VO
     */
    public abstract void installData(VO vo) throws Exception;

    /**
     * 检查数据是否合法
     * @param node 节点
     * @return 错误提示
     */
    public String checkData(BB2Node node)
    {
        // By default every row is valid; subclasses return a non-blank message to mark a row as
        // wrong.
        return "";
    }

    public static class DeleteRenderer extends CenteredHyperRenderer implements CustomRenderer
    {
        /**
         * Kept from the last render because actionPerformed receives only the parent and the
         * value, not the table.
         */
        private AbstractImportOrderItemsTable table;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setText(getRendererHtmlText(GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Delete"), isSelected));
            setToolTipText(GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Delete"));
            if (table instanceof AbstractImportOrderItemsTable)
            {
                this.table = ((AbstractImportOrderItemsTable) table);
            }
            return this;
        }

        @Override
        public boolean isHyperLinkable(JTable table, int row, int column)
        {
            return true;
        }

        @Override
        public void actionPerformed(Component parent, Object value)
        {
            if (table != null)
            {
                // This acts on the table's current selection, not on the value passed in.
                table.deleteSelectedRow();
            }
        }
    }

    public int getRows()
    {
        // Counts every element in the data box, including rows that have errors.
        return getDataBox().getAllElements().size();
    }
    
    public void saveToDB(Object object)
    {
    
    }

    public void addOrderItems(final VO vo)
    {

    }

    /**
     * 从表数据是否验证通过
     * @return 验证通过，返回true，否则，返回false
     */
    public boolean isAllOrderItemDataOK()
    {
        // Unless a subclass overrides this, the rows are always reported as not validated.
        return false;
    }
}
