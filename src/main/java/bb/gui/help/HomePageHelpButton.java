/*
 * An icon-only help button that opens help for the component tree it is placed in. Clicking passes
 * the button itself to HelpUtil.showHelpForComponent, so the page comes from the nearest
 * HelpTarget ancestor or else from the enclosing window's class name.
 */
package bb.gui.help;

import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class HomePageHelpButton extends JButton {

    public HomePageHelpButton() {
        super(ClientUtil.getIcon("/bb/gui/images/help.png"));
        this.setPressedIcon(ClientUtil.getIcon("/bb/gui/images/help_pressed.png"));
        this.setRolloverIcon(ClientUtil.getIcon("/bb/gui/images/help_rollover.png"));
        this.setRolloverEnabled(true);
        this.setContentAreaFilled(false);
        this.setOpaque(false);
        this.setHorizontalAlignment(SwingConstants.RIGHT);
        this.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.setVerticalAlignment(SwingConstants.CENTER);
        this.setFocusable(false);
        // The border's bottom inset is added to the top and the bottom set to zero. The total
        // height stays the same while the icon is pushed downward.
        Border oldBorder = getBorder();
        Insets insets = oldBorder.getBorderInsets(this);
        Border newBorder = BorderFactory.createEmptyBorder(insets.top + insets.bottom, insets.left, 0, insets.right);
        setBorder(newBorder);
        setToolTipText(GeneralUtil.getString("HomePageHelpButton.ToolTip"));

        this.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                HelpUtil.showHelpForComponent(HomePageHelpButton.this);
            }
        });

        // Starts hidden; other code has to make it visible.
        this.setVisible(false);
    }

    @Override
    public Insets getMargin() {
        Insets oldInsets = super.getMargin();
        if (oldInsets != null) {
            return new Insets(0, 0, oldInsets.bottom, 0);
        } else {
            return null;
        }
    }
}
