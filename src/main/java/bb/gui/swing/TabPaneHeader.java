/*
 * Header panel for a tab, with an image label at the left, a translated title in the centre, a
 * button panel at the right and a separator underneath. The one built-in button gets translated
 * text but starts hidden. Callers reach it through getButton, or add their own buttons through
 * getButtonPane, and setTitle replaces the default title.
 */
package bb.gui.swing;

import bb.gui.i18n.BB2Translator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class TabPaneHeader
    extends JPanel {
  BorderLayout layout = new BorderLayout();
  JLabel lbImage = new JLabel();
  JLabel lbTitle = new JLabel();
  JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
  JPanel buttonPane = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton button = new BB2UIButton();

  public TabPaneHeader() {
    // Errors from init are printed and not rethrown, so construction always completes, possibly
    // with a partly built layout.
    try {
      init();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void init() {
    this.setLayout(layout);
    lbTitle.setText(BB2Translator.getString("TabPaneHeader.Title"));
    lbImage.setText("");
    this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    // There are 20 pixels between the image, the title and the buttons horizontally, and 5 pixels
    // above the separator.
    layout.setHgap(20);
    layout.setVgap(5);
    buttonPane.setLayout(flowLayout1);
    button.setText(BB2Translator.getString("TabPaneHeader.Button"));
    // The button stays hidden until a caller shows it through getButton.
    button.setVisible(false);
    flowLayout1.setAlignment(FlowLayout.CENTER);
    add(lbImage, BorderLayout.WEST);
    add(lbTitle, BorderLayout.CENTER);
    add(separator, BorderLayout.SOUTH);
    add(buttonPane, BorderLayout.EAST);
    buttonPane.add(button, null);
  }

  public void setTitle(String title) {
    lbTitle.setText(title);
  }

  public JButton getButton() {
    return button;
  }

  public JPanel getButtonPane() {
    return buttonPane;
  }
}
