// Stands in for a library's slot base: a slot is an id in a slot table.
package unnamed;

abstract class SlotBase {
    final SlotTable db;
    final int id;

    SlotBase(SlotTable db, int id) {
        this.db = db;
        this.id = id;
    }
}

// Stands in for a library's slot type.
interface Slot {
}

// Stands in for a library's slot table.
final class SlotTable {
}
