/*
 * Lets a user pick quantities per stock location for a row's part through a button cell and a
 * modal dialog, and stores the picks as text such as "A1,5;B2,3". editPerformed finds the BB2Part
 * under the row's partKey client property, skips parts from TOOL ROOM, loads the part's on-hand
 * locations from the server, and opens LocationAndQtyPickDialog seeded with the cell's current
 * text. The dialog edits a newQtyShipped client property on each location node. After OK,
 * getLocationAndQtyStr joins the nonzero quantities into the new cell text; closing any other way
 * returns null and leaves the cell as it was. Outside add mode a listener rejects quantities above
 * on-hand stock, and in add mode an add button lets the user add a location.
 */
package bb.gui.swing.editor;

import bb.common.BB2Part;
import bb.common.PartOnhandVO;
import bb.common.PartWithOnhandsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.LocationTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import twaver.TWaverUtil;

public class LocationAndQtyEditor extends twaver.table.editor.ButtonEditor
{
	/**
	 * Row of the current edit, set by getTableCellEditorComponent and read by editPerformed.
	 */
	int row = -1;
    String partKey = "";
    /**
     * Only "true", in any case, turns on add mode in the dialog.
     */
    String addNew = "false";

    public LocationAndQtyEditor(String partKey)
    {
    	this.partKey = partKey;
    }
    
    public LocationAndQtyEditor(String partKey, String addNew)
    {
    	this.partKey = partKey;
    	this.addNew = addNew;
    }

    /**
     * Does nothing; the result is read from the dialog inside editPerformed instead.
     */
    public void cancelPerformed()
    {
    }

    public void editPerformed()
    {
        try {
            // Rows are looked up by element, so any other table type is ignored.
            if (!(this.table instanceof HyperElementTable))
            {
                return;
            }

            HyperElementTable hTable = (HyperElementTable)this.table;
            BB2Node node = (BB2Node)hTable.getElementByRowIndex(this.row);
            BB2Part part = getBB2Part(node);
            if (part != null) {
            	
            	// Parts from TOOL ROOM get no dialog, so their cell text stays as it is.
            	if ("TOOL ROOM".equalsIgnoreCase(part.getPartFrom())) {
            		return;
            	}

            	PartWithOnhandsVO vo = EngServerActionManager.getInstance().getPartWithOnhands(part.getPartPk());
            	// The dialog is modal, so setVisible below blocks until the dialog closes, and the
            	// result can be read right after it.
            	LocationAndQtyPickDialog dlg = new LocationAndQtyPickDialog(this.button, this.addNew.equalsIgnoreCase("true"));
            	dlg.setVO(vo);
            	
            	// The current cell text is fed back in so earlier picks show up again; a null
            	// value becomes empty text.
            	dlg.setQty(this.value == null ? "" : this.value.toString());
            	dlg.setVisible(true);
                
            	String text = dlg.getLocationAndQtyStr();
            	// Null means the dialog was not closed with OK, so the old value and caption are
            	// kept.
            	if (text != null){
            		this.value = text;
            		this.button.setText(text);
            	}
            }
        }
        catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    public void okPerformed()
    {
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        // The row is saved before delegating so editPerformed can find its element later; the
        // button shows the cell text, or nothing for null.
        this.row = row;
        this.button.setText(value == null ? "" : value.toString());
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    private BB2Part getBB2Part(BB2Node node) {
        // Returns null if the node has no part under partKey, and editPerformed then does nothing.
        BB2Part part = (BB2Part)node.getClientProperty(this.partKey);
        return part;
    }
    
    public static class LocationAndQtyPickDialog extends JDialog {
   	LocationTable table = new LocationTable(true);
   	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
   	AddButton btnAdd = new AddButton();
   	
   	JPanel mainPane = new JPanel(new BorderLayout());
   	/**
   	 * Set only by the OK button; getLocationAndQtyStr returns null unless it is true.
   	 */
   	boolean ok = false;
   	/**
   	 * Guards the quantity listener against the property change caused by its own write-back.
   	 */
   	boolean isAdjusting = false;
   	
   	PartWithOnhandsVO vo = null;

   	public LocationAndQtyPickDialog(java.awt.Component parent, boolean addNew) 
   	{
   		// The dialog is owned by the window that contains the editor's button.
   		super(ClientUtil.getWindowForComponent(parent));
   		this.setModal(true);
   		this.setLayout(new BorderLayout());
   		this.add(this.mainPane);
   		this.mainPane.add(new JScrollPane(this.table));
   		// hide the gap column
           this.table.getColumnByName("bb2.text:" + WareHouseUtil.getString("QaIssuTable.IssueGap")).setVisible(false);
           
   		this.mainPane.add(this.buttonPane, BorderLayout.SOUTH);
   		this.mainPane.setBorder(ClientUtil.createEmptyBorder());
   		this.buttonPane.setBorder(null);
   		this.buttonPane.getOkButton().addActionListener(new ActionListener() {
   		    public void actionPerformed(ActionEvent e) {
   		        ok = true;
   		        LocationAndQtyPickDialog.this.dispose();
   		    }
   		});
   		// In add mode the add button is shown and the quantity column is relabelled as the new
   		// quantity received; the on-hand limit below is not installed.
   		if (addNew) {
   			this.buttonPane.getLeftButtonPane().add(this.btnAdd);
   			this.table.getColumnByName("newQtyShipped").setDisplayName(WareHouseUtil.getString("ReceivingLocationsPane.NewQtyRec"));
   		}
   		this.setSize(400, 250);
   		this.setTitle(WareHouseUtil.getString("LocationTable.PickLocationQty"));
   		ClientUtil.setupWindow(this);
   		// keep picked quantities within the on-hand quantity
   		if (!addNew) {
   			// Putting the old value back fires a nested property change, which returns at once
   			// because isAdjusting is set. For example, with 10 on hand, entering 12 shows a
   			// message and restores the previous quantity.
   			this.table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
   				public void propertyChange(PropertyChangeEvent evt) {
   					if (isAdjusting) return;
   					isAdjusting = true;
   					String propertyName = TWaverUtil.getPropertyName(evt);
                       if (propertyName.equalsIgnoreCase("newQtyShipped")) {
                           BB2Node  node = (BB2Node)evt.getSource();
                           PartOnhandVO vo = (PartOnhandVO)node.getUserObject();
                           BigDecimal qty = (BigDecimal)evt.getNewValue();
                           if (qty != null && qty.compareTo(vo.getOnHandQuantity()) > 0) {
                               CommonUI.showMessage(table, WareHouseUtil.getString("LocationTable.QtyShippedcannotbiggerthanonhand"));
                               node.putClientProperty("newQtyShipped", evt.getOldValue());
                           }
                       }
                       // This reset is skipped if the body throws, which would leave later
                       // changes unchecked.
                       isAdjusting = false;
   				}
   			});
   		}
   		this.btnAdd.setText(WareHouseUtil.getString("ShippingLocationsPane.2AddLocation"));
   		this.btnAdd.addActionListener(new ActionListener(){
   			public void actionPerformed(ActionEvent e)
   			{
   				addLocaiton();
   			}
   		});
   	}

   	public void addLocaiton()
   	{
   		// Needs setVO to have run first; the new location is for the loaded part's number and
   		// type, with INVENTORY as the third BB2Part argument.
   		ClientUtil.addLocation(this, null, new BB2Part(this.vo.getPk().getPartNumber(), this.vo.getPk().getPartType(), "INVENTORY"), this.table);
   	}

   	public void setVO(PartWithOnhandsVO vo) {
   		this.vo = vo;
   		// Replaces the table rows with the VO's on-hand locations, so setQty must be called after
   		// this.
   		table.installTableData(vo.getOnHandLocations());
   	}
   	public void setQty(String locationAndQtyStr) {
   		// Parses text in the format getLocationAndQtyStr produces: entries split on ';' and each
   		// entry on ','. Entries without exactly two parts are skipped, and locations not in the
   		// table are ignored.
   		String[] locationAndQtys = locationAndQtyStr.split(";");
   		for (String locationAndQty : locationAndQtys) {
   			String[] locationAndQtyArray = locationAndQty.split(",");
   			if(locationAndQtyArray.length == 2) {
   				String location = locationAndQtyArray[0];
   				String qtyStr = locationAndQtyArray[1];
   				for (Iterator it = table.getDataBox().iterator(); it.hasNext();) {
   	                BB2Node node = (BB2Node)it.next();
   	                PartOnhandVO vo = (PartOnhandVO)node.getUserObject();
   	                // Location names match without regard to case, and quantities add to any
   	                // existing value, so "A1,2;A1,3" gives 5.
   	                if (vo.getPk().getLocation().equalsIgnoreCase(location)) {
   	                	BigDecimal oldQty = (BigDecimal)node.getClientProperty("newQtyShipped");
   	                	BigDecimal qty = new BigDecimal(ClientUtil.getStringNumber(qtyStr.trim()));
   	                	BigDecimal newQty = (oldQty == null) ? qty : qty.add(oldQty);
   	                	node.putClientProperty("newQtyShipped", newQty);
   	                }
   				}
   			}
   		}
   	}
   	/**
   	 * Lists only nonzero quantities, in table order; A1 with 5 and B2 with 0 gives "A1,5". After
   	 * OK with nothing picked the result is empty text, which editPerformed stores, unlike null.
   	 */
   	public String getLocationAndQtyStr() {
   		if (ok) {
   			String text = "";
   			for (Iterator it = table.getDataBox().iterator(); it.hasNext();) {
   	            BB2Node node = (BB2Node)it.next();
   	            PartOnhandVO vo = (PartOnhandVO)node.getUserObject();
   	            BigDecimal qty = (BigDecimal)node.getClientProperty("newQtyShipped");
   	            if (qty != null && qty.compareTo(BigDecimal.ZERO) != 0) {
   	            	String locationAndQty = vo.getPk().getLocation() + "," + qty;
   	            	if (text.equals("")) {
   	            		text = locationAndQty;
   	            	} else {
   	            		text += ";" + locationAndQty; 
   	            	}
   	            }
   			}
   			return text;
   		}
   		return null;
   	}
   }
}
