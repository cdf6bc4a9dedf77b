/*
 * Lets the user pick a font from lists of names, three styles and fixed sizes, with a preview
 * label rebuilt from the three selections whenever any of them changes. getNewFont returns the
 * preview label's font, so the preview is where the chosen font is kept. The constructor builds
 * the layout, then selects the entries matching the given font and resets the preview to that
 * font.
 */
package bb.gui.main;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FontSettingPane extends JPanel {
  /**
   * Order matters: indexes 0, 1 and 2 map to PLAIN, ITALIC and BOLD in both updateFont and
   * initData.
   */
  String[] styles = { BB2Translator.getString("PreferencesUIDisplayPane.Regular"),
      BB2Translator.getString("PreferencesUIDisplayPane.Italic"),
      BB2Translator.getString("PreferencesUIDisplayPane.Bold") };

  /**
   * Sizes are strings parsed with Integer.valueOf, so each entry must be a plain integer; a size
   * such as 13 cannot be picked.
   */
  String[] sizes = { "8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "26", "28",
      "36", "48", "72" };

  JLabel jLabel1 = new JLabel();
  GridLayout fontPaneLayout = new GridLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabel2 = new JLabel();
  JList listFontName = new JList(ClientUtil.getAllFontNames());
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel lbPreview = new JLabel();
  JPanel jPanel3 = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel jLabel3 = new JLabel();
  JScrollPane scrollFontStyle = new JScrollPane();
  JList listFontStyle = new JList(styles);
  JPanel jPanel5 = new JPanel();
  JLabel jLabel4 = new JLabel();
  JList listFontSize = new JList(sizes);
  BorderLayout borderLayout4 = new BorderLayout();
  JScrollPane scrollFontSize = new JScrollPane();

  public FontSettingPane(Font initFont) {
    initComponents();
    initData(initFont);
  }

  private void initComponents() {
    // These first-entry selections happen before the listeners are attached below, so they do not
    // trigger updateFont.
    listFontName.setSelectedIndex(0);
    listFontStyle.setSelectedIndex(0);
    listFontSize.setSelectedIndex(0);
    jLabel1.setText(BB2Translator.getString("PreferencesUIDisplayPane.Lookandfeel"));
    // Two columns: the font-name list on the left, and the style and size lists with the preview
    // on the right.
    this.setLayout(fontPaneLayout);
    fontPaneLayout.setColumns(2);
    fontPaneLayout.setHgap(10);
    fontPaneLayout.setVgap(10);
    jPanel1.setLayout(borderLayout1);
    jLabel2.setText(BB2Translator.getString("PreferencesUIDisplayPane.Font"));
    jPanel2.setLayout(borderLayout2);
    lbPreview.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    lbPreview.setHorizontalAlignment(SwingConstants.CENTER);
    lbPreview.setHorizontalTextPosition(SwingConstants.CENTER);
    lbPreview.setText(BB2Translator.getString("PreferencesUIDisplayPane.AaBbYyZz123"));
    jPanel3.setDebugGraphicsOptions(0);
    // jPanel3 puts the style list and the size list side by side, with the preview below them in
    // jPanel2.
    jPanel3.setLayout(gridLayout1);
    borderLayout2.setHgap(10);
    borderLayout2.setVgap(10);
    gridLayout1.setColumns(2);
    gridLayout1.setHgap(10);
    gridLayout1.setVgap(10);
    jPanel4.setLayout(borderLayout3);
    jLabel3.setText(BB2Translator.getString("PreferencesUIDisplayPane.FontStyle"));
    jPanel5.setLayout(borderLayout4);
    jLabel4.setText(BB2Translator.getString("PreferencesUIDisplayPane.Size"));
    listFontName.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    listFontName.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        updateFont();
      }
    });
    listFontStyle.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        updateFont();
      }
    });
    listFontSize.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        updateFont();
      }
    });
    listFontStyle.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    listFontSize.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    this.add(jPanel1, null);
    jPanel1.add(jLabel2, BorderLayout.NORTH);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(listFontName, null);
    this.add(jPanel2, null);
    jPanel2.add(lbPreview, BorderLayout.SOUTH);
    jPanel2.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jPanel4, null);
    jPanel4.add(jLabel3, BorderLayout.NORTH);
    jPanel4.add(scrollFontStyle, BorderLayout.CENTER);
    jPanel3.add(jPanel5, null);
    jPanel5.add(jLabel4, BorderLayout.NORTH);
    jPanel5.add(scrollFontSize, BorderLayout.CENTER);
    scrollFontSize.getViewport().add(listFontSize, null);
    scrollFontStyle.getViewport().add(listFontStyle, null);
  }

  private void updateFont() {
    // Selection is cleared when a value is not in the list
    if (listFontName.getSelectedValue() == null || listFontSize.getSelectedValue() == null) {
      return;
    }
    String fontName = listFontName.getSelectedValue().toString();
    int fontStyle = 0;
    // With no style selected the index is -1 and the default branch leaves 0, which equals
    // Font.PLAIN; bold-italic cannot be chosen.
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
    default:
      break;
    }
    // For example, the entry "14" becomes a 14-point font.
    int fontSize = Integer.valueOf(listFontSize.getSelectedValue().toString()).intValue();
    Font font = new Font(fontName, fontStyle, fontSize);
    lbPreview.setFont(font);
  }

  public Font getNewFont() {
    return lbPreview.getFont();
  }

  /**
   * Each selection below fires updateFont. The preview is therefore set back to initFont once the
   * lists are set.
   */
  private void initData(Font initFont) {
    listFontName.setSelectedValue(initFont.getName(), true);
    if (initFont.getStyle() == Font.PLAIN) {
      listFontStyle.setSelectedIndex(0);
    }
    // A bold-italic font has style 3 and matches none of these checks, so the style list keeps
    // index 0 from initComponents.
    if (initFont.getStyle() == Font.ITALIC) {
      listFontStyle.setSelectedIndex(1);
    }
    if (initFont.getStyle() == Font.BOLD) {
      listFontStyle.setSelectedIndex(2);
    }
    // The size is turned into a string to match the list entries; a size that is not listed clears
    // the selection, and updateFont then returns early.
    listFontSize.setSelectedValue(initFont.getSize() + "", true);
    // A font whose size or style is not offered in the lists is still previewed and returned by
    // getNewFont unchanged until the user picks something.
    lbPreview.setFont(initFont);
  }
}
