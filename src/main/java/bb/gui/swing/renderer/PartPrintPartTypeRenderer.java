/*
 * Renders a part reference as a hyperlink cell that opens the part when clicked, and writes the
 * same reference as text into Excel and PDF exports. Values may be a PartPK or a BB2Part. The
 * click path and both export paths unwrap a BB2Part to its PartPK, and the exports also add the
 * translated part-from label.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.lang.reflect.Method;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class PartPrintPartTypeRenderer extends DefaultHyperRenderer implements ActionRenderer, PrintInfoRenderer
{

	@Override
	public void actionPerformed(Component parent, Object value)
	{
		if (value instanceof PartPK)
		{
			PartPK pk = (PartPK) value;
			showPart(parent, pk);
		}
		else if (value instanceof BB2Part)
		{
			BB2Part bb2Part = (BB2Part) value;
			PartPK part = bb2Part.getPartPk();
			showPart(parent, part);
		}
	}

	/**
	 * Skips blank references: a null key, a null number, an empty number or "NA" in any letter
	 * case opens nothing.
	 */
	private void showPart(Component parent, PartPK pk)
	{
		if (pk == null || pk.getPartNumber() == null || pk.getPartNumber().equalsIgnoreCase("NA")
				|| pk.getPartNumber().equalsIgnoreCase(""))
		{
			return;
		}

		// The part screen is found by reflection under the package the running main UI reports, so
		// this renderer needs no compile-time link to it. A missing class or method, or an
		// exception thrown inside showPart, ends in ClientUtil.showException.
		String className = AbstractMainUI.getInstance().getGUIMainPackage()
				+ ".eng.part.PartActionManager";
		try
		{
			Class clazz = Class.forName(className);
			Method m = clazz.getMethod("showPart", new Class[]
			{ Component.class, PartPK.class });
			m.invoke(clazz, parent, pk);
		}
		catch (Exception e)
		{
			ClientUtil.showException(e);
		}

	}

	@Override
	public void addPrintExcelCell(int column, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception
	{
		String text = "";
		if (value instanceof PartPK)
		{
			text = getPartPk((PartPK) value);
		}

		if (value instanceof BB2Part)
		{
			BB2Part bb2Part = (BB2Part) value;
			PartPK part = bb2Part.getPartPk();
			// The text is number,type,from. A BB2Part with a null key yields an empty key part, so
			// the text starts with a comma followed by the from label.
			text = getPartPk(part) + "," + getPartFrom(bb2Part.getPartFrom());
		}

		WritableCell cell = new Label(column, row, text, format);
		sheet.addCell(cell);
	}

	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception
	{
		PdfPCell cell = new PdfPCell();
		String text = "";
		if (value instanceof PartPK)
		{
			text = getPartPk((PartPK) value);
		}

		if (value instanceof BB2Part)
		{
			BB2Part bb2Part = (BB2Part) value;
			PartPK part = bb2Part.getPartPk();
			text = getPartPk(part) + "," + getPartFrom(bb2Part.getPartFrom());
		}

		cell.setPhrase(TemplateGenerator.getPhraseFromText(text, font));
		return cell;
	}

	private String getPartPk(PartPK part)
	{
		String value = "";
		if (part != null)
		{
			value = part.getPartNumber() + "," + part.getPartType();
		}
		return value;
	}

	private String getPartFrom(String from)
	{
		// Builds a resource key by stripping spaces, so a from value of "Work Order" looks up
		// "DrawingTypeComboBox.WorkOrder".
		return GeneralUtil.getString("DrawingTypeComboBox." + from.replace(" ", ""));
	}

}
