package unnamed;

public final class WorkTagDaoImpl implements uj {
    public final ne database;
    public final ie __insertionAdapterOfWorkTag;

    public WorkTagDaoImpl(ne __db) {
        this.database = __db;
        this.__insertionAdapterOfWorkTag = new ie(__db) {
            @Override
            public void d(hf stmt, Object o) {
                tj value = (tj) o;
                String tag = value.a;
                if (tag == null) {
                    stmt.c.bindNull(1);
                } else {
                    stmt.c.bindString(1, tag);
                }
                String workSpecId = value.b;
                if (workSpecId == null) {
                    stmt.c.bindNull(2);
                } else {
                    stmt.c.bindString(2, workSpecId);
                }
            }

            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `WorkTag`(`tag`,`work_spec_id`) VALUES (?,?)";
            }
        };
    }
}
