/*
 * Defines a table of nonproductive picking items that create demand on a part. Each column is an
 * attribute bound to a property path with the "bb2." prefix, registered for BB2Node rows. Of the
 * columns added here, only the locations column is marked editable, and it gets a map renderer and
 * map editor given by class name. The other columns are read-only and mostly use right-aligned
 * renderers for quantities.
 */
package bb.gui.eng.part;

import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.swing.renderer.NonproductivePickingRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.List;

import twaver.ElementAttribute;

public class PartOnDemandNonproPickingTable extends HyperElementTable {

	/**
	 * Not read by any method in this class.
	 */
	private boolean showPart = false;

	public PartOnDemandNonproPickingTable() {
		super();
		// Columns are registered before initExtendColumn runs, and the table is made editable last
		// so the editable locations column can accept input.
		registerElementClassAttributes(BB2Node.class, getAttributes());
		initExtendColumn();
		setEditable(true);
	}

	/**
	 * Builds the column list in display-definition order: picking number, item, quantity, issued,
	 * on-demand, locations, and address id.
	 */
	private List<ElementAttribute> getAttributes() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "pk.pickingNumber", WareHouseUtil
				.getString("NonproductivePickingListUI.PickingNumber"), false,new NonproductivePickingRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "pk.pickingItemNumber", GeneralUtil
				.getString("General.Item"), false));
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "quantity", WareHouseUtil
				.getString("NonproductivePickingItemTable.quantity"), false,
				new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "quantityIssued", WareHouseUtil
				.getString("NonproductivePickingItemTable.ShippedQty"), false,
				new RightRenderer()));
		attributes
				.add(HyperElementTable
						.createClientProperty(
								prefix + "quantityOnDemand",
								WareHouseUtil
										.getString("PartOnDemandNonproPickingTable.QuantityOnDemand"),
								false, new RightRenderer()));

		// The third argument true makes this column editable. The renderer and editor are passed
		// by class name rather than as instances.
		attributes.add(HyperElementTable.createClientProperty("bb2."
				+ "locations", WareHouseUtil.getString("ReceiverItemTable.Location"),
				true, null, MapRenderer.class.getName(), MapEditor.class.getName()));
	
		// The address id header reuses a label text with its trailing colon removed, so it reads
		// as a plain column title.
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "id", StringUtil.removeLastColon(WareHouseUtil.getString(
				"NonproductivePickingAddPane.AddressId")), false,new CVAddressRenderer()));
		return attributes;
	}

}
