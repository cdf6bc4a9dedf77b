/*
 * Lists a part's descriptions per language for BB2Node elements, in four columns: language code,
 * company-used flag, description and status. The flag is not read from the data. It is computed as
 * each element is added to the data box, by comparing the element's language code with the company
 * system language.
 */
package bb.gui.eng.part;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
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

/**
 * <p>多语言描述表</p>
 * <p>Class: bb.gui.eng.part.PartUIMultilingualDescriptionTable</p>
 */
public class PartUIMultilingualDescriptionTable extends HyperElementTable {
    /**
     * Fetched once, when each table is built; a table that already exists keeps this value even if
     * the company setting changes.
     */
    private String companyLanguage = CompanySettingServerActionManager.getInstance().getCompanySystemLanguage();

    public PartUIMultilingualDescriptionTable() {
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.languageCode",
                EngineeringUtil.getString("PartMultilingualDescriptionTable.Column.Language"),
                false,
                new LanguageRenderer()));
        attributes.add(HyperElementTable.createClientProperty("defaultLanguage",
                EngineeringUtil.getString("PartMultilingualDescriptionTable.Column.Company_Used"),
                false,
                new BooleanRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description",
                EngineeringUtil.getString("PartMultilingualDescriptionTable.Column.Description"),
                false, null, true, false, false));
        //状态
        attributes.add(HyperElementTable.createClientProperty("bb2.status",
                EngineeringUtil.getString("PartMultilingualDescriptionEditTable.Status"),
                false,
                new StatusRenderer()));
        registerElementClassAttributes(BB2Node.class, attributes);

        initExtendColumn();
        //监听增加数据
        getDataBox().addDataBoxListener(new DataBoxAdapter() {
            @Override
            public void elementAdded(DataBoxEvent e) {
                // The comparison ignores case, so "EN" matches "en". An element with no language
                // code, or a null company language, makes this line throw a NullPointerException.
                boolean defaultCompany = companyLanguage.equalsIgnoreCase(e.getElement().getClientProperty("bb2.pk.languageCode").toString());
                e.getElement().putClientProperty("defaultLanguage", defaultCompany);
            }
        });
    }
}
