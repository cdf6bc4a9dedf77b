package bb.gui.company.acc.setup;

/**
 * The setup wizard's editable tax account table: the company settings' TaxAccountTable for the
 * sales (true) or purchase (false) side.
 */
public class TaxAccountTable extends bb.gui.company.TaxAccountTable {

    public TaxAccountTable(boolean isSale) {
        super(true, isSale);
    }
}
