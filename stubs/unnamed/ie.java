// Stands in for the database library's insertion adapter: compiles its SQL, binds an entity and inserts it.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

abstract class ie {
    final ne a;

    ie(ne a) {
        this.a = a;
    }

    abstract String b();

    abstract void d(hf stmt, Object o);

    /** Inserts the entity; returns its row id, or -1 when nothing was inserted. */
    final long insert(Object o) {
        hf stmt = new hf(a.a.compileStatement(b()));
        try {
            d(stmt, o);
            return stmt.c.executeInsert();
        } finally {
            stmt.c.close();
        }
    }
}

// Stands in for the database library's database: the open SQLite database.
final class ne {
    final SQLiteDatabase a;

    ne(SQLiteDatabase a) {
        this.a = a;
    }
}

// Stands in for the database library's statement wrapper around an SQLite statement (c).
final class hf {
    final SQLiteStatement c;

    hf(SQLiteStatement c) {
        this.c = c;
    }
}

// Stands in for the work library's WorkTag DAO type.
interface uj {
}

// Stands in for the work library's WorkTag entity: tag (a) and work spec id (b).
final class tj {
    final String a;
    final String b;

    tj(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
