/*
 * Home-page pane that opens the import-from-file screen for one data item. The item string becomes
 * a class name of the form Import<item>FromFileUI under the main GUI package's tools.importdata,
 * with bb.gui used instead when no such class file is found there. Text after "@" or "#" is
 * treated as constructor arguments separated by "|". generateImportDataPanel builds one pane per
 * item, splitting CVAddress into three variants when the separate-address setting is on.
 */
package bb.gui.company;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.tools.importdata.AbstractImportDataFromFileUI;

import java.lang.reflect.Constructor;
import java.net.URL;

public class CompanySettingHomePageImportDataPane extends HomePageBaseSearchPane {
    /**
     * Item list used when CVAddress is not split.
     */
    private static String[] items = new String[] {
                "Part", "BOM", "Inventory",
                "NCCode", "CVAddress", "Manufacture",
                "MPN", "Employee", "Material", 
                "PartInventoryBasic", "ToolMaster", "ToolMasterInventory",
                "WorkOrderItemTimeDetail"
    }; //NOI18N
    
    private String item = ""; //NOI18N
    
    public CompanySettingHomePageImportDataPane(String item) {
        // The pane title comes from the resource bundle, looked up with the argument markers
        // removed.
        super(getString(item));
        this.item = item;
    }

    @SuppressWarnings("unchecked")
    public ClientUI getSearchResultUI() throws ServerActionException {
        try {
            String mainGUIPackage = AbstractMainUI.getInstance().getGUIMainPackage();
            // A copy, so stripping the arguments to probe for the class file leaves item
            // untouched.
            String testItem = this.item;
            if (testItem.indexOf("@") != -1 || testItem.indexOf("#") != -1) { //NOI18N
                //strip the arguments after # or @ to find the class
                testItem = testItem.replaceAll("#", "@"); //NOI18N
                // For example, "CVAddress@C" is cut down to "CVAddress".
                testItem = testItem.substring(0, testItem.indexOf("@")); //NOI18N
            }
            // With package "bb.gui" and item "Part", this yields
            // "/bb/gui/tools/importdata/ImportPartFromFileUI.class".
            String path = "/" + mainGUIPackage.replaceAll("\\.", "/") + "/" +  //NOI18N
                    "tools/importdata/Import" + testItem + "FromFileUI.class"; //NOI18N
            URL url = getClass().getResource(path);
            // Class file not on the classpath under the main package, so the bb.gui package is
            // used instead.
            if (url == null) {
                mainGUIPackage = "bb.gui"; //NOI18N
            }
            
            /**
             * true->generate CVAddress@C/CVAddress@V/CVAddress@D
             * false->CVAddress
             */
            if (item.equals("CVAddress") && CompanySettingsUtil.isSeparateCVAddress(this)) { //NOI18N
                // The plain "CVAddress" item uses the no-argument constructor here.
                AbstractImportDataFromFileUI ui = (AbstractImportDataFromFileUI) Class.
                        forName(mainGUIPackage + ".tools.importdata.Import" + //NOI18N
                        item + "FromFileUI").newInstance();  //NOI18N
                ui.setTitle(getString(item));
                return ui;
            }
            //# is handled like @: what follows are constructor arguments separated by |
            if (item.indexOf("@") != -1 || item.indexOf("#") != -1) { //NOI18N
                // The item field itself is rewritten, so "#" markers are gone on later calls; the
                // result is the same because the replacement repeats cleanly.
                item = item.replaceAll("#", "@"); //NOI18N
                String className = mainGUIPackage + ".tools.importdata.Import" + //NOI18N
                        item.substring(0, item.indexOf("@")) + "FromFileUI" + item.substring(item.indexOf("@")); //NOI18N

                // For "CVAddress@C" the built name is "...ImportCVAddressFromFileUI@C", which
                // splits into the class name and the argument text "C"; text after a second "@" is
                // not used.
                String[] tmp = className.split("@"); //NOI18N
                className = tmp[0];                
                String[] temp = tmp[1].split("\\|"); //NOI18N
                
                // One parameter type and value per "|"-separated argument; "X@true|abc" looks for
                // a constructor taking (boolean, String) and passes true and "abc".
                Class[] cs = new Class[temp.length];
                Object[] objs = new Object[temp.length];
                
                for (int i = 0; i < cs.length; i++) {
                    String s = temp[i];
                    //"true" or "false" become boolean arguments, anything else a String
                    if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) { //NOI18N
                        cs[i] = boolean.class;
                        objs[i] = Boolean.valueOf(s);
                    } else {
                        cs[i] = String.class;
                        objs[i] = s;
                    }
                }
                Class clazz = Class.forName(className);
                // getConstructor finds only a public constructor whose parameter types match
                // exactly, so arguments are primitive boolean, not Boolean.
                Constructor cons = clazz.getConstructor(cs);
                AbstractImportDataFromFileUI ui = (AbstractImportDataFromFileUI) cons.newInstance(objs);
                // The title key drops the markers, so "CVAddress@C" looks up
                // "ImportDataMenu.ImportCVAddressC".
                ui.setTitle(getString(item));
                return ui;   
            }
            // Items without arguments need a public no-argument constructor.
            ClientUI ui = (ClientUI) Class.
                forName(mainGUIPackage + ".tools.importdata.Import" + //NOI18N
                item + "FromFileUI").newInstance();  //NOI18N
            ui.setTitle(getString(item));
            return ui;
        } catch (Exception e) {
            // Any failure, such as a missing class, a missing constructor or a failed cast, is
            // shown to the user and null is returned.
            ClientUtil.showException(e);
        }
        return null;
    }
    
    private static String getString(String item) {
        // Both markers are removed before the key is built, matching the title lookups above.
        item = item.replaceAll("#", ""); //NOI18N
        item = item.replaceAll("@", ""); //NOI18N
        return GeneralUtil.getString("ImportDataMenu.Import" + item); //NOI18N
    }
    
    public static CompanySettingHomePageImportDataPane[] generateImportDataPanel(){
        // Passes null as the component when querying the setting.
        if (CompanySettingsUtil.isSeparateCVAddress(null)) {
            String[] items = new String[] {
                "Part", "BOM", "Inventory",
                "NCCode", "CVAddress@C", "CVAddress@V",
                "CVAddress@D", "Manufacture",
                "MPN", "Employee", "Material",
                "PartInventoryBasic", "ToolMaster", "ToolMasterInventory",
                "WorkOrderItemTimeDetail" 
            }; //NOI18N
            CompanySettingHomePageImportDataPane[] panels = 
                new CompanySettingHomePageImportDataPane[items.length + 2];
            for (int i = 0; i < items.length; i++) {
                panels[i] = new CompanySettingHomePageImportDataPane(items[i]);
            }
            return panels;
        } else {
            CompanySettingHomePageImportDataPane[] panels = 
                new CompanySettingHomePageImportDataPane[items.length];
            for (int i = 0; i < items.length; i++) {
                panels[i] = new CompanySettingHomePageImportDataPane(items[i]);
            }
            return panels;
        }
    }
}
