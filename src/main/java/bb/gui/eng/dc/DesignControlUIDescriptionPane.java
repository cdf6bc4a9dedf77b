/*
 * Builds a bordered panel that shows a project description. A heading label sits above a three-row
 * text area in a scroll pane, nested as this panel, an inner description panel and a project
 * panel, each using a BorderLayout.
 */
package bb.gui.eng.dc;

import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.JTextAreaLabel;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DesignControlUIDescriptionPane extends JPanel {
    BorderLayout layout = new BorderLayout();
    JPanel descriptionPane = new JPanel();
    JPanel projectDescriptionPane = new JPanel();
    BorderLayout projectDescLayout = new BorderLayout();
    JLabel lbProjectDescription = new JLabel();
    JTextArea txtProjectDescription = new JTextAreaLabel();

    public DesignControlUIDescriptionPane() {
        init();
    }

    private void init() {
        this.setLayout(layout);
        // borderLayout1 is declared last, but as a field initializer it is already set when the
        // constructor calls init, so the layout and its 10-pixel vertical gap apply here.
        descriptionPane.setLayout(borderLayout1);
        projectDescriptionPane.setLayout(projectDescLayout);

        lbProjectDescription.setText(EngineeringUtil.getString(
                "DesignControlUIDescriptionPane.ProjectDescription"));
        this.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        borderLayout1.setVgap(10);
        this.add(descriptionPane, BorderLayout.CENTER);
        descriptionPane.add(projectDescriptionPane, BorderLayout.CENTER);
        projectDescriptionPane.add(lbProjectDescription, BorderLayout.NORTH);
        txtProjectDescription.setRows(3);
        // With the area's own border cleared, the scroll pane's border is the only frame around
        // the text.
        txtProjectDescription.setBorder(null);
        projectDescriptionPane.add(new JScrollPane(txtProjectDescription),
                                   BorderLayout.CENTER);
    }

    BorderLayout borderLayout1 = new BorderLayout();
}
