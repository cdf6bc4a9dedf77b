/*
 * A default update step that accepts every leave and finish and does nothing on activation or
 * help. It reports finishable and cancelable flags, both true until changed through their setters.
 * Title and description are only stored for callers to read. setContentPane replaces whatever the
 * panel shows with one given pane.
 */
package bb.gui.swing;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class UpdateStepPane extends JPanel implements UpdateStep {
    private BorderLayout layout = new BorderLayout();
    private boolean finishable = true;
    private boolean cancelable = true;
    private String title = "";
    private String description= "";

    public UpdateStepPane() {
        this.setLayout(layout);
    }

    /**
     * removeAll drops earlier content so that only the new pane fills the centre, and revalidate
     * lays it out again if it is already on screen.
     */
    public void setContentPane(JPanel pane) {
        this.removeAll();
        this.add(pane,BorderLayout.CENTER);
        this.revalidate();
    }

    public boolean isFinishable() {
        return finishable;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void afterActive() {
    }

    public boolean beforeLeave() {
        return true;
    }

    public boolean beforeFinish() {
        return true;
    }

    public void doHelp() {
    }

    public String getTitle() {
        return title;
    }

    public void setCancelable(boolean cancelable)
    {
		this.cancelable = cancelable;
	}

    public void setFinishable(boolean finishable)
    {
		this.finishable = finishable;
	}

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
