/*
 * A modal, undecorated, screen-sized dialog for picking part of the screen. It minimises the
 * capture editor if that editor is showing, then captures the whole screen with the robot. The
 * image goes to a region-picking label in cut mode, or to a component-picking label otherwise, and
 * that label becomes the dialog's content.
 */
package bb.gui.swing.capture;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class WindowSelectionUI extends JDialog {

  private AbstractSelectionLabel label = null;

  public WindowSelectionUI(Window parent, boolean cutMode) {
    super(parent);
    this.setModal(true);
    init(cutMode);
  }

  private void init(boolean cutMode) {
    final CaptureEditorUI editor = CaptureEditorUI.getInstance();
    if (editor != null) {
      if (editor.isShowing()) {
        editor.setExtendedState(JFrame.ICONIFIED);
      }
    }
    // The capture is taken after the editor is iconified.
    BufferedImage image = CaptureUtil.getRobot().createScreenCapture(new Rectangle(CaptureUtil.getScreenSize()));
    if (cutMode) {
      label = new RegionSelectionLabel(image);
    } else {
      label = new ComponentSelectionLabel(image);
    }
    this.setContentPane(label);
    this.setSize(CaptureUtil.getScreenSize());
    this.setUndecorated(true);
  }

}
