/*
 * Modal 600x400 detail dialog showing a read-only text pane in a scroll pane above a close-button
 * pane, titled with the translated CommonUI.Detail. Callers fill it through getTextArea and can
 * add buttons through getButtonPane. The optional colour and font are applied after the components
 * are built.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class TextAreaUI
    extends JDialog {
  BorderLayout layout = new BorderLayout();
  ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("close");
  JPanel mainPane = new JPanel();
  JScrollPane scroll = new JScrollPane();
  BorderLayout mainPaneLayout = new BorderLayout();
  JTextPane txtContent = new JTextPane();

  public TextAreaUI(Window parent) {
    this(parent, null, null);
  }

  public TextAreaUI(Window parent, Color color, Font font) {
    super(parent);
    // Because the dialog is modal, showing it blocks the caller until the dialog closes.
    this.setModal(true);
    init();

    // A null colour or font keeps the text pane's default.
    if (color != null)
      txtContent.setForeground(color);

    if (font != null)
      txtContent.setFont(font);
  }

  private void init() {
    initComponents();
    setSize(600, 400);
    ClientUtil.setupWindow(this);
  }

  private void initComponents() {
    this.setTitle(BB2Translator.getString("CommonUI.Detail"));
    this.setLayout(layout);
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    mainPane.setLayout(mainPaneLayout);
    // The text is read-only, so callers can only set it through getTextArea.
    txtContent.setEditable(false);
    mainPaneLayout.setHgap(0);
    add(windowButtonPane, BorderLayout.SOUTH);
    add(mainPane, BorderLayout.CENTER);
    mainPane.add(scroll, BorderLayout.CENTER);
    scroll.getViewport().add(txtContent, null);
  }

  public JTextPane getTextArea() {
    return txtContent;
  }

  public ButtonPane getButtonPane() {
    return windowButtonPane;
  }
}
