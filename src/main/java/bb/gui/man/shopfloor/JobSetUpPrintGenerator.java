/*
 * Builds a job set-up PDF for one work order item by printing up to three sections into one
 * document. The constructor reads the setting pane's data and, for either of two row types,
 * fetches the job process sheet, then the work instruction (which needs the sheet's set id), then
 * the pick list. Each fetch that fails is shown to the user and leaves its field null; any other
 * data type leaves all of them null. addCustomInfo then prints only the sections that are both
 * selected and fetched, in a fixed order.
 */
package bb.gui.man.shopfloor;

import bb.common.BB2Part;
import bb.common.JobProcessSheetListResult;
import bb.common.JobProcessSheetResult;
import bb.common.WoItemPickListResult;
import bb.common.WorkInstructionVO;
import bb.common.WorkOrderItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.man.wi.WorkInstructionPrintGenerator;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.picklist.WorkOrderPickListPrintGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;

public class JobSetUpPrintGenerator extends TemplateGenerator {
	JobSetUpPrintSettingPane parent;
	JobProcessSheetListResult vo = null;
	WorkOrderItemListResult vo2 = null;
	JobProcessSheetResult jobVo = null;
	WorkInstructionVO wiVo = null;
	WoItemPickListResult pickListVo = null;
	
	
	/**
	 * The two branches do the same three lookups and differ only in which getters supply the part
	 * and work order item keys.
	 */
	JobSetUpPrintGenerator(JobSetUpPrintSettingPane parent){
		this.parent = parent;
		if (parent.getData() instanceof JobProcessSheetListResult){
			vo = (JobProcessSheetListResult)parent.getData();
			try{
				// The flag is true only when the part source equals "TOOL ROOM", ignoring case.
				jobVo = ManServerActionManager.getInstance().getJobProcessSheetResult(vo.getPartPk(),
					"TOOL ROOM".equalsIgnoreCase(vo.getPartFrom()) , "01");
				// The work order and item numbers come from the list row, not from the fetched
				// sheet.
				jobVo.setWoNumber(vo.getWoItemItemPk().getWorkOrderNumber());
				jobVo.setWoItemNumber(vo.getWoItemItemPk().getWorkOrderItemNumber());
			}catch(ServerActionException e){
			      ClientUtil.showException(e);
			}
			BB2Part bb2Part = new BB2Part(vo.getPartPk(), vo.getPartFrom());
			try{
				// Needs jobVo for the set id; if the job sheet lookup failed, jobVo is null and
				// the work instruction is left null.
				if (jobVo != null)
					wiVo = ManServerActionManager.getInstance().getWorkInstructionByPart(bb2Part,jobVo.getSetId());
			}catch(ServerActionException e){
			      ClientUtil.showException(e);
			}
			try{
				// Fetched on its own, so the pick list is still tried when the sheet or work
				// instruction lookup failed.
				pickListVo = WarehouseServerActionManager.getInstance().getWoItemPickListResult(vo.getWoItemItemPk(), BigDecimal.ZERO);
			}catch(ServerActionException e){
				ClientUtil.showException(e);
			}
		}else if (parent.getData() instanceof WorkOrderItemListResult){
			vo2 = (WorkOrderItemListResult)parent.getData();
			try{
				// Work order item rows always pass false for the flag here.
				jobVo = ManServerActionManager.getInstance().getJobProcessSheetResult(vo2.getPartPk(),
					false , "01");
				jobVo.setWoNumber(vo2.getWoItemPk().getWorkOrderNumber());
				jobVo.setWoItemNumber(vo2.getWoItemPk().getWorkOrderItemNumber());
			}catch(ServerActionException e){
			      ClientUtil.showException(e);
			}
			BB2Part bb2Part = new BB2Part(vo2.getPartPk(), vo2.getPartFrom());
			try{
				if (jobVo != null)
					wiVo = ManServerActionManager.getInstance().getWorkInstructionByPart(bb2Part,jobVo.getSetId());
			}catch(ServerActionException e){
			      ClientUtil.showException(e);
			}
			try{
				pickListVo = WarehouseServerActionManager.getInstance().getWoItemPickListResult(vo2.getWoItemPk(), BigDecimal.ZERO);
			}catch(ServerActionException e){
				ClientUtil.showException(e);
			}
		}
	}

	/**
	 * If parent.cbProcess is selected, this method adds the job process sheet
	 * to the pdf file. Then if parent.cbWI is selected, this method adds the
	 * work instruction to the pdf file. Finally, if parent.cbPickList is
	 * checked, this method adds the pick list to the pdf file.
	 * 
	 * @param document
	 * @throws Exception
	 */
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		// Becomes true once a section has been printed, so each later section starts on a new page
		// and the first one needs none. For example, with only the work instruction and pick list
		// selected, the instruction prints on the current page and a page break comes before the
		// pick list.
		boolean needNewPage = false;
		if (parent.cbProcess.isSelected() && jobVo != null) {
			needNewPage = true;
			// Barcode printing follows the setting pane's barcode option.
			new JobProcessSheetPrintGenerator(jobVo, false, parent.cbPrintBarcode
					.getValue()).print(writer, document);
		}
		// A work instruction whose key has no part number is skipped.
		if (parent.cbWI.isSelected() && wiVo != null && wiVo.getPk().getPartNumber() != null) {
			if (needNewPage) {
				document.newPage();
			} else {
				needNewPage = true;
			}
			new WorkInstructionPrintGenerator(wiVo).print(writer, document);
		}
		// Last section, so it never needs to set needNewPage itself.
		if (parent.cbPickList.isSelected() && pickListVo != null) {
			if (needNewPage) {
				document.newPage();
			}
			new WorkOrderPickListPrintGenerator(pickListVo, true)
					.print(writer, document);
		}
	}

}
