/*
 * Edits the item list of an inspection conformance report as one step of a multi-step update. The
 * table is filled from the report's items when the pane is built, and new rows come from a dialog
 * fed by the report's purchase order. beforeLeave copies the table rows back into the report, so
 * the edits are kept when the user leaves the step. The other step hooks always allow finish and
 * cancel.
 */
package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportItemVO;
import bb.common.InspectionConformanceReportVO;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * IR Item Report Table 新建
 */

public class UWIRItemReportTablePane extends JPanel implements UpdateStep{
   
    /**
     * Created editable, so the add and delete buttons below can change its rows.
     */
    IRReportItemTable irReportItemTable = new IRReportItemTable(true);
  
    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    
    private AddButton bntAdd = new AddButton(); //增加
    
    private DeleteButton btnDelete = new DeleteButton(); //删除
    
    InspectionConformanceReportVO vo = null;
    
    public UWIRItemReportTablePane(InspectionConformanceReportVO vo) {
        setLayout(new BorderLayout());
        add(new JScrollPane(irReportItemTable));
        add(buttonPane, BorderLayout.SOUTH);
        buttonPane.add(bntAdd);
        buttonPane.add(new JLabel(" "));
        buttonPane.add(btnDelete);
        irReportItemTable.setDeleteButton(btnDelete); //删除键
        
        //监听
        //新增
        bntAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addIRItemReportItem();
            }
        });
        
        //删除
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deleteIRItemReportItem();
            }
        });

        //显示
        if(vo != null){
            // vo is kept only when non-null, so a null report leaves the table empty and
            // beforeLeave writes nothing back.
            this.vo = vo;
            irReportItemTable.installTableData(vo.getIcrItems());
        }    
        ClientUtil.setupWindow(this);
    }
    

    //解决数据同步
    public boolean beforeLeave() {
        if(vo != null){
            // Replaces the report's items with every row now in the table, so added rows are kept
            // and deleted rows drop out of the report.
            vo.setIcrItems(irReportItemTable.getAllObject());
        }
        return true;
    }

    //新增
    private void addIRItemReportItem() {
        try{
            ClientUtil.trimWindowTextFields(this);
            //选择新的poi
            PurchaseOrderVO pvo = PurchasingServerActionManager.
                getInstance().getPurchaseOrderByPoNumber(vo.getPurchaseOrder());
            // The dialog opens only when the server finds a purchase order for the report's PO
            // number; otherwise nothing happens and no message is shown.
            if(pvo != null){
                IcrAddItemPane dialog = new IcrAddItemPane(true);
                // The pane and the order are passed to the dialog, and the chosen items are read
                // from the dialog after this call returns.
                dialog.showOpenAndSaveDialog(this,pvo);
                Set<InspectionConformanceReportItemVO> items = dialog.getItems();
                Iterator<InspectionConformanceReportItemVO> it = items.iterator();
                while(it.hasNext()){
                    InspectionConformanceReportItemVO itemVO = it.next();
                    // Each new item gets the report's ICR number in its key before it enters the
                    // table, so the rows belong to this report when beforeLeave copies them back.
                    itemVO.getPk().setIcrNumber(vo.getIcrNumber());
                    irReportItemTable.addElement(itemVO);
                }
            }
        }catch(Exception e){
            // Any exception, server errors included, is shown to the user instead of being thrown
            // out of the click handler.
            ClientUtil.showException(e);
        }
    }

    //删除
    private void deleteIRItemReportItem() {
        irReportItemTable.deleteSelectedRow();
    }
    
    public boolean beforeFinish() {
        return true;
    }

    public void afterActive() {
        
    }
    
    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }    
}
