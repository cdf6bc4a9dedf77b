/*
 * Form for creating a ship list from an existing owner name, a description, a date range and
 * free-text lists of sales orders, customers, vendors and work centers. add() checks the owner,
 * splits each list into distinct tokens, sends a ShipListAgent to the planning server and reads
 * the created list back into vo. getFollowingUI() then opens the update screen only when that
 * read-back succeeded. The constructor runs init() first to label and lay out the fields.
 */
package bb.gui.plan.shiplist;

import bb.common.BB2TimeFactory;
import bb.common.ShipListAgent;
import bb.common.ShipListVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.util.Date;
import java.util.HashSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AddShipListActionPane extends AddActionPane {
    /**
     * Holds the ship list read back after a successful add; it stays null until then, and
     * getFollowingUI checks it.
     */
    private ShipListVO vo = null;
    TableLayout layout = new TableLayout(10, 5);
    JLabel lbOwnerName = new JLabel();
    JTextField txtOwnerName = new JTextField();
    JLabel lbDesc = new JLabel();
    JTextArea txtDesc = new JTextArea();
    JLabel lbStart = new JLabel();
    JDatePicker txtStartDate = new JDatePicker();
    JLabel lbEndDate = new JLabel();
    JDatePicker txtEndDate = new JDatePicker();
    JLabel lbSO = new JLabel();
    JTextField txtSo = new JTextField();
    JLabel lbCust = new JLabel();
    JTextField txtCust = new JTextField();
    JLabel lbVendor = new JLabel();
    JTextField txtVendor = new JTextField();
    JLabel lbWorkCenter = new JLabel();
    JTextField txtWc = new JTextField();
    JScrollPane jScrollPane1 = new JScrollPane();
    
    /**
     * Errors while building the form are shown to the user instead of thrown, so the pane is still
     * created even if only partly laid out.
     */
    public AddShipListActionPane() {
        try {
            init();
        } 
        catch (Exception ex) {
            ClientUtil.showException(ex);                
        }
    }    
    
    /**
     * Returns false and keeps the user on the form when the owner is blank or unknown or the
     * server rejects the add; it returns true only when the new list can be read back.
     */
    public boolean add() throws Exception {
        String ownerName = txtOwnerName.getText().trim();
        // A blank owner is rejected on the client before any server call, and focus moves back to
        // the field.
        if(ownerName == null || ownerName.equals("") ) {
            CommonUI.showMessage(this, PlanningUtil.getString("AddShipListActionPane.ownerNamecantbeempty"));
            txtOwnerName.requestFocus();
            return false;
        }
        
        // The owner must already exist on the server, because this pane does not create owners.
        boolean isExist = PlanningServerActionManager.getInstance().isShipListOwnerExistent(ownerName);
        if(!isExist) {
            CommonUI.showMessage(this, PlanningUtil.getString("AddShipListActionPane.ownerNamedoesnexist"));
            txtOwnerName.requestFocus();
            return false;
        }
        
        String desc = txtDesc.getText().trim();
        Date start = txtStartDate.getSelectedDate();
        Date end = txtEndDate.getSelectedDate();
        ShipListAgent agent = new ShipListAgent();
        agent.setNewShipListDescription(desc);        
        agent.setOwnerName(ownerName);        
        agent.setStartDate(start);
        agent.setEndDate(end);
        
        Vector<String> soV = new Vector<String>();
        String soString = txtSo.getText().trim();
        // All four list fields are parsed the same way: split on commas, then split each piece on
        // spaces, dropping empty tokens and repeats. For example, "A1, B2 A1,,C3" gives A1, B2, C3
        // in first-seen order.
        StringTokenizer t = new StringTokenizer(soString, ",");
        StringTokenizer ts;
        
        //取得GUI介面上所有SO號碼, 且去除共同的部份
        while(t.hasMoreTokens()) {
            String tmp = t.nextToken().trim();
            ts = new StringTokenizer(tmp, " ");
            while(ts.hasMoreTokens()) {
                String so = ts.nextToken().trim();
                if(so.equals("")) continue;
                // contains() on the Vector is a linear scan per token, and the HashSet built below
                // does not keep the first-seen order.
                if(soV.contains(so)) continue;
                soV.add(so);
            }
        }
        // An empty field gives an empty set, not null.
        agent.setSalesOrderSet(new HashSet<String>(soV));      
        
        Vector<String> cusV = new Vector<String>();
        String cusString = txtCust.getText().trim();
        t = new StringTokenizer(cusString, ",");
        
        //取得GUI介面上所有客戶號碼, 且去除共同的部份
        while(t.hasMoreTokens()) {
            String tmp = t.nextToken().trim();
            ts = new StringTokenizer(tmp, " ");
            while(ts.hasMoreTokens()) {
                String cus = ts.nextToken().trim();
                if(cus.equals("")) continue;
                if(cusV.contains(cus)) continue;
                cusV.add(cus);
            }
        }
        agent.setCustomerSet(new HashSet<String>(cusV));
        
        Vector<String> vendV = new Vector<String>();
        String vendString = txtVendor.getText().trim();
        t = new StringTokenizer(vendString, ",");
        
        //取得GUI介面上所有VendorNumber號碼, 且去除共同的部份
        while(t.hasMoreTokens()) {
            String tmp = t.nextToken().trim();
            ts = new StringTokenizer(tmp, " ");
            while(ts.hasMoreTokens()) {
                String venderNumber = ts.nextToken().trim();
                if(venderNumber.equals("")) continue;
                if(vendV.contains(venderNumber)) continue;
                vendV.add(venderNumber);
            }
        }
        agent.setVendorSet(new HashSet<String>(vendV));
        
        Vector<String> wcV = new Vector<String>();
        String wcString = txtWc.getText().trim();
        t = new StringTokenizer(wcString, ",");
        
        //取得GUI介面上所有工作中心號碼, 且去除共同的部份
        while(t.hasMoreTokens()) {
            String tmp = t.nextToken().trim();
            ts = new StringTokenizer(tmp, " ");
            while(ts.hasMoreTokens()) {
                String wc = ts.nextToken().trim();
                if(wc.equals("")) continue;
                if(wcV.contains(wc)) continue;
                wcV.add(wc);
            }
        }
        // All four sets are set on the agent before it is sent.
        agent.setWorkCenterSet(new HashSet<String>(wcV));
        
        try {
            // The server returns the new ship list number, which is used at once to fetch the
            // stored list; if that fetch gives null, add reports failure.
            String shipListNumber = PlanningServerActionManager.getInstance().addShipList(agent);
            vo = PlanningServerActionManager.getInstance().getShipListByShipListNumber(shipListNumber);
            return ((vo != null) ? true : false);
        }
        catch (ServerActionException ex) {
            ex.printStackTrace();
            CommonUI.showException(this, ex);
            return false;
        }
    }
    
    
    /**
     * Opens the update screen for the new ship list through ShipListActionManager, then returns
     * null so the caller opens nothing more; nothing opens if add stored no list.
     */
    public ClientUI getFollowingUI() throws Exception {
        if( vo != null ){
         ShipListActionManager.showUpdateUI( this, vo.getShipList() );
        }
         
        return null;
    }
    
    /**
     * Sets each label from a translated key, clears the fields and adds each label and its field
     * in pairs; the order of the add calls is the order in which TableLayout receives them.
     */
    private void init() {
        this.setLayout(layout);
        this.lbOwnerName.setText(PlanningUtil.getString("AddShipListActionPane.OwnerName"));
        this.txtOwnerName.setText("");
        
        this.lbDesc.setText(PlanningUtil.getString("AddShipListActionPane.Description"));
        this.txtDesc.setText("");
            // The description wraps at word boundaries and starts two rows high inside
            // jScrollPane1.
            this.txtDesc.setLineWrap(true);
            this.txtDesc.setRows(2);
            this.txtDesc.setWrapStyleWord(true);
        
        this.lbStart.setText(PlanningUtil.getString("AddShipListActionPane.StartDate"));
        this.txtStartDate.setSelectedDate(ClientUtil.getMonthFirstDay());
        
        this.lbEndDate.setText(PlanningUtil.getString("AddShipListActionPane.EndDate"));
        this.txtEndDate.setSelectedDate( BB2TimeFactory.getBB2Time() );
        
        this.lbSO.setText(PlanningUtil.getString("AddShipListActionPane.Socontain"));
        this.txtSo.setText("");
        
        this.lbCust.setText(PlanningUtil.getString("AddShipListActionPane.CustomerContain"));
        this.txtCust.setText("");
        
        this.lbVendor.setText(PlanningUtil.getString("AddShipListActionPane.VendorContain"));
        this.txtVendor.setText("");
        
        this.lbWorkCenter.setText(PlanningUtil.getString("AddShipListActionPane.WorkCenterContain"));
        this.txtWc.setText("");
        
        this.add(this.lbOwnerName);
        this.add(this.txtOwnerName);  
        this.add(this.lbDesc);
        // The scroll pane takes the description's place in the layout, and the text area goes into
        // its viewport rather than being added directly.
        this.add(jScrollPane1);
        this.jScrollPane1.getViewport().add(this.txtDesc);
        this.add(this.lbStart);
        this.add(this.txtStartDate);
        this.add(this.lbEndDate);
        this.add(this.txtEndDate);
        this.add(this.lbSO);
        this.add(this.txtSo);
        this.add(this.lbCust);
        this.add(this.txtCust);
        this.add(this.lbVendor);
        this.add(this.txtVendor);
        this.add(this.lbWorkCenter);
        this.add(this.txtWc);
    }
}
