// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts the new and acknowledged alarms of an element by severity.
 */
public class AlarmState implements Serializable {

	private final Map<AlarmSeverity, Integer> newAlarms = new LinkedHashMap<AlarmSeverity, Integer>();

	private final Map<AlarmSeverity, Integer> acknowledgedAlarms = new LinkedHashMap<AlarmSeverity, Integer>();

	private BaseElement element;

	public AlarmState() {
	}

	void setElement(BaseElement element) {
		this.element = element;
	}

	public void addNewAlarm(AlarmSeverity severity) {
		add(newAlarms, severity);
	}

	public void addAcknowledgedAlarm(AlarmSeverity severity) {
		add(acknowledgedAlarms, severity);
	}

	private void add(Map<AlarmSeverity, Integer> map, AlarmSeverity severity) {
		Integer count = map.get(severity);
		map.put(severity, count == null ? 1 : count + 1);
		changed();
	}

	public int getNewAlarmCount() {
		int count = 0;
		for (Integer n : newAlarms.values()) {
			count += n;
		}
		return count;
	}

	public AlarmSeverity getHighestNewAlarmSeverity() {
		AlarmSeverity highest = null;
		for (AlarmSeverity severity : newAlarms.keySet()) {
			if (highest == null || severity.getValue() > highest.getValue()) {
				highest = severity;
			}
		}
		return highest;
	}

	public void clear() {
		newAlarms.clear();
		acknowledgedAlarms.clear();
		changed();
	}

	private void changed() {
		if (element != null) {
			element.firePropertyChange("alarmState", null, this);
		}
	}
}
