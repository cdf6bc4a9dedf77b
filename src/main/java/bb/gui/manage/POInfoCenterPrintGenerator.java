/*
 * Prints the purchasing info-center result as a rotated PDF with one five-column table. The table
 * has a purchase-order section and a receiver section. Each section starts with a full-width title
 * row and a header row of period names. Value rows follow, each a label plus figures for this
 * month, last month, fiscal year and 12-month average. Money rows get the company currency
 * appended to their label and are formatted through PermissionPanel.getCost. Snapshot rows fill
 * only the first figure column.
 */
package bb.gui.manage;

import bb.common.PurchasingInfoCenterResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.PermissionPanel;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

public class POInfoCenterPrintGenerator extends TemplateGenerator{
	/**
	 * Must be non-null before addItemTable runs, since every value row reads from it.
	 */
	private PurchasingInfoCenterResult vo;
	public POInfoCenterPrintGenerator(PurchasingInfoCenterResult vo){
		super();
		this.vo=vo;
	}
	@Override
	protected String getFileName() {
		return "PurchasingBoxInfoCenter";
	}
	
	@Override
	protected boolean shouldRotate() {
		return true;
	}
	
	@Override
	protected void addItemTable(Document document) throws Exception{
		// Currency code plus a colon, appended to the labels of money rows; addValueCell passes
		// each label through StringUtil.removeLastColon before printing.
		String currencyString=CompanySettingServerActionManager.getInstance().getCompanyCurrency()+":";
		// Five columns must match the five widths below, the five cells that each addValueCell and
		// addMonthCell row adds, and the five-column span of addTitleCell.
		PdfPTable table = new PdfPTable(5);
		
		table.setWidthPercentage(100);
		// Relative widths out of 55: the label column gets 15/55, about 27% of the page width, and
		// each figure column 10/55, about 18%.
		table.setWidths(new int[]{15,10,10,10,10});
		addTitleCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.PurchaseOrders"));
		addMonthCell(table);
		addValueCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.NewPurchaseOrdersEnteredbyRMB")+currencyString,
				vo.getCurrentMonthPurchaseAccount(),vo.getLastMonthPurchaseAccount(),vo.getFyPurchaserAccount(),
				vo.getAvgFyPurchaserAccount(), true);
		addValueCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.NumberofNewPurchaseOrdersEntered"),
				vo.getCurrentMonthPoAddedCount(),vo.getLastMonthPoAddedCount(),vo.getFyPoAddedCount(),
				vo.getAvgFyPoAddedCount(), false);
		addValueCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.NumberofLineItemsEntered"),
				vo.getCurrentMonthPoiAddedCount(), vo.getLastMonthPoiAddedCount(), vo.getFyPoiAddedCount(), 
				vo.getAvgFyPoiAddedCount(),false);
		// Open and past-due figures have no monthly breakdown, so the last three columns receive
		// null.
		addValueCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.AllOpenPObyRMB")+currencyString,  vo.getOpenPurchaseAccount(),null,null,null,true);
		addValueCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.POPastDuebyRMB")+currencyString, vo.getDuePurchaseAccount(),null,null,null,true);
		addValueCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.POpastDue"), vo.getDuePurchaseCount(),null,null,null,false);
		addValueCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.Duefromoriginalpromisedate"), vo.getDueOriginalPromisePurchaseAccount(),null,null,null,true);
		addValueCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.POwithpartsonHOLD"), vo.getPurchaseWithPartOnHoldCount(),null,null,null,false);
		addTitleCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.Receivers"));
		addMonthCell(table);			
			
		addValueCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.NewReceiversEnteredbyRMB")+currencyString,
				vo.getCurrentMonthReceiverAccount(), vo.getLastMonthReceiverAccount(), vo.getFyReceiverAccount(), 
				vo.getAvgFyReceiverAccount(), true);
		addValueCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.NumberofNewReceiversEntered"),
				vo.getCurrentMonthReceiverCount(),vo.getLastMonthReceiverCount(),vo.getFyReceiverCount(),
				vo.getAvgFyReceiverCount(), false);
		addValueCell(table, PurchasingUtil.getString("PurchasingInfoCenterPane.NumberofLineItemsEntered"),
				vo.getCurrentMonthReceiverItemCount(),vo.getLastMonthReceiverItemCount(),vo.getFyReceiverItemCount(),
				vo.getAvgFyReceiverItemCount(), false);
		
		document.add(table);
	}
	
	/**
	 * Adds exactly one row of five right-aligned cells: the label, then v1 to v4 in the order of
	 * the header row. One PdfPCell is reused, and only its phrase changes between addCell calls.
	 * This works because iText's PdfPTable.addCell copies the cell it is given.
	 */
	private void addValueCell(PdfPTable table, String txt, Number v1,Number v2,Number v3,Number v4,boolean showCost){
		PdfPCell c = new PdfPCell();
		c.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		c.setPhrase(getPhraseFromText(StringUtil.removeLastColon(txt), PrintConstant.TITLE_FONT));
		table.addCell(c);
		// Money rows print an empty cell for a null value. Otherwise they format the value to two
		// digits and pass it through PermissionPanel.getCost. Count rows format each value
		// directly with the null-tolerant formatter and have no null check here.
		if(showCost){
			if(v1==null){
				c.setPhrase(getPhraseFromText("", PrintConstant.TITLE_FONT));
			}else{
				c.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigitsWithNullStr(v1)), PrintConstant.TITLE_FONT));
			}
			table.addCell(c);
			if(v2==null){
				c.setPhrase(getPhraseFromText("", PrintConstant.TITLE_FONT));
			}else{
				c.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigitsWithNullStr(v2)), PrintConstant.TITLE_FONT));
			}
			table.addCell(c);
			if(v3==null){
				c.setPhrase(getPhraseFromText("", PrintConstant.TITLE_FONT));
			}else{
			c.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigitsWithNullStr(v3)), PrintConstant.TITLE_FONT));
			}
			table.addCell(c);
			if(v4==null){
				c.setPhrase(getPhraseFromText("", PrintConstant.TITLE_FONT));
			}else{
			c.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigitsWithNullStr(v4)), PrintConstant.TITLE_FONT));
			}
			table.addCell(c);
		}else{
			c.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithNullStr(v1), PrintConstant.TITLE_FONT));
			table.addCell(c);
			c.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithNullStr(v2), PrintConstant.TITLE_FONT));
			table.addCell(c);
			c.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithNullStr(v3), PrintConstant.TITLE_FONT));
		    table.addCell(c);
			c.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithNullStr(v4), PrintConstant.TITLE_FONT));
			table.addCell(c);
		}
	}
	
	/**
	 * One centered cell spanning all five columns, so it fills a whole row by itself.
	 */
	private void addTitleCell(PdfPTable table, String txt) {
		PdfPCell c = new PdfPCell();
		c.setColspan(5);
		c.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		c.setPhrase(getPhraseFromText(StringUtil.removeLastColon(txt), PrintConstant.TITLE_FONT));
		table.addCell(c);
	}
	
	/**
	 * Header row: a blank corner cell above the labels, then the four period headings in the same
	 * order that addValueCell prints v1 to v4.
	 */
	private void addMonthCell(PdfPTable table) {
		PdfPCell c = new PdfPCell();
		c.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		c.setPhrase(getPhraseFromText(StringUtil.removeLastColon(""), PrintConstant.TITLE_FONT));
		table.addCell(c);
		c.setPhrase(getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchasingInfoCenterPane.ThisMonth")), PrintConstant.TITLE_FONT));
		table.addCell(c);
		c.setPhrase(getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchasingInfoCenterPane.LastMonth")), PrintConstant.TITLE_FONT));
		table.addCell(c);
		c.setPhrase(getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchasingInfoCenterPane.FiscalYear")), PrintConstant.TITLE_FONT));
		table.addCell(c);
		c.setPhrase(getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchasingInfoCenterPane.12MonthAvg")), PrintConstant.TITLE_FONT));
		table.addCell(c);
	}

}
