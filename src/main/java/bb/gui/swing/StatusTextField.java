/*
 * Text field that keeps the raw status text but shows its translated form, using the same key
 * scheme as StatusRenderer. getText returns the raw value, not the displayed one.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

public class StatusTextField extends DisplayTextField {

  private String value = "";

  public void setText(String text) {
    value = text;
    super.setText(getShowingText(text));
  }

  public String getText() {
    return value;
  }

  public static String getShowingText(String text) {
    if (!ClientUtil.isNullObject(text)) {
      String t = "GeneralStatusComboBox."+text.toUpperCase().replaceAll(" ", "").replaceAll("/", "");
      String str = BB2Translator.getString(t);
      // The lookup returns the key unchanged when there is no translation, so the raw text is
      // shown.
      if (str.equals(t))
	return text;
      return str;
    }
    return "";
  }


}
