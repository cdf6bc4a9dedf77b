/*
 * Defines the table of cycle count work sheet lines, with one column per BB2Node property from
 * page and row number through counted date and counted by. Columns are registered in a fixed
 * order, and then the table's editable state is set from the constructor argument. Only the new
 * location and new on-hand columns pass true as their third argument; every other column passes
 * false.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.base.BB2Node;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import twaver.ElementAttribute;

public class CycleCountWorkSheetTable extends HyperElementTable {

	/**
	 * The no-argument form builds the table with setEditable(false).
	 */
	public CycleCountWorkSheetTable() {
		this(false);
	}

	public CycleCountWorkSheetTable(boolean editable) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// The page and row numbers are read through the nested "pk" path, so each row is
		// identified by its page and item position.
		attributes.add(createClientProperty("bb2.pk.pageNumber",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.Page"),         false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.pk.rowNumber",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.Item"),         false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.partClass",
		                                    WareHouseUtil.getString("PartClassDetailUI.PartClass"),                   false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.startDate",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.StartDate"),    false, new DateRenderer()));
		attributes.add(createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.Part"),         false, new PartRenderer()));
		attributes.add(createClientProperty("bb2.description",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.Description"),  false, true));
		attributes.add(createClientProperty("bb2.unit",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.Unit"),         false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.location",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.OldLocation"),  false, new CenteredRenderer()));
		// This column and bb2.newOnhand are the only ones given true here; the other thirteen
		// columns pass false.
		attributes.add(createClientProperty("bb2.newLocation",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.NewLocation"), true , new CenteredRenderer()) );
		attributes.add(createClientProperty("bb2.systemOnhand",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.SystemOnHand"), false,
		                                    new RightRenderer()));
		// The new on-hand and variance columns declare BigDecimal, and committed declares Boolean.
		// System on-hand gives no value class, only a right-aligned renderer.
		attributes.add(createClientProperty("bb2.newOnhand",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.NewOnHand"), true , BigDecimal.class, new RightRenderer()) );
		attributes.add(createClientProperty("bb2.diffcount",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.Variance"), false, BigDecimal.class,new RightRenderer()));
		attributes.add(createClientProperty("bb2.committed",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.committed"),    false, Boolean.class, new BooleanRenderer()));
		attributes.add(createClientProperty("bb2.countedDate",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.CountedDate"),    false, new DateRenderer()));
		attributes.add(createClientProperty("bb2.countedBy",
		                                    WareHouseUtil.getString("PhysicalInventoryActionManager.CountedBy"),    false, new CenteredRenderer()));
		// Columns are registered and the extended columns initialised before setEditable, so the
		// editable flag is applied to a fully built column set.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
		setEditable(editable);
	}

}
