/*
 * Resizable node on the "capture" layer with a dark gray dash-dot border inset by 2. Its
 * EditorElement color is the border color, and its quick-setting panel adjusts the render alpha.
 */
package bb.gui.swing.capture;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import twaver.ResizableNode;
import twaver.swing.LabelValueLayout;

public class ImageNode extends ResizableNode implements EditorElement {

    public ImageNode() {
        putBorderColor(Color.darkGray);
        putBorderAntialias(false);
        putBorderStroke("dash.dot.thinnest");
        putBorderInsets(2);        
        setLayerID("capture");
    }

    public Component getQuichSettingComponent() {
        // Maps a 0–100 slider to alpha. The slider starts from the current alpha (0.75 gives 75),
        // and a value of 40 sets 0.4f. Each call builds a new panel.
        final JSlider slider = new JSlider(JSlider.HORIZONTAL, 0, 100, (int) (getRenderAlpha() * 100));
        slider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                int value = slider.getValue();
                float alpha = value / 100f;
                putRenderAlpha(alpha);
            }
        });

        JPanel pane = new JPanel(new LabelValueLayout(10, 0, false));
        pane.add(new JLabel("Alpha:"));
        pane.add(slider);
        return pane;
    }

    public Color getColor() {
        return getBorderColor();
    }

    public void setColor(Color color) {
        putBorderColor(color);
    }

}
