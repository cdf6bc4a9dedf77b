/*
 * Lists a swap order's items in a table, with a freight field, edit and delete buttons, and two
 * add panes below. Adding a single part asks the server to set up a new item and opens it in an
 * UpdateSwapOrderItemUI tab without putting it in the table. Adding from a BOM sets up one item
 * per selected part and puts each straight into the table. Edits and deletes change only the
 * table; beforeLeave then replaces the order's item list and freight with the table contents.
 */
package bb.gui.pur.swap;

import bb.common.PartPK;
import bb.common.SwapOrderItemVO;
import bb.common.SwapOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.sales.AddBomItemPane;
import bb.gui.sales.AddPartItemPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWSwapOrderItemPane
    extends DefaultUIUpdateItemPane
    implements UpdateStep
{
    /**
     * Set only when the constructor gets a non-null order; while it is null, beforeLeave saves
     * nothing.
     */
    private SwapOrderVO vo = null;

    SwapOrderItemTable table = new SwapOrderItemTable();

    // button pane
    private JPanel buttonPane = new JPanel( new FlowLayout( FlowLayout.RIGHT));
    private EditButton btnEdit = new EditButton();
    private DeleteButton btnDelete = new DeleteButton();
    //Freight
    private NumberTextField txtFreight = new NumberTextField( 12);

    /**
     * Used by name inside its own anonymous subclass; that works because the callback runs after
     * the constructor has assigned the field.
     */
    private AddPartItemPane addPartItem = null;
    private AddBomItemPane addBomItem = null;

    // south pane
    private JPanel southPane = new JPanel( new BorderLayout());

    public UWSwapOrderItemPane( SwapOrderVO vo)
    {
        setLayout( new BorderLayout());
        add( new JScrollPane( table));
        add( southPane, BorderLayout.SOUTH);
        southPane.add( buttonPane, BorderLayout.NORTH);
        //Freight
        buttonPane.add( new JLabel( WareHouseUtil.getString( "UWTransferOrderItemPane.Freight")));
        buttonPane.add( txtFreight);

        buttonPane.add( btnEdit);
        buttonPane.add( btnDelete);

        JPanel addPane = new JPanel( new GridLayout( 1, 2));
        southPane.add( addPane, BorderLayout.CENTER);

        //Edit
        btnEdit.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e)
            {
                editSwapOrderItem();
            }
        });

        //Delete
        btnDelete.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e)
            {
                deleteSwapOrderItem();
            }
        });

        //Add Part item
        addPartItem = new AddPartItemPane( this, false, false, false, true)
        {
            @Override
            public void operationAfterCheck() throws Exception
            {
                // The server builds the item from the order, the chosen part, the quantity and the
                // tool flag; a null result means no data and only shows a notice.
                SwapOrderItemVO item = PurchasingServerActionManager.getInstance().initSwapOrderItem( vo,
                    addPartItem.getPartPK(), addPartItem.getQuantity(), addPartItem.isTool());
                if( item != null)
                {
                    // The new item number is the table's next value for the pk.swapOrderItem
                    // column, so it follows the numbers already present in the rows.
                    item.getPk().setSwapOrderItem( table.getNextItemNumber( "pk.swapOrderItem", 3));
                    // The last row's dates are reused only if the table has rows and
                    // ClientUtil.isNullObject reports the order's stored item list as such.
                    if( ClientUtil.isNullObject( vo.getSwapOrderItems()) && table.getRowCount() > 0)
                    {
                        //沿用最后一行的交货日期和延迟天数
                        SwapOrderItemVO last = ( SwapOrderItemVO) table.getElementByRowIndex( table.getRowCount() - 1).getUserObject();
                        item.setDelayDays( last.getDelayDays());
                        item.setDeliveryDate( last.getDeliveryDate());
                    }
                    BB2Node node = new BB2Node();
                    node.setUserObject( item);

                    // The item is not added to the table here; it goes with this pane to the edit
                    // tab opened with true, where the edit button passes false.
                    UpdateSwapOrderItemUI editUI = new UpdateSwapOrderItemUI( node, UWSwapOrderItemPane.this, true);
                    AbstractMainUI.getInstance().showTab( editUI);
                }
                else
                {
                    CommonUI.showNoData( this);
                }
            }
        };

        //Add bom item
        addBomItem = new AddBomItemPane( this)
        {
            @Override
            public void operationAfterCheck() throws Exception
            {
                // Keys are part keys and values are BigDecimal quantities, one new item per entry.
                Map map = getSelectedItem();
                Iterator it = map.keySet().iterator();
                try
                {
                    while( it.hasNext())
                    {
                        PartPK pk = ( PartPK) it.next();
                        BigDecimal qty = ( BigDecimal) map.get( pk);
                        SwapOrderItemVO item = PurchasingServerActionManager.getInstance().initSwapOrderItem( vo,
                            pk, qty, isTool());
                        if( item == null)
                            continue;
                        // A server-assigned number is kept; only a null or empty item number is
                        // replaced with the table's next number.
                        if( item.getPk().getSwapOrderItem() == null || item.getPk().getSwapOrderItem().equals( ""))
                            item.getPk().setSwapOrderItem( table.getNextItemNumber( "pk.swapOrderItem", 3));
                        // BOM items skip the edit tab and go straight into the table.
                        table.addElement( item);
                    }
                }
                catch( ServerActionException ex)
                {
                    // A server failure ends the loop; items already added before it stay in the
                    // table.
                    ClientUtil.showException( UWSwapOrderItemPane.this, ex);
                }
            }
        };
        addPane.add( addPartItem);
        addPane.add( addBomItem);

        // With a null order the table starts empty and the freight field blank.
        if( vo != null)
        {
            this.vo = vo;
            table.installTableData( vo.getSwapOrderItems());
            //Freight
            txtFreight.setText( vo.getFreight());
        }
        // The edit and delete buttons are handed to the table after its data is loaded.
        table.setUpdateButton( btnEdit);
        table.setDeleteButton( btnDelete, true);
    }

    public boolean beforeLeave()
    {
        if( vo != null)
        {
            // The whole item list is replaced with the table rows, so adds, edits and deletes
            // reach the order only when this step is left.
            vo.setSwapOrderItems( table.getAllObject());
            //freight
            vo.setFreight( txtFreight.getTextNumberZero());
        }
        return true;
    }

    private void editSwapOrderItem()
    {
        int[] rows = table.getSelectedRows();
        if( rows.length == 0)
        {
            CommonUI.showMessage( this, SalesUtil.getString( "UWSalesOrderItemPane.NoSelectedrows"));
            return;
        }
        // With several rows selected, only the last selected element is opened for editing.
        @SuppressWarnings( "rawtypes")
        BB2Node node = ( BB2Node) table.getDataBox().getLastSelectedElement();
        AbstractMainUI.getInstance().showTab( new UpdateSwapOrderItemUI( node, this, false));
    }

    //Delete swap order item
    private void deleteSwapOrderItem()
    {
        // Removes the rows from the table only; the order loses them when beforeLeave copies the
        // table back.
        table.deleteSelectedRow();
    }

}
