/*
 * Draws a text label over a horizontal line that runs across the panel's full inner width, with
 * the label shifted right by indent pixels. A custom layout manager places both children, and the
 * panel takes its preferred and minimum sizes from the label.
 */
package bb.gui.i18n;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * A separator that consists of a text and a straight line
 * like: A ---------------------------------------------------
 *
 */
public class LabelSeparator extends JPanel{

    private JSeparator separator=new JSeparator();
    private JLabel label=new JLabel();

    /**
     * Left offset in pixels of the label from the inner left edge; the line itself starts at that
     * edge.
     */
    private int indent=10;

    public LabelSeparator(String text){
        this(text,10);
    }

    public LabelSeparator(String text,int indent){
        this.indent=indent;

        label.setText(text);
        setLayout(new LayoutManager(){
            public void addLayoutComponent(String name, Component comp) {
            }
            public void removeLayoutComponent(Component comp) {
            }
            // Sizes come from the label alone, so the line adds no height or width of its own.
            public Dimension preferredLayoutSize(Container parent) {
                return label.getPreferredSize();
            }
            public Dimension minimumLayoutSize(Container parent) {
                return label.getMinimumSize();
            }
            public void layoutContainer(Container target) {
                synchronized(target.getTreeLock()){
                    Insets insets=target.getInsets();

                    label.setBounds(insets.left+indent,insets.top,label.getPreferredSize().width,insets.top+label.getPreferredSize().height);

                    // The line's top sits at half the label's height, so it crosses the text's
                    // vertical middle.
                    separator.setBounds(insets.left,insets.top+label.getPreferredSize().height/2,target.getWidth()-insets.left-insets.right,insets.top+label.getPreferredSize().height);
                }
            }
        });

        label.setOpaque(true);//for changing background color if necessary

        // The label is added first, so Swing paints it above the separator and its opaque
        // background hides the line behind the text.
        add(label);
        add(separator);

    }

    public String getText(){
        return label.getText();
    }

    public int getIndent(){
        return indent;
    }

    /**
     * Opens a small window with one separator to check the layout by eye.
     */
    public static void main(String[] args) {
        JFrame ui=new JFrame();
        ui.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        ui.setSize(300,100);
        ui.add(new LabelSeparator("This is a thing",10));
        ui.setVisible(true);
    }

}
