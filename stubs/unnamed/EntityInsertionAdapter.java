// Stands in for the database library's insertion adapter: compiles its SQL, binds an entity and inserts it.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

abstract class EntityInsertionAdapter {
    final RoomDatabase database;

    EntityInsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    abstract String createQuery();

    abstract void bind(FrameworkSQLiteStatement stmt, Object o);

    /** Inserts the entity; returns its row id, or -1 when nothing was inserted. */
    final long insert(Object o) {
        FrameworkSQLiteStatement stmt = new FrameworkSQLiteStatement(database.database.compileStatement(createQuery()));
        try {
            bind(stmt, o);
            return stmt.delegate.executeInsert();
        } finally {
            stmt.delegate.close();
        }
    }
}

// Stands in for the database library's database: the open SQLite database.
final class RoomDatabase {
    final SQLiteDatabase database;

    RoomDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}

// Stands in for the database library's statement wrapper around an SQLite statement (delegate).
final class FrameworkSQLiteStatement {
    final SQLiteStatement delegate;

    FrameworkSQLiteStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}

// Stands in for the work library's WorkTag DAO type.
interface WorkTagDao {
}

// Stands in for the work library's WorkTag entity: tag and work spec id.
final class WorkTag {
    final String tag;
    final String workSpecId;

    WorkTag(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
