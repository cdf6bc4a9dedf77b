/*
 * Builds a PDF printout of a part's demand or usage breakdown from the data held by a
 * PartOnDemandUI. The constructor picks the page title and the section-name suffix from the
 * parent's usage type. The overridden addCustomInfo hook writes a three-column header table with
 * part, description and total. It then writes one bordered table for each non-empty detail list,
 * in the order sales orders, work orders, DWO, NP and RMA. Each printed table copies its sort
 * order from the parent's matching on-screen table, so rows print in the order the user sees.
 */
package bb.gui.eng.part;

import bb.common.BB2PartTotalOndemandDetailResult;
import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class PartOnDemandUIPrintGenerator extends TemplateGenerator {
	PartOnDemandUI parent;
	/**
	 * Taken from parent.info once, in the constructor; every section printed later reads this same
	 * object.
	 */
	BB2PartTotalOndemandDetailResult vo;
	/**
	 * True only when the usage type equals Qtr or Yr ignoring case; any other value, including
	 * null, gives the demand layout.
	 */
	private boolean isUsage = false;
	private String title="";
	private String soTitle="";
	private String woTitle="";
	private String dwoTitle="";
	private String npTitle="";
	private String rmaTitle="";
	public PartOnDemandUIPrintGenerator(PartOnDemandUI parent) {
		this.parent = parent;
		this.vo=parent.info;
		if(PartOnDemandUI.UsageType.Qtr.equalsIgnoreCase(parent.getUsageType())){
			title=EngineeringUtil.getString("PartOnDemandUI.PartQtrUsageTitle" , vo.getPart().getPartPk().getPartNumber()); 
			isUsage = true;
		} else if(PartOnDemandUI.UsageType.Yr.equalsIgnoreCase(parent.getUsageType())){
			title=EngineeringUtil.getString("PartOnDemandUI.PartYrUsageTitle" , vo.getPart().getPartPk().getPartNumber());
			isUsage = true;
		} else {
			title=EngineeringUtil.getString("PartOnDemandUI.PartOnDemandTitle" , vo.getPart().getPartPk().getPartNumber());
			isUsage = false;
		}
		// Suffix shared by all five section titles: the Usage label in Qtr or Yr mode, otherwise
		// the Demand label.
		String orderName = EngineeringUtil.getString("PartOnDemandUI.Demand");
		if(isUsage){
			orderName = EngineeringUtil.getString("PartOnDemandUI.Usage");
		}
		// Label and suffix are joined with no separator, so any space between them has to come
		// from the resource strings themselves.
		soTitle = EngineeringUtil.getString("PartOnDemandUI.SOS") + orderName;
		woTitle = EngineeringUtil.getString("PartOnDemandUI.WOS") + orderName;
		dwoTitle = EngineeringUtil.getString("PartOnDemandUI.DWOS") + orderName;
		rmaTitle = EngineeringUtil.getString("PartOnDemandUI.RMAS") + orderName;
		npTitle = EngineeringUtil.getString("PartOnDemandUI.NPS") + orderName;
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {

		document.add(getTitle(title, PrintConstant.TITLE_FONT));
		PdfPTable infoTable = new PdfPTable(3);
		infoTable.setWidthPercentage(100f);
		
		// Header row of the info table; a trailing colon is stripped from each label because these
		// texts also serve as form labels.
		addParagraphCell(infoTable, new String[]{
				StringUtil.removeLastColon(EngineeringUtil.getString("PartOnDemandUI.Part")),
				StringUtil.removeLastColon(EngineeringUtil.getString("PartOnDemandUI.Description")),
				StringUtil.removeLastColon(EngineeringUtil.getString("PartOnDemandUI.Total"))
		}, PrintConstant.TITLE_FONT_8,Element.ALIGN_CENTER);
		// Part number and part type share one cell, joined by a comma and a space.
		addValueCell(infoTable, vo.getPart().getPartNumber() + ", " + vo.getPart().getPartType(), Element.ALIGN_CENTER, PrintConstant.VALUE_FONT_8);
		addValueCell(infoTable, vo.getDescription(),Element.ALIGN_LEFT,PrintConstant.VALUE_FONT_8);
		addValueCell(infoTable, ClientUtil.getNumberString(vo.getTotalOndemand()), Element.ALIGN_RIGHT, PrintConstant.VALUE_FONT_8);
		// Relative widths summing to 70, so the columns take about 21%, 64% and 14% of the page
		// width.
		infoTable.setWidths(new int[]{15, 45, 10});
		
		document.add(infoTable);

		
		// A section, title included, is left out entirely when its list is null or empty; the
		// other four sections follow the same rule.
		if (vo.getSoDetails() != null && vo.getSoDetails().size() > 0) {
			document.add(getTitle(soTitle, PrintConstant.TITLE_FONT));
			
			// The flag passed here is true for any non-empty usage type string, which is a looser
			// test than the Qtr/Yr check behind isUsage.
			PartOnDemandSalesOrderTable soTable = new PartOnDemandSalesOrderTable(BB2Util.isNotEmptyString(parent.getUsageType()));
			soTable.installTableData(vo.getSoDetails());
			//设置排序
			soTable.copyOrderBy(parent.soTable);

			// The anonymous subclass only swaps the font used for row values to VALUE_FONT.
			ItextTableBuilder builder = new ItextTableBuilder(document ,soTable){
				@Override
				public Font getValueFont() {
					return PrintConstant.VALUE_FONT ;
				}
			};
			builder.setPrintBorder(true);
			PdfPTable poItemsTable = builder.getItextTable();
			// Zero spacing keeps the table directly under its section title.
			poItemsTable.setSpacingBefore(0f);
			document.add(poItemsTable);        	
		}
		
		if (vo.getWoDetails() != null && vo.getWoDetails().size() > 0) {
			document.add(getTitle(woTitle, PrintConstant.TITLE_FONT));
			
			// The no-argument constructor gives the work-order demand columns, with part number
			// and assembled quantity, whatever the usage mode.
			PartOnDemandWorkOrderTable woTable = new PartOnDemandWorkOrderTable();
			woTable.installTableData(vo.getWoDetails());
			//设置排序
			woTable.copyOrderBy(parent.woTable);

			ItextTableBuilder builder = new ItextTableBuilder(document ,woTable){
				@Override
				public Font getValueFont() {
					return PrintConstant.VALUE_FONT ;
				}
			};
			builder.setPrintBorder(true);
			PdfPTable woItemsTable = builder.getItextTable();
			woItemsTable.setSpacingBefore(0f);
			document.add(woItemsTable);        	
		}
		
		if (vo.getDwoDetails() != null && vo.getDwoDetails().size() > 0) {
			document.add(getTitle(dwoTitle, PrintConstant.TITLE_FONT));
			
			// With both flags false the table uses the DWO renderer, labels quantityAsm as issued
			// quantity and shows a date-required column.
			PartOnDemandWorkOrderTable dwoTable = new PartOnDemandWorkOrderTable(false,false);
			dwoTable.installTableData(vo.getDwoDetails());
			//设置排序
			dwoTable.copyOrderBy(parent.dwoTable);

			ItextTableBuilder builder = new ItextTableBuilder(document ,dwoTable){
				@Override
				public Font getValueFont() {
					return PrintConstant.VALUE_FONT ;
				}
			};
			builder.setPrintBorder(true);
			PdfPTable dwoItemsTable = builder.getItextTable();
			dwoItemsTable.setSpacingBefore(0f);
			document.add(dwoItemsTable);        
			
		}
		
		if (vo.getNpDetails() != null && vo.getNpDetails().size() > 0) {
			document.add(getTitle(npTitle, PrintConstant.TITLE_FONT));
			
			PartOnDemandNonproPickingTable npTable = new PartOnDemandNonproPickingTable();
			npTable.installTableData(vo.getNpDetails());
			//设置排序
			npTable.copyOrderBy(parent.npTable);

			ItextTableBuilder builder = new ItextTableBuilder(document ,npTable){
				@Override
				public Font getValueFont() {
					return PrintConstant.VALUE_FONT ;
				}
			};
			builder.setPrintBorder(true);
			PdfPTable npItemsTable = builder.getItextTable();
			npItemsTable.setSpacingBefore(0f);
			document.add(npItemsTable);        
			
		}
		
		if (vo.getRmaDetails() != null && vo.getRmaDetails().size() > 0) {
			document.add(getTitle(rmaTitle, PrintConstant.TITLE_FONT));
			
			PartOndemandRmaTable rmaTable = new PartOndemandRmaTable();
			rmaTable.installTableData(vo.getRmaDetails());
			//设置排序
			rmaTable.copyOrderBy(parent.rmaTable);

			ItextTableBuilder builder = new ItextTableBuilder(document ,rmaTable){
				@Override
				public Font getValueFont() {
					return PrintConstant.VALUE_FONT ;
				}
			};
			builder.setPrintBorder(true);
			PdfPTable rmaItemsTable = builder.getItextTable();
			rmaItemsTable.setSpacingBefore(0f);
			document.add(rmaItemsTable);        
			
		}
	}
}
