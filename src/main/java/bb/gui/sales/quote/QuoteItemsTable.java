/*
 * Shows a quote's items as table rows, one per QuoteItemVO, with the columns declared as
 * client-property attributes for BB2Node. installTableData collects the distinct parts from the
 * incoming set, fetches their inventory figures from the warehouse server in one call into
 * onhandMap, and only then passes the data to the superclass. A DataBox listener registered in
 * init copies those figures onto each row as it is added, so the map has to be filled before the
 * rows arrive. Quantity and price columns follow the constructor's editable flag, price columns
 * also need price permission, the second reference document column is always editable, and
 * cancelled items are struck through.
 */
package bb.gui.sales.quote;

import bb.common.BB2Part;
import bb.common.BB2PartInventoryResult;
import bb.common.QuoteItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.StrikethroughFilter;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PriceNumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.CostRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;
import twaver.table.renderer.TextAreaRenderer;

/**
 * Quote Items Table
 */
public class QuoteItemsTable extends HyperElementWithDescriptionTable {

    // inventory figures per part, filled in installTableData
    private HashMap<BB2Part, BB2PartInventoryResult> onhandMap = new HashMap<BB2Part, BB2PartInventoryResult>();
    /**
     * Set before init runs, because init reads it to decide which columns can be edited.
     */
    private boolean isEditable = false;
    public QuoteItemsTable() {
        this(false);
    }

    public QuoteItemsTable(boolean isEditable) {

        // Both the table's editable state and the field are set before init, so the column
        // definitions see the final value.
        setEditable(isEditable);
        this.isEditable = isEditable;
        init();
    }

    private void init() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(createClientProperty("bb2.pk.quoteItemNumber", SalesUtil.getString("QuoteItemsTable.Item"), false, new QuoteItemDetailRenderer()));
        attributes.add(createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", SalesUtil.getString("QuoteItemsTable.Part"), false, new BB2PartWithoutPARenderer()));
        attributes.add(createClientProperty("bb2.partType", SalesUtil.getString("SalesOrderItemsTable.Type"), false, new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.revision", SalesUtil.getString("QuoteItemsTable.Rev"), false, new RevRenderer()));
        attributes.add(createClientProperty("bb2.dwg", SalesUtil.getString("QuoteItemsTable.DWG"), false, new DwgRenderer()));
        // Quantity is the only column that follows the constructor's flag with no permission
        // check.
        attributes.add(createClientProperty("bb2.quoteQuantity", SalesUtil.getString("QuoteItemsTable.Qty"), isEditable, new RightRenderer()));
		// These four inventory columns have no bb2 prefix because the listener below fills them as
		// row properties, rather than reading them from the VO.
		attributes.add(createClientProperty("onHand", BB2Translator.getString("OnHand"), false, new OnHandRenderer()));
		attributes.add(createClientProperty("onOrder", BB2Translator.getString("OnOrder"), false, new OnOrderRenderer()));
		attributes.add(createClientProperty("onDemand", BB2Translator.getString("OnDemand"), false, new OnDemandRenderer()));
		attributes.add(createClientProperty("MRP", BB2Translator.getString("MRP"), false, new MRPRenderer()));
		// For each added row this rebuilds the part key from number, type and part-from and looks
		// it up in onhandMap. A hit needs BB2Part equality to match the keys stored from the
		// server's getPart. Parts with no result leave all four inventory columns empty.
		getDataBox().addDataBoxListener(new DataBoxAdapter() {
			public void elementAdded(DataBoxEvent event) {
				QuoteItemVO item = (QuoteItemVO) event.getElement().getUserObject();
				BB2Part part = new BB2Part(item.getPartNumber(),item.getPartType(),item.getPartFrom());
				BB2PartInventoryResult result = onhandMap.get(part);
				if(result != null ){
					event.getElement().putClientProperty("onHand", result.getOnhand());
					event.getElement().putClientProperty("onOrder", result.getOnOrderQty());
					event.getElement().putClientProperty("onDemand", result.getOnDemandQty());
					// The MRP cell gets the fixed text "MRP", and its MRPRenderer decides how that
					// is shown.
					event.getElement().putClientProperty("MRP", "MRP");
				}
			}
		});
        attributes.add(createClientProperty("bb2.unit", SalesUtil.getString("QuoteItemsTable.Unit"), false, new CenteredRenderer()));
        // Without price permission the column is never editable; with it, the column follows
        // isEditable. For example, new QuoteItemsTable(true) for a user without permission leaves
        // unit price, tax and discount read-only while quantity stays editable.
        attributes.add(createClientProperty("bb2.pricePerUnit", SalesUtil.getString("QuoteItemsTable.PricePerUnit"), (PermissionPanel.havePricePermission() ? isEditable : false), new PriceControlledDecimalRenderer()));
        attributes.add(createClientProperty("bb2.taxRate", WareHouseUtil.getString("ReceiverItemTable.Tax"), (PermissionPanel.havePricePermission() ? isEditable : false), new PriceControlledDecimalRenderer()));
        attributes.add(createClientProperty("bb2.discount", SalesUtil.getString("QuoteItemsTable.Disc"), (PermissionPanel.havePricePermission() ? isEditable : false), new PriceControlledDecimalRenderer()));
        attributes.add(createClientProperty("bb2.extendPrice", SalesUtil.getString("QuoteItemsTable.ExtPrice"), false, new PriceNumberwithTwoRenderer()));
        attributes.add(createClientProperty("bb2.delivery", SalesUtil.getString("QuoteItemsTable.ShipDateARO"), false, new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.Object:bb.gui.base.MfgAndMpnCollection(java.util.Collection):quoteItemManufacturer",
                SalesUtil.getString("QuoteItemsTable.Manufacturer"),
                false,
                new TextAreaRenderer(),
                true,
                false,
                true));
        // This column is declared editable with the BB2RefDocEditor class, and isCellEditable
        // below keeps it editable even when the table is otherwise read-only.
        attributes.add(createClientProperty("bb2.refDoc2:refDocTwoes",
                SalesUtil.getString("QuoteItemsTable.RefDoc2"),
                true,
                null,
                new BB2RefdocRenderer(),
                BB2RefDocEditor.class.getName()//use BB2RefdocEditor to Edit
                ));
        attributes.add(createClientProperty("bb2.Object:bb.gui.base.StatusAndShipVia(java.lang.String,java.lang.String):status+shipVia",
							SalesUtil.getString("QuoteItemsTable.Status"), 
							false, 
							null,
							false,
							false,
							true));
	    
        // The column header includes the company currency, which is fetched from
        // CompanySettingServerActionManager each time a table is constructed.
        attributes.add(createClientProperty("bb2.Object:bb.gui.base.MarginAndMarginPercent(java.math.BigDecimal,java.math.BigDecimal):margin+marginPercent",
                                                SalesUtil.getString("SalesOrderItemsTable.Margin",CompanySettingServerActionManager.getInstance().getCompanyCurrency()),
                                                false,
                                                new CostRenderer(),
                                                false,
                                                false,
                                                true));
        
        attributes.add(createClientProperty("bb2.Object:bb.gui.base.MarginAndMarginPercent(java.math.BigDecimal,java.math.BigDecimal):marginByStdCost+marginPercentByStdCost",
                SalesUtil.getString("SalesOrderItemsTable.MarginByStdCost",CompanySettingServerActionManager.getInstance().getCompanyCurrency()),
                false,
                new CostRenderer(),
                false,
                false,
                true));
	    
	    
        // The attributes are registered for BB2Node rows, and the extra column is set up after
        // that.
        this.registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
        StrikethroughFilter filter = new StrikethroughFilter() {
                public boolean needStrikethrough(Object obj) {
                    if (obj instanceof QuoteItemVO) {
                        QuoteItemVO vo = (QuoteItemVO) obj;
						// The status check ignores case, so "Cancelled" and "CANCELLED" are both
						// struck through; objects that are not QuoteItemVO never are.
						if(vo != null && "CANCELLED".equalsIgnoreCase(vo.getStatus())) return true;
                    }
					return false;
                }
            };
        
        this.setStrikethroughFilter(filter);
    }

    /**
     * Puts the description in every time, even when it is null, but adds comments and private
     * notes only when ClientUtil.isNullObject rejects them; description, comments and notes are
     * key fields from the superclass.
     */
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        QuoteItemVO itemVo = (QuoteItemVO) node.getUserObject();
        Map<String, String> result = new HashMap<String, String>();
        result.put(description, itemVo.getDescription());
        if(!ClientUtil.isNullObject(itemVo.getQuoteItemComments())){
        	result.put(comments, itemVo.getQuoteItemComments());
        }
        if(!ClientUtil.isNullObject(itemVo.getQuoteItemPrivateNotes())){
        	result.put(notes, itemVo.getQuoteItemPrivateNotes());
        }
        return result;
    }
	
	// for allow modifying Ref. Doc 2 column even when read only
	public boolean isCellEditable(int row,int column){
		boolean b = super.isCellEditable(row,column);
		boolean specialCol = false;
		// Keeps what follows the first colon of the published name: "x:bb2.refDoc2:refDocTwoes"
		// becomes "bb2.refDoc2:refDocTwoes", and a name with no colon is kept whole because
		// indexOf gives -1 and the start becomes 0.
		String columnName = getTableModel().getPublishedColumn(column).getName();
		columnName = columnName.substring(columnName.indexOf(":")+1,columnName.length());
		specialCol = columnName.equals("bb2.refDoc2:refDocTwoes");
		// A cell is editable if the superclass allows it or if it belongs to the second reference
		// document column.
		return b || specialCol;
	}
	
	public void installTableData(Object data){
		// Clearing first keeps figures from an earlier data set off the new rows; when data is
		// null the map stays empty but the superclass still gets the call.
		onhandMap.clear();
		if(!ClientUtil.isNullObject(data)){
			// The data must be a Set of QuoteItemVO; any other collection type makes this cast
			// fail.
			Set quoteList = (Set)data;
			// The HashSet removes repeated parts, so items that share a part are looked up only
			// once.
			HashSet<BB2Part> list = new HashSet<BB2Part>();
			Iterator i = quoteList.iterator();
			while(i.hasNext()){
				QuoteItemVO quoteItem = (QuoteItemVO)i.next();
				BB2Part part = new BB2Part(quoteItem.getPartNumber(),quoteItem.getPartType(),quoteItem.getPartFrom());
				list.add(part);
			}
			
			try{
				// All parts go to the warehouse server in one request, and each result is stored
				// under the part it reports.
				Collection result = WarehouseServerActionManager.getInstance().findBB2PartInventoryResults(list);
				if(!ClientUtil.isNullObject(result)){
					Iterator i2 = result.iterator();
					while(i2.hasNext()){
						BB2PartInventoryResult item = (BB2PartInventoryResult)i2.next();
						onhandMap.put(item.getPart(),item);
					}
				}
			} catch(ServerActionException e){
					// After a server error the user sees the exception and the rows still install,
					// with empty inventory columns.
					ClientUtil.showException(this,e);
			}
		}
		
		// This runs after onhandMap is filled, so the elementAdded listener finds the figures as
		// each row is added.
		super.installTableData(data);
	}
}
