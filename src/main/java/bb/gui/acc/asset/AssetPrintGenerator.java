/*
 * Renders an asset's details into a PDF as three centered section headings, each followed by an
 * eight-column table of label/value pairs: general, equipment and accounting information. Most
 * values come from the AssetVO captured at construction. Net salvage and monthly depreciation
 * amount are instead read from the owning AssetUI's text fields, so the printout shows whatever
 * those fields hold at print time. addItemTable builds the tables and addRow appends each pair, so
 * every four addRow calls fill one eight-cell table row.
 */
package bb.gui.acc.asset;

import bb.common.AssetAmortizationExpenseAccountVO;
import bb.common.AssetVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.StatusTextField;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.Iterator;

public class AssetPrintGenerator extends TemplateGenerator
{
    /**
     * One small font is used for headings, labels and values alike.
     */
    private Font valueFont = PrintConstant.VALUE_FONT_6;
    private AssetVO vo;
    private AssetUI parent = null;

    protected AssetPrintGenerator(AssetUI assetUI)
    {
        // The vo reference is taken once here; if the AssetUI later replaces its vo, this
        // generator keeps printing the earlier one.
        this.vo = assetUI.vo;
        this.parent = assetUI;
    }

    protected void addItemTable(Document component) throws Exception
    {
        Paragraph p = new Paragraph();
        p.add(getPhraseFromText(AccountingUtil.getString("AssetUI.GeneralInformation") + " ",
                valueFont));
        p.setAlignment(Paragraph.ALIGN_CENTER);
        p.setSpacingBefore(10f);
        p.setSpacingAfter(10f);
        component.add(p);

        // Eight columns hold four label/value pairs per row. The relative widths sum to 570, so
        // the seventh column (a label column) gets 80/570 of the width and each other column
        // 70/570, scaled to the full page width below.
        PdfPTable tab = new PdfPTable(8);
        tab.setWidths(new int[]
        {
                70, 70, 70, 70, 70, 70, 80, 70
        });
        tab.setWidthPercentage(100f);
        // These two cell objects are reused for every pair; only their phrase is reset before each
        // addCell.
        PdfPCell key = new PdfPCell();
        PdfPCell value = new PdfPCell();
        //第一行
        addRow(key, value, tab, "Asset", vo.getAssetNumber());
        addRow(key, value, tab, "AssetType", vo.getAssetType());
        addRow(key, value, tab, "Location", vo.getLocation());
        addRow(key, value, tab, "RefDocument1", vo.getRefDoc1());
        //第二行
        addRow(key, value, tab, "Description", vo.getDescription());
        addRow(key, value, tab, "AssetType2", vo.getAssetType2());
        addRow(key, value, tab, "Department", vo.getDepartmentID());
        addRow(key, value, tab, "RefDocument2", vo.getRefDoc2());
        //第三行
        key.setPhrase(getPhraseFromText(GeneralUtil.getString("General.Status"), valueFont));
        tab.addCell(key);
        value.setPhrase(getPhraseFromText(StatusTextField.getShowingText(vo.getStatus()), valueFont));
        tab.addCell(value);
        addRow(key, value, tab, "Qty", ClientUtil.getNumberString(vo.getQuantity(), 0));
        // Joined as the user, one space, then the localized change time.
        String lastChangeBy = vo.getLastChangeUser() + " "
                + ClientUtil.getTimeLocalString(vo.getLastChangeDate());
        addRow(key, value, tab, "LastChangeBy", lastChangeBy);
        addRow(key, value, tab, "Comments", vo.getComments());
        component.add(tab);

        //第二部分， 设备信息
        Paragraph p1 = new Paragraph();
        p1.add(getPhraseFromText(
                AccountingUtil.getString("AssetUI.EquipmentInformation") + " ", valueFont));
        p1.setAlignment(Paragraph.ALIGN_CENTER);
        p1.setSpacingBefore(10f);
        p1.setSpacingAfter(10f);
        component.add(p1);

        PdfPTable tab1 = new PdfPTable(8);
        tab1.setWidths(new int[]
        {
                70, 70, 70, 70, 70, 70, 80, 70
        });
        tab1.setWidthPercentage(100f);
        PdfPCell key1 = new PdfPCell();
        PdfPCell value1 = new PdfPCell();
        //第一行
        addRow(key1, value1, tab1, "PurchaseOrder", vo.getPurchaseOrderNumber());
        addRow(key1, value1, tab1, "ReceiveDate", ClientUtil.getDateLocalString(vo.getReceiveDate()));
        addRow(key1, value1, tab1, "MfgID", vo.getMfgID());
        addRow(key1, value1, tab1, "ModelNO", vo.getModelNO());

        //第二行
        addRow(key1, value1, tab1, "PurchaseDate", ClientUtil.getDateLocalString(vo.getAcquisitionDate()));
        addRow(key1, value1, tab1, "Serial", vo.getSerialNumber());
        addRow(key1, value1, tab1, "MfgCode", vo.getMfgCode());
        addRow(key1, value1, tab1, "Project", vo.getProject());

        //第三行
        addRow(key1, value1, tab1, "DatePaid", ClientUtil.getDateLocalString(vo.getDatePaid()));
        addRow(key1, value1, tab1, "AssignTo", vo.getAssignTo());

        // The third row has only two pairs (four cells) before this one, so the status value spans
        // three columns: 2 + 2 + 1 + 3 = 8 fills the row. The span stays set on value1, which is
        // not used again.
        value1.setColspan(3);
        addRow(key1, value1, tab1, "AssetStatus", vo.getAssetStatus());
        component.add(tab1);

        //第三部分， 会计信息
        Paragraph p2 = new Paragraph();
        p2.add(getPhraseFromText(
                AccountingUtil.getString("AssetUI.AccountingInformation") + " ", valueFont));
        p2.setAlignment(Paragraph.ALIGN_CENTER);
        p2.setSpacingBefore(10f);
        p2.setSpacingAfter(10f);
        component.add(p2);


        PdfPTable tab2 = new PdfPTable(8);
        tab2.setWidths(new int[]
        {
                70, 70, 70, 70, 70, 70, 80, 70
        });
        tab2.setWidthPercentage(100f);
        PdfPCell key2 = new PdfPCell();
        PdfPCell value2 = new PdfPCell();
        //第一行
        addRow(key2, value2, tab2, "PurchaseCost", ClientUtil.getNumberStringWithTwoDigits(vo.getAcquisitionCost()));
        addRow(key2, value2, tab2, "DepreciateStartDate", ClientUtil.getDateLocalString(vo.getDepreciateStartDate()));
        addRow(key2, value2, tab2, "DepreciateEndDate", ClientUtil.getDateLocalString(vo.getDepreciateEndDate()));
        addRow(key2, value2, tab2, "DepreciatedCost", ClientUtil.getNumberStringWithTwoDigits(vo.getDepreciatedCost()));

        //第二行
        String foreginCurrencyShowing = vo.getForeignCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(vo.getForeignCurrencyCost());
        addRow(key2, value2, tab2, "ForeignCurrencyCost", foreginCurrencyShowing);
        // Always printed as the straight-line label, whatever the asset holds.
        addRow(key2, value2, tab2, "DepreciationType", AccountingUtil.getString("UpdateAssetUI.STRAIGHTLINEMETHOD"));
        addRow(key2, value2, tab2, "GLAccount", vo.getGlAccountNumber());

        // Builds "account-percent%" entries, each preceded by a comma, then strips the first
        // comma. For accounts 6001 at 60 and 6002 at 40 the text goes from ",6001-60%,6002-40%" to
        // "6001-60%,6002-40%". With no accounts the text stays empty.
        Iterator it = vo.getAmortizationExpenseAccounts().iterator();
        String showingText = "";
        while (it.hasNext())
        {
            AssetAmortizationExpenseAccountVO amortizationExpenseAccountVO =
                    (AssetAmortizationExpenseAccountVO) it.next();
            showingText += "," + amortizationExpenseAccountVO.getAccount() + "-" +
                    ClientUtil.getNumberStringWithoutEndZero(amortizationExpenseAccountVO.getPercent()) + "%";
        }
        showingText = showingText.replaceFirst(",", "");

        addRow(key2, value2, tab2, "ExpenseAccount", showingText);
        // 第三行
        showingText = "";
        // Maps the three known using-status codes to labels; any other value, including null,
        // leaves the cell empty. equals is called on the constant, so a null status does not
        // throw.
        if ("IN_USE".equals(vo.getUsingStatus()))
        {
            showingText = AccountingUtil.getString("UpdateAssetUI.Inuse");
        }
        if ("ON_HIRE".equals(vo.getUsingStatus()))
        {
            showingText = AccountingUtil.getString("UpdateAssetUI.Onhire");
        }
        if ("UNUSE".equals(vo.getUsingStatus()))
        {
            showingText = AccountingUtil.getString("UpdateAssetUI.Nouse");
        }
        addRow(key2, value2, tab2, "UseType", showingText);
        // The label key is the status with underscores removed, so a status "A_B" looks up
        // "UpdateAssetUI.AB". The status must be non-null here because replaceAll is called on it.
        addRow(key2, value2, tab2, "DepreciateStatus", AccountingUtil.getString("UpdateAssetUI." + vo.getDepreciateStatus().replaceAll("_", "")));
        addRow(key2, value2, tab2, "EstimateNetSalRate",ClientUtil.getNumberStringWithTwoDigits(vo.getEstimateNetSalRate()));
        // Read from the form's field rather than the VO, as MonthDepreciationAmount is below.
        addRow(key2, value2, tab2, "NetSalvage",parent.txtNetSalvage.getText());
        // 第四行
        addRow(key2, value2, tab2, "UsingLife",AssetDepreciationReportUI.UsingLifeRenderer.getShowintText(vo.getUsingLife()));
        addRow(key2, value2, tab2, "MonthDepreciationRate",ClientUtil.getNumberStringWithTwoDigits(vo.getMonthDepreciationRate()));
        addRow(key2, value2, tab2, "MonthDepreciationAmount", parent.txtMonthDepreciationAmount.getText());
        addRow(key2, value2, tab2, "YearDepreciationRate", ClientUtil.getNumberStringWithTwoDigits(vo.getAnnualDepreciationRate()));
        component.add(tab2);
    }

    /**
     * Appends one label cell and one value cell. The label is looked up as "AssetUI." plus
     * keyString (so "Qty" becomes "AssetUI.Qty") and passed through StringUtil.removeLastColon.
     */
    private void addRow(PdfPCell key, PdfPCell value, PdfPTable table, String keyString, String valueText)
    {

        key.setPhrase(getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("AssetUI." + keyString)), valueFont));
        table.addCell(key);
        value.setPhrase(getPhraseFromText(valueText, valueFont));
        table.addCell(value);
    }
}
