/*
 * Provides the home-page search form for issued parts and a PDF generator that prints issue
 * records. The constructors lay out labelled search inputs, adding a branch-warehouse picker only
 * when the company setting enables it, and prefill order, work order, item, picker and date range.
 * getSearchResultUI returns an InventoryHomePagePartsIssuedListUI built around this pane.
 * IssuingRecordTemplateGenerator takes already-fetched PartIssuedListResult rows, groups them by
 * order number, and lays each group out on fixed-size pages of up to six lines. Each page carries
 * its own header block and cost subtotal, drawn as strings at absolute positions measured from the
 * page top.
 */
package bb.gui.ware.inventory;

import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartIssuedListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.gl.GLPrintGenerator;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ProjectComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.WarehousePickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class InventoryHomePagePartsIssuedPane extends HomePageMultiRowSearchPane
{
    
    /**
     * Opens with empty order, work order and item fields, a blank picker, and a date range from
     * ClientUtil.getMonthFirstDay() to the value of BB2TimeFactory.getBB2Time().
     */
    public InventoryHomePagePartsIssuedPane()
    {
        this(null, null, null, ClientUtil.getMonthFirstDay(), BB2TimeFactory.getBB2Time(), "");
    }

    public InventoryHomePagePartsIssuedPane(String orderNumber, String workOrderNumber, String workOrderItem, Date fromDate, Date toDate, String picker) 
    {
        super(WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Search"));
        // Labels and components are parallel arrays, so getInputComponent indexes follow label
        // order: 0 order number, 2 work order, 3 item, 6 picker. With branch warehouses the
        // WarehousePickPane sits at 9 and pushes the date pickers to 10 and 11; otherwise they are
        // 9 and 10. Any change to either array must update the index casts below.
        if(CompanySettingServerActionManager.getInstance().isUseBranchWarehouse())
        {
            initComponent(new String[]{WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.OrderNumber"),
                    ClientUtil.getAddressDescriptionID(true),
                    WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.WorkOrder"),
                    WareHouseUtil.getString("ShippingHomeIssueWOPane.Item"),
                    WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Project"),
                    WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.RelatedDoc"),
                    WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.picker"),
                    WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Part"),
                    WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartType"),
                    WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.BranchWarehouse"),
                    GeneralUtil.getString("General.FromDateSemicolon"),
                    GeneralUtil.getString("General.ToDateSemicolon")}, 
                    new JComponent[]{new JTextField(), 
                    new AddressBrowserPickPane(
                            new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}), 
                    new JTextField(),
                    new JTextField(),
                    new ProjectComboBox(),
                    new JTextField(),
                    new JTextField(),
                    new PartNumberBrowsePane(), 
                    new PartTypeWithAllComboBox(), 
                    new WarehousePickPane(), 
                    new JDatePicker(ClientUtil.getMonthFirstDay()), 
                    new JDatePicker()});
            // A null text argument leaves its field empty. The date pickers are set
            // unconditionally, so the dates passed in replace the defaults given to the
            // JDatePicker constructors.
            if (orderNumber != null)
            {
                ((JTextField) getInputComponent(0)).setText(orderNumber);
            }
            if (workOrderNumber != null)
            {
	            ((JTextField) getInputComponent(2)).setText(workOrderNumber);
            }
            if (workOrderItem != null)
            {
                ((JTextField) getInputComponent(3)).setText(workOrderItem);
            }
            if (picker != null)
            {
                ((JTextField) getInputComponent(6)).setText(picker);
            }
            ((JDatePicker) getInputComponent(10)).setSelectedDate(fromDate);
            ((JDatePicker) getInputComponent(11)).setSelectedDate(toDate);
        }
        else
        {
            initComponent(new String[]{WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.OrderNumber"),
                    ClientUtil.getAddressDescriptionID(true),
                    WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.WorkOrder"),
                    WareHouseUtil.getString("ShippingHomeIssueWOPane.Item"),
                    WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Project"),
                    WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.RelatedDoc"),
                    WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.picker"),
                    WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Part"),
                    WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartType"),
                    GeneralUtil.getString("General.FromDateSemicolon"),
                    GeneralUtil.getString("General.ToDateSemicolon")}, 
                    new JComponent[]{new JTextField(), 
                    new AddressBrowserPickPane(
                            new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}), 
                    new JTextField(),
                    new JTextField(),
                    new ProjectComboBox(),
                    new JTextField(),
                    new JTextField(),
                    new PartNumberBrowsePane(), 
                    new PartTypeWithAllComboBox(), 
                    new JDatePicker(ClientUtil.getMonthFirstDay()), 
                    new JDatePicker()});
            if (orderNumber != null)
            {
                ((JTextField) getInputComponent(0)).setText(orderNumber);
            }
            if (workOrderNumber != null)
            {
	            ((JTextField) getInputComponent(2)).setText(workOrderNumber);
            }
            if (workOrderItem != null)
            {
                ((JTextField) getInputComponent(3)).setText(workOrderItem);
            }
            if (picker != null)
            {
                ((JTextField) getInputComponent(6)).setText(picker);
            }
            ((JDatePicker) getInputComponent(9)).setSelectedDate(fromDate);
            ((JDatePicker) getInputComponent(10)).setSelectedDate(toDate);
        }
    }    

    /**
     * Builds a new list UI on each call, passing this pane to it;
     * InventoryHomePagePartsIssuedListUI must be a subtype of PartsIssuedListUI for the assignment
     * to compile.
     */
    public ClientUI getSearchResultUI() throws ServerActionException 
    {
        PartsIssuedListUI ui = new InventoryHomePagePartsIssuedListUI(this);
            
        return ui;
    }

    /**
     * Builds the issue-record PDF by absolute positioning rather than flowing text: addCustomInfo
     * collects positioned strings for one page at a time, and writeOnePage draws them.
     */
    public class IssuingRecordTemplateGenerator extends TemplateGenerator
    {
        /**
         * inventory, title and save are fixed texts repeated in every page header, at (4.72, 2.3),
         * (13.0, 1.9) and (20.8, 12.0) respectively.
         */
        String inventory = "";
        String save = "";
        /**
         * Reassigned for every non-null result but read only when a header is added, so the header
         * shows the vendor of the row that starts the page.
         */
        String vendorName = "";
        String title = "";
        Collection<PartIssuedListResult> results = null;

        /**
         * The collection reference is stored as given and only iterated when addCustomInfo runs,
         * so it must be non-null by then.
         */
        public IssuingRecordTemplateGenerator(String inventory, String save, String title, Collection results)
        {
            this.inventory = inventory;
            this.save = save;
            this.title = title;
            this.results = results;
        }

        /**
         * Rows are first grouped into per-order lists, then each group is paged six rows at a
         * time. The running sum and the row counter i reset with every page, so a printed subtotal
         * covers one page, not the whole order.
         */
        protected void addCustomInfo(PdfWriter writer, Document pdf) throws Exception
        {
            Iterator iter = results.iterator();
            int size = results.size();
            ArrayList<GLPrintGenerator.PrintPositionData> datas = new ArrayList<GLPrintGenerator.PrintPositionData>();

            // group the results by order number
            HashMap map = new HashMap();
            // th is the vertical spacing between detail rows; row i is placed at y = 6 + 0.8 * i,
            // so rows 0 to 5 span y 6.0 to 10.0, above the subtotal line at y 11.
            float th = 0.8f;
            while(iter.hasNext())
            {
                PartIssuedListResult result = (PartIssuedListResult) iter.next();
                // Results whose order numbers are equal share one list.
                if(map.containsKey(result.getOrderNumber()))
                {
                    ArrayList list = (ArrayList) map.get(result.getOrderNumber());
                    list.add(result);
                    map.put(result.getOrderNumber(), list);
                }
                else
                {
                    ArrayList list = new ArrayList();
                    list.add(result);
                    map.put(result.getOrderNumber(), list);
                }
            }

            // Groups are printed in HashMap key order, which need not match the input order or
            // numeric order.
            Object[] set = map.keySet().toArray();

            for(int k = 0; k < set.length; k++)
            {
                ArrayList list = (ArrayList) map.get(set[k]);

                iter = list.iterator();
                int i = 0;
                BigDecimal sum = BigDecimal.ZERO;
                while(iter.hasNext())
                {
                    PartIssuedListResult result = (PartIssuedListResult) iter.next();
                    if (result != null)
                    {
                        // Looked up per result; vendorName is blank when the lookup returns null.
                        CustomerVendorAddressVO vendor = AddressServerActionManager.getInstance().getVendorById(result.getVendorId());
                        if (vendor != null)
                        {
                            vendorName = vendor.getName();
                        }
                        else
                        {
                            vendorName = "";
                        }
                    }

                    sum = sum.add(result.getStdCostSubTotal(CompanySettingsUtil.getDecimalLength()));
                    // i is 0 at the start of each group and of each continuation page. Every page
                    // therefore repeats inventory, title, work order.item, order number, picker,
                    // save, vendor and the date on which the PDF is generated.
                    if(i == 0)
                    {
                        datas.add(new GLPrintGenerator.PrintPositionData(4.72f, 2.3f, inventory, 12f, true));
                        datas.add(new GLPrintGenerator.PrintPositionData(13.0f, 1.9f, title, 15f, true));
                        datas.add(new GLPrintGenerator.PrintPositionData(22.3f, 2.3f, result.getWorkOrderNumber() + "." + result.getWorkOrderItemNumber(), 12f, true));
                        datas.add(new GLPrintGenerator.PrintPositionData(22.3f, 3.1f, result.getOrderNumber() + "", 12f, true));
                        datas.add(new GLPrintGenerator.PrintPositionData(12.1f, 12.0f, result.getPicker(), 12f, true));
                        datas.add(new GLPrintGenerator.PrintPositionData(20.8f, 12.0f, save, 12f, true));
                        datas.add(new GLPrintGenerator.PrintPositionData(4.72f, 3.1f, vendorName, 12f, true));
                        datas.add(new GLPrintGenerator.PrintPositionData(13.1f, 3.1f, ClientUtil.getChineseFormatDateString(new Date()), 12f, true));
                    }

                    // Detail columns left to right: project, part and description, unit, quantity,
                    // unit cost, subtotal, location.
                    String project = result.getProject();
                    // Clipped to five characters to fit the project column; a null project prints
                    // blank.
                    if (project == null)
                    {
                        project = "";
                    }
                    if (project.length() > 5)
                    {
                        project = project.substring(0, 5);
                    }
                    datas.add(new GLPrintGenerator.PrintPositionData(1.9f, 6f + th * i, project, 8f, true));

                    // Part number and description are joined with a comma and cut to 28
                    // characters; for example, a 10-character part number plus a 30-character
                    // description gives 41 characters, of which the first 28 print.
                    String data = result.getPartNumber() + "," + result.getDescription();
                    if (data.length() > 28)
                    {
                        data = data.substring(0, 28);
                    }
                    datas.add(new GLPrintGenerator.PrintPositionData(3.5f, 6f + th * i, data, 10f, true));
                    datas.add(new GLPrintGenerator.PrintPositionData(9.9f, 6f + th * i, result.getUnit(), 10f, true));
                    // Quantity drops trailing zeros. Unit cost and subtotal print with two
                    // decimals and pass through PermissionPanel.getCost, while sum accumulates
                    // each subtotal at the company decimal length and is rounded to two decimals
                    // only when printed.
                    datas.add(new GLPrintGenerator.PrintPositionData(12.2f, 6f + th * i, ClientUtil.getNumberStringWithoutEndZero(result.getQtyIssued()), 10f, true));
                    datas.add(new GLPrintGenerator.PrintPositionData(14.5f, 6f + th * i, PermissionPanel.getCost(ClientUtil.getNumberString(result.getStdCost(), 2)), 10f, true));
                    datas.add(new GLPrintGenerator.PrintPositionData(18.2f, 6f + th * i, PermissionPanel.getCost(ClientUtil.getNumberString(result.getStdCostSubTotal(CompanySettingsUtil.getDecimalLength()), 2)), 10f, true));
                    datas.add(new GLPrintGenerator.PrintPositionData(21.7f, 6f + th * i, result.getLocate(), 8f, true));
                    
                    // a page holds at most six lines
                    if(i == 5 || !iter.hasNext())
                    {
                        datas.add(new GLPrintGenerator.PrintPositionData(16.2f, 11f, ClientUtil.getNumberString(sum, 2), 8f, true));
                        writeOnePage(writer, pdf, datas);
                        sum = BigDecimal.ZERO;
                    }
                    i ++;
                    
                    // datas must be cleared here because it still holds the previous page's
                    // strings; otherwise writeOnePage would draw them again on the next page.
                    if((i > 5) || (!iter.hasNext()))
                    {
                        datas.clear();
                        pdf.newPage();
                        i = 0;
                    }
                }
                 
            }
        }

        /**
         * Each string gets its own PdfTemplate placed on the writer's direct content, so placement
         * depends only on the given coordinates and pdf.top(), not on the document's text flow.
         */
        private void writeOnePage(PdfWriter writer, Document pdf, ArrayList<GLPrintGenerator.PrintPositionData> datas) throws Exception 
        
        	{
        PdfContentByte cb = writer.getDirectContent();
        for(Iterator<GLPrintGenerator.PrintPositionData> it = datas.iterator(); it.hasNext();)
        {
            GLPrintGenerator.PrintPositionData data = it.next();
            // Coordinates flagged as centimetres are scaled by 28.353 points per unit. y is
            // measured downward from pdf.top(). Right-aligned items are shifted left by their text
            // width, so x marks their right edge.
            float scale = data.isUseUnitCm() ? 28.353F : 1.0F;
            String str = data.getPrintData();
            float dateLen = TemplateGenerator.getWidthPoint(str, (int)data.getSize());
            // The template is twice the measured text width and at least 16 points tall, and text
            // is set 4 points above its bottom edge.
            PdfTemplate header = cb.createTemplate(dateLen * 2.0F, data.getSize() <= 16F ? 16F : data.getSize());
            if(data.getAlign().equals("right"))
                cb.addTemplate(header, (data.getX() * scale) - dateLen, pdf.top() - (data.getY() * scale));
            else
                cb.addTemplate(header, data.getX() * scale, pdf.top() - (data.getY() * scale));
            header.beginText();
            header.setTextMatrix(0F, 4F);
            TemplateGenerator.showText(header, str, false, (int)data.getSize(), PrintConstant.BASE_FONT);
            header.endText();
        }

    }

        /**
         * Fixed 766 by 357 point page; all four margin getters below return 0.
         */
        protected Rectangle getPageSize()
    {
        return new Rectangle(766f, 357f);
    }

    public int getMarinBottom()
    {
        return 0;
    }

    public int getMarinLeft()
    {
        return 0;
    }

    public int getMarinRight()
    {
        return 0;
    }

    public int getMarinTop()
    {
        return 0;
    }

    /**
     * A plain PdfPageEventHelper has empty callbacks, so no page-event drawing is added to these
     * pages.
     */
    protected PdfPageEventHelper getPageEvent()
    {
        return new PdfPageEventHelper();
    }
}
}
