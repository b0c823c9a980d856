/*
 * Opens a new JDBC connection to a Firebird database, with the host, port and database path taken
 * from the static settings in Class_Variaveis_Servicos and fixed credentials.
 */
package banco_de_dados;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import variaveis.Class_Variaveis_Servicos;

public class Class_Conexao {

    public static Connection GetConnection() throws SQLException { 

        Connection conn = null; 

        try {
            Class.forName(driverName); 
            // Each call opens a fresh connection that the caller owns and must close.
            // lc_ctype=WIN1252 sets the connection character set.
            conn = DriverManager.getConnection("jdbc:firebirdsql:" + Class_Variaveis_Servicos.FB_HOST + "/" + Class_Variaveis_Servicos.FB_PORTA + ":" + Class_Variaveis_Servicos.FB_LOCAL + "?lc_ctype=WIN1252", user, password); 
        } catch (ClassNotFoundException ex){ 
            // Wrapping a missing driver class lets callers handle a single exception type.
            throw new SQLException(ex);
        }
        
        return conn;
    }
    
    private static final String user = "SYSDBA";
    private static final String password = "<DB_PASSWORD>";
    private static final String driverName = "org.firebirdsql.jdbc.FBDriver";
}
