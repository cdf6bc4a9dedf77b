/*
 * Shows the items of one transfer shipper in a table, with a freight field and edit and delete
 * buttons, as one step of a multi-step update. The constructor loads the rows and the freight from
 * the VO, and beforeLeave writes them back, so the VO changes only when the step is left. Edit
 * opens an UpdateTransferShipperItemUI tab on the selected row's node and passes this pane along,
 * so that window can refresh this table after saving. Delete removes rows from the table alone.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWTransferShipperItemsPane extends JPanel implements UpdateStep
{
    /**
     * Stays null when the constructor gets null, and beforeLeave then writes nothing back.
     */
    TransferShipperVO vo = null;

    /**
     * Left package-visible because UpdateTransferShipperItemUI reaches through its itemPane
     * reference to reposition, scroll and pack this table.
     */
    TransferShipperItemsTable table = new TransferShipperItemsTable();
    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private EditButton btnEdit = new EditButton();
    private DeleteButton btnDelete = new DeleteButton();
    NumberTextField txtFreight = new NumberTextField(12);

    public UWTransferShipperItemsPane(TransferShipperVO vo)
    { 
        setLayout(new BorderLayout(5, 5));

        add(new JScrollPane(table));
        add(buttonPane, BorderLayout.SOUTH);

        buttonPane.add(new JLabel(WareHouseUtil.getString("UWTransferOrderItemPane.Freight")));
        buttonPane.add(txtFreight);
        buttonPane.add(btnEdit);
        buttonPane.add(btnDelete);

        btnEdit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                editTransferShipperItem();
            }
        });
        btnDelete.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                deleteTransferShipperItem();
            }
        });

        // With a null VO the table and freight start empty, but the buttons are still wired.
        if (vo != null)
        {
            this.vo = vo;

            table.installTableData(vo.getTransferShipperItems());
            txtFreight.setText(vo.getArFreight());
        }
        
        table.setUpdateButton(btnEdit);
        table.setDeleteButton(btnDelete, true);
    }

    public boolean beforeLeave()
    {
        if (vo != null)
        {
            // Replaces the VO's item list with every row now in the table, so rows deleted here
            // drop out of the VO at this point.
            vo.setTransferShipperItems(table.getAllObject());
            
            vo.setArFreight(txtFreight.getTextNumberZero());
        }
        
        // Leaving is never blocked by this step.
        return true;
    }

    private void editTransferShipperItem()
    {
        // Nothing opens when no row is selected.
        if (table.getSelectedRow() < 0) return;
        
        // Takes the last element of the selection model, so with several rows selected only that
        // one is edited.
        ClientUI ui = new UpdateTransferShipperItemUI(table.getDataBox().getSelectionModel().lastElement(), this);
        AbstractMainUI.getInstance().showTab(ui);
    }
    
    private void deleteTransferShipperItem()
    {
        table.deleteSelectedRow();
    }

    public boolean beforeFinish()
    {
        return true;
    }

    public void afterActive()
    {
    }

    public void doHelp()
    {
    }

    public boolean isCancelable()
    {
        return true;
    }

    public boolean isFinishable()
    {
        return true;
    }

}
