/*
 * Defines the columns of the PAR item table. The constructor builds one attribute per client
 * property key: control number, description, status, file name, extension, length and a document
 * column. Each attribute gets a localized header and either a renderer or a flag. It registers the
 * list for BB2Node and then calls initExtendColumn.
 */
package bb.gui.quality.par;

import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.ParDocumentRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

@SuppressWarnings("rawtypes")
public class ParUIItemTable extends HyperElementTable
{
	public ParUIItemTable()
	{
		ArrayList<ElementAttribute> attributes = new ArrayList<>();
		// Attributes are added in the order listed here: control number, description, status, file
		// name, extension, length, document.
		attributes.add(HyperElementTable.createClientProperty("bb2.parItemNumber",
				QualityUtil.getString("ParUIItemTable.ControlNumber"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description",
				QualityUtil.getString("ParUIItemTable.Description"), false, true));
		attributes.add(HyperElementTable.createClientProperty("bb2.status", QualityUtil.getString("ParUIItemTable.Status"),
				false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.docName",
				QualityUtil.getString("ParUIItemTable.FileName"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.extension",
				QualityUtil.getString("ParUIItemTable.Extension"), false, new CenteredRenderer()));
		// Length is the only column given a NumberRenderer; the text columns use CenteredRenderer.
		attributes.add(HyperElementTable.createClientProperty("bb2.docLength",
				QualityUtil.getString("ParUIItemTable.Length"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.text:Doc",
				QualityUtil.getString("ParUIItemTable.Doc"), false, new ParDocumentRenderer()));

		// Registration is keyed by BB2Node.class, so these attributes are tied to that element
		// class.
		registerElementClassAttributes(BB2Node.class, attributes);

		// initExtendColumn is called only after the attribute list has been registered.
		initExtendColumn();
	}
}
