package bb.gui.company;

import bb.gui.swing.TableLayout;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * Two side-by-side panes with table layouts; added components go to them in
 * turns of two, first to the left pane, then to the right one.
 */
public class TwoPanelwithTableLayout extends JPanel {

    private JPanel panel1 = new JPanel();
    private JPanel panel2 = new JPanel();

    private TableLayout tl1 = new TableLayout(10, 5);
    private TableLayout tl2 = new TableLayout(10, 5);

    public TwoPanelwithTableLayout() {
        GridLayout gridLayout = new GridLayout();
        gridLayout.setVgap(5);
        gridLayout.setHgap(6);
        gridLayout.setColumns(2);
        setLayout(gridLayout);

        panel1.setLayout(tl1);
        panel2.setLayout(tl2);
        super.add(panel1);
        super.add(panel2);

    }

    private int whichPane = 0;

    /**
     * Constraints are dropped; with a counter mod 4, components 0 and 1 go left and 2 and 3 go
     * right, for example the fifth added component goes left again.
     */
    public void add(Component comp, Object constraints) {
        // Components added through the single-argument add bypass this override and the counter,
        // so they are not split between the panes.
        int i = whichPane % 4;
        whichPane++;
        if ((i == 0) || (i == 1)) {
            panel1.add(comp);
        } else {
            panel2.add(comp);
        }
    }

}
