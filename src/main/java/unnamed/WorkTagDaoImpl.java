/*
 * Room data-access object that inserts WorkTag rows through an insertion adapter bound to the
 * given database.
 */
package unnamed;

public final class WorkTagDaoImpl implements WorkTagDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter __insertionAdapterOfWorkTag;

    public WorkTagDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfWorkTag = new EntityInsertionAdapter(__db) {
            @Override
            public void bind(FrameworkSQLiteStatement stmt, Object o) {
                WorkTag value = (WorkTag) o;
                String tag = value.tag;
                // A null field is bound as SQL NULL instead of a string. Index 1 is tag and index
                // 2 is work_spec_id, matching the order of the columns in the query.
                if (tag == null) {
                    stmt.delegate.bindNull(1);
                } else {
                    stmt.delegate.bindString(1, tag);
                }
                String workSpecId = value.workSpecId;
                if (workSpecId == null) {
                    stmt.delegate.bindNull(2);
                } else {
                    stmt.delegate.bindString(2, workSpecId);
                }
            }

            @Override
            public String createQuery() {
                // With OR IGNORE, a row that breaks a uniqueness or key constraint, such as a
                // duplicate tag for the same work, is skipped without an error.
                return "INSERT OR IGNORE INTO `WorkTag`(`tag`,`work_spec_id`) VALUES (?,?)";
            }
        };
    }
}
