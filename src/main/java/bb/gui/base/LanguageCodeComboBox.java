/*
 * Shows each configured locale as its string code in a combo box, with a renderer that turns the
 * code back into a Locale to draw a flag icon and a display name. The model holds plain String
 * codes, so the selected item is a code, and the displayed names follow the context locale at the
 * moment each cell is painted.
 */
package bb.gui.base;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JList;

public class LanguageCodeComboBox extends JComboBox {
    private String multipleLanguageFontName = "Dialog";
    /**
     * Size and style come from a fresh JComboBox's default font; only the family is replaced with
     * "Dialog".
     */
    private Font labelFont = new JComboBox().getFont();
    private Font font = new Font(multipleLanguageFontName, labelFont.getStyle(), labelFont.getSize());

    public LanguageCodeComboBox() {
        init();
    }

    private void init() {
        Vector v = new Vector();
        ArrayList<Locale> locals = ClientUtil.getLocaleConf();
        Iterator<Locale> it = locals.iterator();
        while(it.hasNext()){
            Locale locale = it.next();
            v.add(locale.toString());
        }

        DefaultComboBoxModel model = new DefaultComboBoxModel(v);
        this.setModel(model);
        this.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof String) {
                    String code = (String) value;
                    // The icon file name is the code plus ".png", so the code "zh_CN" looks up
                    // "zh_CN.png".
                    Icon icon = ClientUtil.getIcon(code + ".png");
                    Locale locale = ClientUtil.getLocaleByCode(code);
                    String text = ClientUtil.getLanguageDisplayName(locale, ClientContext.getLocale(), false);
                    setText(text);
                    setIcon(icon);
                    setFont(font);
                }
                return this;
            }
        });
    }
}
