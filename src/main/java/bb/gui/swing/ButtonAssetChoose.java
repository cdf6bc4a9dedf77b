/*
 * Opens an asset picker with single selection on click and writes the picked asset into the bound
 * text component. A String result is written directly, and from a list only the first element is
 * used. An empty list leaves the field unchanged.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.picker.PickerUI;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.text.JTextComponent;

public class ButtonAssetChoose extends BrowserButton {
    private JTextComponent comp;

    public ButtonAssetChoose() {
        setIcon(IconStore.PICK_PN_ICON);
        setToolTipText(BB2Translator.getString("ButtonAssetChoose.ChooseAsset"));
    }


    @Override
    public void onClick() {
        Object result;
        PickerUI ui = null;
        // The false argument turns off multiple selection in the picker.
        ui = new PickerUI(ClientUtil.getWindowForComponent(this), new AssetTarget(),false);
        ui.setVisible(true);
        result = ui.getSelectedObject();
        if (result instanceof String) {
            comp.setText((String) result);
        }
        if (result instanceof ArrayList) {
            ArrayList ids = (ArrayList) result;
            if (ids.isEmpty())
                return;
            Iterator it = ids.iterator();
            String asset = "";
            // 只取第一个选中的资产
            if (it.hasNext()) {
                // The first element is cast to String, so lists must hold String values.
                asset = (String) it.next();
            }
            comp.setText(asset);

        }

    }

    /**
     * <p>
     * 设置TextComponent.
     * </p>
     * 
     * @param comp
     */
    public void setTxtComponent(JTextComponent comp) {
        this.comp = comp;
    }
}
