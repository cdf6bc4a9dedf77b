/*
 * Shows the receive records for one part on one disassemble work order item as a paged table, with
 * cost totals in an info pane and in printed and spreadsheet output. The constructor fixes a work
 * order item key, a part and a description, and every server call here passes those same three
 * values: queryFromServer fetches a page of rows, getTotalCount counts them, and getInfoPaneData
 * fetches the totals. The totals arrive as an Object array with average cost first and standard
 * cost second. The PDF page handler and the XLS export each turn null entries into zero and write
 * the totals only when the user has cost permission.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.BB2Part;
import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderItemPartDetailItemResult;
import bb.common.PartReceivedVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.PartFromRenderer;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.DWORenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class DisassembleWorkOrderPartReceiveDetailListUI extends AbstractListUI {
    /**
     * These three fields are the filter for every server query in this list and are set only in
     * the constructor.
     */
    private DisassembleWorkOrderItemPK pk = null;
    private BB2Part part = null;
    private String description = null;

    public DisassembleWorkOrderPartReceiveDetailListUI(DisassembleWorkOrderItemPartDetailItemResult itemResult) {
        super(false);
        // Only the work order number and item number are copied from the item's receive key into a
        // new item key, and that new key is what the server queries receive.
        pk = new DisassembleWorkOrderItemPK(itemResult.getItemReceivePk().getDisassembleWorkOrderNumber(),
                itemResult.getItemReceivePk().getDisassembleWorkOrderItemNumber());
        // The part is identified by its part key together with where it comes from, so the same
        // part number from different sources is filtered separately.
        part = new BB2Part(itemResult.getPartPk(), itemResult.getPartFrom());
        description = itemResult.getDescription();

        setTitle(WorkOrderUtil.getString("DisassembleWorkOrderPartReceiveDetailListUI.PartReceivelog"));
        // The header ends with the part number and part type joined by a comma, for example
        // "<title> P100,A" for part P100 of type A.
        setHeaderTitle(WorkOrderUtil.getString("DisassembleWorkOrderPartReceiveDetailListUI.PartReceivelogfor") + " "
                + part.getPartPk().getPartNumber() + "," + part.getPartPk().getPartType());
    }

    @Override
    public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        // Returns the rows from firstIndex up to length rows, using the same filter as
        // getTotalCount so that the paging and the row count agree.
        return WorkOrderServerActionManager.getInstance().findDisassembleWorkOrderReceivedDetail(pk, part,
                description, firstIndex, length);
    }

    @Override
    public int getTotalCount() throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderReceivedDetail(pk, part, description);
    }

    @Override
    protected boolean hasInfoPane() {
        return true;
    }

    @Override
    public ListUIInfoPane getInfoPane() {
        return new DisassembleWorkOrderPartReceivedDataInfoPane();
    }

    @Override
    public Object getInfoPaneData() throws ServerActionException {
        // This array is read by the info pane's setData, by the PDF page handler and by
        // printTotalXLS.
        return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderReceivedDetailTotal(pk, part,
                description);
    }

    @Override
    public PrintPageEvents getPageEvent() throws Exception {
        // The totals are fetched again from the server each time a page event is built, not taken
        // from the info pane.
        return infoPanePrint(getInfoPaneData());
    }

    /**
     * 用于打印信息面板数据.
     * 
     * @param data 信息面板中包含的数据.
     * @return PrintPageEvents
     */
    public PrintPageEvents infoPanePrint(final Object data) {
        PrintPageEvents event = new PrintPageEvents(null, true) {
            @Override
            public void onEndPage(PdfWriter writer, Document document) {
                super.onEndPage(writer, document);
                // Any data that is not an array leaves the page with only the superclass output.
                if (!(data instanceof Object[])) {
                    return;
                }
                if (PermissionPanel.haveCostPermission()) {
                    Object[] result = (Object[]) data;
                    BigDecimal avgCost = BigDecimal.ZERO;
                    BigDecimal stdCost = BigDecimal.ZERO;
                    // Going through toString lets any numeric type from the server become a
                    // BigDecimal; for example a Double 12.5 becomes "12.5" and then 12.5. A null
                    // entry stays zero.
                    if (result[0] != null) {
                        avgCost = new BigDecimal(result[0].toString());
                    }
                    if (result[1] != null) {
                        stdCost = new BigDecimal(result[1].toString());
                    }
                    Phrase phrase = new Phrase();

                    // The two line breaks put space between the page content and the totals line.
                    phrase.add("\n");
                    phrase.add("\n");

                    phrase.add(TemplateGenerator.getPhraseFromText(WareHouseUtil
                            .getString("PartsIssuedListUIInfoPane.TotalAvgCost"), PrintConstant.TITLE_FONT_8));
                    phrase.add(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(avgCost),
                            PrintConstant.VALUE_FONT_8));

                    // Four spaces of value font separate the average-cost pair from the
                    // standard-cost pair.
                    phrase.add(TemplateGenerator.getPhraseFromText("    ", PrintConstant.VALUE_FONT_8));

                    phrase.add(TemplateGenerator.getPhraseFromText(WareHouseUtil
                            .getString("PartsIssuedListUIInfoPane.TotalStdCost"), PrintConstant.TITLE_FONT_8));
                    phrase.add(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(stdCost),
                            PrintConstant.VALUE_FONT_8));
                    try {
                        document.add(phrase);
                    } catch (DocumentException e) {
                        ClientUtil.showException(e);
                    }
                }
            }
        };

        return event;
    }

    @Override
    public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker)
            throws Exception {
        // The totals go on the row passed in, in columns 0 to 3 as label, value, label, value. The
        // same row number is returned whether or not anything was written.
        if (!(data instanceof Object[])) {
            return currentRow;
        }
        Object[] result = (Object[]) data;
        BigDecimal avgCost = BigDecimal.ZERO;
        BigDecimal stdCost = BigDecimal.ZERO;
        // The values are parsed before the permission check, but they are written only when the
        // user has cost permission.
        if (result[0] != null) {
            avgCost = new BigDecimal(result[0].toString());
        }
        if (result[1] != null) {
            stdCost = new BigDecimal(result[1].toString());
        }
        if (PermissionPanel.haveCostPermission()) {
            worker.addXLSCell(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalAvgCost"), currentRow, 0, sheet);
            worker.addXLSCell(avgCost, currentRow, 1, sheet);
            worker.addXLSCell(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost"), currentRow, 2, sheet);
            worker.addXLSCell(stdCost, currentRow, 3, sheet);
        }
        return currentRow;
    }

    @Override
    public int getTopMargin() {
        return 120;
    }

    @Override
    protected Class getVOClass() {
        // Each row returned by the server is handled as a PartReceivedVO.
        return PartReceivedVO.class;
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        // The columns must be registered before the extended column is set up and before the table
        // is returned to the base class.
        table.registerElementClassAttributes(getAttributes());
        table.initExtendColumn();
        table.setEditable(true);
        return table;
    }

    /**
     * The columns are built in display order. Most property paths start with the inherited prefix,
     * while location and trackings use fixed "bb2." paths.
     */
    private ArrayList<ElementAttribute> getAttributes() {
        ArrayList<ElementAttribute> atts = new ArrayList<ElementAttribute>();

        atts.add(HyperElementTable.createClientProperty(prefix + "disassembleWorkOrderNumber",
                WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWO"), false, new DWORenderer()));
        atts.add(HyperElementTable.createClientProperty(prefix + "disassembleWorkOrderItemNumber", WareHouseUtil
                .getString("PartIssuedVO.Item"), false, new CenteredRenderer()));
        // This column binds a composite of part number, part type and part origin, so
        // BB2PartRenderer receives all three values in one cell.
        atts.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
                WareHouseUtil.getString("PartIssuedVO.Part"), false, new BB2PartRenderer()));
        atts.add(HyperElementTable.createClientProperty(prefix + "partFrom", WareHouseUtil
                .getString("PartIssuedVO.PartFrom"), false, new PartFromRenderer()));
        ElementAttribute attribute = HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil
                .getString("PartIssuedVO.Description"), false);
        // Description is the column that takes up any extra table width.
        attribute.setExtraWidthAssignable(true);
        atts.add(attribute);
        atts.add(HyperElementTable.createClientProperty(prefix + "qtyReceived", WareHouseUtil
                .getString("ReceiverItemVO.TotalQty"), false, new RightRenderer()));
        atts.add(HyperElementTable.createClientProperty("bb2.locate", WareHouseUtil
                .getString("TransferShipperItemsTable.Location"), false));
        // The trackings column exists only when the company setting enables tracking. It is the
        // only column created with the true flag and with a map renderer and editor given by class
        // name.
        if (CompanySettingsUtil.isEnableTracking()) {
            atts.add(HyperElementTable.createClientProperty("bb2.trackings", QualityUtil
                    .getString("TrackingHomepage.Title"), true, null, MapRenderer.class.getName(), MapEditor.class
                    .getName()));
        }
        atts.add(HyperElementTable.createClientProperty(prefix + "unit", WareHouseUtil.getString("PartIssuedVO.Unit"),
                false, new CenteredRenderer()));
        atts.add(HyperElementTable.createClientProperty(prefix + "dateReceived", WareHouseUtil
                .getString("RmaReceivingListUI.DateReceived"), false, new DateRenderer()));
        atts.add(HyperElementTable.createClientProperty(prefix + "operator", WareHouseUtil
                .getString("PartIssuedVO.Operator"), false));
        atts.add(HyperElementTable.createClientProperty(prefix + "serial", WareHouseUtil
                .getString("PartIssuedVO.Serial"), false));
        atts.add(HyperElementTable.createClientProperty(prefix + "lot", WareHouseUtil.getString("PartIssuedVO.Lot"),
                false));

        return atts;
    }
}
