/*
 * Lists the issue log for one part on one work order item, paging rows from the server and showing
 * cost totals beside them. The constructor pulls the work order item key, the part, the
 * description and the issue item number out of the selected detail row. queryFromServer,
 * getTotalCount and getInfoPaneData all send those same values to WorkOrderServerActionManager, so
 * the page rows, the row count and the totals describe the same set. The totals also feed the PDF
 * page footer and the spreadsheet total row, and both are written only when PermissionPanel
 * reports cost permission.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Part;
import bb.common.PartIssueTotalResult;
import bb.common.PartIssuedVO;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemPartDetailItemResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.PermissionPanel;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;

import jxl.write.WritableSheet;

public class WorkOrderPartIssueDetailListUI extends AbstractListUI{
    /**
     * These filter values are set once in the constructor and never changed, so every server call
     * uses the same ones.
     */
    private WorkOrderItemPK pk=null;
    private BB2Part part=null;
    private String description=null;
    /**
     * woisii is the item number of the issue key. It must be non-null, because each server call
     * passes woisii.toString().
     */
    private Short woisii;
    
    public WorkOrderPartIssueDetailListUI(WorkOrderItemPartDetailItemResult result){
        super(false);
        // The item key reuses only the work order number and item number from the issue key; the
        // issue's own item number goes into woisii below.
        pk=new WorkOrderItemPK(result.getItemIssuePk().getWorkOrderNumber(),
                result.getItemIssuePk().getWorkOrderItemNumber());
        part = new BB2Part(result.getPartPk(),result.getPartFrom());
        description=result.getDescription();
        woisii=result.getItemIssuePk().getItemNumber();
        setTitle(WorkOrderUtil
                .getString("WorkOrderPartIssueDetailListUI.PartIssuelog"));
        // The header is the localized label, a space, then part number and part type joined by a
        // comma with no space. For example, part P100 of type A gives "<label> P100,A".
        setHeaderTitle(WorkOrderUtil
                .getString("WorkOrderPartIssueDetailListUI.PartIssuelogfor")+" "
                +part.getPartPk().getPartNumber()+","+part.getPartPk().getPartType());
    }
    
    public Collection queryFromServer(int startRow, int maxResult)
    throws ServerActionException {
        // startRow and maxResult are passed straight through, so paging is done on the server
        // side.
        return WorkOrderServerActionManager.getInstance()
            .findWorkOrderIssuedDetail(pk,part,woisii.toString(),startRow, maxResult);
    }

    public int getTotalCount() throws ServerActionException {
        // This uses the same three filters as queryFromServer, which keeps the count in step with
        // the pages.
        return WorkOrderServerActionManager.getInstance()
            .getWorkOrderIssuedDetail(pk,part,woisii.toString());
    }
    
    protected boolean hasInfoPane() {
        return true;
    }
    
    public ListUIInfoPane getInfoPane() {
        return new WorkOrderPartIssueDataInfoPane();
    }
    
    public Object getInfoPaneData() throws ServerActionException {
        // The totals call is the only server call that also passes the description.
        return WorkOrderServerActionManager.getInstance()
        .getWorkOrderIssuedDetailTotal(pk, part, description,woisii.toString());
    }
    
    public PrintPageEvents getPageEvent() throws Exception {
        // The totals are fetched from the server again here, rather than taken from the info pane.
        return infoPanePrint(getInfoPaneData());
    }
    
    public PrintPageEvents infoPanePrint(final Object data) {        
        // The anonymous subclass appends the totals after the base class's end-of-page output on
        // every page.
        PrintPageEvents ppe = new PrintPageEvents(null, true) {            
            public void onEndPage(PdfWriter writer, Document document) {
                super.onEndPage(writer, document);
                // Data that is not a PartIssueTotalResult, including null, leaves only the base
                // page output.
                if (!(data instanceof PartIssueTotalResult)) {
                    return;
                }
                
                if (PermissionPanel.haveCostPermission()) { 
                    PartIssueTotalResult total = (PartIssueTotalResult) data;
                    
                    Phrase p = new Phrase();
                    // The two newlines put the totals on lines below the preceding content.
                    p.add("\n");
                    p.add("\n");
                    p.add(TemplateGenerator.getPhraseFromText(WareHouseUtil.getString("WorkOrderPartIssueDetailListUI.TotalIssuedCost"), PrintConstant.TITLE_FONT_8));
                    p.add(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(total.getTotIssuedAvgCost()), PrintConstant.VALUE_FONT_8));
                    // Four spaces separate the issued-cost pair from the standard-cost pair.
                    p.add(TemplateGenerator.getPhraseFromText("    ", PrintConstant.VALUE_FONT_8)); 
                    p.add(TemplateGenerator.getPhraseFromText(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost"), PrintConstant.TITLE_FONT_8));
                    p.add(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(total.getTotIssuedStdCost()), PrintConstant.VALUE_FONT_8));                    
                    
                    // onEndPage cannot throw the checked DocumentException, so the error is shown
                    // to the user and that page goes on without totals.
                    try {
                        document.add(p);
                    } catch (DocumentException e) {
                        ClientUtil.showException(e);
                    }
                }                         
            }
        };
        return ppe;
    }
    
    public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
        // Without totals data, nothing is written and the row is returned unchanged.
        if (!(data instanceof PartIssueTotalResult)) {
            return currentRow;
        }
        
        PartIssueTotalResult total = (PartIssueTotalResult)data;
        
        if (PermissionPanel.haveCostPermission()) {
            // Cells go into columns 0 to 3 of currentRow, in the same label and value order as the
            // info pane. The row index returned is the one passed in, in every branch.
            worker.addXLSCell(WareHouseUtil.getString("WorkOrderPartIssueDetailListUI.TotalIssuedCost"), currentRow, 0, sheet);
            worker.addXLSCell(total.getTotIssuedAvgCost(), currentRow, 1, sheet);
            worker.addXLSCell(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost"), currentRow, 2, sheet);
            worker.addXLSCell(total.getTotIssuedStdCost(), currentRow, 3, sheet);    
        }
        
        return currentRow;
    }
    
    public int getTopMargin() {
        return 120;
    }

    protected Class getVOClass() {
        return PartIssuedVO.class;
    }
    
    
}
