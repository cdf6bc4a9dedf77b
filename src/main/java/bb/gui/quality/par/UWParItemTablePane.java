/*
 * Wizard step that lists a request's item records in a table on a single tab, with Add, Edit and
 * Remove buttons below it. The constructor loads the items from the request object into the table.
 * Add and Edit open an AddParItemUI tab that is given this pane and the request, and Remove
 * deletes the selected item on the server before it drops the row. beforeLeave writes the table's
 * current objects back into the request.
 */
package bb.gui.quality.par;

import bb.common.PreventiveActionRequestItemVO;
import bb.common.PreventiveActionRequestVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Wizard step for enter Preventive Action Request Items .
 *
 */
public class UWParItemTablePane extends JPanel implements UpdateStep{
    BorderLayout layout = new BorderLayout();
    PreventiveActionRequestVO vo=null;
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    ParUIItemTable table  = new ParUIItemTable();
    JPanel jPanel1 = new JPanel();
    /**
     * Built from the button spec "add,editWithoutClose,delete". The update button acts as Edit and
     * the delete button acts as Remove.
     */
    ButtonPane pane = ButtonPaneFactory.createButtonPane("add,editWithoutClose,delete");
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    FlowLayout itemTableOperationButtonPaneLayout = new FlowLayout(FlowLayout.RIGHT);
    JPanel jPanel2 = new JPanel();
    public UWParItemTablePane(PreventiveActionRequestVO vo) {
        this.vo = vo;
        init();        
        if (vo!=null){
            // Items are loaded only when a request object is given; otherwise the table starts
            // empty.
            table.installTableData(vo.getPreventiveActionRequestItems());
        }
    }
    private void init() {
        setLayout(layout);
		jPanel1.setLayout(borderLayout2);
		pane.getDeleteButton().setText(QualityUtil.getString("UWParItemTablePane.Remove"));
		pane.getDeleteButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDelete_actionPerformed();
            }
        });
		pane.getAddButton().setText(QualityUtil.getString("UWParItemTablePane.Add"));
		pane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnAdd_actionPerformed();
            }
        });
		pane.getUpdateButton().setText(QualityUtil.getString("UWParItemTablePane.Edit"));
		pane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEdit_actionPerformed();
            }
        });
		jPanel2.setLayout(itemTableOperationButtonPaneLayout);
        jScrollPane1.setPreferredSize(new Dimension(300, 200));
        add(jTabbedPane1, BorderLayout.NORTH);
		jTabbedPane1.add(jPanel1, QualityUtil.getString("UWParItemTablePane.PARItems"));
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.SOUTH);
		// The table sits in the scroll pane's viewport, which has a preferred size of 300 by 200.
		jScrollPane1.getViewport().add(table, null);
		jPanel2.add(pane, null);
        // The table keeps references to the Remove and Edit buttons.
        table.setDeleteButton( pane.getDeleteButton());
        table.setUpdateButton(pane.getUpdateButton());
    }
    void btnDelete_actionPerformed() {
        //before delete, get the user confirm
        BB2Node node = (BB2Node) table.getDataBox().getSelectionModel().lastElement();
        PreventiveActionRequestItemVO itemVo = (PreventiveActionRequestItemVO) node.getUserObject();
        int option = CommonUI.showWarningConfirm(this,SalesUtil.getString("UWSalesOrderItemPane.Selecteditemswillberemovedareyousure"), JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            try {
                // The server delete comes first. The row is removed only if the delete succeeds;
                // on a ServerActionException the error is shown and the row stays.
                QualityServerActionManager.getInstance().deletePARDoc(ParActionManager.createAgent(itemVo));
                table.getDataBox().removeElement(node);
            } catch (ServerActionException e) {
                ClientUtil.showException(this, e);
            }
        }


    }

    private void btnAdd_actionPerformed() {
        // The only difference between the Add and Edit handlers is the boolean, true here and
        // false in Edit.
        AbstractMainUI.getInstance().showTab(new AddParItemUI(this,vo,true));
    }
    private void btnEdit_actionPerformed() {
        AbstractMainUI.getInstance().showTab(new AddParItemUI(this,vo,false));

    }
    public void afterActive() {
    }

    public boolean beforeFinish() {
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

    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        if (vo!=null){
            // Replaces the request's item list with every object now in the table, so rows added
            // or removed through this pane reach the request.
            vo.setPreventiveActionRequestItems(table.getAllObject());
        }
        return true;
    }

}
