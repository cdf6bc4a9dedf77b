/*
 * Shared alignment codes and cell size markers. Some alignments share a value, so one code serves
 * either axis: LEFT and TOP are 0, BOTTOM and RIGHT are 3.
 */
package bb.gui.swing;

public interface TableLayoutConstants {

  public static final int LEFT    = 0;
  public static final int TOP     = 0;
  public static final int CENTER  = 1;
  public static final int FULL    = 2;
  public static final int BOTTOM  = 3;
  public static final int RIGHT   = 3;
  public static final int LEADING  = 4;
  public static final int TRAILING = 5;

  //TableLayout cell size constants
  public static final double FILL = -1.0;
  /**
   * The size markers are negative, which keeps them apart from real pixel sizes such as the 80 in
   * TermEditorPopupPane's column array.
   */
  public static final double PREFERRED = -2.0;
  public static final double MINIMUM = -3.0;

}
