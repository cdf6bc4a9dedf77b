/*
 * Shows a code's per-language descriptions in two columns, where each row is a BB2Node whose
 * client properties bb2.pk.language and bb2.description supply the cells. The language column is
 * drawn by a LanguageRenderer. Both columns are registered for BB2Node before initExtendColumn is
 * called.
 */
package bb.gui.quality.nc;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageRenderer;

import java.util.ArrayList;
import java.util.List;

import twaver.ElementAttribute;

public class NcCodeMultiDescriptionTable extends HyperElementTable
{
    public  NcCodeMultiDescriptionTable()
    {
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.language", EngineeringUtil.getString("PartMultilingualDescriptionTable.Column.Language"), false, new LanguageRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", EngineeringUtil.getString("PartMultilingualDescriptionTable.Column.Description"), false, null, true, false, false));
        this.registerElementClassAttributes(BB2Node.class, attributes);
        this.initExtendColumn(); 
    }
}
