/*
 * Value and maximum pair for progress display, with an integer percentage used for ordering and
 * text. The constructors clamp value to maxValue; the setters assign without clamping.
 */
package bb.gui.base;

public class ProgressData implements Comparable {
    private float maxValue = 100.0f;

    private float value = 0.0f;

    public ProgressData(int value, int maxValue) {
        // Clamp example: value 150 with maxValue 100 stores 100. Values below zero are kept as
        // given.
        value = value < maxValue ? value : maxValue;
        this.value = value;
        this.maxValue = maxValue;
    }

    public ProgressData(float value, float maxValue) {
        value = value < maxValue ? value : maxValue;
        this.value = value;
        this.maxValue = maxValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public float getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getPercent() {
        // Truncates toward zero: 33 of 200 gives 0.165 * 100 = 16.5, returned as 16.
        return (int) ((value / maxValue) * 100);
    }

    /**
     * Compares both raw fields exactly, unlike compareTo.
     */
    public boolean equals(Object obj) {
        if (obj instanceof ProgressData) {
            ProgressData rhs = (ProgressData) obj;
            return (rhs.getMaxValue() == maxValue)
                    && (rhs.getValue() == getValue());
        } else {
            return false;
        }
    }

    /**
     * Orders by whole percentage only. 1 of 3 and 2 of 6 both give 33, so they compare as 0, yet
     * equals returns false for them.
     */
    public int compareTo(ProgressData anotherProgressData) {
        int thisVal = getPercent();
        int anotherVal = anotherProgressData.getPercent();
        return (thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
    }

    /**
     * Raw Comparable bridge; an argument that is not a ProgressData throws ClassCastException.
     */
    public int compareTo(Object o) {
        return compareTo((ProgressData) o);
    }

    public String toString() {
        return getValue() + "/" + getMaxValue() + "/" + getPercent() + "%";
    }
}
