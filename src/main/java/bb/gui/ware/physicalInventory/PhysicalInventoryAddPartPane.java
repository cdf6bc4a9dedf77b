/*
 * Modal dialog that either updates one existing physical-inventory row or adds a new part row to a
 * work sheet page, depending on whether a row was passed in. The constructor stores the row and
 * key, builds the form, then prefills the fields and locks the part field when a row is given.
 * Pressing OK runs AddAction, which validates the input, sends one agent to
 * WarehouseServerActionManager, refreshes the parent list and closes the dialog. A failed
 * validation returns early and leaves the dialog open for correction.
 */
package bb.gui.ware.physicalInventory;

import bb.common.AddPhysicalInventoryAgent;
import bb.common.PartPK;
import bb.common.PhysicalInventoryListResult;
import bb.common.PhysicalInventoryPK;
import bb.common.UpdatePhysicalInventoryAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PhysicalInventoryAddPartPane extends JDialog {
    private JLabel lbPartNumber = new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPartPane.PartNumber"));
    /**
     * Holds the part as "number,type" text, which AddAction splits on the comma.
     */
    private PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    private JLabel lbLocation = new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPartPane.NewLocation"));
    private JTextField txtLocation = new JTextField();
    private JLabel lbQuantity = new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPartPane.NewQuantity"));
    private NumberTextField txtQuantity = new NumberTextField(10);
    
    /**
     * Row being edited; null means the dialog adds a new row, and this choice drives both initData
     * and AddAction.
     */
    PhysicalInventoryListResult vo = null;
    /**
     * OK does not close the dialog by itself; AddAction calls dispose once the server call has
     * been attempted.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
    JPanel centerPane = new JPanel(new TableLayout(5,5));
    PhysicalInventoryListResultListUI parent;
    AddPhysicalInventoryAgent agent = new AddPhysicalInventoryAgent();
    /**
     * Key of the edited row, or in add mode the key whose work sheet and page numbers the new row
     * is filed under.
     */
    PhysicalInventoryPK pk = null;
    
    public PhysicalInventoryAddPartPane(PhysicalInventoryListResultListUI ui,PhysicalInventoryListResult vo,PhysicalInventoryPK pk){
        super(ClientUtil.getWindowForComponent(ui));
        this.parent = ui;
        this.vo = vo;
        this.pk = pk;
        this.setModal(true);
        init();
        initData();        
        ClientUtil.setupWindow(this);
        // pack runs after the form is built and filled, so the window is sized to the finished
        // layout.
        this.pack();
    }
    private void init(){
        this.setLayout(new BorderLayout(10,10));
        this.setTitle(WareHouseUtil.getString("PhysicalInventoryAddPartPane.UpdatePhysicalInventory"));
        add(centerPane);
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        centerPane.add(lbPartNumber);
        centerPane.add(txtPartNumber);
        centerPane.add(lbLocation);
        centerPane.add(txtLocation);
        centerPane.add(lbQuantity);
        centerPane.add(txtQuantity);
        
        add(buttonPane, BorderLayout.SOUTH);
        
        buttonPane.getOkButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                AddAction();				
            }
        });
    }
    
    private void initData(){
        if(vo != null){
            // Shown in the same "number,type" form the add branch splits apart; the field is
            // locked, and the update branch never reads it.
            txtPartNumber.setText(vo.getPartNumber() + "," + vo.getPartType());
            txtPartNumber.setEditable(false);
            txtLocation.setText(vo.getLocation());
            txtQuantity.setText(vo.getNewOnhand(),4);
        }
    }
    
    public PhysicalInventoryListResult getVO(){
        return null;
    }
    
    private void AddAction(){
        // Fields are trimmed before any of them is read or checked.
        ClientUtil.trimWindowTextFields(this);
        //update physicalInventoryWorkSheetItem
        if(vo != null)
        {
            // Quantity is checked only in update mode; if the check fails the dialog stays open.
            if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString("PhysicalInventoryAddPartPane.Quantity"), txtQuantity, this))
                return;
            UpdatePhysicalInventoryAgent agent = new UpdatePhysicalInventoryAgent();
            agent.setLocation(txtLocation.getText());
            // The count is built as a BigDecimal from the field text rather than through a double.
            agent.setPhysicalCount(new BigDecimal(ClientUtil.getStringNumber(txtQuantity.getText())));
            agent.setPk(pk);
            // The map keyed by pk holds this single agent; the server call takes a list, so its
            // values are copied into an ArrayList.
            HashMap<PhysicalInventoryPK, UpdatePhysicalInventoryAgent> agents = new HashMap<PhysicalInventoryPK, UpdatePhysicalInventoryAgent>();
            agents.put(pk, agent);
            try{
                if (!agents.isEmpty())
                    WarehouseServerActionManager.getInstance().updatePhysicalInventory(new ArrayList<UpdatePhysicalInventoryAgent>(agents.values()));
      		// The parent list is refreshed only after a successful update; on
      		// ServerActionException the error is shown and the dialog still closes below.
      		parent.refresh();
            }catch(ServerActionException ex){
                ClientUtil.showException(ex);
            }
        }
        // add new item
        else
        {
            //get partPK
            ClientUtil.trimWindowTextFields(this);
            String strPk = txtPartNumber.getText();
            String pn = strPk.split(",")[0];
            // For "P100,A" this gives number "P100" and type "A"; with no comma, e.g. "P100", the
            // type falls back to an empty string.
            String pt = strPk.split(",").length > 1 ? strPk.split(",")[1] : "";
            PartPK partPk = new PartPK(pn, pt);
            String location = txtLocation.getText();
            // getTextNumberZero is used here, and no separate quantity check is made for a new
            // row.
            BigDecimal qty = txtQuantity.getTextNumberZero();
            if (ClientUtil.isNullObject(pn)){                           
                CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.MissingPart"));                             
                txtPartNumber.requestFocus();				
                return;                   
            }
            if (ClientUtil.isNullObject(location)){                           
                CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.MissingLocation"));				
                txtLocation.requestFocus();				
                return;                 
            }
            //part is not existent
            if (!PartActionManager.isPartExistent(partPk)){
                // The composed PartPK is looked up only after both fields are filled; an unknown
                // part keeps the dialog open with focus on the part field.
                CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.Part") +
                                pn + " , " + pt+" "+WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.doesnotexist"));                 
                txtPartNumber.requestFocus();                
                return;                   
            }            
            //new Agent
            AddPhysicalInventoryAgent agent = new AddPhysicalInventoryAgent();
            agent.setLocation(location);
            agent.setNewOnhand(qty);
            // Work sheet and page come from pk, so in add mode the dialog needs a non-null pk.
            agent.setPageNumber(pk.getPageNumber());
            agent.setPartPk(partPk);
            agent.setWorkSheetNumber(pk.getWorkSheetNumber());      
            try{
                WarehouseServerActionManager.getInstance().addPhysicalInventory(agent);
                // Success is announced and the list refreshed before the dialog closes.
                CommonUI.showSuccess(this);
                parent.refresh();
            }catch(ServerActionException ex){
                ClientUtil.showException(ex);
            }          
        }
        // Reached after either branch's server call, whether it succeeded or raised
        // ServerActionException, so the dialog closes in both cases; only the early validation
        // returns keep it open.
        this.dispose();
    }    
}
