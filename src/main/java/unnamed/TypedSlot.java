/*
 * Slot implementation that adds nothing to SlotBase beyond passing its table and id.
 */
package unnamed;

public class TypedSlot extends SlotBase implements Slot {
    public TypedSlot(
        final SlotTable db,
        final int id
    ) {
        super(db, id);
    }
}
