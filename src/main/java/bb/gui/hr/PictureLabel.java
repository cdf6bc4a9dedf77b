/*
 * An opaque label that centres its picture and places the caption underneath. setPicture scales
 * any given image to a thumbnail within PIC_WIDTH by PIC_HEIGHT on a white background.
 */
package bb.gui.hr;

import bb.gui.ClientUtil;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * <p>Title: 图片显示控件</p>
 */

public class PictureLabel extends JLabel
{
  /**
   * Bounds passed to ClientUtil.getThumbnail for every picture.
   */
  public static final int PIC_WIDTH = 200;
  public static final int PIC_HEIGHT = 300;

  public PictureLabel()
  {
    setOpaque(true);
    setHorizontalAlignment(SwingConstants.CENTER);
    setHorizontalTextPosition(SwingConstants.CENTER);
    setVerticalAlignment(SwingConstants.CENTER);
    setVerticalTextPosition(SwingConstants.BOTTOM);
  }

  /**
   * @param text String
   * @param image ImageIcon
   */
  public void setPicture(String text, ImageIcon image)
  {
    // With a null image the current icon is kept and only the text changes.
    if (image != null)
    {
      Icon icon = ClientUtil.getThumbnail(image.getImage(),
                                          PIC_WIDTH,
                                          PIC_HEIGHT,
                                          Color.white);
      this.setIcon(icon);
    }
    setText(text);
  }

}
