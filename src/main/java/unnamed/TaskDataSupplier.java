/*
 * Shared single instance whose zza returns whatever the supplier built in the constructor, from an
 * ec5 wrapping a new xj5 and passed through nc0.f0, gives.
 */
package unnamed;

public final class TaskDataSupplier implements bc5 {
    public static final TaskDataSupplier instance = new TaskDataSupplier();
    public final bc5<wj5> supplier;

    public TaskDataSupplier() {
        this.supplier = nc0.f0(new ec5<>(new xj5()));
    }

    @Override
    public final Object zza() {
        return this.supplier.zza();
    }
}
