/*
 * Table of a tool's descriptions, one BB2Node per language. It shows the language, a
 * company-language flag, the description text and the status. The flag is a client property set by
 * a data box listener each time an element is added. It is true when the element's language code
 * equals the company system language, ignoring case.
 */
package bb.gui.man.toolroom;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.StatusRenderer;

import java.util.ArrayList;
import java.util.List;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class ToolMultilingualDescriptionTable extends HyperElementTable {
    /**
     * Fetched from the server once, when the table is constructed, and then used for every element
     * added.
     */
    private String companyLanguage = CompanySettingServerActionManager.getInstance().getCompanySystemLanguage();

    public ToolMultilingualDescriptionTable() {
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.languageCode",
                ManufacturingUtil.getString("ToolMultilingualDescriptionTable.Language"), false,
                new LanguageRenderer()));
        attributes.add(HyperElementTable.createClientProperty("defaultLanguage",
                EngineeringUtil.getString("PartMultilingualDescriptionTable.Column.Company_Used"),
                false, new BooleanRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description",
                ManufacturingUtil.getString("ToolMultilingualDescriptionTable.Description"), false,
                null, true, false, false));

        attributes.add(HyperElementTable.createClientProperty("bb2.status",
                ManufacturingUtil.getString("ToolMultilingualDescriptionTable.Status"), false,
                new StatusRenderer()));
        this.registerElementClassAttributes(BB2Node.class, attributes);
        this.initExtendColumn();

        // Sets the flag only when an element is added, so later changes to a row's language code
        // or to the company language do not update it. Every added element needs a non-null
        // "bb2.pk.languageCode" property, or toString throws NullPointerException.
        this.getDataBox().addDataBoxListener(new DataBoxAdapter() {

            @Override
            public void elementAdded(DataBoxEvent e) {
                boolean defaultCompany = companyLanguage.equalsIgnoreCase(e.getElement().getClientProperty(
                        "bb2.pk.languageCode").toString());
                // Stored under the same key as the "defaultLanguage" column registered above, so
                // the BooleanRenderer draws this value.
                e.getElement().putClientProperty("defaultLanguage", defaultCompany);
            }
        });
    }
}
