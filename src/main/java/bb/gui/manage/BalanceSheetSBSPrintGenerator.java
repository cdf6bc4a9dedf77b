/*
 * Renders a side-by-side balance sheet result into a PDF document: first a centered heading with
 * the result's month-year, then six titled tables for current assets, fixed assets, other assets,
 * current liabilities, long-term liabilities and owners' equity. For each section, addItemTable
 * builds a tree-table pane that is never shown on screen and loads that section's list from the
 * result by property name. It then passes the tree to ItextTableBuilder to get a PdfPTable. The
 * constructor only stores the result, and addItemTable, the TemplateGenerator hook that receives
 * the document, reads it, so the result must be non-null.
 */
package bb.gui.manage;

import bb.common.BalanceSheetSideBySideResult;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

public class BalanceSheetSBSPrintGenerator extends TemplateGenerator {

    Font columnFont = PrintConstant.COLUMN_FONT;
    Font valueFont = PrintConstant.VALUE_FONT;
    /**
     * Supplies the month-year for the heading and the six section lists; it is set once in the
     * constructor and only read afterwards.
     */
    BalanceSheetSideBySideResult result;

    public BalanceSheetSBSPrintGenerator(BalanceSheetSideBySideResult result) {
        this.result = result;
    }

    @Override
    protected void addItemTable(Document document) throws Exception {
        Paragraph head = new Paragraph();
        // The heading is the localized label, then the month-year, then a closing parenthesis, all
        // in the column font.
        head.add(getPhraseFromText(ManagementUtil.getString("BalanceSheetSBSPrintGenerator.BalanceSheetSBS") + result.getMonthYear() + ")", PrintConstant.COLUMN_FONT));
        head.setAlignment(Element.ALIGN_CENTER);
        head.setSpacingAfter(10f);
        document.add(head);
        // The panes are used only to get a configured tree-table per section; each data box is
        // named after the localized section title.
        BalanceSheetSBSSingleTreeTablePane treeCurrentAssets = new BalanceSheetSBSSingleTreeTablePane(ManagementUtil.getString("BalanceSheetSBS6TablePane.Currentassets"));
        BalanceSheetSBSSingleTreeTablePane treeFixedAssets = new BalanceSheetSBSSingleTreeTablePane(ManagementUtil.getString("BalanceSheetSBS6TablePane.Fixedassets"));
        BalanceSheetSBSSingleTreeTablePane treeOtherAssets = new BalanceSheetSBSSingleTreeTablePane(ManagementUtil.getString("BalanceSheetSBS6TablePane.Otherassets"));
        BalanceSheetSBSSingleTreeTablePane treeCurrentLiability = new BalanceSheetSBSSingleTreeTablePane(ManagementUtil.getString("BalanceSheetSBS6TablePane.Currentliabilities"));
        BalanceSheetSBSSingleTreeTablePane treeOtherLiability = new BalanceSheetSBSSingleTreeTablePane(ManagementUtil.getString("BalanceSheetSBS6TablePane.LONGTERMOTHERLIABILITIES"));
        BalanceSheetSBSSingleTreeTablePane treeOwnersEquity = new BalanceSheetSBSSingleTreeTablePane(ManagementUtil.getString("BalanceSheetSBS6TablePane.LIABILITIESOWNERSEQUITY"));
        // Installing new data sets
        treeCurrentAssets.getTree().setVO(result, "currentAssets");
        // Each second argument must name a list property on the result, because setVO reads it by
        // reflection and then links child rows to their parent rows by account number.
        treeFixedAssets.getTree().setVO(result, "FixedAssets");
        treeOtherAssets.getTree().setVO(result, "OtherAssets");
        treeCurrentLiability.getTree().setVO(result, "CurrentLiability");
        treeOtherLiability.getTree().setVO(result, "OtherLiability");
        treeOwnersEquity.getTree().setVO(result, "ownersEquity");
        // Changing header name of % column
        treeCurrentLiability.getTree().getColumnByName("percentage").setDisplayName(ManagementUtil.getString("BalanceSheetSideBySideItemResultNode.ofLiability"));
        // Only the two liability sections get the percentage column header relabelled; assets and
        // equity keep the header they already have.
        treeOtherLiability.getTree().getColumnByName("percentage").setDisplayName(ManagementUtil.getString("BalanceSheetSideBySideItemResultNode.ofLiability"));
        //printing commands
        ItextTableBuilder builder = new ItextTableBuilder(document, treeCurrentAssets.getTree());
        PdfPTable itemsTable = builder.getItextTable();
        // The five relative widths apply to the current-assets table only, and iText's setWidths
        // throws if the table does not have exactly five columns; the later tables keep the widths
        // the builder gives them.
        itemsTable.setWidths(new float[]{15, 10, 40, 15, 20});
        // The underlined title is added before its table so that it prints directly above it.
        Paragraph title = new Paragraph(getPhraseFromTextUnderline(ManagementUtil.getString("BalanceSheetSBS6TablePane.Currentassets"), PrintConstant.TITLE_FONT));
        title.setAlignment(Element.ALIGN_CENTER);
        document.add(title);
        document.add(itemsTable);

        // The builder and table variables are reused, and each remaining section repeats the same
        // build, title, then table steps.
        builder = new ItextTableBuilder(document, treeFixedAssets.getTree());
        itemsTable = builder.getItextTable();
        title = new Paragraph(getPhraseFromTextUnderline(ManagementUtil.getString("BalanceSheetSBS6TablePane.Fixedassets"), PrintConstant.TITLE_FONT));
        title.setAlignment(Element.ALIGN_CENTER);
        document.add(title);
        document.add(itemsTable);

        builder = new ItextTableBuilder(document, treeOtherAssets.getTree());
        itemsTable = builder.getItextTable();
        title = new Paragraph(getPhraseFromTextUnderline(ManagementUtil.getString("BalanceSheetSBS6TablePane.Otherassets"), PrintConstant.TITLE_FONT));
        title.setAlignment(Element.ALIGN_CENTER);
        document.add(title);
        document.add(itemsTable);

        builder = new ItextTableBuilder(document, treeCurrentLiability.getTree());
        itemsTable = builder.getItextTable();
        title = new Paragraph(getPhraseFromTextUnderline(ManagementUtil.getString("BalanceSheetSBS6TablePane.Currentliabilities"), PrintConstant.TITLE_FONT));
        title.setAlignment(Element.ALIGN_CENTER);
        document.add(title);
        document.add(itemsTable);

        builder = new ItextTableBuilder(document, treeOtherLiability.getTree());
        itemsTable = builder.getItextTable();
        title = new Paragraph(getPhraseFromTextUnderline(ManagementUtil.getString("BalanceSheetSBS6TablePane.LONGTERMOTHERLIABILITIES"), PrintConstant.TITLE_FONT));
        title.setAlignment(Element.ALIGN_CENTER);
        document.add(title);
        document.add(itemsTable);

        builder = new ItextTableBuilder(document, treeOwnersEquity.getTree());
        itemsTable = builder.getItextTable();
        title = new Paragraph(getPhraseFromTextUnderline(ManagementUtil.getString("BalanceSheetSBS6TablePane.LIABILITIESOWNERSEQUITY"), PrintConstant.TITLE_FONT));
        title.setAlignment(Element.ALIGN_CENTER);
        document.add(title);
        document.add(itemsTable);
    }
}
