/*
 * Supplies the query items for an advanced search over drawing-file records. Each item pairs a
 * field path on the record key with a localized label and an input component. Everything is done
 * by the static `getQueryItems`, which builds fresh components on every call; the constructor does
 * nothing.
 */
package bb.gui.eng.drawing;

import bb.gui.base.QueryItem;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;

import java.util.Vector;

import javax.swing.JTextField;

public class DwfSuperSearchHelper {

    public DwfSuperSearchHelper() {
    }

    public static Vector getQueryItems() {
        // The items are added in display order: part number, part type, language.
        Vector items = new Vector();
        items.addElement(new QueryItem("pk.partNumber",
                                       EngineeringUtil.getString(
                                           "DwfSuperSearchHelper.PartNumber"),
                                       new JTextField(), true, true));
        // Part type uses the type combo box instead of a text field, and it passes false for both
        // flags where the two text fields pass true.
        items.addElement(new QueryItem("pk.partType",
                                       EngineeringUtil.getString(
                                           "DwfSuperSearchHelper.PartType"),
                                       new PartTypeWithAllComboBox(), false,
                                       false));
        items.addElement(new QueryItem("pk.drawingLanguage",
                                       EngineeringUtil.getString(
                                           "DwfSuperSearchHelper.Language"),
                                       new JTextField(), true, true));
        return items;
    }
}
