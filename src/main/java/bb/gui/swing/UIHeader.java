/*
 * Builds a header banner: a gradient-painted inner panel holds a bold title above a wrapped,
 * read-only message, with an icon on the right and a separator along the bottom. The constructor
 * stores the title and message and then calls init, which places the components in the two border
 * layouts. Any exception from init is printed, not thrown, so the caller still gets a panel. Title
 * and message are read only in init, so changing those fields later does not change what is shown.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

public class UIHeader extends JPanel {
    BorderLayout layout = new BorderLayout();
    BorderLayout headerPaneLayout = new BorderLayout();
    JLabel lbImage = new JLabel();
    JLabel lbTitle = new JLabel();
    /**
     * Fills the whole panel with a horizontal gradient from white at the left edge to the panel's
     * background colour at the right edge. Both points sit at mid height, so a 400x60 panel goes
     * from (0,30) to (400,30). super.paintComponent is not called, so this fill replaces the
     * default background.
     */
    JPanel headerPane =  new JPanel(){
        public void  paintComponent(Graphics g) {
          Graphics2D g2d = (Graphics2D) g;

          int x1 = 0;
          int y1 = (int)(this.getHeight()/(double)2);
          int x2 = this.getWidth();
          int y2 = (int)(this.getHeight()/(double)2);

          GradientPaint paint = new GradientPaint(x1,y1,Color.white, x2,y2,this.getBackground());
          g2d.setPaint( paint );
          g2d.fillRect(0,0,this.getWidth(),this.getHeight());
        }
    };
    JSeparator spLine = new JSeparator();
    BorderLayout borderLayout3 = new BorderLayout();
    JTextArea txtMessage = new JTextArea();
    String title = "";
    String message = "";

    public UIHeader(String title, String message) {
        this.title = title;
        this.message = message;
        try {
            init();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        headerPane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        headerPane.setLayout(headerPaneLayout);
        // A disabled JLabel is painted in the look and feel's disabled colour, but its text is
        // still shown.
        lbTitle.setEnabled(false);
        lbTitle.setText(title);
        ClientUtil.setBoldFont(lbTitle);
        lbImage.setIcon(ClientUtil.getIcon("header.png"));
        lbImage.setBorder(BorderFactory.createEmptyBorder(0,10,0,10));
        headerPaneLayout.setVgap(5);
        headerPaneLayout.setHgap(5);
        this.setLayout(layout);
        // The message is disabled, read-only and non-opaque, so it shows as plain text over the
        // gradient.
        txtMessage.setEnabled(false);
        txtMessage.setBorder(BorderFactory.createEmptyBorder(0,20,0,0));
        txtMessage.setOpaque(false);
        txtMessage.setEditable(false);
        txtMessage.setText(message);
        // Wrapping at word boundaries makes a long message flow onto more lines rather than
        // widening the header.
        txtMessage.setLineWrap(true);
        txtMessage.setWrapStyleWord(true);
        headerPane.add(lbTitle,BorderLayout.NORTH);
        headerPane.add(txtMessage,BorderLayout.CENTER);
        // The separator runs along the bottom, the icon sits at the right, and the gradient pane
        // fills the rest.
        this.add(spLine,BorderLayout.SOUTH);
        this.add(lbImage,BorderLayout.EAST);
        this.add(headerPane,BorderLayout.CENTER);
    }
}
