/*
 * Offers the configured locales as Locale items, rendering each with a flag icon and a display
 * name, and writes the chosen code into a bound bean property whenever the combo box fires an
 * action. The constructor builds the model, renderer and listener, then selects the context
 * locale; setValueObject names the bean and property that changeLanguage fills by reflection. In
 * login mode each language is named in its own language; otherwise names follow the context
 * locale.
 */
package bb.gui.base;

import bb.common.BB2Util;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;

import free.FreeUtil;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JList;

public class LanguageComboBox extends JComboBox {

    /**
     * Field initializers run in declaration order, so the family is read from the context locale
     * before font is built from it.
     */
    private String multipleLanguageFontName = getFontName();
    private Font labelFont = FreeUtil.getFont12Plain();
    private Font font = new Font(multipleLanguageFontName, labelFont.getStyle(), labelFont.getSize());
    private boolean isLogin = false;
    private Object vo = null;
    private String languagePropertyName = "language";

    public LanguageComboBox() {
        this(false);
    }

    public LanguageComboBox(boolean isLogin) {
        this.isLogin = isLogin;
        init();
        // This selection fires the action listener added in init, but vo is still null here, so no
        // bean is written during construction.
        this.setSelectedLocal(ClientContext.getLocale());
        this.setFont(font);
    }

    private String getFontName() {
        String fontName = "Dialog";
        // Only a "zh" language switches to the FreeUtil font family; every other locale keeps
        // "Dialog".
        if (ClientContext.getLocale().getLanguage().equalsIgnoreCase("zh")) {
            fontName = FreeUtil.getFontName();
        }
        return fontName;
    }

    private void init() {
        DefaultComboBoxModel model = new DefaultComboBoxModel(new Vector(ClientUtil.getLocaleConf()));
        this.setModel(model);
        this.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof Locale) {
                    Locale locale = (Locale) value;
                    Icon icon = ClientUtil.getIcon(locale.toString() + ".png");
                    // In login mode each entry names itself in its own language; otherwise, with
                    // no context locale, the text stays as the default renderer set it from the
                    // value.
                    if (isLogin) {
                        setText(ClientUtil.getLanguageDisplayName(locale, locale, false));
                    } else {
                        Locale displayLocale = ClientContext.getLocale();
                        if (displayLocale != null) {
                            setText(ClientUtil.getLanguageDisplayName(locale, displayLocale, false));
                        }
                    }

                    setIcon(icon);
                    setFont(font);
                }
                return this;
            }
        });
        this.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                changeLanguage();
            }
        });
    }

    /**
     * 更改语言
     */
    private void changeLanguage() {
        try {
            // A null bean or empty property name skips the write; a reflection failure is shown to
            // the user rather than thrown to the caller.
            if (vo != null && (BB2Util.isNotEmptyString(languagePropertyName))) {
                ReflectUtil.setBeanValue(vo, languagePropertyName, getSelectedLanguageCode());
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    public String getSelectedLanguageCode() {
        String code = null;
        if (this.getSelectedItem() != null) {
            // A Locale gives its toString; a String that a subclass puts in the model is used as is.
            code = this.getSelectedItem().toString();
        }
        return code;
    }

    public Locale getSelectedLocale() {
        return (Locale) this.getSelectedItem();
    }

    public void setSelectedLocal(Locale locale) {
        super.setSelectedItem(locale);
    }

    public void setSelectedCode(String code) {
        Locale locale = ClientUtil.getLocaleByCode(code);
        this.setSelectedLocal(locale);
    }

    /**
     * This overloads rather than overrides JComboBox.setSelectedItem(Object): an argument
     * statically typed as String is mapped to its Locale, while one typed as Object goes straight
     * to the base method unchanged.
     */
    public void setSelectedItem(String code) {
        Locale locale = ClientUtil.getLocaleByCode(code);
        super.setSelectedItem(locale);
    }

    public void setValueObject(Object vo) {
        this.vo = vo;
    }

    public void setValueObject(Object vo, String languagePropertyName) {
        this.vo = vo;
        this.languagePropertyName = languagePropertyName;
    }

}
