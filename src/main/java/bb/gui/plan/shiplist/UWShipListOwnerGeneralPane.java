/*
 * Wizard step for editing a ship-list owner: the name is read-only, the description is editable,
 * and an Items tab holds an editable attribute table with Add and Remove buttons. initData loads
 * the vo passed to the constructor into the widgets, and beforeLeave writes the edits back into
 * that same vo. beforeLeave also blocks leaving the step while there is no owner name. A listener
 * on the table's data box checks customer, vendor and work-center ids as they are entered. It
 * writes back either the upper-case id or an empty string.
 */
package bb.gui.plan.shiplist;

import bb.common.ShipListOwnerAttributePK;
import bb.common.ShipListOwnerAttributeVO;
import bb.common.ShipListOwnerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.man.workcenter.WorkCenterActionManager;
import bb.gui.plan.PlanningUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWShipListOwnerGeneralPane extends UpdateStepPane  { 
    JPanel topPane = new JPanel();
    TableLayout topLayout = new TableLayout(10, 5);
    JLabel lbName = new JLabel();
    JTextField txtName = new JTextField();
    JLabel lbDesc = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtDesc = new JTextArea();
    JTabbedPane tabPane = new JTabbedPane();
    JPanel itemsPane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    ShipOwnerAttributeTable table = new ShipOwnerAttributeTable(true);
    JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    BrowserButton btnRemove = new BrowserButton();
    BrowserButton btnAdd = new BrowserButton();
    
    /**
     * The owner being edited. It is the same object the caller passed in, and beforeLeave changes
     * it in place.
     */
    private ShipListOwnerVO vo  = null;
    
    public UWShipListOwnerGeneralPane(ShipListOwnerVO m_vo) {
    	this.vo = m_vo;
        init();
        initData();        
        // Validate customer, vendor and work center ids typed into the table and normalize them to upper case
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {            	
               // Each branch follows the same pattern. A null new value is left alone; otherwise
               // the id is trimmed and upper-cased. The existence check runs only when the result
               // differs from the old value ignoring case, so typing "abc" over "ABC" skips the
               // lookup and just stores "ABC". An unknown id empties the cell; a known or
               // unchanged one is written back in upper case.
               if(evt.getPropertyName().equalsIgnoreCase("CP:bb2.customerId")) {
                	if (!ClientUtil.isNullObject(evt.getNewValue())) {
                		String newCustomerId = ((String) evt.getNewValue()).trim()
								.toUpperCase();
                		if (!newCustomerId.equalsIgnoreCase((String) evt.getOldValue())) {
                			if (!CVAddressActionManager.isCustomer(table,
                					newCustomerId)) {
                				((BB2Node) evt.getSource())
                						.putClientProperty("bb2.customerId",
                								"");
                				// Returning here skips the write-back below, which would otherwise
                				// put the rejected id back into the cell.
                				return;
                			}
                		}
                		((BB2Node) evt.getSource())
								.putClientProperty("bb2.customerId",
										newCustomerId);
                	}
               }
               // Same pattern for vendor ids, checked with CVAddressActionManager.isVendor.
               if(evt.getPropertyName().equalsIgnoreCase("CP:bb2.vendorId")) {
                	if (!ClientUtil.isNullObject(evt.getNewValue())) {
                		String newVendorId = ((String) evt.getNewValue()).trim()
								.toUpperCase();
                		if (!newVendorId.equalsIgnoreCase((String) evt.getOldValue())) {
                			if (!CVAddressActionManager.isVendor(table,
                					newVendorId)) {
                				((BB2Node) evt.getSource())
                						.putClientProperty("bb2.vendorId",
                								"");
                				return;
                			}
                		}
                		((BB2Node) evt.getSource())
								.putClientProperty("bb2.vendorId",
										newVendorId);
                	}

               }
               // Same pattern for work-center ids; the existence check is given true as its third
               // argument.
               if(evt.getPropertyName().equalsIgnoreCase("CP:bb2.workCenterId")){
                	if (!ClientUtil.isNullObject(evt.getNewValue())) {
                		String newWorkCenterId = ((String) evt.getNewValue()).trim()
								.toUpperCase();
                		if (!newWorkCenterId.equalsIgnoreCase((String) evt.getOldValue())) {
                			if (!WorkCenterActionManager.isWorkCenterExist(table,
                					newWorkCenterId, Boolean.valueOf(true))) {
                				((BB2Node) evt.getSource())
                						.putClientProperty("bb2.workCenterId",
                								"");
                				return;
                			}
                		}
                		((BB2Node) evt.getSource())
								.putClientProperty("bb2.workCenterId",
										newWorkCenterId);
                	}
                }
            }
        });      
    }
    
    /**
     * Builds the form: the name and description rows go north, and the Items tab fills the center.
     * The tab holds the table in a scroll pane with Add and Remove right-aligned beneath it. The
     * name field is not editable, and beforeLeave never writes the name back.
     */
    private void init() {
        topPane.setLayout(topLayout);
        lbName.setText(PlanningUtil.getString("ShipListUI.Owner"));
        txtName.setEditable(false);
        txtName.setText("");
        lbDesc.setText(PlanningUtil.getString("ShipListUI.Description"));
        txtDesc.setText("");
        txtDesc.setLineWrap(true);
        txtDesc.setRows(2);
        txtDesc.setWrapStyleWord(true);
        itemsPane.setLayout(borderLayout1);
        btnRemove.setText(PlanningUtil.getString("UWShipListPane.Remove"));
        btnRemove.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnRemove_actionPerformed(e);
            }
        });
        btnAdd.setText(PlanningUtil.getString("UWShipListOwnerGeneralPane.Add"));
        btnAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnAdd_actionPerformed(e);
            }
        });
        topPane.add(lbName);
        topPane.add(txtName);
        topPane.add(lbDesc);
        topPane.add(jScrollPane1);
        jScrollPane1.getViewport().add(txtDesc);
        add(topPane, BorderLayout.NORTH);
        add(tabPane, BorderLayout.CENTER);
        tabPane.add(itemsPane, PlanningUtil.getString("UWShipListPane.Items"));
        jScrollPane2.getViewport().add(table);
        itemsPane.add(jScrollPane2, BorderLayout.CENTER);
        itemsPane.add(buttonPane,  BorderLayout.SOUTH);
        buttonPane.add(btnAdd);
        buttonPane.add(btnRemove);
        btnRemove.setIcon(IconStore.DELETE_ICON);
        btnAdd.setIcon(IconStore.ADD_ICON);
    }

    public void btnRemove_actionPerformed(ActionEvent e) {
        // Removal only works with exactly one row selected, and only after the user confirms
        // with Yes.
        if (table.getSelectedRowCount() != 1) {
            return;
        }
        int rc = CommonUI.showWarningConfirm(ClientUtil.getClientUIForComponent(this), 
            PlanningUtil.getString("UWShipListPane.Areyousuretoremove"), JOptionPane.YES_NO_OPTION);
        if (rc != JOptionPane.YES_OPTION) {
            return;
        }
        table.deleteSelectedRow();        
    }
    
    /**
     * Appends a blank attribute row keyed to this owner. The key gets the owner name and the next
     * item number that the table computes for the "pk.ii" column, with 3 as the second argument.
     * vo must not be null here.
     */
    public void btnAdd_actionPerformed(ActionEvent e) {
        ShipListOwnerAttributeVO attr = new ShipListOwnerAttributeVO();
        ShipListOwnerAttributePK pk = new ShipListOwnerAttributePK();
        attr.setPk(pk);
        pk.setOwnerName(vo.getOwnerName());
        pk.setIi(new Byte(table.getNextItemNumber("pk.ii", 3)));
        table.addElement(attr);      
    }  
    
    /**
     * With a null vo nothing is loaded, and the fields keep the empty text that init set.
     */
    public void initData() {
    	if (vo == null)
    		return;
        txtName.setText(vo.getOwnerName());
        txtDesc.setText(vo.getDescription());
        table.installTableData(vo.getShipListOwnerAttributes());
    }
    
    /**
     * Fills the localized text with the owner name, or with an empty name when there is no vo, so
     * the step can be labelled before an owner exists. getTitle below does the same with its own
     * text.
     */
    @Override
    public String getDescription() {
    	String ownerName = "";
    	if (vo != null)
    		ownerName = vo.getOwnerName();
        return PlanningUtil.getString("UWShipListOwnerGeneralPane.SetAttributesfor", ownerName);
    }

    @Override
    public String getTitle() {
    	String ownerName = "";
    	if (vo != null)
    		ownerName = vo.getOwnerName();
        return PlanningUtil.getString("UWShipListOwnerGeneralPane.shiplistownerattributes", ownerName);
    }

    /**
     * Returns false, keeping the user on this step, when there is no vo or its owner name is null
     * or blank after trimming. Otherwise it copies the trimmed description into vo and replaces
     * vo's attribute list with every table row, then allows leaving.
     */
    @Override
    public boolean beforeLeave() {
    	if (vo == null || vo.getOwnerName() == null || vo.getOwnerName().trim().equals(""))
    			return false;
        vo.setDescription(txtDesc.getText().trim());
        vo.setShipListOwnerAttributes(table.getAllObject());
        return true;
    }
}
