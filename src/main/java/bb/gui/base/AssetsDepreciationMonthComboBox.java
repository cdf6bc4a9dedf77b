package bb.gui.base;

/**
 * The GL months in which assets are depreciated; getSelectedItem returns the month code.
 */
public class AssetsDepreciationMonthComboBox extends GLMonthComboBox {

    public AssetsDepreciationMonthComboBox() {
        super();
    }
}
