/*
 * Lists customer service requests in a 27-column table, indices 0 to 26, whose columns read
 * bb2.-prefixed properties of each row in the order added, some with a renderer. Row actions come
 * from SGCustomerServiceRequestActionManager, which opens detail and update screens and disables
 * adding. In this class the count is 0 and the query returns null. The date search pane subclasses
 * it anonymously and overrides both with server calls built from its form.
 */
package bb.gui.sales.so;

import bb.common.SGCustomerServiceRequestVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CSIRenderer;
import bb.gui.swing.renderer.CSRRenderer;
import bb.gui.swing.renderer.EmailRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.SORenderer;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class SGCustomerServiceRequestListUI extends AbstractListUI {

    /**
     * Uses the AbstractListUI constructor that takes a flag, here false.
     */
    public SGCustomerServiceRequestListUI() {
        super(false);
    }

    /**
     * The manager keeps this list as its owner and uses it as the parent of the update wizard.
     */
    protected AbstractActionManager createActionManager() {
        return new SGCustomerServiceRequestActionManager(this);
    }

    /**
     * Fixed at 0 here; the date search pane's subclass returns the server's count instead.
     */
    public int getTotalCount() throws ServerActionException {
        return 0;
    }

    /**
     * Rows hold SGCustomerServiceRequestVO objects, the type the action manager casts to in
     * getDetailUI and getEditUI.
     */
    protected Class getVOClass() {
        return SGCustomerServiceRequestVO.class;
    }

    /**
     * Returns null here; a subclass that fetches rows overrides this together with getTotalCount.
     */
    public java.util.Collection queryFromServer(int firstIndex, int maxLength) throws
        ServerActionException {
        return null;
    }

    /**
     * Create a Table for listing elements
     *
     * @return the table listing the customer service requests
     */
    protected TTable createTable() {

           final HyperElementTable table = new HyperElementTable();

           // Every property key starts with this prefix; the //N markers give the resulting column
           // indices.
           final String prefix = "bb2.";
           // Column 9's key spells out a PartPK built from partNumber and partType, the same
           // argument order the sales item list uses for new PartPK, and is drawn by PartRenderer.
           // Columns 6, 7, 17 and 24 use DateRenderer.
           java.util.ArrayList<ElementAttribute> att = new java.util.
                   ArrayList<ElementAttribute> ();
           //0
           att.add(HyperElementTable.createClientProperty(prefix + "csrNumber",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.CSRNumber"), false, new CSRRenderer()));
           //1
           att.add(HyperElementTable.createClientProperty(prefix + "serviceType",
                                               SalesUtil.getString(
                                                       "SGCustomerServiceRequestListUI.ServiceType"),false));
           //2
           att.add(HyperElementTable.createClientProperty(prefix + "priority",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.Priority"),false));
           //3
           att.add(HyperElementTable.createClientProperty(prefix + "custID",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.CustomerID"), false));
           //4
           att.add(HyperElementTable.createClientProperty(prefix + "status",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.Status"), false, new StatusRenderer()));
           //5
           att.add(HyperElementTable.createClientProperty(prefix + "lastChangeUser",
                   SalesUtil.getString(
                                               "SGCustomerServiceRequestListUI.LastChangeUser"),false));
           //6
           att.add(HyperElementTable.createClientProperty(prefix + "lastChangeDate",
                   SalesUtil.getString(
                                               "SGCustomerServiceRequestListUI.LastChangeDate"), false,new DateRenderer()));
           //7
           att.add(HyperElementTable.createClientProperty(prefix + "csrDate",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.CSRDate"), false,new DateRenderer()));
           //8
           att.add(HyperElementTable.createClientProperty(prefix + "requestor",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.Requestor"),false));
           //9
           att.add(HyperElementTable.
                   createClientProperty(prefix + "Object:bb.common.PartPK(java.lang.String,java.lang.String):partNumber+partType",
                                        SalesUtil.getString(
                                                "SGCustomerServiceRequestListUI.PartNumber"),
                                        false, new PartRenderer()));
           //10
           att.add(HyperElementTable.createClientProperty(prefix + "revsion",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.Revision"), false));
           //11
           att.add(HyperElementTable.createClientProperty(prefix + "description",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.Description"), false));
           //12
           att.add(HyperElementTable.createClientProperty(prefix + "salesOrderNumber",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.SONumber"), false,new SORenderer()));
           //13
           att.add(HyperElementTable.createClientProperty(prefix + "salesOrderItemNumber",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.SOItemNumber"), false));
           //14
           att.add(HyperElementTable.createClientProperty(prefix + "serial",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.Serial"), false));
           //15
           att.add(HyperElementTable.createClientProperty(prefix + "equipCondition",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.EquipCondition"), false));
           //16
           att.add(HyperElementTable.createClientProperty( prefix + "reqDescription",
                   SalesUtil.getString(
                                           "SGCustomerServiceRequestListUI.ReqDescription"),false));
           //17
           att.add(HyperElementTable.createClientProperty(prefix + "requireDate",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.RequireDate"), false, new DateRenderer()));
           //18
           att.add(HyperElementTable.createClientProperty(prefix + "location",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.Location"), false));
           //19
           att.add(HyperElementTable.createClientProperty(prefix + "contact",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.Contact"), false));
           //20
           att.add(HyperElementTable.createClientProperty(prefix + "phone",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.Phone"), false));
           //21
           att.add(HyperElementTable.createClientProperty(prefix + "email",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.Email"), false, new EmailRenderer()));
           //22
           att.add(HyperElementTable.createClientProperty(prefix + "disposalDescription",
                   SalesUtil.getString(
                                           "SGCustomerServiceRequestListUI.DisposalDescription"),false));
           //23
           att.add(HyperElementTable.createClientProperty(prefix + "disposalBy",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.DisposalBy"), false));
           //24
           att.add(HyperElementTable.createClientProperty(prefix + "approved",
                     SalesUtil.getString("SGCustomerServiceRequestListUI.Approved"), false, new DateRenderer()));
           //25
           att.add(HyperElementTable.createClientProperty(prefix + "approvedBy",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.ApprovedBy"), false));
           //26
           att.add(HyperElementTable.createClientProperty(prefix + "csiNumber",
                   SalesUtil.getString("SGCustomerServiceRequestListUI.CSINumber"), false, new CSIRenderer()));

           // Binds the columns to the BB2Node element class; initExtendColumn is then called once
           // all 27 attributes are in place.
           table.registerElementClassAttributes(BB2Node.class, att);
           table.initExtendColumn();

           // Only the table is returned; unlike the sales item list, no setHyperAction call is
           // made, so no click handlers are registered here.
           return table;
    }


}
