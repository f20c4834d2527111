// Stand-in for the InDe runtime class com.progamma.DBObject (written from its callers in ValleRio).
package com.progamma;

/** A database of the application: its connection settings and its (lazily opened) connection DB. */
public class DBObject {
    public String Name, DBName;
    public IDConnection DB;
    private String connStr, userId, password;

    public DBObject(String name, String jdbcUrl, String user, String password) {
        Name = name;
        DBName = name;
        connStr = jdbcUrl;
        userId = user;
        this.password = password;
        DB = new IDConnection(jdbcUrl, user, password);
    }

    /** The connection, opened (throws when the database refuses the login). */
    public IDConnection DBO() {
        DB.Jdbc();
        return DB;
    }

    /** The connection, not necessarily opened. */
    public IDConnection GetDB() { return DB; }

    public String DefaultConnStr() { return connStr; }

    public void set_DefaultConnStr(String s) { connStr = s; reset(); }
    public void set_DefaultUserId(String s) { userId = s; reset(); }
    public void set_DefaultPassword(String s) { password = s; reset(); }

    /** New settings take effect on the next DBO(). */
    private void reset() {
        DB.Close();
        DB.url = connStr;
        DB.user = userId;
        DB.password = password;
    }
}
