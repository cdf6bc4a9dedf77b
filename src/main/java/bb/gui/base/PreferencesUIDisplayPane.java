/*
 * Settings panel where the user picks a Swing look and feel from a combo box and a font by name,
 * style and size from three lists, with a sample label showing the result. Any selection change in
 * the lists calls updateFont, which rebuilds the sample label's font. That label's font is the
 * only place the chosen font is kept, and getNewFont reads it back. The constructor runs init to
 * build and wire the widgets, then initData to preselect the active look and feel and the Plastic
 * theme's user text font. apply stores the font in FontStyle, installs the chosen look and feel
 * with a Plastic theme tied to that font, and refreshes the main window; reset goes back to
 * defaults.
 */
package bb.gui.base;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.FontStyle;
import bb.gui.i18n.BB2Translator;

import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.PlasticTheme;
import com.jgoodies.looks.plastic.theme.DesertBluer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;

public class PreferencesUIDisplayPane extends JPanel implements
        PreferencesPane {
    /**
     * The combo is built from this array, so it holds LnFInfo objects, and getNewLookAndFeel and
     * initData cast its items back to LnFInfo.
     */
    LnFInfo[] lnfInfos = ClientUtil.getAllLookAndFeels();
    /**
     * Order matters: updateFont maps indexes 0, 1 and 2 to PLAIN, ITALIC and BOLD, and initData
     * maps those styles back to the same indexes.
     */
    String[] styles = new String[] { BB2Translator
            .getString("PreferencesUIDisplayPane.Regular"),
            BB2Translator.getString("PreferencesUIDisplayPane.Italic"),
            BB2Translator.getString("PreferencesUIDisplayPane.Bold") };
    /**
     * Kept as strings for display. updateFont parses the selected one with Integer.valueOf, and
     * initData matches by the size's decimal string, so size 12 selects "12".
     */
    String[] sizes = new String[] { "8", "9", "10", "11", "12", "14", "16",
            "18", "20", "22", "24", "26", "28", "36", "48", "72" };
    BorderLayout layout = new BorderLayout();
    JPanel lnfPane = new JPanel();
    JPanel fontPane = new JPanel();
    BorderLayout lnfPaneLayout = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox cbLookAndFeel = new JComboBox(lnfInfos);
    GridLayout fontPaneLayout = new GridLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel2 = new JLabel();
    /**
     * Filled once at construction; updateFont uses the selected entry's toString() as the font
     * family name.
     */
    JList listFontName = new JList(ClientUtil.getAllFontNames());
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Shows a sample string in the chosen font; its font is the working value that getNewFont and
     * apply read.
     */
    JLabel lbPreview = new JLabel();
    JPanel jPanel3 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel3 = new JLabel();
    JScrollPane jScrollPane2 = new JScrollPane();
    JList listFontStyle = new JList(styles);
    JPanel jPanel5 = new JPanel();
    JLabel jLabel4 = new JLabel();
    JList listFontSize = new JList(sizes);
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPane3 = new JScrollPane();

    /**
     * Exceptions from building or preselecting are printed and swallowed, so the panel can appear
     * partly initialised instead of failing to construct.
     */
    public PreferencesUIDisplayPane() {
        try {
            init();
            initData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        // Each list gets a selection before any listener is attached. updateFont reads all three
        // selected values, so each list already has one when the first listener fires; these calls
        // trigger no update themselves.
        listFontName.setSelectedIndex(0);
        listFontStyle.setSelectedIndex(0);
        listFontSize.setSelectedIndex(0);

        this.setBorder(ClientUtil.createTitleBorder(BB2Translator
                .getString("PreferencesUIDisplayPane.DisplaySettings"),
                new Insets(3, 10, 10, 10)));
        this.setLayout(layout);
        lnfPane.setLayout(lnfPaneLayout);
        jLabel1.setText(BB2Translator
                .getString("PreferencesUIDisplayPane.Lookandfeel"));
        lnfPaneLayout.setHgap(10);
        lnfPaneLayout.setVgap(10);
        layout.setHgap(10);
        layout.setVgap(10);
        fontPane.setLayout(fontPaneLayout);
        // Two columns: the font-name list on the left, and the style, size and preview panel on
        // the right.
        fontPaneLayout.setColumns(2);
        fontPaneLayout.setHgap(10);
        fontPaneLayout.setVgap(10);
        jPanel1.setLayout(borderLayout1);
        jLabel2.setText(BB2Translator.getString("PreferencesUIDisplayPane.Font"));
        jPanel2.setLayout(borderLayout2);
        lbPreview.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        lbPreview.setHorizontalAlignment(SwingConstants.CENTER);
        lbPreview.setHorizontalTextPosition(SwingConstants.CENTER);
        lbPreview.setText(BB2Translator
                .getString("PreferencesUIDisplayPane.AaBbYyZz123"));
        jPanel3.setLayout(gridLayout1);
        borderLayout2.setHgap(10);
        borderLayout2.setVgap(10);
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        gridLayout1.setVgap(10);
        jPanel4.setLayout(borderLayout3);
        jLabel3.setText(BB2Translator
                .getString("PreferencesUIDisplayPane.FontStyle"));
        jPanel5.setLayout(borderLayout4);
        jLabel4
                .setText(BB2Translator.getString("PreferencesUIDisplayPane.Size"));
        listFontName.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Each of the three lists rebuilds the preview font on every selection event, including
        // those fired by programmatic selection in initData and reset.
        listFontName.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                updateFont();
            }
        });

        listFontStyle
                .addListSelectionListener(new javax.swing.event.ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        updateFont();
                    }
                });
        listFontSize
                .addListSelectionListener(new javax.swing.event.ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        updateFont();
                    }
                });
        listFontStyle.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listFontSize.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.add(lnfPane, BorderLayout.NORTH);
        lnfPane.add(jLabel1, BorderLayout.WEST);
        lnfPane.add(cbLookAndFeel, BorderLayout.CENTER);
        this.add(fontPane, BorderLayout.CENTER);
        fontPane.add(jPanel1, null);
        jPanel1.add(jLabel2, BorderLayout.NORTH);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(listFontName, null);
        fontPane.add(jPanel2, null);
        jPanel2.add(lbPreview, BorderLayout.SOUTH);
        jPanel2.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jPanel4, null);
        jPanel4.add(jLabel3, BorderLayout.NORTH);
        jPanel4.add(jScrollPane2, BorderLayout.CENTER);
        jPanel3.add(jPanel5, null);
        jPanel5.add(jLabel4, BorderLayout.NORTH);
        jPanel5.add(jScrollPane3, BorderLayout.CENTER);
        jScrollPane3.getViewport().add(listFontSize, null);
        jScrollPane2.getViewport().add(listFontStyle, null);
        // Displays the LnFInfo name instead of the item's toString; a value that is not an LnFInfo
        // keeps the default text.
        cbLookAndFeel.setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list,
                    Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index,
                        isSelected, cellHasFocus);
                if (value instanceof LnFInfo) {
                    LnFInfo info = (LnFInfo) value;
                    this.setText(info.getName());
                }
                return this;
            }
        });
    }

    /**
     * Builds a Font from the three lists. Example: name "Dialog", style index 2 and size "14" give
     * new Font("Dialog", Font.BOLD, 14). With no style selected (index -1) no case matches and the
     * style stays PLAIN.
     */
    private void updateFont() {

        String fontName = listFontName.getSelectedValue().toString();
        int fontStyle = Font.PLAIN;
        switch (listFontStyle.getSelectedIndex()) {
        case 0:
            fontStyle = Font.PLAIN;
            break;
        case 1:
            fontStyle = Font.ITALIC;
            break;
        case 2:
            fontStyle = Font.BOLD;
            break;
        }

        int fontSize = Integer.valueOf(listFontSize.getSelectedValue()
                .toString());

        Font font = new Font(fontName, fontStyle, fontSize);

        lbPreview.setFont(font);
    }

    /**
     * Returns the preview label's font, which reflects the last updateFont or initData call.
     */
    public Font getNewFont() {
        return lbPreview.getFont();
    }

    /**
     * Instantiates the selected look and feel by class name through reflection. Any failure,
     * including a class that is not a LookAndFeel, is printed and yields null.
     */
    public LookAndFeel getNewLookAndFeel() {
        LnFInfo info = (LnFInfo) cbLookAndFeel.getSelectedItem();
        try {
            Object o = Class.forName(info.getClassName()).newInstance();
            LookAndFeel lnf = (LookAndFeel) o;

            // Sets a Plastic theme whatever look and feel was chosen. Its font methods call
            // getNewFont on each use, so theme fonts follow the preview font; the sized variant
            // keeps name and style and uses the requested size.
            PlasticLookAndFeel.setCurrentTheme(new DesertBluer() {
                protected Font getFont0() {
                    return getNewFont();
                }

                protected Font getFont0(int size) {
                    return new Font(getNewFont().getName(), getNewFont()
                            .getStyle(), size);
                }
            });

            return lnf;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Selects the combo entry whose name equals the active look and feel's name; with no match the
     * combo keeps its initial selection.
     */
    private void initData() {
        LookAndFeel lnf = UIManager.getLookAndFeel();
        for (int i = 0; i < cbLookAndFeel.getItemCount(); i++) {

            String name = ((LnFInfo) cbLookAndFeel.getItemAt(i)).getName();
            if (name.equals(lnf.getName())) {
                cbLookAndFeel.setSelectedIndex(i);
                break;
            }
        }

        // The Plastic theme's user text font is the starting font.
        PlasticTheme theme = PlasticLookAndFeel.getPlasticTheme();
        Font font = theme.getUserTextFont();
        // The preview is set directly first. Each list selection after this fires updateFont,
        // which rebuilds the font from all three lists, so the last call, for size, decides the
        // final preview font.
        lbPreview.setFont(font);
        listFontName.setSelectedValue(font.getName(), true);
        // Only exact PLAIN, ITALIC or BOLD styles match. A bold-italic font (style 3) matches none
        // of them, so the style list keeps its earlier selection.
        if (font.getStyle() == Font.PLAIN) {
            listFontStyle.setSelectedIndex(0);
        }
        if (font.getStyle() == Font.ITALIC) {
            listFontStyle.setSelectedIndex(1);
        }
        if (font.getStyle() == Font.BOLD) {
            listFontStyle.setSelectedIndex(2);
        }

        listFontSize.setSelectedValue(font.getSize() + "", true);
    }

    /**
     * Font name and size go to FontStyle first, with the same size for English and native text;
     * the style is not stored there. getNewLookAndFeel sets the Plastic theme before UIManager
     * installs the new look and feel, and updateComponentTreeUI then redraws the main window. Any
     * exception yields false.
     */
    public boolean apply() {
        try {
            Font font = getNewFont();
            FontStyle.getInstance().setCurrentFontName(font.getName());
            FontStyle.getInstance().setEnglishFontSize(font.getSize());
            FontStyle.getInstance().setNativeFontSize(font.getSize());

            LookAndFeel lnf = getNewLookAndFeel();
            if (lnf != null) {
                UIManager.setLookAndFeel(lnf);
            }

            SwingUtilities.updateComponentTreeUI(AbstractMainUI.getInstance());

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Goes back to the first look and feel and to FontStyle's current font name and size. Style is
     * selected last, so the preview ends up regular.
     */
    public void reset() {
        cbLookAndFeel.setSelectedIndex(0);
        // the list holds font names, so select by name
        listFontName.setSelectedValue(FontStyle.getInstance().getCurrentFont()
                .getName(), true);
        listFontSize.setSelectedValue(FontStyle.getInstance().getCurrentFont()
                .getSize()
                + "", true);
        listFontStyle.setSelectedIndex(0);
    }

}
