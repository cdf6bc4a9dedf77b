// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

/**
 * Stand-in for the application server (another program): a row built from an item takes a text
 * that the item has under no name from the record that holds it (its order), under the same
 * name or with Name after it, so a PO item row shows its PO's project (projectName), related
 * document, buyer and currency, and the PO item searches by project and by related document
 * narrow by them.
 */
class Holders {

    /**
     * The holder's non-empty text of the name, or of the name with Name after it; else null.
     */
    static Object text(Object holder, String name) {
        if (holder == null) {
            return null;
        }
        Object value = Beans.values(holder).get(name);
        value = value instanceof String && !"".equals(value) ? value : Beans.values(holder).get(name + "Name");
        return value instanceof String && !"".equals(value) ? value : null;
    }
}
