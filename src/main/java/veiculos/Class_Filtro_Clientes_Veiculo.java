/*
 * Turns one search text into a SELECT over active clients joined to their cities, picking the
 * match field by probing the database. Filtro_Clientes doubles the quotes, then runs six private
 * checks in a fixed order: digit-only ID, name containing the text, phone, mobile, document and
 * RG/IE. The first check that finds a row decides which query string is returned. Each check opens
 * its own connection through Class_Conexao.GetConnection and runs a query of the same shape, so
 * one search can cost up to six round trips. Blank text overrides the result with the list of all
 * active clients.
 */
package veiculos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Class_Filtro_Clientes_Veiculo {

    /**
     * Returns the query text, not the rows, and returns null when no check matched. The phone,
     * mobile and RG/IE branches add a fifth column, so callers reading rows must allow for four or
     * five columns. Example: for '123', if no client has ID 123 but one is named 'Lote 123', the
     * ID check fails and the name query is returned.
     */
    protected static String Filtro_Clientes(String info) {

        // Double single quotes so the text stays inside the SQL string literals
        info = info.replace("'", "''");

        // The helpers receive the already escaped text, so O'Brien is both probed and queried as
        // O''Brien.
        String retorno;
        if (Filtro_ID(info) == true) {
            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO from CLIENTES inner join "
                    + "CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_ID='" + info.trim() + "' and CLIENTE_ATIVO='S'";
        } else if (Filtro_Name(info) == true) {
            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO from CLIENTES inner join "
                    + "CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where upper(CLIENTE_NOME) "
                    + "containing upper('" + info + "') and CLIENTE_ATIVO='S'";
        } else if (Filtro_Fone(info) == true) {
            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO, CLIENTE_TELEFONE from CLIENTES inner join "
                    + "CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_TELEFONE='" + info + "' and CLIENTE_ATIVO='S'";
        } else if (Filtro_Celular(info) == true) {
            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO, CLIENTE_CELULAR from CLIENTES inner join "
                    + "CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_CELULAR='" + info + "' and CLIENTE_ATIVO='S'";
        } else if (Filtro_Documento(info) == true) {
            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO from CLIENTES inner join "
                    + "CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_DOCUMENTO='" + info + "' and CLIENTE_ATIVO='S'";
        } else if (Filtro_RG_IE(info) == true) {
            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO, CLIENTE_RG_IE from CLIENTES inner join "
                    + "CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_RG_IE='" + info + "' and CLIENTE_ATIVO='S'";
        } else {
            retorno = null;
        }

        // This check runs after the chain, so blank or whitespace-only input replaces whatever
        // branch was chosen, null included, with the unfiltered list of active clients.
        if (info.trim().isEmpty() == true) {
            retorno = "select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO from CLIENTES inner join "
                    + "CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_ATIVO='S'";
        }

        return retorno;
    }

    /**
     * Only digit-only text is probed. Trimming lets ' 42 ' qualify, and the trimmed value is the
     * one placed in the query.
     */
    private static boolean Filtro_ID(String info) {

        try {
            info = info.trim();
            // Removing every non-digit leaves the length unchanged only when all characters are
            // digits. '42' stays at length 2, while '4a2' shrinks from 3 to 2 and is rejected; the
            // first condition rejects empty text.
            if (info.length() > 0 && info.length() == info.replaceAll("[^0-9]", "").length()) { // so um texto todo em numeros e um ID
                try (Connection conn = Class_Conexao.GetConnection()) {
                    try (PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, "
                            + "CLIENTE_TIPO from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where "
                            + "CLIENTE_ID='" + info + "' and CLIENTE_ATIVO='S'")) {
                        ResultSet rs = Pstmt.executeQuery();

                        try {
                            // The loop body returns at the first row, so it works as an existence
                            // test. The finally block closes the result set before the true value
                            // leaves the method.
                            while (rs.next()) {
                                return true;
                            }
                        } finally {
                            if (rs != null) {
                                rs.close();
                            }

                        }
                    }
                }
            }
        } catch (SQLException e) {
            // Unlike the other checks, a database error here is shown to the user in a dialog
            // before the method falls back to false.
            javax.swing.JOptionPane.showMessageDialog(null, e.toString());
            return false;
        }
        return false;
    }

    /**
     * Uses the text untrimmed, unlike Filtro_ID. Applying upper() to both sides makes the
     * containing match case-insensitive anywhere in the name.
     */
    private static boolean Filtro_Name(String info) {

        try {
            try (Connection conn = Class_Conexao.GetConnection()) {
                try (PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, "
                        + "CLIENTE_TIPO from CLIENTES inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where "
                        + "upper(CLIENTE_NOME) containing upper('" + info + "') and CLIENTE_ATIVO='S'")) {
                    ResultSet rs = Pstmt.executeQuery();

                    try {
                        while (rs.next()) {
                            return true;
                        }
                    } finally {
                        if (rs != null) {
                            rs.close();
                        }
                    }

                }
            }

        } catch (SQLException e) {
            // The error is swallowed and read as no match, so a failed connection lets the chain
            // in Filtro_Clientes move on to the next check.
            return false;
        }
        return false;
    }

    /**
     * Compares the stored phone text by plain equality, so the same number written with different
     * spaces or dashes does not match.
     */
    private static boolean Filtro_Fone(String info) {

        try {
            try (Connection conn = Class_Conexao.GetConnection()) {
                try (PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO, CLIENTE_TELEFONE from CLIENTES "
                        + "inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where "
                        + "CLIENTE_TELEFONE='" + info + "' and CLIENTE_ATIVO='S'")) {
                    ResultSet rs = Pstmt.executeQuery();

                    try {
                        while (rs.next()) {
                            return true;
                        }
                    } finally {
                        if (rs != null) {
                            rs.close();
                        }
                    }
                }
            }

        } catch (SQLException e) {
            return false;
        }
        return false;
    }

    private static boolean Filtro_Celular(String info) {

        try {
            try (Connection conn = Class_Conexao.GetConnection()) {
                try (PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO, CLIENTE_CELULAR from CLIENTES "
                        + "inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where "
                        + "CLIENTE_CELULAR='" + info + "' and CLIENTE_ATIVO='S'")) {
                    // Here the result set is a try-with-resources resource, so it is closed
                    // automatically when the early return leaves the block.
                    try (ResultSet rs = Pstmt.executeQuery()) {
                        while (rs.next()) {
                            return true;
                        }
                    }
                }
            }

        } catch (SQLException e) {
            return false;
        }
        return false;
    }

    /**
     * Runs the same exact-match probe on the document column; it is reached only when the ID,
     * name, phone and mobile checks all found nothing.
     */
    private static boolean Filtro_Documento(String info) {

        try {
            try (Connection conn = Class_Conexao.GetConnection()) {
                try (PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO from CLIENTES "
                        + "inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where CLIENTE_DOCUMENTO='" + info + "' and CLIENTE_ATIVO='S'")) {
                    try (ResultSet rs = Pstmt.executeQuery()) {
                        while (rs.next()) {
                            return true;
                        }
                    }
                }
            }

        } catch (SQLException e) {
            return false;
        }
        return false;
    }

    /**
     * Last probe in the chain. If it also finds no row, Filtro_Clientes returns null unless the
     * text is blank.
     */
    private static boolean Filtro_RG_IE(String info) {

        try {
            try (Connection conn = Class_Conexao.GetConnection()) {
                try (PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID, CLIENTE_NOME, CLIENTE_DOCUMENTO, CLIENTE_TIPO, CLIENTE_RG_IE from CLIENTES "
                        + "inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where "
                        + "CLIENTE_RG_IE='" + info + "' and CLIENTE_ATIVO='S'")) {
                    try (ResultSet rs = Pstmt.executeQuery()) {
                        while (rs.next()) {
                            return true;
                        }
                    }
                }
            }
        } catch (SQLException e) {
            return false;
        }
        return false;
    }
}
