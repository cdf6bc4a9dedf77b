/*
 * Shows the item lines of an on-loan receiver in a table and lets the user remove rows or open an
 * edit dialog for one row. The constructor builds the layout: the scrolled table sits above a
 * bottom strip that holds a totals pane and the Edit and Remove buttons. It then loads the rows
 * from the receiver value object. Removals and edits stay in the table until beforeLeave copies
 * the table's rows back into that object.
 */
package bb.gui.ware.receiving;

import bb.common.OnloanReceiverItemVO;
import bb.common.OnloanReceiverVO;
import bb.gui.IconStore;
import bb.gui.base.TotalNumbersPane;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWOnLoanReceiverItemPane extends  UpdateStepPane
    
{
    TotalNumbersPane       numberPane=new TotalNumbersPane(true,false,0);
    JButton                btnEdit= new BB2UIButton(IconStore.UPDATE_ICON);
    JButton                btnRemove= new BB2UIButton(IconStore.DELETE_ICON);
    JPanel                 operationPane= new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
    JPanel                 tablePane= new JPanel(new BorderLayout());
    OnloanReceiverItemTable                  table=new OnloanReceiverItemTable();
    /**
     * Receiver whose items are listed; when it is null at construction the table starts with no
     * rows.
     */
    OnloanReceiverVO             vo=null;
    public UWOnLoanReceiverItemPane(OnloanReceiverVO vo)
    {
        this.vo=vo;
        // The components are laid out first, then filled from vo.
        init();
        setData();
    }
    private void init()
    {
        setLayout(new BorderLayout());
        add(tablePane);
        tablePane.add(new JScrollPane(table));
        JPanel    southPane=new JPanel(new BorderLayout());
        tablePane.add(southPane,BorderLayout.SOUTH);
        // numberPane takes the centre of the BorderLayout and operationPane sits at its east side.
        southPane.add(numberPane);
        southPane.add(operationPane,BorderLayout.EAST);
        operationPane.add(btnEdit);
        operationPane.add(btnRemove);
        btnEdit.setText(BB2Translator.getString("AbstractItemOperatePane.Edit"));
        btnRemove.setText(BB2Translator.getString("AbstractItemOperatePane.Remove"));
        
        btnRemove.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                removeItem();
            }
            
        });
        btnEdit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                editItem();
            }
            
        });
    }
    private void setData()
    {
        if (vo!=null)
        {
            table.installTableData(vo.getReceiverItem());
        }
    }
   
    private void removeItem()
    {
        // Rows are dropped from the table model only; the receiver sees the removal when
        // beforeLeave runs.
        table.getTableModel().removeSelectedRows();
    }
    public boolean beforeLeave()
    {
        // Hands every row currently in the table to the receiver, so removals and edits reach it
        // only through this call; returning true lets the step be left.
        vo.setReceiverItem(table.getAllObject());
        return true;
    }
    private void editItem()
    {
        // The edit dialog opens only when exactly one row is selected; otherwise the button
        // does nothing.
        if (table.getSelectedRowCount()==1)
        {
            // This local vo hides the receiver field: it is the item held as the user object of
            // the last element in the data box selection model, and it is passed with this pane to
            // the edit dialog.
            OnloanReceiverItemVO vo=(OnloanReceiverItemVO)table.getDataBox().getSelectionModel().lastElement().getUserObject();
            UpdateOnLoanReceiverItemUI ui=new UpdateOnLoanReceiverItemUI(vo,this);
            ui.setVisible();
        }
        
    }
    

}
