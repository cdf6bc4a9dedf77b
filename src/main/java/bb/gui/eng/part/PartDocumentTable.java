/*
 * Read-only table of part documents with columns for language, last change user and date, type,
 * revision, extension, length, and two download columns. Renderers are given by class name, and
 * all columns are registered for BB2Node elements. Nested keys such as "bb2.pk.language" read a
 * property of the row's pk.
 */
package bb.gui.eng.part;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.NumberRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartDocumentTable extends HyperElementTable{
    
    public PartDocumentTable(){
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.language",EngineeringUtil.getString("PartDocumentTable.Language"),false,LanguageRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.lastChangeUser",EngineeringUtil.getString("PartDocumentTable.LastChangedBy"),false));
        attributes.add(HyperElementTable.createClientProperty("bb2.lastChangeDate",EngineeringUtil.getString("PartDocumentTable.LastChangedDate"),false,DateRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.documentType",EngineeringUtil.getString("PartDocumentTable.Type"),false,CenteredRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.docVersion",EngineeringUtil.getString("PartDocumentTable.Revision"),false,CenteredRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.extension",EngineeringUtil.getString("PartDocumentTable.Extension"),false,CenteredRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.documentLengthByte",EngineeringUtil.getString("PartDocumentTable.Length"),false,NumberRenderer.class.getName()));
        // Uses the renderer with its default setting, so zip documents in this column are
        // downloaded through downloadInsideZipDocument.
        attributes.add(HyperElementTable.createClientProperty("bb2.text:DownloadContent",EngineeringUtil.getString("PartDocumentTable.DownloadContent"),false,PartDocumentDownloadRenderer.class.getName()));
        // Same renderer class with an "@false" suffix; the renderer's String constructor turns off
        // zip content download when given "false", so here zip files come through
        // downloadDocument.
        attributes.add(HyperElementTable.createClientProperty("bb2.text:Download",EngineeringUtil.getString("PartDocumentTable.Download"),false,PartDocumentDownloadRenderer.class.getName()+"@false"));
        // Set before registration, unlike the audit tables, which are made editable after their
        // columns are in place.
        setEditable(false);
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }
}
