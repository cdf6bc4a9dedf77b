/*
 * A read-only form of the two-decimal color text field, with the given column count.
 */
package bb.gui.swing;

public class NumberwithTwo_ColorDisField extends NumberwithTwo_ColorTextField {
  public NumberwithTwo_ColorDisField(int i) {
    super(i);
    setEditable(false);
  }
 
}
