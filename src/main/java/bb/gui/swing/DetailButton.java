/*
 * Button labelled "Detail" with the detail icon and mnemonic D, whose onClick subclasses override.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

public class DetailButton extends BB2UIButton {

	public DetailButton() {
		setText(BB2Translator.getString("DetailButton.Detail"));
		setIcon(IconStore.DETAIL_ICON);
		setMnemonic('D');
	}

	/**
	 * 缺省什么都不作，请根据需求重载该方法， 描述您自己的显示行为
	 */
	public void onClick() {
	}
}
