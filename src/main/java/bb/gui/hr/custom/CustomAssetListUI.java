/*
 * Overrides three protected methods of AbstractListUI with asset choices: a
 * CustomAssetActionManager tied to this list, CustomAssetVO as the value class, and a table whose
 * columns map asset properties to localized headers. The class stays abstract, so only a concrete
 * subclass can be instantiated.
 */
package bb.gui.hr.custom;

import bb.common.CustomAssetVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 设备台帐查询结果 <br>
 */
public abstract class CustomAssetListUI extends AbstractListUI {

    /**
     * Each call builds a new manager and hands it this list instance.
     */
    protected AbstractActionManager createActionManager() {
        return new CustomAssetActionManager(this);
    }

    protected Class getVOClass() {
        return CustomAssetVO.class;
    }

    /**
     * Builds the column list in the order added, pairing a property path with a header text from
     * HumanResourceUtil, then registers it on a fresh HyperElementTable.
     */
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();

        ArrayList<ElementAttribute> col = new ArrayList<ElementAttribute>();
        // Every property path shares this prefix, so the first column reads "bb2.assetNumber".
        String prefix = "bb2.";
        // Uses the four-argument overload to attach an AssetNumberRenderer, with false as the
        // third argument.
        col.add(HyperElementTable.createClientProperty(prefix + "assetNumber", HumanResourceUtil.getString("CustomAssetListUI.AssetNumber"),
                false, new AssetNumberRenderer()));
        col.add(HyperElementTable.createClientProperty(prefix + "assetName", HumanResourceUtil.getString("CustomAssetListUI.AssetName")));
        col.add(HyperElementTable.createClientProperty(prefix + "manufacture", HumanResourceUtil.getString("CustomAssetListUI.Manufacture")));
        col.add(HyperElementTable.createClientProperty(prefix + "modelNumber", HumanResourceUtil.getString("CustomAssetListUI.ModelNumber")));
        col.add(HyperElementTable.createClientProperty(prefix + "serialNumber", HumanResourceUtil.getString("CustomAssetListUI.SerialNumber")));
        col.add(HyperElementTable.createClientProperty(prefix + "manufactureId", HumanResourceUtil.getString("CustomAssetListUI.ManufactureId")));
        // Original cost goes through a NumberRenderer instead of the default rendering.
        col.add(HyperElementTable.createClientProperty(prefix + "originalCost", HumanResourceUtil.getString("CustomAssetListUI.OriginalCost"),
                false, new NumberRenderer()));
        col.add(HyperElementTable.createClientProperty(prefix + "assetOrder", HumanResourceUtil.getString("CustomAssetListUI.AssetOrder")));

        // Each of the three date columns gets its own DateRenderer instance.
        col.add(HyperElementTable.createClientProperty(prefix + "mfgDate", HumanResourceUtil.getString("CustomAssetListUI.MfgDate"), false, new DateRenderer()));
        col.add(HyperElementTable.createClientProperty(prefix + "buyDate", HumanResourceUtil.getString("CustomAssetListUI.BuyDate"), false, new DateRenderer()));
        col.add(HyperElementTable.createClientProperty(prefix + "usingDate", HumanResourceUtil.getString("CustomAssetListUI.UsingDate"), false, new DateRenderer()));
        col.add(HyperElementTable.createClientProperty(prefix + "principal", HumanResourceUtil.getString("CustomAssetListUI.Principal")));
        col.add(HyperElementTable.createClientProperty(prefix + "department", HumanResourceUtil.getString("CustomAssetListUI.Department")));

        // Comments and receiveSign use an overload that takes two booleans instead of a renderer;
        // the receiveSign header comes from the LastReceiver key.
        col.add(HyperElementTable.createClientProperty(prefix + "comments", HumanResourceUtil.getString("CustomAssetListUI.Comments"), false, true));
        col.add(HyperElementTable.createClientProperty(prefix + "receiveSign", HumanResourceUtil.getString("CustomAssetListUI.LastReceiver"), false, true));

        table.registerElementClassAttributes(col);
        // Runs only after the whole column list has been registered on the table.
        table.initExtendColumn();
        return table;
    }
}
