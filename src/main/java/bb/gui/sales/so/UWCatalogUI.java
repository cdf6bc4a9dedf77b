/*
 * A wizard step panel for editing one catalog: it shows the catalog's ID and description and a
 * table of its part-catalog rows loaded from the sales server. Each row is a BB2Node holding an
 * SGPartCatalogResult. A null node name marks a row loaded from the server, and the name "Add"
 * marks a row added in this panel and not yet saved. Row hyperlinks update or delete existing rows
 * on the server at once. Rows added here are sent to the server only in beforeLeave, which also
 * sends every other row as an update.
 */
package bb.gui.sales.so;

import bb.common.CatalogVO;
import bb.common.PartCatalogPK;
import bb.common.PartCatalogVO;
import bb.common.PartPK;
import bb.common.SGPartCatalogResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EditButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class UWCatalogUI extends JPanel implements UpdateStep {
    
    /**
     * The catalog being edited; its ID is the key for every server call here, and beforeLeave
     * writes the edited description back into it.
     */
    private CatalogVO vo = null;
    private JPanel generalPane = new JPanel();
    private JTabbedPane tab = new JTabbedPane();
    
    private JLabel lbCatalogID = new JLabel(SalesUtil.getString("CatalogHomePageSearchPane.CatalogID") + ":");
    private JTextField txtCatalogID = new DisplayTextField();
    
    private JLabel lbDescription = new JLabel(SalesUtil.getString("CatalogHomePageSearchPane.Description") + ":");
    /**
     * Only this field's text is copied back into vo, in beforeLeave.
     */
    private JTextField txtDescrption = new JTextField();
    
    /**
     * Table rows are BB2Nodes; the node name, null or "Add", decides whether a row is treated as
     * saved or as pending insertion.
     */
    private PartCatalogTable partCatalogTable = new PartCatalogTable();
    
    double[] cols = { -2, -1};
    double[] rows = { -2, -2 };

    TableLayoutEx tablelayout = new TableLayoutEx(cols, rows, 5, 5);
  
    JPanel tablePane = new JPanel(new BorderLayout());
    AddButton btnAdd = new AddButton();
    AddButton btnBatchAdd = new AddButton();
    EditButton btnEdit = new EditButton();
    DeleteButton btnDelete = new DeleteButton();
    
    /**
     * vo must be non-null, since initData reads its ID and description straight away.
     */
    public UWCatalogUI(CatalogVO vo) {
        this.vo = vo;
        init();
        initData();
    }
    
    private void init() {
        generalPane.setLayout(tablelayout);
        setLayout(new BorderLayout());
        add(generalPane, BorderLayout.NORTH);
        add(tab);      
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        
        generalPane.add(lbCatalogID, "0,0");
        generalPane.add(txtCatalogID, "1,0");
        generalPane.add(lbDescription, "0,1");
        generalPane.add(txtDescrption, "1,1");
        
        JPanel tablePane = new JPanel(new BorderLayout());
        tablePane.add(new JScrollPane(partCatalogTable));
        // Rows can be edited in place; beforeLeave sends every non-added row in the update list,
        // whether it changed or not.
        partCatalogTable.setEditable(true);
        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPane.add(btnAdd);
        buttonPane.add(btnBatchAdd);
        btnBatchAdd.setText(SalesUtil.getString("UWCatalogUI.BatchAdd"));
        buttonPane.add(btnEdit);
        buttonPane.add(btnDelete);
        tablePane.add(buttonPane, BorderLayout.SOUTH);
        
        tab.add(tablePane, SalesUtil.getString("CatalogDetailUI.PartCatalog"));
        
        partCatalogTable.setDeleteButton(btnDelete);
    }
    
    private void initData() {
        txtCatalogID.setText(vo.getCatalogID());
        txtDescrption.setText(vo.getDescription());
        // If loading fails, the error is shown and null is still passed to installTableData.
        Collection partCatalogs = null;
        try {
            partCatalogs = SalesServerActionManager.getInstance().getSGPartCatalogResults(vo.getCatalogID());
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        partCatalogTable.installTableData(partCatalogs);
        
                        
        // The update link saves a single row. Rows named "Add" do not exist on the server yet, so
        // the link refuses them with a message. The table is reloaded from the server even if the
        // update call fails.
        partCatalogTable.setHyperAction("bb2.text:update",
                new HyperLinkAction() {
                    public void hyperLinkClicked(int row, int col, Object data) {
                        BB2Node node = (BB2Node)partCatalogTable.getElementByRowIndex(row);
                        PartCatalogVO o = ((SGPartCatalogResult)node.getUserObject()).getPartCatalogVO();
                        try {
                            if(node.getName() != null && node.getName().equals("Add")){
                                CommonUI.showMessage(
                                        UWCatalogUI.this, SalesUtil.getString("UWCatalogUI.Thisis"));
                                return;    
                            }
                            SalesServerActionManager.getInstance().updatePartCatalog(o);
                        } catch (ServerActionException ee) {
                            ClientUtil.showException(ee);
                        }
                        Collection partCatalogs = null;
                        try {
                            partCatalogs = SalesServerActionManager.getInstance().getSGPartCatalogResults(
                                    UWCatalogUI.this.vo.getCatalogID());
                        } catch (ServerActionException e) {
                            ClientUtil.showException(e);
                        }
                        partCatalogTable.installTableData(partCatalogs);
                    }

                });
        // Added rows are only removed from the table. A saved row is removed only after the server
        // delete succeeds, because deleteSelectedRow sits after the call inside the try.
        partCatalogTable.setHyperAction("bb2.text:delete",
                new HyperLinkAction() {

                    public void hyperLinkClicked(int row, int col, Object data) {
                        BB2Node node = (BB2Node)partCatalogTable.getElementByRowIndex(row);
                        PartCatalogVO o = ((SGPartCatalogResult)node.getUserObject()).getPartCatalogVO();
                        try {
                            if(node.getName() != null && node.getName().equals("Add")){
                                partCatalogTable.deleteSelectedRow();    
                            }else {
                                SalesServerActionManager.getInstance().deletePartCatalog(o.getPk());
                                partCatalogTable.deleteSelectedRow();
                            }
                        } catch (ServerActionException ee) {
                            ClientUtil.showException(ee);
                        }
                    	
                    }
                });
        // The dialog's getVO returns null when nothing was chosen. A part that already appears in
        // any row, compared with equals, is rejected with a message. A new row is stamped with
        // this catalog's ID, because beforeLeave only inserts "Add" rows whose catalog matches it.
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
           	 BB2Node node = new BB2Node();
                CatalogAddPartCatalogPane pane = new CatalogAddPartCatalogPane(UWCatalogUI.this, null);
                pane.setVisible(true);
                SGPartCatalogResult vo = pane.getVO();
                if(vo!=null){
                    for(Iterator it = partCatalogTable.getAllObject().iterator();it.hasNext();) {
                      SGPartCatalogResult result = (SGPartCatalogResult)it.next();
                      if(result.getPart().equals(vo.getPart())){
                            CommonUI.showMessage(UWCatalogUI.this, 
                                    SalesUtil.getString("UWCatalogUI.PartHasBeenAdd"));
                            return;
                      }
                    }    
                   	 node.setUserObject(vo);
                  	 node.setName("Add");
                  	 vo.setCatalog(UWCatalogUI.this.vo.getCatalogID());
                  	 partCatalogTable.getDataBox().addElement(node);                          	   
                }
            }
        });
		
        // Batch adding opens a separate tab with its own pane, which receives this panel; its
        // confirm button is relabelled OK.
        btnBatchAdd.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                ClientUI ui = AddUI.createAddDialog(new CatalogBatchAddPane(UWCatalogUI.this),
                        SalesUtil.getString("UWCatalogUI.AddParts")
                        );
                ((AddUI)ui).getAddButton().setText(BB2Translator.getString("OKButton.OK"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        
        // Edits the selected row through the same dialog and puts the result into the last
        // selected node.
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SGPartCatalogResult vo = (SGPartCatalogResult)partCatalogTable.getSelectedObject();
                if(vo == null) return;
                BB2Node node = (BB2Node)partCatalogTable.getDataBox().getSelectionModel().lastElement();
                CatalogAddPartCatalogPane pane = new CatalogAddPartCatalogPane(UWCatalogUI.this, vo);
                pane.setVisible(true);
                vo = pane.getVO();
                node.setUserObject(vo);
                // Reinstalling the table rebuilds its nodes, which loses the "Add" marks. The user
                // objects of added rows are remembered first and matched with contains, which uses
                // equals. For example, with saved row A and added row B, both nodes come back
                // unnamed, and this loop re-marks B so that beforeLeave still inserts it.
                List added = new ArrayList();
                for(Iterator it = partCatalogTable.getDataBox().getAllElements().iterator();it.hasNext();) {
                    BB2Node n = (BB2Node)it.next();
                    if("Add".equals(n.getName())) added.add(n.getUserObject());
                }
                partCatalogTable.installTableData(partCatalogTable.getAllObject());                
                for(Iterator it = partCatalogTable.getDataBox().getAllElements().iterator();it.hasNext();) {
                    BB2Node n = (BB2Node)it.next();
                    if(added.contains(n.getUserObject())) n.setName("Add");
                }
            }
        });
        
        // Handles multiple selection. Only rows with a null name are deleted on the server. If
        // that delete fails, an "in use" message names the part and the row is kept through
        // continue. Every other selected row is just removed from the table.
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                List selectList = partCatalogTable.getDataBox().getSelectionModel().getAllSelectedElement();
                for(Iterator it = selectList.iterator();it.hasNext();){
                    BB2Node node = (BB2Node)it.next();
                    if(node.getName() == null){
                        SGPartCatalogResult result = (SGPartCatalogResult)node.getUserObject();
                        try {
                            SalesServerActionManager.getInstance().deletePartCatalog(result.getPartCatalogPK());
                        } catch (ServerActionException se) {
                            CommonUI.showMessage(
                                    UWCatalogUI.this, result.getPartCatalogPK().getPartNumber() + 
							","+result.getPartCatalogPK().getPartType()+" is in use!");
                            continue;
                        }
                    }
                 partCatalogTable.getDataBox().removeElement(node);
            	}
            } 
        });
    }
    
    /**
     * Returns the live table itself, so callers can read or add rows directly.
     */
    public HyperElementTable getTable(){
        return partCatalogTable;
    }
    
    public CatalogVO getVO(){
        return vo;
    }
    
    // UpdateStep Overriding Method
    public void afterActive() {
    }

    /**
     * Saving happens in beforeLeave, so finishing adds no checks of its own.
     */
    public boolean beforeFinish() {
    	 return true;
    }
    
    /**
     * Walks every row. Keys of "Add" rows that belong to this catalog go into a set, so duplicate
     * keys are sent once. All other rows go into the update list, and "Add" rows stamped with
     * another catalog are skipped entirely. Returning false keeps the wizard on this step.
     */
    public boolean beforeLeave() {
        HashSet<PartCatalogPK> hashset = new HashSet<PartCatalogPK>();
        List<PartCatalogVO> updateList = new ArrayList<PartCatalogVO>();
        for(Iterator it=partCatalogTable.getDataBox().getAllElements().iterator();it.hasNext();) {
            BB2Node node = (BB2Node)it.next();
            PartCatalogVO o = ((SGPartCatalogResult)node.getUserObject()).getPartCatalogVO();
            if(node.getName() != null && node.getName().equals("Add")) {
                if(o.getCatalog().equals(vo.getCatalogID())) {
                    hashset.add(o.getPk());
                    // The first added part that does not exist stops the step before any server
                    // call, so nothing from this pass is saved.
                    if( ! PartActionManager.isPartExistent(new PartPK(o.getPk().getPartNumber(), o.getPk().getPartType())) ) {
                        CommonUI.showMessage(this, SalesUtil.getString("UWCatalogUI.Part")+" " + o.getPk().getPartNumber() +","+ o.getPk().getPartType() + SalesUtil.getString("UWCatalogUI.notexsit"));
                        return false;
                    }
                }
            }else {
                updateList.add(o);
            }
        }
        // Inserts are sent before updates. If the insert fails, the method returns false and the
        // updates are not attempted.
        if(!hashset.isEmpty()) {
            try {
                SalesServerActionManager.getInstance().addPartCatalog(vo.getCatalogID(), hashset);
            }catch(ServerActionException se) {
                ClientUtil.showException(se);
                return false;
            }
        }
        if(!updateList.isEmpty()) {
            try {
                SalesServerActionManager.getInstance().updatePartCatalog(updateList);
            }catch(ServerActionException se) {
                ClientUtil.showException(se);
                return false;
            }
        }
        // The description is set only on the in-memory vo, and only after both server calls
        // succeed, so a failed step leaves vo unchanged.
        vo.setDescription(txtDescrption.getText());                        
        return true;
    }
    
    public void doHelp() {
    }
    
    /**
     * Cancelling is always allowed. Rows added but not yet saved are simply never sent, since
     * saving happens only in beforeLeave.
     */
    public boolean isCancelable() {
        return true;
    }
    
    /**
     * Finishing is always allowed; this step adds no extra checks of its own.
     */
    public boolean isFinishable() {
        return true;
    }
}
