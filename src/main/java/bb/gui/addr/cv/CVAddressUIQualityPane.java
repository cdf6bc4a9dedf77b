/*
 * Shows the quality documents of one customer/vendor address in a single-selection table. Its add,
 * edit and delete buttons open AddressQualityAddDialog or delete through
 * QualityServerActionManager. setVO loads the documents of the address held by the owning
 * CVAddressUI. A listener on the table's data box keeps the matching tab title in ui.tabPane
 * showing the document count. setQualityEitable swaps the button row for a read-only note and sets
 * or clears a lock icon on this pane's tab.
 */
package bb.gui.addr.cv;

import bb.common.AddressQualityDocumentsVO;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditWithoutCloseButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public class CVAddressUIQualityPane extends JPanel{
    AddressQualityDocumentTable table = new AddressQualityDocumentTable();
    String addressId;
    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
    private EditWithoutCloseButton btnEdit;
    private JLabel lbEditableMessage = new JLabel(AddressUtil.getString("CVAddressUIQualityPane.Note"));
    JPanel centerPane = new JPanel(new BorderLayout());
    /**
     * Owning address window: setDocumentCount reads its tabPane and setVO reads the id of its vo,
     * so it must be non-null before either of them runs.
     */
    private CVAddressUI ui = null;

    
    public CVAddressUIQualityPane(CVAddressUI ui){
        this.ui = ui;
        this.setLayout(new BorderLayout());
        centerPane.setBorder(new EmptyBorder(10,10,10,10));
        centerPane.setLayout(new BorderLayout());
        centerPane.add(new JScrollPane(table),BorderLayout.CENTER);
        
        this.add(centerPane,BorderLayout.CENTER);
        this.add(buttonPane,BorderLayout.SOUTH);
    
        
        this.lbEditableMessage.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.lbEditableMessage.setHorizontalAlignment(SwingConstants.RIGHT);
        
        AddButton btnAdd = new AddButton();
        btnEdit = new EditWithoutCloseButton();
        DeleteButton btnDelete = new DeleteButton();
        
        buttonPane.add(btnAdd);
        buttonPane.add(btnEdit);
        buttonPane.add(btnDelete);
        
        //注入更新和删除的button
        
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The table is given the edit and delete buttons; setQualityEitable later hands it a
        // detached JButton in place of btnEdit while documents are read-only.
        table.setUpdateButton(btnEdit);
        table.setDeleteButton(btnDelete);
        
        //添加事件
        btnAdd.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                addAction();               
            }
        });
        
        btnEdit.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                editAction();               
            }
        });
        
        btnDelete.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                deleteAction();               
            }
        });
        
        // Adding an element or clearing the box refreshes the document count in the tab title;
        // removing a single element does not trigger a refresh here.
        table.getDataBox().addDataBoxListener(new DataBoxListener(){
            public void elementAdded(DataBoxEvent arg0) {
                setDocumentCount();
            }

            public void elementRemoved(DataBoxEvent arg0) {
                
            }

            public void elementsCleared(DataBoxEvent arg0) {
                setDocumentCount();
            }
            
        });
    }
    
    /**
     * Counts the data box elements, using 0 if the box or its list is null, and rewrites every tab
     * whose title starts with the localized document prefix. With 3 elements, a tab titled
     * prefix+"(2)" becomes prefix+"(3)". The new title keeps the prefix, so later calls find the
     * same tab again.
     */
    private void setDocumentCount(){
        int count = 0;
        if(table!=null && table.getDataBox()!=null && table.getDataBox().getAllElements()!=null){
            count = table.getDataBox().getAllElements().size();
        }
        String tPrex = AddressUtil.getString("CVAddressUIQualityPane.Document");
        JTabbedPane tab = ui.tabPane;
        if(tab == null) return;
        for(int i = 0;i<tab.getTabCount();i++){

            String tTab = tab.getTitleAt(i);
            if(tTab == null) continue;
            if(tTab.startsWith(tPrex)){               
                tab.setTitleAt(i,tPrex+"("+count+")");                
            }
        }
    }
    
    public void setQualityEitable(boolean editable){
        // Both south components are removed before one is added back, so only the button row or
        // the note occupies BorderLayout.SOUTH, whatever the previous state was.
        remove(this.buttonPane);
        remove(this.lbEditableMessage);
        if(editable){
            this.table.setUpdateButton(this.btnEdit);
            this.add(this.buttonPane,BorderLayout.SOUTH);
        }else{
            // A fresh JButton that is never shown replaces btnEdit as the table's update button,
            // so btnEdit is no longer the button the table holds.
            this.table.setUpdateButton(new JButton());
            this.add(this.lbEditableMessage,BorderLayout.SOUTH);
        }
        // The icon changes only when this pane sits directly in a JTabbedPane; anywhere else, the
        // note alone marks the read-only state.
        if(getParent() instanceof JTabbedPane){
            JTabbedPane tab = (JTabbedPane)getParent();
            if(editable)
                tab.setIconAt(tab.indexOfComponent(this), null);
            else
                tab.setIconAt(tab.indexOfComponent(this), IconStore.LOCK_ICON);
        }
         
    }
    
    public void setVO(CustomerVendorAddressVO vo){
        try{
            // The argument is not read: documents of category ADDRESS_QA_DOC are fetched for
            // ui.vo's id and installed in the table, which is why deleteAction can reload with
            // setVO(null). A server error is shown to the user and the table is left as it was.
            Collection<AddressQualityDocumentsVO> co = QualityServerActionManager.getInstance().findAddressQualityDocumentsByCategory("ADDRESS_QA_DOC", ui.vo.getId());
            this.table.installTableData(co); 
        }catch(ServerActionException e){
            ClientUtil.showException(e);        
        }
    }
    
    private void addAction(){
        // The dialog is opened with true here and false in editAction, each with its own add or
        // edit title, and this pane is passed to it.
        AddressQualityAddDialog dialog = new AddressQualityAddDialog(this,true,AddressUtil.getString("AddressQualityAddDialog.AddDocument"));
        dialog.setVisible(true);
    }
    
    private void editAction(){
        AddressQualityAddDialog dialog = new AddressQualityAddDialog(this,false,AddressUtil.getString("AddressQualityAddDialog.EditorDocument"));
        dialog.setVisible(true);
    }
    
    private void deleteAction(){
        // Nothing is deleted unless the user confirms.
        if (!CommonUI.showYesNoConfirm(this,AddressUtil.getString("CVAddressUIList.ConfirmDeleteDocument"))){
            return;
        }
        try{
            // The selected row's object is wrapped by AddressQualityDocumentTable.createAgent for
            // the delete call, and the list is then reloaded from the server; a failure is shown
            // against this pane and skips the reload.
            AddressQualityDocumentsVO vo = (AddressQualityDocumentsVO)table.getSelectedObject();
            QualityServerActionManager.getInstance().deleteAddressQualityDocuments(AddressQualityDocumentTable.createAgent(vo));
            setVO(null); 
        }catch(ServerActionException e){
            ClientUtil.showException(this,e);
        }      
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
    
}
