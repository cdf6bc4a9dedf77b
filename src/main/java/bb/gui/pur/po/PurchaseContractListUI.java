/*
 * Shows purchase contract results in a HyperElementTable and formats each cell for the screen, for
 * Excel sheets built with jxl and for PDF cells built with iText. createTable binds columns to
 * properties of BB2Node elements, each with a localized header and a renderer. The twelve monthly
 * amount columns work differently: their renderer ignores the cell value and reads an amount by
 * key from the row result's map. The three nested renderers each produce the same text in all
 * three output forms, with the differences noted on each. The paging hooks return a fixed count of
 * 1 and a null collection, so they supply no rows themselves.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderContractResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.renderer.PoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.format.Alignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class PurchaseContractListUI extends AbstractListUI {
    public PurchaseContractListUI() {
        super(false);
    }

    /**
     * Returns a fixed 1 for any data; the count is not computed from the rows.
     */
    public int getTotalCount() throws ServerActionException {
        return 1;
    }

    protected Class getVOClass() {
        return PurchaseOrderContractResult.class;
    }

    /**
     * Returns null for every firstIndex and maxLength; this hook fetches nothing from the server.
     */
    public Collection queryFromServer(int firstIndex, int maxLength)
                               throws ServerActionException {
        return null;
    }

    /**
     * Columns appear in the order their attributes are added to att. Most columns read a
     * "bb2."-prefixed property and use a renderer instance, while the monthly columns name their
     * renderer by class.
     */
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();


        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();

        // The monthly columns below leave this prefix off their names. Their text comes from
        // PurchaseContractRenderer's map lookup, not from the named value.
        String prefix = "bb2.";

        // ContractTotalRenderer replaces the literal value "Total" with its localized label, so
        // the totals row reads in the user's language.
        att.add(HyperElementTable.createClientProperty(prefix + "contract", PurchasingUtil.getString("PurchaseContractListUI.Contract"),
                                                   false, new ContractTotalRenderer())); //合同类型

        att.add(HyperElementTable.createClientProperty(prefix + "purchaseOrderNumber",
                PurchasingUtil.getString("PurchaseContractListUI.PurchaseOrderNumber"), false, new PoRenderer())); //采购编号


        att.add(HyperElementTable.createClientProperty(prefix + "requester",
                PurchasingUtil.getString("PurchaseContractListUI.Requester"), false, new LeftRenderer())); //申请人

        att.add(HyperElementTable.createClientProperty(prefix + "purchaseRequestNumber",
                PurchasingUtil.getString("PurchaseContractListUI.PurchaseRequestNumber"), false, new CenteredRenderer())); //采购请购

        att.add(HyperElementTable.createClientProperty(prefix + "vendorSO",
                PurchasingUtil.getString("PurchaseContractListUI.VendorSO"), false, new CenteredRenderer())); //供应商申请单

        att.add(HyperElementTable.createClientProperty(prefix + "projectNumber",
                PurchasingUtil.getString("PurchaseContractListUI.ProjectNumber"), false, new CenteredRenderer())); //项目编号

        att.add(HyperElementTable.createClientProperty(prefix + "purchaseContent",
                PurchasingUtil.getString("PurchaseContractListUI.PurchaseContent"), false, new LeftRenderer(), true)); //采购内容

        att.add(HyperElementTable.createClientProperty(prefix + "type",
                PurchasingUtil.getString("PurchaseContractListUI.Type"), false, new CenteredRenderer())); //类型

        att.add(HyperElementTable.createClientProperty(prefix + "budgetAmount", PurchasingUtil.getString("PurchaseContractListUI.BudgetAmount"),
                                                   false, new NumberwithTwoRenderer())); //预算金额

        att.add(HyperElementTable.createClientProperty(prefix + "contractAmount",
                PurchasingUtil.getString("PurchaseContractListUI.ContractAmount"), false, new NumberwithTwoRenderer())); //合同金额

        att.add(HyperElementTable.createClientProperty(prefix + "vendor",
                PurchasingUtil.getString("PurchaseContractListUI.Vendor"), false, new CenteredRenderer())); //供应商名称

        att.add(HyperElementTable.createClientProperty(prefix + "purchaseMethod",
                PurchasingUtil.getString("PurchaseContractListUI.PurchaseMethod"), false, new CenteredRenderer())); //采购方式


        att.add(HyperElementTable.createClientProperty(prefix + "submitDate",
                PurchasingUtil.getString("PurchaseContractListUI.SubmitDate"), false, new DateRenderer())); //提交时间

        att.add(HyperElementTable.createClientProperty(prefix + "buyer",
                PurchasingUtil.getString("PurchaseContractListUI.Buyer"), false, new CenteredRenderer())); //合同采购人

        att.add(HyperElementTable.createClientProperty(prefix + "contractPeriod",
                PurchasingUtil.getString("PurchaseContractListUI.ContractPeriod"), false, new CenteredRenderer())); //合同期限

        att.add(HyperElementTable.createClientProperty(prefix + "contractDate",
                PurchasingUtil.getString("PurchaseContractListUI.contractDate"), false, new DateRenderer())); //合同生效时间

        att.add(HyperElementTable.createClientProperty(prefix + "arrivalDate",
                PurchasingUtil.getString("PurchaseContractListUI.ExpectDeliveryDate"), false, new DateRenderer())); //要求到货时间

        // PurchaseContractStatusRenderer turns the raw status into a localized resource key and
        // falls back to the raw text on screen when no translation exists.
        att.add(HyperElementTable.createClientProperty(prefix + "arrivalStatus",
                PurchasingUtil.getString("PurchaseContractListUI.ArrivalStatus"), false, new PurchaseContractStatusRenderer())); //到货状态

        att.add(HyperElementTable.createClientProperty(prefix + "storageDate",
                PurchasingUtil.getString("PurchaseContractListUI.StorageDate"), false, new DateRenderer())); //入库时间


        //月采购量需求
        att.add(HyperElementTable.createClientProperty("januaryAmount",
                PurchasingUtil.getString("PurchaseContractListUI.JanuaryAmount"), false, PurchaseContractRenderer.class.getName() + "@1")); //一月采购量

        // Monthly columns give the renderer as a class name with an "@" suffix holding the month
        // number (1 to 12), not as an instance. PurchaseContractRenderer's only constructor takes
        // a String key, which it looks up in each row's map.
        att.add(HyperElementTable.createClientProperty("fabruaryAmount",
                PurchasingUtil.getString("PurchaseContractListUI.FabruaryAmount"), false, PurchaseContractRenderer.class.getName() + "@2")); //二月采购量

        att.add(HyperElementTable.createClientProperty("marchAmount",
                PurchasingUtil.getString("PurchaseContractListUI.MarchAmount"), false, PurchaseContractRenderer.class.getName() + "@3")); //三月采购量

        att.add(HyperElementTable.createClientProperty("aprilAmount",
                PurchasingUtil.getString("PurchaseContractListUI.AprilAmount"), false, PurchaseContractRenderer.class.getName() + "@4")); //四月采购量

        att.add(HyperElementTable.createClientProperty("mayAmount",
                PurchasingUtil.getString("PurchaseContractListUI.MayAmount"), false, PurchaseContractRenderer.class.getName() + "@5")); //五月采购量

        att.add(HyperElementTable.createClientProperty("juneAmount",
                PurchasingUtil.getString("PurchaseContractListUI.JuneAmount"), false, PurchaseContractRenderer.class.getName() + "@6")); //六月采购量

        att.add(HyperElementTable.createClientProperty("julyAmount",
                PurchasingUtil.getString("PurchaseContractListUI.JulyAmount"), false, PurchaseContractRenderer.class.getName() + "@7")); //七月采购量

        att.add(HyperElementTable.createClientProperty("augustAmount",
                PurchasingUtil.getString("PurchaseContractListUI.AugustAmount"), false, PurchaseContractRenderer.class.getName() + "@8")); //八月采购量

        att.add(HyperElementTable.createClientProperty("septemberAmount",
                PurchasingUtil.getString("PurchaseContractListUI.SeptemberAmount"), false, PurchaseContractRenderer.class.getName() + "@9")); //九月采购量

        att.add(HyperElementTable.createClientProperty("octoberAmount",
                PurchasingUtil.getString("PurchaseContractListUI.OctoberAmount"), false, PurchaseContractRenderer.class.getName() + "@10")); //十月采购量

        att.add(HyperElementTable.createClientProperty("novemberAmount",
                PurchasingUtil.getString("PurchaseContractListUI.NovemberAmount"), false, PurchaseContractRenderer.class.getName() + "@11")); //十一月采购量

        att.add(HyperElementTable.createClientProperty("decemberAmount",
                PurchasingUtil.getString("PurchaseContractListUI.DecemberAmount"), false, PurchaseContractRenderer.class.getName() + "@12")); //十二月采购量

        // The yearly and not-yet-stored totals return to prefixed properties with the shared
        // two-decimal renderer.
        att.add(HyperElementTable.createClientProperty(prefix + "yearStorageAmount",
                PurchasingUtil.getString("PurchaseContractListUI.YearStorageAmount"), false, new NumberwithTwoRenderer())); //年入库额
        att.add(HyperElementTable.createClientProperty(prefix + "noStorageAmount", PurchasingUtil.getString("PurchaseContractListUI.NoStorageAmount"),
                                                   false, new NumberwithTwoRenderer())); //未入库额


        // The attribute list is registered for BB2Node elements before initExtendColumn is called
        // on the same table.
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;
    }
    
    /**
     * Renders one month's amount, right-aligned with two decimals, and uses the same map lookup
     * for the screen, Excel and PDF outputs. Because the amount comes from the row object, the
     * cell value passed in plays no part in the text.
     */
    public static class PurchaseContractRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {
        /**
         * The key is looked up in the result map. It starts empty and is replaced by the
         * constructor argument.
         */
        String key = "";
        public PurchaseContractRenderer(String key) {
            super();
            setHorizontalAlignment(RIGHT);
            this.key = key;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column) {
            // The super call sets the colours, font and border for the selection and focus state.
            // The text is then overwritten below.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // For any other JTable the default text set by super, the value's toString, is left in
            // place.
            if (table instanceof HyperElementTable) {
                HyperElementTable htable = (HyperElementTable) table;
                // The row's user object must be a PurchaseOrderContractResult; any other type
                // throws ClassCastException here.
                PurchaseOrderContractResult result =
                        (PurchaseOrderContractResult) htable.getElementByRowIndex(row).getUserObject();

                BigDecimal amount = getText(result, key);

                String text = ClientUtil.getNumberStringWithTwoDigits(amount);

                setVerticalAlignment(TOP);
                setText(text);
                setToolTipText(text);
            }
            return this;
        }

        /**
         * Returns BigDecimal.ZERO when the map is empty or lacks the key, and otherwise returns
         * the stored entry. With map {"3"=150.00}, key "3" gives 150.00 and key "4" gives 0.
         * getMap must not return null, since size() is called on it. A stored entry that is not a
         * BigDecimal fails the cast.
         */
        public static BigDecimal getText(
                                    PurchaseOrderContractResult result, String key) {

            BigDecimal amount = BigDecimal.ZERO;
            HashMap map = result.getMap();
            // This size check only skips the key lookup. An empty map would also fail contains, so
            // the result is the same.
            if (map.size() > 0) {
                Set keys = map.keySet();
                if (keys.contains(key))
                    amount = (BigDecimal) map.get(key);
            }
            return amount;
        }

        /**
         * For a vo that is not a PurchaseOrderContractResult, the cell holds the two-digit
         * formatting of zero.
         */
        public void addPrintExcelCell(int colums, int row, Object vo, Object value,
                WritableCellFormat format, WritableSheet sheet) throws Exception {
            BigDecimal text = BigDecimal.ZERO;
            if (vo instanceof PurchaseOrderContractResult) {
                PurchaseOrderContractResult result = (PurchaseOrderContractResult) vo;
                text = getText(result, key);

            }
            // The passed format is copied so that the wrap and right alignment apply only to this
            // cell and do not change the shared format object.
            WritableCellFormat cellFormat = new WritableCellFormat(format);
            cellFormat.setWrap(true);
            cellFormat.setAlignment(Alignment.RIGHT);
            Label cell = new Label(colums, row, ClientUtil.getNumberStringWithTwoDigits(text), cellFormat);
            sheet.addCell(cell);
        }

        /**
         * Returns an empty cell with no phrase when vo is not a PurchaseOrderContractResult.
         * Otherwise the cell shows the same two-digit text as the screen.
         */
        public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
            PdfPCell cell = new PdfPCell();

            if (vo instanceof PurchaseOrderContractResult) {
                PurchaseOrderContractResult result = (PurchaseOrderContractResult) vo;
                BigDecimal amount = getText(result, key);

                String text = ClientUtil.getNumberStringWithTwoDigits(amount);
                cell.setPhrase(TemplateGenerator.getPhraseFromText(text, font));
            }
            return cell;
        }
    }

    /**
     * Maps a status value to a resource key by removing all spaces and slashes and prefixing
     * "PurchaseContractStatusRenderer.". For example, "Partially Received/Open" becomes
     * "PurchaseContractStatusRenderer.PartiallyReceivedOpen".
     */
    public static class PurchaseContractStatusRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {
        public PurchaseContractStatusRenderer() {
            super();
            setHorizontalAlignment(CENTER);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Values that ClientUtil.isNullObject treats as empty produce blank text.
            if (!ClientUtil.isNullObject(value)) {
                String str =
                        PurchasingUtil.getString("PurchaseContractStatusRenderer." + value.toString().replaceAll(" ", "").replaceAll("/",
                                                                                                                                   ""));
                // show the raw value when no translation exists for the key
                if (str.equals("PurchaseContractStatusRenderer." +
                               value.toString().replaceAll(" ", "").replaceAll("/", ""))) {
                    setText(value.toString());
                } else {
                    setText(PurchasingUtil.getString("PurchaseContractStatusRenderer." +
                                                     value.toString().replaceAll(" ", "").replaceAll("/",
                                                                                                     "")));
                }
            } else {
                setText("");
            }

            return this;
        }

        /**
         * A null value writes an empty label. Otherwise the localized text is written as returned,
         * without the raw-value fallback the screen uses. If isNullObject rejects the string, no
         * cell is added at all.
         */
        public void addPrintExcelCell(int colums, int row, Object vo, Object value,
                                      WritableCellFormat format,
                                      WritableSheet sheet) throws Exception {
            if (value == null) {
                sheet.addCell(new Label(colums, row, "", format));
                return;
            }
            if (!ClientUtil.isNullObject(value.toString())) {
                sheet.addCell(new Label(colums, row,
                                        PurchasingUtil.getString("PurchaseContractStatusRenderer." +
                                                                 value.toString().replaceAll(" ", "").replaceAll("/", "")),
                                                                 format));
            }


        }

        /**
         * A null value returns an empty cell. If isNullObject rejects the string, the empty cell
         * is also returned. Otherwise the cell holds the localized status phrase, again without
         * the screen's raw-value fallback.
         */
        public PdfPCell getPrintCell(Object vo, Object value,
                                     Font font) throws Exception {
            PdfPCell cell = new PdfPCell();

            if (value == null) {
                return cell;
            }
            if (!ClientUtil.isNullObject(value.toString())) {
                Phrase system =
                    TemplateGenerator.getPhraseFromText(PurchasingUtil.getString("PurchaseContractStatusRenderer." +
                                                                                 value.toString().replaceAll(" ", "").replaceAll("/",
                                                                                                                                 "")),
                                                                                 font);
                cell = new PdfPCell(system);
            }

            return cell;
        }
    }
    /**
     * Passes contract values through unchanged except the literal "Total", which becomes a
     * localized label. In PDF output only that row receives text.
     */
    public static class ContractTotalRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {
        public ContractTotalRenderer() {
            super();
            setHorizontalAlignment(LEFT);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Comparing from the "Total" literal handles a null value without throwing.
            if("Total".equals(value)){
                setText(PurchasingUtil.getString("ContractTotalRenderer.Total"));
            }
            return this;
        }


        /**
         * Values other than "Total" are written via toString, so value must not be null here.
         */
        public void addPrintExcelCell(int colums, int row, Object vo, Object value,WritableCellFormat format, WritableSheet sheet) throws Exception {
            if("Total".equals(value)){
                sheet.addCell(new Label(colums, row,
                                        PurchasingUtil.getString("ContractTotalRenderer.Total"),
                                                                 format));
            }else
                sheet.addCell(new Label(colums, row,value.toString(),
                                        format));
        }

        /**
         * For any value other than "Total", including null, an empty cell is returned.
         */
        public PdfPCell getPrintCell(Object vo, Object value,
                                     Font font) throws Exception {
            PdfPCell cell = new PdfPCell();
            if("Total".equals(value)){
                Phrase system =
                    TemplateGenerator.getPhraseFromText(PurchasingUtil.getString("ContractTotalRenderer.Total"),font);
                cell = new PdfPCell(system);
            }
            return cell;
        }
    }
    
}
