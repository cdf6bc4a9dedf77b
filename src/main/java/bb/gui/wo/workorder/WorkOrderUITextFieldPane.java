/*
 * Stacks three titled, line-wrapping text areas vertically: private notes at the top, then
 * comments, then BP. Each text area fills the CENTER of its own BorderLayout panel, which has an
 * empty titled border. If init throws, the constructor prints the stack trace and the panel is
 * left partly built.
 */
package bb.gui.wo.workorder;

import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class WorkOrderUITextFieldPane extends JPanel {
  JTextArea txtComments = new JTextArea();
  JTextArea txtBP = new JTextArea();
  JTextArea txtPrivateNode = new JTextArea();
  JPanel commentsPane = new JPanel();
  JPanel privateNodePane = new JPanel();
  BorderLayout commentsPaneLayout = new BorderLayout();
  BorderLayout privateNodePaneLayout = new BorderLayout();
  /**
   * BoxLayout is tied to this panel when the field is created, and Y_AXIS stacks the three panels
   * from top to bottom.
   */
  BoxLayout layout = new BoxLayout(this, BoxLayout.Y_AXIS);
  JPanel bpPane = new JPanel();
  BorderLayout bpPaneLayout = new BorderLayout();

  public WorkOrderUITextFieldPane() {
    try {
      init();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void init() {
    this.setLayout(layout);
    commentsPane.setLayout(commentsPaneLayout);
    privateNodePane.setLayout(privateNodePaneLayout);
    txtComments.setLineWrap(true);
    // With zero rows, a text area's preferred height comes from its content rather than from a
    // fixed row count.
    txtComments.setRows(0);
    txtPrivateNode.setLineWrap(true);
    txtPrivateNode.setRows(0);
    txtBP.setLineWrap(true);
    txtBP.setRows(0);
    commentsPane.setBorder(new TitledBorder(BorderFactory.createEmptyBorder(), WorkOrderUtil
      .getString("WorkOrderUITextFieldPane.Comments")));
    privateNodePane.setBorder(new TitledBorder(BorderFactory.createEmptyBorder(), WorkOrderUtil
      .getString("WorkOrderUITextFieldPane.PrivateNotes")));
    bpPane.setLayout(bpPaneLayout);
    bpPane.setBorder(new TitledBorder(BorderFactory.createEmptyBorder(), WorkOrderUtil
      .getString("WorkOrderUITextFieldPane.BP")));
    // The add order here, not the field order, sets the stacking: private notes, comments, then
    // BP.
    this.add(privateNodePane, null);
    privateNodePane.add(txtPrivateNode, BorderLayout.CENTER);
    this.add(commentsPane, null);
    commentsPane.add(txtComments, BorderLayout.CENTER);
    this.add(bpPane, null);
    bpPane.add(txtBP, BorderLayout.CENTER);
  }
}
