package unnamed;

public final class TaskDataSupplier implements bc5 {
    public static final TaskDataSupplier instance = new TaskDataSupplier();
    public final bc5<wj5> supplier;

    public TaskDataSupplier() {
        xj5 source = new xj5();
        ec5 wrapped = new ec5<>(source);
        this.supplier = nc0.f0(wrapped);
    }

    @Override
    public final Object zza() {
        return this.supplier.zza();
    }
}
