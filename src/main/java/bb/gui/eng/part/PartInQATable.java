/*
 * Shows part lots held in quality inspection as a table of quantity, cost, receipt details,
 * reference document, serial number and comments. The constructor flag picks the trailing columns.
 * With the flag set it adds an editable new-quantity column and a "PutTo" column, whose combo-box
 * editor lists location keys gathered from the supplied LocationTable. Otherwise it adds an NCR
 * column drawn by NcrRenderer. The renderer's actionPerformed either opens the row's existing NCR
 * or creates one from the row's part fields, with a buyer found through the row's reference
 * document, and then opens the new report in a tab.
 */
package bb.gui.eng.part;

import bb.common.NonConformanceReportVO;
import bb.common.OnloanShipperVO;
import bb.common.PartInQAVO;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.quality.ncr.NcrActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;
import bb.gui.ware.ITrackingNumerTable;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.LocationTable;

import java.awt.Component;
import java.awt.Cursor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.TTableColumn;

/**
 * The two key getters below supply the property names that ITrackingNumerTable callers use for the
 * location and quantity of a row.
 */
public class PartInQATable extends HyperElementTable implements ITrackingNumerTable {

    /**
     * May be null, as it is for the no-argument constructor; then the constructor skips
     * initLocation and the location list stays empty.
     */
    private LocationTable locationTable;
    /**
     * Holds the location keys offered by the PutTo editor; initLocation clears and refills it in
     * place.
     */
    private Vector<String> locations = new Vector<String>();

    /**
     * Builds the table with the NCR column and no PutTo column or location list.
     */
    public PartInQATable() {
        this(false, null);
    }
    /**
     * Rebuilds the location list from each node in the location table's data box, in iteration
     * order, and needs locationTable to be non-null. It then attaches a fresh editor built over
     * the refilled list. A table with no PutTo column gets no editor.
     */
    public void initLocation() {
        locations.clear();
        for (Iterator it = locationTable.getDataBox().iterator(); it.hasNext();) {
            BB2Node node = (BB2Node) it.next();
            // The cast takes the node's "bb2.pk.location" property as is, so a node without that
            // property adds a null entry.
            locations.addElement((String) node.getClientProperty("bb2.pk.location") );
        }
        TTableColumn col = getColumnByName("PutTo");
        if (col != null)
            col.setEditor(new LocationCellEditor(locations));
    }

    /**
     * Fills the locations first, then registers the columns, then attaches the PutTo editor, so
     * the editor is built over an already filled list.
     */
    public PartInQATable(boolean isForNcr, LocationTable locationTable) {
        this.locationTable = locationTable;
        if (locationTable != null) {
            initLocation();
        }

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add( HyperElementTable.createClientProperty("bb2.quantity", EngineeringUtil.getString("PartInQATable.Quantity"), false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.cost", EngineeringUtil.getString("PartInQATable.Cost"), false, new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.receivedDate", EngineeringUtil.getString("PartInQATable.RecivedDate"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.receivedBy", EngineeringUtil.getString("PartInQATable.ReceivedBy"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.refDoc", EngineeringUtil.getString("PartInQATable.RefDoc"), false, new SingleRefDocRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.receivedFrom", EngineeringUtil.getString("PartInQATable.ComeFrom"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.receiverNumber", EngineeringUtil.getString("PartInQATable.Receiver"), false, new ReceiverRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.serialNo", EngineeringUtil.getString("PartInQATable.Serial"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.comments", EngineeringUtil.getString("PartInQATable.Comments"), false, true));
        // NCR mode trades the NCR link column for the two editable columns used to move quantities
        // to a location.
        if(isForNcr){
            attributes.add(HyperElementTable.createClientProperty("newQtyShipped", WareHouseUtil.getString("ShippingLocationsPane.New"), true, BigDecimal.class,new RightRenderer(), true));
            attributes.add(HyperElementTable.createClientProperty("PutTo", QualityUtil.getString("PartInQATable.PutToLocation"), true,String.class,new DefaultTableCellRenderer()));
        }else
            attributes.add(HyperElementTable.createClientProperty("bb2.ncrNumber", EngineeringUtil.getString("PartInQATable.NCR"), false, new NcrRenderer()));
        // Rows of this table are BB2Node elements, and these attributes become their columns.
        registerElementClassAttributes(BB2Node.class, attributes);

        initExtendColumn();

        // The PutTo editor is attached again here, after the columns are registered, so the
        // NCR-mode table gets its editor whichever call finds the column.
        TTableColumn col = getColumnByName("PutTo");
        if (col != null)
            col.setEditor(new LocationCellEditor(locations));
    }

    public String getLocationKey(){
        return "PutTo";
    }

    public String getQtyKey(){
        return "quantity";
    }

    /**
     * Cell editor that offers the given location vector as combo-box choices.
     */
    public static class LocationCellEditor extends DefaultCellEditor {
        public LocationCellEditor(Vector location) {
            super(new JComboBox(location));
        }
    }

    /**
     * Draws the NCR cell as a hyperlink and handles a click on it, either opening or creating a
     * report.
     */
    public static class NcrRenderer extends CenteredHyperRenderer implements CustomRenderer {

        /**
         * An empty cell is filled with the "make NCR" prompt both in display and in the table
         * model, through setValueAt. After the first paint the cell's value is therefore the
         * prompt text, not null or an empty string.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Only null or an empty-string value triggers the prompt; any other value, such as an
            // existing NCR number, is shown unchanged.
            if (getText() != null && (value==null || value.equals(""))) {
                value = new String(EngineeringUtil.getString("PartInQATable.MakeNCR"));
                table.setValueAt(value, row, column);
                setText(EngineeringUtil.getString("PartInQATable.MakeNCR"));
            }
            setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            return this;

        }

        /**
         * The value must be the row's PartInQAVO, because it is cast without a check.
         */
        public void actionPerformed(Component parent, Object value) {
            String ncrNumber = ((PartInQAVO) value).getNcrNumber();
            // The match ignores case, so an NCR number such as "ncr12" also counts as an existing
            // report.
            if (ncrNumber != null && ncrNumber.toUpperCase().startsWith("NCR")) {
                // an NCR already exists: open it
                NcrActionManager.showNcr(parent, ncrNumber);
            } else {
                String pn = null, pa = null, from = null;
                /*
                 Create a new NCR with the following fields populated from the receiving:
                 Part Number
                 Drawing Number (Part Type)
                 Revision Number (Part From)
                 Buyer (from the RMA or Onloan Shipper)
                 */
                //Create NCR
                String refDoc;
                PartInQAVO vo = (PartInQAVO) value;
                // The row's getIi value is the only entry in the set handed to addNCR along with
                // the new report.
                HashSet sets = new HashSet();
                sets.add(vo.getIi());
                pn = vo.getPartNumber();
                pa = vo.getPartType();
                from = vo.getPartFrom();
                refDoc = vo.getRefDoc();
                // The buyer stays empty when refDoc is null, has neither prefix, the lookup
                // returns null, or the lookup fails.
                String buyer = "";
                // A null refDoc skips the buyer lookup. The order id is the text before the
                // first "."; a refDoc with no "." is used whole.
                // Example: a refDoc of "RMA123.2" looks up the order "RMA123".
                if(refDoc != null && refDoc.startsWith("RMA")){
                    String order = refDoc.indexOf(".") < 0 ? refDoc : refDoc.substring(0, refDoc.indexOf("."));
                    try {
                        ReturnMaterialAuthorizationVO rmaVo =SalesServerActionManager.getInstance().findRmaById(order);
                        if(rmaVo!=null)
                            buyer = rmaVo.getSalesman();
                    } catch (ServerActionException e) {
                        // A failed RMA lookup is reported, but NCR creation still continues with
                        // an empty buyer.
                        ClientUtil.showException(parent, e);
                    }
                }else if(refDoc != null && refDoc.startsWith("LNSH")){
                    String order = refDoc.indexOf(".") < 0 ? refDoc : refDoc.substring(0, refDoc.indexOf("."));
                    try {
                        OnloanShipperVO lnshVo =WarehouseServerActionManager.getInstance().getOnloanShipperById(order);
                        if(lnshVo!=null)
                            buyer = lnshVo.getSalesman();
                    } catch (ServerActionException e) {
                        ClientUtil.showException(parent, e);
                    }
                }
                NonConformanceReportVO o = new NonConformanceReportVO();
                o.setPartNumber(pn);
                o.setPartType(pa);
                o.setPartFrom(from);
                o.setBuyer(buyer);
                String ncrNum = "";
                try {
                    ncrNum = QualityServerActionManager.getInstance().addNCR(o, sets);
                } catch (ServerActionException e) {
                    // If addNCR fails, the error is shown and no update tab is opened.
                    ClientUtil.showException(parent, e);
                    return;
                }
                // Reached only after addNCR succeeds; the update view is built for the returned
                // number, with this renderer passed as its first argument.
                AbstractMainUI.getInstance().showTab(NcrActionManager.createUpdateUI(this, ncrNum));
                //end ncr
            }
        }
    }
}
