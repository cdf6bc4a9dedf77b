/*
 * A modal dialog where the user spreads a receiving or shipping line item's quantity over
 * warehouse locations and, for traceable parts, over tracking numbers within a location. The item
 * object is read and written only through bean property names: partNumber, partType, partFrom,
 * locations, trackings and hqa. Each table row keeps the existing quantity in "qty" and the change
 * typed now in "newQty". A property listener checks each newQty against the location's on-hand
 * total. On OK the rows are summed per location, checked against the order quantity, and written
 * back to the item, and the new total goes into the caller's quantity field. For traceable parts
 * the newQty cell opens TrackingQtyDialog, whose per-tracking figures are kept on the row as
 * "newTrackingMap" and merged into the item's trackings on OK.
 */
package bb.gui.ware.receiving;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartTrackingPK;
import bb.common.PartTrackingVO;
import bb.common.PartVO;
import bb.common.ToolOnhandVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DateEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.IAddPartOnhandUI;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.ElementAttribute;
import twaver.TWaverUtil;
import twaver.table.editor.ButtonEditor;

public class ReceiverOrShipperItemLocationAndQtyDialog extends JDialog implements IAddPartOnhandUI{
	/**
	 * Holds one BB2Node per location, with client properties location, locationTotalQty, qty,
	 * newQty and, where set, dbQty, other and newTrackingMap.
	 */
	HyperElementTable table = null;
	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
	JPanel mainPane = new JPanel(new BorderLayout());
	NumberDisplayTextField txtTotalQty = new NumberDisplayTextField();
	/**
	 * The line item being edited; it is reached only through named bean properties, so it can be
	 * any item class exposing them.
	 */
	Object itemVO = null;
	/**
	 * A saved copy of the item, or null; when present its locations give each row a dbQty, used to
	 * correct on-hand totals for what this item already posted.
	 */
	Object dbItemVO = null;
	/**
	 * The caller's quantity field: its text seeds the total display, and OK overwrites it with the
	 * new total.
	 */
	JTextField txtQty = null;
	/**
	 * Re-entrancy guard shared by the table listener and the QA check; while set, the property
	 * events caused by writing corrected values back return at once.
	 */
	boolean isAdjusting = false;
	/**
	 * True when receiving, false when shipping; it decides the direction of the saved-quantity
	 * correction and which on-hand limit applies.
	 */
	boolean receiver = true;
	
	AddButton btnAdd = new AddButton();
	JTextField txtLocation = new JTextField();
	NumberTextField txtQy = new NumberTextField();
	private static final String UNKNOWN = "UNKNOWN";
    private static final String DUE_DATE = "dueDate";
    /**
     * When non-null it is shown in the header and is the ceiling for the summed location quantity
     * on OK.
     */
    private BigDecimal orderQty;
    
    /**
     * Set only when the item exposes a non-null hqa property; it decides whether the QA panel is
     * built and whether OK updates hqa.
     */
    private boolean includeQa = false;
    private NumberTextField txtOldToQa = new NumberTextField();
    /**
     * Editable change to the QA quantity; it may be negative as long as hqa plus it stays at or
     * above zero.
     */
    private NumberTextField txtToQa = new NumberTextField(7);
    /**
     * Last numeric value read from txtToQa; it stays zero until the user types a number.
     */
    private BigDecimal toQa = BigDecimal.ZERO;
    private BigDecimal hqa = BigDecimal.ZERO;
	
	/**
	 * Shortcut for a new receiving item: no saved copy, no order ceiling, tracking lookup on.
	 */
	public ReceiverOrShipperItemLocationAndQtyDialog(JPanel generalPane, JTextField txtQty, Object itemVO){
		this(generalPane, txtQty, itemVO, null, null, true,true);
	}
	
	/**
	 * The table must exist and includeQa must be decided before init runs, because init fills the
	 * table and builds the QA panel only when includeQa is set.
	 */
	public ReceiverOrShipperItemLocationAndQtyDialog(JPanel generalPane, JTextField txtQty, Object itemVO, Object dbItemVO, BigDecimal orderQty, boolean receiver, boolean needTracking){
		super(ClientUtil.getWindowForComponent(generalPane));
		this.setModal(true);
		this.itemVO = itemVO;
		this.dbItemVO = dbItemVO;
		this.orderQty = orderQty;
		this.txtQty = txtQty;
		this.receiver = receiver;
		// The first argument evaluates to false, so this table always gets location columns, not
		// tracking-number columns.
		this.table = createTable(false && receiver,itemVO,needTracking);
		try {
            // A missing hqa property throws and a null value skips the branch; either way the QA
            // panel stays off.
            Object objHqa = BB2Util.getObjectBeanValue(itemVO, "hqa");
            if (objHqa != null) {
                includeQa = true;
                hqa = (BigDecimal) objHqa;
            }
        } catch (Exception e) {
        	includeQa = false;
        }
		
		init();
		this.setTitle(WareHouseUtil.getString("ReceiverItemLocationAndQtyDialog.2UpdateQty"));
		this.setSize(600, 600);
		ClientUtil.setupWindow(this);
	}

	/**
	 * Returns the item's location-to-quantity map; on a reflection error the error is shown and
	 * null is returned.
	 */
	private static Map getLocations(Object item){
		try {
			return (Map)BB2Util.getObjectBeanValue(item, "locations");
		} catch (Exception e) {
			ClientUtil.showException(e);
		} 
		return null;
	}
	
	/**
	 * Returns the item's tracking-number-to-quantity map, or null after showing the error when the
	 * property cannot be read.
	 */
	private static Map getTrackings(Object item){
		try {
			return (Map)BB2Util.getObjectBeanValue(item, "trackings");
		} catch (Exception e) {
			ClientUtil.showException(e);
		} 
		return null;
	}
	/**
	 * Replaces the item's locations map as a whole; a failure is shown, not thrown.
	 */
	private void setLocations(Object item,Map locations){
		try {
			BB2Util.setBeanValue(item, "locations", locations);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}
	
	/**
	 * Builds the part identity from three string bean properties; a null item gives null silently,
	 * while a reflection error is shown and also gives null.
	 */
	private static BB2Part getBB2Part(Object item){
		try {
			if (item == null){
				return null;
			}
			String PartNumberKey = "partNumber";
			String PartTypeKey = "partType";
			String PartFromKey = "partFrom";
			
			String partNumber = (String)BB2Util.getObjectBeanValue(item, PartNumberKey);
			String partType = (String)BB2Util.getObjectBeanValue(item, PartTypeKey);
			String partFrom = (String)BB2Util.getObjectBeanValue(item, PartFromKey);
			return new BB2Part(partNumber, partType, partFrom);
		} catch (Exception e) {
			ClientUtil.showException(e);
		} 
		return null;
	}
	
	
	/**
	 * Adds a row for every on-hand location of the part that is not listed yet.
	 */
	private void loadOtherLocates(){
		BB2Part part = getBB2Part(itemVO);
		if (part == null){
			return;
		}
		// Parts whose partFrom is "INVENTORY" are read from part on-hand records; every other
		// source is read from tool on-hand records.
		if ("INVENTORY".equals(part.getPartFrom())){
			Collection<PartOnhandVO> list = null;
			try {
				list = WarehouseServerActionManager.getInstance().findPartOnhandByPk(
						new PartPK(part.getPartNumber(),part.getPartType()));
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
				return;
			}
			// If the server call failed, no other locations are added.
			for (PartOnhandVO partOnhand: list){
				String location = partOnhand.getPk().getLocation();
				// Locations already loaded from the item, or added earlier, are skipped, so each
				// location appears once.
				if (table.isValueExist("location", location , null, true,false)){
					continue;
				}
				BigDecimal totalQty = partOnhand.getOnHandQuantity();
				BB2Node node = new BB2Node();
				node.putClientProperty("location", location);
				node.putClientProperty("locationTotalQty", totalQty);
				// These rows start at zero, so getLocations leaves them out on OK unless the user
				// types a non-zero newQty.
				node.putClientProperty("qty", BigDecimal.ZERO);
				node.putClientProperty("newQty", BigDecimal.ZERO);
				node.putClientProperty("other", true);
				table.getDataBox().addElement(node);
			}
		}else{
			Collection<ToolOnhandVO> list = null;
			try {
				list = WarehouseServerActionManager.getInstance().findToolOnhandByPk(
						new PartPK(part.getPartNumber(),part.getPartType()));
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
				return;
			}
			for (ToolOnhandVO partOnhand: list){
				// Same row shape as the inventory branch, built from tool on-hand records.
				String location = partOnhand.getPk().getLocation();
				if (table.isValueExist("location", location , null, true,false)){
					continue;
				}
				BigDecimal totalQty = partOnhand.getOnHandQuantity();
				BB2Node node = new BB2Node();
				node.putClientProperty("location", location);
				node.putClientProperty("locationTotalQty", totalQty);
				node.putClientProperty("qty", BigDecimal.ZERO);
				node.putClientProperty("newQty", BigDecimal.ZERO);
				node.putClientProperty("other", true);
				table.getDataBox().addElement(node);
			}
		}
	}
	
	/**
	 * Builds the layout, loads the rows and wires the listeners; rows must be installed before
	 * loadOtherLocates so its duplicate check sees them.
	 */
	private void init(){
		this.setLayout(new BorderLayout());
		mainPane.add(new JScrollPane(table));
		JPanel mainNorthPane = new JPanel();
		// With an order quantity the header shows two label/value pairs, on order and total;
		// without one it shows only the total.
		if(orderQty != null){
			mainNorthPane.setLayout(new TableLayoutEx(new double[] { TableLayoutEx.PREFERRED, TableLayoutEx.FILL, TableLayoutEx.PREFERRED, TableLayoutEx.FILL }, new double[] {
					TableLayoutEx.PREFERRED }, 5, 5));
			mainNorthPane.add(new JLabel(WareHouseUtil.getString("PartWithExcessiveInventoryListResultUI.OnOrder")),"0,0");
			NumberDisplayTextField txtOrderQty = new NumberDisplayTextField();
			txtOrderQty.setText(orderQty);
			mainNorthPane.add(txtOrderQty,"1,0");
			mainNorthPane.add(new JLabel(WareHouseUtil.getString("ReceiverItemLocationAndQtyDialog.Total")),"2,0");
			mainNorthPane.add(txtTotalQty,"3,0");
			
		}else{
			mainNorthPane.add(new JLabel(WareHouseUtil.getString("ReceiverItemLocationAndQtyDialog.Total")),BorderLayout.WEST);
			mainNorthPane.add(txtTotalQty);
		}
		
		mainPane.add(mainNorthPane,BorderLayout.NORTH);
		
		// The current QA quantity is shown read-only in the centre; the field on the right takes
		// the change.
		if (includeQa) {
            JPanel mainSouthPane = new JPanel(new BorderLayout());
            JLabel lbToQa = new JLabel(WareHouseUtil.getString("RmaReceiveItemPane.ReceivedtoQA"));
            Font bigFont = FontStyle.getInstance().getLargeFont();
            lbToQa.setFont(bigFont);
            lbToQa.setForeground(Color.RED);
            mainSouthPane.add(lbToQa, BorderLayout.WEST);
            mainSouthPane.add(txtOldToQa, BorderLayout.CENTER);
            mainSouthPane.add(txtToQa, BorderLayout.EAST);

            mainPane.add(mainSouthPane, BorderLayout.SOUTH);
            txtOldToQa.setText(hqa);
            txtOldToQa.setEditable(false);

            
            // Every edit re-runs the QA check so a bad value is reported while typing; okAction
            // runs it again before saving.
            txtToQa.getDocument().addDocumentListener(new DocumentListener() {
                public void changedUpdate(DocumentEvent e) {
                    checkReceiveToQAData();

                }

                public void insertUpdate(DocumentEvent e) {
                    checkReceiveToQAData();
                }

                public void removeUpdate(DocumentEvent e) {
                    checkReceiveToQAData();
                }
            });
        }
		
		new TableLayoutEx(new double[] {TableLayoutEx.PREFERRED, TableLayoutEx.FILL, TableLayoutEx.PREFERRED}, new double[] {TableLayoutEx.PREFERRED}, 5, 5);
		
		btnAdd.setText(WareHouseUtil.getString("ShippingLocationsPane.2AddLocation"));
		buttonPane.getLeftButtonPane().add(btnAdd);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		this.add(mainPane);
		this.add(buttonPane,BorderLayout.SOUTH);
		// With no item the table stays empty, the total field stays blank, and no part key is
		// stored.
		if (itemVO != null){
			if (dbItemVO != null){
				// The two-map form lets setData give each row a dbQty taken from the saved copy.
				table.installTableData(new Map[]{getLocations(itemVO),getLocations(dbItemVO) });
			}else{
				table.installTableData(getLocations(itemVO));
			}
			loadOtherLocates();
			// The total field shows the caller's text as given, not a sum of the rows, and cannot
			// be edited.
			txtTotalQty.setText(txtQty.getText());
			txtTotalQty.setEditable(false);
			// Stores the part key on the table as a client property; it is null when the part
			// cannot be read.
			table.putClientProperty("partPk", getBB2Part(itemVO) == null ? null : getBB2Part(itemVO).getPartPk());
		}

		// Clicking OK routes to okAction, which closes the dialog only when every check passes.
		ClientUtil.addMouseEnteredRequesetFocusListener(buttonPane.getOkButton());
		buttonPane.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				okAction();
			}
		});
		
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent evt) {
				// Writes made below to correct a value fire this listener again; the guard makes
				// those nested events return early.
				if (isAdjusting){
					return;
				}
				isAdjusting = true;
				String name = TWaverUtil.getPropertyName(evt);
				// A qty that is null or not numeric is replaced by the previous value.
				if (name.equalsIgnoreCase("qty")){
					BB2Node node = (BB2Node)evt.getSource();
					Object newObj =  evt.getNewValue();
					Object oldObj = evt.getOldValue();
					if(newObj == null ||!ClientUtil.isDoubleDigit(newObj.toString(), false)){
						node.putClientProperty("qty", oldObj);
					}
				}else if(name.equalsIgnoreCase("newQty")){
					BB2Node node = (BB2Node)evt.getSource();
					
					Object obj1 = node.getClientProperty("qty");
					Object obj2 = node.getClientProperty("newQty");
					// The guard must be cleared before this early return, or every later edit
					// would be ignored.
					if (obj1 == null || obj2 == null){
						isAdjusting = false;
						return;
					}
					BigDecimal newQty = BigDecimal.ZERO;
					BigDecimal totalQty = BigDecimal.ZERO;
					if(obj1 instanceof BigDecimal){
						    totalQty = (BigDecimal)node.getClientProperty("qty");
						}else{
							totalQty =new BigDecimal(ClientUtil.getStringNumber(obj1.toString()));
						}
					
					if(obj2 instanceof BigDecimal){
					    newQty = (BigDecimal)node.getClientProperty("newQty");
					}else{
						newQty =new BigDecimal(ClientUtil.getStringNumber(obj2.toString()));
					}
					
					BigDecimal total = BigDecimal.ZERO;
					total = totalQty;
					total = total.add(newQty);
					
					
					// A row without an on-hand figure counts as zero on hand.
					Object totalLocationObj = node.getClientProperty("locationTotalQty");
					if (totalLocationObj == null){
						totalLocationObj = BigDecimal.ZERO;
					}
					
					BigDecimal totalLocationQty = BigDecimal.ZERO;
					
					if(totalLocationObj instanceof BigDecimal){
						totalLocationQty = (BigDecimal)totalLocationObj;
					}else{
						totalLocationQty =new BigDecimal(ClientUtil.getStringNumber(totalLocationObj.toString()));
					}
					
					BigDecimal qtyDb = BigDecimal.ZERO;
					Object dbQty = node.getClientProperty("dbQty");
					if(dbQty != null){
						if(dbQty instanceof BigDecimal){
							qtyDb = (BigDecimal)dbQty;
						}else{
							qtyDb = new BigDecimal(ClientUtil.getStringNumber(dbQty.toString()));
						}
					}
					
					// For a saved item the on-hand figure already holds the saved quantity, so it
					// is swapped for the row's current qty. Example receiving: on hand 50, dbQty
					// 10, qty 12 gives 52; shipping: on hand 50, qty 12, dbQty 10 gives 48.
					if(dbItemVO != null){
						if(receiver){
							totalLocationQty = totalLocationQty.subtract(qtyDb).add(totalQty);
						}else{
							totalLocationQty = totalLocationQty.subtract(totalQty).add(qtyDb);
						}
					}
				    
					/**
					 * Shipping may not take more than the location holds;
					 * receiving may not leave the location below zero.
					 */
					if(totalLocationQty.compareTo(newQty)<0 && !receiver){
						CommonUI.showMessage(ReceiverOrShipperItemLocationAndQtyDialog.this.table,WareHouseUtil.getString("ReceiverOrShipperItemLocationAndQtyDialog.NewQtyCanNotBeBigThan",new Object[]{ClientUtil.getNumberString(totalLocationQty,4)}));
						// A rejected value is reset to zero; the event that reset fires is ignored
						// because the guard is still set.
						node.putClientProperty("newQty", BigDecimal.ZERO);
					}else if(totalLocationQty.add(newQty).compareTo(BigDecimal.ZERO)<0 && receiver){
						CommonUI.showMessage(ReceiverOrShipperItemLocationAndQtyDialog.this.table,WareHouseUtil.getString("TrackingQtyDialog.NewQtyCanNotBeLessThan",new Object[]{ClientUtil.getNumberString(totalLocationQty.negate(),4)}));
						node.putClientProperty("newQty", BigDecimal.ZERO);
					}
				}
				isAdjusting = false;
				
			}
		});
		btnAdd.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				addLocaiton();
			}
		});
	}
	
	/**
	 * Returns true for empty or non-numeric input so partial typing neither warns nor blocks OK;
	 * only a number that would drive hqa below zero returns false. Example: hqa 5 and input -7
	 * gives -2, so a message shows -5 and false is returned.
	 */
	private boolean checkReceiveToQAData() {

		// While the table listener is correcting a value, the QA check is skipped.
		if (isAdjusting) {
			return true;
		}
		String strToQa = txtToQa.getText();
		if (strToQa.equalsIgnoreCase("") || !ClientUtil.isDoubleDigit(strToQa, true)) {
			return true;
		}
		isAdjusting = true;
		// toQa is updated before the range test, so a rejected number stays in toQa; okAction
		// stops saving on the false result.
		toQa = txtToQa.getTextNumberZero();

		if (hqa != null && hqa.add(toQa).compareTo(BigDecimal.ZERO) < 0) {
			CommonUI.showMessage(this, WareHouseUtil.getString("TrackingQtyDialog.NewQtyCanNotBeLessThan", new Object[] { ClientUtil.getNumberString(hqa.negate(), 4) }));
			isAdjusting = false;
			return false;
		}

		isAdjusting = false;
		return true;
	}
	
	/**
	 * Passes this dialog for two of its arguments, together with the part and the location table.
	 */
	public void addLocaiton(){
		BB2Part part = getBB2Part(itemVO);
		ClientUtil.addLocation(this,this,part,table,false);
	}

	/**
	 * Every location is accepted by this dialog.
	 */
	public boolean checkOneLocationContainTwoParts(String location) {
		return true;
	}

	/**
	 * Rows are keyed by the "location" client property.
	 */
	public String getLocationKey() {
		return "location";
	}

	/**
	 * New location rows start with zero on hand, qty and newQty, so they are saved only once the
	 * user enters a non-zero newQty.
	 */
	public BB2Node getNewNode(String location) {
		BB2Node node = new BB2Node();
		node.putClientProperty("location", location);
		node.putClientProperty("locationTotalQty", BigDecimal.ZERO);
		node.putClientProperty("newQty", BigDecimal.ZERO);
		node.putClientProperty("qty", BigDecimal.ZERO);
		return node;
	}
	public boolean hasBB2Prefix() {
		return false;
	}
	
	/**
	 * The dialog stays open when the QA check or the order ceiling fails.
	 */
	protected void okAction(){
		if (!checkReceiveToQAData()) {
            return;
        }

		boolean success = updateLocationAndTrackings();
		if (success){
			dispose();
		}
	}

	/**
	 * Sums the location quantities and checks them against orderQty before any QA quantity is
	 * added, so QA does not count toward the ceiling. Example: locations 8 and 4 with hqa 2 and
	 * toQa 1: an orderQty of 10 rejects 12; with 15 allowed, hqa becomes 3 and the caller's field
	 * shows 15.
	 */
	private boolean updateLocationAndTrackings() {
		Map<String, String> locations = getLocations();
		
		Iterator<String> it = locations.keySet().iterator();
		BigDecimal totalQty = BigDecimal.ZERO;
		while(it.hasNext()){
			String key = it.next();
			String qty = locations.get(key);

			// The map values are the numeric strings built by getLocations, so this parse expects
			// plain numbers.
			totalQty = totalQty.add(new BigDecimal(qty));
		}
		
		if (orderQty != null && totalQty.compareTo(orderQty)>0){
			CommonUI.showMessage(ReceiverOrShipperItemLocationAndQtyDialog.this,WareHouseUtil.getString("ReceiverOrShipperItemLocationAndQtyDialog.NewQtyCanNotBeBigThanTotalOnOrder"));
			return false;
		}
		
		// The stored hqa becomes the old value plus the typed change, and that sum is added to the
		// item total.
		if (includeQa && toQa!=null) {
			BigDecimal qa = toQa;
			if (this.hqa != null) {
				qa = qa.add(hqa);
			}
			
			totalQty = totalQty.add(qa);
			try {
				BB2Util.setBeanValue(this.itemVO, "hqa", qa);
			} catch (Exception e) {
			}
		}
		
		txtQty.setText(ClientUtil.getNumberString(totalQty));
        
		
		// The rebuilt map replaces the item's locations; locations left out of getLocations
		// disappear from the item.
		setLocations(itemVO, locations);
		
		// Trackings are written only when a map comes back; a null result leaves the item's
		// trackings unchanged.
		Map trackings = getTrackings();
		if (trackings != null){
			try{
				BB2Util.setBeanValue(itemVO, "trackings",trackings);
			} catch (Exception e) {
				ClientUtil.showException(e);
			}
		}
		return true;
	}
	
	/**
	 * Builds location to (qty + newQty) as numeric strings, in the data box's reverse order kept
	 * by the LinkedHashMap. A row is kept when qty or newQty is non-zero: qty 5 and newQty -5
	 * stays as "0", while qty 0 and newQty 0 is dropped. Every row must hold non-null qty and
	 * newQty, because toString is called on both.
	 */
	protected Map getLocations() {
		Map<String, String> locations = new LinkedHashMap<String, String>();
		Iterator<BB2Node> it = this.table.getDataBox().getAllElementsReverse().iterator();
		while (it.hasNext()) {
			BB2Node node = it.next();
			String location = (String) node.getClientProperty("location");
			Object qty = node.getClientProperty("qty");
			Object newQty = node.getClientProperty("newQty");
			
			Object other = node.getClientProperty("other");

			
			
			BigDecimal allQty = new BigDecimal(ClientUtil.getStringNumber(qty.toString())).add(new BigDecimal(ClientUtil.getStringNumber(newQty.toString())));
			
			BigDecimal newQ = new BigDecimal(ClientUtil.getStringNumber(newQty.toString()));
			BigDecimal q = new BigDecimal(ClientUtil.getStringNumber(qty.toString()));
			if ((newQ!= null && newQ.compareTo(BigDecimal.ZERO) != 0) || q.compareTo(BigDecimal.ZERO)!= 0){
				locations.put(location, ClientUtil.getStringNumber(allQty.toString()));
			}
		}
		return locations;
	}
	
	/**
	 * Folds each row's newTrackingMap into the map read from the item through
	 * BB2Util.mergeNumberMap and returns that same map object; rows never edited in
	 * TrackingQtyDialog hold no newTrackingMap.
	 */
	protected Map getTrackings() {
		Map trackings = getTrackings(itemVO);
		Iterator<BB2Node> it = this.table.getDataBox().getAllElementsReverse().iterator();
		while (it.hasNext()) {
			BB2Node node = it.next();
			Map newTrackings = (Map)node.getClientProperty("newTrackingMap");
			BB2Util.mergeNumberMap(trackings, newTrackings);
		}
		return trackings;
	}
	
	/**
	 * Looks up the server's tracking record for this part and number; the result is zero when the
	 * item is null, no record exists or the call fails (after showing it), and null when the part
	 * cannot be read.
	 */
	private static BigDecimal getTrackingQtyByTrackingNumber(String trackingNumber,Object itemVO){
		BigDecimal qty = BigDecimal.ZERO;
		if (itemVO == null){
			return qty;
		}
		try {
			BB2Part part = getBB2Part(itemVO);
			if (part == null){
				return null ;
			}
			PartTrackingPK pk = new PartTrackingPK(part.getPartNumber(),part.getPartType(),trackingNumber);
			
			PartTrackingVO partTracking = QualityServerActionManager.getInstance().findPartTrackingByPk(pk);
			if (partTracking != null){
				qty = partTracking.getQty();
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return qty;
	}
	
	/**
	 * Same lookup as above but returns the record's due date, null when there is no item, part or
	 * record.
	 */
	private static Date getTrackingDueDate(String trackingNumber,Object itemVO){
		Date dueDate = null;
		if (itemVO == null){
			return null;
		}
		try {
			BB2Part part = getBB2Part(itemVO);
			if (part == null){
				return null;
			}
			PartTrackingPK pk = new PartTrackingPK(part.getPartNumber(),part.getPartType(),trackingNumber);
			
			PartTrackingVO partTracking = QualityServerActionManager.getInstance().findPartTrackingByPk(pk);
			if (partTracking != null){
				dueDate = partTracking.getDueDate();
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return dueDate;
	}
	
	/**
	 * Finds the on-hand quantity of this part at one location: by direct key for "INVENTORY"
	 * parts, otherwise by scanning the part's tool on-hand list for the matching location; zero
	 * when nothing matches or a call fails.
	 */
	private static BigDecimal getLocateQtyByLocateNumber(String location,Object itemVO){
		BigDecimal qty = BigDecimal.ZERO;
		try {
			BB2Part part = getBB2Part(itemVO);
			if (part == null){
				return null;
			}
			
			if ("INVENTORY".equals(part.getPartFrom())){
				PartOnhandPK pk = new PartOnhandPK(part.getPartNumber(),part.getPartType(),location);
				PartOnhandVO partOnHandVo = WarehouseServerActionManager.getInstance().findPartOnhandByPk(pk);
				if (partOnHandVo != null){
					qty = partOnHandVo.getOnHandQuantity();
				}
			}else{
				PartOnhandPK pk = new PartOnhandPK(part.getPartNumber(),part.getPartType(),location);
				Collection<ToolOnhandVO> toolOnHandVos = WarehouseServerActionManager.getInstance().findToolOnhandByPk(part.getPartPk());
				if (toolOnHandVos != null){
					for (ToolOnhandVO vo : toolOnHandVos){
						if (vo.getPk().getLocation().equals(location)){
							qty = vo.getOnHandQuantity();
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		return qty;
	}
	
	
	/**
	 * Shortcut that always allows the traceable-part editor check.
	 */
	private static HyperElementTable createTable(boolean tracking , final Object itemVO){
		return createTable(tracking,itemVO,true);
	}
	
	/**
	 * setData accepts either one Map or a two-element Map[] of current and saved values. In
	 * tracking mode rows are keyed by tracking number and carry the server total and due date;
	 * otherwise they are keyed by location and carry on-hand. Each row starts with qty from the
	 * map and newQty zero.
	 */
	private static HyperElementTable createTable(boolean tracking , final Object itemVO,boolean needTracking){
		HyperElementTable table = new HyperElementTable() {
			@Override
			protected void setData(Object data) {
				if(data instanceof Map[]){
					Map[] maps = (Map[]) data;
					// A Map[] of any other length loads no rows.
					if(maps.length != 2){
						return;
					}
					Map map = maps[0];
					Map dbMap = maps[1];
					Iterator it = map.keySet().iterator();
					while(it.hasNext()){
						Object key = it.next();
						// The map key becomes the node ID, which TrackingQtyDialog uses in
						// getElementByID to find rows by tracking number.
						BB2Node node =  new BB2Node(key);
						this.getDataBox().addElement(node);
						if(tracking){
							// dbQty is null when the key is missing from the saved map; the
							// listeners treat that as zero.
							node.putClientProperty("dbQty", dbMap.get(key));
							node.putClientProperty("trackingNumber",key);
							BigDecimal totalQty = getTrackingQtyByTrackingNumber(key.toString(),itemVO);
							node.putClientProperty("trackingNumberTotalQty", totalQty);
							node.putClientProperty(DUE_DATE, getTrackingDueDate(key.toString(), itemVO));
						}else{
							node.putClientProperty("dbQty", dbMap.get(key));
							node.putClientProperty("location",key);
							BigDecimal totalQty = getLocateQtyByLocateNumber(key.toString(), itemVO);
							node.putClientProperty("locationTotalQty",totalQty);
						}
						node.putClientProperty("qty", map.get(key));
						node.putClientProperty("newQty", BigDecimal.ZERO);
					}
				}else if(data instanceof Map){
					Map map = (Map) data;
					Iterator it = map.keySet().iterator();
					while(it.hasNext()){
						Object key = it.next();
						BB2Node node =  new BB2Node(key);
						this.getDataBox().addElement(node);
						if(tracking){
							node.putClientProperty("trackingNumber",key);
							BigDecimal totalQty = getTrackingQtyByTrackingNumber(key.toString(),itemVO);
							node.putClientProperty("trackingNumberTotalQty", totalQty);
							node.putClientProperty(DUE_DATE, getTrackingDueDate(key.toString(), itemVO));
						}else{
							node.putClientProperty("location",key);
							BigDecimal totalQty = getLocateQtyByLocateNumber(key.toString(), itemVO);
							node.putClientProperty("locationTotalQty",totalQty);
						}
						node.putClientProperty("qty", map.get(key));
						node.putClientProperty("newQty", BigDecimal.ZERO);
					}
				}
			}
			
			// A cell whose value is UNKNOWN shows the localized text in red; the cast expects a
			// JLabel-based renderer.
			public java.awt.Component prepareRenderer(javax.swing.table.TableCellRenderer renderer, int row, int col) {
		         java.awt.Component c = super.prepareRenderer(renderer, row, col);
		         Object value = this.getValueAt(row, col);
		         if (value != null && UNKNOWN.equalsIgnoreCase(value.toString())) {
		        	 ((JLabel) c).setText(WareHouseUtil.getString("ReceiverItemLocationAndQtyDialog.UNKNOWN"));
		             c.setForeground(java.awt.Color.red);
		         }
		         return c;
		      }
			
			// A row whose first column reads UNKNOWN cannot be edited in any column.
			public boolean isCellEditable(int row, int column) {
				Object value = this.getValueAt(row, 0);
				if (value != null && UNKNOWN.equalsIgnoreCase(value.toString())) {
					return false;
				}
				return super.isCellEditable(row, column);
			}
		};
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Tracking tables show number, due date and tracking total; location tables show location
		// and on-hand. Both end with read-only qty and editable newQty.
		if(tracking){
			attributes.add(HyperElementTable.createClientProperty("trackingNumber",WareHouseUtil.getString("ReceiverItemLocationAndQtyDialog.TrackingNumber"),false));
			ElementAttribute elementAttribute=HyperElementTable.createClientProperty(DUE_DATE, WareHouseUtil.getString("WorkOrderIssueListConf.DueDate"), false);
    		elementAttribute.setRendererClass(DateRenderer.class.getName());
    		elementAttribute.setEditorClass(DateEditor.class.getName());
    		attributes.add(elementAttribute);
			attributes.add(HyperElementTable.createClientProperty("trackingNumberTotalQty",WareHouseUtil.getString("ReceiverItemLocationAndQtyDialog.TotaltrackingQty"),false));
		}else{
			attributes.add(HyperElementTable.createClientProperty("location",WareHouseUtil.getString("ReceiverItemLocationAndQtyDialog.Location"),false));
			attributes.add(HyperElementTable.createClientProperty("locationTotalQty",WareHouseUtil.getString("PartOnhandResult.TotalOnhand"),false));
		}
		attributes.add(HyperElementTable.createClientProperty("qty",WareHouseUtil.getString("ReceiverItemLocationAndQtyDialog.Qty"),false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("newQty",WareHouseUtil.getString("ReceiverItemLocationAndQtyDialog.newAddQty"),true, new NumberRenderer()));
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		table.setEditable(true);
		
		
		BB2Part part = getBB2Part(itemVO);
		try{
			// Only location tables for a traceable part, with tracking enabled company-wide, get
			// the button editor; newQty is then changed only through TrackingQtyDialog.
			if(part!=null && needTracking){
				PartVO partVO = EngServerActionManager.getInstance().findPart(part.getPartPk());
				if(partVO!=null){
					if(CompanySettingsUtil.isEnableTracking() && partVO.getTraceable()!=null && !partVO.getTraceable().equals("") && !tracking){
						table.getColumnByName("newQty").setEditor(new TrackingQtyEditor());
					}
				}
			}
		}catch(Exception e){
			ClientUtil.showException(e);
		}
		return table;
	}
	
	/**
	 * Button cell editor for newQty that opens the tracking split for the edited row.
	 */
	public static class TrackingQtyEditor extends ButtonEditor{

		public void cancelPerformed() {
		}

		@SuppressWarnings("synthetic-access")
		public void editPerformed() {
			// The table must sit inside a ReceiverOrShipperItemLocationAndQtyDialog, because this
			// cast reads its item, saved copy and mode.
			ReceiverOrShipperItemLocationAndQtyDialog dlg = (ReceiverOrShipperItemLocationAndQtyDialog)ClientUtil.getWindowForComponent(table);
			BB2Node node = (BB2Node)((HyperElementTable)table).getElementByRowIndex(row);
			// The location table is passed as parent so the tracking dialog can read what other
			// locations already assigned.
			TrackingQtyDialog dialog = new TrackingQtyDialog(table,dlg.itemVO,dlg.dbItemVO,node,dlg.receiver);
			dialog.setVisible(true);
			// Runs after the modal dialog closes; it repaints the table and installs a fresh
			// editor on the column.
			table.updateUI();
			((HyperElementTable)table).getColumnByName("newQty").setEditor(new TrackingQtyEditor());
		}

		public void okPerformed() {
			fireEditingStopped();
		}
	}
	
	/**
	 * Modal split of one location row's change over tracking numbers; on OK it sets the row's
	 * newQty to the sum and stores the per-number figures as newTrackingMap.
	 */
	public static class TrackingQtyDialog extends JDialog{
		ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
		
		Object item = null;
		Object dbItem = null;
		BB2Node node = null;
		boolean receiver = true;
		HyperElementTable table = createTable(true,null);
		AddButton btnAdd = new AddButton();
		JTextField txtTrackingNumber = new JTextField();
		JComboBox cbTrackingNumber=new JComboBox();
		NumberTextField txtQy = new NumberTextField();
		/**
		 * The location table, read by getTrackingMap to total the tracking quantities already
		 * entered at other locations.
		 */
		Component parentTable = null;
		/**
		 * Loads rows from the item's trackings, plus the saved copy when present, then lays over
		 * the figures entered earlier for this row; in shipping mode it also fills the combo with
		 * the part's known tracking numbers.
		 */
		public TrackingQtyDialog(Component parent,Object item,Object dbItem,BB2Node node,boolean receiver){
			super(ClientUtil.getWindowForComponent(parent));
			this.parentTable = parent;
			this.item = item;
			this.dbItem = dbItem;
			this.table = ReceiverOrShipperItemLocationAndQtyDialog.createTable(true,item);
			this.node = node;
			this.receiver = receiver;
			this.setModal(true);
			init();
			ClientUtil.setupWindow(this);
			if (this.dbItem != null){
				table.installTableData(new Map[]{getTrackings(item),getTrackings(dbItem) });
			}else{
				table.installTableData(getTrackings(item));
			}
			
			// Restore the tracking quantities entered earlier for this location
			Map newMap = (Map)node.getClientProperty("newTrackingMap");
			if(newMap != null){
				Iterator<String> it = newMap.keySet().iterator();
				while(it.hasNext()){
					String key = it.next();
					// The cast expects BigDecimal values, which is what saveData stores.
					BigDecimal newQty = (BigDecimal)newMap.get(key);
					
					BB2Node element = (BB2Node)table.getDataBox().getElementByID(key);
					if (element != null){
						element.putClientProperty("newQty", newQty);
					}else{
						BB2Node newNode = new BB2Node(key);
						newNode.putClientProperty("trackingNumber",key);
						newNode.putClientProperty("trackingNumberTotalQty", getTrackingQtyByTrackingNumber(key, item));
						newNode.putClientProperty("qty", BigDecimal.ZERO);
						newNode.putClientProperty("newQty", newQty);
						table.getDataBox().addElement(newNode);
					}
				}
			}
		
			try {
				// Shipping picks from existing tracking numbers; receiving types a new one in the
				// text field.
				if(!receiver){
				BB2Part part = ReceiverOrShipperItemLocationAndQtyDialog.getBB2Part(item);
				if (part != null) {
					DefaultComboBoxModel aModel = new DefaultComboBoxModel();
					Collection<PartTrackingVO> result = QualityServerActionManager.getInstance().findPartTracking(part.getPartPk());
					Iterator<PartTrackingVO> pIt = result.iterator();
					while (pIt.hasNext()) {
						PartTrackingVO vo = pIt.next();
						String trackingNumber = vo.getPk().getTrackingNumber();
						aModel.addElement(trackingNumber);
					}
					cbTrackingNumber.setModel(aModel);
				}
				
				}
				
			} catch (Exception e) {
				ClientUtil.showException(e);
			}
		}
		
		/**
		 * The add row holds the tracking-number input, a quantity field and an add button under
		 * the table.
		 */
		private void init(){
			this.setLayout(new BorderLayout());
			this.add(new JScrollPane(table));

			JPanel mainPane = new JPanel(new BorderLayout());
			this.add(mainPane);
			mainPane.add(new JScrollPane(table));
			
			JPanel addPane = new JPanel(new TableLayoutEx(new double[] { TableLayoutEx.PREFERRED, TableLayoutEx.FILL, TableLayoutEx.PREFERRED, TableLayoutEx.FILL, TableLayoutEx.PREFERRED }, new double[] {
					TableLayoutEx.PREFERRED }, 5, 5));
			
			addPane.add(new JLabel(WareHouseUtil.getString("TrackingNumberDialog.TrackingNumber")), "0,0");
			if (this.receiver){
			addPane.add(txtTrackingNumber, "1,0");
			}else{
			addPane.add(cbTrackingNumber,"1,0");
			}
			addPane.add(new JLabel(WareHouseUtil.getString("TrackingNumberDialog.QtyRec")), "2,0");
			addPane.add(txtQy, "3,0");
			addPane.add(btnAdd, "4,0");
			mainPane.add(addPane,BorderLayout.SOUTH);
			this.add(buttonPane,BorderLayout.SOUTH);
			
			
			
			this.setTitle(WareHouseUtil.getString("TrackingQtyDialog.TrackingQty"));
			this.setSize(500, 500);
			// OK runs saveData, which closes the dialog only when its checks pass.
			buttonPane.getOkButton().addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					saveData();
				}
			});
			
			btnAdd.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					addTrackingNumber();
				}
			});
			
			// Validates each tracking row's newQty, resetting it to zero with a message on the
			// first failing check.
			table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
				public void propertyChange(PropertyChangeEvent evt) {
					BB2Node node = (BB2Node)evt.getSource();
					if (node == null){
						return;
					}
					Object o =  node.getClientProperty("qty");
					Object o2 = node.getClientProperty("newQty");
					
					// The existing qty of the location row being split.
					Object parent = TrackingQtyDialog.this.node.getClientProperty("qty");
					
						
					if(o == null||o2 == null){
						return;
						}
					
					BigDecimal newQty = BigDecimal.ZERO;
					BigDecimal totalQty = BigDecimal.ZERO;
					BigDecimal parentQty = BigDecimal.ZERO;
					if(o instanceof BigDecimal){
						totalQty = (BigDecimal)o;
					}else{
						totalQty =new BigDecimal(ClientUtil.getStringNumber(o.toString()));
					}
					
					if(o2 instanceof BigDecimal){
					    newQty = (BigDecimal)o2;
					}else{
						newQty =new BigDecimal(ClientUtil.getStringNumber(o2.toString()));
					}
					
					if(parent instanceof BigDecimal){
						parentQty = (BigDecimal)parent;
					}else{
						parentQty =new BigDecimal(ClientUtil.getStringNumber(parent.toString()));
					}
					
				BigDecimal total = BigDecimal.ZERO;
				BigDecimal bigQty = BigDecimal.ZERO;
				// bigQty is the smaller of the location's qty and this row's qty; a non-zero
				// newQty may not take total below zero. Example: location qty 10, row qty 4,
				// newQty -5 gives -1, so it is rejected with -4.
				if(parentQty.compareTo(totalQty)>0){
					total = totalQty;
					bigQty = totalQty;
				}else{
					total = parentQty;
					bigQty = parentQty;
				}
				total = total.add(newQty);
				
				
				Object totalTrackingObj = node.getClientProperty("trackingNumberTotalQty");
				BigDecimal totalTackingQty = BigDecimal.ZERO;
				
				if(totalTrackingObj instanceof BigDecimal){
					totalTackingQty = (BigDecimal)totalTrackingObj;
				}else{
					totalTackingQty = new BigDecimal(ClientUtil.getStringNumber(totalTrackingObj.toString()));
				}
				
				BigDecimal qtyDb = BigDecimal.ZERO;
				Object dbQty = node.getClientProperty("dbQty");
				if(dbQty != null){
					if(dbQty instanceof BigDecimal){
						qtyDb = (BigDecimal)dbQty;
					}else{
						qtyDb = new BigDecimal(ClientUtil.getStringNumber(dbQty.toString()));
					}
				}
				
				// The same saved-copy correction as in the location table, applied to the tracking
				// total.
				if(dbItem != null){
					if(receiver){
						totalTackingQty = totalTackingQty.subtract(qtyDb).add(totalQty);
					}else{
						totalTackingQty = totalTackingQty.subtract(totalQty).add(qtyDb);
					}
				}
				
				// The amount of this tracking number already entered at other locations of the
				// parent table.
				Object objTrackingNumber = node.getClientProperty("trackingNumber");
				Map map = getTrackingMap(); 
				BigDecimal newTotalTrackingQty = BigDecimal.ZERO;
				if (objTrackingNumber != null && map != null && map.size() > 0){
					String trackingNumber = objTrackingNumber.toString();
					Object objTrackingQty = map.get(trackingNumber);
					if (objTrackingQty != null){
						newTotalTrackingQty = new BigDecimal(ClientUtil.getStringNumber(objTrackingQty.toString()));
					}
				}
				
					
					// Example for the third check: shipping, tracking total 10, 6 already entered
					// elsewhere, newQty 5 gives 11, so it is rejected with 4 remaining.
					if((newQty.compareTo(BigDecimal.ZERO) !=0 && total.compareTo(BigDecimal.ZERO)<0)){
						CommonUI.showMessage(TrackingQtyDialog.this.table,WareHouseUtil.getString("TrackingQtyDialog.NewQtyCanNotBeLessThan",new Object[]{"-"+ClientUtil.getNumberString(bigQty,4)}));
						node.putClientProperty("newQty", BigDecimal.ZERO);
					}else if(totalTackingQty.compareTo(newQty)<0 && !receiver){
						CommonUI.showMessage(TrackingQtyDialog.this.table,WareHouseUtil.getString("TrackingQtyDialog.NewQtyCanNotBeBigThanTotalTrackingQty",new Object[]{ClientUtil.getNumberString(totalTackingQty,4)}));
						node.putClientProperty("newQty", BigDecimal.ZERO);
					}else if(totalTackingQty.compareTo(newTotalTrackingQty.add(newQty)) < 0 && !receiver){
						CommonUI.showMessage(TrackingQtyDialog.this.table,WareHouseUtil.getString("TrackingQtyDialog.NewQtyCanNotBeBigThanTotalTrackingQty",new Object[]{ClientUtil.getNumberString(totalTackingQty.subtract(newTotalTrackingQty),4)}));
						node.putClientProperty("newQty", BigDecimal.ZERO);
					}else if(totalQty.add(newTotalTrackingQty).add(newQty).compareTo(BigDecimal.ZERO)<0){
						CommonUI.showMessage(TrackingQtyDialog.this.table,WareHouseUtil.getString("TrackingQtyDialog.NewQtyCanNotBeLessThan",new Object[]{""+ClientUtil.getNumberString(totalQty.add(newTotalTrackingQty),4)}));
						node.putClientProperty("newQty",BigDecimal.ZERO);
					}
				}
			});
		}
	
		
		/**
		 * Sums the tracking quantities entered for all other locations of the parent table.
		 */
		private Map getTrackingMap(){
			Map trackingMaps = new HashMap();
			if (parentTable instanceof HyperElementTable){
				HyperElementTable locationTable = (HyperElementTable )parentTable;
				Iterator<BB2Node> it = locationTable.getDataBox().getAllElementsReverse().iterator();
				while (it.hasNext()) {
					BB2Node node = it.next();
					if (node.getClientProperty("location").equals(this.node.getClientProperty("location"))){
						continue;
					}
					Map newTrackings = (Map)node.getClientProperty("newTrackingMap");
					Map copyNewTrackings = new HashMap();
					if (newTrackings != null && !newTrackings.isEmpty()){
						copyNewTrackings.putAll(newTrackings);
					}
					BB2Util.mergeNumberMap(trackingMaps, copyNewTrackings);
				}
			}
			return trackingMaps;
		}
		
		/**
		 * Sums every tracking row's newQty into the total and newMap, then checks the sum before
		 * handing it back to the location row.
		 */
		private void saveData(){
			Iterator<BB2Node> it =this.table.getDataBox().iteratorReverse();
			BigDecimal total = BigDecimal.ZERO;
			Map newMap = new HashMap();
			while(it.hasNext()){
				BB2Node node = it.next();
				String trackingNumber = (String)node.getClientProperty("trackingNumber");
				// Every tracking row must hold a non-null newQty, or the sum fails.
				Object objNewQty = node.getClientProperty("newQty");
				BigDecimal newQty = objNewQty instanceof BigDecimal ? (BigDecimal)objNewQty : new BigDecimal(ClientUtil.getStringNumber(objNewQty.toString()));
				newMap.put(trackingNumber, newQty);
				total = total.add(newQty);
			}	
			
			Object parent = this.node.getClientProperty("qty");
			
			BigDecimal parentQty = BigDecimal.ZERO;
			if(parent instanceof BigDecimal){
				parentQty = (BigDecimal)parent;
			}else{
				parentQty =new BigDecimal(ClientUtil.getStringNumber(parent.toString()));
			}
			// The location's on-hand figure is corrected by the gap between the item's current and
			// saved quantity there. Example receiving: on hand 20, current 8, saved 5 gives 23.
			Object objLocate = this.node.getClientProperty("locationTotalQty");
			BigDecimal locationTotalQty = null;
			if (objLocate != null){
				locationTotalQty = new BigDecimal(ClientUtil.getStringNumber(objLocate.toString()));
				
				String locate = (String)this.node.getClientProperty("location");
				BigDecimal qtyDb = getQtyOfItem(true,locate);
				BigDecimal qtyItem = getQtyOfItem(false,locate);
				if(receiver){
					locationTotalQty = locationTotalQty.add(qtyItem).subtract(qtyDb);
				}else{
					locationTotalQty = locationTotalQty.add(qtyDb).subtract(qtyItem);
				}
			}
			
		    // Checks in order: shipping may not exceed the location's total; the location's qty
		    // plus the sum may not go below zero; receiving may not leave the location below zero.
		    // Values are written back only when all three pass.
		    if( locationTotalQty != null && total.compareTo(locationTotalQty)>0 && !receiver){
				CommonUI.showMessage(table,WareHouseUtil.getString("ReceiverOrShipperItemLocationAndQtyDialog.NewQtyCanNotBeBigThan",new Object[]{ClientUtil.getNumberString(locationTotalQty,4)}));
			}else if(parentQty.add(total).compareTo(BigDecimal.ZERO)<0){
				CommonUI.showMessage(table,WareHouseUtil.getString("TrackingQtyDialog.NewQtyCanNotBeLessThan",new Object[]{"-" + ClientUtil.getNumberString(parentQty,4)}));
			}else if(locationTotalQty.add(total).compareTo(BigDecimal.ZERO)<0 &&receiver){
				CommonUI.showMessage(table,WareHouseUtil.getString("TrackingQtyDialog.NewQtyCanNotBeLessThan",new Object[]{"-" + ClientUtil.getNumberString(locationTotalQty,4)}));
			}else{
				this.node.putClientProperty("newQty", total);
				this.node.putClientProperty("newTrackingMap", newMap);
				this.node.updateUI();
				dispose();
			}
		}
		
		/**
		 * Reads one location's quantity from the saved copy (true) or the current item (false);
		 * the result is zero for a null or empty location, a missing item, an empty map or an
		 * absent key.
		 */
		private BigDecimal getQtyOfItem(boolean isOriginalItem,String locate){
			Map map = null;
			if(!(locate== null||"".equals(locate))){
				if(isOriginalItem ){
					if(dbItem == null){
						return BigDecimal.ZERO;
					}
					map = getLocations(dbItem);
				}else{
					if(item == null){
						return BigDecimal.ZERO;
					}
					map = getLocations(item);
				}
				
				if(map != null && !map.isEmpty()){
					BigDecimal qty = BigDecimal.ZERO;
					Object obj = map.get(locate);
					if(obj != null){
						qty = new BigDecimal(obj.toString());
					}
					return qty;
				}else{
					return BigDecimal.ZERO;
					}
			}else{
				return BigDecimal.ZERO;
			}
		}
		
		/**
		 * Validates the typed quantity and tracking number, rejects a tracking number already in
		 * the table, then adds a row and clears the inputs.
		 */
		private void addTrackingNumber(){
			ClientUtil.trimWindowTextFields(this, true);
			if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString("TrackingQtyDialog.Qty"), txtQy, this, true)) {
                return;
            }
			String trackingNumber = "";
			if (receiver){
				trackingNumber = txtTrackingNumber.getText();
			}else{
				trackingNumber = (String)cbTrackingNumber.getSelectedItem();
			}
			// Receiving requires a typed tracking number; shipping requires a combo choice.
			if (trackingNumber == null || "".equals(trackingNumber)){
				CommonUI.showMessage(this,QualityUtil.getString("TrackingQtyEditor.TrackingNumbercannotbeempty",trackingNumber) );
				return;
			}
			if (table.isValueExist("trackingNumber", trackingNumber , null, true,false)){
				CommonUI.showMessage(this,WareHouseUtil.getString("TrackingNumberDialog.DuplicateTrackingNumber",trackingNumber) );
				return;
			}
			// The total and the tracking number are set before qty and newQty, so the listener
			// skips the earlier puts, has the total it reads, and checks the typed quantity on the
			// last put.
			BB2Node node = new BB2Node();
			table.getDataBox().addElement(node);
			BigDecimal totalQty = getTrackingQtyByTrackingNumber(trackingNumber,item);
			node.putClientProperty("trackingNumberTotalQty", totalQty);
			node.putClientProperty("trackingNumber", trackingNumber);
			node.putClientProperty("qty", BigDecimal.ZERO);
			node.putClientProperty("newQty", new BigDecimal(ClientUtil.getStringNumber(txtQy.getText())));
			txtTrackingNumber.setText("");
			txtQy.setText("");
		}
		
		
	}
}
