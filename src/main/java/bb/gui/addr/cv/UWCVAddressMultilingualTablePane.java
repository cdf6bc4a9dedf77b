/*
 * Shows and edits the multilingual descriptions of a customer/vendor address as a table with add,
 * update and delete buttons. The constructor builds the layout, then loads the value object's
 * multi-description list into the table. Add and update each open an
 * AddCVAddressMultilingualItemUI tab that receives this pane, and delete removes the selected row
 * directly. When the step is left, beforeLeave copies all table rows back into the value object.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorAddressVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWCVAddressMultilingualTablePane
    extends JPanel implements UpdateStep
{
    BorderLayout layout = new BorderLayout();
    JPanel jTabbedPane1 = new JPanel();
    JPanel mainPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel operationButtonPane = new JPanel();
    JButton btnAdd = new AddButton();
    JButton btnEdit = new BB2UIButton();
    JButton btnRemove = new DeleteButton();
    /**
     * Holds the description rows; init hands it the update and delete buttons.
     */
    CVAddressMultilingualTable table = new CVAddressMultilingualTable();
    /**
     * When null, the table starts empty and beforeLeave writes nothing.
     */
    CustomerVendorAddressVO vo = null;
    FlowLayout flowLayout1 = new FlowLayout(FlowLayout.RIGHT, 0, 0);
    BorderLayout borderLayout1 = new BorderLayout();
    javax.swing.JLabel jLabel1 = new JLabel();
    
    public UWCVAddressMultilingualTablePane(CustomerVendorAddressVO vo)
    {
        // init runs before vo is assigned, so the layout does not depend on the value object.
        this.init();
        this.vo = vo;
        if (vo != null)
        {
            table.installTableData(vo.getMultiDescription());
        }
    }
    
    /**
     * Nests the table in a scroll pane under a caption label, with the buttons right-aligned and
     * without gaps in a strip along the bottom.
     */
    private void init()
    {
        this.setLayout(layout);
        mainPane.setLayout(mainPaneLayout);
        operationButtonPane.setLayout(flowLayout1);
        btnEdit.setText(BB2Translator.getString("EditButton.Update"));
        btnEdit.setIcon(IconStore.UPDATE_ICON);
        btnEdit.setMnemonic('E');
        btnAdd.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnAdd_actionPerformed(e);
            }
        });
        btnEdit.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnEdit_actionPerformed(e);
            }
        });
        btnRemove.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnRemove_actionPerformed(e);
            }
        });
        table.setUpdateButton(btnEdit);
        table.setDeleteButton(btnRemove);
        jTabbedPane1.setLayout(borderLayout1);
        jLabel1.setText(AddressUtil.getString(
            "UWCVAddressMultilingualTablePane.MultilingualDescripition"));
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(mainPane, BorderLayout.CENTER);
        mainPane.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(table, null);
        mainPane.add(operationButtonPane, BorderLayout.SOUTH);
        operationButtonPane.add(btnAdd, null);
        operationButtonPane.add(btnEdit, null);
        operationButtonPane.add(btnRemove, null);
        mainPane.add(jLabel1, BorderLayout.NORTH);
    }
    
    void btnAdd_actionPerformed(ActionEvent e)
    {
        // The flag is true here and false for update, which is the only difference between the two
        // tabs opened.
        AddCVAddressMultilingualItemUI itemUI
            = new AddCVAddressMultilingualItemUI(this, true);
        AbstractMainUI.getInstance().showTab(itemUI);
    }
    
    void btnEdit_actionPerformed(ActionEvent e)
    {
        // Nothing opens when no row is selected, where getSelectedRow returns -1.
        if (table.getSelectedRow() < 0)
        {
            return;
        }
        ClientUI ui = new AddCVAddressMultilingualItemUI(this, false);
        AbstractMainUI.getInstance().showTab(ui);
    }
    
    void btnRemove_actionPerformed(ActionEvent e)
    {
        // Table changes reach vo only when beforeLeave runs.
        table.deleteSelectedRow();
    }
    
    /**
     * no op
     */
    public void afterActive()
    {}
    
    /**
     * Always return true
     *
     * @return boolean
     */
    public boolean beforeFinish()
    {
        return true;
    }
    
    /**
     * no op
     */
    public void doHelp()
    {}
    
    /**
     * Always return true
     *
     * @return boolean
     */
    public boolean isCancelable()
    {
        return true;
    }
    
    /**
     * Always return true
     *
     * @return boolean
     */
    public boolean isFinishable()
    {
        return true;
    }
    
    /**
     * Always return true
     *
     * @return boolean
     */
    public boolean beforeLeave()
    {
    	ClientUtil.trimWindowTextFields(this);
        if ( vo != null )
        {
            // Replaces the value object's description list with every row now in the table,
            // including rows added or changed through the item tabs.
            vo.setMultiDescription(table.getAllObject());
        }
        return true;
    }
}
