/*
 * Base modal dialog for the monthly closing steps: a fixed 480 by 375 window with an image strip
 * on the left, an empty infoPane in the center and a help and cancel button pane at the bottom.
 * The pane fields are package-visible, so subclasses in this package add their own content to
 * infoPane and buttonPane after this constructor returns. Cancel only disposes the dialog.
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

public class MonthlyClosingEntryUI extends JDialog {
    
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|cancel");
    JPanel mainPane = new JPanel();
    JSeparator separator = new JSeparator();
    JPanel gradientPane = new GradientPaintPane("gl_closed.png");
    JPanel infoPane = new JPanel();
    
    public MonthlyClosingEntryUI() {
        // init runs before ClientUtil.setupWindow, so the window is set up with the base layout
        // only; subclass content is added afterwards.
        setModal(true);
        setIconImage(FreeIconStore.BB2_FRAME_ICON);
        setSize(480, 375);
        setResizable(false);
        setTitle(AccountingUtil.getString("GLHomePageMonthlyClosingEntryPane.ButtonTitle"));
        init();
        ClientUtil.setupWindow(this);
        
    }
    
    public void init() {
        setLayout(new BorderLayout());
        mainPane.setLayout(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        
        JPanel centerPane = new JPanel();
        centerPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 5));
        
        infoPane.setLayout(new BorderLayout());
        infoPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 5) );
        
        // Fixes the image strip at 110 pixels wide; in the WEST region BorderLayout keeps that
        // width and stretches the height.
        gradientPane.setPreferredSize(new Dimension(110, 10));
        mainPane.add(gradientPane, BorderLayout.WEST);
        mainPane.add(infoPane, BorderLayout.CENTER);
        
        // The separator sits at the top of the button pane, dividing it from mainPane.
        buttonPane.add(separator, BorderLayout.NORTH);
        getContentPane().add(mainPane, BorderLayout.CENTER);
        getContentPane().add(buttonPane, BorderLayout.SOUTH);
        
        buttonPane.getCancelButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
    }
    
}
