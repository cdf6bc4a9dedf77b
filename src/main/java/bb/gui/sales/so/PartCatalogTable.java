/*
 * Table of part catalog rows. The constructor registers one column per attribute for BB2Node
 * elements, each with a header from the sales resources and a renderer, and then calls
 * initExtendColumn. It also fills a local combo box with every catalog ID the server returns. The
 * Customers column uses CuostmerForCatalogRenderer; on action it opens a tab listing the customers
 * for that row's catalog and part.
 */
package bb.gui.sales.so;

import bb.common.BB2DoubleString;
import bb.common.SGPartCatalogResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.PartRenderer;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import twaver.ElementAttribute;

public class PartCatalogTable extends HyperElementTable {

	public PartCatalogTable(){

		ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();

		// The key names bb.common.PartPK with the fields partNumber and partType, displayed with
		// PartRenderer.
		attribute
				.add(HyperElementTable
						.createClientProperty(
								"bb2.Object:bb.common.PartPK:partNumber+partType",
								SalesUtil.getString("SalesOrderItemsTable.Part"),
								false, String.class,
								new PartRenderer()));
		attribute.add(HyperElementTable.createClientProperty("bb2.name",
				StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Name")), false));
		attribute.add(HyperElementTable.createClientProperty(
				"bb2.commodityCode",
				StringUtil
				.removeLastColon(SalesUtil.getString("PartCatalogAddPane.CommodityCode")),
				false,new LeftRenderer()));
		attribute.add(HyperElementTable.createClientProperty("bb2.productCode",
				StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.ProductCode")), false,
				new LeftRenderer()));
		attribute.add(HyperElementTable.createClientProperty("bb2.revision",
				StringUtil.removeLastColon(SalesUtil.getString(
						"PartCatalogAddPane.Revision")), false, new CenteredRenderer()));
		attribute.add(HyperElementTable.createClientProperty("bb2.revisionDate",
				StringUtil.removeLastColon(SalesUtil.getString(
						"PartCatalogAddPane.RevisionDate")), false, new DateRenderer()));
		attribute.add(HyperElementTable.createClientProperty("bb2.drawing",
				StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Drawing")), false,
				new BooleanRenderer()));
		attribute.add(HyperElementTable.createClientProperty("bb2.havePicture",StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.HavePicture")),
				false, new BooleanRenderer()));
		attribute.add(HyperElementTable.createClientProperty("bb2.bill",
				StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Bill")), false,
				new BOMRenderer()));
		// The weight column combines the weight and weightUnit fields into a
		// bb.gui.base.WeightUnit built from a Float and a String, and right-aligns it.
		attribute
				.add(HyperElementTable
						.createClientProperty(
								"bb2.Object:bb.gui.base.WeightUnit(java.lang.Float,java.lang.String):weight+weightUnit",
								StringUtil
								.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Weight")),
								false, new RightRenderer()));
		attribute.add(HyperElementTable.createClientProperty("bb2.unit",
				StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Unit")), false,
				new CenteredRenderer()));
		// Description and comments use the longer overload, passing no renderer and two extra
		// boolean flags.
		attribute.add(HyperElementTable.createClientProperty(
				"bb2.description",
				StringUtil
				.removeLastColon(SalesUtil
						.getString("PartCatalogAddPane.Description")),
						false, null, true, false));
		attribute
				.add(HyperElementTable.createClientProperty("bb2.comments",
						StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Comment")),
						false, null, true, false));
		// The header text is built into the "bb2.text:" key, so the key changes with the resource
		// string.
		attribute.add(HyperElementTable.createClientProperty("bb2.text:"+SalesUtil.getString("PartCatalogTable.Customers"),
				SalesUtil.getString("PartCatalogTable.Customers"), false, new CuostmerForCatalogRenderer()));
		// The columns apply to rows whose element class is BB2Node.
		registerElementClassAttributes(BB2Node.class, attribute);

		initExtendColumn();
		JComboBox box=new JComboBox();
		DefaultComboBoxModel model=null;
		Collection data=null;
		// If loading the IDs fails, the error is shown and the combo box gets an empty model, so
		// building the table still finishes.
		try {
			data= SalesServerActionManager.getInstance().getAllCatalogsId() ;
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		if(data!=null&&!data.isEmpty()){
			Iterator it=data.iterator();
			Vector<String> vData=new Vector<String>();
			while(it.hasNext()){
				// Each element is cast to BB2DoubleString, and only its identifier is kept, in the
				// order the server returned.
				BB2DoubleString doubleString=(BB2DoubleString)it.next();
				vData.add(doubleString.getIdentifier());
			}
			model=new DefaultComboBoxModel(vData);
		}else{
			model=new DefaultComboBoxModel();
		}
		box.setModel(model);
	}

	public static class CuostmerForCatalogRenderer extends DefaultHyperRenderer implements CustomRenderer{

		public void actionPerformed(Component parent, Object value) {
			// The row value is cast to SGPartCatalogResult and held in a final local. The
			// anonymous list UI's count and query methods use it to page customers by catalog and
			// part number.
			final SGPartCatalogResult result=(SGPartCatalogResult)value;
			SGCustomerCatalogListUI ui=new SGCustomerCatalogListUI(){
				public int getTotalCount() throws ServerActionException{
					return SalesServerActionManager.getInstance().getSGPartCatalogResultsforCustomerIDByPartCount(result.getCatalog(),result.getPartNumber());
				}

				public java.util.Collection queryFromServer(int firstIndex, int maxLength)throws ServerActionException{
					return SalesServerActionManager.getInstance().findSGPartCatalogResultsforCustomerIDByPart(result.getCatalog(),result.getPartNumber(),firstIndex,maxLength);
				}
			};
			// The customer list opens as a new tab in the main window.
			AbstractMainUI.getInstance().showTab(ui);
		}

	}


}
