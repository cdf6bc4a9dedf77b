/*
 * Base modal dialog for the carry-over wizard steps. It provides a decorated left panel, an
 * infoPane that subclasses fill with their northPane and content, and a button row with help and
 * cancel to which subclasses add their own buttons. Cancel only disposes the dialog.
 */
package bb.gui.acc.gl;

import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.GradientPaintPane;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class OverCarryProfitLossUI extends JDialog{
    ButtonPane buttonPane=ButtonPaneFactory.createButtonPane("help|cancel");
    JPanel mainPane = new JPanel();
    JSeparator separator = new JSeparator();
    JPanel northPane=new JPanel();
    JPanel gradientPane = new GradientPaintPane("carry_over.png");
    JPanel infoPane=new JPanel();
    

    /**
     * Fixed at 600 by 400 and not resizable, so subclass content has to fit that size. init runs
     * before ClientUtil.setupWindow, and both run before any subclass constructor body adds its
     * components.
     */
    public OverCarryProfitLossUI() {
        super();
        this.setModal(true);
        this.setIconImage(FreeIconStore.BB2_FRAME_ICON);
        this.setSize(600,400);
        this.setResizable(false);
         this.setTitle(AccountingUtil.getString("GLHomePageOverCarryPLPane.ButtonTitle"));
        init();
        ClientUtil.setupWindow(this);
    }
    /**
     * Only arranges the panels. northPane is added to infoPane by each subclass, not here.
     */
    public void init(){
        this.setLayout(new BorderLayout());
        mainPane.setLayout(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        JPanel centerPane = new JPanel();
        centerPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        northPane.setLayout(new BorderLayout() );
        northPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        
        infoPane.setLayout(new BorderLayout() );
        infoPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 5));
        gradientPane.setPreferredSize(new Dimension(150, 10));
        mainPane.add(gradientPane, BorderLayout.WEST);
        
        mainPane.add(infoPane, BorderLayout.CENTER);

        // Places the separator on the button pane's north edge, above the buttons.
        buttonPane.add(separator, BorderLayout.NORTH);
        getContentPane().add(mainPane, BorderLayout.CENTER);
        getContentPane().add(buttonPane, BorderLayout.SOUTH);
        
        // Subclasses add Next, Previous or Over-carry buttons themselves; Cancel always just
        // closes the current step.
        buttonPane.getCancelButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
    }

}
