/*
 * Text field that checks its own content by scheduling timer tasks built from input rules on a
 * Timer obtained from TimeFactory. The rule overloads wrap rules in a BaseInputTimerTaskWithBorder
 * bound to this field, and the task is then run repeatedly.
 */
package bb.gui.swing.textfield.textfield;

import bb.gui.swing.textfield.AbstractInputTimerTask;
import bb.gui.swing.textfield.BaseInputTimerTaskWithBorder;
import bb.gui.swing.textfield.TimeFactory;
import bb.gui.swing.textfield.rule.InputRule;

import java.util.Timer;

import javax.swing.JTextField;

public class BaseInPutTextField extends JTextField {
    private Timer timer = TimeFactory.getTimerInstance();

    public BaseInPutTextField() {
    }

    /**
     * Schedules the task to first run after delay milliseconds, then repeat every period
     * milliseconds.
     */
    public void addRule(AbstractInputTimerTask task, long delay, long period) {
        timer.schedule(task, delay, period);
    }

    /**
     * Each call builds a separate task, so calling this once per rule gives each rule its own
     * periodic check. addRules puts all the given rules into one task. Both start after 100 ms and
     * repeat every 200 ms.
     */
    public void addRule(InputRule rule ) {
        BaseInputTimerTaskWithBorder task =
                new BaseInputTimerTaskWithBorder(this);
        task.addRule(rule);
        addRule(task, 100, 200);
    }

    public void addRules(InputRule[] rules) {
        BaseInputTimerTaskWithBorder task =
                new BaseInputTimerTaskWithBorder(this);
        task.addRules(rules);
        addRule(task, 100, 200);
    }
}
