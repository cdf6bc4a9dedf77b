/*
 * Builds the main window's status bar: a message label fills the centre, and a right-hand strip
 * holds a memory chart with a garbage-collection button, the server host, the user-name button,
 * server time, version and a fixed caption. The time label, message label and memory chart are
 * handed to the shared MainTaskManager, whose tasks then write into them. Callers set the message
 * text and tooltip through showMessage and showTooltipMessage, and reach the version label and
 * memory chart through the getters. A single click on the user name opens that user's own details.
 */
package bb.gui.main;

import bb.gui.ClientContext;
import bb.gui.IconStore;
import bb.gui.base.GeneralUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.security.user.UserActionManager;
import bb.gui.swing.BB2UIButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class DefaultMainUIStatusBar extends MainUIStatusBar {
  private MemoryBarChart memoryChart = new MemoryBarChart();

  private Icon userIcon = IconStore.USER_ICON;

  private Icon timeIcon = IconStore.TIME_ICON;

  private Icon messageIcon = IconStore.MESSAGE_ICON;

  private JPanel linkStatusPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));

  private JLabel txtTime = new JLabel();

  private JLabel txtVersion = new JLabel();

  private JButton btnUserName = new JButton();

  private JLabel txtHost = new JLabel();

  private JLabel txtMessage = new JLabel();

  private JPanel leftPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 1, 0));

  /**
   * Draws a one-pixel sunken frame: gray on the top and left edges and white on the bottom and
   * right. Insets of 1 on every side reserve exactly those pixels so child content is not painted
   * over the lines.
   */
  private Border statusPaneBorder = new Border() {
    public void paintBorder(Component c, Graphics g, int x, int y,
        int width, int height) {
      g.setColor(Color.gray);
      g.drawLine(x, y, x + width - 1, y);
      g.drawLine(x, y, x, y + height - 1);

      g.setColor(Color.white);
      g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
      g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
    }

    public Insets getBorderInsets(Component c) {
      return new Insets(1, 1, 1, 1);
    }

    public boolean isBorderOpaque() {
      return true;
    }
  };

  /**
   * Lays out and wires the components first, then attaches the click handler to the user-name
   * button.
   */
  public DefaultMainUIStatusBar() {
    init();
    initAction();
  }

  private void init() {
    // MainTaskManager keeps these exact component instances and updates them from its tasks, so
    // they must be the ones placed in the bar below.
    MainTaskManager.getInstance().setPingTaskDisplay(txtTime);
    MainTaskManager.getInstance().setNoticeCheckTaskDisplay(txtMessage);
    MainTaskManager.getInstance().setMemoryTaskDisplay(memoryChart);
    // Three empty pixels on top only, separating the bar from the content above it.
    this.setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));

    txtMessage.setBorder(statusPaneBorder);
    txtMessage.setIcon(messageIcon);

    JPanel memeryPane = new JPanel(new BorderLayout());
    memeryPane.add(memoryChart);
    // leftPanel is a right-aligned FlowLayout with a 1-pixel gap, so its children appear left to
    // right in the order added: memory pane, host, user, time, version, caption.
    leftPanel.add(memeryPane, null);

    BB2UIButton gcButton = new BB2UIButton(IconStore.DELETEALL_ICON);
    gcButton.setBorder(statusPaneBorder);
    gcButton.setToolTipText(GeneralUtil.getString("MainUIStatusBar.GC"));
    gcButton.setFocusable(false);
    // System.gc only requests a collection; the JVM may run it later or not at all.
    gcButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        System.gc();
      }
    });
    memeryPane.add(gcButton, BorderLayout.EAST);
    leftPanel.add(txtHost, null);
    leftPanel.add(btnUserName, null);
    leftPanel.add(txtTime, null);
    leftPanel.add(txtVersion, null);
    JLabel label = new JLabel(GeneralUtil.getString("MainUIStatusBar.Poweredby2BizBox"));
    label.setBorder(statusPaneBorder);
    leftPanel.add(label, null);

    btnUserName.setIcon(userIcon);
    btnUserName.setText(ClientContext.getUserName());
    btnUserName.setToolTipText(BB2Translator.getString("MainUIStatusBar.Current_user_name"));
    btnUserName.setFocusable(false);

    txtHost.setBorder(statusPaneBorder);
    txtHost.setIcon(IconStore.HOST_ICON);
    txtHost.setText(ClientContext.getServer());
    txtHost.setToolTipText(BB2Translator.getString("MainUIStatusBar.Using_Server")
        + ClientContext.getServer());

    btnUserName.setBorder(statusPaneBorder);

    linkStatusPane.setBorder(txtMessage.getBorder());
    this.add(BorderLayout.CENTER, txtMessage);
    this.add(BorderLayout.EAST, leftPanel);

    // JComponent.setEnabled does not propagate, so the child labels and buttons keep their own
    // enabled state.
    this.setEnabled(false);

    txtTime.setBorder(statusPaneBorder);
    txtTime.setIcon(timeIcon);
    txtTime.setToolTipText(BB2Translator.getString("MainUIStatusBar.Server_Time"));
    txtVersion.setBorder(statusPaneBorder);
    txtVersion.setToolTipText(GeneralUtil.getString("MainUIStatusBar.Version"));
    memoryChart.setBorder(statusPaneBorder);
  }

  private void initAction() {
    btnUserName.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // A double click delivers mouseClicked twice, with counts 1 and then 2, so the first click
        // of a double click still opens the user view once.
        if (e.getClickCount() == 1) {
          UserActionManager.showUserBySelf(DefaultMainUIStatusBar.this);
        }
      }
    });
  }

  public void showMessage(String message) {
    txtMessage.setText(message);
  }

  public void showTooltipMessage(String message) {
    txtMessage.setToolTipText(message);
  }

  public JLabel getVersionLabel() {
    return this.txtVersion;
  }

  public MemoryBarChart getMemoryBar() {
    return this.memoryChart;
  }
}
