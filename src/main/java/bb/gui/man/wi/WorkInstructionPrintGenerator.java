/*
 * Turns either a part's WorkInstructionVO or a work order item's WorkOrderWorkInstructionVO into a
 * PDF through the TemplateGenerator base. setData copies either type into plain strings and a
 * sorted set of sequences, so the printing methods below do not depend on which type was given.
 * addCustomInfo then writes a centered title, a four-column table of general information and a
 * six-column sequence table, in that order. The work order number stays empty unless a work order
 * instruction was given, and it decides both the file name and whether the work order rows are
 * printed.
 */
package bb.gui.man.wi;

import bb.common.BB2Part;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.common.WorkOrderWorkInstructionSequenceVO;
import bb.common.WorkOrderWorkInstructionVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.WIPrintSettingPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Prints a work instruction, of a part or of a work order item: its general information, then
 * one row for each sequence with its work center, tool, times and description.
 */
public class WorkInstructionPrintGenerator extends TemplateGenerator {

	private WorkInstructionPrintSettingPane parent = null;

	private WIPrintSettingPane settingPane = null;

	/**
	 * The text fields start as empty strings, so a print without data still has values to show.
	 */
	private String partNumber = "";

	private String partType = "";

	private String revision = "";

	private String description = "";

	private String author = "";

	private String status = "";

	/**
	 * Stays "" for a part instruction. getFileName and addGeneralInfo test it to tell the two
	 * kinds apart.
	 */
	private String woNumber = "";

	private String woItem = "";

	private String comment = "";

	/**
	 * Null until setData receives one of the two instruction types. While it is null, no sequence
	 * rows are printed.
	 */
	private TreeSet sequences = null;

	public WorkInstructionPrintGenerator() {
		super();
	}

	public WorkInstructionPrintGenerator(WorkInstructionVO vo) {
		super();
		// The data is read at once. A null or any other object leaves every field at its default.
		setData(vo);
	}

	public WorkInstructionPrintGenerator(WorkInstructionVO vo, WIPrintSettingPane settingPane) {
		this(vo);
		this.settingPane = settingPane;
	}

	/**
	 * Takes the instruction the setting pane checked, of a part or of a work order item.
	 */
	public void initData(WorkInstructionPrintSettingPane parent) {
		this.parent = parent;
		// parent.getData() may return either instruction type. Any other object leaves the fields
		// as they were.
		setData(parent.getData());
	}

	private void setData(Object data) {
		if (data instanceof WorkInstructionVO) {
			WorkInstructionVO vo = (WorkInstructionVO) data;
			partNumber = vo.getPk().getPartNumber();
			partType = vo.getPk().getPartType();
			// The description is looked up for the part in the client's language rather than taken
			// from the instruction.
			description = PartActionManager.getPartDescription(new BB2Part(vo.getPk().getPartNumber(), vo.getPk()
					.getPartType(), vo.getPk().getPartFrom()), ClientContext.getLanguageCode());
			revision = vo.getWorkInstructionRev();
			author = vo.getAuthor();
			status = vo.getStatus();
			comment = vo.getComment();
			// The TreeSet keeps sequences in the comparator's order and drops any that compare
			// equal to one already added.
			sequences = new TreeSet(new AddSequencePane.SequenceComparator());
			if (vo.getSequences() != null) {
				sequences.addAll(vo.getSequences());
			}
		} else if (data instanceof WorkOrderWorkInstructionVO) {
			WorkOrderWorkInstructionVO vo = (WorkOrderWorkInstructionVO) data;
			partNumber = vo.getPartNumber();
			partType = vo.getPartType();
			description = PartActionManager.getPartDescription(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo
					.getPartFrom()), ClientContext.getLanguageCode());
			revision = vo.getWorkInstructionRev();
			author = vo.getAuthor();
			status = vo.getStatus();
			comment = vo.getComment();
			woNumber = vo.getPk().getWorkOrderNumber();
			woItem = vo.getPk().getWorkOrderItemNumber();
			// Work order sequences are a different class, so they are sorted with their own
			// comparator.
			sequences = new TreeSet(new AddSequencePane.WOWISequenceComparator());
			if (vo.getSequences() != null) {
				sequences.addAll(vo.getSequences());
			}
		}
	}

	/**
	 * With a work order the file is named "number.item"; otherwise by the part number.
	 */
	protected String getFileName() {
		// Example: work order "W1" with item "2" gives "W1.2".
		if (!"".equals(woNumber)) {
			return woNumber + "." + woItem;
		}
		return partNumber;
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		Paragraph title = new Paragraph(getPhraseFromText(ManufacturingUtil
				.getString("WorkInstructionPrintGenerator.Title"), PrintConstant.TITLE_FONT));
		title.setAlignment(Element.ALIGN_CENTER);
		document.add(title);
		addGeneralInfo(document);
		addSequences(document);
	}

	private void addGeneralInfo(Document document) throws Exception {
		// Each row holds two label-value pairs. Part, revision, author and status fill two rows,
		// and a work order adds a third.
		PdfPTable table = new PdfPTable(4);
		table.setWidthPercentage(100f);
		table.setSpacingBefore(10f);
		addCell(table, ManufacturingUtil.getString("WorkInstructionPrintGenerator.Part"), partNumber + ", " + partType);
		addCell(table, ManufacturingUtil.getString("WorkInstructionPrintGenerator.Revision"), revision);
		addCell(table, ManufacturingUtil.getString("WorkInstructionPrintGenerator.Author"), author);
		addCell(table, ManufacturingUtil.getString("WorkInstructionPrintGenerator.Status"), status);
		if (!"".equals(woNumber)) {
			addCell(table, ManufacturingUtil.getString("WorkInstructionPrintGenerator.WO"), woNumber);
			addCell(table, ManufacturingUtil.getString("WorkInstructionPrintGenerator.Item"), woItem);
		}
		// The description label takes one column and its value spans the other three, filling a
		// whole row. The comment row, when present, is laid out the same way.
		PdfPCell label = new PdfPCell(getPhraseFromText(ManufacturingUtil
				.getString("WorkInstructionPrintGenerator.Description"), PrintConstant.COLUMN_FONT));
		table.addCell(label);
		PdfPCell value = new PdfPCell(getPhraseFromText(description == null ? "" : description,
				PrintConstant.VALUE_FONT));
		value.setColspan(3);
		table.addCell(value);
		// The comment row is left out when ClientUtil.isNullObject judges the comment null.
		if (!ClientUtil.isNullObject(comment)) {
			table.addCell(new PdfPCell(getPhraseFromText(ManufacturingUtil
					.getString("WorkInstructionPrintGenerator.Comment"), PrintConstant.COLUMN_FONT)));
			PdfPCell commentCell = new PdfPCell(getPhraseFromText(comment, PrintConstant.VALUE_FONT));
			commentCell.setColspan(3);
			table.addCell(commentCell);
		}
		// Pads an unfinished last row with empty cells so that PdfPTable still prints it.
		table.completeRow();
		document.add(table);
	}

	private void addCell(PdfPTable table, String label, String text) {
		table.addCell(new PdfPCell(getPhraseFromText(label, PrintConstant.COLUMN_FONT)));
		// A null value prints as an empty cell.
		table.addCell(new PdfPCell(getPhraseFromText(text == null ? "" : text, PrintConstant.VALUE_FONT)));
	}

	private void addSequences(Document document) throws Exception {
		PdfPTable table = new PdfPTable(6);
		table.setWidthPercentage(100f);
		table.setSpacingBefore(10f);
		// Relative widths: the description column takes 50 of the 114 parts, the widest share.
		table.setWidths(new int[] { 10, 15, 15, 12, 12, 50 });
		String[] heads = { "WorkInstructionPrintGenerator.Seq", "WorkInstructionPrintGenerator.WorkCenter",
				"WorkInstructionPrintGenerator.Tool", "WorkInstructionPrintGenerator.EstSetup",
				"WorkInstructionPrintGenerator.EstHours", "WorkInstructionPrintGenerator.SeqDescription" };
		for (int i = 0; i < heads.length; i++) {
			PdfPCell cell = new PdfPCell(getPhraseFromText(ManufacturingUtil.getString(heads[i]), PrintConstant.COLUMN_FONT));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			table.addCell(cell);
		}
		// The heading row repeats at the top of every page the table spans.
		table.setHeaderRows(1);
		if (sequences != null) {
			// Rows follow the TreeSet's order. Objects of neither sequence class are skipped.
			for (Iterator it = sequences.iterator(); it.hasNext(); ) {
				Object o = it.next();
				if (o instanceof WorkInstructionSequenceVO) {
					WorkInstructionSequenceVO seq = (WorkInstructionSequenceVO) o;
					addSequence(table, seq.getPk().getSequenceNumber(), seq.getWorkCenter(), seq.getToolNumber(),
							seq.getEstSetup(), seq.getEstHours(), seq.getDescription());
				} else if (o instanceof WorkOrderWorkInstructionSequenceVO) {
					WorkOrderWorkInstructionSequenceVO seq = (WorkOrderWorkInstructionSequenceVO) o;
					// Work order sequences use different getter names, so the same six values are
					// read through their own accessors.
					addSequence(table, seq.getPk().getWorkInstructionSequence(), seq.getWorkCenterId(), seq.getToolNumber(),
							seq.getEstSetup(), seq.getEstHrs(), seq.getDescription());
				}
			}
		}
		document.add(table);
	}

	private void addSequence(PdfPTable table, String seq, String workCenter, String tool, BigDecimal setup,
			BigDecimal hours, String description) {
		table.addCell(new PdfPCell(getPhraseFromText(seq == null ? "" : seq, PrintConstant.VALUE_FONT)));
		table.addCell(new PdfPCell(getPhraseFromText(workCenter == null ? "" : workCenter, PrintConstant.VALUE_FONT)));
		table.addCell(new PdfPCell(getPhraseFromText(tool == null ? "" : tool, PrintConstant.VALUE_FONT)));
		// Setup and hours are printed as number strings, right-aligned.
		PdfPCell setupCell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberString(setup), PrintConstant.VALUE_FONT));
		setupCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		table.addCell(setupCell);
		PdfPCell hoursCell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberString(hours), PrintConstant.VALUE_FONT));
		hoursCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		table.addCell(hoursCell);
		table.addCell(new PdfPCell(getPhraseFromText(description == null ? "" : description, PrintConstant.VALUE_FONT)));
	}
}
