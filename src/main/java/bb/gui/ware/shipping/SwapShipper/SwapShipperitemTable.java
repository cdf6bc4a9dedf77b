/*
 * Defines the grid that lists swap shipper item lines. Each column binds a "bb2."-prefixed
 * property of the row element to a localized header and a renderer. The columns passed true are
 * the ones that also get an editor class: locations, trackings and the second reference document.
 * getDescriptionForRow builds the description map for each row from the item record. When the
 * table is editable, beforeRowAdded copies location and tracking data into each new row node.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.SwapShipperItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

public class SwapShipperitemTable extends HyperElementWithDescriptionTable {
	public SwapShipperitemTable() {
		ArrayList<ElementAttribute> clientAttributes = new ArrayList<ElementAttribute>();
		// Every column key starts with this prefix; for example, the swap quantity column is bound
		// to "bb2.swapQty".
		String property = "bb2.";
		clientAttributes.add(HyperElementTable.createClientProperty(property
				+ "pk.swapShipperItemNumber", GeneralUtil
				.getString("General.Item"), false, new CenteredRenderer()));
		// The key names a class and then the fields partNumber, partType and partFrom, joined by
		// '+'. BB2PartRenderer draws the whole value in one cell.
		clientAttributes
				.add(HyperElementTable
						.createClientProperty(
								property
										+ "Object:bb.common.BB2Part:partNumber+partType+partFrom",
								WareHouseUtil
										.getString("TransferOrderItemsTable.PartNumber"),
								false, new BB2PartRenderer()));
		clientAttributes.add(HyperElementTable.createClientProperty(property
				+ "swapQty", WareHouseUtil
				.getString("SwapShipperitemTable.SwapQty"), false,
				new NumberRenderer()));
		clientAttributes.add(HyperElementTable.createClientProperty(property
				+ "shippedQty", WareHouseUtil
				.getString("TransferOrderItemsTable.ShippedQty"), false,
				new NumberRenderer()));
		clientAttributes.add(HyperElementTable.createClientProperty(property
				+ "receivedQty", WareHouseUtil
				.getString("TransferOrderItemsTable.ReceivedQty"), false,
				new NumberRenderer()));
		clientAttributes.add(HyperElementTable.createClientProperty(property
				+ "shippedDate", WareHouseUtil
				.getString("TransferShipperListUI.ShippedDate"), false,
				new DateRenderer()));
		// Both cost columns use the same renderer type, so they are displayed alike.
		clientAttributes.add(HyperElementTable.createClientProperty(property
				+ "avgCost", GeneralUtil.getString("General.AvgCost"), false,
				new CostControlledDecimalRenderer()));
		clientAttributes.add(HyperElementTable.createClientProperty(property
				+ "stdCost", GeneralUtil.getString("General.StdCost"), false,
				new CostControlledDecimalRenderer()));
		// Editable map columns pass a null renderer instance and give the renderer and editor by
		// class name instead.
		clientAttributes.add(HyperElementTable.createClientProperty(property
				+ "locations", WareHouseUtil
				.getString("TransferReceiverItemsTable.Location"), true, null,
				MapRenderer.class.getName(), MapEditor.class.getName()));
		// The tracking column depends on the company setting at construction time. The table has
		// 11 columns without it and 12 with it.
		if (CompanySettingsUtil.isEnableTracking()) {
			clientAttributes.add(HyperElementTable.createClientProperty(
					property + "trackings",
					QualityUtil.getString("TrackingHomepage.Title"), true, null,
					MapRenderer.class.getName(), MapEditor.class.getName()));
		}
		// This key holds a colon between two names. Unlike the map columns, it passes a renderer
		// instance together with an editor class name.
		clientAttributes.add(HyperElementTable.createClientProperty(property
				+ "refDoc2:refDocTwoes", PurchasingUtil
				.getString("PurchaseOrderItemsTable.RefDoc2"), true, null,
				new BB2RefdocRenderer(), BB2RefDocEditor.class.getName()));

		clientAttributes.add(HyperElementTable.createClientProperty(property
				+ "status", GeneralUtil.getString("General.Status"), false,
				new StatusRenderer()));

		// The attribute list must be complete before it is registered, which is why the optional
		// tracking column is decided above; the extended columns are initialised only after
		// registration.
		registerElementClassAttributes(clientAttributes);
		initExtendColumn();
		// The table starts editable, and that is the condition beforeRowAdded checks before
		// copying data into new rows.
		setEditable(true);
	}

	@Override
	public Map<String, String> getDescriptionForRow(BB2Node node) {
		// Assumes every row holds a SwapShipperItemVO; any other user object throws a
		// ClassCastException here.
		SwapShipperItemVO itemVo = (SwapShipperItemVO) node.getUserObject();
		Map<String, String> map = new HashMap<String, String>();
		// The description is always put into the map, even when it is null; description, comments
		// and notes are keys inherited from the superclass.
		map.put(description, itemVo.getDescription());
		// Comments and private notes are added only when ClientUtil does not treat them as a null
		// object, so rows without them get no such entry.
		if (!ClientUtil.isNullObject(itemVo.getItemComments())) {
			map.put(comments, itemVo.getItemComments());
		}
		if (!ClientUtil.isNullObject(itemVo.getItemPrivateNotes())) {
			map.put(notes, itemVo.getItemPrivateNotes());
		}
		return map;
	}

	@Override
	protected void beforeRowAdded(BB2Node node) {
		// A table that is not editable adds rows untouched, with no location or tracking copy.
		if (!isEditable()) {
			return;
		}
		try {
			ClientUtil.copyAndPutLocAndTraToNode(node,
					SwapShipperItemVO.class);
		} catch (Exception e) {
			// The exception is shown but not rethrown, so this method returns normally even when
			// the copy fails.
			ClientUtil.showException(e);
		}
	}

}
