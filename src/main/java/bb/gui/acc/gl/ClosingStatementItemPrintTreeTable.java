/*
 * Shows closing statement items as a single-selection tree table, with columns defined by an XML
 * resource. setVO first adds a node for every item. A second pass then moves level 2 and level 3
 * items under the node found by their up-level account number. Both node lookups use
 * getElementByName with an account number.
 */
package bb.gui.acc.gl;

import bb.common.ClosingStatementItemResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.conf.node.ClosingStatementItemPrintNode;
import bb.gui.swing.HyperTTreeTable;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ListSelectionModel;

import twaver.TDataBox;

public class ClosingStatementItemPrintTreeTable extends HyperTTreeTable {
    /**
     * Installed as the table's data box in the constructor; setVO adds nodes to it and does not
     * clear existing ones.
     */
    TDataBox box = new TDataBox("ClosingStatementItemPrintTreeTable");
    
    public ClosingStatementItemPrintTreeTable() {
        //表格显示内容设置======================================
        this.setDataBox(box);
        registerElementClassXML( ClosingStatementItemPrintNode.class
                , "/bb/gui/conf/resource/ClosingStatementItemPrintNode.xml" );
		setElementClass( ClosingStatementItemPrintNode.class );
		initExtendColumn();
		getColumnByName("table.column.tree")
        .setDisplayName(AccountingUtil.getString("ChartOfAccountsDetailTreeUI.Account"));
        getTree().setRootVisible( false );
		//设置只能选择一行
		getSelectionModel().setSelectionMode(
		        ListSelectionModel.SINGLE_SELECTION );
    }
    
    public void setVO(ArrayList vo){
        Iterator it = vo.iterator();
        while(it.hasNext()){
            ClosingStatementItemResult item = (ClosingStatementItemResult) it.next();
            box.addElement(new ClosingStatementItemPrintNode(item));
        }
        // The second pass runs only after all nodes exist, so a parent can be found even when it
        // comes later in the list than its child.
        it = vo.iterator();
        while(it.hasNext()){
            ClosingStatementItemResult item = (ClosingStatementItemResult) it.next();
            // Items at other levels, and items whose parent node is not in the box, stay as
            // top-level rows.
            if(("2".equals(item.getLevel()) ||"3".equals(item.getLevel()))
                    && box.contains(box.getElementByName(item.getUpLevelAccountNumber()))){
                //把元素加为父节点的子
                box.getElementByName(item.getAccountNumber())
        		    .setParent(box.getElementByName(item.getUpLevelAccountNumber()));
            }
        }
        // The tree is fully expanded so that every level shows at once.
        getTree().expandAll();
        getTree().setRootVisible( false );
        packColumns();
    }
}
