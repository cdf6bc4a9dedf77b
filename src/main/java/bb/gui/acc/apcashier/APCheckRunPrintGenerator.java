/*
 * Renders a check run to PDF through iText: a centered title with the run number, then the run's
 * tree table turned into a PdfPTable. The run is taken from the setting pane's data at
 * construction time, so the pane must already have loaded it.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import twaver.TDataBox;

public class APCheckRunPrintGenerator extends TemplateGenerator{
    APCheckRunPrintSettingPane parent;
    Font columnFont = PrintConstant.COLUMN_FONT;
    Font valueFont = PrintConstant.VALUE_FONT;
    AccountPayableCheckRunVO vo;
    APCheckRunDetailUITreeTable table;
    public APCheckRunPrintGenerator(APCheckRunPrintSettingPane settingPane){
        parent= settingPane;
        vo = (AccountPayableCheckRunVO)settingPane.getData();
    }
    /**
     * Answers true for every document built by this generator.
     */
    protected boolean shouldRotate(){
     return true;
   }
    
    protected void addItemTable(Document document) throws Exception {
        Paragraph title = new Paragraph();
        title.add(getPhraseFromText(AccountingUtil
                .getString("APCheckRunPrintGenerator.APCheckRun")
                +" "+vo.getCheckRunNumber(), columnFont));
        title.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(title);
        title.setSpacingBefore(2);
        
        // An empty centered paragraph adds a blank line below the title.
        title = new Paragraph();
        title.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(title);
        title.setSpacingBefore(2);
        TDataBox box = new TDataBox(AccountingUtil
                .getString("APSetupWirePaymentTreeUI.CheckRun"));
       // Built with isAP true, so every run printed here uses the AP column definition.
       table = new APCheckRunDetailUITreeTable(box, true);
       table.getDataBox().setName(vo.getCheckRunNumber());
       table.setVO(vo.getCheckRunItems());
       ItextTableBuilder builder = new ItextTableBuilder(document, table);
       PdfPTable itemsTable  = builder.getItextTable();
       // These are relative widths, one per column; iText's setWidths rejects an array whose
       // length differs from the table's column count.
       int[] width= {100,40, 50,95,80,95,55,45,45,50};
       itemsTable.setWidths(width);
       document.add(itemsTable);
    }
    
}
