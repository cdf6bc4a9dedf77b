/*
 * A ResizableNode that shows only a text message attachment, with no image and no border. It works
 * as an editor element whose colour is the message foreground. The constructor styles the message.
 * getQuichSettingComponent builds a panel whose sliders and checkbox change the text width, font
 * size and background while the user drags or clicks. Font size and background choice are static,
 * so the last values picked also apply to every TextNode created later in the same JVM.
 */
package bb.gui.swing.capture;

import free.FreeUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import twaver.ResizableNode;
import twaver.swing.LabelValueLayout;

public class TextNode extends ResizableNode implements EditorElement {

  /**
   * Shared by all instances: the constructor uses it for the starting font, and the font slider
   * overwrites it.
   */
  private static float lastFontSize = 20;

  private static boolean showShadow = true;

  public TextNode() {
    super();
    setImage("-");
    setSize(0, 0);
    putBorderVisible(false);
    addAttachment("attachment.message");
    putMessageStyle(1);
    putMessagePosition(1);
    putMessageMinimizable(false);
    putMessageWidth(500);
    putMessageShadowVisible(false);
    putMessageStyle(2);
    putMessageBackground(new Color(0xFFFEC5));
    putMessageComponent(2);
    putLabelHighlightable(false);
    putMessageBorderVisible(false);
    putMessageFont(FreeUtil.getFont13Bold().deriveFont(lastFontSize));
    putMessageTail(0);
    updateShowShadow(showShadow);
  }

  public Component getQuichSettingComponent() {
    JPanel pane = new JPanel(new LabelValueLayout(10, 0, false));
    // The slider runs from 50 to 1000 and starts at the node's current width, which is 500 for a
    // new node.
    final JSlider slWidth = new JSlider(50, 1000, getMessageWidth());
    slWidth.addChangeListener(new ChangeListener() {

      public void stateChanged(ChangeEvent e) {
        int textWidth = slWidth.getValue();
        putMessageWidth(textWidth);
      }
    });
    pane.add(new JLabel("Text Width:"));
    pane.add(slWidth);
    // The slider starts at the font's integer size; with the default of 20, it starts at 20 within
    // its range of 8 to 100.
    final JSlider slFontSize = new JSlider(8, 100, getMessageFont().getSize());
    slFontSize.addChangeListener(new ChangeListener() {

      public void stateChanged(ChangeEvent e) {
        int fontSize = slFontSize.getValue();
        // Storing the size in the static field makes the next new TextNode start at this size.
        lastFontSize = fontSize;
        Font newFont = getMessageFont().deriveFont(lastFontSize);
        putMessageFont(newFont);
      }
    });
    pane.add(new JLabel("Font Size:"));
    pane.add(slFontSize);
    final JCheckBox lbShowShadow = new JCheckBox("Show Background", showShadow);
    lbShowShadow.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // Also stored statically, so later nodes start with the same background choice.
        showShadow = lbShowShadow.isSelected();
        updateShowShadow(showShadow);
      }
    });
    pane.add(new JLabel("Background:"));
    pane.add(lbShowShadow);
    return pane;
  }

  /**
   * The parameter hides the static field of the same name; the "background" option is carried out
   * by making the message opaque or transparent.
   */
  private void updateShowShadow(boolean showShadow) {
    putMessageOpaque(showShadow);
  }

  public Color getColor() {
    return getMessageForeground();
  }

  public void setColor(Color color) {
    putMessageForeground(color);
  }

}
