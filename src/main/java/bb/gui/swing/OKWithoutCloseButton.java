/*
 * An OK button with a translated label, the OK icon and mnemonic O, whose click does nothing.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

public class OKWithoutCloseButton extends BB2UIButton {
public OKWithoutCloseButton() {
    super();
    setText(BB2Translator.getString("OKButton.OK"));
    setIcon(IconStore.OK_ICON);
    setMnemonic('O');
}

public void onClick() {	
}

}
