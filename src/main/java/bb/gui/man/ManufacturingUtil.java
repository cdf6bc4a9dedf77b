/*
 * Static helpers for the manufacturing client: localized text lookup under the
 * "ManufacturingAccess" group, message boxes for a tool that is missing or inactive, and pickers
 * for tools or tool lists. Every picker builds a PickerUI on the window that holds the given
 * component and shows it. It reads the selection as soon as setVisible returns, then either
 * returns the raw selection or turns it into a comma-separated string of numbers.
 */
package bb.gui.man;

import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.common.ToolListWithToolInfoResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.picker.PickerUI;
import bb.gui.swing.picker.ToolListTarget;
import bb.gui.swing.picker.ToolTarget;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ManufacturingUtil {

    public static String getString(String key) {
        return BB2Translator.getString("ManufacturingAccess", key);
    }

    public static String getString(String key, String arg) {
        return BB2Translator.getString("ManufacturingAccess", key, arg);
    }

    /**
     * Copies the varargs into a list and passes them on as an Object array. Java picks the
     * single-String overload when exactly one String follows the key, so this one is reached with
     * two or more strings, as in showToolNotExist.
     */
    public static String getString(String key, String... arg) {
        List argList = new ArrayList<String>();
        for (String info : arg) {
            argList.add(info);
        }

        return BB2Translator.getString("ManufacturingAccess", key, argList.toArray());
    }

    public static String getString(String key, Object[] args) {
        return BB2Translator.getString("ManufacturingAccess", key, args);
    }

    public static void showToolNotExist(Component parent, PartPK pk) {
        // Part number and part type go in as two separate message arguments, which selects the
        // varargs overload.
        CommonUI.showMessage(parent, ManufacturingUtil.getString("ManufacturingUtil.ToolNotExist", pk.getPartNumber(), pk.getPartType()));
    }

    public static void showToolInactive(Component parent, PartPK pk) {
        // Unlike showToolNotExist, number and type are joined into one argument, e.g. "P100,A", so
        // the single-argument overload is used.
        CommonUI.showMessage(parent, ManufacturingUtil.getString("ManufacturingUtil.ToolInactive", pk.getPartNumber() + "," + pk.getPartType()));
    }

    public static ToolBasicInfo pickToolBasicInfo(Component parent) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new ToolTarget(), false);
        ui.setVisible(true);
        return (ToolBasicInfo) ui.getSelectedObject();
    }

    public static ToolListWithToolInfoResult pickToolList(Component parent) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new ToolListTarget(), false);
        ui.setVisible(true);
        return (ToolListWithToolInfoResult) ui.getSelectedObject();
    }

    /**
     * Returns the bill numbers of the chosen tool lists joined by commas, or a single bill number
     * for one selection. Any other selection gives "".
     */
    public static String pickToolList(Component parent, boolean canMultiSelect) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new ToolListTarget(), canMultiSelect);
        ui.setVisible(true);

        Object obj = ui.getSelectedObject();
        if (obj instanceof Collection) {
            Iterator iterator;
            ArrayList list = (ArrayList) ui.getSelectedObject();
            iterator = list.iterator();
            ToolListWithToolInfoResult info = null;
            String text = "";
            while (iterator.hasNext()) {
                info = (ToolListWithToolInfoResult) iterator.next();
                text += "," + info.getBillPk().getBillNumber();
            }
            // The loop puts a comma before every entry, so dropping the first comma turns ",B1,B2"
            // into "B1,B2"; an empty collection gives "".
            return text.replaceFirst(",", "");
        } else if (obj instanceof ToolListWithToolInfoResult) {
            return ((ToolListWithToolInfoResult) obj).getBillPk().getBillNumber();
        }
        return "";
    }

    public static String pickPartNumber(Component parent) {
        return pickPartNumber(parent, false);
    }

    public static String pickPartNumber(Component parent, boolean canMultiSelect) {
        return pickPartNumber(parent, canMultiSelect, false);
    }

    /**
     * withType wraps each part as "[number;type]", e.g. "[P100;A]". Multi-select returns "" when
     * the selection is not an ArrayList, while single-select returns null when nothing is chosen
     * or the part number is empty.
     */
    public static String pickPartNumber(Component parent, boolean canMultiSelect, boolean withType) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new ToolTarget(), canMultiSelect);
        ui.setVisible(true);
        if (canMultiSelect) {
            if (ui.getSelectedObject() instanceof ArrayList) {
                Iterator iterator;
                ArrayList list = (ArrayList) ui.getSelectedObject();
                iterator = list.iterator();
                ToolBasicInfo info = null;
                String text = "";
                while (iterator.hasNext()) {
                    info = (ToolBasicInfo) iterator.next();
                    if (withType) {
                        text += "," + "[" + info.getPartPk().getPartNumber() + ";" + info.getPartPk().getPartType() + "]";
                    } else {
                        text += "," + info.getPartPk().getPartNumber();
                    }
                }
                // Same leading-comma trim: ",[P1;A],[P2;B]" becomes "[P1;A],[P2;B]".
                return text.replaceFirst(",", "");
            } else {
                return "";
            }
        } else {
            ToolBasicInfo info = (ToolBasicInfo) ui.getSelectedObject();
            if (info == null) return null;
            String pn = "";
            if (withType) {
                pn = "[" + info.getPartPk().getPartNumber() + ";" + info.getPartPk().getPartType() + "]";
            } else {
                pn = info.getPartPk().getPartNumber();
            }
            // With withType set, pn always holds the brackets and semicolon and is never empty, so
            // this check only rejects a null or empty bare part number.
            if (pn == null || pn.equals("")) return null;
            return pn;
        }
    }

    /**
     * Returns the picker selection cast to ToolBasicInfo, with no further check.
     */
    public static ToolBasicInfo pickPartAndGetToolInfo(Component parent) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new ToolTarget(), false);
        ui.setVisible(true);
        ToolBasicInfo info = (ToolBasicInfo) ui.getSelectedObject();
        return info;
    }
}
