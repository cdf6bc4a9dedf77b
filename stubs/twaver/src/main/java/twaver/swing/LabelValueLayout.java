// Stand-in for the outside library twaver, written from the project's callers.
package twaver.swing;

public class LabelValueLayout implements java.awt.LayoutManager2 {
}
