/*
 * Builds the work order item grid. init registers one column per item property, and adds inventory
 * columns only when on-hand display is requested. In that mode, installTableData first asks the
 * warehouse server for inventory figures for every distinct part in the incoming item set and
 * caches them in onhandMap. A data box listener then copies the cached figures onto each row
 * element as it is added, so the lookup has to finish before super.installTableData adds the rows.
 * Edit rights, strikethrough and per-row description text are all decided from each row's
 * WorkOrderItemVO.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Part;
import bb.common.BB2PartInventoryResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.StrikethroughFilter;
import bb.gui.base.WiSeqAndWC;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.editor.MasterWorkOrderEditor;
import bb.gui.swing.editor.PartTimeDetailEditor;
import bb.gui.swing.editor.WorkOrderPickListEditor;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.MFGStatusCenteredHyperRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.MasterWorkOrderRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.PartTimeDetailRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.WIRenderer;
import bb.gui.swing.renderer.WorkOrderPickListRenderer;
import bb.gui.ware.warehouse.WarehouseHomePageSearchInventoryLogPane;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class WorkOrderItemsTable extends HyperElementWithDescriptionTable {
    private boolean showOnHand;
    /**
     * Inventory results keyed by part (number, type and from), filled by installTableData and read
     * by the elementAdded listener; it is only filled when showOnHand is true.
     */
    private HashMap<BB2Part, BB2PartInventoryResult> onhandMap;
    private boolean isUpdating;

    public WorkOrderItemsTable(boolean isEditable, boolean showOnHand) {
        
        onhandMap = new HashMap<BB2Part, BB2PartInventoryResult>();
        isUpdating = false;

        this.showOnHand = showOnHand;
        // isEditable only sets the quantity column's editability and decides whether the action
        // columns are added; setEditable(true) runs after the columns are registered.
        init(isEditable, showOnHand);
        setEditable(true);
    }

    private void init(boolean isEditable, boolean showOnHand) {
        ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>();
        // Each column is keyed by a client property name, with its header text and renderer; the
        // third argument follows isEditable for the quantity column and is true for the columns
        // that are given editors.
        attrs.add(HyperElementTable.createClientProperty("bb2.pk.workOrderItemNumber",
                WorkOrderUtil.getString("WorkOrderItemsTable.Item"),
                false, new WorkOrderItemDetailRenderer()));

        attrs.add(HyperElementTable.createClientProperty("bb2.relatedDoc",
                WorkOrderUtil.getString("WorkOrderItemsTable.RelateDoc"),
                false, new LeftRenderer()));

        // subattr
        attrs.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
                WorkOrderUtil.getString("WorkOrderItemsTable.PartID"),
                false, new BB2PartWithoutPARenderer()));

        attrs.add(HyperElementTable.createClientProperty("bb2.partType",
                WorkOrderUtil.getString("WorkOrderItemsTable.Type"),
                false, new LeftRenderer()));

        attrs.add(HyperElementTable.createClientProperty("bb2.revision",
                WorkOrderUtil.getString("WorkOrderItemsTable.Rev"),
                false, new RevRenderer()));

        attrs.add(HyperElementTable.createClientProperty("bb2.dwg",
                WorkOrderUtil.getString("WorkOrderItemsTable.DWG"),
                false, new DwgRenderer()));

        attrs.add(HyperElementTable.createClientProperty("bb2.wiFlag",
                WorkOrderUtil.getString("WorkOrderItemsTable.WI"),
                false, new WIRenderer()));

        attrs.add(HyperElementTable.createClientProperty("bb2.setId",
                WorkOrderUtil.getString("WorkOrderItemsTable.WOWI"),
                false, new WorkOrderItemWIRenderer()));

        // Quantity is the one column whose editability follows the constructor's isEditable flag.
        attrs.add(HyperElementTable.createClientProperty("bb2.quantity",
                WorkOrderUtil.getString("WorkOrderItemsTable.Qty"),
                isEditable, new RightRenderer()));

        attrs.add(HyperElementTable.createClientProperty("bb2.quantityAsm",
                WorkOrderUtil.getString("WorkOrderItemsTable.QtyAsm"),
                false, new RightRenderer()));

        // The four inventory columns and the listener that fills them exist only when showOnHand
        // is true, so tables built without it never query inventory.
        if (showOnHand) {
            attrs.add(HyperElementTable.createClientProperty(
                    "onHand", BB2Translator.getString("OnHand"),
                    false, new OnHandRenderer()));

            attrs.add(HyperElementTable.createClientProperty(
                    "onOrder", BB2Translator.getString("OnOrder"),
                    false, new OnOrderRenderer()));

            attrs.add(HyperElementTable.createClientProperty(
                    "onDemand", BB2Translator.getString("OnDemand"),
                    false, new OnDemandRenderer()));

            attrs.add(HyperElementTable.createClientProperty("MRP",
                    BB2Translator.getString("MRP"),
                    false, new MRPRenderer()));

            // Each added row looks up its part in onhandMap, rebuilding the key from the same
            // three fields installTableData used, so a BB2Part built here must equal the one
            // returned by result.getPart(). Parts with no cached result leave all four inventory
            // cells empty.
            getDataBox().addDataBoxListener(new DataBoxAdapter() {

                @Override
                public void elementAdded(DataBoxEvent e) {
                    WorkOrderItemVO woi = (WorkOrderItemVO) e.getElement().getUserObject();
                    BB2Part part = new BB2Part(woi.getPartNumber(), woi.getPartType(), woi.getPartFrom());
                    BB2PartInventoryResult result = onhandMap.get(part);
                    if (result != null) {
                        e.getElement().putClientProperty("onHand", result.getOnhand());
                        e.getElement().putClientProperty("onOrder", result.getOnOrderQty());
                        e.getElement().putClientProperty("onDemand", result.getOnDemandQty());
                        // The MRP cell holds the translated label rather than a figure, and it
                        // appears only on rows that have inventory data.
                        e.getElement().putClientProperty("MRP", BB2Translator.getString("MRP"));
                    }
                }
            });
        }

        attrs.add(HyperElementTable.createClientProperty("bb2.unit",
                WorkOrderUtil.getString("WorkOrderItemsTable.Unit"),
                false, new LeftRenderer()));

        // This compound key combines startDate and dateRequired into one DoubleDate cell; the
        // two-line header shows the required date in red beneath the start date.
        attrs.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.gui.base.DoubleDate(java.util.Date,java.util.Date):startDate+dateRequired",
                "<html><center>" + WorkOrderUtil.getString("WorkOrderItemsTable.StartDate")
                + "<br>" + "<font color=red>" + WorkOrderUtil.getString("WorkOrderItemsTable.DateReq") + "</font>" + "</html>",
                false, new CenteredRenderer(), false, false, true));

        // RefDoc1 gives its renderer and editor as class names with an "@false" suffix, while
        // RefDoc2 passes a renderer instance and a plain editor class name.
        attrs.add(HyperElementTable.createClientProperty("bb2.refDoc1:refDocOnes",
                WorkOrderUtil.getString("WorkOrderItemsTable.RefDoc1"),
                true, null, BB2RefdocRenderer.class.getName() + "@false", BB2RefDocEditor.class.getName() + "@false"));

        attrs.add(HyperElementTable.createClientProperty("bb2.refDoc2:refDocTwoes",
                WorkOrderUtil.getString("WorkOrderItemsTable.RefDoc2"),
                true, null, new BB2RefdocRenderer(), BB2RefDocEditor.class.getName()));

        attrs.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.gui.base.MfgAndMpn(java.lang.String,java.lang.String):mfg+mpn",
                SalesUtil.getString("SalesOrderItemsTable.MfrNameAndMpn"),
                false, new twaver.table.renderer.TextAreaRenderer(), true, false, true));

        attrs.add(HyperElementTable.createClientProperty("bb2.mpnRev",
                WorkOrderUtil.getString("WorkOrderItemsTable.MpnRev"),
                false, new LeftRenderer()));

        attrs.add(HyperElementTable.createClientProperty("bb2.mfgStatus",
                WorkOrderUtil.getString("WorkOrderItemsTable.MfgStatus"),
                false, new MFGStatusCenteredHyperRenderer()));

        // The WiSeqAndWC cell is built from mfgStatus, the current instruction sequence, its work
        // center and setId; WorkOrderItemWIRenderer.isHyperLinkable accepts this value type.
        attrs.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.gui.base.WiSeqAndWC:mfgStatus+wowiCurrentInstrucationSeq+wowiCurrentInstrucationSeqWC+setId",
                WorkOrderUtil.getString("WorkOrderItemsTable.WiSeqAndWC"),
                false, new WorkOrderItemWIRenderer(), true, false, true));

        attrs.add(HyperElementTable.createClientProperty("bb2.status",
                WorkOrderUtil.getString("WorkOrderItemsTable.Status"),
                false, new StatusRenderer()));

        // The part/time detail, create sub work order and pick list columns are added only when
        // the table is not editable, and each of them has its own editor.
        if (!isEditable) {
            attrs.add(HyperElementTable.createClientProperty("PARTANDTIMEDETAIL",
                    "<html><center>" + WorkOrderUtil.getString("WorkOrderItemsTable.PartDetail")
                    + "<br>" + "<font color=red>" + WorkOrderUtil.getString("WorkOrderItemsTable.TimeDetail") + "</font>" + "</html>",
                    true, null, new PartTimeDetailRenderer(), PartTimeDetailEditor.class.getName()));

            attrs.add(HyperElementTable.createClientProperty("text:",
                    WorkOrderUtil.getString("WorkOrderItemsTable.CreateSubWO"),
                    true, null, new MasterWorkOrderRenderer(), MasterWorkOrderEditor.class.getName()));

            // This key appends the translated pick list label to "text:", so it stays distinct
            // from the plain "text:" key used by the sub work order column registered just above.
            attrs.add(HyperElementTable.createClientProperty("text:" + WorkOrderUtil.getString("WorkOrderItemsTable.PickList"),
                    WorkOrderUtil.getString("WorkOrderItemsTable.PickList"), true, null, new WorkOrderPickListRenderer(), WorkOrderPickListEditor.class.getName()));
        }

        // The attribute list applies to BB2Node elements, which is the element type the rest of
        // this class casts rows to.
        registerElementClassAttributes(BB2Node.class, attrs);

        initExtendColumn();
        
        // Rows are struck through when their status is exactly "CANCELLED"; the status must be
        // non-null here because equals is called on it.
        this.setStrikethroughFilter(new StrikethroughFilter() {
        
            public boolean needStrikethrough(Object obj) {
                WorkOrderItemVO vo = (WorkOrderItemVO)obj;
                if (vo.getStatus().equals("CANCELLED"))
                    return true;
                else return false;
            }
        });
        
    }

    /**
     * The description entry is always put, even when it is null. Comments and notes are added only
     * when ClientUtil.isNullObject rejects them, so rows without them get no such keys.
     */
    public Map<String, String> getDescriptionForRow(BB2Node BB2Node) {

        WorkOrderItemVO woItem = (WorkOrderItemVO) BB2Node.getUserObject();
        Map<String, String> result = new HashMap<String, String>();
        String partDescription = woItem.getDescription();

        String specialDescription = "";
        if(!"".equals(specialDescription)){
            partDescription="<color=red>"+specialDescription+"</color>"+partDescription;
        }
        result.put(description, partDescription);

        if (!ClientUtil.isNullObject(woItem.getWorkOrderItemComments())) {
            result.put(comments, woItem.getWorkOrderItemComments());

        }

        if (!ClientUtil.isNullObject(woItem.getWorkOrderItemPrivateNotes())) {
            result.put(notes, woItem.getWorkOrderItemPrivateNotes());

        }
        return result;
    }

    /**
     * pvo is expected to be a Set of WorkOrderItemVO. The cache is cleared first so that figures
     * from an earlier load cannot reach the new rows. Parts go into a HashSet, so items sharing a
     * part cost one lookup; for example, three items where two share part A send a set of two
     * parts.
     */
    public void installTableData(Object pvo) {
        if (showOnHand) {
            onhandMap.clear();

            if (!ClientUtil.isNullObject(pvo)) {
                Set<WorkOrderItemVO> woItems = (Set<WorkOrderItemVO>) pvo;
                Set<BB2Part> parts = new HashSet<BB2Part>();
                for (WorkOrderItemVO woi : woItems) {
                    BB2Part part = new BB2Part(woi.getPartNumber(), woi.getPartType(), woi.getPartFrom());
                    parts.add(part);
                }
                Collection<BB2PartInventoryResult> results;
                try {
                    results = WarehouseServerActionManager.getInstance().findBB2PartInventoryResults(parts);
                    if (!ClientUtil.isNullObject(results)) {
                        for (BB2PartInventoryResult result : results) {
                            // cache the on hand / on order figures per part for the rows added later
                            onhandMap.put(result.getPart(), result);
                        }
                    }
                } catch (ServerActionException ex) {
                    // If the server call fails, the error is shown and loading continues, so the
                    // rows are still added, just without inventory figures.
                    ClientUtil.showException(this, ex);
                }
            }
        }
        // This runs after the cache is filled, so the elementAdded listener finds the figures as
        // each row arrives.
        super.installTableData(pvo);
    }

    public JPopupMenu getPopupMenu() {
        return getLogPopupMenu();
    }

    @Override
    protected void logAction() {
        // Opens the inventory log for the part of the selected item, which assumes a row is
        // selected.
        WorkOrderItemVO woi = (WorkOrderItemVO) getSelectedObject();
        WarehouseHomePageSearchInventoryLogPane.showInventoryLog(woi.getPartNumber(), woi.getPartType(), woi.getPartFrom());

    }

    @Override
    protected boolean hasEditPermission(BB2Node node) {

        // Users with the global update right may edit any row; everyone else may edit only rows
        // whose status is not "CLOSED".
        if (UserActionManager.canUpdateAnything()) {
            return true;
        }

        WorkOrderItemVO itemVo = (WorkOrderItemVO) node.getUserObject();

//can't change the info which belong to closed item
        if (!itemVo.getStatus().equals("CLOSED")) {
            return true;
        }

        return false;
    }

    /**
     * The ref doc, part/time detail and virtual text columns are always editable.
     */
    public boolean isCellEditable(int row, int column) {
        // The result is the inherited editability OR'd with a name test, so this override can only
        // widen editability and never restricts it.
        boolean b = super.isCellEditable(row, column);

        boolean specialCol = false;

        String columnName = this.getTableModel().getPublishedColumn(column).getName();

        // Everything up to and including the first colon is dropped before comparing; for example,
        // "a:b" becomes "b". A name with no colon gives indexOf -1, so the whole name is kept.
        columnName = columnName.substring(columnName.indexOf(":") + 1, columnName.length());

        specialCol = columnName.equals("bb2.refDoc1:refDocOnes")
                || columnName.equals("bb2.refDoc2:refDocTwoes")
                || columnName.equals("PARTANDTIMEDETAIL")
                || columnName.equals("text:");

        return b || specialCol;
    }

    /**
     * Clicking the item number opens a new WorkOrderItemUI tab loaded with that row's VO.
     */
    public static class WorkOrderItemDetailRenderer extends CenteredHyperRenderer implements CustomRenderer {

        public void actionPerformed(Component c, Object value) {
            WorkOrderItemVO item = (WorkOrderItemVO) value;
            WorkOrderItemUI ui = new WorkOrderItemUI();
            ui.setVO(item);

            AbstractMainUI.getInstance().showTab(ui);
        }
    }

    /**
     * A centered hyperlink renderer whose click shows the work instructions for the item's primary
     * key; it serves both the WOWI column and the WiSeqAndWC column.
     */
    public static class WorkOrderItemWIRenderer extends DefaultHyperRenderer implements CustomRenderer {

        public WorkOrderItemWIRenderer() {
            this.setHorizontalAlignment(CENTER);
            this.setVerticalAlignment(CENTER);
        }

        @Override
        public java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {


            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            return this;
        }

        public void actionPerformed(Component c, Object value) {

            WorkOrderItemVO item = (WorkOrderItemVO) value;
            WorkOrderItemPK pk = item.getPk();
            WorkOrderActionManager.showWorkOrderWI(ClientUtil.getClientUIForComponent(c), pk);
        }

        @Override
        public boolean isHyperLinkable(JTable table, int row, int column) {

            // The cast requires the table to be a WorkOrderItemsTable; a row with no element is
            // never linkable.
            BB2Node node =
                    (BB2Node) ((WorkOrderItemsTable) table).getElementByRowIndex(row);

            if (node == null) {
                return false;
            }

            String status = (String) node.getClientProperty("bb2.status");

            // Items that are not approved never get a link, whatever the cell value.
            if ("NOT APPROVED".equals(status)) {
                return false;
            }

            // An empty string is not linkable, and a WiSeqAndWC is linkable when
            // ClientUtil.isNullObject rejects its toString text. Any other value, null included,
            // gets no link.
            Object value = table.getValueAt(row, column);

            if (value instanceof String) {
                String s = (String) value;
                return !s.equals("");
            } else if (value instanceof WiSeqAndWC) {
                return !ClientUtil.isNullObject(value.toString());
            } else {
                return false;
            }
        }
    }
}
