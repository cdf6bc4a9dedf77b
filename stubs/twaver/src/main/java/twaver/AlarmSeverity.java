// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.io.Serializable;

/**
 * A level of alarm; a higher value is more severe.
 */
public class AlarmSeverity implements Serializable {

	public static final AlarmSeverity CRITICAL = new AlarmSeverity("Critical", 500);

	public static final AlarmSeverity MAJOR = new AlarmSeverity("Major", 400);

	public static final AlarmSeverity MINOR = new AlarmSeverity("Minor", 300);

	public static final AlarmSeverity WARNING = new AlarmSeverity("Warning", 200);

	private final String name;

	private final int value;

	public AlarmSeverity(String name, int value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	public String toString() {
		return name;
	}
}
