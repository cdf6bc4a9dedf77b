/*
 * Combo box of the named colours that java.awt.Color declares as static fields, each shown with a
 * colour swatch and a capitalised name. The name table is built once by reflection into a static
 * map from colour to name, and the constructor fills the model from its keys. It selects red, then
 * replaces that with a stored "r:g:b" client property when the property parses. A custom renderer
 * labels colours that have no name with their HTML hex string.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;

/**
 * ComboBox for selecting colors.
 * 
 */
public class ColorComboBox extends JComboBox {
  // The named colors which are
  // put in the combo box
  private static Hashtable<Color, String> colors = getColors();

  public ColorComboBox() {
    // Item order follows the Hashtable's key set, not the order in which Color declares its
    // fields.
    super(new Vector(colors.keySet()));
    // Red stays selected when the property is missing or does not match the pattern, or when
    // building the colour throws.
    this.setSelectedColor(Color.red);
    String colorString = ClientUtil.loadClientProperty("CAPTURE_DEFAULT_COLOR");

    // Each part may have 0 to 3 digits. "255:0:128" gives Color(255, 0, 128). "1::2" fails to
    // parse an empty part, and "300:0:0" is rejected by the Color constructor; both exceptions are
    // swallowed.
    if (colorString != null && colorString.matches("^[0-9]{0,3}:[0-9]{0,3}:[0-9]{0,3}$")) {
      String[] colorsString = colorString.split(":");

      try {
        Color defaultColor = new Color(new Integer(colorsString[0]).intValue(), new Integer(colorsString[1]).intValue(), new Integer(colorsString[2]).intValue());
        this.setSelectedColor(defaultColor);
      } catch (Exception e) {
        // Ingore
      }
    }

    setRenderer(new DefaultListCellRenderer() {
      public Component getListCellRendererComponent(
        JList list,
        Object value,
        int index,
        boolean isSelected,
        boolean cellHasFocus) {
        super.getListCellRendererComponent(
          list,
          value,
          index,
          isSelected,
          cellHasFocus);

        setOpaque(true);

        if (value instanceof Color) {
          Color color = (Color)value;

          // Colours without a name fall back to their HTML hex string.
          String name = colors.get(color);
          if (name == null) {
            name = ClientUtil.getColorHtmlHexString(color);
          }
          setText(name);

          setIcon(new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
              g.setColor(color);
              // The swatch is a raised square whose side is the renderer's height minus 2, for
              // example 16 for an 18-pixel row, matching the icon width and height.
              g.fill3DRect(1, 1, getHeight() - 2, getHeight() - 2, true);
            }

            public int getIconWidth() {
              return getHeight() - 2;
            }

            public int getIconHeight() {
              return getHeight() - 2;
            }
          });
        }
        return this;
      }
    });
  }

  /**
   * Main to test the implementation.
   */
  public static void main(String args[]) {
    // Stand-alone entry point that shows the box in a small frame.
    ClientUtil.setupLookAndFeel();
    JFrame frame = new JFrame();
    frame.add(new ColorComboBox());
    frame.setSize(300, 50);
    frame.setVisible(true);
  }

  /**
   * Uses reflexion to build a list of intereting colors (static
   * Color.red, Color.blue, ...).
   * 
   */
  private static Hashtable<Color, String> getColors() {
    Field[] fields = Color.class.getDeclaredFields();
    // Assigns the static field as well as returning it, so the map exists even while the static
    // initializer is still running.
    colors = new Hashtable<Color, String>();
    for (int i = 0; i < fields.length; i++) {
      Field field = fields[i];
      if (field.getType() == Color.class) {
        String name = field.getName();
        // Only names with a lowercase first letter are kept, which skips uppercase aliases of the
        // same colour; the first letter is then capitalised, so "lightGray" becomes "LightGray".
        if (name.length() > 0 && Character.isLowerCase(name.charAt(0))) {
          try {
            // A null receiver works because these fields are static; any failure silently leaves
            // that colour out.
            Color color = (Color)field.get(null);
            name =
                Character.toUpperCase(name.charAt(0)) + name.substring(1);
            colors.put(color, name);
          } catch (Exception ex) {
          }
        }
      }
    }
    return colors;
  }

  /**
   * Returns the selected color of the ones defined as static colors in
   * Color
   * 
   */
  public Color getSelectedColor() {
    // Null when nothing is selected.
    return (Color)getSelectedItem();
  }

  /**
   * Sets the selected color of the ones defined as static colors in
   * Color
   *   
   */
  public void setSelectedColor(Color color) {
    setSelectedItem(color);
  }
}
