/*
 * Provides one wizard step that edits the five stage descriptions of a design-control record, with
 * a column of labels to the left of five word-wrapping text areas. The constructor lays out the
 * widgets first and then copies the descriptions from the record into the areas. beforeLeave
 * copies the edited text back into the same record, so changes reach the caller through that
 * shared object. Cancelling asks the user to confirm, while finishing and leaving always return
 * true from this step.
 */
package bb.gui.eng.dc;

import bb.common.DesignControlVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class UWDesignControlDescriptionPane
        extends JPanel implements UpdateStep {
    private DesignControlVO vo = null;
    public UWDesignControlDescriptionPane(DesignControlVO vo) {
        super();
        // init runs before the record is stored. A null record leaves all five areas empty, and
        // beforeLeave then skips the write-back.
        init();
        this.vo = vo;
        if (vo != null) {
            txtInputDescription.setText(vo.getDesignInputDescription());
            txtOutputDescription.setText(vo.getDesignOutputDescription());
            txtReviewDescription.setText(vo.getDesignReviewDescription());
            txtValidationDescription.setText(vo.getDesignValidationDescription());
            txtVerificationDescription.setText(vo.getDesignVerificationDescription());
        }

    }

    private void init() {
        this.setLayout(borderLayout1);
        // Both panels use a 5-row, 1-column grid with a 5-pixel vertical gap. As WEST and CENTER
        // of a BorderLayout they share the same height, so each label row lines up with its text
        // area row.
        jPanel7.setLayout(gridLayout2);
        jPanel6.setLayout(gridLayout3);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(5);
        gridLayout3.setVgap(5);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(5);
        gridLayout2.setVgap(5);
        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel1.setHorizontalTextPosition(SwingConstants.LEFT);
        jLabel1.setText(EngineeringUtil.getString("UWDesignControlDescriptionPane.InputDescription"));
        jLabel1.setVerticalAlignment(SwingConstants.TOP);
        jLabel1.setVerticalTextPosition(SwingConstants.TOP);
        jLabel2.setText(EngineeringUtil.getString("UWDesignControlDescriptionPane.ValidationDescription"));
        jLabel2.setVerticalAlignment(SwingConstants.TOP);
        jLabel3.setText(EngineeringUtil.getString("UWDesignControlDescriptionPane.VerificationDescription"));
        jLabel3.setVerticalAlignment(SwingConstants.TOP);
        jLabel4.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel4.setHorizontalTextPosition(SwingConstants.LEFT);
        jLabel4.setText(EngineeringUtil.getString("UWDesignControlDescriptionPane.ReviewDescription"));
        jLabel4.setVerticalAlignment(SwingConstants.TOP);
        jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel5.setHorizontalTextPosition(SwingConstants.LEFT);
        jLabel5.setText(EngineeringUtil.getString("UWDesignControlDescriptionPane.OutputDescription"));
        jLabel5.setVerticalAlignment(SwingConstants.TOP);
        jLabel5.setVerticalTextPosition(SwingConstants.TOP);
        // Every scroll pane asks for 381 by 65 pixels, which sets the preferred width of the text
        // column and the preferred height of each grid row.
        jScrollPane4.setPreferredSize(new Dimension(381, 65));
        txtInputDescription.setLineWrap(true);
        txtInputDescription.setWrapStyleWord(true);
        txtOutputDescription.setLineWrap(true);
        txtOutputDescription.setWrapStyleWord(true);
        jScrollPane5.setPreferredSize(new Dimension(381, 65));
        txtReviewDescription.setWrapStyleWord(true);
        txtReviewDescription.setLineWrap(true);
        jScrollPane6.setPreferredSize(new Dimension(381, 65));
        jScrollPane7.setPreferredSize(new Dimension(381, 65));
        txtVerificationDescription.setLineWrap(true);
        txtVerificationDescription.setWrapStyleWord(true);
        jScrollPane8.setPreferredSize(new Dimension(381, 65));
        txtValidationDescription.setLineWrap(true);
        txtValidationDescription.setWrapStyleWord(true);
        // The 10-pixel horizontal gap separates the label column from the text areas.
        borderLayout1.setHgap(10);
        this.add(jPanel7, BorderLayout.CENTER);
        // The text areas are added in the order input, output, review, verification, validation.
        // The labels below follow the same order, which is why jLabel5 comes second and jLabel2
        // last.
        jPanel7.add(jScrollPane4, null);
        jPanel7.add(jScrollPane5, null);
        jPanel7.add(jScrollPane6, null);
        jPanel7.add(jScrollPane7, null);
        jPanel7.add(jScrollPane8, null);
        jScrollPane8.getViewport().add(txtValidationDescription, null);
        jScrollPane7.getViewport().add(txtVerificationDescription, null);
        jScrollPane6.getViewport().add(txtReviewDescription, null);
        jScrollPane5.getViewport().add(txtOutputDescription, null);
        jScrollPane4.getViewport().add(txtInputDescription, null);
        this.add(jPanel6, BorderLayout.WEST);
        jPanel6.add(jLabel1, null);
        jPanel6.add(jLabel5, null);
        jPanel6.add(jLabel4, null);
        jPanel6.add(jLabel3, null);
        jPanel6.add(jLabel2, null);
    }

    public void afterActive() {
    }

    public boolean beforeCancel() {
        // Only a Yes answer returns true and lets the cancel go ahead; any other answer returns
        // false.
        int answer = CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION;
    }

    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        // The record's DC number is passed into the resource string, so this needs a non-null
        // record.
        return EngineeringUtil.getString("UWDesignControlDescriptionPane.Description", vo.getDesignControlNumber());
    }

    public String getTitle() {
        return EngineeringUtil.
                getString("UWDesignControlDescriptionPane.Title");
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    public boolean beforeLeave() {
        // ClientUtil.trimWindowTextFields runs before any text is read, so the values copied are
        // those left after that call.
        ClientUtil.trimWindowTextFields(this);
        if (vo != null) {
            // Each area's text goes to the matching setter on the record, overwriting the values
            // the constructor loaded; returning true lets the wizard leave this step.
            vo.setDesignInputDescription(txtInputDescription.getText());
            vo.setDesignOutputDescription(txtOutputDescription.getText());
            vo.setDesignReviewDescription(txtReviewDescription.getText());
            vo.setDesignValidationDescription(txtValidationDescription.getText());
            vo.setDesignVerificationDescription(txtVerificationDescription.getText());

        }
        return true;
    }

    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JScrollPane jScrollPane4 = new JScrollPane();
    JTextArea txtInputDescription = new JTextArea();
    JTextArea txtOutputDescription = new JTextArea();
    JScrollPane jScrollPane5 = new JScrollPane();
    JTextArea txtReviewDescription = new JTextArea();
    JScrollPane jScrollPane6 = new JScrollPane();
    JScrollPane jScrollPane7 = new JScrollPane();
    JTextArea txtVerificationDescription = new JTextArea();
    JScrollPane jScrollPane8 = new JScrollPane();
    JTextArea txtValidationDescription = new JTextArea();

    BorderLayout borderLayout1 = new BorderLayout();

}
