package bb.gui.main;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.FontStyle;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PreferencesPane;
import bb.gui.i18n.BB2Translator;

import java.awt.Font;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class PreferencesUIFontPane extends JTabbedPane implements PreferencesPane {
    private FontSettingPane englishPane = new FontSettingPane(FontStyle.getInstance()
            .getCurrentFont());
    private FontSettingPane nativePane = new FontSettingPane(FontStyle.getInstance()
            .getNativeFont());

    public PreferencesUIFontPane() {
        addTab(GeneralUtil.getString("PreferencesUIFontPane.EnglishFont"), englishPane);
        addTab(GeneralUtil.getString("PreferencesUIFontPane.NonEnglishFont"), nativePane);
    }

    @Override
    public boolean apply() {
        try {
            Font enFont = englishPane.getNewFont();
            FontStyle.getInstance().setEnglishFontName(enFont.getName());
            FontStyle.getInstance().setEnglishFontSize(enFont.getSize());
            Font nativeFont = nativePane.getNewFont();
            FontStyle.getInstance().setNativeFontName(nativeFont.getName());
            FontStyle.getInstance().setNativeFontSize(nativeFont.getSize());
            ClientUtil.setupLookAndFeel();
            SwingUtilities.updateComponentTreeUI(AbstractMainUI.getInstance());
            ClientUtil.saveClientProperty("PREFERENCES_EN_FONT_NAME", enFont.getName());
            ClientUtil.saveClientProperty("PREFERENCES_EN_FONT_SIZE",
                    enFont.getSize() + "");
            ClientUtil.saveClientProperty("PREFERENCES_NATIVE_FONT_NAME",
                    nativeFont.getName());
            ClientUtil.saveClientProperty("PREFERENCES_NATIVE_FONT_SIZE",
                    nativeFont.getSize() + "");
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;

    }

    @Override
    public void reset() {
        FontStyle.getInstance().setEnglishFontName("Dialog");
        FontStyle.getInstance().setEnglishFontSize(11);
        englishPane.listFontName.setSelectedValue("Dialog", true);
        englishPane.listFontSize.setSelectedValue("11", true);
        englishPane.listFontStyle.setSelectedValue(BB2Translator
                .getString("PreferencesUIDisplayPane.Regular"), true);
        FontStyle.getInstance().setNativeFontName("Dialog");
        FontStyle.getInstance().setNativeFontSize(12);
        nativePane.listFontName.setSelectedValue("Dialog", true);
        nativePane.listFontSize.setSelectedValue("12", true);
        nativePane.listFontStyle.setSelectedValue(BB2Translator
                .getString("PreferencesUIDisplayPane.Regular"), true);
    }

}
