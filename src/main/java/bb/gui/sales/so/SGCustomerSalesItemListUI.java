/*
 * Shows sales items in a table whose columns read bb2.-prefixed properties of each row, in the
 * order the attributes are added. Two columns act as links. The part number opens the part through
 * PartActionManager. The Detail column opens an SGCustomerSalesItemDetailUI for the row's item as
 * a tab of the main window. In this class the row count is fixed at 0 and the server query returns
 * null; subclasses can override both, as the service request date search pane does for its own
 * list.
 */
package bb.gui.sales.so;

import bb.common.PartPK;
import bb.common.SGSaleItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.eng.part.PartActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.SORenderer;
import bb.gui.swing.renderer.WORenderer;

import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class SGCustomerSalesItemListUI extends AbstractListUI {
    /**
     * Relies on the no-argument AbstractListUI constructor, unlike the service request list, which
     * passes false.
     */
    public SGCustomerSalesItemListUI() {

    }

    /**
     * Always reports 0 rows; a subclass that supplies real rows has to override this together with
     * queryFromServer.
     */
    public int getTotalCount() throws ServerActionException {

        return 0;
    }

    /**
     * Tells the base list which value-object type its rows hold; both link handlers below cast row
     * user objects to this same type.
     */
    protected Class getVOClass() {

        return SGSaleItemVO.class;
    }

    public Collection queryFromServer(int firstIndex, int maxLength) throws
            ServerActionException {

        return null;
    }

    /**
     * The action manager is given this list as its owner.
     */
    protected AbstractActionManager createActionManager() {

        return new SGCustomerSalesItemActionManager(this);

    }

    /**
     * Registers all 18 columns, 0 to 17, then attaches click handlers to columns 7 and 17.
     */
    protected TTable createTable() {

        // Declared final because both anonymous link handlers read rows back from it.
        final HyperElementTable table = new HyperElementTable();

        // The //N markers give the column index each attribute gets; reordering these calls moves
        // columns, and every key later passed to setHyperAction must still equal a registered key.
        java.util.ArrayList<ElementAttribute> attribute = new
                java.util.ArrayList<ElementAttribute>();
        final String prefix = "bb2.";
        //0
        attribute.add(HyperElementTable.createClientProperty(prefix + "custID", SalesUtil.getString("SGCustomerSalesItemListUI.CustomerID"), false, new CVAddressRenderer()));
        //1
        attribute.add(HyperElementTable.createClientProperty(prefix + "custPONumber", SalesUtil.getString("SGCustomerSalesItemListUI.CustomerPO"), false));
        //2
        attribute.add(HyperElementTable.createClientProperty(prefix + "salesOrderNumber", SalesUtil.getString("SGCustomerSalesItemListUI.SalesOrder"), false, new SORenderer()));
        //3
        attribute.add(HyperElementTable.
                      createClientProperty(prefix + "salesOrderItemNumber",SalesUtil.getString("SGCustomerSalesItemListUI.SalesOrderItem"),false));
        //4
        attribute.add(HyperElementTable.
                      createClientProperty(prefix + "dateShipped", SalesUtil.getString("SGCustomerSalesItemListUI.ShipDate"), false,new DateRenderer()));
        //5
        attribute.add(HyperElementTable.
                      createClientProperty(prefix + "workOrderNumber", SalesUtil.getString("SGCustomerSalesItemListUI.WorkOrder"), false,new WORenderer()));
        //6
        attribute.add(HyperElementTable.
                      createClientProperty(prefix + "workOrderItemNumber", SalesUtil.getString("SGCustomerSalesItemListUI.WorkOrderItem"), false));
        //7
        attribute.add(HyperElementTable.
                      createClientProperty(prefix + "partNumber", SalesUtil.getString("ReturnMaterialAuthorization.Part"), false,new CenteredHyperRenderer()));
        //8
        attribute.add(HyperElementTable.
                     createClientProperty(prefix + "description", SalesUtil.getString("CRfqUI.Description"), false,String.class,null,true));
        //9
        attribute.add(HyperElementTable.
                      createClientProperty(prefix + "serialNumber", SalesUtil.getString("SGCustomerSalesItemListUI.Serial"), false,String.class,null,true));
        //10
        attribute.add(HyperElementTable.
                     createClientProperty(prefix + "revision", SalesUtil.getString("RevisioSGCustomerSalesItemListUI.Revision"), false,new CenteredRenderer()));
        //11
        attribute.add(HyperElementTable.
                     createClientProperty(prefix + "modelNumber", SalesUtil.getString("RevisioSGCustomerSalesItemListUI.ModelNumber"), false,new CenteredRenderer()));
        //12
        attribute.add(HyperElementTable.
                      createClientProperty(prefix + "quantity", SalesUtil.getString("SGCustomerSalesItemAddPane.Quantity"), false));
        //13
        attribute.add(HyperElementTable.
                     createClientProperty(prefix + "unit", SalesUtil.getString("CRfqUI.Unit"), false));
        //14
        attribute.add(HyperElementTable.
                     createClientProperty(prefix + "mfg", SalesUtil.getString("SGCustomerSalesItemListUI.mfg"), false));
        //15
        attribute.add(HyperElementTable.
                     createClientProperty(prefix + "mpn", SalesUtil.getString("SGCustomerSalesItemListUI.mpn"), false));
        //16
        attribute.add(HyperElementTable.
                     createClientProperty(prefix + "comments", SalesUtil.getString("PartCatalogTable.Comments"), false,String.class,null,true));

        //17
        attribute.add(HyperElementTable.
                createClientProperty(prefix + "text:"+SalesUtil.getString("PartCatalogTable.Detail"), SalesUtil.getString("PartCatalogTable.Detail"), false,
                                         new CenteredHyperRenderer()));


        // Binds the attribute list to the BB2Node element class; initExtendColumn is called only
        // after every column has been registered.
        table.registerElementClassAttributes(BB2Node.class, attribute);
        table.initExtendColumn();


	// This key must equal the column 7 key, bb2.partNumber, for clicks in that column to reach
	// this handler.
	table.setHyperAction(prefix+"partNumber",new HyperLinkAction(){
		public void hyperLinkClicked(int rowIndex, int columnIndex,
									 Object value) {


				// Looks the row up by its index and takes its user object, which must be an
				// SGSaleItemVO or the cast throws ClassCastException.
				SGSaleItemVO vo = (SGSaleItemVO) table.getElementByRowIndex(
						rowIndex).getUserObject();


				// A part is identified by number and type together, so both are taken from the
				// row's item.
				PartPK pk = new PartPK(vo.getPartNumber(),vo.getPartType());
				PartActionManager.showPart(table,pk);


	 }

	});
        // The key is built exactly as column 17's was: prefix, then text:, then the localized
        // Detail string. Both therefore resolve to the same key at run time.
        table.setHyperAction(prefix + "text:"+SalesUtil.getString("PartCatalogTable.Detail"), new HyperLinkAction() {
				public void hyperLinkClicked(int rowIndex, int columnIndex,
                                             Object value) {


				SGSaleItemVO vo = (SGSaleItemVO) table.getElementByRowIndex(
						rowIndex).getUserObject();

				// A new detail UI is made for every click and is given the row's item before it is
				// shown.
				SGCustomerSalesItemDetailUI ui = new SGCustomerSalesItemDetailUI();
			        ui.setVO(vo);


				// Opens it as a tab of the single main window instance rather than as a separate
				// window.
				AbstractMainUI.getInstance().showTab(ui);




                                             }
	});


        return table;
    }


}
