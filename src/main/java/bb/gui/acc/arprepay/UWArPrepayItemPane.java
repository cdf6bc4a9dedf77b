/*
 * A wizard step listing the prepay's items in a table under one tab, with add, edit and remove
 * buttons below. Add and edit open ArPrepayItemAddUI with this pane as parent and the prepay
 * number. A true flag marks add and false marks edit. Removal is refused if any selected item has
 * a received amount. Table changes reach the record only in beforeLeave, which replaces its item
 * list with every row in the table.
 */
package bb.gui.acc.arprepay;

import bb.common.ArPrepayItemVO;
import bb.common.ArPrepayVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.WindowUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class UWArPrepayItemPane extends JPanel implements UpdateStep {

    ArPrepayItemTable table = new ArPrepayItemTable(true);
    private JPanel buttonPane = new JPanel();
    private AddButton btnAdd = new AddButton();
    private DeleteButton btnRemove = new DeleteButton();
    private EditButton btnEdit = new EditButton();
    private JTabbedPane tab = new JTabbedPane() ;
    private JPanel mainPane = new JPanel();
    private JScrollPane scroll = new JScrollPane(table);
    ArPrepayVO vo = null;

    public UWArPrepayItemPane(ArPrepayVO vo){
        this.vo = vo;

        // Items are loaded only for a non-null record; add, edit and beforeLeave all use the
        // record and need it.
        if(ClientUtil.isNullObject(vo) == false){
            table.installTableData(vo.getArPrepayItem());
        }
        
        setLayout(new java.awt.BorderLayout());
        mainPane.setLayout(new java.awt.BorderLayout());
        mainPane.add(scroll);
        tab.add(mainPane,AccountingUtil.getString("UWApPrepayItemPane.Items"));
        add(tab, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        buttonPane.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT, 0, 0));
        buttonPane.add(btnAdd);
        buttonPane.add(btnEdit);
        buttonPane.add(btnRemove);
        // The table is handed the edit and delete buttons it works with.
        table.setUpdateButton(btnEdit);
        table.setDeleteButton(btnRemove);
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addItemAction();
            }
        }); 
        btnEdit.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                editItemAction();
            }
            
        });
        btnRemove.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                removeItemAction();
            }
            
        });
        
    }
    
    private void addItemAction(){
        ArPrepayItemAddUI ui = new ArPrepayItemAddUI(this, AccountingUtil.getString("UWArPrepayItemPane.AddARPrepayItem"), true, vo.getArPrepayNumber());
        ui.setVisible(true);

    }

    private void editItemAction(){
        if(table.getSelectedRowCount() == 1||table.isDoubleBuffered()==true){
            // The false flag opens the item dialog in edit mode, while addItemAction passes true.
            ArPrepayItemAddUI updateUI = new ArPrepayItemAddUI(this,AccountingUtil.getString("UWArPrepayItemPane.EditARPrepayItem"), false, vo.getArPrepayNumber());
            updateUI.setVisible(true);
        }
    }

    /**
     * Checks every selected item, and removes the selected elements only when none of them has been
     * received.
     */
    private void removeItemAction(){
        for(Iterator it = table.getSelectedObjects().iterator(); it.hasNext();){
            // items that already have a received prepay amount cannot be removed
            if(((ArPrepayItemVO)it.next()).getArpiPrepayGl().compareTo(BigDecimal.ZERO)!=0){
            	CommonUI.showMessage(this,AccountingUtil.getString("UWArPrepayItemPane.PrepayitemalreadybeenReceived"));
                return;
            }
        }
        // Example: if three items are selected and the second has 50.00 received, a message is
        // shown and none are removed. If all three have 0, all three are removed together.
        table.getDataBox().removeSelectedElements();
    }

    
    public void afterActive() {

    }

    public boolean beforeFinish() {

        return true;
    }

    public boolean beforeLeave() {
        // The record's item list is replaced with every row in the table, so added, edited and
        // removed items take effect only here.
        vo.setArPrepayItem(table.getAllObject());
        return true;
    }

    public void doHelp() {

    }

    public boolean isCancelable() {

        return true;
    }

    public boolean isFinishable() {

        return true;
    }
    /**
     * Scrolls the table's own scroll pane to the bottom.
     */
    public void scrollToBottom(){
        // Scrolling goes through the pane's own scroll pane that wraps the table.
        JScrollPane scroll = this.scroll;

        if(scroll != null){
            ClientUtil.scrollToBottom(scroll);
        }
    }

}
