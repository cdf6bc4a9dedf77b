/*
 * Prints one operating-instruction record to PDF with iText: a centred title with the instruction
 * number and translated status, then three tables for general, operating-process and inspection
 * information, with blank paragraphs between them. The record is the VO taken from the setting
 * pane's owner when the generator is built. Rows are built from label/value pairs by
 * addTableValueColspan, which adds a one-column label and a value cell spanning the given count,
 * so the pairs in each row add up to five columns. Lists in the VO are first joined into single
 * multi-line strings, and a nested two-column table holds the drawing number and operating
 * environment.
 */
package bb.gui.man.oi;

import bb.common.OperatingInstructionsInspectMethodItemVO;
import bb.common.OperatingInstructionsInspectResultItemVO;
import bb.common.OperatingInstructionsInspectStandardItemVO;
import bb.common.OperatingInstructionsManualItemVO;
import bb.common.OperatingInstructionsVO;
import bb.common.OperatingOutputFileItemVO;
import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Iterator;

/**
 * 操作指导书打印
 */
public class OperatingInstructionsPrintGenerator extends TemplateGenerator {
    /**
     * This is taken from the setting pane's owner when the generator is built and is read on every
     * print. Its getters for status, quantity and start and end date are dereferenced without a
     * null check; without a loaded type, its type id is printed.
     */
    private OperatingInstructionsVO vo = null;

    /**
     * Reads the VO through parent.parent once, so this generator keeps the object the owning UI
     * held at creation even if that UI later assigns a new one; both parent links must be
     * non-null.
     */
    OperatingInstructionsPrintGenerator(OperatingInstructionsPrintSettingPane parent) {
    	this.vo = parent.parent.vo;
    }

    /**
     * Builds the whole body top to bottom in one pass; each table goes into the document only
     * after all its rows exist. Getters whose results are dereferenced (status, quantity, each
     * list item's nested object) must return non-null for the print to complete.
     */
    @Override
    protected void addCustomInfo(PdfWriter writer, Document document)
        throws Exception {
    	// Scratch string reused by every list section below; it is reset to "" before each new
    	// list is joined.
    	String result = "";
    	
    	// 头部
    	Paragraph title = new Paragraph();
        title.setAlignment(Element.ALIGN_CENTER);

        title.add(getPhraseFromText(ManufacturingUtil.getString("OperatingInstructionsListUI.Title") + ": " + vo.getOperatingInstructionsNumber(), PrintConstant.TITLE_FONT_15));
        // The status text has spaces and slashes stripped before it is used as a key, e.g. a
        // status whose text is "On Hold/Open" looks up "GeneralStatusComboBox.OnHoldOpen".
        title.add(getPhraseFromText("         " + ManufacturingUtil.getString("OperatingInstructionsGeneralPane.Status") + "" + BB2Translator.getString("GeneralStatusComboBox." + vo.getStatus().toString().replaceAll(" ", "").replaceAll("/", "")), PrintConstant.TITLE_FONT_12));
        title.add("\n\n\n");
        document.add(title);
        
    	// 操作指导书通用信息
        PdfPTable mainTable = new PdfPTable(5);
        mainTable.setWidthPercentage(100);
        mainTable.setWidths(new int[] { 10, 10, 10, 10, 10});
        // One cell object serves every value cell in all three tables; each use sets its colspan
        // and phrase before it is added.
        PdfPCell cell = new PdfPCell();
        
        //工艺方案
        addTableValueColspan(
				mainTable, cell, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.Project"), vo.getProject(), 1);
        //工单号-产品物料号
        addTableValueColspan(
				mainTable, cell, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.WorkOrder"), vo.getWorkOrderAndItemNumber(), 2);
        //序号
        addTableValueColspan(
				mainTable, cell, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.Serial"), vo.getSerial(), 2);
        //打印标识
        addTableValueColspan(
				mainTable, cell, ManufacturingUtil.getString("OperatingInstructionsPrintGenerator.Resolve"), "", 1);
        //更改说明
        addTableValueColspan(
				mainTable, cell, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.Responsibility"), vo.getResponsibility(), 2);
        //更改说明签名
        addTableValueColspan(
				mainTable, cell, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.ResponsibilityBy"), "", 1);
        //操作指导书类型
        addTableValueColspan(
				mainTable, cell, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.OperatingInstructionType"), vo.getOperatingInstructionsType() == null ? "" + vo.getOperatingInstructionsTypeId() : vo.getOperatingInstructionsType().getDescription(), 4);
        //操作指导书描述
        addTableValueColspan(
        		mainTable, cell, ManufacturingUtil.getString("OperatingInstructionsListUI.OperatingInstructionsDescription"), vo.getOperatingInstructionsDescription(), 4);
        //数量
        addTableValueColspan(
        		mainTable, cell, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.Quantity"), vo.getQuantity().toString(), 1);
        //单号
        addTableValueColspan(
        		mainTable, cell, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.PickListOrderNumber"), vo.getPickListOrderNumber(), 2);
        //操作指导书集
        if(vo.getOperatingInstructionsManuals() != null) {
        	// Descriptions are joined with ";\n" and no trailing separator: manuals "A" and "B"
        	// give "A;\nB", while a null or empty list leaves "".
        	Iterator<OperatingInstructionsManualItemVO> itor = vo.getOperatingInstructionsManuals().iterator();
        	while(itor.hasNext()) {
        		result += itor.next().getOperatingInstructionsManual().getDescription();
        		if(itor.hasNext())
        			result += ";\n";
        	}        	
        }
        // This pair takes 1+1 columns; the nested-table cell added next, with colspan 3, fills the
        // rest of the five-column row.
        addTableValueColspan(
        		mainTable, cell, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.OperatingInstructionsManual"), result, 1);
        //图号 工作环境
        PdfPTable table2 = new PdfPTable(2);
        table2.setWidthPercentage(100);
        table2.setWidths(new int[] { 10, 20});
        cell.setColspan(3);
        PdfPCell cell2 = new PdfPCell();
        PdfPCell cell3 = new PdfPCell();
        // The same two cells are passed to both helpers, so border widths zeroed by this call stay
        // zero in the next.
        addCellBottomBorder(
        		table2, cell2, cell3, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.DrawingNumber"), vo.getDrawingNumber());
        // The value key is the prefix plus the boolean's text: "OperatingEnvironmentComboBox.true"
        // or "OperatingEnvironmentComboBox.false".
        addCellTopBorder(
        		table2, cell2, cell3, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.OperatingEnvironment"), ManufacturingUtil.getString("OperatingEnvironmentComboBox." + vo.isOperatingEnvironment()));
        
        cell.addElement(table2);
        mainTable.addCell(cell);
        //操作指导书备注
        addTableValueColspan(
        		mainTable, cell, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.OperatingInstructionNotes"), vo.getOperatingInstructionsNotes(), 4);
        
        document.add(mainTable);
        
        // One-newline paragraph used as vertical space; the same object is added again before the
        // inspection table.
        Paragraph p = new Paragraph();
        p.add("\n");
        document.add(p);
        
    	// 操作过程信息
    	PdfPTable mainTable2 = new PdfPTable(5);
    	mainTable2.setWidthPercentage(100);
        mainTable2.setWidths(new int[] { 10, 10, 10, 10, 10});
        //执行人
        addTableValueColspan(
        		mainTable2, cell, ManufacturingUtil.getString("OperatingInstructionContentPane.Staff"), vo.getStaff(), 4);
        //开始日期结束日期
        String startDate = "", endDate ="";
        // Each date is printed with toString only when ClientUtil.isNullObject reports it present;
        // otherwise its value cell stays blank.
        if(!ClientUtil.isNullObject(vo.getStartDate()))
        	startDate = vo.getStartDate().toString();
        if(!ClientUtil.isNullObject(vo.getEndDate()))
        	endDate = vo.getEndDate().toString();
        addTableValueColspan(
        		mainTable2, cell, ManufacturingUtil.getString("OperatingInstructionContentPane.StartDate"), startDate, 1);
        addTableValueColspan(
        		mainTable2, cell, ManufacturingUtil.getString("OperatingInstructionContentPane.EndDate"), endDate, 2);
        //操作过程记录
        addTableValueColspan(
        		mainTable2, cell, ManufacturingUtil.getString("OperatingInstructionContentPane.OperatingProcessRecord"), vo.getOperatingProcessRecord(), 4);
        // Needed because result still holds the manual list joined for the general table.
        result = "";
	    if(vo.getOperatingOutputFiles() != null) {
	    	for(Iterator<OperatingOutputFileItemVO> itor = vo.getOperatingOutputFiles().iterator(); itor.hasNext();) {
	    		OperatingOutputFileItemVO itemVO = itor.next();
	    		// Each file prints as "type description:\trecord number" and entries are joined
	    		// with ";\n", e.g. two files give "T1:\tN1;\nT2:\tN2".
	    		result += itemVO.getOperatingOutputFileType().getDescription() + ":\t" + itemVO.getRecordNumber();
	    		if(itor.hasNext())
	    			result += ";\n";
	    	}
	    }
	    //操作数据输出
	    addTableValueColspan(
        		mainTable2, cell, ManufacturingUtil.getString("OperatingInstructionContentPane.OperatingOutputFiles"), result, 4);
	    //操作员签名
	    addTableValueColspan(
        		mainTable2, cell, ManufacturingUtil.getString("OperatingInstructionContentPane.StaffSign"), vo.getStaffSign(), 1);
	    //检验员
	    addTableValueColspan(
        		mainTable2, cell, ManufacturingUtil.getString("OperatingInstructionContentPane.RelatedInspectorSign"), vo.getRelatedInspectorSign(), 2);
	    //操作说明
	    addTableValueColspan(
        		mainTable2, cell, ManufacturingUtil.getString("OperatingInstructionContentPane.OperatingProcessNotes"), vo.getOperatingProcessNotes(), 4);
	    
	    document.add(mainTable2);
	    
	    document.add(p);
	    
	    // 检验信息
	    PdfPTable mainTable3 = new PdfPTable(5);
	    mainTable3.setWidthPercentage(100);
        mainTable3.setWidths(new int[] { 10, 10, 10, 10, 10});
        //检测内容
        addTableValueColspan(
        		mainTable3, cell, ManufacturingUtil.getString("OperatingInstructionsResultPane.InspectionContent"), vo.getInspectionContent(), 4);
        //检测标准
        result = "";
        // Standards here and methods below are joined the same way as manuals, ";\n" between items
        // and "" for a null or empty list.
        if(vo.getOperatingInstructionsInspectStandardItems() != null) {
	        for(Iterator<OperatingInstructionsInspectStandardItemVO> itor = vo.getOperatingInstructionsInspectStandardItems().iterator(); itor.hasNext();) {
	        	result += itor.next().getOperatingInstructionsInspectStandard().getDescription();
	        	if(itor.hasNext())
	    			result += ";\n";
	        }
        }
    	addTableValueColspan(
        		mainTable3, cell, ManufacturingUtil.getString("OperatingInstructionsResultPane.InspectStandard"), result, 4);
    	//检测方法
    	result = "";
        if(vo.getOperatingInstructionsInspectMethodItems() != null) {
	        for(Iterator<OperatingInstructionsInspectMethodItemVO> itor = vo.getOperatingInstructionsInspectMethodItems().iterator(); itor.hasNext();) {
	        	result += itor.next().getOperatingInstructionsInspectMethod().getDescription();
	        	if(itor.hasNext())
	    			result += ";\n";
	        }
        }
    	addTableValueColspan(
        		mainTable3, cell, ManufacturingUtil.getString("OperatingInstructionsResultPane.InspectMethod"), result, 4);
    	//图号
        addTableValueColspan(
        		mainTable3, cell, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.DrawingNumber"), vo.getDrawingNumber(), 4);
        //检验报告编号 检验结果 检验人 检验日期
        result = "";
        if(vo.getOperatingInstructionsInspectResultItems() != null) {
        	// Entries are numbered from 1; each lists report number, result, signer and date as
        	// "label:\tvalue;\t", and entries are separated by "\n", so two results print as lines
        	// starting "1.\t" and "2.\t". A null field prints as "null" through string
        	// concatenation.
        	int index = 1;
        	for(Iterator<OperatingInstructionsInspectResultItemVO> itor = vo.getOperatingInstructionsInspectResultItems().iterator(); itor.hasNext();) {
	        	OperatingInstructionsInspectResultItemVO resultVO = itor.next();
	        	result += (index + ".\t" + 
	        			ManufacturingUtil.getString("OperatingInstructionsResultTable.InspectionId") + ":\t" + resultVO.getInspectionReportNumber() + ";\t" +
	        			ManufacturingUtil.getString("OperatingInstructionsResultTable.InspectionResult") + ":\t" + resultVO.getInspectionResult() + ";\t" + 
	    				ManufacturingUtil.getString("OperatingInstructionsResultTable.InspectionUser") + ":\t" + resultVO.getInspectionResultSign() + ";\t" + 
	    				ManufacturingUtil.getString("OperatingInstructionsResultTable.InspectionDate") + ":\t" + resultVO.getInspectionDate() + ";\t");
	        	index++;
	        	if(itor.hasNext())
	    			result += "\n";
	        }
        }
        
    	addTableValueColspan(
        		mainTable3, cell, ManufacturingUtil.getString("OperatingInstructionsResultPane.InspectionResult"), result, 4);
    	//解决方案
    	addTableValueColspan(
        		mainTable3, cell, ManufacturingUtil.getString("OperatingInstructionsResultPane.ResolveResult"), vo.getResolveResult(), 4);
    	//检验人签名
    	addTableValueColspan(
        		mainTable3, cell, ManufacturingUtil.getString("OperatingInstructionsResultPane.InspectionResultSign"), vo.getResolveResultSign(), 4);
    	//检验数据是否输出
    	addTableValueColspan(
        		mainTable3, cell, ManufacturingUtil.getString("OperatingInstructionsResultPane.InspectionOutputFile"), 
        		ManufacturingUtil.getString("OperatingInstructionsResultPane.InspectionOutputFile" + vo.isInspectionOutputFile()), 1);
    	//输出编号
    	addTableValueColspan(
        		mainTable3, cell, ManufacturingUtil.getString("OperatingInstructionsResultPane.InspectionOutputFileNumber"), vo.getInspectionOutputFileNumber(), 2);
    	
        document.add(mainTable3);
    }
    
    /**
	 * @param table 插入的表单
	 * @param cell 插入的单元格
	 * @param lab 标签
	 * @param val 数值
	 * @param size 跨越个数
	 */
	private void addTableValueColspan(PdfPTable table, PdfPCell cell, String lab, String val, int size)
	{
		// The label goes in through addCell(Phrase), so it uses the table's default cell and
		// always spans one column.
		table.addCell(getPhraseFromText(lab, PrintConstant.COLUMN_FONT));
        Phrase p = new Phrase();
        // Set on every call, so a span from the previous use of the shared cell never carries
        // over.
        cell.setColspan(size);
        p.add(getPhraseFromText(val, PrintConstant.VALUE_FONT));
        // Replaces the phrase left from the previous use of the shared cell.
        cell.setPhrase(p);
        table.addCell(cell);
	}
	
	/**
	 * Zeroes the label cell's left, right and top widths, leaving only its bottom border, and the
	 * value cell's right and top; the label is added first, so it lands in the first column and
	 * the value in the second.
	 */
	private void addCellBottomBorder(PdfPTable table, PdfPCell cell, PdfPCell cell2, String lab, String val) {
		cell.setBorderWidthLeft(0);
	    cell.setBorderWidthRight(0);
	    cell.setBorderWidthTop(0);
	    Phrase p = new Phrase();
	    Phrase lebp = new Phrase();
	    lebp.add(getPhraseFromText(lab, PrintConstant.COLUMN_FONT));
	    p.add(getPhraseFromText(val, PrintConstant.VALUE_FONT));
	    
	    cell.setPhrase(lebp);
	    table.addCell(cell);
	    cell2.setBorderWidthRight(0);
	    cell2.setBorderWidthTop(0);
	    cell2.setPhrase(p);
	    table.addCell(cell2);
	}
	
	/**
	 * Zeroes the label cell's bottom, left and right and the value cell's bottom and right; run
	 * after addCellBottomBorder on the same cells, the label cell ends with all four widths zero
	 * and the value cell with only its left width untouched.
	 */
	private void addCellTopBorder(PdfPTable table, PdfPCell cell, PdfPCell cell2, String lab, String val) {
		cell.setBorderWidthBottom(0);
		cell.setBorderWidthLeft(0);
		cell.setBorderWidthRight(0);
	    Phrase p = new Phrase();
	    Phrase lebp = new Phrase();
	    lebp.add(getPhraseFromText(lab, PrintConstant.COLUMN_FONT));
	    p.add(getPhraseFromText(val, PrintConstant.VALUE_FONT));
	    
	    cell.setPhrase(lebp);
	    table.addCell(cell);
	    cell2.setBorderWidthBottom(0);
	    cell2.setBorderWidthRight(0);
	    cell2.setPhrase(p);
	    table.addCell(cell2);
	}
}
