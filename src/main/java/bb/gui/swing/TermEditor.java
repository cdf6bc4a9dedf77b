/*
 * Term input built from a browser pane whose button opens a TermEditorPopupPane just under the
 * pane's right end. The popup writes the composed term back through setText and closes itself
 * through hidePopup. Editability is stored as the button's enabled state, so isEditable and
 * setEditable read and write only that.
 */
package bb.gui.swing;

import bb.gui.IconStore;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import twaver.TWaverUtil;

public class TermEditor
    extends JComponent {

  private final BrowserPane browserPane = new BrowserPane(IconStore.UPDATE_ICON);
  private JPopupMenu popup = null;

  public TermEditor() {
    this("");
  }

  public TermEditor(String term) {
    super();

    this.setLayout(new BorderLayout());
    this.add(browserPane, BorderLayout.CENTER);
    browserPane.getTextField().setColumns(20);
    browserPane.setText(term);
    browserPane.getButton().setEnabled(true);
    browserPane.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

        // The popup anchor sits 30 pixels left of the right edge at the pane's bottom; for
        // example, a 200x24 pane gives (170, 24).
        int x = browserPane.getWidth() - 30;
        int y = browserPane.getHeight();

        // A new popup pane is built on each click, so no field values carry over from the last
        // edit.
        popup = TWaverUtil.showPopupComponet(new TermEditorPopupPane(TermEditor.this),
            browserPane, new Point(x, y));
      }

    });
    browserPane.getButton().setToolTipText("Click to update Terms");
  }

  /**
   * Package-private so the popup pane can close it; it does nothing before the first popup has
   * been shown.
   */
  void hidePopup() {
    if (popup != null) {
      popup.setVisible(false);
    }
  }

  public void setText(String text) {
    boolean editable = isEditable();
    browserPane.setText(text);
    // Setting text keeps the button's current enabled state.
    browserPane.getButton().setEnabled(editable);
  }

  public String getText() {
    return browserPane.getText();
  }
  public void setEditable(boolean editable) {
    browserPane.getButton().setEnabled(editable);
  }

  public boolean isEditable() {
    return browserPane.getButton().isEnabled();
  }

}
